/*
 * Screen for composing a status post from text, emoji, up to nine images or one video, and an
 * optional place, which it then hands to the view model to send. Album, camera and place results
 * arrive as RxBus events keyed by numeric codes. Each handler only updates mLocalMediaList,
 * mVideoInfo or mStoreInfo and sets refreshUI, and onResume then redraws the grid, location label
 * and video cover once from that state. The image list may end with one placeholder entry whose
 * path is empty, which the grid shows as its add cell. Code that counts images removes the
 * placeholder first, and updateAdapterData puts it back. Images and video exclude each other, and
 * the publish button is active only while some content exists.
 */
package com.cylebex.lanmei.status.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.Permission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.album.video.VideoInfo;
import com.cylebex.lanmei.chat.layout.emojicon.EaseDefaultEmojiconDatas;
import com.cylebex.lanmei.chat.layout.emojicon.EaseEmojiconMenu;
import com.cylebex.lanmei.chat.layout.emojicon.EaseEmojiconMenuBase;
import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;
import com.cylebex.lanmei.chat.layout.model.EaseEmojiconGroupEntity;
import com.cylebex.lanmei.chat.listener.EaseEmojiconMenuListener;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.ProgressDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.servicer.listener.OnCompressStrategyListener;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.KeyboardStatusDetector;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.video.CameraPhotoActivity;
import com.cylebex.lanmei.video.CameraVideoActivity;
import com.cylebex.lanmei.video.VideoPlayActivity;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.sharry.lib.media.recorder.TakerConfig;
import com.sharry.lib.media.recorder.TakerManager;
import com.sharry.lib.media.recorder.api.MediaMeta;
import com.sharry.lib.media.recorder.callback.TakerCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the view for PublishStatusViewModel, the grid's click and drag listener, the receiver
 * of video compression callbacks and the keyboard detector's listener, so all of these call back
 * into this one instance.
 */
public class PublishStatusFragment
        extends MvvmPageFragment<BaseInfo, PublishStatusView, PublishStatusViewModel>
        implements PublishStatusView, OnImageClickListener, OnCompressStrategyListener,
        KeyboardStatusDetector.KeyboardVisibilityListener {

    /**
     * Bounds in seconds for the video album and the recorder; takeCamera multiplies them by 1000,
     * giving the recorder a range of 1000 to 60000.
     */
    private static final int VIDEO_MIN_TIME = 1;
    private static final int VIDEO_MAX_TIME = 60;
    /**
     * Cap on images per post; used for the limit checks and for how many slots the album may fill.
     */
    private static final int IMAGE_MAX_SELECTED_COUNT = 9;

    private ProgressDialog mUploadProgressDialog;
    private TextView mTvCancel;
    private TextView mTvPublish;
    private LinearLayout mLlContainer;
    RelativeLayout mFlVideoContainer;
    SimpleDraweeView mSdvVideoCover;
    FrameLayout mFlPlay;
    ImageView mIvDeletedView;
    private EmojiconEditText mEmojiconEditText;
    private RecyclerView mRecyclerImages;
    private FrameLayout mFlInput;
    private FrameLayout mFlImage;
    private FrameLayout mFlVideo;
    private FrameLayout mFlCamera;
    private FrameLayout mFlEmoji;
    private ImageView mIvEmoji;
    private ImageView mIvSoftKeyboard;
    private ImageView mIvLocation;
    private TextView mTvLocation;
    private LinearLayout mLlLocation;
    private FrameLayout emojiconMenuContainer;
    private EaseEmojiconMenuBase emojiconMenu;
    /**
     * Becomes true only when the show animation ends and false when a hide finishes; the emoji
     * button reads it to choose between show and hide.
     */
    private boolean showEmojiPanel;
    /**
     * Tracks whether the input button last opened the keyboard; it is also set true when the
     * detector reports a keyboard on screen.
     */
    private boolean showSoftKeyboardPanel;
    private KeyboardStatusDetector mKeyboardStatusDetector;

    private ConfirmDialog2 mExitDialog;

    private WhiteListDialogFragment mPhotoSelectDialog;

    private StoreInfo mStoreInfo;
    /**
     * Chosen images in grid order, possibly followed by one placeholder whose path is empty.
     */
    private ArrayList<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * Package-private so ClearVideoClickListener can clear it; while non-null, adding images is
     * refused.
     */
    VideoInfo mVideoInfo;

    private PublishStatusImageAdapter mViewsAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Starts true so the first onResume builds the grid and the publish state; each RxBus result
     * handler sets it again so the next resume redraws from the new state.
     */
    private boolean refreshUI = true;

    public static PublishStatusFragment newInstance(Bundle bundle) {
        return new PublishStatusFragment();
    }

    /**
     * Asks the host, when one is attached, to hide its action bar; cancel and publish come from
     * this fragment's own layout.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    protected PublishStatusViewModel createViewModel() {
        return new PublishStatusViewModel();
    }

    @Override
    public void setData(BaseInfo data) {
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_status;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvPublish = findViewById(R.id.tv_publish);
        mLlContainer = findViewById(R.id.ll_container);

        mFlVideoContainer = findViewById(R.id.fl_video_container);
        mSdvVideoCover = findViewById(R.id.sdv_video_cover);
        mFlPlay = findViewById(R.id.fl_play);
        mIvDeletedView = findViewById(R.id.iv_deleted_view);

        mEmojiconEditText = findViewById(R.id.et_input);
        mRecyclerImages = findViewById(R.id.recycler_images);

        mFlInput = findViewById(R.id.fl_input);
        mFlImage = findViewById(R.id.fl_image);
        mFlVideo = findViewById(R.id.fl_video);
        mFlCamera = findViewById(R.id.fl_camera);
        mFlEmoji = findViewById(R.id.fl_emoji);

        mIvEmoji = findViewById(R.id.iv_emoji);
        mIvSoftKeyboard = findViewById(R.id.iv_soft_keyboard);
        emojiconMenuContainer = findViewById(R.id.emojicon_menu_container);

        mLlLocation = findViewById(R.id.ll_location);
        mIvLocation = findViewById(R.id.iv_location);
        mTvLocation = findViewById(R.id.tv_location);

        // Every edit re-checks whether the publish button should be active.
        mEmojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeSendButtonStatus();
            }
        });

        RxView.clicks(mTvCancel, lifecycleScopeProvider(), o -> {
            onBackPressed();
        });

        // Closes the emoji panel at once, without animation, and closes the keyboard before
        // handing the post to publishStatus.
        RxView.clicks(mTvPublish, lifecycleScopeProvider(), o -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            publishStatus();
        });

        // Toggles the keyboard; the icon and showSoftKeyboardPanel flip together, and the emoji
        // panel is closed at once either way.
        RxView.clicks(mFlInput, lifecycleScopeProvider(), o -> {
            hideEmojiPanel2();
            if (showSoftKeyboardPanel) {
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan);
                hideSoftKeyboard();
            } else {
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan_xuanzhong);
                showSoftKeyboard(mEmojiconEditText);
            }

            showSoftKeyboardPanel = !showSoftKeyboardPanel;
        });

        RxView.clicks(mFlImage, lifecycleScopeProvider(), o -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            // A placeholder in the list means fewer than nine images, so the limit only needs
            // checking when there is none. With nine images and no placeholder, the tap stops
            // here.
            if (containAddImage()) {
            } else {
                if (mLocalMediaList.size() == IMAGE_MAX_SELECTED_COUNT) {
                    showBannerTips("最多添加9张图片");
                    return;
                }
            }
            // Images and a video can't be combined, so an existing video blocks the album.
            if (mVideoInfo != null) {
                showBannerTips("不能同时添加图片和视频");
                return;
            }
            takeLocalPhoto();
        });

        RxView.clicks(mFlVideo, lifecycleScopeProvider(), o -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            if (mVideoInfo != null) {
                showBannerTips("最多添加1个视频");
                return;
            }
            // The placeholder is dropped so the size check counts real images only. If images
            // exist, updateAdapterData restores the placeholder before the tip is shown.
            if (containAddImage()) {
                removeEmptyImage();
            }
            if (mLocalMediaList.size() > 0) {
                updateAdapterData();
                showBannerTips("不能同时添加图片和视频");
                return;
            }
            takeLocalVideo();
        });

        RxView.clicks(mFlCamera, lifecycleScopeProvider(), o -> {
            hideEmojiPanel2();
            hideSoftKeyboardPanel();
            if (mVideoInfo != null) {
                showBannerTips("最多添加1个视频");
                return;
            }
            if (containAddImage()) {
                removeEmptyImage();
            }
            // With images already chosen, only the photo camera (openCamera2) may open, so the
            // post stays image-only; with none, openCamera allows a photo or a clip. For example,
            // three images plus a placeholder leave three entries after removal, so the photo
            // camera opens.
            if (mLocalMediaList.size() > 0) {
                // Once the placeholder is gone, nine entries mean the image cap has been reached.
                if (mLocalMediaList.size() == IMAGE_MAX_SELECTED_COUNT) {
                    showBannerTips("最多添加9张图片");
                    return;
                }

                updateAdapterData();
                openCamera2();
            } else {
                openCamera();
            }
        });

        RxView.clicks(mFlEmoji, lifecycleScopeProvider(), o -> {
            hideSoftKeyboardPanel();
            // The toggle runs 300 ms after the keyboard is told to hide and reads showEmojiPanel
            // at that moment. While a show animation is still running the flag is false, and
            // showEmojiPanel then returns early because the container is already visible.
            mHandler.postDelayed(() -> {
                MLog.i("showEmojiPanel = " + showEmojiPanel);
                if (showEmojiPanel) {
                    hideEmojiPanel();
                } else {
                    showEmojiPanel();
                }
            }, 300);
        });

        RxView.clicks(mLlLocation, lifecycleScopeProvider(), o -> {
            hideEmojiPanel();
            hideSoftKeyboardPanel();
            // The place picker answers on RxBus 2008 (onSelectAddress).
            Navigator.goToSendStore();
        });

        // Plays the current file, which after a successful compression is the output path.
        RxView.clicks(mFlVideoContainer, lifecycleScopeProvider(), o -> {
            if (mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.filePath)) {
                VideoPlayActivity.start(mContext, mVideoInfo.filePath, false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.e("=====================onActivityCreated====================");

        // The menu is inflated without a parent and is added to emojiconMenuContainer only after
        // its single group of default emoji and its listener are set.
        emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(mContext).inflate(R.layout.ease_layout_emojicon_menu, null);

        List<EaseEmojiconGroupEntity> emojiconGroupList = new ArrayList<>();
        emojiconGroupList.add(new EaseEmojiconGroupEntity(R.drawable.chat_expression_emoji, EaseDefaultEmojiconDatas.getData()));
        ((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupList);

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuListener() {
            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                // Expressions of type 2 are ignored. Any other expression with emoji text is
                // appended at the end of the input, which also triggers the publish-button check
                // through the text watcher.
                if (emojicon.getType() == 2) {
                } else {
                    if (emojicon.getEmojiText() != null) {
                        mEmojiconEditText.append(emojicon.getEmojiText());
                    }
                }
            }

            @Override
            public void onDeleteImageClicked() {
                // A synthetic DEL key event makes the edit text delete before the cursor as a
                // keyboard backspace would; nothing is sent when the text is empty.
                if (!TextUtils.isEmpty(mEmojiconEditText.getText())) {
                    KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                            KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    mEmojiconEditText.dispatchKeyEvent(event);
                }
            }
        });

        emojiconMenuContainer.addView(emojiconMenu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A detector is registered on every resume and unregistered in onPause.
        addOnGlobalLayoutListener();
        MLog.i("refreshUI = " +  refreshUI);
        // Redraws only when a result handler or the first resume set refreshUI. Clearing the flag
        // first means a resume with no new results leaves the screen untouched.
        if (refreshUI) {
            refreshUI = false;
            updateAdapterData();
            changeSendButtonStatus();
            if (mStoreInfo != null) {
                mIvLocation.setImageResource(R.drawable.fadongtai_weizhidianliang);
                mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.blue_37A9F1));

                // The label is the shop name, two spaces, then four characters that the image span
                // draws over with the delete icon.
                SpannableStringBuilder builder = new SpannableStringBuilder(mStoreInfo.shopName + "  删除位置");
                ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.weizhi_shanchu); // 图标覆盖“删除位置”4个字符
                // For a four-letter name the text has 4 + 2 + 4 = 10 characters, the icon covers 6
                // to 10 and the name spans 0 to 4.
                final int start = mStoreInfo.shopName.length() + 2;
                final int end = mStoreInfo.shopName.length() + 6;
                builder.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(
                        new ClickableSpan() {//为了把一个字符串标记成链接形式，我们需要把ClickableSpan赋给相应的区间。
                            @Override
                            public void onClick(View widget) {
                                //在这里执行点击事件
                                if (mStoreInfo != null) {
                                    // Tapping the icon forgets the place and restores the
                                    // add-location label.
                                    mStoreInfo = null;
                                }
                                selectAddress();
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(
                        new ClickableSpan() {//为了把一个字符串标记成链接形式，我们需要把ClickableSpan赋给相应的区间。
                            @Override
                            public void onClick(View widget) {
                                //在这里执行点击事件
                                hideEmojiPanel();
                                hideSoftKeyboardPanel();
                            }

                            // Draws the name in the link colour without the default underline; the
                            // ForegroundColorSpan below sets the same range to a fixed blue.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(ds.linkColor);
                                ds.setUnderlineText(false);
                            }
                        }, 0, mStoreInfo.shopName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#37A9F1")), 0, mStoreInfo.shopName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvLocation.setText(builder);
                // LinkMovementMethod routes taps on the text to the ClickableSpans; selectAddress
                // sets it back to null.
                mTvLocation.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // With no place chosen, the grey add-location label is shown.
                selectAddress();
            }
            // Shows the video cover when mVideoInfo points at an existing file.
            compressVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        removeOnGlobalLayoutListener();
    }

    /**
     * Publish is active when there is trimmed text, a video, or at least one real image. With a
     * placeholder present, the list must hold more than one entry: [photo, placeholder] counts,
     * but [placeholder] alone does not.
     */
    final void changeSendButtonStatus() {
        String content = mEmojiconEditText.getText().toString().trim();
        boolean containImage = containAddImage() ? mLocalMediaList.size() > 1 : mLocalMediaList.size() > 0;
        if (containImage || !TextUtils.isEmpty(content) || mVideoInfo != null) {
            mTvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.black_181830));
            mTvPublish.setClickable(true);
        } else {
            mTvPublish.setTextColor(ContextCompat.getColor(mContext, R.color.grey_c7c7c7));
            mTvPublish.setClickable(false);
        }
    }

    /**
     * Resets the location row to its unselected look without touching mStoreInfo; the delete-icon
     * span clears that field before calling here.
     */
    private void selectAddress() {
        mIvLocation.setImageResource(R.drawable.fadongtai_weizhi);
        mTvLocation.setText("添加地点");
        mTvLocation.setTextColor(ContextCompat.getColor(mContext, R.color.grey_505367));
        mTvLocation.setMovementMethod(null);
    }

    /**
     * Forces the hidden state in all three places: the icon, the flag and the keyboard itself.
     */
    private void hideSoftKeyboardPanel() {
        mIvSoftKeyboard.setImageResource(R.drawable.jianpan);
        showSoftKeyboardPanel = false;
        hideSoftKeyboard();
    }

    /**
     * Animated show. The container becomes visible at once, but the icon and showEmojiPanel change
     * only when the animation ends. It returns early when already visible, so repeated calls don't
     * restart the animation.
     */
    private void showEmojiPanel() {
        if (emojiconMenuContainer.getVisibility() == View.VISIBLE) return;
        emojiconMenuContainer.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIvEmoji.setImageResource(R.drawable.biaoqing_xuanzhong);
                showEmojiPanel = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        emojiconMenuContainer.startAnimation(animation);
    }

    /**
     * Immediate hide with no animation, used before actions that open other screens or the
     * keyboard.
     */
    private void hideEmojiPanel2() {
        emojiconMenuContainer.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.drawable.biaoqing);
        showEmojiPanel = false;
    }

    /**
     * Animated hide. The view goes GONE and the flag is cleared only when the animation ends, so
     * until then the panel still counts as visible. It returns early when already gone.
     */
    private void hideEmojiPanel() {
        if (emojiconMenuContainer.getVisibility() == View.GONE) return;
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                emojiconMenuContainer.setVisibility(View.GONE);
                mIvEmoji.setImageResource(R.drawable.biaoqing);
                showEmojiPanel = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        emojiconMenuContainer.startAnimation(animation);
    }

    public void takeLocalPhoto() {
        final String[] permissions = Permission.Group.STORAGE;

        if (XPermissions.isHasPermission(mContext, permissions)) {
            // The placeholder is removed before counting, so the album is asked only for the free
            // slots: three images plus a placeholder give 9 - 3 = 6. Code 1084 matches the
            // onSelectImage subscriber.
            removeEmptyImage();
            Navigator.goToPhotoAlbum(IMAGE_MAX_SELECTED_COUNT - mLocalMediaList.size(), 1084);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            removeEmptyImage();
                            Navigator.goToPhotoAlbum(IMAGE_MAX_SELECTED_COUNT - mLocalMediaList.size(), 1084);
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            // When never is true, the toast is followed by the app's permission
                            // settings page; otherwise only a failure toast is shown.
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    public void takeLocalVideo() {
        final String[] permissions = Permission.Group.STORAGE;

        if (XPermissions.isHasPermission(mContext, permissions)) {
            // Opens the video album with the 1 and 60 second bounds; code 1085 matches the
            // onSelectVideo subscriber.
            Navigator.goToVideoAlbum(VIDEO_MIN_TIME, 1, VIDEO_MAX_TIME, 1085);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            Navigator.goToVideoAlbum(VIDEO_MIN_TIME, 1, VIDEO_MAX_TIME, 1085);
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Asks for storage, camera and microphone because this path may record a clip with sound;
     * takeCamera(true) runs only when every permission is granted.
     */
    public void openCamera() {
        final String permissions1 = "android.permission.READ_EXTERNAL_STORAGE";
        final String permissions2 = "android.permission.WRITE_EXTERNAL_STORAGE";
        final String permissions3 = "android.permission.CAMERA";
        final String permissions4 = "android.permission.RECORD_AUDIO";

        if (XPermissions.isHasPermission(mContext, permissions1, permissions2, permissions3, permissions4)) {
            takeCamera(true);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(permissions1, permissions2, permissions3, permissions4)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtils.showToast("获取权限失败");
                            } else {
                                takeCamera(true);
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Photo-only camera path, used when images already exist and from the grid's add-cell menu; no
     * microphone permission is requested.
     */
    public void openCamera2() {
        final String permissions1 = "android.permission.READ_EXTERNAL_STORAGE";
        final String permissions2 = "android.permission.WRITE_EXTERNAL_STORAGE";
        final String permissions3 = "android.permission.CAMERA";

        if (XPermissions.isHasPermission(mContext, permissions1, permissions2, permissions3)) {
            takeCamera(false);
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(permissions1, permissions2, permissions3)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean all) {
                            if (!all) {
                                ToastUtils.showToast("获取权限失败");
                            } else {
                                takeCamera(false);
                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean never) {
                            if (never) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * Takes a photo, or with video a photo or a clip; its preview page (CameraPhotoActivity,
     * CameraVideoActivity) answers "use" on 1087 (onCameraPhoto) or 1086 (onCameraVideo).
     */
    private void takeCamera(boolean video) {
        // setVideoRecord decides whether the recorder may produce a clip; the bounds are the
        // second constants scaled to milliseconds.
        TakerConfig config = TakerConfig.Builder()
                .setFullScreen(true)
                .setVideoRecord(video)
                .setMinRecordDuration(VIDEO_MIN_TIME * 1000)
                .setMaxRecordDuration(VIDEO_MAX_TIME * 1000)
                .build();
        TakerManager.with(mContext).setConfig(config).take(new TakerCallback() {
            @Override
            public void onCameraTakeComplete(MediaMeta meta) {
                // The result's MIME type picks the preview page: any video type goes to the video
                // page and everything else to the photo page, with the path and the duration
                // divided by 1000 as extras.
                boolean clip = meta.getMimeType().startsWith("video");
                Intent intent = new Intent(mContext, clip ? CameraVideoActivity.class : CameraPhotoActivity.class);
                intent.putExtra("filePath", meta.getPath());
                intent.putExtra("durationTime", meta.getDuration() / 1000);
                startActivity(intent);
            }

            @Override
            public void onTakeFailed() {
                MLog.e("camera take failed");
            }
        });
    }

    /**
     * Appends the picked images after whatever the list holds. refreshUI is set even for an empty
     * result, so the next resume restores the placeholder.
     */
    @Subscribe(code = 1084, threadMode = ThreadMode.MAIN)
    public void onSelectImage(ArrayList<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            mLocalMediaList.addAll(result);
        }
        refreshUI = true;
    }

    /**
     * Keeps only the first video; a null or empty result leaves both the state and refreshUI
     * unchanged.
     */
    @Subscribe(code = 1085, threadMode = ThreadMode.MAIN)
    public void onSelectVideo(ArrayList<VideoInfo> result) {
        if (result != null && result.size() > 0) {
            VideoInfo videoInfo = result.get(0);
            mVideoInfo = videoInfo;
            MLog.i(videoInfo.toString());
            refreshUI = true;
        }
    }

    /**
     * The photo joins the end of the list, possibly after a placeholder that the camera button
     * restored, as in [a, placeholder, photo]. The next updateAdapterData removes that first
     * placeholder and appends a fresh one, giving [a, photo, placeholder].
     */
    @Subscribe(code = 1087, threadMode = ThreadMode.MAIN)
    public void onCameraPhoto(Bundle data) {
        String filePath = data.getString("filePath");
        MLog.e("filePath = " + filePath);
        if (!TextUtils.isEmpty(filePath)) {
            LocalMedia media = new LocalMedia();
            media.path = filePath;
            mLocalMediaList.add(media);
            refreshUI = true;
        }
    }

    /**
     * Builds a VideoInfo from the recorder extras; compressVideo on the next resume shows the
     * cover only when the path is non-empty and the file exists.
     */
    @Subscribe(code = 1086, threadMode = ThreadMode.MAIN)
    public void onCameraVideo(Bundle data) {
        String filePath = data.getString("filePath");
        long durationTime = data.getLong("durationTime");

        MLog.e("filePath = " + filePath);
        MLog.e("durationTime = " + durationTime);

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.filePath = filePath;
        videoInfo.duration_time = durationTime;

        mVideoInfo = videoInfo;
        refreshUI = true;
    }

    @Subscribe(code = 2008, threadMode = ThreadMode.MAIN)
    public void onSelectAddress(StoreInfo storeInfo) {
        MLog.e("city = " + storeInfo.city);
        MLog.e("shopName = " + storeInfo.shopName);
        MLog.e("address = " + storeInfo.address);
        MLog.e("longitude = " + storeInfo.longitude);
        MLog.e("latitude = " + storeInfo.latitude);

        // When the picker's name equals the fixed current-position label, the street address is
        // shown as the name instead.
        if (TextUtils.equals("定位位置", storeInfo.shopName)) {
            storeInfo.shopName = storeInfo.address;
        }

        mStoreInfo = storeInfo;
        refreshUI = true;
    }

    @Override
    public void onDestroyView() {
        // Dismisses each dialog still open and drops its reference before the view is torn down.
        if (mPhotoSelectDialog != null) {
            mPhotoSelectDialog.dismiss();
            mPhotoSelectDialog = null;
        }
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
            mUploadProgressDialog = null;
        }
        if (mExitDialog != null) {
            mExitDialog.dismiss();
            mExitDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCompressProgressUpdate(final float percentage) {
        // Compression callbacks hand their work to mHandler instead of touching views directly on
        // the caller's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                showCompressProgress(percentage);
            }
        });
    }

    @Override
    public void onCompressSaveVideoCanceled() {

    }

    @Override
    public void onCompressSaveVideoFailed(final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCompressDialog();
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onCompressSaveVideoSuccess(final String outputPath) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismissCompressDialog();
                ToastUtils.showToast("压缩完成");
                // On success the VideoInfo's path is replaced by the compressed output, so
                // playback and sendVideo use the new file, and the cover is redrawn from it.
                if (mVideoInfo != null) {
                    mVideoInfo.filePath = outputPath;
                }
                showVideoCover(outputPath);
            }
        });
    }

    @Override
    public void onCompressVideoLimitSize() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Closing the dialog is all this callback does; the video path is kept as it is.
                dismissCompressDialog();
            }
        });
    }

    public void publishStatus() {
        String content = mEmojiconEditText.getText().toString().trim();
        MLog.i("content = " + content);
        // The placeholder is removed first so it neither counts as content nor reaches the view
        // model.
        removeEmptyImage();
        if (mLocalMediaList.size() == 0 && TextUtils.isEmpty(content) && mVideoInfo == null) {
            showBannerTips("请编辑要发布的内容");
            return;
        }

        // Images take priority over video, and video over text alone; the place is sent with each
        // kind of request.
        if (mLocalMediaList.size() > 0) {
            viewModel.sendImages(content, mLocalMediaList, mStoreInfo);
        } else if (mVideoInfo != null) {
            viewModel.sendVideo(content, mVideoInfo, mStoreInfo);
        } else {
            viewModel.publishStatus(content, null, null, mStoreInfo);
        }
    }

    @Override
    public void onClickDeletedImage(LocalMedia entity) {
        // Deletes by path, which also rebuilds the grid, then re-checks the publish button.
        deletedImage(entity.path);
        changeSendButtonStatus();
    }

    @Override
    public void onClickBrowseBigImage(int position) {
        // Opens the viewer at the tapped position over the photos the view model builds from the
        // current list.
        PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                .setPhotoList(viewModel.getPhotos(mLocalMediaList))
                .setCurrentPosition(position)
                .start();
    }

    @Override
    public void onClickAddImage() {
        showPhotoMenu();
    }

    @Override
    public void onLongClick(RecyclerView.ViewHolder holder) {
        // Drag starts for any cell except the placeholder, which updateAdapterData always places
        // last.
        if (containAddImage()) {
            if (holder.getLayoutPosition() != mLocalMediaList.size() - 1) {
                if (mItemTouchHelper != null) mItemTouchHelper.startDrag(holder);
            }
        } else {
            if (mItemTouchHelper != null) mItemTouchHelper.startDrag(holder);
        }
    }

    private void updateAdapterData() {
        // Removing and then re-appending the placeholder keeps it last; with nine entries left,
        // none is added.
        removeEmptyImage();
        /** 第一步：如果图片数量不够9张、那么后面就要增加一个相机样式 */
        if (mLocalMediaList.size() < 9) {
            mLocalMediaList.add(new LocalMedia());
        }
        /** 第二步：根据数量计算出列表控件的高度 */
        if (mLocalMediaList.size() > 1) {
            // A list holding only the placeholder hides the grid.
            mRecyclerImages.setVisibility(View.VISIBLE);

            // 每列宽度：屏幕宽度减去60dp后三等分
            int cell = 3;
            // Cell size: a 1080 px wide screen at density 3 gives (1080 - 180) / 3 = 300 px.
            int value = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 60)) / cell;
            ViewGroup.LayoutParams layoutParams = mRecyclerImages.getLayoutParams();

            // 按行数设置高度
            if (mLocalMediaList.size() > 3 * 2) { // 高度为cell * cell
                layoutParams.height = value * cell + DensityUtil.dipToPixels(mContext, 20);
            } else if (mLocalMediaList.size() > cell) { // 高度为cell * 2
                layoutParams.height = value * 2 + DensityUtil.dipToPixels(mContext, 20);
            } else { // 高度为cell * 1
                layoutParams.height = value + DensityUtil.dipToPixels(mContext, 20);
            }
            mRecyclerImages.setLayoutParams(layoutParams);

            mRecyclerImages.setLayoutManager(new GridLayoutManager(mContext, cell));

            // The old helper is detached before a new one is attached, so the grid keeps a single
            // drag handler across rebuilds.
            if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
            mItemTouchHelper = new ItemTouchHelper(new ItemTouchCallback(new ItemTouchCallback.OnItemMoveListener() {
                @Override
                public void onItemMove(int fromPosition, int toPosition) {
                    // A move onto the last slot is refused while a placeholder exists, which keeps
                    // the add cell last.
                    if (containAddImage()) {
                        if (toPosition == mLocalMediaList.size() - 1) {
                            return;
                        }
                    }
                    // Adjacent swaps move the dragged item and shift the rest by one. For a move
                    // from 0 to 2, swap(0,1) then swap(1,2) leaves the item at 2 and the former
                    // items 1 and 2 at 0 and 1.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mLocalMediaList, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mLocalMediaList, i, i - 1);
                        }
                    }
                    if (mViewsAdapter != null) {
                        mViewsAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                }

                @Override
                public void onDragEnd(int fromPosition, int toPosition) {
                    if (mViewsAdapter != null) {
                        // After the drop, every cell between the two positions is rebound; a drag
                        // from 4 to 1 refreshes positions 1 to 4.
                        int minPos = Math.min(fromPosition, toPosition);
                        int maxPos = Math.max(fromPosition, toPosition);
                        mViewsAdapter.notifyItemRangeChanged(minPos, maxPos - minPos + 1);
                    }
                }
            }));
            mItemTouchHelper.attachToRecyclerView(mRecyclerImages);

            /** 第三步：增加数据、显示图片 */
            if (mViewsAdapter != null && mRecyclerImages.getAdapter() != null) {
                mViewsAdapter.notifyDataSetChanged();
            } else {
                mViewsAdapter = new PublishStatusImageAdapter(mContext, mLocalMediaList, this);
                mRecyclerImages.setAdapter(mViewsAdapter);
            }

        } else {
            mRecyclerImages.setVisibility(View.GONE);
        }
    }

    private void showPhotoMenu() {
        Bundle args = new Bundle();
        String[] titleArrayItems = new String[2];
        titleArrayItems[0] = getString(R.string.photo_capture_title);
        titleArrayItems[1] = getString(R.string.photo_album_title2);
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, titleArrayItems);
        mPhotoSelectDialog = WhiteListDialogFragment.createInstance(args);
        // The first menu entry opens the photo camera and the second opens the album.
        mPhotoSelectDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) { // 拍照
                    openCamera2();
                } else if (position == 1) { // 从相册里选择照片
                    takeLocalPhoto();
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });

        mPhotoSelectDialog.show(getChildFragmentManager(), "photoSelectDialog");
    }

    /**
     * Removes the first entry whose path equals the given one and rebuilds the grid; with no match
     * nothing changes.
     */
    private void deletedImage(String path) {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia media = mLocalMediaList.get(i);
            if (TextUtils.equals(path, media.path)) {
                mLocalMediaList.remove(i);
                updateAdapterData();
                break;
            }
        }
    }

    /**
     * Removes only the first entry whose path is empty; the loop stops right after that removal.
     */
    private void removeEmptyImage() {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia media = mLocalMediaList.get(i);
            if (TextUtils.isEmpty(media.path)) {
                mLocalMediaList.remove(media);
                break;
            }
        }
    }

    /**
     * True when any entry has an empty path, meaning the placeholder is present.
     */
    private boolean containAddImage() {
        for (int i = 0; i < mLocalMediaList.size(); i++) {
            LocalMedia media = mLocalMediaList.get(i);
            if (TextUtils.isEmpty(media.path)) {
                return true;
            }
        }
        return false;
    }

    private void compressVideo() {
        // Shows the cover only when mVideoInfo has a non-empty path to an existing file; otherwise
        // the video views stay as they are.
        if (mVideoInfo != null && !TextUtils.isEmpty(mVideoInfo.filePath)) {
            if (FileUtils.exists(mVideoInfo.filePath)) {
                new File(mVideoInfo.filePath);
                showVideoCover(mVideoInfo.filePath);
            }
        }
    }

    /**
     * Shows all four video views and loads the cover from the local file URI; the delete icon gets
     * a ClearVideoClickListener that hides them again.
     */
    private void showVideoCover(String videoPath) {
        mFlVideoContainer.setVisibility(View.VISIBLE);
        mFlPlay.setVisibility(View.VISIBLE);
        mSdvVideoCover.setVisibility(View.VISIBLE);
        mIvDeletedView.setVisibility(View.VISIBLE);
        mSdvVideoCover.setImageURI(android.net.Uri.fromFile(new File(videoPath)));
        mIvDeletedView.setOnClickListener(new ClearVideoClickListener(this));
    }

    private void showCompressProgress(float percent) {
        if (mUploadProgressDialog == null) {
            mUploadProgressDialog = new ProgressDialog(mContext);
        } else {
            // The fraction is scaled to whole percent and truncated, so 0.375 gives 37.
            int progress = (int) (percent * 100);
            mUploadProgressDialog.setProgress(progress);
        }
        mUploadProgressDialog.setText("压缩中");
        mUploadProgressDialog.show();
    }

    private void dismissCompressDialog() {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
    }

    @Override
    public void onUploadPrepare() {
        // The upload dialog reuses the compression dialog field and is created on first use.
        if (mUploadProgressDialog == null) {
            mUploadProgressDialog = new ProgressDialog(mContext);
        }
        mUploadProgressDialog.show();
    }

    @Override
    public void onUploadProgress(int percent) {
        // percent is passed to the dialog unchanged, unlike the compression fraction.
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.setText("上传中");
            mUploadProgressDialog.setProgress(percent);
        }
    }

    @Override
    public void onUploadSuccess(Video data) {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
        ToastUtils.showToast("上传成功");
    }

    @Override
    public void onUploadError(String error) {
        if (mUploadProgressDialog != null) {
            mUploadProgressDialog.dismiss();
        }
        ToastUtils.showToast(error);
    }

    @Override
    public void onPublishPrepare() {
        showProgressDialog("正在发布");
    }

    @Override
    public void onPublishSuccess() {
        dismissProgressDialog();
        ToastUtils.showToast("发布成功");

        // Clears images, video and place, leaves the page, then posts code 1089 with an empty
        // Bundle.
        if (mLocalMediaList.size() > 0) {
            mLocalMediaList.clear();
        }
        if (mVideoInfo != null) {
            mVideoInfo = null;
        }
        if (mStoreInfo != null) {
            mStoreInfo = null;
        }
        Navigator.goBack();
        RxBus.get().post(1089, new Bundle());
    }

    @Override
    public void onPublishFail(Exception e) {
        dismissProgressDialog();
        // Restores the placeholder that publishStatus removed, so the add cell returns after a
        // failure.
        updateAdapterData();
        showErrorMessage(e);
    }

    @Override
    public void onPublishFail() {
        dismissProgressDialog();
        updateAdapterData();
    }

    private void addOnGlobalLayoutListener() {
        // 监听软键盘显示或者隐藏的状态
        try {
            // A new detector is made on every resume; any exception is printed, and the page
            // carries on without keyboard tracking.
            mKeyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                mKeyboardStatusDetector.registerActivity(activity).setSoftKeyVisibilityListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null && mKeyboardStatusDetector != null) {
                mKeyboardStatusDetector.unregisterActivity(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(int keyboardHeightInPx) {
        if (mKeyboardStatusDetector != null) {
            // A positive height means the keyboard opened, so the emoji panel is hidden with
            // animation and the keyboard icon is marked. A closed keyboard only logs, and
            // showSoftKeyboardPanel keeps its value.
            if (keyboardHeightInPx > 0) { // 显示键盘
                hideEmojiPanel();
                mIvSoftKeyboard.setImageResource(R.drawable.jianpan_xuanzhong);
                showSoftKeyboardPanel = true;
            } else {
                MLog.i("-->onVisibilityChanged hide soft keyboard");
            }
        }
    }

    private void showExitDialog() {
        // A dialog that can't be cancelled by tapping outside; confirming closes it and leaves the
        // page, and cancelling returns to editing.
        mExitDialog = new ConfirmDialog2(mContext);
        mExitDialog.setCancelable(false);
        mExitDialog.setMessage("退出当前编辑")
                .setLeftTitle("取消")
                .setRightTitle("退出")
                .setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog2 dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        dialog.dismiss();
                        Navigator.goBack();
                    }
                });
        mExitDialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open emoji panel and consumes the event.
        if (emojiconMenuContainer != null && emojiconMenuContainer.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
            return true;
        }

        hideSoftKeyboardPanel();
        // The placeholder is removed for the emptiness test, and here a chosen place alone also
        // counts as content. An empty page closes at once; otherwise the placeholder is restored
        // and the exit dialog asks first. The event is consumed in both cases.
        removeEmptyImage();
        String content = mEmojiconEditText.getText().toString().trim();
        if (mLocalMediaList.size() == 0 && TextUtils.isEmpty(content) && mVideoInfo == null && mStoreInfo == null) {
            Navigator.goBack();
        } else {
            updateAdapterData();
            showExitDialog();
        }
        return true;
    }
}
