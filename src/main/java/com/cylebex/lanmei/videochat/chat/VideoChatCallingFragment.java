package com.cylebex.lanmei.videochat.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.norveza.beyond.utils.LoadingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.callback.LuckyWheelGameCallback;
import com.cylebex.lanmei.callback.ReportCallback;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.chat.voice.play.VoicePlayManager;
import com.cylebex.lanmei.common.LifecycleHandler;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.common.model.BeautyInfo;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.VideoChatGiftDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.DialogHelper;
import com.cylebex.lanmei.order.model.UserComment;
import com.cylebex.lanmei.push.model.PushVideoCallGiftInfo;
import com.cylebex.lanmei.push.model.PushVideoCallHangupInfo;
import com.cylebex.lanmei.push.model.PushVideoCallPrice;
import com.cylebex.lanmei.push.model.PushVideoCallTimerInfo;
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.servicer.model.UserInfo;
import com.cylebex.lanmei.servicer.model.WxBuyBtn;
import com.cylebex.lanmei.servicer.servicespace.WxBuyDialog;
import com.cylebex.lanmei.servicer.wish.model.WishButton;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ClipboardUtils;
import com.cylebex.lanmei.utils.CollectManager;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.videochat.agorabridge.RtcEngineCallback;
import com.cylebex.lanmei.videochat.agorabridge.VideoChatRtcManager;
import com.cylebex.lanmei.videochat.agorabridge.VideoPreProcessing;
import com.cylebex.lanmei.videochat.chat.view.VideoChatView;
import com.cylebex.lanmei.videochat.chat.viewmodel.VideoChatViewModel;
import com.cylebex.lanmei.videochat.dialog.CustomerGiftDialog;
import com.cylebex.lanmei.videochat.dialog.GameActionDialog;
import com.cylebex.lanmei.videochat.dialog.GoldHintDialog;
import com.cylebex.lanmei.videochat.dialog.LuckyWheelDialog;
import com.cylebex.lanmei.videochat.dialog.LuckyWheelGameInvitesDialog;
import com.cylebex.lanmei.videochat.dialog.VideoChatUserCardDialog;
import com.cylebex.lanmei.videochat.dialog.listener.CustomGiftDialogListener;
import com.cylebex.lanmei.videochat.dialog.listener.VideoChatDialogListener;
import com.cylebex.lanmei.videochat.dialog.listener.VideoChatServiceDialogListener;
import com.cylebex.lanmei.videochat.gift.LiveGiftActionManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftDataManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftLayoutManager;
import com.cylebex.lanmei.videochat.model.AgoraReceiveEntity;
import com.cylebex.lanmei.videochat.model.CallVideoInfo;
import com.cylebex.lanmei.videochat.model.LuckyGameBlock;
import com.cylebex.lanmei.videochat.model.LuckyWheelInfo;
import com.cylebex.lanmei.videochat.model.ReceiveVideoChatEntity;
import com.cylebex.lanmei.videochat.model.SendGiftEntity;
import com.cylebex.lanmei.videochat.model.SwitchSignalBlock;
import com.cylebex.lanmei.videochat.model.VideoChatLuckyWheelResult;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;
import com.cylebex.lanmei.videochat.util.ConvertYUVTask;
import com.cylebex.lanmei.videochat.util.MyClock;
import com.cylebex.lanmei.videochat.widgets.CountDownView;
import com.cylebex.lanmei.videochat.widgets.CountdownProgressBar;
import com.cylebex.lanmei.videochat.widgets.VideoHintView;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 这个 界面既有拨号过程，也有通话过程，合起起来比较复杂
 */
public class VideoChatCallingFragment extends MvvmPageFragment<Bundle, VideoChatView, VideoChatViewModel> implements VideoChatView, RtcEngineCallback, ResponseListener<ReceiveVideoChatEntity> {
    /**
     * Message code for mDelayedCallEndHandler; delayedEndCall removes any pending MSG before
     * sending a new one, so at most one recharge-blur end is queued at a time.
     */
    private static final int MSG = 10000;
    private static final String TAG = "RtcEngineEventHandler";
    /**
     * Set by newInstance rather than through the fragment arguments, and carried across state
     * saves by recordState and restoreState; loadData reads the call parameters from it and leaves
     * the page when it is null.
     */
    private Bundle mArgumentsBundle;
    /**
     * Call record delivered by onCallVideoSuccess and null before then, which is why many
     * callbacks test it before tracking or reporting; showCalledViews, showCustomGiftDialog and
     * several click handlers dereference it directly, so they rely on the call having been created
     * first.
     */
    private CallVideoInfo mCallVideoInfo;

    /**
     * Created once in onActivityCreated; a non-null value there also tells a later
     * onActivityCreated that first-time setup already ran, so only the gift list is
     * resynchronised.
     */
    private VideoChatRtcManager mVideoChatBridge;
    private ConfirmDialog mAlertDialog;
    private GoldHintDialog mGoldHintDialog;
    private VideoChatGiftDialog mVideoChatGiftDialog;
    private ConfirmDialog mHangupConfirmDialog;
    private CustomerGiftDialog mCustomerGiftDialog;
    private LuckyWheelGameInvitesDialog mLuckyWheelGameInvitesDialog;
    private LuckyWheelGameInvitesDialog mLuckyWheelGamePayDialog;
    private LuckyWheelDialog mLuckyWheelDialog;
    private LiveGiftActionManager mLiveGiftActionManager;
    private LiveGiftLayoutManager mLiveGiftLayoutManager;
    private VideoChatUserCardDialog mVideoChatUserCardDialog;
    private PopupWindow mCameraPopWindow;
    private ConfirmDialog mErrorDialog;
    private ConfirmDialog2 mSwitchSignalDialog;
    private WxBuyDialog mWxBuyDialog;
    private WhiteListDialogFragment mReportDialog;
    private GameActionDialog mGameActionDialog;
    /**
     * Auto-hide timer for the in-call controls; clearScreenClock stops the previous instance
     * before starting a new 10-second countdown so two timers do not hide the controls twice.
     */
    private MyClock mClock;
    private ConvertYUVTask mConvertYUVTask;

    /**
     * RTC uid this client got when joining, set in onRtcJoinChannelSuccess and used whenever a
     * local surface is rebound to the engine after a swap or camera toggle.
     */
    private int rtcMyUid;
    /**
     * RTC uid of the remote user, taken from onRtcUserJoined; changeSurface uses it to rebind
     * remote video into whichever surface is visible after a swap.
     */
    private int rtcOtherUid;


    /**
     * Latest receive and transmit quality from onRtcNetworkQuality; getNetQuality turns the pair
     * into the string attached to refuse, VOIP, heartbeat and end reports.
     */
    private int mRxQuality;
    private int mTxQuality;
    /**
     * Tracks which camera faces the user; toggled by the flip item in the camera popup and passed
     * to ConvertYUVTask with each captured frame.
     */
    private boolean mShowFrontCamera = true;
    /**
     * Whether the timer, camera button and header are shown during the call;
     * clearScreenOrShowButton flips it, the auto-hide clock acts only while it is true, and
     * showBottomTools restores the timer from it.
     */
    private boolean mBottomIsShow = true;
    /**
     * Latch set on the first callEnd so that repeated hang-up signals (offline event, push,
     * heartbeat failure, button) report the end only once.
     */
    private boolean mEndVideoChat;
    /**
     * Cleared by disConnectDelayed when the call ended while another page was current;
     * onActivityCreated then resets it and navigates back instead of rebuilding the call.
     */
    private boolean mVisibleCurrentPage = true;
    /**
     * Set when a timeout or invite failure arrives while another page is current;
     * onActivityCreated clears it and leaves without further setup.
     */
    private boolean mCallTimeout = false;
    /**
     * Set whenever teardown happens while the activity is not visible; onResume checks it 100 ms
     * later, shows a toast and goes back.
     */
    private boolean mBackStatus = false;
    /**
     * Gate for frame capture: sendCapture opens it 8 seconds after acceptance, each capture closes
     * it, and it reopens after the configured frequency.
     */
    private boolean mNeedCapture;
    /**
     * Set when the paid-game dialog sends the user to the recharge page without payment;
     * onWebGoBack uses it to refuse the pending game when that page closes.
     */
    private boolean mGameNoMoney;

    /**
     * Latest lucky-wheel push; the accept response copies its result fields into this object, and
     * the result dialog and gift animation later read them from here.
     */
    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;
    private boolean mDisableLuckyWheel;

    /**
     * Count of data-stream messages received from the peer, incremented even when the payload
     * fails to parse; checkConnection ends the call if it is still 0 after 60 s, isCharging
     * requires it above 0, and callEnd reports it.
     */
    private int mReceiveStreamNum;
    /**
     * Shared by sendStream, which stops once the count exceeds 2, and by senGift, which adds one
     * per gift message, so gifts sent early reduce the remaining stream probes.
     */
    private int mSendStreamNum;
    /**
     * True once the peer sent a type-3 message (it received nothing from us); while set,
     * onRtcUserOffline and pushEndCall end the call with code "5" ahead of their other cases.
     * Reset on acceptance.
     */
    private boolean mCalledReceiveStreamNum;
    /**
     * Set when this side found no incoming stream and sent type 3; onRtcUserOffline then returns
     * early because delayedCallEnd already ends the call.
     */
    private boolean mNotifyMyNetPoor;
    /**
     * True while the local camera is the small window and the remote video fills the screen;
     * changeSurface flips it after each swap and changeCallingShowVideo uses it to pick which
     * surface to replace.
     */
    private boolean mVideoSwitchState = true;
    /**
     * True between a successful requestTurntableGame and the peer's answer or the 31-second
     * timeout; passed to LuckyWheelDialog.getInstance when the wheel is created.
     */
    private boolean hasRequested = false;
    /**
     * -1 means nothing pending; 1 or 2 record a paid or unpaid invite, 3, 4 and 5 a success,
     * refuse or timeout push, each received while another page was current; setTurntableGame
     * replays it on resume and resets it to -1.
     */
    private int mHasReceivedInvite = -1;
    /**
     * Wall-clock time a deferred open_turntable invite arrived; setTurntableGame subtracts it from
     * the resume time to see whether the invite window has already passed.
     */
    private long mCurrentTimeMillis;

    /**
     * Retry budget shared by onInviteFailed and retryCallVideoChat; both decrement it inside their
     * delayed retry task.
     */
    private int mRetryCallCount = 2;
    /**
     * Consecutive heartbeat failures; reset to 0 on success and compared with mHeartCount before
     * each new heartbeat is scheduled.
     */
    private int mHeartErrorCount = 0;
    /**
     * Failure limit and interval in seconds for heartbeats; the 10 and 30 defaults are replaced by
     * heart_count and heart_time in onCallVideoSuccess.
     */
    private int mHeartCount = 10;
    private int mHeartTime = 30;

    /**
     * Set when the channel join succeeds and still 0 before that; cancel, timeout and failure
     * paths compare the elapsed time with 10 s before setting hasCallVideoChatGotoOrder.
     */
    private long callVideoChatStartTime = 0;
    /**
     * Data-stream id from createDataStream on acceptance; sendStream, checkConnection and senGift
     * all send on it, so it is 0 until an acceptance handler has run.
     */
    private int mStreamId;

    // 充值模块
    private int mDemonTotal;
    /**
     * Last recharge_blur_show from pushCallTimer; mDelayedCallEndHandler ends the call only if
     * this is still 1 when the delayed message fires, so a later push that hides the overlay makes
     * a pending end do nothing.
     */
    private int mRechargeBlurShow;
    /**
     * Wallet string from account_money, later replaced by prom_price in pushCallPrice.
     */
    private String mCustomerWallet = "";
    /**
     * Diamond balance shown in the gift and wheel dialogs; updated by onUserBuyDiamonds and by a
     * successful gift's remain_diamond.
     */
    private String mCustomerDiamond = "";

    /**
     * When true the local camera is turned off: the stream is muted, the avatar shown instead, and
     * frame capture skipped. Toggled by the ringing-screen switch and the in-call camera popup.
     */
    private boolean mCallingOpenCamera;
    private String mCoachUid;
    private String mPreId;
    private String mOrderNo;
    private String mFromPage;
    /**
     * Read from the "videoStatus" argument with default 1, set to 2 once the coach's first frame
     * is decoded and to 5 once the end report succeeds; 5 stops the heartbeat loop and the
     * transfer check, and 1 routes volume keys to the music stream.
     */
    private int mVideoChatStatus;
    /**
     * 1 after switching the call to audio-only (video disabled), 0 with video; the camera button
     * refuses to open its popup while it is 1.
     */
    private int mSwitchSignalType;
    private TextView mTvMysteryView;

    /**
     * Handles MSG scheduled by delayedEndCall: it tracks the event and ends the call with code
     * "12" only when mRechargeBlurShow is still 1 at that moment.
     */
    private Handler mDelayedCallEndHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MLog.i(TAG, "-->handleMessage");
            if (mRechargeBlurShow == 1) {
                if (viewModel != null && mCallVideoInfo != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "delayedEndCall()");
                }
                callEnd("12");// 余额不足
            }
        }
    };

    /**
     * Inflated once and reused, so a recreated view keeps its bindings and views; findViewById
     * resolves against it.
     */
    private View mVideoChatRootView;
    private SimpleDraweeView sdvLocalAvatar;
    /**
     * Full-size container holding the camera preview during ringing; released once the call
     * connects.
     */
    private FrameLayout mLocalVideoPreviewContainer;
    /**
     * Small-window container holding mLocalSurfaceView and a hidden mRemoteSmallSurfaceView, so a
     * swap only changes visibility and rebinding.
     */
    private FrameLayout mLocalVideoViewContainer;
    /**
     * Full-screen container holding mRemoteSurfaceView and a hidden mLocalBigSurfaceView, the
     * counterpart of the small window for swaps.
     */
    private FrameLayout mRemoteVideoViewContainer;
    private SimpleDraweeView sdvAvatar; // 大 头像
    private SimpleDraweeView mSdvHeader; // 呼叫中 大头像
    /**
     * Four renderer surfaces, two per container, created lazily in setupLocalVideo and
     * setupRemoteVideo and reused across swaps.
     */
    private SurfaceView mLocalSurfaceView;
    private SurfaceView mRemoteSurfaceView;
    private SurfaceView mLocalBigSurfaceView;
    private SurfaceView mRemoteSmallSurfaceView;
    private View vGoldHintLocation;
    private CountDownView mCountDownView;
    private FrameLayout mFlNoMoneyHint;
    private TextView mTvPayMoney;
    private TextView mTvPayMoneyDesc;
    private RelativeLayout mCallingRingingContainer;
    private FrameLayout mHintContainer;
    private RelativeLayout mRlTimer;
    private Chronometer mCmTimer;
    private CountdownProgressBar mStopProgressBar;
    private ImageView mIvReport;
    private TextView mTvName;
    private TextView mTvCallDesc;
    private ImageView mIvStop;
    private LinearLayout mLlCancel;
    private LinearLayout mLlCameraSwitch;
    private TextView mTvCameraDesc;
    private ImageView mIvGift;
    private ImageView mIvCallingCamera;
    private RelativeLayout mRlHeadContainer;
    private SimpleDraweeView mSdvSmallHeader;
    private RelativeLayout mCallingOnThePhoneContainer;
    private VideoHintView mVhvTips;
    private ImageView mIvCamera;
    private SimpleDraweeView mSdvAvatarCallVoice; // 语音头像
    private TextView mTvNicknameCallVoice; // 语音昵称
    private LinearLayout ll_username; // 用户名

    // 关注
    private LinearLayout ll_follow;
    private ImageView iv_follow;
    private TextView tv_follow;

    /**
     * Keeps args in a field; loadData reads the coach uid, pre id, order number and source page
     * from it.
     */
    public static VideoChatCallingFragment newInstance(Bundle args) {
        VideoChatCallingFragment fragment = new VideoChatCallingFragment();
        fragment.mArgumentsBundle = args;
        return fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected VideoChatViewModel createViewModel() {
        return new VideoChatViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mVideoChatRootView == null) {
            mVideoChatRootView = inflater.inflate(getLayoutRes(), container, false);
            setupViews();
            mLiveGiftActionManager = new LiveGiftActionManager();
            mLiveGiftLayoutManager = new LiveGiftLayoutManager(mVideoChatRootView, mLiveGiftActionManager);
        }
        return mVideoChatRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AppConfig.voiceOnOff.put(0);// 开免提

        // A timeout or invite failure recorded while another page was on top ends here by leaving
        // the page instead of setting up again.
        if (mCallTimeout) {
            mCallTimeout = false;
            Navigator.goBack();
            return;
        }

        MLog.i(TAG, "mVisibleCurrentPage = " + mVisibleCurrentPage);
        // The call already ended while this page was covered; reset the flag and leave with the
        // same RxBus notice goBack always posts.
        if (!mVisibleCurrentPage) {
            mVisibleCurrentPage = true;
            goBack();
            return;
        }

        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }
        RxBus.get().post(1035, "refresh");
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);
        // First run: the bridge must exist before loadData because onCallVideoSuccess uses it for
        // beauty, preview and join; startCapture hooks the frame callback that later feeds
        // ConvertYUVTask.
        if (mVideoChatBridge == null) {
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            mVideoChatBridge.setupVideoProfile();
            mVideoChatBridge.enableVideo();
            loadData(false);
            startCapture();
        } else {
            // Recreated view: reload the gift list when its size differs from the call record, for
            // example 8 gifts in video_gift_info against 6 held by LiveGiftDataManager.
            if (mCallVideoInfo != null && mCallVideoInfo.video_gift_info != null && mCallVideoInfo.video_gift_info.size() > 0) {
                int size = mCallVideoInfo.video_gift_info.size();
                int giftSize = LiveGiftDataManager.get().getGiftSize();
                MLog.e("-->size = " + size + "\t giftSize = " + giftSize);
                if (size != giftSize) {
                    LiveGiftDataManager.get().setGiftList(mCallVideoInfo.video_gift_info, true);
                }
            }
        }
    }

    @Override
    public void setData(Bundle args) {
    }

    @Override
    public void loadData(boolean onlyRefresh) {
        if (mArgumentsBundle != null) {
            mVideoChatStatus = mArgumentsBundle.getInt("videoStatus", 1);
            MLog.i(TAG, "mVideoChatStatus = " + mVideoChatStatus);
            mCoachUid = mArgumentsBundle.getString("coachUid");
            mPreId = mArgumentsBundle.getString("pre_id");
            mOrderNo = mArgumentsBundle.getString("order_no");
            mFromPage = mArgumentsBundle.getString("_sid");

            viewModel.sendVideoChat(mCoachUid, mPreId, mOrderNo);
        } else {
            Navigator.goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MLog.i(TAG, "mBackStatus = " + mBackStatus);
                if (mBackStatus) {
                    mBackStatus = false;
                    ToastUtils.showToast("\u901a\u8bdd\u5df2\u7ed3\u675f");
                    goBack();
                }
            }
        }, 100);

        setTurntableGame();
    }

    @Override
    public void onCallVideoSuccess(CallVideoInfo callVideoInfo) {
        this.mCallVideoInfo = callVideoInfo;
        // Beauty is applied only when the record carries use_beauty; open_beauty 1 enables it with
        // the given lightening, smoothness and redness.
        if (mCallVideoInfo.use_beauty != null) {
            BeautyInfo beautyInfo = mCallVideoInfo.use_beauty;
            boolean open_beauty = beautyInfo.open_beauty == 1;
            mVideoChatBridge.setBeautyEffectOptions(open_beauty, beautyInfo.lightening, beautyInfo.smoothness, beautyInfo.redness);
        }

        this.mHeartCount = mCallVideoInfo.heart_count;
        this.mHeartTime = mCallVideoInfo.heart_time;

        mCustomerWallet = mCallVideoInfo.account_money;
        this.mCustomerDiamond = mCallVideoInfo.diamond;

        if (!TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
        }
        mTvCameraDesc.setText("\u5173\u95ed\u6444\u50cf\u5934");
        mIvCamera.setEnabled(true);
        mCallingOpenCamera = false;
        // The preview surface has to be attached before startPreview so the local camera is
        // visible while the call rings.
        setupLocalPreviewVideo();
        mVideoChatBridge.startPreview();

        // 点击头像 上方的 昵称。。
        mRlHeadContainer.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mCallVideoInfo.sml_face)) {
            Phoenix.with(mSdvHeader).load(mCallVideoInfo.sml_face);
        }
        SpanString.setText(mTvName, new SpanString(mCallVideoInfo.coach_nickname, mContext));
        mTvCallDesc.setText("\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u53d7\u9080\u8bf7...");

        // 呼叫中 的步骤
        mCallingRingingContainer.setVisibility(View.VISIBLE);
        mHintContainer.setVisibility(View.VISIBLE);
        mVhvTips.setData(mCallVideoInfo.show_tips);
        mVhvTips.start();

        String channelKey = mCallVideoInfo.channel_key;
        String channelName = mCallVideoInfo.channel_name;
        // Joins with the app's own uid; the RTC uid actually assigned is recorded in
        // onRtcJoinChannelSuccess.
        int uid = AppConfig.uid.get().intValue();
        mVideoChatBridge.joinChannel(channelKey, channelName, uid);
        viewModel.sendTrack(mCallVideoInfo.call_video_id, "onCallVideoSuccess, rtc joinChannel");

        LiveGiftDataManager.get().download(mCallVideoInfo.turntable_list);
    }

    @Override
    public void onCallVideoFail(Exception e) {
        ToastUtils.showToast(e.getMessage());
        Navigator.goBack();
    }

    // RtcEngineEventHandler start
    @Override
    public void onRtcUserJoined(int uid, int elapsed) {
        // Stored directly instead of being posted to mHandler like the other RTC callbacks;
        // changeSurface binds remote video with this uid.
        this.rtcOtherUid = uid;
        MLog.e(TAG, "--->rtcOtherUid = " + rtcOtherUid);
    }


    @Override
    public void onRtcJoinChannelSuccess(String channel, final int uid, int elapsed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    VoicePlayManager.get().play(Uri.parse("android.resource://"
                            + mContext.getPackageName() + "/2131689480"), true);
                    rtcMyUid = uid;
                    MLog.e(TAG, "--->rtcMyUid = " + rtcMyUid);
                    callVideoChatStartTime = System.currentTimeMillis();
                    MLog.e("[new version] invite user");
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess, [new version] invite user");
                    String currentNetQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    Apis.callVideoChat(mCoachUid, mCallVideoInfo.call_video_id, 0, currentNetQuality, VideoChatCallingFragment.this);
                }

            }
        });
    }

    /**
     * 客户可以接收/看到主播这边画面了
     */
    @Override
    public void onRtcFirstRemoteVideoDecoded(final int uid, int width, int height, final int elapsed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoChatStatus != 2) {
                    if (TextUtils.equals(String.valueOf(uid), mCoachUid)) {
                        mVideoChatStatus = 2;
                        AppConfig.hasCallVideoChatGotoOrder.put(false);
                        if (mCallVideoInfo != null && viewModel != null) {
                            String msg = "onRtcFirstRemoteVideoDecoded uid=" + uid + "|elapsed=" + elapsed;
                            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
                        }
                        // With the camera off the caller's avatar takes the small window;
                        // otherwise the local renderer is attached with the RTC uid, and the
                        // stream is muted to match.
                        sdvLocalAvatar.setVisibility(mCallingOpenCamera ? View.VISIBLE : View.GONE);
                        if (mCallingOpenCamera) {
                            if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                                Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                            }
                        } else {
                            setupLocalVideo();
                            mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                        }
                        mVideoChatBridge.muteLocalVideoStream(mCallingOpenCamera);
                        mVideoChatBridge.muteLocalAudioStream(false);

                        // 关闭 自己的预览
                        releaseLocalPreviewVideo();

                        // 主播 的视频
                        setupRemoteVideo();
                        mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, Integer.valueOf(mCoachUid));

                        hideCallingViews();
                        showCalledViews();
                        clearScreenClock();
                    }
                }
            }
        });
    }

    @Override
    public void onRtcReceiveStreamMessage(int uid, int streamId, byte[] data) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = new String(data);
                    JSONObject obj = new JSONObject(json);
                    int type = obj.optInt("type");
                    if (type == 3) {
                        mCalledReceiveStreamNum = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReceiveStreamNum++;
            }
        });
    }

    @Override
    public void onRtcUserOffline(int uid, final int reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    String msg = "onRtcUserOffline(reason=" + reason + ") mNotifyMyNetPoor=" + mNotifyMyNetPoor + "\t mCalledReceiveStreamNum=" + mCalledReceiveStreamNum;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
                }

                if (mNotifyMyNetPoor) {
                    return;
                }

                if (mCalledReceiveStreamNum) {
                    ToastUtils.showToast("\u5bf9\u65b9\u7f51\u7edc\u5f02\u5e38\uff0c\u901a\u8bdd\u5df2\u7ed3\u675f");
                    callEnd("5"); // 对方网络异常
                    return;
                }

                if (reason == Constants.USER_OFFLINE_QUIT) { // 对方挂断
                    ToastUtils.showToast("\u5bf9\u65b9\u5df2\u6302\u65ad");
                    callEnd("2");
                } else {
                    ToastUtils.showToast("\u5bf9\u65b9\u7f51\u7edc\u5f02\u5e38\uff0c\u901a\u8bdd\u5df2\u7ed3\u675f");
                    callEnd("4"); // 对方网络异常
                }
            }
        });
    }

    @Override
    public void onRtcUserMuteVideo(int uid, boolean muted) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onRtcUserEnableVideo(int uid, boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * 与服务器的网络连接断开。
     */
    @Override
    public void onRtcConnectionLost() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u62e8\u6253");
                if (mVideoChatStatus != 2) {
                    leaveChannel();
                    if (mCallVideoInfo != null && viewModel != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "onConnectionLost(\u4e0e\u670d\u52a1\u5668\u5931\u53bb\u4e86\u7f51\u7edc\u8fde\u63a5)", netQuality);
                    }
                    Navigator.goBack();
                }
            }
        });
    }

    @Override
    public void onRtcConnectionInterrupted() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("\u5f53\u524d\u901a\u8bdd\u8d28\u91cf\u4e0d\u4f73");
                if (mCallVideoInfo != null && viewModel != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcConnectionInterrupted");
                }
            }
        });
    }

    @Override
    public void onRtcError(final int error_code, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallVideoInfo != null && viewModel != null) {
                    String errorMessage = "onRtcError(error_code=" + error_code + ")|message=" + message;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, errorMessage);
                }

                switch (error_code) {
                    case 1003:
                    case 1501:
                    case 1108: {
                        leaveChannel(error_code, message);
                        Navigator.goBack();
                        RxBus.get().post(14, String.valueOf(62));
                        // If the activity is in the background, mBackStatus makes onResume repeat
                        // the toast and go back once the user returns.
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                    }
                    break;
                    case 102:
                    case 109:
                    case 110: {
                        // This group reports the refusal with the extra "2" argument but, unlike
                        // leaveChannel(int, String), sends no VOIP end message.
                        if (mCallVideoInfo != null && viewModel != null) {
                            leaveChannel();
                            String msg = "onRtcError(error_code = " + error_code + ")" + message;
                            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "2", msg, netQuality);
                        }

                        String msg = "\u521d\u59cb\u5316\u5931\u8d25[error_code = " + error_code + "]";
                        showErrorDialog(msg);
                        Navigator.goBack();
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                    }
                    break;
                    case 101:
                    case 105:
                    case 107:
                    case 104: {
                        leaveChannel(error_code, message);
                        String msg = "\u521d\u59cb\u5316\u5931\u8d25[error_code = " + error_code + "]";
                        showErrorDialog(msg);
                        Navigator.goBack();
                        if (!LifecycleHandler.gActivityVisible) {
                            mBackStatus = true;
                        }
                    }
                    break;
                    case 1018:
                    case 1030: {
                        String extra = "\u58f0\u7f51|" + error_code + ":" + message;
                        Apis.sendCrashLog(extra);
                    }
                    break;
                    default: {
                        String msg = "\u672a\u77e5\u9519\u8bef[error_code" + " = " + error_code + "]";
                        showErrorDialog(msg);
                    }
                    break;
                }
            }
        });
    }

    private void leaveChannel(int error_code, String message) {
        // Leaves the RTC channel and reports the error as a refusal plus a VOIP message with flag
        // 1; nothing is left or reported before the call record exists.
        if (mCallVideoInfo != null && viewModel != null) {
            leaveChannel();
            String msg = "onRtcError(error_code = " + error_code + ")" + message;
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, msg, netQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);
        }
    }

    @Override
    public void onRtcNetworkQuality(int uid, final int txQuality, final int rxQuality) {
        // Qualities are copied on the main thread so the report paths read a pair written
        // together.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }
    // RtcEngineEventHandler end

    @Subscribe(code = 3019, threadMode = ThreadMode.MAIN)
    public void refreshUserCard(String uid) {
        // Refetches the coach's card for mCoachUid and replaces only chat_card_info; failures
        // leave the old card in place.
        Apis.refreshUserCard(mCoachUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onResponse(CallVideoInfo response) {
                mCallVideoInfo.chat_card_info = response.chat_card_info;
            }

            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    @Subscribe(code = 3004, threadMode = ThreadMode.MAIN)
    public void onJoinChannelSuccess(String message) {
        if (mCallVideoInfo != null && mVideoChatBridge != null && viewModel != null) {
            String channelKey = mCallVideoInfo.channel_key;
            String channelName = mCallVideoInfo.channel_name;
            int uid = AppConfig.uid.get().intValue();
            mVideoChatBridge.joinChannel(channelKey, channelName, uid);
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "signal onJoinChannelSuccess, rtc joinChannel");
        }
    }

    /**
     * 当呼叫被对方收到时触发。
     */
    @Subscribe(code = 3011, threadMode = ThreadMode.MAIN)
    public void onInviteReceivedByPeer(Bundle data) {
        // Only tracks the event and switches to a second raw ringing sound; playback failures are
        // caught so they cannot break the calling flow.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteReceivedByPeer, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u6536\u5230\u65f6\u89e6\u53d1");
        }

        try {
            VoicePlayManager.get().play(Uri.parse("android.resource://"
                    + mContext.getPackageName() + "/2131689479"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the diamond balance after a purchase so the next gift or wheel dialog shows it.
     */
    @Subscribe(code = 3018, threadMode = ThreadMode.MAIN)
    public void onUserBuyDiamonds(String diamond) {
        mCustomerDiamond = diamond;
    }

    /**
     * 当呼叫被对方接受时触发。
     */
    @Subscribe(code = 3013, threadMode = ThreadMode.MAIN)
    public void onInviteAcceptedByPeer(Bundle data) {
        // Acceptance: stop ringing, then start the connection checks; the 1105 handler runs the
        // same sequence.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteAcceptedByPeer, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u63a5\u53d7\u65f6\u89e6\u53d1");
        }

        VoicePlayManager.get().stopVoice();
        mTvCallDesc.setText("\u5df2\u8fde\u63a5\uff0c\u6b63\u5728\u63a5\u6536\u753b\u9762...");

        // Order matters: the 10 s transfer check is armed first, the stream id must exist before
        // sendStream sends on it, the peer flag is cleared, and the 60 s incoming check runs only
        // when disable_stream is 0.
        checkRemoteVideoTransferFail(); // 客户端检测 主播画面传输失败
        mStreamId = mVideoChatBridge.createDataStream();
        mCalledReceiveStreamNum = false;
        sendStream(); // 向对方发送数据流消息

        if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
            checkConnection(); // 检测是否收到对方的数据流
        }

        sendHeart(); // 客户端发送心跳
        sendCapture();
    }

    /**
     * 当呼叫被对方拒绝时触发。
     */
    @Subscribe(code = 3002, threadMode = ThreadMode.MAIN)
    public void onInviteRefusedByPeer(Bundle data) {
        // A refusal before connection needs no end report; leave the channel and go back after a
        // 100 ms delay.
        leaveChannel();

        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "onInviteRefusedByPeer, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u62d2\u7edd\u65f6\u89e6\u53d1");
        }

        ToastUtils.showToast("\u5f53\u524d\u670d\u52a1\u8005\u6b63\u5fd9\uff0c\u6362\u4e2a\u4eba\u6216\u7a0d\u540e\u518d\u8bd5");
        delayedBack();
    }

    @Subscribe(code = 3005, threadMode = ThreadMode.MAIN)
    public void onChannelJoinFailed(Bundle data) {
        leaveChannel();
        if (mCallVideoInfo != null && viewModel != null) {
            String msg = "signal onChannelJoinFailed" + data.getString("channelID") + "[ecode=" + data.getInt("ecode") + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }
        ToastUtils.showToast("\u62e8\u6253\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u62e8\u6253");
        Navigator.goBack();
    }

    /**
     * 当呼叫失败时触发，可能的原因：对方不在线，或者网络有问题。
     */
    @Subscribe(code = 3006, threadMode = ThreadMode.MAIN)
    public void onInviteFailed(Bundle data) {
        // This path gives up when the count is 1 or less. Starting from 2, that allows one retry, 3 s
        // after the first failure. The counter is shared with retryCallVideoChat, so a retry made
        // there changes how many remain here.
        MLog.i(TAG, "mRetryCallCount = " + mRetryCallCount);
        if (mRetryCallCount <= 1) {
            long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
            MLog.i("callEndTime = " + callEndTime);
            // Example: joined at t, failure arriving at t+12 s gives 12000 > 10000, so the flag is
            // set; a call that never joined keeps start time 0 and leaves it unset.
            if (callVideoChatStartTime > 0 && callEndTime > 10000) {
                AppConfig.hasCallVideoChatGotoOrder.put(true);
            }
            inviteFailed(data);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRetryCallCount--;
                    if (mCallVideoInfo != null && viewModel != null) {
                        viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 0, null);
                    }
                }
            }, 3000);
        }
    }

    @Subscribe
    public void pushEndCall(PushVideoCallHangupInfo pushVideoCallHangupInfo) {
        if (!LifecycleHandler.gActivityVisible) {
            VoicePlayManager.get().stopVoice();
            mBackStatus = true;
        }

        if (mCallVideoInfo != null && viewModel != null) {
            String msg = "pushEndCall type=" + pushVideoCallHangupInfo.type;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }

        if (mCalledReceiveStreamNum) {
            ToastUtils.showToast("\u5bf9\u65b9\u7f51\u7edc\u5f02\u5e38\uff0c\u901a\u8bdd\u5df2\u7ed3\u675f");
            callEnd("5");
            return;
        }

        MLog.i(TAG, "pushVideoCallHangupInfo.type = " + pushVideoCallHangupInfo.type);
        // The server message is shown for every type other than "end", before the type-specific
        // toast that may follow it.
        if (!TextUtils.equals("end", pushVideoCallHangupInfo.type)) {
            if (!TextUtils.isEmpty(pushVideoCallHangupInfo.message)) {
                ToastUtils.showToast(pushVideoCallHangupInfo.message);
            }
        }

        if (!TextUtils.equals("end", pushVideoCallHangupInfo.type)) {
            if (TextUtils.equals("nomoney", pushVideoCallHangupInfo.type)) { // 余额不足，通话结束
                ToastUtils.showToast("\u4f59\u989d\u4e0d\u8db3\uff0c\u901a\u8bdd\u5df2\u7ed3\u675f");
                callEnd("12");
            } else if (TextUtils.equals("timeout", pushVideoCallHangupInfo.type)) {
                ToastUtils.showToast("\u5f53\u524d\u670d\u52a1\u8005\u53ef\u80fd\u4e0d\u65b9\u4fbf\uff0c\u7a0d\u540e\u518d\u8bd5\u8bd5\u5427");
                long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
                MLog.i("callEndTime = " + callEndTime);
                if (callVideoChatStartTime > 0 && callEndTime > 10000) {
                    AppConfig.hasCallVideoChatGotoOrder.put(true);
                }
                // A timeout rings out before connection, so the channel is left and a VOIP end
                // (flag 1) sent rather than an end-of-call report.
                leaveChannel();
                if (viewModel != null) {
                    String callVideoId = pushVideoCallHangupInfo.call_video_id;
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.sendVOIP(mCoachUid, callVideoId, 1, netQuality);
                }
                // Go back now when this page is current; otherwise silence the ring and let
                // onActivityCreated leave through mCallTimeout.
                if (isCurrentPage()) {
                    delayedBack();
                } else {
                    VoicePlayManager.get().stopVoice();
                    mCallTimeout = true;
                }
                return;
            } else if (TextUtils.equals("noheart", pushVideoCallHangupInfo.type)) { // 心跳超时
                ToastUtils.showToast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u62e8\u6253");
                callEnd("3");
            } else if (TextUtils.equals("system", pushVideoCallHangupInfo.type)) {
                ToastUtils.showToast("\u901a\u8bdd\u5df2\u7ed3\u675f");
                callEnd("19");
            }
        }
    }

    /**
     * 接收 通话 单价 账户 金额， 或者 人民币 余额。
     */
    @Subscribe
    public void pushCallPrice(PushVideoCallPrice pushVideoCallPrice) {
        // Records the promotional price as the wallet value and refreshes the balance shown in an
        // open gift or wheel dialog.
        if (pushVideoCallPrice != null) {
            mCustomerWallet = pushVideoCallPrice.prom_price;
            MLog.i(TAG, pushVideoCallPrice);
            if (mCustomerGiftDialog != null) {
                mCustomerGiftDialog.setWallet(mCustomerDiamond);
            }

            if (mLuckyWheelDialog != null) {
                mLuckyWheelDialog.setWallet(mCustomerDiamond);
            }
        }
    }

    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        if (viewModel != null && mCallVideoInfo != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "pushCallTimer()" + pushVideoCallTimerInfo.toString());
        }

        if (pushVideoCallTimerInfo != null && mVideoChatStatus == 2) {
            // recharge_blur_immediate 1 drives the blur overlay; other values fall through to
            // setNoMoney and the gold-hint countdown.
            if (pushVideoCallTimerInfo.recharge_blur_immediate == 1) { // 视频模糊
                mRechargeBlurShow = pushVideoCallTimerInfo.recharge_blur_show;
                if (mRechargeBlurShow == 1) {
                    mFlNoMoneyHint.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_btn)) {
                        mTvPayMoney.setText(pushVideoCallTimerInfo.recharge_blur_btn);
                    }
                    if (!TextUtils.isEmpty(pushVideoCallTimerInfo.recharge_blur_text)) {
                        mTvPayMoneyDesc.setText(pushVideoCallTimerInfo.recharge_blur_text);
                    }
                    // Five seconds of slack after the overlay countdown: recharge_blur_countdown
                    // 30 schedules the end check 35 s later.
                    delayedEndCall(pushVideoCallTimerInfo.recharge_blur_countdown + 5);
                    // The recharge button opens recharge_url; the listener is set on each push
                    // that shows the overlay.
                    RxView.clicks(mTvPayMoney, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mCallVideoInfo != null) {
                                Navigator.goToWebFragment(mCallVideoInfo.recharge_url);
                            }
                        }
                    });
                } else {
                    mFlNoMoneyHint.setVisibility(View.GONE);
                }
            } else {
                setNoMoney(pushVideoCallTimerInfo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.clearFullscreen();
        }
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
        }

        dismissAllDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        AppConfig.voiceOnOff.put(1); // 关闭免提
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }

        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }

        if (mGoldHintDialog != null) {
            if (mGoldHintDialog.isShow()) {
                mGoldHintDialog.dismissAllowingStateLoss();
            }
            mGoldHintDialog = null;
        }

        // The channel is left before destroy so the peer sees this side go offline.
        leaveChannel();
        if (mVideoChatBridge != null) {
            mVideoChatBridge.destroy();
        }
        LiveGiftDataManager.get().release();

        VoicePlayManager.get().stopVoice();
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();
        // Removing messages and nulling the handler makes a later delayedEndCall do nothing after
        // destruction.
        if (mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeCallbacksAndMessages(null);
            mDelayedCallEndHandler = null;
        }
        super.onDestroy();
    }

    private void dismissAllDialog() {
        // Each dialog is dismissed and its field nulled, so later show paths build fresh instances
        // instead of reusing detached ones.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        if (mVideoChatGiftDialog != null) {
            mVideoChatGiftDialog.dismiss();
            mVideoChatGiftDialog = null;
        }
        if (mHangupConfirmDialog != null) {
            mHangupConfirmDialog.dismiss();
            mHangupConfirmDialog = null;
        }
        if (mCustomerGiftDialog != null) {
            if (mCustomerGiftDialog.isShow()) {
                mCustomerGiftDialog.dismissAllowingStateLoss();
            }
            mCustomerGiftDialog = null;
        }
        if (mLuckyWheelGameInvitesDialog != null) {
            mLuckyWheelGameInvitesDialog.dismiss();
            mLuckyWheelGameInvitesDialog = null;
        }
        if (mLuckyWheelGamePayDialog != null) {
            mLuckyWheelGamePayDialog.dismiss();
            mLuckyWheelGamePayDialog = null;
        }
        if (mLuckyWheelDialog != null) {
            mLuckyWheelDialog.dismiss();
            mLuckyWheelDialog = null;
        }
        if (mVideoChatUserCardDialog != null) {
            mVideoChatUserCardDialog.dismiss();
            mVideoChatUserCardDialog = null;
        }
        if (mCameraPopWindow != null) {
            mCameraPopWindow.dismiss();
            mCameraPopWindow = null;
        }
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
        if (mSwitchSignalDialog != null) {
            mSwitchSignalDialog.dismiss();
            mSwitchSignalDialog = null;
        }
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
            mReportDialog = null;
        }
    }

    private void leaveChannel() {
        // Leaves the channel and stops the local preview; does nothing when the bridge was never
        // created.
        if (mVideoChatBridge != null) {
            mVideoChatBridge.leaveChannel();
            mVideoChatBridge.stopPreview();
        }
    }

    private boolean isCharging() {
        // A call counts as charged only when at least one peer stream message arrived and the
        // chronometer shows more than 0 seconds; onEndVideoChatSuccess uses this to decide whether
        // to ask for a rating.
        if (viewModel != null && mCmTimer != null) {
            String chronometerText = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(chronometerText);
            MLog.i(TAG, "totalTime = " + totalTime);
            if (mReceiveStreamNum > 0 && totalTime > 0) {
                return true;
            }
        }
        return false;
    }

    private void callEnd(String callEndCode) {
        // The latch makes a second callEnd a no-op, so only the first end code is reported.
        if (mEndVideoChat) {
            return;
        }
        mEndVideoChat = true;
        leaveChannel();

        // Reports elapsed seconds from the chronometer text, the end code and its description, the
        // received-message count and quality; without a call record the channel is still left but
        // no report or navigation follows.
        if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
            String chronometerText = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(chronometerText);
            MLog.i(TAG, "totalTime = " + totalTime);
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            String callEndDesc = viewModel.getCallEndDesc(callEndCode);

            endVideoChat(mCallVideoInfo.call_video_id, totalTime, callEndCode, mReceiveStreamNum, netQuality, callEndDesc);
        }
    }

    // 连接；
    private void sendStream() {
        // Sends a type-1 probe every 5 s while the sent count is 2 or less: from 0 it sends at 0,
        // 5 and 10 s (counts 1, 2, 3), then the fourth attempt sees 3 > 2 and stops.
        if (mVideoChatBridge == null) {
            return;
        }
        MLog.i(TAG, "mReceiveStreamNum = " + mReceiveStreamNum);
        if (mSendStreamNum > 2) {
            MLog.i(TAG, "sendStream() ");
            return;
        }

        String streamMessage = "{\"type\":1,\"data\":\"sendStream\"}";
        mVideoChatBridge.sendMessage(mStreamId, streamMessage);
        mSendStreamNum++;
        MLog.i(TAG, "mSendStreamNum = " + mSendStreamNum);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendStream();
            }
        }, 5000);
    }

    private void checkConnection() {
        // Sixty seconds after acceptance, if the peer never sent anything, tells the peer with a
        // type-3 message, marks our side as the poor one and ends the call a second later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mReceiveStreamNum == 0) {
                        String streamMessage = "{\"type\":3,\"data\":\"ReceiveStreamNum:0\"}";
                        mVideoChatBridge.sendMessage(mStreamId, streamMessage);
                        mNotifyMyNetPoor = true;
                        delayedCallEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 60 * 1000);
    }

    private void delayedCallEnd() {
        // Ends with code "5" one second after being scheduled.
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("\u5efa\u7acb\u8fde\u63a5\u5931\u8d25\uff0c\u901a\u8bdd\u5df2\u7ed3\u675f");
                callEnd("5");
            }
        }, 1000);
    }

    private void sendHeart() {
        // Heartbeat loop: each attempt is scheduled heart_time seconds ahead, success resets the
        // failures and failures add one. With heart_count 3, three failures in a row reach 3 == 3
        // and end the call with "3"; heart_count 0 ends at the first check.
        if (mHeartErrorCount == mHeartCount) {
            ToastUtils.showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u62e8\u6253");
            callEnd("3");
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewModel != null && mCallVideoInfo != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        sendHeart(mCallVideoInfo.call_video_id, netQuality);
                    }
                }
            }, mHeartTime * 1000);
        }
    }

    private void sendHeart(String callVideoId, String netQuality) {
        // Sends one heartbeat and routes the outcome to onSendHeartSuccess or onSendHeartFail,
        // which schedule the next one.
        Apis.sendHeart(callVideoId, netQuality, new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception e) {
                onSendHeartFail(e);
            }
        });
    }

    /**
     * 客户端检测 主播画面传输失败
     * 收到 主播已接受视频通话邀请的消息，但是视频画面传输失败
     */
    private void checkRemoteVideoTransferFail() {
        // Ten seconds after acceptance, if no coach frame has arrived (status not 2) and the call
        // has not ended (status not 5), report a transfer failure with "1" and go back.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoChatStatus == 5) {
                    return;
                }
                if (mVideoChatStatus != 2) {
                    if (mCallVideoInfo != null && viewModel != null) {
                        ToastUtils.showToast("\u670d\u52a1\u8005\u89c6\u9891\u753b\u9762\u4f20\u8f93\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "1", "checkRemoteVideoTransferFail(\u6536\u5230\u670d\u52a1\u8005\u5df2\u63a5\u53d7\u89c6\u9891\u901a\u8bdd\u9080\u8bf7\u7684\u6d88\u606f\uff0c\u4f46\u662f\u89c6\u9891\u753b\u9762\u4f20\u8f93\u5931\u8d25)", netQuality);
                    }
                    Navigator.goBack();
                    if (!LifecycleHandler.gActivityVisible) {
                        mBackStatus = true;
                    }
                }
            }
        }, 10 * 1000);
    }

    @Override
    public void onSendHeartSuccess() {
        if (mVideoChatStatus == 5) {
            return;
        }
        mHeartErrorCount = 0;
        sendHeart();
    }

    @Override
    public void onSendHeartFail(Exception e) {
        if (mVideoChatStatus == 5) {
            return;
        }
        mHeartErrorCount++;
        sendHeart();
    }

    @Override
    public void onEndVideoChatSuccess(BaseInfo response) {
        mVideoChatStatus = 5;
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.showToast(response.msg);
        }
        if (isCharging() && isCurrentPage()) {
            getUserComment();
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onEndVideoChatFail(Exception e) {
        disConnectDelayed();
    }

    @Override
    public void onGetUserCommentSuccess(UserComment userComment) {
        if (viewModel != null && mCallVideoInfo != null) {
            String msg = "onGetUserCommentSuccess show_comment=" + userComment.show_comment;
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }

        if (userComment.show_comment == 1 && isCurrentPage()) { // 显示 用户评价
            // 使用 通话的封面 照片 覆盖 视频画面
            if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
                mLocalVideoViewContainer.setVisibility(View.GONE);
                mRemoteVideoViewContainer.setVisibility(View.GONE);
                sdvAvatar.setVisibility(View.VISIBLE);
                Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
            }

            MLog.e(TAG, "showEvaluateServicerDialog");
            DialogHelper.showEvaluateServicerDialog(mOrderNo, 1, getFragmentManager());
        } else {
            disConnectDelayed();
        }
    }

    @Override
    public void onGetUserCommentFail(Exception e) {
        disConnectDelayed();
    }

    public void startTurntableGame() {
        // Opens the wheel dialog with its start button enabled 100 ms later.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(true);
            }
        }, 100);
    }

    @Subscribe(code = 2034, threadMode = ThreadMode.MAIN)
    public void onDismissCommentDialog(String action) {
        DialogHelper.hideEvaluateServicerDialog();
        disConnectDelayed();
    }

    private void disConnectDelayed() {
        // Leaves right away when this page is current; otherwise clears mVisibleCurrentPage so the
        // page leaves once it is shown again, and sets mBackStatus for a backgrounded activity.
        if (isCurrentPage()) {
            goBack();
        } else {
            mVisibleCurrentPage = false;
        }

        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }
    }

    private void goBack() {
        // Posts event 3012 with the source page and order number before popping this page.
        MLog.i(TAG, "goBack() mFromPage = " + mFromPage);
        Bundle bundle = new Bundle();
        bundle.putString("fromPage", mFromPage);
        bundle.putString("order_no", mOrderNo);
        RxBus.get().post(3012, bundle);
        Navigator.goBack();
    }

    private boolean isCurrentPage() {
        // Compares the host's current page name with "video_chat_calling"; returns false when
        // there is no host.
        if (mPageFragmentHost != null) {
            String pageName = mPageFragmentHost.getCurrentPage();
            MLog.i(TAG, "pageName = " + pageName);
            return TextUtils.equals("video_chat_calling", pageName);
        }
        return false;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return mVideoChatRootView.findViewById(id);
    }

    private void setupViews() {
        // Binds the views from the root, attaches click handlers, and starts the 100 ms counter
        // loop.
        sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvLocalAvatar = findViewById(R.id.sdv_local_avatar);
        mLocalVideoPreviewContainer = findViewById(R.id.local_video_preview_container);
        mLocalVideoViewContainer = findViewById(R.id.local_video_view_container);
        mRemoteVideoViewContainer = findViewById(R.id.remote_video_view_container);
        mTvMysteryView = findViewById(R.id.tv_mystery_view);
        vGoldHintLocation = findViewById(R.id.v_gold_hint_location);
        mCountDownView = findViewById(R.id.recharge_hint_process);
        mFlNoMoneyHint = findViewById(R.id.fl_no_money_hint);
        mTvPayMoney = findViewById(R.id.tv_pay_money);
        mTvPayMoneyDesc = findViewById(R.id.tv_pay_money_desc);
        mCallingRingingContainer = findViewById(R.id.calling_ringing_container);
        mHintContainer = findViewById(R.id.hint_container);
        mVhvTips = findViewById(R.id.vhv_tips);
        mLlCancel = findViewById(R.id.ll_cancel);
        mLlCameraSwitch = findViewById(R.id.ll_camera_switch);
        mIvCamera = findViewById(R.id.iv_camera);
        mTvCameraDesc = findViewById(R.id.tv_camera_desc);
        mRlHeadContainer = findViewById(R.id.rl_head_container);
        mSdvHeader = findViewById(R.id.sdv_header);
        mSdvSmallHeader = findViewById(R.id.sdv_small_header);
        mTvName = findViewById(R.id.tv_name);
        mIvReport = findViewById(R.id.iv_report);
        mTvCallDesc = findViewById(R.id.tv_call_desc);
        ll_follow = findViewById(R.id.ll_follow);
        ll_username = findViewById(R.id.ll_username);
        iv_follow = findViewById(R.id.iv_follow);
        tv_follow = findViewById(R.id.tv_follow);
        mRlTimer = findViewById(R.id.rl_timer);
        mIvStop = findViewById(R.id.iv_stop);
        mCmTimer = findViewById(R.id.cm_timer);
        mStopProgressBar = findViewById(R.id.stop_progress_bar);
        mCallingOnThePhoneContainer = findViewById(R.id.calling_on_the_phone_container);
        mIvGift = findViewById(R.id.iv_gift);
        mIvCallingCamera = findViewById(R.id.iv_calling_camera);
        mSdvAvatarCallVoice = findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = findViewById(R.id.tv_nickname_call_voice);
        setViewOnClicks();
        delayedRefresh(); // 每100毫秒刷新一次计数
    }

    private void setViewOnClicks() {
        // Cancel while ringing: records the 10-second mark, leaves, reports the refusal and a VOIP
        // end, then goes back; nothing happens before the call record exists.
        RxView.clicks(mLlCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCallVideoInfo != null && viewModel != null) {
                    long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
                    MLog.i("callEndTime = " + callEndTime);
                    if (callVideoChatStartTime > 0 && callEndTime > 10000) {
                        AppConfig.hasCallVideoChatGotoOrder.put(true);
                    }

                    leaveChannel();
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "\u5f53\u547c\u53eb\u88ab\u81ea\u5df1\u7ed3\u675f\u65f6\u89e6\u53d1", netQuality);
                    viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);
                    Navigator.goBack();
                }
            }
        });
        // Toggles the ringing-screen camera: a live preview is released, a released one rebuilt,
        // and the label and icon follow the new state.
        RxView.clicks(mLlCameraSwitch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!mCallingOpenCamera) {
                    releaseLocalPreviewVideo();
                } else {
                    setupLocalPreviewVideo();
                }
                mCallingOpenCamera = !mCallingOpenCamera;
                mTvCameraDesc.setText(!mCallingOpenCamera ? "\u5173\u95ed\u6444\u50cf\u5934" : "\u6253\u5f00\u6444\u50cf\u5934");

                mIvCamera.setEnabled(!mCallingOpenCamera);
            }
        });
        RxView.clicks(mIvReport, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
        // Hang-up during the call: under three minutes asks for confirmation, otherwise ends with
        // code "1". Example: a chronometer at 179 seconds gives 179 < 180, so the dialog appears.
        RxView.clicks(mIvStop, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
                    String chronometerText = mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(chronometerText);
                    MLog.i(TAG, "totalTime = " + totalTime);
                    if (totalTime < 3 * 60) {
                        showHangUpConfirmDialog();
                    } else {
                        ToastUtils.showToast("\u901a\u8bdd\u5df2\u7ed3\u675f");
                        callEnd("1");
                    }
                }
            }
        });
        // The camera popup is refused while the call is audio-only.
        RxView.clicks(mIvCallingCamera, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mSwitchSignalType == 1) {
                    ToastUtils.showToast("\u8bed\u97f3\u804a\u5929\u65f6\u4e0d\u53ef\u7ffb\u8f6c\u6444\u50cf\u5934");
                    return;
                }
                showCallingCameraPop(mIvCallingCamera);
            }
        });
        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCustomGiftDialog();
            }
        });

        // Tapping the full-screen video or avatar toggles the in-call controls.
        RxView.clicks(mRemoteVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearScreenOrShowButton();
            }
        });

        RxView.clicks(sdvAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                clearScreenOrShowButton();
            }
        });

        // Tapping the small window swaps the local and remote video between the two containers.
        RxView.clicks(mLocalVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeSurface();
            }
        });

        RxView.clicks(sdvLocalAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                changeSurface();
            }
        });

        // The card opens only when the call record carries a user card.
        RxView.clicks(mSdvSmallHeader, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
                    showUserCard();
                }
            }
        });

        // Follow toggle: wish_status 1 sends collect with 1, any other status with 0; the label
        // updates later through onCollectUser.
        RxView.clicks(iv_follow, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
                    UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
                    if (userInfo.wish_status == 1) {
                        CollectManager.collect(String.valueOf(userInfo.card_uid), 1, "video_chat");
                    } else {
                        CollectManager.collect(String.valueOf(userInfo.card_uid), 0, "video_chat");
                    }
                }
            }
        });
    }

    /**
     * 切换 通话中 按钮 的 显示 与 隐藏
     */
    private synchronized void clearScreenOrShowButton() {
        // Toggles the controls only during a live call; showing them also restarts the 10 s
        // auto-hide clock, and the gift icon's selected state mirrors the new visibility.
        if (mVideoChatStatus == 2) {
            if (mBottomIsShow) {
                mRlTimer.setVisibility(View.GONE);
                mIvCallingCamera.setVisibility(View.GONE);
                mRlHeadContainer.setVisibility(View.GONE);
            } else {
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCallingCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                showLuckyWheelTips();
                clearScreenClock();
            }
            mBottomIsShow = !mBottomIsShow;
            mIvGift.setSelected(mBottomIsShow);
        }
    }

    /**
     * 清屏，点击屏幕任意区域不处理，则底部字段消失
     */
    private void clearScreenClock() {
        // Restarts the 10-second clock; when it stops while the controls are shown it closes the
        // camera popup and hides them, so they disappear after 10 s without a tap.
        if (mClock != null) {
            mClock.stop();
        }

        mClock = MyClock.getInstance().start(new MyClock.OnTimerAdapter() {
            @Override
            public void onStop(long time) {
                if (mBottomIsShow) {
                    if (mCameraPopWindow != null && mCameraPopWindow.isShowing()) {
                        mCameraPopWindow.dismiss();
                    }
                    clearScreenOrShowButton();
                }
            }
        }, 10 * 1000);
    }

    private void setupLocalPreviewVideo() {
        // Idempotent: a container that already holds a surface is left alone, which keeps a second
        // call from stacking previews; uid 0 binds the local camera before any channel uid is
        // known.
        if (mLocalVideoPreviewContainer.getChildCount() >= 1) {
            return;
        }
        if (mLocalVideoPreviewContainer.getVisibility() == View.GONE) {
            mLocalVideoPreviewContainer.setVisibility(View.VISIBLE);
        }

        SurfaceView localPreviewSurfaceView = RtcEngine.CreateRendererView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLocalVideoPreviewContainer.addView(localPreviewSurfaceView, layoutParams);
        mVideoChatBridge.setupLocalVideo(localPreviewSurfaceView, 0);
    }

    private void releaseLocalPreviewVideo() {
        // Empties the preview container and hides it so it no longer covers the in-call views.
        if (mLocalVideoPreviewContainer.getChildCount() > 0) {
            mLocalVideoPreviewContainer.removeAllViews();
        }
        mLocalVideoPreviewContainer.setVisibility(View.GONE);
    }

    private void setupLocalVideo() {
        // Builds the small window once: local and remote-small surfaces are created lazily and
        // added only to an empty container, with the remote one hidden; media-overlay Z order puts
        // them above the full-screen surface.
        mLocalVideoViewContainer.setVisibility(View.VISIBLE);
        if (mLocalSurfaceView == null) {
            mLocalSurfaceView = RtcEngine.CreateRendererView(mContext);
            mLocalSurfaceView.setZOrderMediaOverlay(true);
        }

        if (mRemoteSmallSurfaceView == null) {
            mRemoteSmallSurfaceView = RtcEngine.CreateRendererView(mContext);
            mRemoteSmallSurfaceView.setZOrderMediaOverlay(true);
        }

        if (mLocalVideoViewContainer.getChildCount() == 0) {
            mLocalVideoViewContainer.addView(mLocalSurfaceView);
            mLocalVideoViewContainer.addView(mRemoteSmallSurfaceView);
            mRemoteSmallSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseLocalVideo() {
        // Removes the small-window surfaces and hides the container; setupLocalVideo re-adds the
        // kept surface objects later.
        if (mLocalVideoViewContainer.getChildCount() > 0) {
            mLocalVideoViewContainer.removeAllViews();
        }
        mLocalVideoViewContainer.setVisibility(View.GONE);
    }

    private void setupRemoteVideo() {
        // Builds the full-screen container once: the remote surface plus a hidden local-big
        // surface used after a swap.
        mRemoteVideoViewContainer.setVisibility(View.VISIBLE);

        if (mRemoteSurfaceView == null) {
            mRemoteSurfaceView = RtcEngine.CreateRendererView(mContext);
        }
        if (mLocalBigSurfaceView == null) {
            mLocalBigSurfaceView = RtcEngine.CreateRendererView(mContext);
        }

        if (mRemoteVideoViewContainer.getChildCount() == 0) {
            mRemoteVideoViewContainer.addView(mRemoteSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mRemoteVideoViewContainer.addView(mLocalBigSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mLocalBigSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseRemoteVideo() {
        // Removes the full-screen surfaces and hides the container; the surface objects stay for a
        // later setupRemoteVideo.
        if (mRemoteVideoViewContainer.getChildCount() > 0) {
            mRemoteVideoViewContainer.removeAllViews();
        }
        mRemoteVideoViewContainer.setVisibility(View.GONE);
    }

    private void changeCallingShowVideo() {
        // Applies a camera on/off choice to whichever view shows local video: off mutes the stream
        // and puts the avatar there, on rebuilds the surface, rebinds it with rtcMyUid and
        // unmutes.
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);
        if (mCallingOpenCamera) {
            // 关闭 视频数据推送
            mVideoChatBridge.muteLocalVideoStream(true);
            if (mVideoSwitchState) {
                sdvLocalAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                }

                releaseLocalVideo();
            } else {
                sdvAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
                }

                releaseRemoteVideo();
            }
        } else {
            if (mVideoSwitchState) {
                sdvLocalAvatar.setVisibility(View.GONE);
                setupLocalVideo();
                mLocalSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);

                mRemoteSmallSurfaceView.setVisibility(View.GONE);
            } else {
                sdvAvatar.setVisibility(View.GONE);
                setupRemoteVideo();
                mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);

                mRemoteSurfaceView.setVisibility(View.GONE);
            }
            mVideoChatBridge.muteLocalVideoStream(false);
        }
    }

    private void changeSurface() {
        // Swaps the views. Unswapped with the camera on, local big and remote small; camera off,
        // the avatar takes the full screen. Swapped, both go back to their original containers.
        // The flag flips at the end.
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);
        if (mVideoSwitchState) {
            if (mCallingOpenCamera) {
                sdvLocalAvatar.setVisibility(View.GONE);
                mRemoteVideoViewContainer.setVisibility(View.GONE);
                sdvAvatar.setVisibility(View.VISIBLE);

                setupLocalVideo();
                mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);

                mLocalSurfaceView.setVisibility(View.GONE);

                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.send_big_face);
                }
            } else {
                if (mRemoteSmallSurfaceView != null) {
                    mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);
                }

                if (mLocalBigSurfaceView != null) {
                    mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);
                }

                if (mLocalSurfaceView != null) {
                    mLocalSurfaceView.setVisibility(View.GONE);
                }

                if (mRemoteSurfaceView != null) {
                    mRemoteSurfaceView.setVisibility(View.GONE);
                }

            }
        } else {
            if (mCallingOpenCamera) {
                sdvAvatar.setVisibility(View.GONE);
                mLocalVideoViewContainer.setVisibility(View.GONE);
                sdvLocalAvatar.setVisibility(View.VISIBLE);

                setupRemoteVideo();
                mRemoteSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);

                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.send_big_face)) {
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.send_big_face);
                }
            } else {
                if (mLocalSurfaceView != null) {
                    mLocalSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);
                }

                if (mRemoteSurfaceView != null) {
                    mRemoteSurfaceView.setVisibility(View.VISIBLE);
                    mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);
                }

                if (mRemoteSmallSurfaceView != null) {
                    mRemoteSmallSurfaceView.setVisibility(View.GONE);
                }

                if (mLocalBigSurfaceView != null) {
                    mLocalBigSurfaceView.setVisibility(View.GONE);
                }

            }
        }

        mVideoSwitchState = !mVideoSwitchState;
    }

    private void hideCallingViews() {
        // Hides the ringing-screen views and stops the tip rotation.
        sdvAvatar.setVisibility(View.GONE);
        mTvCallDesc.setVisibility(View.GONE);
        mSdvHeader.setVisibility(View.GONE);
        mCallingRingingContainer.setVisibility(View.GONE);
        mVhvTips.stop();
        mVhvTips.setVisibility(View.GONE);
        mHintContainer.setVisibility(View.GONE);
    }

    private void showCalledViews() {
        // Shows the in-call layout, fills the follow state from the user card, and starts the call
        // chronometer with a 10-second progress ring.
        ll_username.setVisibility(View.GONE);
        ll_follow.setVisibility(View.VISIBLE);
        mSdvSmallHeader.setVisibility(View.VISIBLE);
        // 通话 中 底下的步骤
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        mIvGift.setSelected(mBottomIsShow);
        MLog.i("-------------showCalledViews---------------------------");
        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
            UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
            if (!TextUtils.isEmpty(userInfo.face_url)) {
                Phoenix.with(mSdvSmallHeader).load(userInfo.face_url);
            }

            tv_follow.setText(userInfo.wish_status == 1 ? "\u5173\u6ce8" : "\u5df2\u5173\u6ce8");
            iv_follow.setImageResource(userInfo.wish_status == 1 ? R.drawable.vc_guanzhu_moren : R.drawable.vc_guanshu_dianliang);
        }

        mStopProgressBar.setVisibility(View.VISIBLE);
        mStopProgressBar.setMax(100);
        // 通话 时 执行 这个动作
        mStopProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("TA\u60f3\u548c\u4f60\u591a\u804a\u4f1a\u513f\uff0c\u4e3b\u52a8\u624d\u4f1a\u6709\u6545\u4e8b");
            }
        });

        mRlTimer.setVisibility(View.VISIBLE);
        // The chronometer base is set to now, so its text starts at zero and callEnd and the
        // hang-up button read elapsed call time from it.
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        // 通话时间
        mCmTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed seconds drive the ring for the first 10 s: 4 s gives progress 40 of 100,
                // and past 10 s the ring is hidden.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int second = (int) (time / 1000);
                if (second > 10) {
                    if (mStopProgressBar.getVisibility() == View.VISIBLE) {
                        mStopProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    mStopProgressBar.setProgress(second * 10);
                }
            }
        });
        mCmTimer.start();
        // Sixty seconds in, the controls are forced visible and the auto-hide clock restarted,
        // whatever the user toggled before.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelTips();
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCallingCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);

                mBottomIsShow = true;
                mIvGift.setSelected(true);
                clearScreenClock();
            }
        }, 60 * 1000);
    }

    private void showCallingCameraPop(View view) {
        // A 118×128 dp popup anchored above the camera button, with flip, close and open items; a
        // new popup replaces the field on each tap.
        mCameraPopWindow = new PopupWindow(getContext());
        mCameraPopWindow.setWidth(DensityUtil.dipToPixels(getContext(), 118));
        mCameraPopWindow.setHeight(DensityUtil.dipToPixels(getContext(), 128));
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_chat_camera_pop, null);
        mCameraPopWindow.setContentView(layout);
        mCameraPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCameraPopWindow.setOutsideTouchable(true);
        mCameraPopWindow.setFocusable(true);

        TextView flipCameraView = mCameraPopWindow.getContentView().findViewById(R.id.flip_camera);
        TextView closeView = mCameraPopWindow.getContentView().findViewById(R.id.close);
        TextView openView = mCameraPopWindow.getContentView().findViewById(R.id.open);
        // Close appears while the camera is on and open while it is off, so the popup offers the
        // opposite of the current state.
        if (!mCallingOpenCamera) {
            closeView.setVisibility(View.VISIBLE);
            openView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.GONE);
            openView.setVisibility(View.VISIBLE);
        }

        // Flipping works only with the camera on; the front/back flag is kept for frame capture.
        RxView.clicks(flipCameraView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();
                if (!mCallingOpenCamera) {
                    mVideoChatBridge.switchCamera();
                    mShowFrontCamera = !mShowFrontCamera;
                } else {
                    ToastUtils.showToast("\u8bf7\u5148\u6253\u5f00\u672c\u5730\u6444\u50cf\u5934\uff0c\u518d\u8fdb\u884c\u8be5\u64cd\u4f5c");
                }
            }
        });

        RxView.clicks(closeView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();
                mCallingOpenCamera = true;
                changeCallingShowVideo();
            }
        });

        RxView.clicks(openView, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mCameraPopWindow.dismiss();
                mCallingOpenCamera = false;
                changeCallingShowVideo();
            }
        });

        // Centres the popup above the button. Example at density 3: a 100 px button at x 500 gives
        // 500 + 50 - 177 = 373, and y is the button top minus 384 px.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        mCameraPopWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - DensityUtil.dipToPixels(getContext(), 118) / 2,
                location[1] - DensityUtil.dipToPixels(getContext(), 128));
    }

    /**
     * 客户发送 的 礼物
     */
    private void showCustomGiftDialog() {
        // Built once and reused: each tap refreshes the list and balance and shows the dialog only
        // if it is not already showing; its show and dismiss hide and restore the bottom tools.
        if (mCustomerGiftDialog == null) {
            mCustomerGiftDialog = CustomerGiftDialog.getInstance(LiveGiftDataManager.get().getGiftList(), mCallVideoInfo.diamond_recharge, mCoachUid, mCallVideoInfo.call_video_id, mCallVideoInfo.diamond_account);
            mCustomerGiftDialog.setListener(new CustomGiftDialogListener() {

                @Override
                public void send(final VideoGiftInfo videoGiftInfo) {
                    LiveGiftDataManager manager = LiveGiftDataManager.get();
                    // A gift that passes check but lacks downloaded assets is fetched first behind
                    // a loading dialog; other gifts are sent at once, and a failed download sends
                    // nothing.
                    if (manager.check(videoGiftInfo)) {
                        if (manager.hasComplete(videoGiftInfo)) {
                            senGift(videoGiftInfo, 0);
                        } else {
                            LoadingUtils.show(mContext, "\u6b63\u5728\u52a0\u8f7d");
                            manager.download(videoGiftInfo, new LiveGiftDataManager.OnCompleteListener() {
                                @Override
                                public void onError() {
                                    LoadingUtils.cancel();
                                    ToastUtils.showToast("\u8be5\u52a8\u753b\u6682\u65f6\u65e0\u6cd5\u64ad\u653e");
                                }

                                @Override
                                public void onComplete() {
                                    LoadingUtils.cancel();
                                    senGift(videoGiftInfo, 0);
                                }
                            });
                        }
                    } else {
                        senGift(videoGiftInfo, 0);
                    }
                }

                @Override
                public void onShow() {
                    hideBottomTools();
                }

                @Override
                public void onDismiss() {
                    showBottomTools();
                }
            });
        }
        mCustomerGiftDialog.notifyDataSetChanged();
        mCustomerGiftDialog.setWallet(mCustomerDiamond);
        if (!mCustomerGiftDialog.isShow()) {
            mCustomerGiftDialog.show(getChildFragmentManager(), "CustomerGiftDialog");
        }
    }

    /**
     * 转盘游戏 第一个入口
     */
    private void showLuckyWheelDialog(boolean startClickable) {
        // Created only when no wheel dialog exists; its dismiss nulls the field, so the next call
        // builds a fresh one with the current hasRequested. isAdded keeps a second show from
        // adding it twice.
        if (mLuckyWheelDialog == null) {
            mLuckyWheelDialog = LuckyWheelDialog.getInstance(mCallVideoInfo.diamond_recharge, mCoachUid, mCallVideoInfo.call_video_id, mCallVideoInfo.diamond_account,
                    mCallVideoInfo.turntable_list, true, hasRequested);
            mLuckyWheelDialog.setWallet(mCustomerDiamond);
            mLuckyWheelDialog.setListener(new VideoChatDialogListener() {

                @Override
                public void onShow() {
                    hideBottomTools();
                }

                @Override
                public void onDismiss() {
                    mDisableLuckyWheel = false;
                    mLuckyWheelDialog = null;
                    showBottomTools();
                }
            });
            mLuckyWheelDialog.setStartClickable(startClickable);
        }
        if (!mLuckyWheelDialog.isAdded()) {
            mLuckyWheelDialog.show(getChildFragmentManager(), "CustomerLuckyWheelDialog");
        }
    }

    private void showLuckyWheelTips() {
        if (AppConfig.luckyWheelCustomerTips.get()) {
            long totalTime = (SystemClock.elapsedRealtime() - mCmTimer.getBase()) / 1000;
        }
    }

    private void hideLuckyWheelTips() {
        // Turns the tips flag off after a wheel game starts.
        AppConfig.luckyWheelCustomerTips.put(false);
    }

    private void showHangUpConfirmDialog() {
        // Without hangup_text the call ends at once with code "1"; otherwise a confirm dialog
        // offers to hang up or continue.
        if (TextUtils.isEmpty(mCallVideoInfo.hangup_text)) {
            ToastUtils.showToast("\u901a\u8bdd\u5df2\u7ed3\u675f");
            callEnd("1");
            return;
        }

        mHangupConfirmDialog = new ConfirmDialog(getContext());
        mHangupConfirmDialog.setCancelable(true);
        mHangupConfirmDialog.setMessage(mCallVideoInfo.hangup_text)
                .setRightTitle("\u7ee7\u7eed\u804a")
                .setLeftTitle("\u6302\u65ad")
                .setTitle("\u8bf7\u786e\u8ba4\u662f\u5426\u6302\u65ad")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        ToastUtils.showToast("\u901a\u8bdd\u5df2\u7ed3\u675f");
                        callEnd("1");
                    }
                })
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mHangupConfirmDialog.show();
    }

    private void showErrorDialog(String message) {
        // A single-button notice; the RTC error paths show it right before going back.
        mErrorDialog = new ConfirmDialog(getContext());
        mErrorDialog.setCancelable(true);
        mErrorDialog.setMessage(message)
                .setLeftTitle(getString(R.string.i_got_it))
                .setTitle(getString(R.string.video_talk_tips))
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mErrorDialog.show();
    }

    /**
     * 弹出 举报 的 弹框
     */
    public void showReportDialog(final String call_video_id, List<String> list) {
        // Nothing is shown for a missing or empty reason list; otherwise the list is copied to an
        // array so the clicked position maps to its text.
        if (list == null || list.size() < 1) {
            return;
        }

        Bundle args = new Bundle();
        final int len = list.size();
        final String[] strings = new String[len];
        for (int i = 0; i < len; i++) {
            strings[i] = list.get(i);
        }
        args.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mReportDialog = WhiteListDialogFragment.createInstance(args);
        mReportDialog.show(getFragmentManager(), "mReportDialog");
        mReportDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                reportRemote(call_video_id, strings[position]);
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    private void reportRemote(String call_video_id, String message) {
        // Posts the chosen reason for this call behind a progress dialog and toasts the outcome.
        showProgressDialog();
        Apis.reportRemote(call_video_id, message, new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                ToastUtils.showToast("\u4e3e\u62a5\u6210\u529f");
            }

            @Override
            public void onErrorResponse(Exception e) {
                dismissProgressDialog();
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void recordState(Bundle outState) {
        // Saves the argument bundle, which lives in a field rather than the fragment arguments, so
        // a restored fragment can still read it.
        if (mArgumentsBundle != null) {
            outState.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Restores the argument bundle saved by recordState.
        if (savedInstanceState.containsKey("mArgumentsBundle")) {
            mArgumentsBundle = savedInstanceState.getBundle("mArgumentsBundle");
        }
    }

    /**
     * 按配置的间隔截取本地视频帧，交给 ConvertYUVTask 处理
     */
    private void startCapture() {
        // Registers the frame hook; frames are skipped until the call record has a check-up
        // config, and a zero or negative frequency is set to 30.
        VideoPreProcessing.startCapture(new VideoPreProcessing.IVideoCapture() {
            @Override
            public void onCapture(ByteBuffer yuvBuffer, ByteBuffer uBuffer,
                                  ByteBuffer vBuffer, int width, int height) {
                if (mCallVideoInfo == null || mCallVideoInfo.video_call_check_up_config == null) {
                    return;
                }

                if (mCallVideoInfo.video_call_check_up_config.frequency <= 0) {
                    mCallVideoInfo.video_call_check_up_config.frequency = 30;
                }

                // A frame is converted only when the gate is open and the camera is on; closing
                // the gate first means later frames are skipped until the timer reopens it.
                if (mNeedCapture && !mCallingOpenCamera) {
                    mNeedCapture = false;
                    mConvertYUVTask = new ConvertYUVTask(yuvBuffer, uBuffer, vBuffer, width, height);
                    mConvertYUVTask.setShowFrontCamera(mShowFrontCamera);
                    mConvertYUVTask.setVideoCallCheckUpConfig(mCallVideoInfo.video_call_check_up_config);
                    mConvertYUVTask.execute();

                    // The next capture waits frequency seconds: 30 gives 30000 ms.
                    long delayMillis = mCallVideoInfo.video_call_check_up_config.frequency * 1000;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mNeedCapture = true;
                        }
                    }, delayMillis);
                }

            }
        });
    }

    private void sendCapture() {
        // Opens the capture gate 8 seconds after acceptance.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNeedCapture = true;
            }
        }, 8000);
    }

    /**
     * 结束视频通话
     */
    private void endVideoChat(String call_video_id, int totalTime, String callEndCode, int receiveStreamNum, String netQuality, String callEndDesc) {
        // Reports the end and routes the reply to onEndVideoChatSuccess or onEndVideoChatFail.
        Apis.endVideoChat(call_video_id, totalTime, callEndCode, receiveStreamNum, netQuality, callEndDesc, new ResponseListener<BaseInfo>() {

            @Override
            public void onResponse(BaseInfo response) {
                onEndVideoChatSuccess(response);
            }

            @Override
            public void onErrorResponse(Exception e) {
                onEndVideoChatFail(e);
            }
        });
    }

    private void getUserComment() {
        // Leaves the call page first, then opens the comment page with the main config's comment
        // tags as parallel name and id lists; without a config only the navigation back happens.
        // The call id is passed as the order number.
        goBack();

        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.call_video_id)) {
            MainInfo mainInfo = BlueberryApp.get().getMainConfig();
            if (mainInfo == null || mainInfo.comment_config == null) {
                return;
            }

            ArrayList<String> tags = new ArrayList<>();
            ArrayList<TagInfo> buttonTags = new ArrayList<>();
            for (CommentTagInfo commentTag : mainInfo.comment_config) {
                tags.add(commentTag.comment_tag);
                TagInfo buttonTag = new TagInfo();
                buttonTag.tag_id = commentTag.comment_tag_id;
                buttonTag.tag_name = commentTag.comment_tag;
                buttonTags.add(buttonTag);
            }

            MLog.i("tags.size() = " + tags.size());
            String order_no = mCallVideoInfo.call_video_id;
            MLog.i("order_no = " + order_no);
            Navigator.goToVideoChatCommentFragment(5, order_no, buttonTags, tags);
        }
    }

    private void delayedRefresh() {
        // Re-posts itself every 100 ms, so it keeps running for as long as mHandler processes
        // messages.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal++;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        }, 100);
    }

    /**
     * 启动 延时 检测 计数
     */
    private void delayedEndCall(int seconds) {
        // Zero or negative seconds schedule nothing; a new call replaces any pending end message.
        if (seconds > 0 && mDelayedCallEndHandler != null) {
            mDelayedCallEndHandler.removeMessages(MSG);
            Message message = mDelayedCallEndHandler.obtainMessage(MSG);
            mDelayedCallEndHandler.sendMessageDelayed(message, seconds * 1000);
        }
    }

    /**
     * 判断 或显示 余额 不足 挽留
     */
    private void setNoMoney(PushVideoCallTimerInfo pushVideoCallTimerInfo) {
        // During a live call with is_show 1, replace any gold-hint dialog with one placed at the
        // anchor's screen y and start the red countdown; otherwise hide the countdown and dialog.
        if (pushVideoCallTimerInfo != null && pushVideoCallTimerInfo.is_show == 1 && mVideoChatStatus == 2) {
            if (mCallVideoInfo != null) {
                pushVideoCallTimerInfo.recharge_url = mCallVideoInfo.recharge_url;
                int[] location = new int[2];
                vGoldHintLocation.getLocationOnScreen(location);

                if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
                    mGoldHintDialog.dismissAllowingStateLoss();
                }

                mGoldHintDialog = GoldHintDialog.getInstance(pushVideoCallTimerInfo, location[1]);
                mGoldHintDialog.show(getChildFragmentManager(), "GoldHintDialog");
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.start(0, pushVideoCallTimerInfo.countdown, R.color.red_warn);
                return;
            }
        }

        mCountDownView.setVisibility(View.GONE);
        if (mGoldHintDialog != null && mGoldHintDialog.isShow()) {
            mGoldHintDialog.dismissAllowingStateLoss();
        }
    }


    /**
     * 监听音量 按键间
     */
    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // Volume keys adjust the music stream while status is 1 and the voice-call stream
        // otherwise; the key is consumed when the audio service exists.
        AudioManager audioManager;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:         //增大音量
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (mVideoChatStatus == 1) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                } else {
                    return false;
                }
            case KeyEvent.KEYCODE_VOLUME_DOWN:       //减小音量
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (mVideoChatStatus == 1) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                } else {
                    return false;
                }
        }
        return false;
    }

    /**
     * 拦截 返回键
     */
    @Override
    public boolean onBackPressed() {
        // Back never leaves the call; it only closes the report dialog and camera popup, so the
        // call ends through the hang-up controls.
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
        }
        if (mCameraPopWindow != null) {
            mCameraPopWindow.dismiss();
        }
        return true;
    }

    @Subscribe
    public void onLuckyWheelInvite(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        // Lucky-wheel push. While another page is current, only the event kind and arrival time
        // are stored for setTurntableGame; otherwise invites open a dialog and answers update the
        // wheel.
        MLog.i(TAG, pushVideoChatLuckyWheelInvite);

        mPushVideoChatLuckyWheelInvite = pushVideoChatLuckyWheelInvite;

        if (!TextUtils.isEmpty(pushVideoChatLuckyWheelInvite.msg)) {
            showBannerTips(pushVideoChatLuckyWheelInvite.msg);
        }

        // Only open_turntable records mCurrentTimeMillis, because only invites are checked against
        // their response window on resume.
        if (mPageFragmentHost != null && !TextUtils.equals("video_chat_calling", mPageFragmentHost.getCurrentPage())) {
            if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "open_turntable")) { // 游戏邀请
                mCurrentTimeMillis = System.currentTimeMillis();
                if (pushVideoChatLuckyWheelInvite.is_pay == 1) {
                    mHasReceivedInvite = 1;
                } else {
                    mHasReceivedInvite = 2;
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "success")) { // 客户同意
                mHasReceivedInvite = 3;
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "refuse")) { // 客户拒绝
                mHasReceivedInvite = 4;
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "timeout")) { // 服务者未响应
                mHasReceivedInvite = 5;
            }
            return;
        }

        if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "open_turntable")) { // 游戏邀请
            mDisableLuckyWheel = true;
            mHasReceivedInvite = -1;
            // The invite dialog opens 180 ms after the push, paid invites as the pay dialog and
            // free ones as the agree dialog.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pushVideoChatLuckyWheelInvite.is_pay == 1) {
                        showLuckyWheelPayDialog();
                    } else {
                        showLuckyWheelAgreeDialog();
                    }
                }
            }, 180);
        } else {
            // A success push starts the wheel countdown in an open dialog, or opens the wheel and
            // then starts it.
            if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "success")) { // 客户同意
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.startCountDown(pushVideoChatLuckyWheelInvite);
                } else {
                    startTurntableGame2();
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "refuse")) { // 客户拒绝
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            } else if (TextUtils.equals(pushVideoChatLuckyWheelInvite.type, "timeout")) { // 服务者未响应
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            }
            // Any answer ends the wait started by requestTurntableGame, so the waiting flag is
            // cleared and the 31 s timer cancelled.
            hasRequested = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    @Subscribe
    public void onLuckyWheelGameCallback(LuckyWheelGameCallback temp) {
        MLog.i(TAG, "callback.status = " + temp.status);
        if (temp.status == 1) { // 游戏 转盘 弹框
            // 如果正在播放礼物动画，不可以发起游戏
            if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                ToastUtils.showToast("\u6b63\u5728\u8d60\u9001\u793c\u7269\uff0c\u4e0d\u80fd\u53d1\u8d77\u8f6c\u76d8\u6e38\u620f");
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }
                return;
            }
            requestTurntableGame(mOrderNo);
        } else if (temp.status == 2) { // 转盘游戏结束
            refreshGameData();
            if (mPushVideoChatLuckyWheelInvite != null) {
                MLog.i(TAG, mPushVideoChatLuckyWheelInvite);
                // The result waits 1.5 s; the wheel closes, the outcome text is shown for text,
                // turth and gift actions, and a gift action also plays that gift's animation.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.dismiss();
                            mLuckyWheelDialog = null;
                        }

                        if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "text")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "turth")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "gift")) {
                            sendGift(mPushVideoChatLuckyWheelInvite.gift_id);
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        }

                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.setStartClickable(true);
                        }
                    }
                }, 500 + 1000);
            }
        }
    }

    private void sendGift(int gift_id) {
        // Plays a gift animation locally without sending; nothing happens if the gift id is
        // unknown or the managers are gone.
        VideoGiftInfo giftInfo = LiveGiftDataManager.get().getGift(gift_id);
        if (giftInfo != null && mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.initAnimate(giftInfo.animateType);
            mLiveGiftActionManager.addGift(giftInfo);
        }
    }

    /**
     * 显示 游戏结果 提示框
     */
    private void showGameHintDialog(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        // A result is shown only during a live call with a call record; otherwise an open result
        // dialog is closed.
        if (pushVideoChatLuckyWheelInvite == null || mVideoChatStatus != 2 || mCallVideoInfo == null) {
            if (mGameActionDialog != null && mGameActionDialog.isShow()) {
                mGameActionDialog.dismissAllowingStateLoss();
            }
            return;
        }

        int[] location = new int[2];
        vGoldHintLocation.getLocationOnScreen(location);

        if (mGameActionDialog != null && mGameActionDialog.isShow()) {
            mGameActionDialog.dismissAllowingStateLoss();
        }

        mGameActionDialog = GameActionDialog.getInstance(pushVideoChatLuckyWheelInvite, location[1]);
        mGameActionDialog.show(getChildFragmentManager(), "GameActionDialog");


    }

    private void refreshGameData() {
        // Pulls fresh wheel data and replaces local entries by position, only where the remote
        // entry's action is "text"; failures keep the old list.
        Apis.refreshTurntable(mOrderNo, new ResponseListener<LuckyGameBlock>() {
            @Override
            public void onResponse(LuckyGameBlock response) {
                if (response.turntable_list != null && response.turntable_list.size() > 0) {
                    for (int i = 0; i < response.turntable_list.size(); i++) {
                        LuckyWheelInfo remoteWheelInfo = response.turntable_list.get(i);
                        if (TextUtils.equals(remoteWheelInfo.action, "text")) {
                            mCallVideoInfo.turntable_list.set(i, remoteWheelInfo);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {

            }
        });
    }

    private void showLuckyWheelAgreeDialog() {
        // Closes any pay dialog, then shows or refreshes the free-invite dialog; declining sends a
        // refusal and cancelling just clears the pending invite.
        if (mLuckyWheelGamePayDialog != null) {
            mLuckyWheelGamePayDialog.dismiss();
            mLuckyWheelGamePayDialog = null;
        }

        if (mLuckyWheelGameInvitesDialog == null) {
            mLuckyWheelGameInvitesDialog = new LuckyWheelGameInvitesDialog(mContext, true, false, mPushVideoChatLuckyWheelInvite);
            mLuckyWheelGameInvitesDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
                @Override
                public void onConfirm(boolean hasPay, boolean isAgree) {
                    mDisableLuckyWheel = false;
                    mLuckyWheelGameInvitesDialog = null;
                    if (isAgree) {
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.setStartClickable(false);
                        }

                        // Accepting locks the wheel's start button, and the server's result fields
                        // are copied into the stored invite before the wheel opens and spins; on
                        // error the button is unlocked again.
                        Apis.acceptTurntableGame(mPushVideoChatLuckyWheelInvite.game_id, new ResponseListener<VideoChatLuckyWheelResult>() {
                            @Override
                            public void onResponse(VideoChatLuckyWheelResult response) {
                                mPushVideoChatLuckyWheelInvite.action_text = response.action_text;
                                mPushVideoChatLuckyWheelInvite.action_type = response.action_type;
                                mPushVideoChatLuckyWheelInvite.second = response.second;
                                mPushVideoChatLuckyWheelInvite.turns = response.turns;
                                mPushVideoChatLuckyWheelInvite.turn_id = response.turn_id;

                                if (TextUtils.equals(response.action_type, "gift")) {
                                    mPushVideoChatLuckyWheelInvite.gift_id = response.gift_id;
                                    mPushVideoChatLuckyWheelInvite.send_num = response.send_num;
                                }

                                hideLuckyWheelTips();

                                startTurntableGame2(); // 客户同意了的 开启转盘游戏
                            }

                            @Override
                            public void onErrorResponse(Exception e) {
                                showBannerTips(e.getMessage());
                                if (mLuckyWheelDialog != null) {
                                    mLuckyWheelDialog.setStartClickable(true);
                                }
                            }
                        });
                    } else { // 拒绝
                        refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
                    }
                }

                @Override
                public void onCancel() {
                    mHasReceivedInvite = -1;
                    mDisableLuckyWheel = false;
                    mLuckyWheelGameInvitesDialog = null;
                }
            });
        }

        // A dialog already showing is updated with the new invite instead of being shown twice.
        if (mLuckyWheelGameInvitesDialog.isShowing()) {
            mLuckyWheelGameInvitesDialog.setData(mPushVideoChatLuckyWheelInvite);
        } else {
            mLuckyWheelGameInvitesDialog.show();
        }
    }

    private void refuseTurntableGame(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        // Tells the server the game was declined; only an error gives feedback.
        Apis.refuseTurntableGame(pushVideoChatLuckyWheelInvite.game_id, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {

            }

            @Override
            public void onErrorResponse(Exception e) {
                showBannerTips(e.getMessage());
            }
        });
    }

    private void startTurntableGame2() {
        // Opens the wheel with its start button disabled after 100 ms; startLuckyWheel then waits
        // another 100 ms so the dialog exists before its countdown starts.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(false);
                startLuckyWheel();
            }
        }, 100);
    }

    private void startLuckyWheel() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(false);
                    mLuckyWheelDialog.startCountDown(mPushVideoChatLuckyWheelInvite);
                }
            }
        }, 100);
    }

    /**
     * Timer started by requestTurntableGame; onLuckyWheelInvite cancels it when an answer arrives.
     */
    private CountDownTimer countDownTimer;

    private void showLuckyWheelPayDialog() {
        // Paid invite: agreeing without payment opens the pay URL and sets mGameNoMoney, declining
        // sends a refusal, and cancelling clears the dialog.
        if (mLuckyWheelGamePayDialog == null) {
            mLuckyWheelGamePayDialog = new LuckyWheelGameInvitesDialog(mContext, false, false, mPushVideoChatLuckyWheelInvite);
            mLuckyWheelGamePayDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
                @Override
                public void onConfirm(boolean hasPay, boolean isAgree) {
                    mDisableLuckyWheel = false;
                    mLuckyWheelGamePayDialog = null;

                    // 前往充值界面充值
                    if (isAgree) {
                        if (!hasPay && !TextUtils.isEmpty(mPushVideoChatLuckyWheelInvite.pay_url)) {
                            mGameNoMoney = true;
                            Navigator.goToWebFragment(mPushVideoChatLuckyWheelInvite.pay_url);
                        }
                    } else {
                        refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
                    }
                }

                @Override
                public void onCancel() {
                    mDisableLuckyWheel = false;
                    mLuckyWheelGamePayDialog = null;
                }
            });
        }

        if (mLuckyWheelGamePayDialog.isShowing()) {
            mLuckyWheelGamePayDialog.setData(mPushVideoChatLuckyWheelInvite);
        } else {
            mLuckyWheelGamePayDialog.show();
        }
    }

    /**
     * 客户请求游戏
     */
    public void requestTurntableGame(String order_no) {
        // On success the wheel shows its waiting state and a 31-second timer starts; without an
        // answer by then the flag clears and an open wheel resets. On error the start button is
        // enabled again.
        Apis.requestTurntableGame(order_no, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStatusWaiting();
                    mLuckyWheelDialog.setStartClickable(false);
                }
                hasRequested = true;
                countDownTimer = new CountDownTimer(31000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        hasRequested = false;
                        if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                            mLuckyWheelDialog.resetStatus(); // 超时没有响应，则重置状态
                        }
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onErrorResponse(Exception e) {
                ToastUtils.showToast(e.getMessage());
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }
            }
        });
    }

    private void showUserCard() {
        // A new card dialog on each tap; buying opens the purchase dialog, copying puts the handle
        // on the clipboard, and show and dismiss hide and restore the bottom tools.
        mVideoChatUserCardDialog = VideoChatUserCardDialog.getInstance(mCallVideoInfo.chat_card_info, true);
        mVideoChatUserCardDialog.setListener(new VideoChatServiceDialogListener() {
            @Override
            public void onBuyWx(WxBuyBtn wxBuyBtn) {
                showWxBuyDialog(wxBuyBtn);
            }

            @Override
            public void onCopyWx(String wx) {
                ClipboardUtils.copy(mContext, wx);
                ToastUtils.showToast("\u5df2\u590d\u5236");
            }

            @Override
            public void onShow() {
                hideBottomTools();
            }

            @Override
            public void onDismiss() {
                showBottomTools();
            }
        });
        mVideoChatUserCardDialog.show(getChildFragmentManager(), "VideoChatUserCardDialog");
    }

    @Subscribe
    public void onReportCallback(ReportCallback reportCallback) {
        // Opens the report list with the call's report_tips once a call record exists.
        if (mCallVideoInfo != null) {
            showReportDialog(mCallVideoInfo.call_video_id, mCallVideoInfo.report_tips);
        }
    }

    /**
     * 隐藏 底部 的 根 部分
     */
    private void hideBottomTools() {
        // Hides the timer and makes the bottom container invisible while it keeps its space, for
        // the time a bottom dialog is open.
        MLog.i("-------------hideBottomTools---------------------------");
        mRlTimer.setVisibility(View.GONE);
        mCallingOnThePhoneContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示底部 的 根 布局
     */
    private void showBottomTools() {
        // Restores the bottom container; the timer returns only if the controls were shown before
        // the dialog opened.
        MLog.i("-------------showBottomTools---------------------------");
        mCallingOnThePhoneContainer.setVisibility(View.VISIBLE);
        if (mBottomIsShow) { // 是否显示 两个 布局
            mRlTimer.setVisibility(View.VISIBLE);
            showLuckyWheelTips();
        } else {
            mRlTimer.setVisibility(View.GONE);
        }
    }

    @Subscribe(code = 1052, threadMode = ThreadMode.MAIN)
    public void onWebGoBack(String action) {
        if (mGameNoMoney) { // 从充值页返回后，拒绝游戏邀请
            if (mPushVideoChatLuckyWheelInvite != null) {
                mGameNoMoney = false;
                refuseTurntableGame(mPushVideoChatLuckyWheelInvite);
            }
        }
    }

    private void senGift(final VideoGiftInfo videoGiftInfo, final int anonymous) {
        // Sends the gift; on success the notify payload goes to the peer as a type-2 stream
        // message, the animation plays and the balance updates. On refusal the message is shown
        // and a confirm dialog may lead to diamond recharge.
        Apis.sendGift(mCallVideoInfo.call_video_id, mCoachUid, videoGiftInfo.gift_id + "", anonymous, new ResponseListener<SendGiftEntity>() {
            @Override
            public void onResponse(SendGiftEntity response) {
                if (response == null) {
                    return;
                }

                if (response.ok == 1) {
                    try {
                        PushVideoCallGiftInfo giftInfo = response.notify;
                        if (mVideoChatBridge != null) {
                            // The notify object is wrapped as {"type":2,"data":...}; this also
                            // counts toward mSendStreamNum, which caps sendStream.
                            String streamMessage = "{\"type\":2,\"data\":" + new Gson().toJson(giftInfo) + "}";
                            mVideoChatBridge.sendMessage(mStreamId, streamMessage);
                            mSendStreamNum++;
                        }

                        VideoGiftInfo videoGiftInfo = LiveGiftDataManager.get().getGift(giftInfo.gift_id);
                        if (videoGiftInfo != null && mLiveGiftActionManager != null && mLiveGiftLayoutManager != null) {
                            mLiveGiftLayoutManager.initAnimate(videoGiftInfo.animateType);
                            mLiveGiftActionManager.addGift(videoGiftInfo);
                        }

                        if (mCustomerGiftDialog != null) {
                            mCustomerDiamond = response.remain_diamond;
                            mCustomerGiftDialog.setWallet(mCustomerDiamond);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showToast(response.msg);
                    }

                    if (response.confirmBtn != null && !TextUtils.isEmpty(response.confirmBtn.msg)
                            && !TextUtils.isEmpty(response.confirmBtn.confirm)) {
                        showConfirmDialog(response.confirmBtn.msg, response.confirmBtn.confirm);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                showBannerTips(e.getMessage());
            }
        });
    }

    private void showConfirmDialog(String message, String text) {
        // A non-cancelable single-button dialog whose button opens the diamond recharge page.
        mAlertDialog = new ConfirmDialog(getContext());
        mAlertDialog.setCancelable(false);
        mAlertDialog.onlyShowOK();
        mAlertDialog.setMessage(message)
                .setLeftTitle(text)
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        Navigator.goToWebFragment(mCallVideoInfo.diamond_recharge);
                        dialog.dismiss();
                    }
                });
        mAlertDialog.show();
    }

    private void showVideoChatGiftDialog(final VideoGiftInfo videoGiftInfo) {
        // Sends the gift with anonymous true as 1 and false as 0.
        mVideoChatGiftDialog = new VideoChatGiftDialog(mContext, videoGiftInfo);
        mVideoChatGiftDialog.setOnGiveGiftListener(new VideoChatGiftDialog.OnGiveGiftListener() {

            @Override
            public void onGiveGift(boolean anonymous) {
                MLog.i("anonymous = " + anonymous);
                senGift(videoGiftInfo, anonymous ? 1 : 0);
            }
        });
        mVideoChatGiftDialog.show();
    }

    private void showWxBuyDialog(WxBuyBtn wxBuyBtn) {
        // Shows the purchase dialog for the button data from the user card.
        mWxBuyDialog = new WxBuyDialog(mContext, wxBuyBtn);
        mWxBuyDialog.show();
    }

    private void switchSignalDialog() {
        // The prompt depends on the current mode, 0 for the video-call case and any other value
        // for the audio case; confirming switches.
        String message;
        if (mSwitchSignalType == 0) {
            message = "\u662f\u5426\u5207\u6362\u4e3a\u8bed\u97f3\u804a\u5929";
        } else {
            message = "\u662f\u5426\u5207\u6362\u4e3a\u89c6\u9891\u804a\u5929";
        }

        mSwitchSignalDialog = new ConfirmDialog2(mContext);
        mSwitchSignalDialog.setMessage(message)
                .setLeftTitle("\u4e0d\u4e86")
                .setRightTitle("\u5207\u6362")
                .setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        mSwitchSignalDialog.dismiss();
                        callVideoSwitchSignal();
                    }
                })
                .setOnCancelListener(new ConfirmDialog2.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog2 dialog) {
                        mSwitchSignalDialog.dismiss();
                    }
                });
        mSwitchSignalDialog.show();
    }

    private void callVideoSwitchSignal() {
        // The mode is flipped before the request; on success 0 re-enables video and the video
        // views, 1 disables video and shows the blurred avatar with the voice header.
        if (mSwitchSignalType == 0) {
            mSwitchSignalType = 1;
        } else {
            mSwitchSignalType = 0;
        }
        Apis.callVideoSwitchSignal(mCallVideoInfo.call_video_id, mSwitchSignalType, 1, new ResponseListener<SwitchSignalBlock>() {

            @Override
            public void onResponse(SwitchSignalBlock response) {
                MLog.i(TAG, "mSwitchSignalType = " + mSwitchSignalType);
                if (mSwitchSignalType == 0) {
                    mVideoChatBridge.enableVideo();
                    mLocalVideoViewContainer.setVisibility(View.VISIBLE);
                    mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
                    mTvName.setVisibility(View.VISIBLE);
                    mSdvSmallHeader.setVisibility(View.VISIBLE);
                    sdvAvatar.setVisibility(View.GONE);
                    mTvNicknameCallVoice.setVisibility(View.GONE);
                    mSdvAvatarCallVoice.setVisibility(View.GONE);
                } else {
                    mVideoChatBridge.disableVideo();
                    mLocalVideoViewContainer.setVisibility(View.GONE);
                    mRemoteVideoViewContainer.setVisibility(View.GONE);
                    mTvName.setVisibility(View.GONE);
                    mSdvSmallHeader.setVisibility(View.GONE);
                    sdvAvatar.setVisibility(View.VISIBLE);
                    if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.sml_face)) {
                        Phoenix.with(sdvAvatar).setNeedBlur(true).load(mCallVideoInfo.sml_face);
                    }

                    // 语音聊天
                    mTvNicknameCallVoice.setVisibility(View.VISIBLE);
                    SpanString.setText(mTvNicknameCallVoice, new SpanString(mCallVideoInfo.coach_nickname, mContext));
                    mSdvAvatarCallVoice.setVisibility(View.VISIBLE);
                    if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
                        UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
                        if (!TextUtils.isEmpty(userInfo.face_url)) {
                            Phoenix.with(mSdvAvatarCallVoice).load(userInfo.face_url);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtils.showToast(e.getMessage());
                }
            }
        });
    }

    private void inviteFailed(final Bundle data) {
        // Final invite failure: leave, track the signalling details, send a VOIP end and refusal,
        // then go back now or through mCallTimeout when another page is current.
        leaveChannel();

        ToastUtils.showToast("\u5f53\u524d\u670d\u52a1\u8005\u53ef\u80fd\u4e0d\u65b9\u4fbf\uff0c\u7a0d\u540e\u518d\u8bd5\u8bd5\u5427");
        if (mCallVideoInfo != null && viewModel != null) {
            int errorCode = data.getInt("ecode");
            String msg = "signal onInviteFailed channelID=" + data.getString("channelID") + "|account=" + data.getString("account")
                    + "|extra=" + data.getString("extra") + "[ecode=" + errorCode + "]";
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
            String callVideoId = mCallVideoInfo.call_video_id;
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.sendVOIP(mCoachUid, callVideoId, 1, netQuality);
            msg = "onInviteFailed(\u5f53\u547c\u53eb\u5931\u8d25\u65f6\u89e6\u53d1)\uff0c\u53ef\u80fd\u7684\u539f\u56e0\uff1a\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff0c\u6216\u8005\u7f51\u7edc\u6709\u95ee\u9898(error code = " + errorCode + ")";
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, msg, netQuality);
        }

        if (isCurrentPage()) {
            delayedBack();
        } else {
            VoicePlayManager.get().stopVoice();
            mCallTimeout = true;
        }
    }

    private void delayedBack() {
        // Navigates back after 100 ms instead of at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 100);
    }

    private void setTurntableGame() {
        // Replays a lucky-wheel event stored while another page was current, then resets the
        // marker. An invite is dropped if its window passed: 12500 ms elapsed gives 12 s, which
        // with time 10 gives a toast and returns; with time 20, time2 becomes 12 and the dialog
        // opens.
        if (mHasReceivedInvite == 1) { // 有支付游戏邀请
            if (mPushVideoChatLuckyWheelInvite != null && mCurrentTimeMillis > 0) {
                long temp = System.currentTimeMillis();
                int time = (int) (temp - mCurrentTimeMillis) / 1000;
                mCurrentTimeMillis = 0;
                if (time > 0) {
                    if (time >= mPushVideoChatLuckyWheelInvite.time) { // 时间
                        ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " \u79d2\u5185\u672a\u4f5c\u51fa\u9009\u62e9\u81ea\u52a8\u653e\u5f03");
                        return;
                    }
                    mPushVideoChatLuckyWheelInvite.time2 = time;
                }

                showLuckyWheelPayDialog();
            }
            mHasReceivedInvite = -1;
        } else if (mHasReceivedInvite == 2) {
            if (mPushVideoChatLuckyWheelInvite != null && mCurrentTimeMillis > 0) {
                long temp = System.currentTimeMillis();
                int time = (int) (temp - mCurrentTimeMillis) / 1000;
                mCurrentTimeMillis = 0;
                if (time > 0) {
                    if (time >= mPushVideoChatLuckyWheelInvite.time) {
                        ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " \u79d2\u5185\u672a\u4f5c\u51fa\u9009\u62e9\u81ea\u52a8\u653e\u5f03");
                        return;
                    }
                    mPushVideoChatLuckyWheelInvite.time2 = time;
                }
                showLuckyWheelAgreeDialog();
            }
            mHasReceivedInvite = -1;
        } else if (mHasReceivedInvite == 3) { // 客户同意
            // The peer accepted while this page was covered, so open and spin the wheel, resetting
            // its state or the waiting flag.
            startTurntableGame2();
            if (mLuckyWheelDialog != null) {
                mLuckyWheelDialog.resetStatus();
            } else {
                hasRequested = false;
            }
            mHasReceivedInvite = -1;
        } else if (mHasReceivedInvite == 4) { // 客户拒绝
            ToastUtils.showToast("\u5bf9\u65b9\u5df2\u62d2\u7edd\u4f60\u7684\u9080\u8bf7");
            if (mLuckyWheelDialog != null) {
                mLuckyWheelDialog.resetStatus();
            } else {
                hasRequested = false;
            }
            mHasReceivedInvite = -1;
        } else if (mHasReceivedInvite == 5) { // 服务者未响应
            ToastUtils.showToast("\u5bf9\u65b9\u672a\u54cd\u5e94");
            if (mLuckyWheelDialog != null) {
                mLuckyWheelDialog.resetStatus();
            } else {
                hasRequested = false;
            }
            mHasReceivedInvite = -1;
        }
    }

    @Subscribe(code = 1075, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton wishButton) {
        MLog.i("wishButton.uid = " + wishButton.uid);
        MLog.i("wishButton.status = " + wishButton.status);
        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null) {
            UserInfo userInfo = mCallVideoInfo.chat_card_info.userinfo;
            userInfo.wish_status = wishButton.status == 1 ? 1 : 2;
            if (iv_follow != null) {
                tv_follow.setText(userInfo.wish_status == 1 ? "\u5173\u6ce8" : "\u5df2\u5173\u6ce8");
                iv_follow.setImageResource(userInfo.wish_status == 1 ? R.drawable.vc_guanzhu_moren : R.drawable.vc_guanshu_dianliang);
            }
        }
    }

    @Subscribe(code = 1079, threadMode = ThreadMode.MAIN)
    public void onVipCollectUser(AjaxResultBlock response) {
        if (response.wish_btn != null) {
            WishButton wishButton = response.wish_btn;
            int status = wishButton.status;
            int wishNew = 0;
            // Status 1 lowers the unread count by one, and status 2 raises it by one. Status 3
            // leaves wishNew at 0, so 0 is posted.
            switch (status) {
                case 1:
                    wishNew = AppConfig.wishNew.get() - 1;
                    RxBus.get().post(1040, String.valueOf(1040));
                    break;
                case 2:
                    wishNew = AppConfig.wishNew.get() + 1;
                    break;
                case 3:
                    MLog.i("response.wish_btn.status-->" + wishButton.status);
                    break;
            }

            RxBus.get().post(new SyncMessageCount(wishNew));
            onCollectUser(wishButton);
        }
    }

    @Subscribe(code = 1032, threadMode = ThreadMode.MAIN)
    public void hideVideoCreateOrder(String action) {
    }

    @Subscribe(code = 3015, threadMode = ThreadMode.MAIN)
    public void onInviteEndByMyself(Bundle data) {
    }

    // new version start
    @Subscribe(code = 1104, threadMode = ThreadMode.MAIN)
    public void onCallInviteReceived(AgoraReceiveEntity entity) {
        // Only tracks the event and switches to the second ringing sound, as the 3011 handler
        // does.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteReceived, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u6536\u5230\u65f6\u89e6\u53d1");
        }

        try {
            VoicePlayManager.get().play(Uri.parse("android.resource://"
                    + mContext.getPackageName() + "/2131689479"), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same acceptance sequence as the 3013 handler: stop ringing, arm the transfer check, create
     * the stream and start probes, the incoming check, heartbeats and capture.
     */
    @Subscribe(code = 1105, threadMode = ThreadMode.MAIN)
    public void onCallInviteAccepted(AgoraReceiveEntity entity) {
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteAccepted, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u63a5\u53d7\u65f6\u89e6\u53d1");
        }

        VoicePlayManager.get().stopVoice();
        mTvCallDesc.setText("\u5df2\u8fde\u63a5\uff0c\u6b63\u5728\u63a5\u6536\u753b\u9762...");
        checkRemoteVideoTransferFail(); // 客户端检测 主播画面传输失败

        mStreamId = mVideoChatBridge.createDataStream();
        mCalledReceiveStreamNum = false;
        sendStream(); // 向对方发送数据流消息

        if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
            checkConnection(); // 检测是否收到对方的数据流
        }

        sendHeart(); // 客户端发送心跳
        sendCapture();
    }

    @Subscribe(code = 1106, threadMode = ThreadMode.MAIN)
    public void onCallInviteRefused(AgoraReceiveEntity entity) {
        // Same as the 3002 refusal: leave, toast, and go back after 100 ms.
        if (mCallVideoInfo != null && viewModel != null) {
            viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] onCallInviteRefused, \u5f53\u547c\u53eb\u88ab\u5bf9\u65b9\u62d2\u7edd\u65f6\u89e6\u53d1");
        }

        leaveChannel();
        ToastUtils.showToast("\u5f53\u524d\u670d\u52a1\u8005\u6b63\u5fd9\uff0c\u6362\u4e2a\u4eba\u6216\u7a0d\u540e\u518d\u8bd5");
        delayedBack();
    }

    @Override
    public void onResponse(ReceiveVideoChatEntity response) {
        if (response.call_video_info != null && response.call_video_info.is_online == 0) {
            retryCallVideoChat();
        }
    }

    @Override
    public void onErrorResponse(Exception e) {
        MLog.e("onErrorResponse = " + e.getMessage());
        retryCallVideoChat();
    }

    private void retryCallVideoChat() {
        // Retries every 15 s while the budget is above 0: from 2, the first retry runs with 1
        // left, the second with 0, and the next failure ends the invite. onInviteFailed retries
        // share this budget.
        MLog.i("mRetryCallCount = " + mRetryCallCount);
        if (mRetryCallCount <= 0) {
            long callEndTime = System.currentTimeMillis() - callVideoChatStartTime;
            MLog.i("callEndTime = " + callEndTime);
            if (callVideoChatStartTime > 0 && callEndTime > 10000) {
                AppConfig.hasCallVideoChatGotoOrder.put(true);
            }
            inviteFailed();
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRetryCallCount--;
                    if (mCallVideoInfo != null && viewModel != null) {
                        String callVideoId = mCallVideoInfo.call_video_id;
                        ResponseListener responseListener = VideoChatCallingFragment.this;
                        Apis.callVideoChat(mCoachUid, callVideoId, 0, "[new version] \u547c\u53eb\u5931\u8d25\u56de\u8c03RetryCallCount" + mRetryCallCount, responseListener);
                    }
                }
            }, 15 * 1000);
        }
    }

    private void inviteFailed() {
        // Gives up the invite without signalling details: leave, VOIP end, refusal report, then go
        // back or defer through mCallTimeout.
        leaveChannel();

        ToastUtils.showToast("\u5f53\u524d\u670d\u52a1\u8005\u53ef\u80fd\u4e0d\u65b9\u4fbf\uff0c\u7a0d\u540e\u518d\u8bd5\u8bd5\u5427");
        if (mCallVideoInfo != null && viewModel != null) {
            String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
            viewModel.sendVOIP(mCoachUid, mCallVideoInfo.call_video_id, 1, netQuality);
            String msg = "[new version] onInviteFailed(\u5f53\u547c\u53eb\u5931\u8d25\u65f6\u89e6\u53d1)\uff0c\u53ef\u80fd\u7684\u539f\u56e0\uff1a\u5bf9\u65b9\u4e0d\u5728\u7ebf\uff0c\u6216\u8005\u7f51\u7edc\u6709\u95ee\u9898";
            viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, msg, netQuality);
        }

        if (isCurrentPage()) {
            delayedBack();
        } else {
            VoicePlayManager.get().stopVoice();
            mCallTimeout = true;
        }
    }

    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyMedalVipSuccess(Bundle data) {
        // After a purchase, refetches the coach's card so showUserCard uses the new
        // chat_card_info; errors are only logged.
        MLog.i("-->onBuyMedalVipSuccess");
        MLog.i("mCoachUid = " + mCoachUid);
        Apis.refreshUserCard(mCoachUid, new ResponseListener<CallVideoInfo>() {
            @Override
            public void onResponse(CallVideoInfo response) {
                mCallVideoInfo.chat_card_info = response.chat_card_info;
            }

            @Override
            public void onErrorResponse(Exception e) {
                MLog.e("onErrorResponse = " + e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_videochat_calling;
    }
}
