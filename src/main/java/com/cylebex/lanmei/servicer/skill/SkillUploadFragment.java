/*
 * Runs a page where the user edits a talent record (a name, read-only description lines, one video
 * and a photo list) and submits it for review. All methods read and write one working copy,
 * mCurrentSkillDetails, which onViewCreated builds or loads before initView binds it to the views.
 * A recorded video arrives through update() from MessageNotifyCenter. Photos arrive through the
 * RxBus album event or the camera result, and each change is stored as a draft through
 * SkillManager when the type is 2 or 3. Submission calls the view model's uploadVideo, which
 * reports back through onProgress, upSuccess and upError. Registration happens in onCreate and is
 * undone in onDestroy, where drafts are kept or deleted.
 */
package com.cylebex.lanmei.servicer.skill;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.ObserverAdapter;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.ProgressDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.UpConfig;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.video.activity.NewFilterRecord.RecordHelper;
import com.cylebex.lanmei.servicer.view.SkillUploadView;
import com.cylebex.lanmei.servicer.viewmodel.SkillUploadViewModel;
import com.cylebex.lanmei.servicer.widget.SkillPhotoView;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.PermissionUtil;

import io.reactivex.functions.Consumer;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SkillUploadFragment extends MvvmPageFragment<SkillDetails, SkillUploadView, SkillUploadViewModel> implements SkillUploadView, Observer {
    public static String TAG = SkillUploadFragment.class.getSimpleName();
    /**
     * Request code that cameraPermission passes to startActivityForResult; onActivityResult acts
     * only on results that carry this code.
     */
    public static final int INTENT_REQUEST_CODE_CAMERA = 101;

    /**
     * The message "what" value that onProgress sends, and the only one MyHandler acts on.
     */
    private static final int MSG_ID_UPDATE_PROGRESS = 3;

    /**
     * Created in onCreate; its pending messages are removed in onDestroy.
     */
    private MyHandler myHandler; // 监听进度条
    private Button mSubmitBtn;
    private ViewGroup mSkillDesc;
    private EditText mEtSkillName;
    private ImageView mRecordIvg;
    private SimpleDraweeView mSkillSdv;
    private ImageView mPlayIvg;
    /**
     * Wraps the photo view; it is handed the current photo_list again after every added photo.
     */
    private SkillPhotoView.Builder mSkillBuilder;
    // 当前的技能详情
    private SkillDetails mCurrentSkillDetails;
    // 传进来的技能详情
    private SkillDetails mTempSkillDetails;
    /**
     * Comes from newInstance or restoreState, and is passed both to uploadVideo and to the
     * recorder screen.
     */
    private UpConfig mUpConfig;
    // 技能类型
    private int mSkillType;
    // 存储技能视频
    private SkillVideo mSkillVideo;
    /**
     * Null means no progress dialog is showing. Submit creates one only when the field is null,
     * and upSuccess, upError and onDestroyView dismiss it and null it again.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Name captured by initView for sid "99"; onDestroy restores it into a draft whose name was
     * left empty.
     */
    private String mTempSkillName;

    /**
     * Set by showMsgDialog, and dismissed in onDestroy if it was ever created.
     */
    private ConfirmDialog dialog;
    /**
     * Set by showTwoMsgDialog, and dismissed in onDestroy if it was ever created.
     */
    private ConfirmDialog dialogTwo;

    /**
     * Set to true when a photo is added, a video is recorded or a video is removed. It gates
     * submission for status -1, the back confirmation for type -1 and the skillCount increment in
     * onDestroy.
     */
    private boolean mIsChange;
    // 提交成功后草稿已删除
    private boolean mIsSubmitted;
    /**
     * Written by cameraPermission before the camera starts and read in onActivityResult; a null
     * value makes the camera result be ignored.
     */
    private String mUploadPhotoPath;

    private ConfirmDialog2 syncStatusDialog;

    /**
     * For types other than 2 and 3, only the first onViewCreated fetches from the server. Later
     * view creations rebind the existing working copy instead.
     */
    private boolean mIsFirstLoad = true;

    /**
     * The values are assigned straight to fields of the new instance rather than set as arguments.
     * A missing "skillType" key reads as 0 through getInt, which leads to the server fetch branch
     * in onViewCreated.
     */
    public static SkillUploadFragment newInstance(Bundle bundle) {
        SkillUploadFragment skillUploadFragment = new SkillUploadFragment();
        skillUploadFragment.mTempSkillDetails = bundle.getParcelable("skillItem");
        skillUploadFragment.mUpConfig = bundle.getParcelable("upConfig");
        skillUploadFragment.mSkillType = bundle.getInt("skillType");
        return skillUploadFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets update() receive notifications from the center; this is paired with unregister in
        // onDestroy.
        MessageNotifyCenter.getInstance().register(this);
        // Created here so that onProgress always has a handler to post to. Its no-arg Handler
        // constructor binds it to the looper of the thread that runs onCreate.
        myHandler = new MyHandler(SkillUploadFragment.this);
    }

    @Override
    protected void recordState(Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable("skillItem", mCurrentSkillDetails);
            bundle.putParcelable("upconfig", mUpConfig);
            bundle.putParcelableArrayList("photolist", (ArrayList) mCurrentSkillDetails.photo_list);
        }
    }

    @Override
    protected void restoreState(@NonNull Bundle bundle) {
        if (bundle.containsKey("skillItem")) {
            mCurrentSkillDetails = bundle.getParcelable("skillItem");
        }
        if (bundle.containsKey("upconfig")) {
            mUpConfig = bundle.getParcelable("upconfig");
        }
        if (bundle.containsKey("photolist")) {
            // This must run after "skillItem" is restored, since it writes into the restored
            // object's photo_list.
            mCurrentSkillDetails.photo_list = bundle.getParcelableArrayList("photolist");
        }
    }

    @Override
    public void rebindActionBar() {
        // Does nothing while no page host is attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getResources().getString(R.string.skill_talent_certification));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected SkillUploadViewModel createViewModel() {
        return new SkillUploadViewModel();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_upload_skill;
    }

    private void getSkillDetails() {
        // Builds a new record and copies fields one by one from the passed-in details. photo_list
        // is assigned by reference, so both objects share one list. The video is copied only when
        // it is non-null.
        mCurrentSkillDetails = new SkillDetails();
        if (mTempSkillDetails != null) {
            if (mTempSkillDetails.video != null) {
                mCurrentSkillDetails.video = mTempSkillDetails.video;
            }
            mCurrentSkillDetails.status = mTempSkillDetails.status;
            mCurrentSkillDetails.sid = mTempSkillDetails.sid;
            mCurrentSkillDetails.name = mTempSkillDetails.name;
            mCurrentSkillDetails.skill_id = mTempSkillDetails.skill_id;
            mCurrentSkillDetails.siid = mTempSkillDetails.siid;
            mCurrentSkillDetails.photo_list = mTempSkillDetails.photo_list;
            mCurrentSkillDetails.video_str = mTempSkillDetails.video_str;
            mCurrentSkillDetails.photo_list_str = mTempSkillDetails.photo_list_str;
            mCurrentSkillDetails.up_config = mTempSkillDetails.up_config;
            mCurrentSkillDetails.icon = mTempSkillDetails.icon;
            mCurrentSkillDetails.gray_icon = mTempSkillDetails.gray_icon;
            mCurrentSkillDetails.desc = mTempSkillDetails.desc;
        }
        // Always refreshes desc_str; with a null desc, Gson writes the text "null".
        mCurrentSkillDetails.desc_str = new Gson().toJson(mCurrentSkillDetails.desc);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when restoreState already supplied a working copy, so the restored edits are
        // kept.
        if (mCurrentSkillDetails == null) {
            getSkillDetails();
        }
        mSubmitBtn = findViewById(R.id.btn_bottom);
        mSkillDesc = findViewById(R.id.ll_desc);
        mEtSkillName = findViewById(R.id.et_skill_name);
        mRecordIvg = findViewById(R.id.iv_record);
        mSkillSdv = findViewById(R.id.iv_video_cover);
        mPlayIvg = findViewById(R.id.iv_play);
        mSkillBuilder = new SkillPhotoView.Builder(findViewById(R.id.skill_photo_view));

        // Type 2 makes sure photo_list exists, then swaps in any stored draft for this sid. It
        // decodes the draft's video, photos and desc from their JSON strings, because only those
        // strings are stored.
        if (mSkillType == 2) {
            if (mCurrentSkillDetails.photo_list == null) {
                mCurrentSkillDetails.photo_list = new ArrayList<>();
            }
            if (SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                mCurrentSkillDetails = SkillManager.get().get(mCurrentSkillDetails.sid);
                mCurrentSkillDetails.video = new Gson().fromJson(mCurrentSkillDetails.getVideo_str(), Video.class);
                mCurrentSkillDetails.photo_list = new Gson().fromJson(mCurrentSkillDetails.getPhoto_list_str(), new TypeToken<List<UpImgInfo>>() {
                }.getType());
                mCurrentSkillDetails.desc = new Gson().fromJson(mCurrentSkillDetails.getDesc_str(), new TypeToken<List<String>>() {
                }.getType());
            }
            initView();
            // Set after initView, so initView's name handling sees the earlier status. Later
            // checkBtnStatus calls see 3, which is not -1, and keep the button enabled.
            mCurrentSkillDetails.status = 3;
            // The button is styled as active directly, without going through checkBtnStatus.
            mSubmitBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.btn_skill_commit_red));
        } else if (mSkillType == 3) {
            // Type 3 reads the stored draft for this sid; with no draft it keeps the passed-in
            // details.
            SkillDetails draft = SkillManager.get().get(mCurrentSkillDetails.sid);
            if (draft != null) {
                mCurrentSkillDetails = draft;
                mCurrentSkillDetails.video = new Gson().fromJson(mCurrentSkillDetails.getVideo_str(), Video.class);
                mCurrentSkillDetails.photo_list = new Gson().fromJson(mCurrentSkillDetails.getPhoto_list_str(), new TypeToken<List<UpImgInfo>>() {
                }.getType());
                mCurrentSkillDetails.desc = new Gson().fromJson(mCurrentSkillDetails.getDesc_str(), new TypeToken<List<String>>() {
                }.getType());
            }
            initView();
            mSubmitBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.btn_skill_commit_red));
        } else if (!mIsFirstLoad) {
            initView();
            if (mIsChange) {
                mSubmitBtn.setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.btn_skill_commit_red));
            }
        } else {
            // The fetched record arrives in setData, which then calls initView; this branch
            // therefore binds no views itself.
            mIsFirstLoad = false;
            viewModel.getSkillById(String.valueOf(mCurrentSkillDetails.sid));
        }
    }

    /**
     * Binds the working copy to the views and attaches every click handler. It runs once for each
     * view creation, either from onViewCreated or from setData.
     */
    private void initView() {
        // 设置技能名称
        if (TextUtils.equals(mCurrentSkillDetails.sid, "99")) {
            mTempSkillName = mCurrentSkillDetails.name;
            if (-1 == mCurrentSkillDetails.status || 3 == mCurrentSkillDetails.status) {
                if (TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    mEtSkillName.setHint("点击输入你的才艺");
                } else {
                    mEtSkillName.setText(mCurrentSkillDetails.name);
                }
            } else {
                mEtSkillName.setHint("点击输入你的才艺");
                mCurrentSkillDetails.name = "";
            }
        } else {
            // Any other sid makes the name read-only.
            mEtSkillName.setFocusable(false);
            mEtSkillName.setFocusableInTouchMode(false);
            mEtSkillName.setText(mCurrentSkillDetails.name);
        }
        // Each edit is written into the working copy's name, which both the submit checks and
        // onDestroy's draft logic read.
        mEtSkillName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCurrentSkillDetails.name = s.toString();
            }
        });
        // 设置描述内容
        if (mCurrentSkillDetails.desc != null) {
            // Adds one inflated row per description string, in list order. desc_str is then
            // refreshed so that later draft inserts store the current list.
            for (String desc : mCurrentSkillDetails.desc) {
                View descItemView = LayoutInflater.from(getContext()).inflate(R.layout.item_skill_desc, mSkillDesc, false);
                TextView descTv = descItemView.findViewById(R.id.tv_desc);
                descTv.setText(desc);
                mSkillDesc.addView(descItemView);
            }
            mCurrentSkillDetails.desc_str = new Gson().toJson(mCurrentSkillDetails.desc);
        }
        // 设置视频
        if (mCurrentSkillDetails.video != null) {
            mRecordIvg.setVisibility(View.GONE);
            mSkillSdv.setVisibility(View.VISIBLE);
            mPlayIvg.setVisibility(View.VISIBLE);
            Phoenix.with(mSkillSdv).load(mCurrentSkillDetails.video.big_img_url);
        } else {
            mRecordIvg.setVisibility(View.VISIBLE);
            mSkillSdv.setVisibility(View.GONE);
            mPlayIvg.setVisibility(View.GONE);
        }
        // The click goes through the generated permissions dispatcher; cameraAudioPermission runs
        // only once camera and audio access are granted.
        RxView.clicks(mRecordIvg, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SkillUploadFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(SkillUploadFragment.this);
            }
        });
        // Opens the gallery with this single video at index 0; it differs from the cover click
        // only in the third argument (false here).
        RxView.clicks(mPlayIvg, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ArrayList<Video> list = new ArrayList<>();
                list.add(mCurrentSkillDetails.video);
                Navigator.goToVideoGallery(list, 0, false, true, false, 0);
            }
        });
        // Same call as the play icon, with true as the third argument.
        RxView.clicks(mSkillSdv, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ArrayList<Video> list = new ArrayList<>();
                list.add(mCurrentSkillDetails.video);
                Navigator.goToVideoGallery(list, 0, true, true, false, 0);
            }
        });
        // The checks run in order: the name must be non-empty, must be at most 4 characters for
        // sid "99", and a video must be present. Photos are not required. For example, a
        // five-character name with sid "99" stops at the second check.
        RxView.clicks(mSubmitBtn, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 检查才艺名称是否为空
                if (TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    showBannerTips("请输入你的才艺");
                    return;
                }
                // 如果是其他，检查才艺名称不超过4个字
                if (mCurrentSkillDetails.name.length() > 4 && mCurrentSkillDetails.sid.equals("99")) {
                    showBannerTips("才艺不超过4个字");
                    return;
                }
                if (mCurrentSkillDetails.video == null) {
                    showBannerTips("请上传才艺视频");
                    return;
                }
                // False only for status -1 without changes, so an unchanged record of that status
                // cannot be resubmitted. The call also restyles the button.
                if (checkBtnStatus()) {
                    // A new dialog is created only when none exists. upSuccess and upError null
                    // it, so the next submit shows a fresh one.
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(mContext);
                        mProgressDialog.show();
                    }
                    if (viewModel != null) {
                        // The outcome returns through onProgress, upSuccess or upError.
                        viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                    }
                }
            }
        });
    }

    /**
     * Both buttons dismiss the dialog and run the same steps: show progress if needed, then call
     * uploadVideo with identical arguments. The dialog cannot be cancelled, so the user must pick
     * one of the two.
     */
    private void showSyncStatusDialog() {
        syncStatusDialog = new ConfirmDialog2(mContext);
        syncStatusDialog.setMessage("资料更新是否同步至动态？\n（在动态内更多的展示自己，成单率upupup）");
        syncStatusDialog.setLeftTitle("否");
        syncStatusDialog.setRightTitle("是");
        syncStatusDialog.setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                dialog.dismiss();
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                }
                if (viewModel != null) {
                    viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                }
            }
        });
        syncStatusDialog.setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                dialog.dismiss();
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mContext);
                    mProgressDialog.show();
                }
                if (viewModel != null) {
                    viewModel.uploadVideo(mCurrentSkillDetails, mUpConfig, mCurrentSkillDetails.photo_list, false);
                }
            }
        });
        syncStatusDialog.setCanceledOnTouchOutside(false);
        syncStatusDialog.setCancelable(false);
        syncStatusDialog.show();
    }

    @Override
    public void loadData(boolean v) {

    }

    @Override
    public boolean onBackPressed() {
        if (mSkillType == -1) {
            if (mIsChange) {
                showTwoMsgDialog("资料已修改，返回后你将丢失已修改的资料");
                return true;
            } else {
                return super.onBackPressed();
            }
        }
        return super.onBackPressed();
    }

    @Override
    public void setData(SkillDetails skillDetails) {
        String gray_icon = mCurrentSkillDetails.gray_icon;
        String sid = mCurrentSkillDetails.sid;
        mCurrentSkillDetails = skillDetails;
        mCurrentSkillDetails.status = mSkillType;
        mCurrentSkillDetails.gray_icon = gray_icon;
        mCurrentSkillDetails.sid = sid;
        initView();
    }

    /**
     * Code 1013 matches the request code that storagePermission passes to the album. Only the
     * first selected item is used, and a null or empty list does nothing.
     */
    @Subscribe(code = 1013, threadMode = ThreadMode.MAIN)
    public void onSelectedPhoto(ArrayList<LocalMedia> photoList) {
        if (null == photoList || photoList.size() <= 0) {
            return;
        }

        LocalMedia localMedia = photoList.get(0);

        // The progress dialog is dismissed only inside onNext, after the photo has been appended.
        showProgressDialog();
        BitmapUtil.image(localMedia.path, false, new ObserverAdapter<String>() {
            @Override
            public void onNext(String big_img_url) {
                UpImgInfo upImgInfo = new UpImgInfo();
                upImgInfo.big_img_url = big_img_url;
                if (mCurrentSkillDetails.photo_list == null) {
                    mCurrentSkillDetails.photo_list = new ArrayList<>();
                }
                // Appends the photo, refreshes the photo view, stores the draft for types 2 and 3,
                // marks the page changed and restyles the button.
                mCurrentSkillDetails.photo_list.add(upImgInfo);
                mSkillBuilder.setDataList(mCurrentSkillDetails.photo_list).notifyDataSetChanged();
                savePhoto();
                mIsChange = true;
                checkBtnStatus();
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful camera result whose output path was recorded in
        // cameraPermission.
        if (requestCode == INTENT_REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (mUploadPhotoPath == null) {
                    return;
                }

                // Runs 100 ms later on the inherited mHandler, which is not myHandler. The image
                // call passes true here, while the album path passes false.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        BitmapUtil.image(mUploadPhotoPath, true, new ObserverAdapter<String>() {
                            @Override
                            public void onNext(String big_img_url) {

                                UpImgInfo upImgInfo = new UpImgInfo();
                                upImgInfo.big_img_url = big_img_url;
                                if (mCurrentSkillDetails.photo_list == null) {
                                    mCurrentSkillDetails.photo_list = new ArrayList<>();
                                }
                                mCurrentSkillDetails.photo_list.add(upImgInfo);
                                mSkillBuilder.setDataList(mCurrentSkillDetails.photo_list).notifyDataSetChanged();
                                savePhoto();
                                mIsChange = true;
                                checkBtnStatus();
                                dismissProgressDialog();
                            }
                        });
                    }
                }, 100);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        Bundle bundle = (Bundle) data;
        int method = bundle.getInt("method");
        if (2035 == method) {
            mSkillVideo = bundle.getParcelable("data");
            if (mSkillVideo == null) {
                return;
            }

            mRecordIvg.setVisibility(View.GONE);
            mSkillSdv.setVisibility(View.VISIBLE);
            mPlayIvg.setVisibility(View.VISIBLE);
            // A new Video is built from the recorded clip's cover file, video file and length,
            // then stored as a draft and marked as a change.
            mCurrentSkillDetails.video = new Video();
            mCurrentSkillDetails.video.big_img_url = mSkillVideo.filename;
            mCurrentSkillDetails.video.video_url = mSkillVideo.video_filename;
            mCurrentSkillDetails.video.seconds = mSkillVideo.video_seconds;
            Phoenix.with(mSkillSdv).load(mCurrentSkillDetails.video.big_img_url);
            saveVideo();
            mIsChange = true;
            checkBtnStatus();
        } else if (2022 == method) {
            ArrayList deletePhotoId_list = bundle.getParcelableArrayList("data");
            ArrayList deletePhotoId_list_temp = bundle.getParcelableArrayList("dataTemp");
            // The video is cleared when either deletion list is non-empty.
            if ((deletePhotoId_list != null && deletePhotoId_list.size() > 0) || (deletePhotoId_list_temp != null && deletePhotoId_list_temp.size() > 0)) {
                // 删除视频记录
                mCurrentSkillDetails.video = null;
                saveVideo();
                mIsChange = true;
                checkBtnStatus();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling the field lets the next submit on a new view create a fresh dialog.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // Adds one to the shared counter for each page that saw any change.
        if (mIsChange) {
            AppConfig.skillCount.put(AppConfig.skillCount.get() + 1);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialogTwo != null) {
            dialogTwo.dismiss();
        }
        MessageNotifyCenter.getInstance().unregister(this);
        // Drops queued progress messages so that none reach a page being destroyed.
        myHandler.removeCallbacksAndMessages(null);
        // For sid "99" the draft is stored when any of video, photos or name is present. If the
        // name is empty, the name the page opened with is put back, unless that name was "其他". The
        // draft is deleted only when all three are empty and a draft exists. The two conditions
        // exclude each other, so at most one of them runs. Nothing runs after a successful submit.
        if ((2 == mSkillType || 3 == mSkillType) && !mIsSubmitted && mCurrentSkillDetails.sid.equals("99")) {
            if (mCurrentSkillDetails.video != null || (mCurrentSkillDetails.photo_list != null && mCurrentSkillDetails.photo_list.size() > 0) || !TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                if (!TextUtils.isEmpty(mTempSkillName) && !TextUtils.equals(mTempSkillName, "其他") && TextUtils.isEmpty(mCurrentSkillDetails.name)) {
                    mCurrentSkillDetails.name = mTempSkillName;
                }
                SkillManager.get().insert(mCurrentSkillDetails);
            }
            if (mCurrentSkillDetails.video == null && (mCurrentSkillDetails.photo_list == null || mCurrentSkillDetails.photo_list.size() == 0) && TextUtils.isEmpty(mCurrentSkillDetails.name) && SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                SkillManager.get().deleteById(mCurrentSkillDetails);
            }

        }
        // For fixed names, only the media matter. A type 2 or 3 draft with no video and no photos
        // is deleted if one is stored, and the name is ignored because it cannot be edited.
        if (!mCurrentSkillDetails.sid.equals("99")) {
            if ((2 == mSkillType || 3 == mSkillType) && (mCurrentSkillDetails.video == null && (mCurrentSkillDetails.photo_list == null || mCurrentSkillDetails.photo_list.size() == 0)) && SkillManager.get().get(mCurrentSkillDetails.sid) != null) {
                SkillManager.get().deleteById(mCurrentSkillDetails);
            }
        }
        // Runs last, after the draft state has been written.
        super.onDestroy();
    }

    /**
     * Serializes photo_list into its string, then inserts the whole record, which also carries the
     * current video_str and desc_str.
     */
    private void savePhoto() {
        if (mSkillType == 2 || mSkillType == 3) {
            mCurrentSkillDetails.photo_list_str = new Gson().toJson(mCurrentSkillDetails.photo_list);
            SkillManager.get().insert(mCurrentSkillDetails);
        }
    }

    /**
     * Serializes the video into video_str before inserting; a null video is written as the text
     * "null".
     */
    private void saveVideo() {
        if (mSkillType == 2 || mSkillType == 3) {
            mCurrentSkillDetails.video_str = new Gson().toJson(mCurrentSkillDetails.video);
            SkillManager.get().insert(mCurrentSkillDetails);
        }
    }

    @Override
    public void upSuccess() {
        // Marks the submit as done, which stops onDestroy from re-storing the sid "99" draft that
        // is deleted below.
        mIsSubmitted = true;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        // Notifies with method 2036 and the updated record. Types 2 and 3 delete their draft and
        // set status 0 first. Type 2 then goes back two pages on confirm and type 3 one page;
        // other types also include their status.
        Bundle bundle = new Bundle();
        bundle.putInt("method", 2036);
        if (mSkillType == 2) {
            SkillManager.get().delete(mCurrentSkillDetails);
            mCurrentSkillDetails.status = 0;
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", true);
        } else if (mSkillType == 3) {
            SkillManager.get().delete(mCurrentSkillDetails);
            mCurrentSkillDetails.status = 0;
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", false);
        } else {
            bundle.putInt("status", mCurrentSkillDetails.status);
            showMsgDialog("我们将在1个工作日内审核完毕并给你答复", false);
        }
        bundle.putParcelable("data", mCurrentSkillDetails);
        MessageNotifyCenter.getInstance().doNotify(bundle);
    }

    @Override
    public void upError(String s) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        showBannerTips(s);
    }

    @Override
    public void onProgress(int currentProgress, long totalProgress, long total) {
        Message message = myHandler.obtainMessage();
        message.what = MSG_ID_UPDATE_PROGRESS;
        message.arg1 = currentProgress;
        myHandler.sendMessage(message);
    }

    /**
     * 获取删除图片 list(temp) 下标
     */
    private int getPhotoIndex(List<UpImgInfo> photoList, String videoUrl) {
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).big_img_url.contains(videoUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a single OK button that cannot be cancelled. Confirming goes back one page, or two
     * when is2pop is true.
     */
    private void showMsgDialog(String msg, boolean is2pop) {
        dialog = new ConfirmDialog(getContext());
        dialog.setMessage(msg);
        dialog.onlyShowOK();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setRightTitle("确定");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                Navigator.goBack();
                if (is2pop) {
                    Navigator.goBack();
                }
            }
        });
        dialog.show();
    }

    /**
     * The confirm listener leaves the page and the cancel listener only closes the dialog. Both
     * dismiss through the dialogTwo field rather than their parameter.
     */
    private void showTwoMsgDialog(String msg) {
        dialogTwo = new ConfirmDialog(getContext());
        dialogTwo.setMessage(msg);
        dialogTwo.setCanceledOnTouchOutside(false);
        dialogTwo.setLeftTitle("确定");
        dialogTwo.setRightTitle("取消");
        dialogTwo.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialogTwo.dismiss();
                Navigator.goBack();
            }
        });
        dialogTwo.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialogTwo.dismiss();
            }
        });
        dialogTwo.setCancelable(false);
        dialogTwo.show();
    }

    /**
     * With status -1 the button is enabled only after a change; every other status enables it.
     * Returns whether the button ended up enabled, and reads mContext, so the page must be
     * attached.
     */
    private boolean checkBtnStatus() {
        if (mCurrentSkillDetails.status == -1) {
            if (mIsChange) {
                mSubmitBtn.setClickable(true);
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_red));
                return true;
            } else {
                mSubmitBtn.setClickable(false);
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.black_deep));
                mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_light_grey));
                return false;
            }
        } else {
            mSubmitBtn.setClickable(true);
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mSubmitBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_skill_commit_red));
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls the annotated methods below.
        SkillUploadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.CAMERA})
    void cameraPermission() {
        if (!PermissionUtil.againCameraVerify()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);

            // Before Android N a file Uri is passed. From N on, a MediaStore row is inserted for
            // the path and its content Uri is passed instead, because file Uris shared with other
            // apps throw FileUriExposedException there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(cameraIntent, INTENT_REQUEST_CODE_CAMERA);
        }

    }

    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void cameraNeverAskPermission() {
        // Posts RxBus event 14 with "61"; the other never-ask handlers post 65 and 62.
        RxBus.get().post(14, String.valueOf(61));
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void storagePermission() {
        Navigator.goToPhotoAlbum(1013);
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void storageNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(65));
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void cameraAudioPermission() {
        if (!PermissionUtil.againCameraAudioVerify()) {
            return;
        }
        Intent intent = RecordHelper.gotoRecord(mContext);
        Bundle bundle = new Bundle();
        bundle.putParcelable(RecordHelper.EXTRA_UP_CONFIG, mUpConfig);
        bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_FACE, false);
        bundle.putBoolean(RecordHelper.EXTRA_IS_FROM_SKILL, true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void cameraAudioNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(62));
    }

    /**
     * Static with a weak reference, so queued messages do not keep the page alive. A message is
     * ignored once the page is collected or when its what is not the progress id.
     */
    static class MyHandler extends Handler {
        private WeakReference<SkillUploadFragment> weakReference;

        public MyHandler(SkillUploadFragment skillVideoFragment) {
            weakReference = new WeakReference<>(skillVideoFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SkillUploadFragment skillVideoFragment = weakReference.get();
            if (skillVideoFragment != null && msg.what == MSG_ID_UPDATE_PROGRESS) {
                if (skillVideoFragment.mProgressDialog != null) {
                    skillVideoFragment.mProgressDialog.setProgress(msg.arg1);
                }
            }
        }
    }
}
