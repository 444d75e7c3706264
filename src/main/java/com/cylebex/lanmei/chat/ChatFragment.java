/*
 * Runs a one-to-one chat screen on top of a paging list base. Message pages arrive through
 * setData. The first delivery after each view creation sets the title, extend menu, input menu and
 * banners. Every delivery refreshes the gift block and the input mask. Input menu, extend menu,
 * message taps and long presses are routed either to ChatViewModel send, delete and report calls
 * or to Navigator screens. RxBus subscriptions deliver picked photos, picked stores and recharge
 * results; these write mCallBackMoney and showGiftPanel, which the next setData or updateGiftMoney
 * consumes. While a gift animation runs, sending is refused. onCreate and onDestroy announce
 * entering and leaving the chat, and onResume and onPause pair the voice player registrations.
 */
package com.cylebex.lanmei.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norveza.beyond.MLog;
import com.norveza.beyond.adapter.BaseListAdapter;
import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.XPermissions;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePagingListFragment;
import com.norveza.beyond.utils.LoadingUtils;
import com.facebook.fresco.helper.photoview.PhotoX;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.callback.EnterChatCallback;
import com.cylebex.lanmei.callback.LeaveChatCallback;
import com.cylebex.lanmei.chat.adapter.ChatMessageAdapter;
import com.cylebex.lanmei.chat.layout.EaseChatInputMenu;
import com.cylebex.lanmei.chat.layout.GiftWidget;
import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;
import com.cylebex.lanmei.chat.listener.ChatContentOnClickListener;
import com.cylebex.lanmei.chat.listener.ChatInputMenuListener;
import com.cylebex.lanmei.chat.listener.ChatOnItemLongClickListener;
import com.cylebex.lanmei.chat.listener.EaseChatExtendMenuItemClickListener;
import com.cylebex.lanmei.chat.listener.InputMaskOnClickListener;
import com.cylebex.lanmei.chat.model.ChatAgainOrder;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.model.ChatMessageInfoSubStore;
import com.cylebex.lanmei.chat.model.ChatMessageListRequest;
import com.cylebex.lanmei.chat.model.DistanceInfo;
import com.cylebex.lanmei.chat.model.ShopOpenEntity;
import com.cylebex.lanmei.chat.model.ShopShareInfoEntity;
import com.cylebex.lanmei.chat.view.ChatView;
import com.cylebex.lanmei.chat.viewmodel.ChatViewModel;
import com.cylebex.lanmei.chat.voice.play.VoicePlayManager;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.customer.model.PriceChanged;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.VideoChatFirstPayInSpaceDialog;
import com.cylebex.lanmei.dialog.WhiteListDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.model.CallbackData;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.utils.ClipboardUtils;
import com.cylebex.lanmei.utils.DeviceUtils;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.KeyboardStatusDetector;
import com.cylebex.lanmei.utils.PermissionUtil;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.Utils;
import com.cylebex.lanmei.videochat.gift.LiveGiftActionManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftDataManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftLayoutManager;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own ChatView, its own message click and long-click listener, its own extend
 * menu listener and its own keyboard visibility listener, so the adapter, view model and menus all
 * call back into this one instance.
 */
public class ChatFragment extends BasePagingListFragment<ChatMessageListRequest, ChatView, ChatViewModel> implements ChatView,
        ChatContentOnClickListener, EaseChatExtendMenuItemClickListener, ChatOnItemLongClickListener, KeyboardStatusDetector.KeyboardVisibilityListener {


    /**
     * 请求照相
     */
    private static final int INTENT_REQUEST_CODE_CAMERA = 101;

    public static final String TAG = "ChatFragment";

    /**
     * Kept only so onDestroyView can dismiss a still-open price dialog.
     */
    private ConfirmDialog mPriceChangedDialog;

    private ConfirmDialog mCSDialog;

    /**
     * Held so onDestroyView can dismiss the more-actions list if it is still showing.
     */
    private WhiteListDialogFragment mMoreDialog;

    /**
     * 聊天的UID
     */
    private long mChatUID;
    /**
     * Passed to both the list request and the view model, so both load against the same session
     * id.
     */
    private String mSId;

    /**
     * 聊天对象的昵称
     */
    private String mNickName;

    /**
     * Read only by the offline path in loadData, together with the nickname and coach flag.
     */
    private String mAvatar;

    /**
     * 拍照得到的图片地址
     */
    private String mUploadPhotoPath;

    /**
     * 输入框对象
     */
    private EaseChatInputMenu mChatInputMenu;

    /**
     * Found in onViewCreated. Shown only when the server sets is_show_chat_tips to 1 and the view
     * model still has a reminder for this uid.
     */
    private RelativeLayout rl_reminder_panel;
    private TextView tv_reminder;
    private ImageView iv_reminder_close;
    /**
     * Order distance banner. Visible while an uncompleted order exists; onSyncDistance fills it in
     * and hides it again.
     */
    private RelativeLayout rlFloatBannerTips;
    private TextView mTvDesc;
    private TextView mTvTime;
    private ImageView mIvCallPhone;
    private ImageView ivMore;

    /**
     * Starts as an empty block so showGift has a value before the first setData. After that, each
     * setData replaces it with data.getVideoGiftInfo(), which may be null.
     */
    private ChatGiftBlock chatGiftBlock = new ChatGiftBlock();
    /**
     * Raised by the recharge callback or by updateGiftMoney. The next setData reopens the gift
     * panel and lowers it again.
     */
    private boolean showGiftPanel = false;
    /**
     * Both managers are created in onViewCreated, cleared in onDestroyView and nulled in
     * onDestroy. Every use checks them for null first.
     */
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    private LiveGiftActionManager mLiveGiftActionManager;

    private ConfirmDialog mDeletedHintDialog;
    private WhiteListDialog mDeletedMessageDialog;
    private VideoChatFirstPayInSpaceDialog mPlayDialog;
    /**
     * Int flag from the start bundle, passed on only to the offline loadLocalData call.
     */
    private int isCoach;
    /**
     * Bundle value that defaults to 0. When it is 1, onDestroy sends the 1022 notification
     * carrying this chat's uid.
     */
    private int requestCode;

    // 充值到的礼物币余额
    private String mCallBackMoney;

    /**
     * 初始化一个ChatFragment
     *
     * @param bundle (chat_uid表示聊天的uid, nickname表示聊天对象的昵称)
     */
    public static ChatFragment newInstance(Bundle bundle) {
        // Values are assigned straight to fields rather than kept as fragment arguments.
        // recordState and restoreState are what write them out and read them back.
        ChatFragment f = new ChatFragment();
        // A missing key gives 0 for the uid and the int flag, and null for the strings.
        f.mChatUID = bundle.getLong("chat_uid");
        f.mNickName = bundle.getString("nickname");
        f.mAvatar = bundle.getString("avatar");
        f.mSId = bundle.getString("sid");
        f.isCoach = bundle.getInt("is_coach");
        f.requestCode = bundle.getInt("requestCode", 0);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModel is used right after super.onCreate, so the base class must have created it by
        // then.
        super.onCreate(savedInstanceState);
        viewModel.resetUnread(mChatUID);
        // Marks this uid as the open chat; onDestroy resets it to 0.
        BlueberryApp.get().setCurrentChatUID(mChatUID);
        // Paired with the LeaveChatCallback that onDestroy posts for the same uid.
        RxBus.get().post(new EnterChatCallback(mChatUID));
        // Paired with the "NO" that onDestroy posts on the same code.
        RxBus.get().post(3033, "YES");
    }

    @Override
    protected ChatMessageListRequest getList() {
        return new ChatMessageListRequest(mChatUID, mSId);
    }

    @Override
    protected ChatViewModel createViewModel() {
        MLog.i(TAG, "mChatUID = " + mChatUID);
        return new ChatViewModel(mChatUID, mSId);
    }

    @Override
    protected BaseListAdapter createAdapter(ChatMessageListRequest list) {
        // This fragment fills both listener arguments, because it implements both the
        // content-click and long-click interfaces.
        return new ChatMessageAdapter(list, this, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void recordState(Bundle data) {
        super.recordState(data);
        // These fields are written here and read back in restoreState.
        data.putString("mUploadPhotoPath", mUploadPhotoPath);
        data.putString("mNickName", mNickName);
        data.putLong("mChatUID", mChatUID);
        data.putInt("requestCode", requestCode);
        data.putString("mSId", mSId);
        data.putString("mAvatar", mAvatar);
        data.putInt("isCoach", isCoach);
    }

    @Override
    protected void restoreState(Bundle data) {
        super.restoreState(data);
        // data is null on a fresh start. In that case the fields keep the values set in
        // newInstance.
        if (data != null) {
            if (data.containsKey("mUploadPhotoPath")) {
                mUploadPhotoPath = data.getString("mUploadPhotoPath");
            }
            if (data.containsKey("mNickName")) {
                mNickName = data.getString("mNickName");
            }
            if (data.containsKey("mChatUID")) {
                mChatUID = data.getLong("mChatUID");
            }
            if (data.containsKey("requestCode")) {
                requestCode = data.getInt("requestCode");
            }
            if (data.containsKey("mSId")) {
                mSId = data.getString("mSId");
            }
            if (data.containsKey("mAvatar")) {
                mAvatar = data.getString("mAvatar");
            }
            if (data.containsKey("isCoach")) {
                isCoach = data.getInt("isCoach");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views come from the fragment layout. They must exist before setData, which reads
        // them once init is consumed.
        mChatInputMenu = findViewById(R.id.input_menu);
        rl_reminder_panel = findViewById(R.id.rl_reminder_panel);
        tv_reminder = findViewById(R.id.tv_reminder);
        iv_reminder_close = findViewById(R.id.iv_reminder_close);
        rlFloatBannerTips = findViewById(R.id.rl_float_banner_tips);
        mIvCallPhone = findViewById(R.id.iv_call_phone);
        ivMore = findViewById(R.id.iv_more);
        mTvTime = findViewById(R.id.tv_time);
        mTvDesc = findViewById(R.id.tv_desc);

        // The call button does nothing on devices without a SIM card, because no dialog opens.
        mIvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceUtils.isSimCard(mContext)) {
                    showCallPhoneConfirmDialog();
                }
            }
        });

        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        // Closing the reminder hides it and reports the dismissal for this uid through
        // updateReminder, which hasReminder reads in later setData calls.
        iv_reminder_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_reminder_panel.setVisibility(View.GONE);
                viewModel.updateReminder(mChatUID);
            }
        });

        // Recreated on each view creation. The layout manager binds to the new root view, so an
        // older view is never animated.
        mLiveGiftActionManager = new LiveGiftActionManager();
        mLiveGiftLayoutManager = new LiveGiftLayoutManager(view, mLiveGiftActionManager);
    }

    /**
     * Run once from the first setData, after registerExtendMenuItem, so init() sees the extend
     * items registered for this chat.
     */
    private void initInputMenu() {
        mChatInputMenu.init();
        mChatInputMenu.setChatInputMenuListener(new ChatInputMenuListener() {

            @Override
            public void onSendMessage(String content) {
                // While a gift animation runs, sending text is refused with a toast, the same as
                // for voice, keyboard and mask taps.
                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物...");
                    return;
                }
                MLog.i("content = " + content);
                // Only the trimmed copy is tested for emptiness; the untrimmed text is what gets
                // sent. For example, "  hi " is sent as is, and "   " shows the empty-input
                // banner.
                String trimmed = content != null ? content.trim() : content;
                if (trimmed.length() == 0) {
                    showBannerTips("请输入内容");
                    return;
                }
                viewModel.sendTextMessage(content);
            }

            @Override
            public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                MLog.i("onVoiceRecordComplete voiceFilePath = " + voiceFilePath);
                MLog.i("onVoiceRecordComplete voiceTimeLength = " + voiceTimeLength);
                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物...");
                    return;
                }
                viewModel.sendVoiceMessage(voiceFilePath, voiceTimeLength);
            }

            @Override
            public void onEditTextClicked() {
                MLog.i("-->onEditTextClicked");
                scrollToBottom();
            }

            @Override
            public void onKeyboardClicked(EditText editText) {
                MLog.i("-->onKeyboardClicked");
                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物...");
                    return;
                }
                // The keyboard opens only when no gift animation is running.
                showSoftKeyboard(editText);
            }

            @Override
            public void onExtendClicked(boolean isShow) {
                scrollToBottom();
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }
        });
        mChatInputMenu.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
            @Override
            public void onSend(VideoGiftInfo videoGiftInfo) {
                // Tapping send with no gift chosen only shows a banner tip.
                if (videoGiftInfo == null) {
                    showBannerTips("请选择一个礼物");
                } else {
                    // The chosen gift is remembered so that updateGiftMoney can animate it once
                    // the new balance comes back.
                    mVideoGiftInfo = videoGiftInfo;
                    viewModel.sendGift(videoGiftInfo);
                }
            }
        });

        mChatInputMenu.setInputMaskOnClick(new InputMaskOnClickListener() {
            @Override
            public void onClickPrimaryMenuMask() {
                MLog.i("-->onClickPrimaryMenuMask");
                // A tap on the mask over the primary menu opens the extend area and then the gift
                // panel, so the user can gift instead of typing.
                if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                    ToastUtils.showToast("正在赠送礼物...");
                    return;
                }
                mChatInputMenu.showMore();
                mChatInputMenu.showGift(chatGiftBlock);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A touch on the mask closes the keyboard and collapses the input menu. It returns false,
        // so the touch still reaches the views below.
        findViewById(R.id.fl_mask).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard();
                mChatInputMenu.onBackPressed();
                return false;
            }
        });
    }

    @Override
    public void loadData() {
        // With a network connection the paged load runs. Without one, a banner is shown and cached
        // messages are loaded using the nickname, avatar and coach flag kept on this fragment.
        if (Utils.isNetworkAvailable()) {
            loadData(false);
        } else {
            showBannerTips("网络连接失败，请检查网络");
            viewModel.loadLocalData(mChatUID, mNickName, mAvatar, isCoach);
        }
    }

    /**
     * True until the first setData after view creation handles one-time setup. onDestroyView
     * resets it so a recreated view repeats that setup.
     */
    private boolean init = true;

    @Override
    public void setData(ChatMessageListRequest data) {
        super.setData(data);

        // With no host the whole update is skipped, including the gift block refresh below.
        if (mPageFragmentHost == null) {
            return;
        }

        if (init) {
            init = false;
            // The server nickname replaces the bundle one. If it is empty, the title falls back to
            // the generic label; if userInfo is null, the title is left unchanged.
            UserInfo userInfo = viewModel.getChatUserInfo();
            if (userInfo != null) {
                mNickName = userInfo.nickname;
                if (!TextUtils.isEmpty(mNickName)) {
                    mPageFragmentHost.setActionBarTitle(mNickName);
                } else {
                    mPageFragmentHost.setActionBarTitle("聊天");
                }
            }

            boolean isShowGift = data.getIsShowGift();
            MainInfo mainConfig = ((DatingPageHost) mPageFragmentHost).getMainConfig();
            // True only when the whole main config chain is present and has_commend_coach is 1;
            // any missing link leaves it false.
            boolean hasVipCoach = false;
            if (mainConfig != null && mainConfig.myinfo != null && mainConfig.myinfo.vip_assistant_info != null) {
                if (mainConfig.myinfo.vip_assistant_info.has_commend_coach == 1) {
                    hasVipCoach = true;
                }
            }
            // The extend items must be registered before initInputMenu calls
            // mChatInputMenu.init().
            viewModel.registerExtendMenuItem(mChatInputMenu, isShowGift, hasVipCoach, this);
            initInputMenu();

            // An uncompleted order shows the banner and starts the distance polling that
            // onSyncDistance keeps alive.
            if (viewModel.hasUnCompleteOrder()) {
                rlFloatBannerTips.setVisibility(View.VISIBLE);
                viewModel.orderSyncDistance();
            } else {
                rlFloatBannerTips.setVisibility(View.GONE);
            }

            if (data.is_show_chat_tips == 1) {
                if (viewModel.hasReminder(mChatUID)) {
                    rl_reminder_panel.setVisibility(View.VISIBLE);

                    // The server's chat_tips text replaces the default string resource when it is
                    // non-empty. Both get the same two-character prefix and two spaces.
                    String reminder = "警告  " + getString(R.string.chat_reminder);
                    if (!TextUtils.isEmpty(data.chat_tips)) {
                        reminder = "警告  " + data.chat_tips;
                    }

                    SpannableStringBuilder ssb = new SpannableStringBuilder(reminder);
                    // The ImageSpan covers indices 0 to 2, exactly the two-character prefix, so
                    // the warning icon is drawn in place of that word. The spaces keep a gap
                    // before the message.
                    ssb.setSpan(new ImageSpan(mContext, R.drawable.xiaoxi_jinggao,
                                    DynamicDrawableSpan.ALIGN_BASELINE), 0, 2,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_reminder.setText(ssb);
                } else {
                    rl_reminder_panel.setVisibility(View.GONE);
                }
            } else {
                rl_reminder_panel.setVisibility(View.GONE);
            }
        }

        // Recharge path. A callback set showGiftPanel and a balance, so the fresh gift block gets
        // that balance written in, and the panel reopens. Both flags are then cleared so later
        // pages do not reopen it. For example, a balance of "120" becomes account_money "120" on
        // the new block.
        if (showGiftPanel && !TextUtils.isEmpty(mCallBackMoney)) {
            data.getVideoGiftInfo().account_money = mCallBackMoney;
            chatGiftBlock = data.getVideoGiftInfo();

            mChatInputMenu.showMore();
            mChatInputMenu.showGift(chatGiftBlock);

            mCallBackMoney = "";
            showGiftPanel = false;
        } else {
            chatGiftBlock = data.getVideoGiftInfo();
        }

        // The download manager gets the gift list only when it is non-empty, so an empty page
        // keeps the list already registered.
        if (chatGiftBlock != null && chatGiftBlock.gift_list != null && chatGiftBlock.gift_list.size() > 0) {
            LiveGiftDataManager.get().setGiftList(chatGiftBlock.gift_list, false);
        }

        // When the view model's hide_msg_layer is 1, the mask is hidden, dropped from the list and
        // the list reloads. Otherwise the mask text is shown over the primary menu.
        if (data.mMsgMaskLayer != null) {
            if (viewModel.hide_msg_layer == 1) {
                MLog.e("==============hide_msg_layer==================");
                mChatInputMenu.showPrimaryMenuMask(false);
                mList.mMsgMaskLayer = null;
                mList.loadItems();
            } else {
                mChatInputMenu.setPrimaryMenuMask(data.mMsgMaskLayer.text);
                mChatInputMenu.showPrimaryMenuMask(true);
            }
        } else {
            mChatInputMenu.showPrimaryMenuMask(false);
        }

    }

    /**
     * 显示拨打电话的确定框
     */
    public void showCallPhoneConfirmDialog() {
        // The left button places the call. The confirm handler sends the uncompleted order number
        // and the chat user's uid, and does nothing while user info is not loaded.
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(getContext().getResources().getString(R.string._order_detail_call_phone_str));
        dialog.setLeftTitle(getContext().getString(R.string.call));
        dialog.setRightTitle(getContext().getResources().getString(R.string.cancel));
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                UserInfo info = viewModel.getChatUserInfo();
                if (info != null) {
                    viewModel.callPhoneRequest(viewModel.getUnCompleteOrderNo(), String.valueOf(info.uid));
                }
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onViewScrollToBottom() {
        scrollToBottom();
    }

    @Override
    public void onSyncDistance(DistanceInfo info) {
        // A non-empty distance_info shows the banner and schedules another sync after
        // COUNTDOWN_INTERVAL (60,000 ms), so polling repeats once a minute. An empty value hides
        // the banner, and since nothing is scheduled, polling stops.
        if (!TextUtils.isEmpty(info.distance_info)) {
            if (!TextUtils.isEmpty(info.distance_time)) {
                mTvTime.setText(info.distance_time);
                mTvTime.setVisibility(View.VISIBLE);
            } else {
                mTvTime.setVisibility(View.GONE);
            }
            mTvDesc.setText(info.distance_info);
            mTvDesc.setVisibility(View.VISIBLE);
            rlFloatBannerTips.setVisibility(View.VISIBLE);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check covers a tick that fires after the view model is gone.
                    if (viewModel != null) {
                        viewModel.orderSyncDistance();
                    }
                }
            }, COUNTDOWN_INTERVAL);
        } else {
            mTvDesc.setVisibility(View.GONE);
            rlFloatBannerTips.setVisibility(View.GONE);
        }
    }

    /**
     * Last gift chosen in the gift panel. Written by onSend and read by updateGiftMoney to pick
     * the animation.
     */
    private VideoGiftInfo mVideoGiftInfo;

    @Override
    public void updateGiftMoney(String money) {
        MLog.e("==============updateGiftMoney====================");
        if (mVideoGiftInfo != null) {
            final LiveGiftDataManager giftDataManager = LiveGiftDataManager.get();
            if (giftDataManager.check(mVideoGiftInfo)) {
                // 已经下载完成
                if (giftDataManager.hasComplete(mVideoGiftInfo)) {
                    sendGift(mVideoGiftInfo.gift_id);
                } else {
                    LoadingUtils.show(mContext, "正在加载");
                    // 去下载该礼物
                    giftDataManager.download(mVideoGiftInfo, new LiveGiftDataManager.OnCompleteListener() {
                        @Override
                        public void onError() {
                            // 下载不成功
                            LoadingUtils.cancel();
                            ToastUtils.showToast("该动画暂时无法播放");
                        }

                        @Override
                        public void onComplete() {
                            // 下载成功
                            LoadingUtils.cancel();
                            // 直接播放
                            sendGift(mVideoGiftInfo.gift_id);
                        }
                    });
                }
            } else {
                // 直接播放
                sendGift(mVideoGiftInfo.gift_id);
            }
        }

        mCallBackMoney = money;
        mList.getVideoGiftInfo().account_money = mCallBackMoney;
        mChatInputMenu.updateGiftMoney(money);

        // Under an input mask, the list reloads and showGiftPanel makes the next setData reopen
        // the gift panel with the new balance.
        if (mList.mMsgMaskLayer != null) {
            showGiftPanel = true;
            mList.loadItems();
        }
    }

    @Override
    public void OnClickChatContent(View v, ChatMessageInfo chatMessageInfo, int position) {
        MLog.i("chatMessageInfo.type : " + chatMessageInfo.type);
        // Type 5 is a share card whose open.funcName must be "open". Its pageName then selects the
        // store detail, coach selection or entrust order screen, and an unknown pageName does
        // nothing. Type 1 opens the photo browser. Other types are ignored.
        if (chatMessageInfo.type == 5) {
            ChatMessageInfoSubStore shareInfo = chatMessageInfo.share_info;
            if (shareInfo != null) {
                ShopOpenEntity open = shareInfo.open;
                if (!TextUtils.equals("open", open.funcName)) {
                    return;
                }

                if (TextUtils.equals("shop_detail", open.funcData.pageName)) {
                    ShopShareInfoEntity pageData = open.funcData.data;
                    if (pageData != null && !TextUtils.isEmpty(pageData.shop_id)) {
                        Navigator.goToStoreDetail(pageData.shop_id, 1);
                    }

                } else if (TextUtils.equals("select_coach", open.funcData.pageName)) {
                    ShopShareInfoEntity pageData = open.funcData.data;
                    if (pageData != null) {
                        Navigator.goToSelectedServiceList(pageData);
                    }

                } else if (TextUtils.equals("entrust_order", open.funcData.pageName)) {
                    ShopShareInfoEntity pageData = open.funcData.data;
                    if (pageData != null && !TextUtils.isEmpty(String.valueOf(pageData.entrust_order_id))) {
                        Navigator.goToOrderVerify(String.valueOf(pageData.entrust_order_id));
                    }

                }
            }
        } else if (chatMessageInfo.type == 1) {     // 图片
            // The browser gets every photo in the chat, positioned at the tapped one by the view
            // model.
            PhotoX.with(getActivity(), PhotoBrowseActivity.class)
                    .setPhotoList(viewModel.getPhotos())
                    .setCurrentPosition(viewModel.getPhotoPosition(chatMessageInfo)).start();
        }
    }

    @Subscribe(code = 1012, threadMode = ThreadMode.MAIN)
    public void onPhotoResult(final ArrayList<LocalMedia> photos) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 照片选择结果回调
                if (photos != null) {
                    int size = photos.size();
                    if (size == 1) {
                        LocalMedia media = photos.get(0);
                        viewModel.sendImageMessage(media.path, false);
                    } else if (size > 1) {
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            list.add(photos.get(i).path);
                        }
                        viewModel.sendImageMessage(list);
                    }
                } else {
                    MLog.i("back event");
                }
            }
        }, 100);
    }

    @Override
    public void extendMenuOnItemClick(View itemView, int itemId) {
        // Items are refused without a network connection or while a gift animation runs. Focus
        // leaves the edit text before the chosen item acts.
        if (!Utils.isNetworkAvailable()) {
            showBannerTips("网络连接失败，请检查网络");
            return;
        }

        if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
            ToastUtils.showToast("正在赠送礼物...");
            return;
        }

        clearEditTextFocus();

        switch (itemId) {
            case 2:    // 照片
                // Keys 61 and 65 are the string keys permissionCheck maps to the
                // camera-plus-storage and storage-only paths. Item ids not listed in the switch
                // are ignored.
                permissionCheck(String.valueOf(61));
                break;
            case 1: // 相册
                permissionCheck(String.valueOf(65));
                break;
            case 3:     // 位置
                Navigator.goToSendStore();
                break;
            case 7:     // 礼物
                mChatInputMenu.showGift(chatGiftBlock);
                break;
            case 5: // 客服
                Navigator.goToServicerPool(mChatUID);
                break;
            case 8: // 视频聊天
                checkCallVideoPermissions();
                break;
        }
    }

    /**
     * Launches the system camera. The output path is saved in mUploadPhotoPath before the launch,
     * so onActivityResult, and recordState across recreation, can find the file.
     */
    public void takePicture() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mUploadPhotoPath = FileUtils.getUploadPhotoPath(activity);

            // Below API 24 a file Uri is passed directly. From API 24 on, a media store row is
            // inserted with the file path as DATA, and its content Uri is passed as the output.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mUploadPhotoPath)));
            } else {
                // Android 7.0 及以上通过媒体库插入记录获得 uri
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mUploadPhotoPath);
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(intent, INTENT_REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final int RESULT_OK = -1;
        if (requestCode == INTENT_REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (mUploadPhotoPath == null) {
                MLog.i("用户取消了拍摄或者拍照失败");
            } else {
                // After a 100 ms delay the image is sent with the true flag, but only if the file
                // really exists.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ((new File(mUploadPhotoPath)).exists()) {
                            MLog.i("照片拍摄成功");
                            MLog.i("mUploadPhotoPath = " + mUploadPhotoPath);
                            viewModel.sendImageMessage(mUploadPhotoPath, true);
                        }
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mChatInputMenu != null) {
                    if (mChatInputMenu.hasEmojicon() || mChatInputMenu.hasExtendMenuContainer()) {
                        hideSoftKeyboard();
                    }
                }
            }
        }, 20);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Notify the page is play.
        Bundle data = new Bundle();
        // Broadcasts method 1021 with playing set to true through the notify center.
        data.putInt("method", 1021);
        data.putBoolean("playing", true);
        MessageNotifyCenter.getInstance().doNotify(data);

        // Undoes the sensor and headset registrations made in onResume.
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        // The voice player is released after both listeners are removed.
        VoicePlayManager.get().release();
    }

    @Override
    public boolean onBackPressed() {
        // The value is the inverse of what the input menu returns. With no menu, it is false.
        return mChatInputMenu != null ? !mChatInputMenu.onBackPressed() : false;
    }

    @Subscribe(code = 2007, threadMode = ThreadMode.MAIN)
    public void callBackSendStore(StoreInfo storeInfo) {
        MLog.i(TAG, "callBackSendStore", storeInfo.shopName);
        if (viewModel != null) {
            viewModel.sendStoreMessage(storeInfo.shopId, storeInfo.shopName, storeInfo.address, storeInfo.photoUrl);
        }
    }

    @Subscribe(code = 2008, threadMode = ThreadMode.MAIN)
    public void callBackSendMap(StoreInfo storeInfo) {
        MLog.i(TAG, "callBackSendMap", storeInfo.shopName);
        if (viewModel != null) {
            viewModel.sendLocationMessage(storeInfo.latitude, storeInfo.longitude, storeInfo.address, storeInfo.shopName);
        }
    }

    @Subscribe(code = 1082, threadMode = ThreadMode.MAIN)
    public void onDiamondRecharge(Bundle data) {
        int diamond = data.getInt("diamond");
        MLog.i("onDiamondRecharge diamond = " + diamond);
        mCallBackMoney = String.valueOf(diamond);
        mList.getVideoGiftInfo().account_money = mCallBackMoney;
    }

    @Subscribe(code = 3018, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        MLog.i("onUserBuyDiamonds diamond = " + diamond);
        mCallBackMoney = diamond;
        mList.getVideoGiftInfo().account_money = diamond;
    }

    @Subscribe(code = 2040, threadMode = ThreadMode.MAIN)
    public void callBackChongMoneySuccess(String money) {
        showGiftPanel = true;
        mCallBackMoney = money;
        mList.getVideoGiftInfo().account_money = money;
    }

    @Override
    public void onDestroy() {
        // The managers are released and nulled here. onDestroyView only clears them, so they
        // survive a view recreation.
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }

        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        // Undoes the onCreate announcements: the current chat uid is reset to 0 and leaving is
        // posted for this uid.
        BlueberryApp.get().setCurrentChatUID(0L);
        RxBus.get().post(new LeaveChatCallback(mChatUID));

        if (requestCode == 1) {
            Bundle data = new Bundle();
            data.putInt("method", 1022);
            data.putLong("coach_uid", mChatUID);
            MessageNotifyCenter.getInstance().doNotify(data);
        }

        RxBus.get().post(3033, "NO");
        // super.onDestroy runs last, after all teardown that still reads this fragment's fields.
        super.onDestroy();
    }

    public void showReportBlackMenu() {
        Bundle bundle = new Bundle();
        String[] values;
        // The first label depends on the block state when the menu opens. On click, isBlack is
        // read again, so the action follows the current state.
        if (viewModel.isBlack() == 0) {
            values = new String[]{"拉黑", "举报"};
        } else {
            values = new String[]{"取消拉黑", "举报"};
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, values);
        WhiteListDialogFragment fragment = WhiteListDialogFragment.createInstance(bundle);
        fragment.show(getChildFragmentManager(), "tag");
        fragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (position == 0) {
                    if (viewModel.isBlack() == 0) {
                        viewModel.addBlack();
                    } else {
                        viewModel.cancelBlack();
                    }
                } else if (position == 1) {
                    viewModel.reportUrl();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost == null) {
            return;
        }

        mPageFragmentHost.toggleActionBar(true);
        if (!TextUtils.isEmpty(mNickName)) {
            mPageFragmentHost.setActionBarTitle(mNickName);
        } else {
            mPageFragmentHost.setActionBarTitle("聊天");
        }
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel == null) {
                    return;
                }

                UserInfo userInfo = viewModel.getChatUserInfo();
                if (userInfo != null) {
                    // Tapping the title does nothing for a VIP assistant. Otherwise isService
                    // picks the service space or the customer space.
                    if (userInfo.is_vip_assistant == 1) {
                        return;
                    }
                }

                if (viewModel.isService()) {
                    Navigator.goToServiceSpaceFragment(String.valueOf(mChatUID), "chat");
                } else {
                    Navigator.goToCusSpaceFragment(String.valueOf(mChatUID), false, null);
                }
            }
        });
    }

    @Override
    public void onItemLongClick(View view, final ChatMessageInfo chatMessageInfo, int position) {
        // Long presses on type 8 messages are ignored.
        if (chatMessageInfo.type == 8) {
            return;
        }
        showDeletedMessageDialog(chatMessageInfo);
    }

    public void showDeletedMessageDialog(final ChatMessageInfo chatMessageInfo) {
        Bundle bundle = new Bundle();
        String[] deletedValues = mContext.getResources().getStringArray(R.array.deleted_chat_message);
        String[] values = deletedValues;
        // Type 0 messages use the copy-plus-delete array, where position 0 copies and position 1
        // deletes. Other types use the delete array, where position 0 deletes.
        if (chatMessageInfo.type == 0) {
            values = mContext.getResources().getStringArray(R.array.copy_deleted_chat_message);
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, values);
        // Stored so onDestroyView can dismiss it.
        mDeletedMessageDialog = WhiteListDialog.createInstance(bundle);
        mDeletedMessageDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (chatMessageInfo.type == 0) {
                    if (position == 0) {
                        ClipboardUtils.copy(mContext, chatMessageInfo.getContent());
                    } else if (position == 1) {
                        showDeletedHintDialog(chatMessageInfo);
                    }

                } else {
                    if (position == 0) {
                        showDeletedHintDialog(chatMessageInfo);

                    }
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mDeletedMessageDialog.show(getChildFragmentManager(), "deletedMessageDialog");
    }

    private void showDeletedHintDialog(final ChatMessageInfo chatMessageInfo) {
        // The dialog cannot be cancelled from outside, so the user must pick a button. The left
        // button confirms and calls deletedChatMessage.
        mDeletedHintDialog = new ConfirmDialog(getActivity());
        mDeletedHintDialog.setCancelable(false);
        mDeletedHintDialog.setMessageGravity(Gravity.CENTER);
        mDeletedHintDialog.setMessage("确认删除这条消息？")
                .setLeftTitle("确定")
                .setRightTitle("取消")
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog confirmDialog) {
                        confirmDialog.dismiss();
                        if (viewModel != null) {
                            viewModel.deletedChatMessage(chatMessageInfo);
                        }
                    }
                });
        mDeletedHintDialog.show();
    }

    private void showMoreMenu() {
        Bundle bundle = new Bundle();
        String[] values = mContext.getResources().getStringArray(R.array.chat_more);
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, values);
        mMoreDialog = WhiteListDialogFragment.createInstance(bundle);
        mMoreDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                // Position 0 opens the uncompleted order's detail only when an order number
                // exists. Position 1 dials the service phone only when a SIM card is present.
                if (position == 0) {
                    String orderNo = viewModel.getUnCompleteOrderNo();
                    if (!TextUtils.isEmpty(orderNo)) {
                        Bundle arg = new Bundle();
                        arg.putString("order_no", orderNo);
                        Navigator.goToOrderDetail(arg);
                    }
                } else if (position == 1) {
                    if (DeviceUtils.isSimCard(mContext)) {
                        showSystemPhoneDialog();
                    }
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
        mMoreDialog.show(getChildFragmentManager(), "MoreDialog");
    }

    private void showSystemPhoneDialog() {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        String systemPhone = "tel:" + viewModel.getServicePhone();
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(systemPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getActivity() != null) {
            startActivity(intent);
        }
    }

    /**
     * Shows the order action only when the chat user is a coach and my info has no
     * vip_assistant_info. The label comes from chatAgainOrder when it has text. Any exception,
     * such as a host that is not a DatingPageHost, is printed and skipped.
     */
    private void setActionBarRightView() {
        try {
            MainInfo mainInfo = ((DatingPageHost) mPageFragmentHost).getMainConfig();

            final UserInfo info = viewModel.getChatUserInfo();
            if (info != null && info.is_coach == 1) {
                if (mainInfo != null && mainInfo.myinfo != null && mainInfo.myinfo.vip_assistant_info == null) {
                    ChatAgainOrder chatAgainOrder = viewModel.getChatAgainOrder();
                    String actionName = "下单";
                    if (chatAgainOrder != null && !TextUtils.isEmpty(chatAgainOrder.text)) {
                        actionName = chatAgainOrder.text;
                    }

                    mPageFragmentHost.displayActionBarRightIconText(actionName, R.drawable.chat_xiadan, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigator.goToOrderNext(String.valueOf(info.uid), "chat_detail", false);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuBackClick(MenuItem item) {

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results go to the dispatcher, which calls the matching permission method below.
        ChatFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // 检查权限
    @Subscribe(code = 66, threadMode = ThreadMode.MAIN)
    public void permissionCheck(String key) {
        MLog.i(TAG, "permissionCheck");
        if (TextUtils.equals(key, String.valueOf(60))) {
            ChatFragmentPermissionsDispatcher.audioPermissionWithPermissionCheck(this);
        } else if (TextUtils.equals(key, String.valueOf(61))) {
            ChatFragmentPermissionsDispatcher.cameraStoragePermissionWithPermissionCheck(this);
        } else if (TextUtils.equals(key, String.valueOf(64))) {
            ChatFragmentPermissionsDispatcher.locationPermissionWithPermissionCheck(this);
        } else if (TextUtils.equals(key, String.valueOf(65))) {
            ChatFragmentPermissionsDispatcher.storagePermissionWithPermissionCheck(this);
        }
    }

    public void locationPermission() {

    }

    public void locationNeverAskPermission() {
        // Each never-ask handler posts code 14 with the same key string that permissionCheck used
        // for that permission.
        RxBus.get().post(14, String.valueOf(64));
    }

    public void cameraStoragePermission() {
        // takePicture runs only when PermissionUtil.againCameraVerify also passes.
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    public void cameraPermission() {
        if (PermissionUtil.againCameraVerify()) {
            takePicture();
        }
    }

    public void cameraNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(61));
    }

    public void audioPermission() {
        // When the second audio check passes, only diagnostics are logged.
        if (PermissionUtil.againAudioVerify()) {
            MLog.i(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT);
            MLog.i(TAG, "audioPermission");
        }
    }

    public void audioNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(60));
    }

    public void storagePermission() {
        // Opens the album with result code 1012, which onPhotoResult subscribes to.
        Navigator.goToPhotoAlbum(9, 1012);
    }

    public void storageNeverAskPermission() {
        RxBus.get().post(14, String.valueOf(65));
    }

    //*************************************** PermissionCheck **********************************************

    private void clearEditTextFocus() {
        // Moves focus to the edit text's parent layout. The cast expects that parent to be a
        // RelativeLayout.
        if (mChatInputMenu != null && mChatInputMenu.getInputEditTxt() != null) {
            RelativeLayout layout = (RelativeLayout) mChatInputMenu.getInputEditTxt().getParent();
            layout.requestFocus();
        }
    }

    /**
     * Set in addOnGlobalLayoutListener. While it is null, onVisibilityChanged ignores events.
     */
    private KeyboardStatusDetector keyboardStatusDetector;
    private static final long COUNTDOWN_INTERVAL = 60 * 1000;

    private void addOnGlobalLayoutListener() {
        try {
            keyboardStatusDetector = new KeyboardStatusDetector();
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                keyboardStatusDetector.registerActivity(fragmentActivity)
                        .setSoftKeyVisibilityListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeOnGlobalLayoutListener() {
        try {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                keyboardStatusDetector.unregisterActivity(fragmentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // A positive value equal to the navigation bar height is treated as no keyboard and clears
        // the padding. Any other positive value becomes bottom padding. For example, with a 126 px
        // bar, 126 gives 0 and 800 gives 800. Padding is written only when it differs.
        if (keyboardStatusDetector != null) {
            View menu = findViewById(R.id.input_menu);
            if (menu == null) {
                return;
            }

            if (visibility > 0) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    int navigatorHeight = DeviceUtils.getNavigatorHeight(activity);
                    if (navigatorHeight == visibility) {
                        if (menu.getPaddingBottom() != 0) {
                            menu.setPadding(0, 0, 0, 0);
                        }
                    } else {
                        if (menu.getPaddingBottom() != visibility) {
                            menu.setPadding(0, 0, 0, visibility);
                        }
                    }
                }
            } else {
                if (menu.getPaddingBottom() != 0) {
                    menu.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    private void checkCallVideoPermissions() {
        // Video chat needs both camera and audio. If both are already held, it starts right away;
        // otherwise both are requested.
        if (XPermissions.isHasPermission(mContext, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            publicVideoChat();
        } else {
            XPermissions.with((Activity) mContext)
                    .constantRequest()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The chat starts only if every requested permission was granted.
                            if (isAll) {
                                publicVideoChat();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // A permanent denial sends the user to the permission settings; any
                            // other denial shows a toast.
                            if (quick) {
                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                XPermissions.gotoPermissionSettings(mContext);
                            } else {
                                ToastUtils.showToast("获取权限失败");
                            }
                        }
                    });
        }
    }

    private void publicVideoChat() {
        MLog.i("mChatUID = " + mChatUID);
        // Navigation happens only for a positive uid, so a chat opened without chat_uid (0) does
        // not start a call.
        if (mChatUID > 0) {
            Navigator.goToVideoChat(1, String.valueOf(mChatUID), "chat");
        }
    }

    @Override
    public void onCallVideoChat(CallbackInfo info) {
        // Only a "video_chat" callback with full data starts a call, using the coach uid, pre id
        // and order number from the server.
        if (info != null && TextUtils.equals("video_chat", info.funcName)) {
            if (info.funcData != null && info.funcData.data != null) {
                CallbackData data = info.funcData.data;
                Navigator.goToVideoChat(1, data.coach_uid, data.pre_id, data.order_no, "chat_detail");
            }
        }
    }

    @Override
    public void showChongDialog(FirstPayAlert firstPayAlert) {
        // Stored so onDestroyView can dismiss it.
        mPlayDialog = new VideoChatFirstPayInSpaceDialog(mContext, firstPayAlert);
        mPlayDialog.show();
    }

    @Override
    public void showPriceChangedDialog(PriceChanged priceChanged) {
        // An empty message shows nothing. Otherwise one OK button just dismisses the dialog.
        if (!TextUtils.isEmpty(priceChanged.msg)) {
            mPriceChangedDialog = new ConfirmDialog(mContext);
            mPriceChangedDialog.setMessage(priceChanged.msg)
                    .setLeftTitle("我知道了")
                    .onlyShowOK()
                    .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog confirmDialog) {
                            confirmDialog.dismiss();
                        }
                    });
            mPriceChangedDialog.show();
        }
    }

    private void sendGift(int giftId) {
        // The gift is looked up by id in the download manager. Nothing plays for an unknown id or
        // after the managers are torn down. initAnimate must get the animation type before addGift
        // queues the gift.
        VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftId);
        if (videoGiftInfo == null || mLiveGiftActionManager == null || mLiveGiftLayoutManager == null) {
            return;
        }
        mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
        mLiveGiftActionManager.addGift(videoGiftInfo);
    }

    @Override
    public void onDestroyView() {
        // init is reset so the next setData on a new view repeats one-time setup. The managers are
        // cleared but kept, and each stored dialog is dismissed and dropped before super.
        init = true;
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }
        if (mDeletedMessageDialog != null) {
            mDeletedMessageDialog.dismiss();
            mDeletedMessageDialog = null;
        }
        if (mDeletedHintDialog != null) {
            mDeletedHintDialog.dismiss();
            mDeletedHintDialog = null;
        }
        if (mPlayDialog != null) {
            mPlayDialog.dismiss();
            mPlayDialog = null;
        }
        if (mPriceChangedDialog != null) {
            mPriceChangedDialog.dismiss();
            mPriceChangedDialog = null;
        }
        if (mCSDialog != null) {
            mCSDialog.dismiss();
            mCSDialog = null;
        }
        if (mMoreDialog != null) {
            mMoreDialog.dismiss();
            mMoreDialog = null;
        }
        super.onDestroyView();
    }
}
