/*
 * Runs the callee side of a one-to-one video call, from the ringing screen through the connected
 * call to teardown. loadData reads the caller from the arguments bundle and starts the ringtone;
 * the answer button then runs a phone-call check, the camera and microphone permission flow, a
 * server online check and an accept request, after which onCallVideoSuccess joins the RTC channel.
 * RTC callbacks that change state are re-posted to mHandler, and the join callback starts the
 * data-stream probe, the heartbeat chain, frame capture and the ten-second screen-clear clock. Bus
 * push events (hang-up, timer, gifts, lucky wheel game) update the same fields, and in-call end
 * paths such as peer offline, hang-up button, heartbeat exhaustion and most hang-up pushes go
 * through callEnd, whose mEndVideoChat guard sends the end request once. mVideoChatStatus holds
 * the phase (3 by default while ringing, 4 once accepted, 5 after a successful end request), and
 * several handlers act only in one of these.
 */
package com.cylebex.lanmei.videochat.chat;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.gson.Gson;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.LuckyWheelGameCallback;
import com.cylebex.lanmei.callback.ReportCallback;
import com.cylebex.lanmei.chat.voice.play.VoicePlayManager;
import com.cylebex.lanmei.common.LifecycleHandler;
import com.cylebex.lanmei.common.model.BeautyInfo;
import com.cylebex.lanmei.common.model.SpanString;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.dialog.VideoChatShareDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.UserComment;
import com.cylebex.lanmei.push.NotifyManager;
import com.cylebex.lanmei.push.model.PushVideoCallGiftInfo;
import com.cylebex.lanmei.push.model.PushVideoCallHangupInfo;
import com.cylebex.lanmei.push.model.PushVideoCallTimerInfo;
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.PermissionUtil;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.utils.Utils;
import com.cylebex.lanmei.videochat.agorabridge.RtcEngineCallback;
import com.cylebex.lanmei.videochat.agorabridge.VideoChatRtcManager;
import com.cylebex.lanmei.videochat.agorabridge.VideoPreProcessing;
import com.cylebex.lanmei.videochat.chat.view.VideoChatView;
import com.cylebex.lanmei.videochat.chat.viewmodel.VideoChatViewModel;
import com.cylebex.lanmei.videochat.dialog.GameActionDialog;
import com.cylebex.lanmei.videochat.dialog.LuckyWheelDialog;
import com.cylebex.lanmei.videochat.dialog.LuckyWheelGameInvitesDialog;
import com.cylebex.lanmei.videochat.dialog.ServiceGiftDialog;
import com.cylebex.lanmei.videochat.dialog.VideoChatUserCardDialog;
import com.cylebex.lanmei.videochat.dialog.listener.VideoChatDialogListener;
import com.cylebex.lanmei.videochat.gift.LiveGiftActionManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftDataManager;
import com.cylebex.lanmei.videochat.gift.LiveGiftLayoutManager;
import com.cylebex.lanmei.videochat.model.AgoraReceiveEntity;
import com.cylebex.lanmei.videochat.model.CallVideoInfo;
import com.cylebex.lanmei.videochat.model.CallVideoNotify;
import com.cylebex.lanmei.videochat.model.LuckyGameBlock;
import com.cylebex.lanmei.videochat.model.LuckyWheelInfo;
import com.cylebex.lanmei.videochat.model.VideoChatLuckyWheelResult;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;
import com.cylebex.lanmei.videochat.util.ConvertYUVTask;
import com.cylebex.lanmei.videochat.util.MyClock;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.reactivex.functions.Consumer;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：被叫的聊天页
 */
@RuntimePermissions
public class VideoChatCalledFragment extends MvvmPageFragment<Bundle, VideoChatView, VideoChatViewModel>
        implements VideoChatView, RtcEngineCallback {

    private final static String TAG = "RtcEngineEventHandler";

    /**
     * Stores the bundle in a field rather than as fragment arguments, so recordState and
     * restoreState are what carry it across recreation; loadData reads the keys "entity",
     * "callVideoChatInfo" and "videoStatus" from it.
     */
    public static VideoChatCalledFragment newInstance(Bundle bundle) {
        VideoChatCalledFragment fragment = new VideoChatCalledFragment();
        fragment.mArgumentsBundle = bundle;
        return fragment;
    }

    /**
     * Holds the full-screen camera preview shown after the user answers and before the channel is
     * joined; onRtcJoinChannelSuccess empties and hides it.
     */
    private FrameLayout mLocalVideoPreviewContainer;
    private FrameLayout mLocalVideoViewContainer; // 小的视频容器
    private FrameLayout mRemoteVideoViewContainer; // 大的视频容器
    private RelativeLayout mCalledRingingContainer; // 响铃阶段容器
    private RelativeLayout mCalledOnThePhoneContainer; // 已接听阶段容器

    private SimpleDraweeView sdvAvatar; // 整个用户头像
    private SimpleDraweeView sdvLocalAvatar; // 本地用户头像
    private SimpleDraweeView mSdvHeader; // 响铃阶段顶部头像
    private SimpleDraweeView mSdvSmallHeader; // 通话阶段顶部头像
    private SimpleDraweeView mSdvAvatarCallVoice; // 语音聊天的头像
    private TextView mTvCallDesc; // 响铃阶段文案描述
    private TextView mTvNicknameCallVoice; // 语音聊天用户昵称
    private TextView mTvName; // 通话阶段用户昵称
    /**
     * Receives the counter that delayedRefresh increments every 100 ms.
     */
    private TextView mTvMysteryView;
    private ImageView mIvStop; // 挂断按钮
    private ImageView mIvGift; // 礼物按钮
    private ImageView mIvCamera; // 切换摄像头按钮
    private ImageView mIvReport; // 举报按钮
    private LinearLayout mLlHangUp; // 响铃页面的挂断按钮
    private LinearLayout mLlAnswer; // 响铃页面的接听按钮
    private Chronometer mCmTimer; // 计时器
    private RelativeLayout mRlHeadContainer;
    private RelativeLayout mRlTimer;
    //--------金币不足提示-------
    private FrameLayout mFlNoMoneyHint; // 金币不足提示
    /**
     * Used only as a position anchor: showGameHintDialog reads its on-screen Y coordinate and
     * hands it to GameActionDialog.
     */
    private View vGoldHintLocation;
    //----------------------------

    private boolean mShowFrontCamera = true; // 切换摄像头标记
    /**
     * True while the timer, camera button and header are visible; clearScreenOrShowButton flips
     * it, and its value is mirrored into the gift button's selected state.
     */
    private boolean mBottomIsShow = true; // 计时器、摄像头等视图状态
    /**
     * Set when the call is closed while the activity is not visible; onResume checks it 100 ms
     * after returning to the foreground, shows a toast and closes the page.
     */
    private boolean mBackStatus = false; // 页面不在前台时结束了通话，回到前台后再退出
    private boolean mVideoSwitchState = true; // 默认的在小图上显示自己的，大图显示对方的
    private boolean mCallingOpenCamera; // 对方是否关闭了摄像头
    /**
     * Set by a type 3 stream message from the peer and cleared on channel join; while true, a
     * peer-offline event or any hang-up push ends the call with end type "5" instead of the usual
     * reason.
     */
    private boolean mCallingReceiveStreamNum; // 对方通知收不到自己的数据流
    /**
     * Counts outgoing type 1 probes; sendStream stops once it passes 2, so at most three are sent.
     */
    private int mSendStreamNum; // 已发送数据流的次数
    /**
     * Counts every incoming stream message, including ones that fail to parse; checkConnection
     * tests it for zero after 20 s and callEnd reports it to the server.
     */
    private int mReceiveStreamNum; // 收到数据流的次数
    /**
     * Set when checkConnection finds nothing received; onRtcUserOffline then returns early so that
     * the end type "5" from delayedCallEnd is the one reported.
     */
    private boolean mNotifyMyNetPoor; // 自己收不到对方的数据，网络差
    private boolean mEndVideoChat; // 防止重复调用endVideoChat
    private ConfirmDialog mHangupConfirmDialog;
    private WhiteListDialogFragment mReportDialog;
    private ConfirmDialog mErrorDialog;
    private ServiceGiftDialog mServiceGiftDialog;
    private VideoChatShareDialog mVideoChatShareDialog;
    private VideoChatUserCardDialog mVideoChatUserCardDialog;
    private ConfirmDialog mTelephonyCallingDialog; // 电话中的提示语
    private LuckyWheelGameInvitesDialog mLuckyWheelGameInvitesDialog;
    private LuckyWheelDialog mLuckyWheelDialog;
    private GameActionDialog mGameActionDialog;
    /**
     * A value of 1 also blocks the camera-switch button.
     */
    private int mSwitchSignalType; // 视频切换语音的控制 0表示切到视频 1表示切换到语音
    private int mDemonTotal;
    /**
     * Last remote uid seen by onRemoteUserVideoMuted; showLuckyWheelDialog passes it as a string
     * to the wheel dialog.
     */
    private int mCoachUid;
    /**
     * Latest lucky wheel push; onLuckyWheelInvite replaces it, and the acceptTurntableGame
     * response overwrites its action and gift fields in place, which the countdown and the status
     * 2 game callback then read.
     */
    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;

    /**
     * Id returned by createDataStream on channel join; every sendMessage call uses it.
     */
    private int mStreamId;

    private Bundle mArgumentsBundle;
    private AgoraReceiveEntity mReceiveEntity; // 存放到接收主叫召唤的数据，如接听、拒绝通话的id
    private CallVideoInfo mCallVideoInfo; // 存放通话时的数据，如通话的id，赠送礼物对象的id等

    private LiveGiftLayoutManager mLiveGiftLayoutManager; // 礼物布局管理
    private LiveGiftActionManager mLiveGiftActionManager; // 礼物飞入动画管理

    private VideoChatRtcManager mVideoChatBridge; // 声网sdk的封装类

    /**
     * Defaults to 3 from the bundle while ringing, becomes 4 in onCallVideoSuccess and 5 in
     * onEndVideoChatSuccess; the heartbeat handlers stop at 5, several push and RTC handlers act
     * only at 4, and onKeyDownEvent picks the music stream only at 3.
     */
    private int mVideoChatStatus; // 存放通话状态变量

    private SurfaceView mLocalSurfaceView; // 显示自己视频的画面
    private SurfaceView mRemoteSurfaceView; // 显示对方视频的画面
    private SurfaceView mLocalBigSurfaceView; // 显示自己视频的大画面
    private SurfaceView mRemoteSmallSurfaceView; // 显示对方视频的小画面

    private View mVideoChatRootView; // 整个界面的根布局视图
    /**
     * Gate read on every captured frame: sendCapture first sets it 8 s after join, each capture
     * clears it, and it is set again after the configured frequency.
     */
    private boolean mNeedCapture = false; // 为真时需要重新截图
    /**
     * True while a turntable request waits for the peer's answer; cleared by the 31 s timer or by
     * any non-open invite push, and passed into LuckyWheelDialog.getInstance.
     */
    private boolean hasRequested = false;
    /**
     * 2 marks an invite that arrived while another page was current, for onResume to show later;
     * -1 otherwise.
     */
    private int mHasReceivedInvite = -1;
    private CountDownTimer countDownTimer;
    private boolean mDisableLuckyWheel;
    /**
     * Consecutive heartbeat failures, reset to 0 by each success; sendHeart ends the call when it
     * equals mHeartCount, so with a server heart_count of 0 the first check already ends the call.
     */
    private int mHeartErrorCount = 0;
    /**
     * Both heartbeat settings are replaced by the server's heart_count and heart_time in
     * onCallVideoSuccess; with these defaults ten straight failures at 30 s spacing end the call
     * after about five minutes.
     */
    private int mHeartCount = 10; // 心跳失败次数
    private int mHeartTime = 30; // 心跳间隔时间
    private ConvertYUVTask mConvertYUVTask; // 将视频图像转换成图片的工具类
    private MyClock mClock; // 计时器 用作10秒后清屏的功能
    private String mGiftRecordId; // 礼物记录的id
    private int mRechargeBlurShow; // 0 不提示 1提示
    /**
     * Both qualities are overwritten by whichever uid reports last in onRtcNetworkQuality;
     * viewModel.getNetQuality turns them into the string sent with end, refuse and heartbeat
     * requests.
     */
    private int mTxQuality;// 网速上
    private int mRxQuality;// 网速下
    /**
     * rtcMyUid comes from the join callback and rtcOtherUid from the first decoded remote frame or
     * a mute change; both stay 0 until then.
     */
    private int rtcMyUid, rtcOtherUid; // rtc的用户id

    /**
     * Hides the host's action bar so the call page runs without it.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    @Override
    public void setData(Bundle data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Saves the bundle given to newInstance, since it lives in a field and not in the fragment
     * arguments; without it a recreated fragment would reach loadData with a null bundle and go
     * straight back.
     */
    @Override
    protected void recordState(Bundle bundle) {
        if (mArgumentsBundle != null) {
            bundle.putBundle("mArgumentsBundle", mArgumentsBundle);
        }
    }

    @Override
    protected void restoreState(Bundle bundle) {
        if (bundle.containsKey("mArgumentsBundle")) {
            mArgumentsBundle = bundle.getBundle("mArgumentsBundle");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_videochat_called;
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
        // Attaches this fragment as the view model's VideoChatView so the view model can call back
        // methods such as onCallVideoSuccess and the heartbeat handlers.
        if (viewModel != null) {
            viewModel.attachView(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set to 0 here and back to 1 in onDestroy.
        AppConfig.voiceOnOff.put(0);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.showFullscreen();
        }
        // These listeners are unregistered in onDestroy.
        VoicePlayManager.get().registerSensorEventListener();
        VoicePlayManager.get().registerHeadsetReceiver(mContext);
        NotifyManager.cancel(48);
        if (mVideoChatBridge == null) {
            mVideoChatBridge = new VideoChatRtcManager(mContext, this);
            mVideoChatBridge.setupVideoProfile(); // rtc的功能，设置视频分辨率
            mVideoChatBridge.enableVideo(); // rtc的功能，开启视频
            loadData(false);

            startCapture();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a call that ended while the page was hidden: the posted check runs after
        // returning to the foreground, shows the toast and closes the page through goBack.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBackStatus) {
                    mBackStatus = false;
                    ToastUtils.showToast("通话已结束");
                    goBack();
                }
            }
        }, 100);
        // Shows an invite parked by onLuckyWheelInvite while another page was current, whatever
        // its type, then clears the parking flag.
        if (mHasReceivedInvite == 2) {
            showLuckyWheelAgreeDialog(mPushVideoChatLuckyWheelInvite);
            mHasReceivedInvite = -1;
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (mArgumentsBundle != null) {
            String entity = mArgumentsBundle.getString("entity");
            if (!TextUtils.isEmpty(entity)) {
                mReceiveEntity = new Gson().fromJson(entity, AgoraReceiveEntity.class);
            }
            if (mReceiveEntity == null) {
                mReceiveEntity = mArgumentsBundle.getParcelable("callVideoChatInfo");
            }
            if (mReceiveEntity != null) {
                showBeforeAnswer();
                return;
            }
        }
        Navigator.goBack();
    }

    private void showBeforeAnswer() {
        // Reads the phase with a default of 3, then reports to the server that this page has woken
        // for the call id before showing the ringing header and avatars.
        mVideoChatStatus = mArgumentsBundle.getInt("videoStatus", 3);
        viewModel.sendAcceptVideoCall(mReceiveEntity.call_video_id, "VideoChatCalledFragment已唤醒");

        // 正常响铃状态
        mRlHeadContainer.setVisibility(View.VISIBLE);
        // 显示背景大头像
        sdvAvatar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mReceiveEntity.send_big_face)) {
            Phoenix.with(sdvAvatar).load(mReceiveEntity.send_big_face);
        }
        if (!TextUtils.isEmpty(mReceiveEntity.send_sml_face)) {
            Phoenix.with(mSdvHeader).load(mReceiveEntity.send_sml_face);
        }
        if (!TextUtils.isEmpty(mReceiveEntity.nickname)) {
            // The invitation text is set only when a nickname is present, so an empty nickname
            // leaves the description as the layout has it.
            SpanString.setText(mTvName, new SpanString(mReceiveEntity.nickname, mContext));
            mTvCallDesc.setText("邀请你视频聊天...");
        }
        // Ringtone and vibration keep going until onRtcJoinChannelSuccess, a background hang-up
        // push or onDestroy stops them.
        VoicePlayManager.get().play(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.voice_call_ring), true);
        VoicePlayManager.get().vibrate(2000, true);
    }

    /**
     * 通过主叫发信息给服务器，在服务器返回的数据，告诉我们，可以进行会话了
     * 这表明已经被召唤了，现在就需要显示各种数据了
     *
     * @param info
     */
    @Override
    public void onCallVideoSuccess(CallVideoInfo info) {
        dismissProgressDialog();
        mCallVideoInfo = info;
        // Beauty options apply only when the server sent them; open_beauty equal to 1 turns the
        // effect on with the given lightening, smoothness and redness.
        if (mCallVideoInfo.use_beauty != null) {
            BeautyInfo use_beauty = mCallVideoInfo.use_beauty;
            mVideoChatBridge.setBeautyEffectOptions(use_beauty.open_beauty == 1, use_beauty.lightening, use_beauty.smoothness, use_beauty.redness);
        }
        // These replace the 10 and 30 defaults before the heartbeat chain starts on channel join.
        mHeartCount = mCallVideoInfo.heart_count;
        mHeartTime = mCallVideoInfo.heart_time;
        // Identity and channel fields are copied from the ringing entity onto the server object,
        // so later code reads only mCallVideoInfo; big_face takes the caller's big avatar.
        mCallVideoInfo.call_video_id = mReceiveEntity.call_video_id;
        mCallVideoInfo.nickname = mReceiveEntity.nickname;
        mCallVideoInfo.send_big_face = mReceiveEntity.send_big_face;
        mCallVideoInfo.send_sml_face = mReceiveEntity.send_sml_face;
        mCallVideoInfo.big_face = mReceiveEntity.send_big_face;
        mCallVideoInfo.channel_key = mReceiveEntity.channel_key;
        mCallVideoInfo.channel_name = mReceiveEntity.channel_name;
        mVideoChatStatus = 4; // 改变通话状态
        MLog.e("[new version] invite accept"); // 继续调用rtc
        viewModel.sendTrack(mCallVideoInfo.call_video_id, "[new version] invite accept, rtc joinChannel");
        // rtc的功能，加入频道
        String roomid = mCallVideoInfo.channel_key;
        String channelName = mCallVideoInfo.channel_name;
        int myUserId = AppConfig.uid.get().intValue();
        mVideoChatBridge.joinChannel(roomid, channelName, myUserId); // rtc的方法
        hideCallingViews(); // 隐藏响铃界面
        // Both the background avatar and the small local avatar are loaded with the caller's face
        // so they are ready when the peer's video is muted or the windows are swapped.
        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
        }
        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
            Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.big_face);
        }
    }

    @Override
    public void onCallVideoFail(Exception exception) {
        dismissProgressDialog();
        ToastUtils.showToast(exception.getMessage());
        if (mReceiveEntity != null && viewModel != null) {
            leaveChannel();
            viewModel.refuseVideoChat(mReceiveEntity.call_video_id, "3", "onCallVideoFail", "接听失败");
        }
        Navigator.goBack();
    }

    /**
     * 加入频道（成功的加入频道会回调这里）
     */
    @Override
    public void onRtcJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Order matters in this task: the data stream is created before sendStream uses mStreamId,
        // the preview is removed before the small window is attached, and setupLocalVideo creates
        // mLocalSurfaceView before the bridge binds the camera to it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTvCallDesc.setText("");
                VoicePlayManager.get().stopVoice();
                VoicePlayManager.get().cancelVibrate();
                if (viewModel != null && mCallVideoInfo != null) {
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, "onRtcJoinChannelSuccess");
                }
                rtcMyUid = uid; // rtc的功能，连上了通话后保存自己的uid
                mStreamId = mVideoChatBridge.createDataStream(); // rtc的功能，创建消息流
                // Clears any earlier peer report so only a type 3 message received in this channel
                // can force end type "5".
                mCallingReceiveStreamNum = false;
                sendStream(); // 开始发送数据流
                // The 20 s receive check runs only when the server's disable_stream is 0, while
                // the probes from sendStream go out regardless.
                if (mCallVideoInfo != null && mCallVideoInfo.disable_stream == 0) {
                    checkConnection();
                }
                sendHeart(); // 心跳检测
                sendCapture();
                releaseLocalPreviewVideo(); // 移除预览
                setupLocalVideo(); // 设置显示画面
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, 0);
                // Makes the background avatar visible again; it stays until the first remote frame
                // hides it through onRemoteUserVideoMuted.
                showUserAvatar();
                showCalledViews();
                mVideoChatBridge.muteLocalVideoStream(false); // 是否显示自己的数据
                mVideoChatBridge.muteLocalAudioStream(false); // false 不禁止自己的音频
                clearScreenClock(); // 设置10秒后清屏
            }
        });
    }

    /**
     * 当远端的SDK收到第一帧远端视频并完成解码时，回调这个
     * 这表示已经接通了对方的画面
     *
     * @param uid     用户ID。
     * @param width   视频流宽(px)。
     * @param height  视频流高(px)。
     * @param elapsed 从本地用户加入频道到发生此事件经过的时间(ms)。
     */
    @Override
    public void onRtcFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // Acts only in phase 4: records the peer uid, marks its video as on and routes through
        // onRemoteUserVideoMuted, which binds the peer to whichever window mVideoSwitchState
        // selects.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoChatStatus == 4) {
                    String msg = "onRtcFirstRemoteVideoDecoded uid=" + uid + "|elapsed=" + elapsed;
                    viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
                    rtcOtherUid = uid;
                    mCallingOpenCamera = false;
                    onRemoteUserVideoMuted(uid, false);
                }
            }
        });
    }

    /**
     * 收到对方发来的数据流消息
     *
     * @param uid      用户ID。
     * @param streamId 数据流 ID。
     * @param data     数据。
     */
    @Override
    public void onRtcReceiveStreamMessage(int uid, int streamId, byte[] data) {
        // Decodes the payload as JSON with the platform default charset. Type 2 carries a gift in
        // its data field and is handled like a pushed gift; type 3 is the peer reporting that it
        // receives nothing from this side; type 1 probes and any other type only count. The
        // counter is raised after the try block, so even unparsable bytes, such as a non-JSON
        // payload, prove that data is arriving.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonString = new String(data);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int type = jsonObject.optInt("type");
                    if (type == 2) { // 收到赠送的礼物
                        String dataString = jsonObject.optString("data");
                        PushVideoCallGiftInfo giftInfo = new Gson().fromJson(dataString, PushVideoCallGiftInfo.class);
                        onReceiveGift(giftInfo);
                    } else if (type == 3) {
                        mCallingReceiveStreamNum = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mReceiveStreamNum++;
            }
        });
    }

    /**
     * 用户从聊天频道中离开时，会收到这个消息
     *
     * @param uid    用户ID。
     * @param reason 离线原因
     */
    @Override
    public void onRtcUserOffline(int uid, int reason) {
        // Chooses the end type: nothing when this side's own receive check already scheduled an
        // end, "5" when the peer reported not receiving us, "1" for a normal quit and "3" for any
        // other reason; callEnd still sends only one request.
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mReceiveEntity != null && viewModel != null) {
                    String msg = "onRtcUserOffline(reason=" + reason + ") mNotifyMyNetPoor=" + mNotifyMyNetPoor + "\t mCallingReceiveStreamNum=" + mCallingReceiveStreamNum;
                    viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
                }

                if (mNotifyMyNetPoor) {
                    return;
                }
                if (mCallingReceiveStreamNum) {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd("5");
                } else if (reason == Constants.USER_OFFLINE_QUIT) {
                    ToastUtils.showToast("对方已挂断");
                    callEnd("1");
                } else {
                    ToastUtils.showToast("对方网络异常，通话已结束");
                    callEnd("3");
                }
            }
        });
    }

    @Override
    public void onRtcUserJoined(int uid, int elapsed) {

    }

    @Override
    public void onRtcUserMuteVideo(int uid, boolean muted) {
        // Re-posts so the surface changes run on the handler's thread like the other callbacks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onRemoteUserVideoMuted(uid, muted);
            }
        });
    }

    /**
     * 摄像头是否开启，没用到
     *
     * @param uid     用户ID。
     * @param enabled 摄像头状态，true表示开启 false表示没开启
     */
    @Override
    public void onRtcUserEnableVideo(final int uid, final boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 与服务器失去了网络连接
     */
    @Override
    public void onRtcConnectionLost() {
        // Acts only outside phase 4: leaves the channel, reports a refusal when call info exists
        // and goes back; during an accepted call only the toast is shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("网络连接失败");
                if (mVideoChatStatus != 4) {
                    leaveChannel(); // rtc的方法，离开频道
                    if (mCallVideoInfo != null && viewModel != null) {
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "onConnectionLost(与服务器失去了网络连接)", netQuality);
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
                ToastUtils.showToast("当前通话质量不佳");
                if (mReceiveEntity != null && viewModel != null) {
                    String msg = "onRtcConnectionInterrupted";
                    viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
                }
            }
        });
    }

    @Override
    public void onRtcError(int error_code, String message) {
        // Groups codes as the inline comments name them: the camera or permission group only runs
        // the permission prompt and leaves the call up; the connect-failure group leaves, reports
        // refusal code "2" and goes back right after showing the error dialog; the next group ends
        // the call with end type "1000"; any other code only shows the dialog. Every branch
        // appends the code to the message, for example "msg[error_code = 110]".
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mReceiveEntity != null && viewModel != null) {
                    String preMsg = "onRtcError(error_code=" + error_code + ")|message=";
                    String msg = preMsg + message;
                    viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
                }

                if (error_code == 1003 || error_code == 1501 || error_code == 1108) { // 摄像头或权限异常
                    showPermissionSwitcher();
                } else if (error_code == 102 || error_code == 109 || error_code == 110) { // 建立连接失败
                    if (mCallVideoInfo != null && viewModel != null) {
                        leaveChannel();
                        String msg = "onRtcError(error_code = " + error_code + ")" + message;
                        String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                        viewModel.refuseVideoChat(mCallVideoInfo.call_video_id, "2", msg, netQuality);
                    }
                    String m = message + "[error_code = " + error_code + "]";
                    showErrorDialog(m);
                    Navigator.goBack();
                } else if (error_code == 101 || error_code == 105 || error_code == 107 || error_code == 104) { // 其它异常错误
                    leaveChannel();
                    callEnd("1000");
                    String m = message + "[error_code = " + error_code + "]";
                    showErrorDialog(m);
                } else {
                    String m = message + "[error_code = " + error_code + "]";
                    showErrorDialog(m);
                }
            }
        });
    }

    @Override
    public void onRtcNetworkQuality(final int uid, final int txQuality, final int rxQuality) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTxQuality = txQuality;
                mRxQuality = rxQuality;
            }
        });
    }

    /**
     * 接收到赠送礼物的消息，下面要进行礼物飞过去的动画
     *
     * @param giftInfo
     */
    @Subscribe
    public void onReceiveGift(PushVideoCallGiftInfo giftInfo) {
        // Also subscribed on the bus, so the same gift can arrive by push and by data stream;
        // mGiftRecordId keeps only the last record id, so only back-to-back duplicates are
        // dropped: records A, B, A play A twice.
        if (giftInfo != null) {
            MLog.i(TAG, "onReceiveGift:" + giftInfo.toString());
            MLog.i(TAG, "mGiftRecordId = " + mGiftRecordId);
            MLog.i(TAG, "giftInfo.record_id = " + giftInfo.record_id);
            if (TextUtils.equals(giftInfo.record_id, mGiftRecordId)) { // 同一条礼物记录已经处理过
                MLog.i(TAG, "你太慢了，我已收到礼物");
            } else {
                mGiftRecordId = giftInfo.record_id;
                // Receipt is acknowledged before the gift is looked up, so a gift id missing from
                // the local cache is still acknowledged and then returns without any animation.
                if (viewModel != null) {
                    viewModel.receiveGift(giftInfo.record_id);
                }
                VideoGiftInfo iconGiftInfo = LiveGiftDataManager.get().getGift(giftInfo.gift_id);
                if (iconGiftInfo == null) {
                    return;
                }
                // send_num is written onto the cached gift object so the gift panel, refreshed
                // next, shows the new count.
                iconGiftInfo.send_num = giftInfo.send_num;
                // 刷新礼物面板
                if (mServiceGiftDialog != null) {
                    mServiceGiftDialog.notifyDataSetChanged();
                }
                // A separate notice entry with the fixed id and animateType "notice" carries the
                // value and bonus price; it is queued right after the gift itself in every branch
                // below.
                VideoGiftInfo noticeInfo = new VideoGiftInfo();
                noticeInfo.gift_id = 10000000;
                noticeInfo.animateType = "notice";
                noticeInfo.gift_value = giftInfo.gift_value;
                noticeInfo.add_price = giftInfo.add_price;
                if (mLiveGiftLayoutManager != null) {
                    mLiveGiftLayoutManager.initAnimate(iconGiftInfo.animateType);
                    mLiveGiftLayoutManager.showNoticeAnimation();// 显示全局通知动画
                }
                LiveGiftDataManager giftCache = LiveGiftDataManager.get();
                // When check passes but hasComplete is false, both entries wait for the download
                // behind a loading overlay, and a failed download skips both; when check fails,
                // both are queued at once.
                if (giftCache.check(iconGiftInfo)) {
                    if (giftCache.hasComplete(iconGiftInfo)) {
                        if (mLiveGiftActionManager != null) {
                            mLiveGiftActionManager.addGift(iconGiftInfo);
                        }
                        if (mLiveGiftActionManager != null) {
                            mLiveGiftActionManager.addGift(noticeInfo);
                        }
                    } else {
                        LoadingUtils.show(mContext, "正在加载");
                        giftCache.download(iconGiftInfo, new LiveGiftDataManager.OnCompleteListener() {
                            @Override
                            public void onError() {
                                LoadingUtils.cancel();
                                ToastUtils.showToast("该动画暂时无法播放");
                            }

                            @Override
                            public void onComplete() {
                                LoadingUtils.cancel();
                                if (mLiveGiftActionManager != null) {
                                    mLiveGiftActionManager.addGift(iconGiftInfo);
                                }
                                if (mLiveGiftActionManager != null) {
                                    mLiveGiftActionManager.addGift(noticeInfo);
                                }
                            }
                        });
                    }
                } else {
                    if (mLiveGiftActionManager != null) {
                        mLiveGiftActionManager.addGift(iconGiftInfo);
                    }
                    if (mLiveGiftActionManager != null) {
                        mLiveGiftActionManager.addGift(noticeInfo);
                    }
                }
            }
        }
    }

    @Subscribe(code = 3016, threadMode = ThreadMode.MAIN)
    public void onChannelQueryUserNumResult(Bundle bundle) {
        // A positive "num" sends the accept request; zero, or a missing key, for which getInt
        // returns 0, means the caller is gone, so the page closes after 100 ms.
        int num = bundle.getInt("num");
        if (num > 0) {
            if (viewModel != null && mReceiveEntity != null) {
                viewModel.acceptVideoChat(mReceiveEntity.call_video_id);
            }
        } else {
            dismissProgressDialog();
            ToastUtils.showToast("对方已挂断");
            delayedBack();
        }

    }

    @Subscribe(code = 3003, threadMode = ThreadMode.MAIN)
    public void onInviteEndByPeer(Bundle bundle) {
        // The caller cancelled: logs channel, account and extra from the bundle, then closes the
        // page after 100 ms without calling callEnd.
        if (mReceiveEntity != null && viewModel != null) {
            String preMsg = "onInviteEndByPeer channelID=";
            String msg = preMsg + bundle.getString("channelID") + "|account=" + bundle.getString("account") + "|extra=" + bundle.getString("extra");
            viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
        }
        ToastUtils.showToast("通话已取消");
        delayedBack();
    }

    /**
     * 被动挂断的情况，或者对方断网的情况
     *
     * @param pushVideoCallHangupInfo
     */
    @Subscribe
    public void pushEndCall(PushVideoCallHangupInfo pushVideoCallHangupInfo) {
        MLog.i(TAG, "pushVideoCallHangupInfo.type = " + pushVideoCallHangupInfo.type);

        // 在后台时记录状态并停止响铃，回到前台后再退出页面
        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
            VoicePlayManager.get().stopVoice();
            VoicePlayManager.get().cancelVibrate();
            MLog.i(TAG, "stopVoice and cancelVibrate");
        }

        if (mReceiveEntity != null && viewModel != null) {
            String preMsg = "pushEndCall type=";
            String msg = preMsg + pushVideoCallHangupInfo.type + "|mCallingReceiveStreamNum=" + mCallingReceiveStreamNum;
            viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
        }

        // A peer report of not receiving us takes precedence over the push type and ends with "5".
        if (mCallingReceiveStreamNum) {
            ToastUtils.showToast("对方网络异常，通话已结束");
            callEnd("5");
            return;
        }
        // Every non-"end" type toasts the server message first, so a "nomoney" push with a message
        // shows two toasts in a row.
        if (!"end".equals(pushVideoCallHangupInfo.type) && !TextUtils.isEmpty(pushVideoCallHangupInfo.message)) {
            ToastUtils.showToast(pushVideoCallHangupInfo.message);
        }

        if (TextUtils.equals("end", pushVideoCallHangupInfo.type)) { // 结束通话的提示
            // An "end" push closes the page only when visible and the caller has is_new_version 1;
            // otherwise nothing more happens here.
            if (LifecycleHandler.gActivityVisible && mReceiveEntity != null && mReceiveEntity.is_new_version == 1) {
                ToastUtils.showToast("通话已取消");
                delayedBack();
            }
        } else if (TextUtils.equals("nomoney", pushVideoCallHangupInfo.type)) { // 余额不足
            ToastUtils.showToast("通话已结束");
            callEnd("12");
        } else if (TextUtils.equals("timeout", pushVideoCallHangupInfo.type)) {
            ToastUtils.showToast("接听超时");
            leaveChannel();
            Navigator.goBack();
        } else if (TextUtils.equals("noheart", pushVideoCallHangupInfo.type)) {
            ToastUtils.showToast("网络连接失败");
            callEnd("4");
        } else if (TextUtils.equals("system", pushVideoCallHangupInfo.type)) {
            ToastUtils.showToast("通话已结束");
            callEnd("19");
        }
    }

    @Subscribe
    public void pushCallTimer(PushVideoCallTimerInfo callTimerInfo) {
        if (viewModel != null && mCallVideoInfo != null) {
            String msg = "pushCallTimer()" + callTimerInfo.toString();
            viewModel.sendTrack(mCallVideoInfo.call_video_id, msg);
        }
        // Only during an accepted call: recharge_blur_show equal to 1 shows the no-money overlay
        // and any other value hides it.
        if (callTimerInfo != null && mVideoChatStatus == 4) {
            mRechargeBlurShow = callTimerInfo.recharge_blur_show;
            if (mRechargeBlurShow == 1) {
                mFlNoMoneyHint.setVisibility(View.VISIBLE);
            } else {
                mFlNoMoneyHint.setVisibility(View.GONE);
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
        MLog.e("================onDestroy()===================");

        // Teardown order: restore voiceOnOff, release both gift managers, leave the channel before
        // destroying the RTC bridge, release the gift cache, then stop the ringtone and drop the
        // voice player's listeners registered in onActivityCreated.
        AppConfig.voiceOnOff.put(1);
        AppConfig.callVideoChatRouse.remove();
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.resetGiftViews();
            mLiveGiftLayoutManager = null;
        }
        if (mLiveGiftActionManager != null) {
            mLiveGiftActionManager.clear();
            mLiveGiftActionManager = null;
        }
        leaveChannel();
        if (mVideoChatBridge != null) {
            mVideoChatBridge.destroy();
        }
        LiveGiftDataManager.get().release();
        // 停止响铃
        VoicePlayManager.get().stopVoice();
        VoicePlayManager.get().cancelVibrate();
        VoicePlayManager.get().unregisterSensorEventListener();
        VoicePlayManager.get().unregisterHeadsetReceiver(mContext);
        VoicePlayManager.get().release();
        super.onDestroy();
    }

    /**
     * Each tracked dialog is dismissed and its field nulled, so show methods that test for null,
     * such as showServiceGiftDialog, build a fresh instance next time.
     */
    private void dismissAllDialog() {
        if (mHangupConfirmDialog != null) {
            mHangupConfirmDialog.dismiss();
            mHangupConfirmDialog = null;
        }
        if (mReportDialog != null) {
            mReportDialog.dismiss();
            mReportDialog = null;
        }
        if (mErrorDialog != null) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
        if (mServiceGiftDialog != null) {
            mServiceGiftDialog.dismiss();
            mServiceGiftDialog = null;
        }
        if (mVideoChatShareDialog != null) {
            mVideoChatShareDialog.dismiss();
            mVideoChatShareDialog = null;
        }
        if (mLuckyWheelGameInvitesDialog != null) {
            mLuckyWheelGameInvitesDialog.dismiss();
            mLuckyWheelGameInvitesDialog = null;
        }
        if (mLuckyWheelDialog != null) {
            mLuckyWheelDialog.dismiss();
            mLuckyWheelDialog = null;
        }
        if (mVideoChatUserCardDialog != null) {
            mVideoChatUserCardDialog.dismiss();
            mVideoChatUserCardDialog = null;
        }
        if (mTelephonyCallingDialog != null) {
            mTelephonyCallingDialog.dismiss();
            mTelephonyCallingDialog = null;
        }
    }


    /**
     * Called from several end paths and again in onDestroy; it also removes callVideoChatRouse, as
     * onDestroy does.
     */
    private void leaveChannel() {
        if (mVideoChatBridge != null) {
            mVideoChatBridge.leaveChannel(); // rtc的方法，离开频道
            mVideoChatBridge.stopPreview(); // rtc的方法，停止预览
        }
        AppConfig.callVideoChatRouse.remove();
    }

    /**
     * 调用状态方法
     *
     * @param endType 告诉后台什么原因结束通话，是用户自己的原因还是对方的原因，或者是声网的原因
     */
    private void callEnd(String endType) {
        // Only the first call counts: peer offline ("1") followed by a no-money push ("12")
        // reports "1". The duration comes from the chronometer's displayed text through the view
        // model, and when mCallVideoInfo is null only the channel is left: no request is sent and
        // nothing here closes the page.
        if (mEndVideoChat) {
            return;
        }
        mEndVideoChat = true;
        leaveChannel();
        if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
            String time = mCmTimer.getText().toString();
            int totalTime = viewModel.getChronometerSeconds(time);
            MLog.i(TAG, "totalTime = " + totalTime);

            String qualityInfo = viewModel.getNetQuality(mTxQuality, mRxQuality);
            String otherError = viewModel.getCallEndDesc(endType);
            endVideoChat(mCallVideoInfo.call_video_id, totalTime, endType, mReceiveStreamNum, qualityInfo, otherError);
        }
    }

    /**
     * Both outcomes close the page: success through onEndVideoChatSuccess, which also sets phase 5
     * to stop the heartbeat chain, and failure through onEndVideoChatFail.
     */
    private void endVideoChat(String callVideoId, int totalTime, String endType, int streamNum, String netQuality, String desc) {
        Apis.endVideoChat(callVideoId, totalTime, endType, streamNum, netQuality, desc, new ResponseListener<BaseInfo>() {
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

    /**
     * 每5秒发送一次数据流，最多发送3次
     */
    private void sendStream() {
        // Because the counter is checked before sending, probes go out at about 0 s, 5 s and 10 s
        // after join, and the fourth run (counter 3) only logs without rescheduling.
        if (mVideoChatBridge == null) {
            return;
        }
        MLog.i(TAG, "mReceiveStreamNum = " + mReceiveStreamNum);
        if (mSendStreamNum > 2) {
            MLog.i(TAG, "sendStream() ");
        } else {
            mVideoChatBridge.sendMessage(mStreamId, "{\"type\":1,\"data\":\"sendStream\"}");
            mSendStreamNum++;
            MLog.i(TAG, "mSendStreamNum = " + mSendStreamNum);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendStream();
                }
            }, 5000);
        }
    }

    /**
     * Twenty seconds after join, zero received messages means this side hears nothing: it sends a
     * type 3 message, the kind that sets mCallingReceiveStreamNum where it is received, marks
     * mNotifyMyNetPoor so onRtcUserOffline stays silent, and ends with "5" a second later. One
     * message of any kind passes the check.
     */
    private void checkConnection() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mReceiveStreamNum == 0) {
                        mVideoChatBridge.sendMessage(mStreamId, "{\"type\":3,\"data\":\"ReceiveStreamNum:0\"}");
                        mNotifyMyNetPoor = true;
                        delayedCallEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 20000);
    }

    /**
     * 延迟结束通话
     */
    private void delayedCallEnd() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("建立连接失败，通话已结束");
                callEnd("5");
            }
        }, 1000);
    }

    private void sendHeart() {
        // Schedules one heartbeat mHeartTime seconds ahead; the response handlers call back into
        // this method, so each reply schedules the next. If viewModel or call info is null when
        // the task runs, no request is made and the chain stops.
        if (mHeartErrorCount == mHeartCount) {
            ToastUtils.showToast("连接失败");
            callEnd("4");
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

    @Override
    public void onSendHeartSuccess() {
        // Phase 5 means the end request succeeded, so the chain stops instead of rescheduling.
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
        // Counts the failure and lets sendHeart decide whether the limit is reached, for example
        // the tenth straight failure with the default count of 10.
        mHeartErrorCount++;
        sendHeart();
    }

    /**
     * Performs the request; its callbacks feed onSendHeartSuccess and onSendHeartFail, closing the
     * loop with the no-argument sendHeart.
     */
    private void sendHeart(String callVideoId, String netQuality) {
        Apis.sendHeart(callVideoId, netQuality, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                onSendHeartSuccess();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                onSendHeartFail(exception);
            }
        });
    }

    @Override
    public void onEndVideoChatSuccess(BaseInfo response) {
        // Phase 5 is set before going back so a heartbeat response still in flight stops the
        // chain.
        mVideoChatStatus = 5;
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils.showToast(response.msg);
        }
        goBack();
    }

    @Override
    public void onEndVideoChatFail(Exception e) {
        goBack();
    }

    /**
     * 关闭当前界面，不在前台时记录状态
     */
    private void goBack() {
        // When the activity is hidden, the flag makes onResume show a toast and call goBack once
        // more after the page returns to the foreground.
        Navigator.goBack();
        if (!LifecycleHandler.gActivityVisible) {
            mBackStatus = true;
        }
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the retained root view, so lookups work inside onCreateView, where setupViews
        // runs before the root has been returned.
        return mVideoChatRootView.findViewById(id);
    }

    /**
     * Binds views, attaches click handlers and starts the delayedRefresh loop; it runs once
     * because onCreateView inflates only once.
     */
    private void setupViews() {
        sdvAvatar = findViewById(R.id.sdv_avatar);
        sdvLocalAvatar = findViewById(R.id.sdv_local_avatar);
        // 本地预览的容器
        mLocalVideoPreviewContainer = findViewById(R.id.local_video_preview_container);
        // 小视频画面的容器
        mLocalVideoViewContainer = findViewById(R.id.local_video_view_container);
        // 大视频画面的容器
        mRemoteVideoViewContainer = findViewById(R.id.remote_video_view_container);

        mTvMysteryView = findViewById(R.id.tv_mystery_view);
        mFlNoMoneyHint = findViewById(R.id.fl_no_money_hint);

        vGoldHintLocation = findViewById(R.id.v_gold_hint_location);

        mRlHeadContainer = findViewById(R.id.rl_head_container);
        mSdvHeader = findViewById(R.id.sdv_header);
        mSdvSmallHeader = findViewById(R.id.sdv_small_header);
        mTvName = findViewById(R.id.tv_name);
        mIvReport = findViewById(R.id.iv_report);
        mTvCallDesc = findViewById(R.id.tv_call_desc);

        //响铃阶段
        mCalledRingingContainer = findViewById(R.id.called_ringing_container);
        mLlHangUp = findViewById(R.id.ll_hang_up);
        mLlAnswer = findViewById(R.id.ll_answer);
        mRlTimer = findViewById(R.id.rl_timer);
        //通话阶段
        mIvStop = findViewById(R.id.iv_stop);
        mCmTimer = findViewById(R.id.cm_timer);
        mCalledOnThePhoneContainer = findViewById(R.id.called_on_the_phone_container);
        mIvGift = findViewById(R.id.iv_gift);
        mIvCamera = findViewById(R.id.iv_camera);

        mSdvAvatarCallVoice = findViewById(R.id.sdv_avatar_call_voice);
        mTvNicknameCallVoice = findViewById(R.id.tv_nickname_call_voice);

        setViewOnClicks();

        delayedRefresh();
    }

    /**
     * 设置按钮的点击事件
     */
    private void setViewOnClicks() {
        // 响铃阶段拒接
        RxView.clicks(mLlHangUp, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The refusal is reported only when an entity was parsed; the page closes after
                // 100 ms either way.
                if (mReceiveEntity != null) {
                    String netQuality = viewModel.getNetQuality(mTxQuality, mRxQuality);
                    viewModel.refuseVideoChat(mReceiveEntity.call_video_id, "channelInviteRefuse", netQuality);
                }
                ToastUtils.showToast("通话已取消");
                delayedBack();
            }
        });
        // 响铃阶段接听
        RxView.clicks(mLlAnswer, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Answering during a phone call only shows a dialog asking to end it; otherwise
                // the permission flow leads to cameraAudioPermission and then answerVideoCall.
                boolean calling = Utils.isTelephonyCalling();
                MLog.i(TAG, "calling = " + calling);
                if (!calling) {
                    checkPermissions();
                } else {
                    showTelephonyCallingDialog();
                }
            }
        });
        // 切换摄像头
        RxView.clicks(mIvCamera, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Switching is blocked in voice mode; mShowFrontCamera tracks the facing and is
                // handed to ConvertYUVTask with each capture.
                if (mSwitchSignalType == 1) {
                    ToastUtils.showToast("语音聊天时不可翻转摄像头");
                    return;
                }
                mVideoChatBridge.switchCamera();
                mShowFrontCamera = !mShowFrontCamera;
            }
        });
        RxView.clicks(mIvReport, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
            }
        });
        // 点击挂断按钮
        RxView.clicks(mIvStop, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Before acceptance mCallVideoInfo is null and the tap does nothing. Under 180
                // displayed seconds the user must confirm first; at 180 or more the call ends at
                // once, and both confirmed paths report end type "2".
                if (viewModel != null && mCallVideoInfo != null && mCmTimer != null) {
                    String time = mCmTimer.getText().toString();
                    int totalTime = viewModel.getChronometerSeconds(time);
                    MLog.i(TAG, "totalTime = " + totalTime);
                    if (totalTime < 180) {
                        showHangUpConfirmDialog();
                    } else {
                        ToastUtils.showToast("通话已结束");
                        callEnd("2");
                    }
                }
            }
        });
        // 点击礼物
        RxView.clicks(mIvGift, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                showServiceGiftDialog();
            }
        });
        // 点击屏幕按钮，就要进行切换头部/底部按钮显示
        RxView.clicks(mRemoteVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Tapping the big window or the background avatar toggles the overlay controls, in
                // phase 4 only.
                clearScreenOrShowButton();
            }
        });
        // 点击头像所产生的事件
        RxView.clicks(sdvAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                clearScreenOrShowButton();
            }
        });

        RxView.clicks(mLocalVideoViewContainer, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // Tapping the small window, or the avatar shown in it while the peer's video is
                // muted, swaps the big and small pictures.
                changeSurface();
            }
        });
        RxView.clicks(sdvLocalAvatar, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                changeSurface();
            }
        });
        RxView.clicks(mSdvSmallHeader, new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The user card opens only when the call info carries chat card user data.
                if (mCallVideoInfo.chat_card_info != null &&
                        mCallVideoInfo.chat_card_info.userinfo != null) {
                    showUserCard();
                }
            }
        });
    }

    /**
     * 点击视频转换按钮，切换大图像和小图像视频
     */
    private void changeSurface() {
        // Four cases from mVideoSwitchState (true means peer big, self small) and
        // mCallingOpenCamera (true means the peer's video is muted). With the peer muted, swapping
        // moves our camera into the big container and empties the small one for sdvLocalAvatar,
        // and swapping back releases the big container and rebuilds the small one; with the peer's
        // video on, only visibility and bindings change among four already attached surfaces. The
        // flag flips in every case.
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState);
        if (mVideoSwitchState) {
            if (mCallingOpenCamera) {
                sdvAvatar.setVisibility(View.GONE);
                setupRemoteVideo(); // 准备大图像的画面
                mLocalBigSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalBigSurfaceView, rtcMyUid);

                mRemoteSurfaceView.setVisibility(View.GONE);
                sdvLocalAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
                    Phoenix.with(sdvLocalAvatar).load(mCallVideoInfo.big_face);
                }
                // Removes both small surfaces; setupLocalVideo later re-adds the same retained
                // SurfaceView objects because the fields are not cleared.
                releaseLocalVideo();
            } else {
                // 交换小图和大图的视频画面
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
            // 切回默认：小图显示自己的画面，大图显示对方的画面
            if (mCallingOpenCamera) {
                sdvAvatar.setVisibility(View.VISIBLE);
                if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
                    Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
                }
                releaseRemoteVideo();
                sdvLocalAvatar.setVisibility(View.INVISIBLE);
                setupLocalVideo();
                mLocalSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupLocalVideo(mLocalSurfaceView, rtcMyUid);

                mRemoteSmallSurfaceView.setVisibility(View.GONE);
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

    /**
     * 视频通话时候的点击按钮的处理事件
     */
    private synchronized void clearScreenOrShowButton() {
        // Acts only in phase 4. Showing restores the timer, camera button and header and restarts
        // the 10 s clock, so the controls hide again on their own.
        if (mVideoChatStatus == 4) {
            if (mBottomIsShow) {
                mRlTimer.setVisibility(View.GONE);
                mIvCamera.setVisibility(View.GONE);
                mRlHeadContainer.setVisibility(View.GONE);
            } else {
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                showLuckyWheelTips();
                clearScreenClock();
            }
            mBottomIsShow = !mBottomIsShow;
            mIvGift.setSelected(mBottomIsShow);
        }
    }

    /**
     * 设置10秒后清屏的计时器
     */
    private void clearScreenClock() {
        // Stops the previous clock before starting a new one, so each show restarts the 10 s
        // window; on expiry it only hides, never shows, because of the mBottomIsShow check.
        if (mClock != null) {
            mClock.stop();
        }
        mClock = MyClock.getInstance().start(new MyClock.OnTimerAdapter() {
            @Override
            public void onStop(long step) {
                if (mBottomIsShow) {
                    clearScreenOrShowButton();
                }
            }
        }, 10000);
    }

    private void setupLocalPreviewVideo() {
        // Adds a preview surface only into an empty container, so answering twice does not stack
        // surfaces.
        if (mLocalVideoPreviewContainer.getChildCount() >= 1) {
            return;
        }

        if (mLocalVideoPreviewContainer.getVisibility() == View.GONE) {
            mLocalVideoPreviewContainer.setVisibility(View.VISIBLE);
        }

        SurfaceView sfv = RtcEngine.CreateRendererView(mContext);
        mLocalVideoPreviewContainer.addView(sfv);
        mVideoChatBridge.setupLocalVideo(sfv, 0);
    }

    private void releaseLocalPreviewVideo() {
        if (mLocalVideoPreviewContainer.getChildCount() > 0) {
            mLocalVideoPreviewContainer.removeAllViews(); // 移除所有的view
        }
        mLocalVideoPreviewContainer.setVisibility(View.GONE);
    }

    private void setupLocalVideo() {
        // Creates each small-window surface once and keeps it in a field across releases;
        // setZOrderMediaOverlay places them above the full-screen surfaces. Both are added only
        // into an empty container, the peer's one hidden, so our camera shows first.
        mLocalVideoViewContainer.setVisibility(View.VISIBLE);
        if (mLocalSurfaceView == null) {
            // 这里创建“自己的图像”
            mLocalSurfaceView = RtcEngine.CreateRendererView(mContext);
            mLocalSurfaceView.setZOrderMediaOverlay(true); // 设置比远端视图高一层
        }

        if (mRemoteSmallSurfaceView == null) {
            // 这里创建“对方的图像”
            mRemoteSmallSurfaceView = RtcEngine.CreateRendererView(mContext);
            mRemoteSmallSurfaceView.setZOrderMediaOverlay(true); // 设置比远端视图高一层
        }

        if (mLocalVideoViewContainer.getChildCount() == 0) {
            mLocalVideoViewContainer.addView(mLocalSurfaceView); // 添加自己的画面
            mLocalVideoViewContainer.addView(mRemoteSmallSurfaceView); // 添加对方的画面
            mRemoteSmallSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseLocalVideo() {
        if (mLocalVideoViewContainer.getChildCount() > 0) {
            mLocalVideoViewContainer.removeAllViews(); // 移除所有的view
        }
        mLocalVideoViewContainer.setVisibility(View.GONE);
    }

    private void setupRemoteVideo() {
        // Creates the two full-screen surfaces once; they keep the default z-order and sit beneath
        // the small window's overlay surfaces. Our big surface starts hidden so the peer fills the
        // screen.
        mRemoteVideoViewContainer.setVisibility(View.VISIBLE);
        if (mRemoteSurfaceView == null) {
            // 这里创建“对方的图像”
            mRemoteSurfaceView = RtcEngine.CreateRendererView(mContext);
        }
        if (mLocalBigSurfaceView == null) {
            // 这里创建“自己的大图像”
            mLocalBigSurfaceView = RtcEngine.CreateRendererView(mContext);
        }

        if (mRemoteVideoViewContainer.getChildCount() == 0) {
            mRemoteVideoViewContainer.addView(mRemoteSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRemoteVideoViewContainer.addView(mLocalBigSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mLocalBigSurfaceView.setVisibility(View.GONE);
        }
    }

    private void releaseRemoteVideo() {
        if (mRemoteVideoViewContainer.getChildCount() > 0) {
            mRemoteVideoViewContainer.removeAllViews();
        }
        mRemoteVideoViewContainer.setVisibility(View.GONE);
    }

    /**
     * 打开或者关闭对方摄像头所接收到的消息
     *
     * @param uid   对方用户的id
     * @param muted 关闭状态 false 开启 true 关闭
     */
    private void onRemoteUserVideoMuted(final int uid, boolean muted) {
        // Whichever window currently shows the peer is affected: the big one when
        // mVideoSwitchState is true, otherwise the small one. Muting empties that container and
        // reveals the matching avatar; unmuting creates or reattaches the surfaces and binds the
        // peer uid to the big or small remote surface.
        mCallingOpenCamera = muted;
        mCoachUid = uid;
        rtcOtherUid = uid;
        MLog.i(TAG, "mCallingOpenCamera = " + mCallingOpenCamera);// true表示对方关闭了摄像头
        MLog.i(TAG, "mVideoSwitchState = " + mVideoSwitchState); // true表示大图显示对方的画面
        if (mCallingOpenCamera) {
            if (mVideoSwitchState) {
                sdvAvatar.setVisibility(View.VISIBLE);
                releaseRemoteVideo();
            } else {
                sdvLocalAvatar.setVisibility(View.VISIBLE);
                releaseLocalVideo();
            }
        } else {
            if (mVideoSwitchState) {
                setupRemoteVideo();
                mRemoteSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSurfaceView, rtcOtherUid);
                mLocalBigSurfaceView.setVisibility(View.GONE);
                sdvAvatar.setVisibility(View.GONE);
            } else {
                setupLocalVideo();
                mRemoteSmallSurfaceView.setVisibility(View.VISIBLE);
                mVideoChatBridge.setupRemoteVideo(mRemoteSmallSurfaceView, rtcOtherUid);
                mLocalSurfaceView.setVisibility(View.GONE);
                sdvLocalAvatar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 显示背景头像（大头像图片，不是底部头像）
     */
    private void showUserAvatar() {
        sdvAvatar.setVisibility(View.VISIBLE);
        if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.big_face)) {
            Phoenix.with(sdvAvatar).load(mCallVideoInfo.big_face);
        }
    }

    private void hideCallingViews() {
        // Hides the ringing UI once the call is accepted; showUserAvatar makes the background
        // avatar visible again after the join.
        sdvAvatar.setVisibility(View.GONE);
        mTvCallDesc.setVisibility(View.GONE);
        mSdvHeader.setVisibility(View.GONE);
        mCalledRingingContainer.setVisibility(View.GONE);
    }

    private void showCalledViews() {
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);
        mSdvSmallHeader.setVisibility(View.VISIBLE);
        mIvGift.setSelected(mBottomIsShow);
        if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null
                && !TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)) {
            Phoenix.with(mSdvSmallHeader).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
        }
        mRlTimer.setVisibility(View.VISIBLE);
        // The timer starts at channel join, not at ringing, so the durations read by the hang-up
        // button and callEnd count from here.
        mCmTimer.setBase(SystemClock.elapsedRealtime());
        mCmTimer.start();
        // One minute after the call starts the controls are forced visible and the 10 s clock
        // restarted, even if the user had hidden them.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelTips();
                mRlTimer.setVisibility(View.VISIBLE);
                mIvCamera.setVisibility(View.VISIBLE);
                mRlHeadContainer.setVisibility(View.VISIBLE);
                mBottomIsShow = true;
                mIvGift.setSelected(mBottomIsShow);
                clearScreenClock();
            }
        }, 60000);
    }

    /**
     * 积分轮盘游戏的提示信息
     */
    private void showLuckyWheelTips() {
        Boolean status = AppConfig.luckyWheelServiceTips.get();
        if (status) {
            long base = mCmTimer.getBase();
            long now = SystemClock.elapsedRealtime();
            long time = (now - base) / 1000;
        }
    }

    /**
     * 隐藏底部的游戏提示，不弹出提示信息
     */
    private void hideLuckyWheelTips() {
        // Stores false in luckyWheelServiceTips, the flag showLuckyWheelTips checks first.
        AppConfig.luckyWheelServiceTips.put(false);
    }

    private void showHangUpConfirmDialog() {
        // A new dialog is built on each tap; confirming ends the call with "2" like a hang-up
        // after three minutes, while cancelling only dismisses it.
        mHangupConfirmDialog = new ConfirmDialog(getContext());
        mHangupConfirmDialog.setCancelable(true);
        mHangupConfirmDialog.setMessage("通话时长不足3分钟，强烈建议您不要挂断，否则将没有任何收入。")
                .setRightTitle("继续聊")
                .setLeftTitle("挂断")
                .setTitle("请确认是否挂断")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                        ToastUtils.showToast("通话已结束");
                        callEnd("2");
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
        // Builds a new single-button dialog each time; the field keeps only the latest one for
        // dismissAllDialog.
        mErrorDialog = new ConfirmDialog(getContext());
        mErrorDialog.setCancelable(true);
        mErrorDialog.setMessage(message)
                .setLeftTitle("我知道了")
                .setTitle("视频聊天提示")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mErrorDialog.show();
    }

    public void showReportDialog(String callVideoId, List<String> tips) {
        // A null or empty list shows nothing. The tips are copied into an array that the item
        // listener indexes by position, and the chosen text is sent with the call id.
        if (tips == null || tips.size() < 1) {
            return;
        }
        Bundle bundle = new Bundle();
        int size = tips.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = tips.get(i);
        }
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mReportDialog = WhiteListDialogFragment.createInstance(bundle);
        mReportDialog.show(getFragmentManager(), "mReportDialog");
        mReportDialog.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                reportRemote(callVideoId, strings[position]);
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * 显示礼物面板
     */
    private void showServiceGiftDialog() {
        // Created once with the cached gift list and reused; while open it hides the bottom tools,
        // and on dismiss they return according to mBottomIsShow.
        if (mServiceGiftDialog == null) {
            mServiceGiftDialog = ServiceGiftDialog.getInstance(LiveGiftDataManager.get().getGiftList());
            mServiceGiftDialog.setListener(new VideoChatDialogListener() {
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
        mServiceGiftDialog.notifyDataSetChanged();
        if (!mServiceGiftDialog.isShow()) {
            mServiceGiftDialog.show(getChildFragmentManager(), "mServiceGiftDialog");
        }
    }

    /**
     * Opens the wheel after 100 ms with the start button enabled.
     */
    public void startTurntableGame() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLuckyWheelDialog(true);
            }
        }, 100);
    }

    private void showLuckyWheelDialog(boolean can) {
        // Reuses an existing dialog, so the can flag applies only when a new one is built.
        // Dismissal nulls the field, so the next open starts a fresh dialog with the current
        // hasRequested value.
        if (mLuckyWheelDialog == null) {
            mLuckyWheelDialog = LuckyWheelDialog.getInstance(mCallVideoInfo.recharge_url, String.valueOf(mCoachUid), mCallVideoInfo.call_video_id, mCallVideoInfo.diamond_account, mCallVideoInfo.turntable_list, false, hasRequested);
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
            mLuckyWheelDialog.setStartClickable(can);
        }
        if (!mLuckyWheelDialog.isAdded()) {
            mLuckyWheelDialog.show(getChildFragmentManager(), "CustomerLuckyWheelDialog");
        }
    }

    /**
     * @param shareData 分享的信息
     */
    private void showVideoChatShareDialog(BeautyInfo shareData) {
        if (shareData == null) {
            return;
        }
        mVideoChatShareDialog = new VideoChatShareDialog(mContext, shareData, new VideoChatShareDialog.IShareResult() {
            @Override
            public void onResult(boolean result) {
                if (!result) {
                    ToastUtils.showToast("分享失败");
                }
            }
        });
        mVideoChatShareDialog.setTitle(shareData.title);
        mVideoChatShareDialog.setMessage(shareData.content);
        mVideoChatShareDialog.show();
    }

    /**
     * 举报对方
     *
     * @param callVideoId
     * @param content
     */
    private void reportRemote(String callVideoId, String content) {
        showProgressDialog();
        Apis.reportRemote(callVideoId, content, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                dismissProgressDialog();
                ToastUtils.showToast("举报成功");
            }

            @Override
            public void onErrorResponse(Exception exception) {
                dismissProgressDialog();
                ToastUtils.showToast(exception.getMessage());
            }
        });
    }

    @Override
    public void onGetUserCommentSuccess(UserComment response) {

    }

    @Override
    public void onGetUserCommentFail(Exception exception) {

    }

    /**
     * 每100毫秒刷新一次计数
     */
    private void delayedRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDemonTotal = mDemonTotal + 1;
                mTvMysteryView.setText(String.valueOf(mDemonTotal));
                delayedRefresh();
            }
        }, 100);
    }

    /**
     * 调节音量用的
     *
     * @param keyCode
     * @return
     */
    @Override
    public boolean onKeyDownEvent(int keyCode) {
        // While ringing (phase 3) the volume keys adjust the music stream, afterwards the
        // voice-call stream; the key is consumed only when the audio service is available.
        if (mContext == null) {
            return false;
        }
        AudioManager audio;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audio != null) {
                    if (mVideoChatStatus == 3) {
                        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audio != null) {
                    if (mVideoChatStatus == 3) {
                        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    } else {
                        audio.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        if (mReportDialog != null) {
            mReportDialog.dismissAllowingStateLoss();
        }
        return true;
    }

    private void showPermissionSwitcher() {
        // Logs the refusal against the call id, then posts the bus event below; nothing here
        // leaves the channel or closes the page.
        if (mReceiveEntity != null && viewModel != null) {
            String msg = "申请的相机和录音使用权限，用户没同意";
            viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
        }
        // 权限异常
        RxBus.get().post(14, String.valueOf(62));
    }

    private void answerVideoCall() {
        // Runs after both permission checks pass; the local preview starts so the user sees their
        // own camera while the online check and accept request are pending.
        if (mReceiveEntity != null && viewModel != null) {
            String msg = "用户已同意所申请的权限（相机、录音）";
            viewModel.sendTrack(mReceiveEntity.call_video_id, msg);
        }
        setupLocalPreviewVideo(); // 本地预览，并且添加到主界面
        if (mVideoChatBridge != null) {
            mVideoChatBridge.startPreview(); // rtc的方法，开启预览
        }
        showProgressDialog(); // 显示菊花
        if (mReceiveEntity != null && viewModel != null) {
            // On success the call is accepted. On error a banner shows, no accept request is sent,
            // and the page closes.
            Apis.checkCallVideoChatOnLine(mReceiveEntity.call_video_id, new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo info) {
                    if (mReceiveEntity != null && viewModel != null) {
                        viewModel.acceptVideoChat(mReceiveEntity.call_video_id);
                    }
                }

                @Override
                public void onErrorResponse(Exception exception) {
                    dismissProgressDialog();
                    showBannerTips("手慢了，对方已挂断");
                    delayedBack();
                }
            });
        }
    }

    private void checkPermissions() {
        // On devices PermissionUtil flags the request is delayed by 500 ms; either way it runs
        // only while the fragment is added, and an IllegalStateException is only logged, leaving
        // the ringing screen up.
        try {
            MLog.i(TAG, "PermissionUtil.is22VerPermissionBlackList(): " + PermissionUtil.is22VerPermissionBlackList());
            if (PermissionUtil.is22VerPermissionBlackList()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            VideoChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(VideoChatCalledFragment.this);
                        }
                    }
                }, 500);
            } else {
                if (isAdded()) {
                    VideoChatCalledFragmentPermissionsDispatcher.cameraAudioPermissionWithPermissionCheck(this);
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoChatCalledFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void cameraAudioPermissionDenied() {
        if (isAdded()) {
            showPermissionSwitcher();
        }
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void cameraAudioNeverAskPermission() {
        if (isAdded()) {
            showPermissionSwitcher();
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    public void cameraAudioPermission() {
        // The system grant is not enough: againVideoChatSimpleVerify must also pass, and if it
        // fails the permission prompt path runs after 500 ms instead of answering.
        if (isAdded()) {
            boolean isAgainVideoChatSimpleVerify = PermissionUtil.againVideoChatSimpleVerify();
            if (!isAgainVideoChatSimpleVerify) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPermissionSwitcher();
                    }
                }, 500);
            } else {
                answerVideoCall();
            }
        }
    }

    private void startCapture() {
        // The frame hook does nothing until call info with a check-up config exists and
        // mNeedCapture is set. A frequency of 0 or less becomes 30 s; each allowed frame is
        // converted by a ConvertYUVTask and the next capture is set for frequency seconds later,
        // so frequency 30 gives captures near 8 s, 38 s and 68 s after join.
        VideoPreProcessing.startCapture(new VideoPreProcessing.IVideoCapture() {
            @Override
            public void onCapture(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height) {
                if (mCallVideoInfo != null && mCallVideoInfo.video_call_check_up_config != null) {
                    if (mCallVideoInfo.video_call_check_up_config.frequency <= 0) {
                        mCallVideoInfo.video_call_check_up_config.frequency = 30;
                    }
                    if (mNeedCapture) {
                        mNeedCapture = false;
                        mConvertYUVTask = new ConvertYUVTask(yBuffer, uBuffer, vBuffer, width, height);
                        mConvertYUVTask.setShowFrontCamera(mShowFrontCamera);
                        mConvertYUVTask.setVideoCallCheckUpConfig(mCallVideoInfo.video_call_check_up_config);
                        mConvertYUVTask.execute(new Integer[0]);
                        long time = mCallVideoInfo.video_call_check_up_config.frequency * 1000;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mNeedCapture = true;
                            }
                        }, time);
                    }
                }
            }
        });
    }

    private void sendCapture() {
        // Sets the first capture for 8 s after channel join.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mNeedCapture = true;
            }
        }, 8000);
    }

    /**
     * 积分轮盘邀请信息
     *
     * @param tip
     */
    @Subscribe
    public void onLuckyWheelInvite(PushVideoChatLuckyWheelInvite tip) {
        // While another page is current the invite is parked for onResume whatever its type.
        // "open_coach_turntable" asks the user after 180 ms; "success" starts the countdown in an
        // open wheel or opens one; "refuse" and "timeout" toast and re-enable the start button.
        // Every type other than "open_coach_turntable" also clears hasRequested and cancels the 31
        // s request timer.
        MLog.i(TAG, tip);
        mPushVideoChatLuckyWheelInvite = tip;
        if (mPageFragmentHost != null && !TextUtils.equals("video_chat_called", mPageFragmentHost.getCurrentPage())) {
            mHasReceivedInvite = 2;
            return;
        }
        if (TextUtils.equals(tip.type, "open_coach_turntable")) {
            mDisableLuckyWheel = true;
            mHasReceivedInvite = -1;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showLuckyWheelAgreeDialog(tip);
                }
            }, 180);
        } else {
            if (TextUtils.equals(tip.type, "success")) {
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.startCountDown(tip);
                } else {
                    startTurntableGame2();
                }
            } else if (TextUtils.equals(tip.type, "refuse")) {
                ToastUtils.showToast(tip.msg);
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            } else if (TextUtils.equals(tip.type, "timeout")) {
                ToastUtils.showToast(tip.msg);
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.setStartClickable(true);
                    mLuckyWheelDialog.resetStatus();
                }
            }
            hasRequested = false;
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }

    /**
     * 转盘游戏的回调（界面转盘的按钮）
     *
     * @param callback
     */
    @Subscribe
    public void onLuckyWheelGameCallback(LuckyWheelGameCallback callback) {
        // Status 1 is a start press: refused while a gift animation runs, otherwise a game is
        // requested when an order number exists. Status 2 is the spin ending: the text slots are
        // refreshed, and 1.5 s later the wheel closes and the stored result is shown, with "gift"
        // results also flying the gift and updating its count.
        MLog.i(TAG, "callback.status = " + callback.status);
        if (callback.status == 1) { // 发起转盘游戏前，先判断是否正在赠送礼物
            if (mLiveGiftActionManager != null && mLiveGiftActionManager.isRunAnimate()) {
                ToastUtils.showToast("正在赠送礼物，不能发起转盘游戏");
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStartClickable(true);
                }
                return;
            }

            if (mCallVideoInfo != null && !TextUtils.isEmpty(mCallVideoInfo.order_no)) {
                requestTurntableGame(mCallVideoInfo.order_no);
            }
        } else if (callback.status == 2) { // 转盘结束后的回调
            refreshGameData();
            if (mPushVideoChatLuckyWheelInvite != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 关闭转盘
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.dismiss();
                            mLuckyWheelDialog = null;
                        }
                        if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "text")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "turth")) {
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                        } else if (TextUtils.equals(mPushVideoChatLuckyWheelInvite.action_type, "gift")) {
                            sendGift(mPushVideoChatLuckyWheelInvite.gift_id); // 飞入送的礼物
                            showGameHintDialog(mPushVideoChatLuckyWheelInvite);
                            VideoGiftInfo iconGiftInfo = LiveGiftDataManager.get().getGift(mPushVideoChatLuckyWheelInvite.gift_id);
                            if (iconGiftInfo != null) {
                                iconGiftInfo.send_num = mPushVideoChatLuckyWheelInvite.send_num;
                                // 刷新礼物面板
                                if (mServiceGiftDialog != null) {
                                    mServiceGiftDialog.notifyDataSetChanged();
                                }
                            }
                        }
                        if (mLuckyWheelDialog != null) {
                            mLuckyWheelDialog.setStartClickable(true);
                        }
                    }
                }, 1500);
            }
        }
    }

    private void sendGift(int giftId) {
        // Plays a gift locally without the notice entry or server acknowledgement that
        // onReceiveGift adds; it returns when the gift is not cached or a gift manager is gone.
        VideoGiftInfo iconGiftInfo = LiveGiftDataManager.get().getGift(giftId);
        if (iconGiftInfo == null) {
            return;
        }
        if (mLiveGiftActionManager == null) {
            return;
        }
        if (mLiveGiftLayoutManager != null) {
            mLiveGiftLayoutManager.initAnimate(iconGiftInfo.animateType);
            mLiveGiftActionManager.addGift(iconGiftInfo);
        }
    }

    private void showGameHintDialog(PushVideoChatLuckyWheelInvite invite) {
        // Outside an accepted call, or without data, only dismisses an open hint; otherwise any
        // open hint is replaced by a new one placed from the anchor view's screen Y.
        if (invite == null || mVideoChatStatus != 4 || mCallVideoInfo == null) {
            if (mGameActionDialog != null && mGameActionDialog.isShow()) {
                mGameActionDialog.dismissAllowingStateLoss();
            }
            return;
        }
        int[] location = new int[2];
        vGoldHintLocation.getLocationOnScreen(location);// location的第二个元素是控件的Y坐标
        if (mGameActionDialog != null && mGameActionDialog.isShow()) {
            mGameActionDialog.dismissAllowingStateLoss();
        }
        mGameActionDialog = GameActionDialog.getInstance(invite, location[1]);
        mGameActionDialog.show(getChildFragmentManager(), "GameActionDialog");
    }

    private void startTurntableGame2() {
        // Opens the wheel with start disabled, then startLuckyWheel begins the countdown after its
        // own 100 ms delay, about 200 ms in all.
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
                    mLuckyWheelDialog.setStartClickable(false); // 禁止点击按钮
                    mLuckyWheelDialog.startCountDown(mPushVideoChatLuckyWheelInvite);
                }
            }
        }, 100);
    }

    private void refreshGameData() {
        // Replaces only entries whose action is "text", at the same index in
        // mCallVideoInfo.turntable_list, so the local list must be at least as long as the
        // response's; errors are ignored.
        Apis.refreshTurntable(mCallVideoInfo.order_no, new ResponseListener<LuckyGameBlock>() {
            @Override
            public void onResponse(LuckyGameBlock response) {
                if (response.turntable_list != null && response.turntable_list.size() > 0) {
                    for (int i = 0; i < response.turntable_list.size(); i++) {
                        LuckyWheelInfo luckyWheelInfo = response.turntable_list.get(i);
                        if (TextUtils.equals(luckyWheelInfo.action, "text")) {
                            mCallVideoInfo.turntable_list.set(i, luckyWheelInfo);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {

            }
        });
    }

    private void requestTurntableGame(String orderNo) {
        // On success the wheel shows a waiting state and a 31 s timer, whose ticks do nothing,
        // restores it if no answer push arrives first; on failure the wheel resets at once.
        Apis.requestTurntableGame(orderNo, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (mLuckyWheelDialog != null) {
                    mLuckyWheelDialog.setStatusWaiting();
                    mLuckyWheelDialog.setStartClickable(false);
                }
                hasRequested = true;
                countDownTimer = new CountDownTimer(31000, 1000) {
                    @Override
                    public void onFinish() {
                        hasRequested = false;
                        if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                            mLuckyWheelDialog.resetStatus();
                            mLuckyWheelDialog.setStartClickable(true);
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onErrorResponse(Exception exception) {
                ToastUtils.showToast(exception.getMessage());
                if (mLuckyWheelDialog != null && mLuckyWheelDialog.isShow()) {
                    mLuckyWheelDialog.resetStatus();
                    mLuckyWheelDialog.setStartClickable(true);
                }
            }
        });
    }

    private void showLuckyWheelAgreeDialog(final PushVideoChatLuckyWheelInvite luckyWheelInvite) {
        // Accepting calls acceptTurntableGame and copies the spin result onto
        // mPushVideoChatLuckyWheelInvite, with gift fields only for "gift", before opening the
        // wheel; refusing only informs the server. Either choice re-enables wheel requests, and
        // cancelling also clears the parked-invite flag.
        mLuckyWheelGameInvitesDialog = new LuckyWheelGameInvitesDialog(mContext, true, true, luckyWheelInvite);
        mLuckyWheelGameInvitesDialog.setOnClickListener(new LuckyWheelGameInvitesDialog.OnClickListener() {
            @Override
            public void onConfirm(boolean hasBalance, boolean isAgree) {
                mDisableLuckyWheel = false;
                if (isAgree) {
                    if (mLuckyWheelDialog != null) {
                        mLuckyWheelDialog.setStartClickable(false);
                    }
                    Apis.acceptTurntableGame(luckyWheelInvite.game_id, new ResponseListener<VideoChatLuckyWheelResult>() {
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
                            hideLuckyWheelTips(); // 隐藏提示信息
                            startTurntableGame2();
                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            showBannerTips(exception.getMessage());
                            if (mLuckyWheelDialog != null) {
                                mLuckyWheelDialog.setStartClickable(true);
                            }
                        }
                    });
                } else {
                    Apis.refuseTurntableGame(luckyWheelInvite.game_id, new ResponseListener<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo response) {

                        }

                        @Override
                        public void onErrorResponse(Exception exception) {
                            showBannerTips(exception.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                mHasReceivedInvite = -1;
                mDisableLuckyWheel = false;
            }
        });
        mLuckyWheelGameInvitesDialog.show();
    }

    private void showUserCard() {
        // A new card dialog is built on each tap, hiding the bottom tools while it is open.
        mVideoChatUserCardDialog = VideoChatUserCardDialog.getInstance(mCallVideoInfo.chat_card_info, false);
        mVideoChatUserCardDialog.setListener(new VideoChatDialogListener() {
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
    public void onReportCallback(ReportCallback callback) {
        if (mCallVideoInfo != null) {
            showReportDialog(mCallVideoInfo.call_video_id, mCallVideoInfo.report_tips);
        }
    }

    private void hideBottomTools() {
        // The two methods below are the dialogs' show and dismiss hooks; restoring brings back the
        // timer only while mBottomIsShow is true.
        mCalledOnThePhoneContainer.setVisibility(View.GONE);
        mRlTimer.setVisibility(View.GONE);
    }

    private void showBottomTools() {
        mCalledOnThePhoneContainer.setVisibility(View.VISIBLE);
        if (mBottomIsShow) {
            mRlTimer.setVisibility(View.VISIBLE);
            showLuckyWheelTips();
        } else {
            mRlTimer.setVisibility(View.GONE);
        }
    }

    private void showTelephonyCallingDialog() {
        mTelephonyCallingDialog = new ConfirmDialog(getContext());
        mTelephonyCallingDialog.setCancelable(false);
        mTelephonyCallingDialog.setMessage("需要挂断你的电话，才能接通视频聊天")
                .setLeftTitle("我知道了")
                .setTitle("视频聊天")
                .onlyShowOK()
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        dialog.dismiss();
                    }
                });
        mTelephonyCallingDialog.show();
    }

    @Subscribe
    public void onSwitchSignalCallVideo(CallVideoNotify info) {
        // Type 0 re-enables video and restores both windows and the header; any other type
        // disables video and shows a voice layout with the peer's nickname and a blurred avatar.
        // The windows are only hidden, not released, so switching back reuses the attached
        // surfaces.
        mSwitchSignalType = info.type;
        MLog.i(TAG, "mSwitchSignalType = " + mSwitchSignalType);
        if (!TextUtils.isEmpty(info.tip)) {
            ToastUtils.showToast(info.tip);
        }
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
            sdvAvatar.setVisibility(View.VISIBLE);
            mTvNicknameCallVoice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mReceiveEntity.nickname)) {
                SpanString.setText(mTvNicknameCallVoice, new SpanString(mReceiveEntity.nickname, mContext));
            }
            mSdvAvatarCallVoice.setVisibility(View.VISIBLE);
            if (mCallVideoInfo.chat_card_info != null && mCallVideoInfo.chat_card_info.userinfo != null
                    && !TextUtils.isEmpty(mCallVideoInfo.chat_card_info.userinfo.face_url)) {
                Phoenix.with(sdvAvatar).setNeedBlur(true).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
                Phoenix.with(mSdvAvatarCallVoice).load(mCallVideoInfo.chat_card_info.userinfo.face_url);
            }
            mLocalVideoViewContainer.setVisibility(View.GONE);
            mRemoteVideoViewContainer.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mSdvSmallHeader.setVisibility(View.GONE);
        }
    }

    private void delayedBack() {
        // Closes after 100 ms, giving the toast or banner shown just before it time to appear;
        // unlike goBack it never sets mBackStatus.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.goBack();
            }
        }, 100);
    }
}
