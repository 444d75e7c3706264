/*
 * Wraps the app's server calls as static methods that callers invoke with a typed
 * ResponseListener. Most methods build a raw HashMap of string parameters, form the endpoint by
 * appending a relative path to the fixed API host, and pass URL, map, listener and response class
 * to OKPostRequest before calling enqueue. Methods without a body use OKRequest instead, with
 * every value carried in a query string built with Uri.Builder. Chat media is sent with OKUpload,
 * and raw-text calls use the String request classes. The download helpers write to a temporary
 * file and then copy it to its final path. The class keeps no state of its own; it only reads
 * AppConfig, PreferencesUtils, DeviceUtils and UserManager while building requests.
 */
package com.cylebex.lanmei.network;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.model.IRequest;
import com.facebook.fresco.helper.utils.StreamTool;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.account.LoginAction;
import com.cylebex.lanmei.account.login.UserInfoInfo;
import com.cylebex.lanmei.almz.harem.SlideCardResult;
import com.cylebex.lanmei.almz.harem.UserCardBlock;
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock;
import com.cylebex.lanmei.almz.userdata.UserEntity;
import com.cylebex.lanmei.almz.userdata.model.UserDataConfig;
import com.cylebex.lanmei.chat.model.ChatMessageBlock;
import com.cylebex.lanmei.chat.model.DistanceInfo;
import com.cylebex.lanmei.chat.model.HomepageGiftConfig;
import com.cylebex.lanmei.chat.model.MsgAgainOrderBlock;
import com.cylebex.lanmei.chat.model.SendMessageEvent;
import com.cylebex.lanmei.chat.sendmap.SendMapModel;
import com.cylebex.lanmei.chat.sendstore.model.HotShopsEntity;
import com.cylebex.lanmei.collect.CollectBlock;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.common.model.CityConfig;
import com.cylebex.lanmei.common.model.GaodeMapKey;
import com.cylebex.lanmei.common.model.InitConfig;
import com.cylebex.lanmei.common.model.MainConfig;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.MixedConfig;
import com.cylebex.lanmei.common.model.ShareBlock;
import com.cylebex.lanmei.common.model.UploadConfig;
import com.cylebex.lanmei.common.provider.PreferencesUtils;
import com.cylebex.lanmei.customer.common.model.CommonShare;
import com.cylebex.lanmei.customer.common.model.StoreBlock;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.AgainData;
import com.cylebex.lanmei.customer.model.BannerBlock;
import com.cylebex.lanmei.customer.model.CouponBlock;
import com.cylebex.lanmei.customer.model.CusSpaceInfo;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.customer.model.GrabBackEntity;
import com.cylebex.lanmei.customer.model.HiMsg;
import com.cylebex.lanmei.customer.model.ReleaseBackEntity;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.model.RocketList;
import com.cylebex.lanmei.customer.model.ServiceSearchData;
import com.cylebex.lanmei.customer.model.SpeedyGrabBlock;
import com.cylebex.lanmei.customer.model.StoreDetailInfo;
import com.cylebex.lanmei.customer.model.TopProfessionalData;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.customer.publish.girl.WomanBlock;
import com.cylebex.lanmei.dialog.HeadCardInfo;
import com.cylebex.lanmei.home.home.model.CoachUserBlock;
import com.cylebex.lanmei.lbs.bean.LocationInfo;
import com.cylebex.lanmei.me.model.CoachApplyInfo;
import com.cylebex.lanmei.me.model.MeBlock;
import com.cylebex.lanmei.me.setting.model.SettingListInfo;
import com.cylebex.lanmei.message.model.MessageBlock;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.network.okhttp.OKDownload;
import com.cylebex.lanmei.network.okhttp.OKGo;
import com.cylebex.lanmei.network.okhttp.OKPostRequest;
import com.cylebex.lanmei.network.okhttp.OKRequest;
import com.cylebex.lanmei.network.okhttp.OKStringPostRequest;
import com.cylebex.lanmei.network.okhttp.OKStringRequest;
import com.cylebex.lanmei.network.okhttp.OKStringUpload;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.network.okhttp.listener.CallbackInterceptor;
import com.cylebex.lanmei.network.okhttp.listener.SimpleDownloadListener;
import com.cylebex.lanmei.order.model.DelegateOrderInfo;
import com.cylebex.lanmei.order.model.OrderDelInfo;
import com.cylebex.lanmei.order.model.OrderDetailInfoMode;
import com.cylebex.lanmei.order.model.OrderListInfo;
import com.cylebex.lanmei.order.model.OrderLongerInfo;
import com.cylebex.lanmei.order.model.OrderRate5StarsInfo;
import com.cylebex.lanmei.order.model.OrderRateBackInfo;
import com.cylebex.lanmei.order.model.UserComment;
import com.cylebex.lanmei.order.model.VerifyInfo;
import com.cylebex.lanmei.servicer.listener.OnDownLoadResponseListener;
import com.cylebex.lanmei.servicer.model.Agreement;
import com.cylebex.lanmei.servicer.model.AlertCallback;
import com.cylebex.lanmei.servicer.model.ConstellationModel;
import com.cylebex.lanmei.servicer.model.GrabOrderResult;
import com.cylebex.lanmei.servicer.model.QaRetItem;
import com.cylebex.lanmei.servicer.model.ServiceSpaceConfig;
import com.cylebex.lanmei.servicer.model.ServicerSkillInfo;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.model.SkillDetails;
import com.cylebex.lanmei.servicer.model.SkillList;
import com.cylebex.lanmei.servicer.model.SpeedListInfo;
import com.cylebex.lanmei.servicer.model.TopRocket;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.wish.model.WishButtonInfo;
import com.cylebex.lanmei.servicer.wish.model.WishGiftRequest;
import com.cylebex.lanmei.servicer.wish.model.WishList;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.statistics.KeyValueUtil;
import com.cylebex.lanmei.status.model.FeedMsgInfo;
import com.cylebex.lanmei.status.model.LikeInfo;
import com.cylebex.lanmei.status.model.StatusBlock;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.utils.CollectionUtils;
import com.cylebex.lanmei.utils.DeviceUtils;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.MD5Tool;
import com.cylebex.lanmei.utils.TimeHelper;
import com.cylebex.lanmei.utils.Utils;
import com.cylebex.lanmei.videochat.model.AgoraTokenEntity;
import com.cylebex.lanmei.videochat.model.CallVideoInfo;
import com.cylebex.lanmei.videochat.model.LuckyGameBlock;
import com.cylebex.lanmei.videochat.model.ReceiveVideoChatEntity;
import com.cylebex.lanmei.videochat.model.SendGiftEntity;
import com.cylebex.lanmei.videochat.model.SendVideoChatEntity;
import com.cylebex.lanmei.videochat.model.SwitchSignalBlock;
import com.cylebex.lanmei.videochat.model.VideoChatLuckyWheelResult;
import com.cylebex.lanmei.vip.model.ServicerBlock;
import com.cylebex.lanmei.web.model.ParamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The parameter maps are raw HashMap instances, so ints, booleans and longs must be turned into
 * strings before they are put; the suppression silences the raw and unchecked warnings raised when
 * these maps go to the generic request constructors.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Apis {

    // Sends only the current network type to init/index and has the reply parsed into InitConfig;
    // it needs no login or sync state, unlike getAuth and getMenu.
    public static void initApp(ResponseListener<InitConfig> callback) {
        HashMap params = new HashMap();
        params.put("network", Utils.getNetworkType());
        // Endpoint URLs are built the same way throughout: Uri.withAppendedPath adds the relative
        // path to the API host, and buildUpon().toString() turns the result back into a string, so
        // "init/index" becomes the host followed by /init/index.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "init/index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, InitConfig.class).enqueue();
    }

    // Posts an empty map to home/config; the empty HashMap is still passed so the POST constructor
    // has a body.
    public static void getUserEditConfig(ResponseListener<UserDataConfig> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/config").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, UserDataConfig.class).enqueue();
    }

    // Submits the recorded face video and its still images for an application; face_back goes out
    // under the key face and face_front under index_pic, so the keys do not match the parameter
    // names.
    public static void applyUserFaceVideo(String video_path, int video_seconds, String img_path,
                                          String double_click, String double_motivate, String face_back, String face_front,
                                          ResponseListener<AlertCallback> callback){

        HashMap params = new HashMap();
        params.put("video_path",video_path);
        // The map holds strings only, so the duration in seconds is converted first; 15 seconds is
        // sent as "15".
        params.put("video_seconds",String.valueOf(video_seconds));
        params.put("img_path",img_path);
        params.put("face",face_back);
        params.put("index_pic",face_front);
        MLog.i("params = " + params.toString());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/add_apply").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, AlertCallback.class).enqueue();
    }

    // Registers a video that has already been uploaded on the profile page; only the video path,
    // its length in seconds and the cover image path are put in the body.
    public static void uploadHomepageVideo(String videoPath, int video_seconds, String imgPath,
                                         String trailerPath , String previewImgPath,
                                         ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();

        params.put("video_path", videoPath);
        params.put("video_seconds", String.valueOf(video_seconds));
        params.put("img_path", imgPath);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/up_video").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Registers an uploaded photo path on the profile page; the reply is parsed as a plain
    // BaseInfo.
    public static void uploadHomepageImage(String imgPath, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("img_path", imgPath);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/up_photo").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Works as a partial profile update: each field goes into the map only when it has a value, so
    // blank fields in the UserEntity are left out of the request rather than sent as empty
    // strings.
    public static void saveUserInfo(UserEntity userEntity, ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();
        // TextUtils.isEmpty is true for both null and "", so a null path and an empty path are
        // both skipped.
        if(!TextUtils.isEmpty(userEntity.facePath)){
            params.put("face", userEntity.facePath);
        }
        if(!TextUtils.isEmpty(userEntity.meetPath)){
            params.put("meet_pic", userEntity.meetPath);
        }
        if(!TextUtils.isEmpty(userEntity.showFacePath)){
            params.put("index_pic", userEntity.showFacePath);
        }
        if(!TextUtils.isEmpty(userEntity.nickname)){
            params.put("nickname", userEntity.nickname);
        }
        if(!TextUtils.isEmpty(userEntity.birthday)){
            params.put("birthday", userEntity.birthday);
        }
        // Numbers use a positive test instead: a height of 0 or below is left out, while 172 is
        // sent as "172"; weight below works the same way.
        if(userEntity.height > 0){
            params.put("height",String.valueOf(userEntity.height));
        }
        if(userEntity.weight > 0){
            params.put("weight",String.valueOf(userEntity.weight));
        }
        if(!TextUtils.isEmpty(userEntity.intro)){
            params.put("intro",userEntity.intro);
        }
        if(!TextUtils.isEmpty(userEntity.signature)){
            params.put("signature",userEntity.signature);
        }
        if(!TextUtils.isEmpty(userEntity.school)){
            params.put("school",userEntity.school);
        }
        if(!TextUtils.isEmpty(userEntity.native_place)){
            params.put("native_place",userEntity.native_place);
        }
        if(!TextUtils.isEmpty(userEntity.now_place)){
            params.put("now_place",userEntity.now_place);
        }
        // tagsStr and interestStr are sent as already-joined strings under tags and interest; no
        // joining is done here.
        if(!TextUtils.isEmpty(userEntity.tagsStr)){
            params.put("tags",userEntity.tagsStr);
        }
        if(!TextUtils.isEmpty(userEntity.interestStr)){
            params.put("interest",userEntity.interestStr);
        }

        // The assembled map is logged before the request is built, so the log shows exactly which
        // fields passed the filters above.
        MLog.e(params.toString());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/save_base_info").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Sends the last sync time stored in AppConfig, the Android ID read with the application
    // instance, and the network type; getMenu sends the same three values to menu/index.
    public static void getAuth(ResponseListener<MainConfig> callback) {
        HashMap params = new HashMap();
        params.put("last_sync_mtime", AppConfig.lastSyncMTime.get());
        params.put("android_id", DeviceUtils.getAndroidId(BlueberryApp.get()));
        params.put("network", Utils.getNetworkType());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "auth/index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, MainConfig.class).enqueue();
    }

    // Plain GET with no body; a new default Gson is passed to the request for parsing the
    // MixedConfig reply.
    public static void getGlobalConfig(ResponseListener<MixedConfig> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "config/base").buildUpon().toString();
        new OKRequest<>(url, callback, MixedConfig.class).setGson(new Gson()).enqueue();
    }

    // GET requests like this one take no parameter map, so anything the server needs would have to
    // be in the URL; config/city gets none.
    public static void getCityConfig(ResponseListener<CityConfig> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"config/city").buildUpon().toString();
        new OKRequest<>(url, callback, CityConfig.class).enqueue();
    }

    // Fetches the banner configuration with a bare GET and parses it into BannerBlock.
    public static void getBannerConfig(ResponseListener<BannerBlock> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"config/banner").buildUpon().toString();
        new OKRequest<>(url, callback, BannerBlock.class).enqueue();
    }

    // Fetches the publishing configuration for users; getCoachSpeedyConfig differs only in path,
    // and both replies parse into ReleaseConfig.
    public static void getUserSpeedyConfig(ResponseListener<ReleaseConfig> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"speedy_config/user").buildUpon().toString();
        new OKRequest<>(url, callback, ReleaseConfig.class).enqueue();
    }

    public static void getCoachSpeedyConfig(ResponseListener<ReleaseConfig> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"speedy_config/coach").buildUpon().toString();
        new OKRequest<>(url, callback, ReleaseConfig.class).enqueue();
    }

    // Loads the items of the personal menu page as a MeBlock with a bare GET.
    public static void getMenuConfig(ResponseListener<MeBlock> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"my/menu").buildUpon().toString();
        new OKRequest<>(url, callback, MeBlock.class).enqueue();
    }

    // Cancels one of the caller's own publications, identified by its integer id sent as a decimal
    // string under speedy_id.
    public static void cancelMySpeedyDetail(int speedyId,  ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("speedy_id", String.valueOf(speedyId));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"coach_speedy_my/cancel").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 购买他人视频
     * @param coachUid 服务者UID
     * @param videoId 视频ID
     */
    public static void buyVideo(long coachUid, int videoId,  ResponseListener<BaseInfo> callback) {
        // The URL is built before the parameters here, but the order does not matter because
        // nothing is sent until the request object is created below.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"red_packet/buy_video").buildUpon().toString();
        params.put("coach_uid", String.valueOf(coachUid));
        params.put("video_id", String.valueOf(videoId));

        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Uses the same speedy_id key as cancelMySpeedyDetail but posts to coach_speedy_my/del.
    public static void deleteMySpeedy(int speedyId,  ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("speedy_id", String.valueOf(speedyId));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"coach_speedy_my/del").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Posts to a caller-supplied URL and returns the IRequest from enqueue so the caller can keep
    // a handle on the list request.
    public static IRequest getCoachRecommendList(String url, int levelIndex, int sex, String cityName,
                                                 long lastSyncTime, ResponseListener<CoachUserBlock> callback) {
        // The nationwide label "全国" is not a real city filter, so it is replaced by null and the
        // map gets a null value under city_name; how a null value is sent depends on
        // OKPostRequest.
        if(TextUtils.equals("全国",cityName)){
            cityName = null;
        }
        HashMap params = new HashMap();
        params.put("last_sync_time", String.valueOf(lastSyncTime));
        // levelIndex is sent under the key type, and lastSyncTime as a decimal string for paging.
        params.put("type", String.valueOf(levelIndex));
        params.put("sex", String.valueOf(sex));
        params.put("city_name", cityName);

        return new OKPostRequest<>(url, params, callback, CoachUserBlock.class).enqueue();
    }

    // Reports that a gift record from a video call was received, keyed by record_id.
    public static void receiveGiftStatistics(String recordId, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("record_id",recordId);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"call_video/video_gift_hasreceive").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * @Description: 数据统计
     */
    public static void sendInstall(ResponseListener<BaseInfo> callback) {
        // The application context is used for the channel and for the app name resource, so the
        // call does not depend on any activity being alive.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"stat/install").buildUpon().toString();
        Context context = BlueberryApp.get().getApplicationContext();
        HashMap params = new HashMap();

        params.put("app_channel", DeviceUtils.getChannel(context));
        params.put("os", DeviceUtils.getOS());
        params.put("display_name", context.getString(R.string.app_name));
        params.put("os_version", DeviceUtils.getSystemVersion());
        params.put("device_model", Build.MODEL);
        // prev_version comes from KeyValueUtil's stored previous version code, while
        // client_version is the current version, so the server can tell a fresh install from an
        // upgrade.
        params.put("prev_version", String.valueOf(KeyValueUtil.init(context).getPreVersionCode()));
        params.put("client_version", String.valueOf(DeviceUtils.getDatingVersion()));
        // getDisplayLanguage returns the language name in the default locale (for example
        // "English"), while getCountry returns the country code (for example "CN").
        params.put("language", Locale.getDefault().getDisplayLanguage());
        params.put("country", Locale.getDefault().getCountry());
        params.put("device_id", DeviceUtils.getDeviceId());
        params.put("android_id", DeviceUtils.getAndroidId(BlueberryApp.get()));
        params.put("network", Utils.getNetworkType());
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 完成订单提交点评
     * @param order_no
     * @param comment_tag_ids
     */
    public static void serverSubmitCommit(String order_no, String comment_tag_ids, ResponseListener<BaseInfo> callback){

        // Posts the order number and the chosen tag ids under tags; addComment sends similar data
        // to comment/add_comment under comment_tag_ids instead.
        HashMap params = new HashMap();
        params.put("order_no",order_no);
        params.put("tags",comment_tag_ids);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "comment/comment_user_add").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * @param url 接口url，为空时使用默认地址
     * @param category_option 接口标识（App内使用）
     * @param switch_type 设置状态
     * @param callback
     */
    public static void switcherOfCategory(String url, String category_option, int switch_type, ResponseListener<BaseInfo> callback) {
        // A null or empty url falls back to setting/set_off_category; any other url is used as
        // given, with the same two fields in the body.
        HashMap params = new HashMap();
        params.put("category",category_option);
        params.put("switch_type",String.valueOf(switch_type));
        if(TextUtils.isEmpty(url)){
            url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "setting/set_off_category").buildUpon().toString();
        }
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 添加到黑名单
     * @param black_uid
     * @param sessionId
     * @param callback
     */
    public static void addBlack(String black_uid, String sessionId, ResponseListener<BaseInfo>  callback) {

        // The session id is optional here and is added under _sid only when non-empty.
        HashMap params = new HashMap();
        params.put("black_uid",black_uid);
        if(!TextUtils.isEmpty(sessionId)){
            params.put("_sid",sessionId);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "blacklist/add").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    public static void checkUpdate(ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "upgrade/index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // This overload puts _sid unconditionally, so a null sessionId becomes a null map value; the
    // two-argument overload below sends black_uid alone.
    public static void cancelBlack(String black_uid, String sessionId, ResponseListener<BaseInfo>  callback) {
        HashMap params = new HashMap();
        params.put("black_uid",black_uid);
        params.put("_sid",sessionId);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "blacklist/cancel").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    public static void cancelBlack(String black_uid,ResponseListener<BaseInfo>  callback) {
        HashMap params = new HashMap();
        params.put("black_uid",black_uid);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "blacklist/cancel").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }
    /**
     * 获取验证码
     *
     * @param mobile
     * @param callback
     */
    public static void getLoginVerificationCode(String mobile, ResponseListener<LoginAction> callback) {
        // Requests a login SMS code; postGetPwdCodeSelf posts to the same reg/verification_code
        // path but adds a type and parses BaseInfo instead of LoginAction.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "reg/verification_code").buildUpon().toString();
        params.put("mobile", mobile);
        new OKPostRequest<>(url, params, callback, LoginAction.class).enqueue();
    }

    /**
     * 获取邀请人信息
     *
     * @param reg_share
     * @param callback
     */
    public static void postInviteCode(String reg_share, ResponseListener<LoginAction> callback) {
        // Sends an invitation code under reg_share and parses the reply as LoginAction.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "reg/i_reg_share").buildUpon().toString();
        params.put("reg_share", reg_share);
        new OKPostRequest<>(url, params, callback, LoginAction.class).enqueue();
    }

    /**
     * 提交注册信息
     *
     * @param params
     * @param callback
     */
    public static void postRegAccount(HashMap<String, String> params, ResponseListener<UserInfoInfo> callback) {
        // The caller builds the whole registration map; it is forwarded unchanged and parsed into
        // UserInfoInfo.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "reg/i_reg_account").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, UserInfoInfo.class).enqueue();
    }

    /**
     * 提交登录信息
     *
     * @param params
     * @param callback
     */
    public static void Login(HashMap<String, String> params, ResponseListener<UserInfoInfo> callback) {
        // Also forwards a caller-built map; unlike registration, the request is flagged with
        // hasHandleResponse before it is enqueued.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "login/i_login").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, UserInfoInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * 忘记密码 获取验证码
     *
     * @param mobile
     * @param type
     * @param callback
     */
    public static void getPwdVerificationCode(String mobile, int type, ResponseListener<BaseInfo> callback) {
        // Requests a password-reset code; type is the integer mode chosen by the caller, sent as a
        // decimal string.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "/login/find_pwd").buildUpon().toString();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 忘记密码 提交验证码
     *
     * @param verification_code
     * @param callback
     */
    public static void postPwdVerificationCode(String mobile, String verification_code, ResponseListener<BaseInfo> callback) {
        // The code is sent under the key code, matching postLoginVerificationCode, but it is
        // checked at login/i_verify_code and parsed into BaseInfo.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "login/i_verify_code").buildUpon().toString();
        params.put("mobile", mobile);
        params.put("code", verification_code);
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type
     * @param callback
     */
    public static void postGetPwdCodeSelf(String mobile, int type, ResponseListener<BaseInfo> callback) {
        // Same path and mobile key as getLoginVerificationCode, with an extra type field.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "reg/verification_code").buildUpon().toString();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 忘记密码 设置新密码
     *
     * @param params
     * @param callback
     */
    public static void setPwd(HashMap<String, String> params, ResponseListener<BaseInfo> callback) {
        // Posts the caller's new-password map unchanged to login/i_mobile_setpwd.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "login/i_mobile_setpwd").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 商家列表接口
     * @param url
     * @param locationInfo
     * @param page
     * @param city
     * @param keyword
     * @param category_id
     * @param category_filter
     * @param filterMap
     * @param callback
     * @return
     */
    public static IRequest getStoreList(String url, LocationInfo locationInfo, int page, String city, String keyword, String category_id, String category_filter, HashMap<String, String> filterMap, ResponseListener<StoreBlock> callback) {

        // user_city is added only when a location with a city is known; the city filter, page,
        // category, keyword and category filter are always put, even if some are null.
        HashMap params = new HashMap();
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.city)) {
            params.put("user_city", Utils.format(locationInfo.city));
        }
        params.put("city", Utils.format(city));
        params.put("page", String.valueOf(page));
        params.put("category_id", category_id);
        params.put("keyword", keyword);
        params.put("category_filter", category_filter);
        // filterMap is merged after the fixed keys, so any filter key with the same name replaces
        // them; a filter entry page=3 would override the page argument.
        if (!CollectionUtils.isEmpty(filterMap)) {
            params.putAll(filterMap);
        }

        MLog.i("params = " + params.toString());

        return new OKPostRequest<>(url, params, callback, StoreBlock.class).enqueue();
    }

    /**
     * 搜索列表
     * @param url
     * @param latitude
     * @param longitude
     * @param page
     * @param city
     * @param keyword
     * @param category_id
     * @param callback
     * @return
     */
    public static IRequest getStoreSearch(String url, String latitude, String longitude, int page, String city, String keyword, String category_id, ResponseListener<StoreBlock> callback) {

        // Latitude and longitude are sent only as a pair: if either string is empty, neither is
        // put, so the server never sees a half-filled position.
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            params.put("latitude", latitude);
            params.put("longitude", longitude);
        }
        params.put("page", String.valueOf(page));
        params.put("city", Utils.format(city));
        params.put("category_id", category_id);
        params.put("keyword", keyword);

        return new OKPostRequest<>(url, params, callback, StoreBlock.class).enqueue();
    }

    /**
     * 商户详情
     * @param shop_id
     * @param sid
     * @param callback
     * @return
     */
    public static IRequest getStoreDetail(String shop_id, String sid, ResponseListener<StoreDetailInfo> callback) {
        // The shop id goes in the POST body while the optional session id goes in the query string
        // of the URL itself.
        HashMap params = new HashMap();

        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "shop/shop").buildUpon();

        params.put("shop_id", shop_id);
        if (!TextUtils.isEmpty(sid)) {
            builder.appendQueryParameter("_sid", sid);
        }
        String url = builder.build().toString();
        return new OKPostRequest<>(url, params, callback, StoreDetailInfo.class).enqueue();
    }

    // Posts an empty map to speedy/speedy_center with hasHandleResponse; getSpeedyCenter below
    // uses the same path without that flag.
    public static IRequest getReleaseConfig(String unused,ResponseListener<ReleaseConfig> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/speedy_center").buildUpon().toString();
        HashMap<String, String> params = new HashMap<>();
        return new OKPostRequest<>(url,params, callback, ReleaseConfig.class).hasHandleResponse().enqueue();
    }

    /**
     * 提交验证码
     *
     * @param mobile
     * @param verification_code
     * @param callback
     */
    public static void postLoginVerificationCode(String mobile, String verification_code, ResponseListener<GaodeMapKey> callback) {
        // Verifies a registration code at reg/i_verify_code; the reply is parsed as GaodeMapKey.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "reg/i_verify_code").buildUpon().toString();
        params.put("mobile", mobile);
        params.put("code", verification_code);
        new OKPostRequest<>(url, params, callback, GaodeMapKey.class).hasHandleResponse().enqueue();
    }

    // Same three fields as getAuth, posted to menu/index and parsed into MainInfo.
    public static void getMenu(ResponseListener<MainInfo> callback) {
        HashMap params = new HashMap();
        params.put("last_sync_mtime", AppConfig.lastSyncMTime.get());
        params.put("android_id", DeviceUtils.getAndroidId(BlueberryApp.get()));
        params.put("network", Utils.getNetworkType());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "menu/index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, MainInfo.class).enqueue();
    }

    // begin_id is the paging cursor: an empty value asks for the first page, and any other value
    // is added as given.
    public static IRequest getSpeedyList(ResponseListener<SpeedListInfo> callback,String beginId) {
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(beginId)){
            params.put("begin_id", String.valueOf(beginId));
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/speedy_list").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, SpeedListInfo.class).enqueue();
    }

    // Posts an empty map to a URL supplied by the caller and parses SkillList.
    public static IRequest getSkillList(String url,ResponseListener<SkillList> callback) {
        HashMap params = new HashMap();
        return new OKPostRequest<>(url, params, callback, SkillList.class).enqueue();
    }

    // The caller's map is posted as the body; note that the listener comes first in this
    // signature.
    public static void addSkill(ResponseListener<BaseInfo> callback, HashMap<String, String> params){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "skill/add_skill").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).setGson(new Gson()).enqueue();
    }

    // The single string argument is sent as the id of the skill to fetch.
    public static void getSkillById(ResponseListener<SkillDetails> callback, String params){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "skill/get_my_skill").buildUpon().toString();
        HashMap param = new HashMap();
        param.put("id",params);
        new OKPostRequest<>(url, param, callback, SkillDetails.class).setGson(new Gson()).enqueue();
    }

    // Deletes the skill whose id is sent, using a fresh default Gson for the BaseInfo reply.
    public static void delSkillById(ResponseListener<BaseInfo> callback, String id){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "skill/del_skill").buildUpon().toString();
        HashMap param = new HashMap();
        param.put("id",id);
        new OKPostRequest<>(url, param, callback, BaseInfo.class).setGson(new Gson()).enqueue();
    }

    // 抢单大厅 线上赠送

    /**
     * @param couponId 卡券id
     * @param price 发布价格
     * @param isHideIdentity 是否隐身
     * @param callback
     */

    public static void addOnLineSpeedyAlert(String couponId, String price, boolean isHideIdentity, ResponseListener<ReleaseBackEntity> callback){
        // A coupon id of "0" means no coupon, so coupon_id is left out; any other value, including
        // null, is put as is.
        HashMap params = new HashMap();
        if(!TextUtils.equals("0",couponId)){
            params.put("coupon_id", couponId);
        }
        params.put("price",price);
        // The boolean flag becomes "1" for hidden and "0" for visible.
        params.put("is_hide_identity", String.valueOf(isHideIdentity ? 1 : 0));

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_online_alert").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, ReleaseBackEntity.class).hasHandleResponse().setGson(new Gson()).enqueue();
    }

    // 抢单大厅 线下位置

    /**
     * 服务者赠送单子
     * @param price 赠送价格
     * @param couponId 卡券id
     * @param isHideIdentity 是否隐身
     * @param callback
     */
    public static void addOffLineSpeedyAlert(String price, String couponId, boolean isHideIdentity, ResponseListener<ReleaseBackEntity> callback){
        // Unlike the online variant, price is optional here and is left out when empty.
        HashMap params = new HashMap();

        if(!TextUtils.equals("0",couponId)){
            // String.valueOf on a String returns the same text, except that a null couponId would
            // become the text "null".
            params.put("coupon_id", String.valueOf(couponId));
        }

        if(!TextUtils.isEmpty(price)){
            params.put("price", price);
        }

        params.put("is_hide_identity", String.valueOf(isHideIdentity ? 1 : 0));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_speedy_alert").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, ReleaseBackEntity.class).hasHandleResponse().setGson(new Gson()).enqueue();
    }

    // 抢单大厅 发布 线上流程

    /**
     * @param params
     * @param callback
     */
    public static void addOnLineSpeedy(HashMap<String, String> params, ResponseListener<ForMoneyBlock> callback){
        // Posts the caller's publish map for the online flow; addSpeedy and addSpeedyCoach below
        // have the same shape and differ only in path.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_online_speedy").buildUpon().toString();
        new OKPostRequest<>(url,params, callback, ForMoneyBlock.class).hasHandleResponse().enqueue();
    }

    // 抢单大厅 发布 线下流程
    public static void addSpeedy(HashMap<String, String> params, ResponseListener<ForMoneyBlock> callback){
        // Offline publishing flow, posted to speedy/add_speedy and parsed into ForMoneyBlock.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_speedy").buildUpon().toString();
        new OKPostRequest<>(url,params, callback,ForMoneyBlock.class).hasHandleResponse().enqueue();
    }

    // 发布 服务者指定流程
    public static void addSpeedyCoach(HashMap<String, String> params, ResponseListener<ForMoneyBlock> callback){
        // Publishing to a chosen service provider uses coach_speedy/add with the same reply type.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach_speedy/add").buildUpon().toString();
        new OKPostRequest<>(url,params, callback,ForMoneyBlock.class).hasHandleResponse().enqueue();
    }

    // GET on home/index with all fields in the query string; see_coach=0 is the flag that
    // separates this view from getNewServiceSpaceInfo, which sends 1.
    public static void getCusSpaceInfo(ResponseListener<CusSpaceInfo> callback, String uid, int isHideIdentity, String sid) {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/index").buildUpon();
        builder.appendQueryParameter("uid", uid);
        builder.appendQueryParameter("is_hide_identity", String.valueOf(isHideIdentity));
        builder.appendQueryParameter("see_coach", "0");
        if (!TextUtils.isEmpty(sid)) {
            builder.appendQueryParameter("_sid", sid);
        }
        new OKRequest<>(builder.toString(), callback, CusSpaceInfo.class).setGson(new Gson()).enqueue();
    }

    // When an order number is given, order_no and _sid=grab_list are appended; a non-empty sid is
    // then appended as a second _sid, since appendQueryParameter adds and never replaces.
    public static IRequest getNewServiceSpaceInfo(ResponseListener<ServicerSpaceInfo> callback, String uid, String orderNo, String sid) {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/index").buildUpon();
        if(!TextUtils.isEmpty(orderNo)){
            builder.appendQueryParameter("order_no", orderNo);
            builder.appendQueryParameter("_sid", "grab_list");
        }
        if (!TextUtils.isEmpty(sid)) {
            builder.appendQueryParameter("_sid", sid);
        }
        builder.appendQueryParameter("uid", uid);
        builder.appendQueryParameter("see_coach", "1");

        return new OKRequest<>(builder.toString(), callback, ServicerSpaceInfo.class).setGson(new Gson()).enqueue();
    }

    // Same home/index path with only uid and an optional _sid and no see_coach flag, parsed into
    // LMZHomeBlock.
    public static void getLmzServiceSpaceInfo( String uid, String sid,ResponseListener<LMZHomeBlock> callback) {
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/index").buildUpon();

        if (!TextUtils.isEmpty(sid)) {
            builder.appendQueryParameter("_sid", sid);
        }
        builder.appendQueryParameter("uid", uid);

        new OKRequest<>(builder.toString(), callback, LMZHomeBlock.class).setGson(new Gson()).enqueue();
    }

    // Fetches the edit options for the service-provider profile with an empty POST body.
    public static void getServiceSpaceEditConfig(ResponseListener<ServiceSpaceConfig> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/add_coach_config").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, ServiceSpaceConfig.class).setGson(new Gson()).enqueue();
    }

    // Shares home/save_base_info with saveUserInfo but takes a ready map and parses the reply as
    // ConstellationModel.
    public static void saveBaseInfo(ResponseListener<ConstellationModel> callback, HashMap<String, String> params){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/save_base_info").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, ConstellationModel.class).setGson(new Gson()).enqueue();
    }

    // Posts the caller's map to a caller-supplied URL using a fresh default Gson.
    public static void commitSkillBaseInfo(String url, HashMap<String, String> params, ResponseListener<BaseInfo> callback) {
        new OKPostRequest<>(url, params, callback, BaseInfo.class).setGson(new Gson()).enqueue();
    }

    /**
     * 聊天列表获取
     * @param url
     * @param mtime
     * @param last_sync_mtime
     * @param callback
     * @return
     */
    public static IRequest getChatSessionList(String url, String mtime, String last_sync_mtime, ResponseListener<MessageBlock> callback) {
        // Both time values are passed through as strings; mtime and last_sync_mtime come from the
        // caller's own sync state.
        HashMap params = new HashMap();
        params.put("mtime", mtime);
        params.put("last_sync_mtime", last_sync_mtime);
        return new OKPostRequest<>(url, params, callback, MessageBlock.class).enqueue();
    }

    /**
     * 聊天详情列表
     * @param chat_uid 对方UID
     * @param sync
     * @param cmtime 最后一条消息时间
     * @param sid
     * @param callback
     */
    public static IRequest getChatMessageList(long chat_uid, int sync, long cmtime, String sid, ResponseListener<ChatMessageBlock> callback) {
        // The last-message time is sent under mtime; sync is the integer mode chosen by the
        // caller, and _sid is added only when non-empty.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        params.put("mtime", String.valueOf(cmtime));
        params.put("sync", String.valueOf(sync));
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/detail").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, ChatMessageBlock.class).setGson(new Gson()).enqueue();
    }

    /**
     * 发送文字消息
     * @param uid
     * @param ctime 消息的ID 时间戳
     * @param sid
     * @param callback
     */
    public static void sendTextMessage(long uid, String content, long ctime, String sid, ResponseListener<SendMessageEvent> callback) {
        // Text messages carry type 0; ctime is the client timestamp that also serves as the
        // message id, so the reply can be matched to the local message.
        HashMap params = new HashMap();

        params.put("chat_uid", String.valueOf(uid));
        params.put("ctime", String.valueOf(ctime));
        params.put("type", String.valueOf(0));
        params.put("content", content);
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/send").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    /**
     * 发送位置消息
     * @param uid
     * @param longlat
     * @param locAddr
     * @param ctime
     * @param sid
     * @param callback
     */
    public static void sendLbsMessage(long uid, String longlat, String locAddr, String shopName, long ctime, String sid, ResponseListener<SendMessageEvent> callback ) {
        // Location messages carry type 2 along with the "longitude,latitude" text, the address and
        // the shop name.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(uid));
        params.put("ctime", String.valueOf(ctime));
        params.put("type", String.valueOf(2));
        params.put("long_lat", longlat);
        params.put("loc_addr", locAddr);
        params.put("loc_shop_name", shopName);
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/send").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    /**
     * 发送商户分享
     * @param uid
     * @param shopId
     * @param ctime
     * @param sid
     * @param callback
     */
    public static void sendStoreMessage(long uid, String shopId, long ctime, String sid, ResponseListener<SendMessageEvent> callback) {
        // The path string itself contains ?_sid=shop; withAppendedPath keeps it as an encoded
        // path, so the final URL carries that query text, while the caller's optional _sid goes in
        // the body.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(uid));
        params.put("ctime", String.valueOf(ctime));
        params.put("shop_id", shopId);
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/share?_sid=shop").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    /**
     * 发送图片消息
     * @param uid
     * @param path 本地地址
     * @param uploadConfig 上传配置 包括 uid，time，key
     * @param ctime
     * @param sid
     * @param callback
     */
    public static void sendImageMessage(long uid, String path, UploadConfig uploadConfig, long ctime, String sid, ResponseListener<SendMessageEvent> callback) {
        // Images go to the separate upload host as a multipart file field named file; the uid,
        // time and key from UploadConfig are sent next to it.
        String url = Uri.withAppendedPath(Uri.parse("https://up.dating.example/"), "msg/photo").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("chat_uid",String.valueOf(uid));
        params.put("ctime",String.valueOf(ctime));
        params.put("uid",String.valueOf(uploadConfig.uid));
        params.put("time", String.valueOf(uploadConfig.time));
        params.put("key", uploadConfig.key);
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }
        new OKUpload<>(url, "file", path, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    // Posts a feedback image to the caller's URL and hands back the raw response text instead of a
    // parsed object.
    public static void sendImageFeedback(String url, String imgPath, HashMap<String, String> params, ResponseListener<String> callback) {
        new OKStringUpload(url, "file", imgPath, params, callback).enqueue();
    }

    // Same upload as sendImageFeedback, using the same file field name for a voice file.
    public static void sendVoiceFeedback(String url, String imgPath, HashMap<String, String> params, ResponseListener<String> callback) {
        new OKStringUpload(url, "file", imgPath, params, callback).enqueue();
    }

    /**
     * 提交语音消息
     * @param uid
     * @param path 本地文件路径
     * @param duration 语音消息时间
     * @param uploadConfig 上传配置 包括 uid，time，key
     * @param ctime
     * @param sid
     * @param callback
     */
    public static void sendVoiceMessage(long uid, String path, int duration, UploadConfig uploadConfig, long ctime, String sid, ResponseListener<SendMessageEvent> callback) {
        // Voice uploads use the same upload host and fields as images, plus voice_length with the
        // duration in whatever unit the caller uses.
        String url = Uri.withAppendedPath(Uri.parse("https://up.dating.example/"), "msg/voice").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(uid));
        params.put("ctime", String.valueOf(ctime));
        params.put("voice_length", String.valueOf(duration));
        params.put("uid", String.valueOf(uploadConfig.uid));
        params.put("time", String.valueOf(uploadConfig.time));
        params.put("key", uploadConfig.key);
        if(!TextUtils.isEmpty(sid)){
            params.put("_sid", sid);
        }
        new OKUpload<>(url, "file", path, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    /**
     * 标记消息已读
     * @param chat_uid 对方ID
     * @param cmtime 待标记已读的最新cmtime
     * @param callback
     */
    public static void markMessageRead(long chat_uid, long cmtime, ResponseListener<BaseInfo> callback) {
        // cmtime goes out under the key mtime; the javadoc describes it as the newest message time
        // to mark as read.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        params.put("mtime", String.valueOf(cmtime));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/read").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 标记对方聊天（私聊）记录已读
     * @param chat_uid 对方的ID
     * @param callback
     */
    public static void markChatMessageRead(long chat_uid, ResponseListener<BaseInfo> callback) {
        // Sends only the peer's id to msg/mark_read, with no time bound.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/mark_read").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 消息置顶
     * @param chat_uid 对方的ID
     * @param callback
     */
    public static void chatMessageTop(long chat_uid, ResponseListener<BaseInfo> callback) {
        // Pins the conversation with chat_uid; chatMessageCancelTop below undoes it through
        // msg/cancel_top.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/top").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 取消消息置顶
     * @param chat_uid 对方的ID
     * @param callback
     */
    public static void chatMessageCancelTop(long chat_uid, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/cancel_top").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 标记所有聊天记录已读
     * @param callback
     */
    public static void markAllMessageRead(ResponseListener<BaseInfo> callback) {
        // Clears every unread count with a bare GET and no parameters.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/clear_unread").buildUpon().toString();
        new OKRequest<>(url, callback, BaseInfo.class).enqueue();
    }

    // Convenience overload that passes a null listener, so the download runs but no one is told
    // when it ends.
    public static void downloadVoice(String url) {
        downloadVoice(url, null);
    }

    // Resolves a remote voice file to a local path: an empty url does nothing, an existing local
    // file is reported at once, and otherwise the file is downloaded to a temporary path and then
    // copied into place.
    public static void downloadVoice(String url, OnDownLoadResponseListener onDownLoadResponse) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The final local path is derived from the url by FileUtils, so the same url maps to the
        // same file and a second call finds it cached.
        final String mp3FileName = FileUtils.getVoicePath(BlueberryApp.get(), url);
        if (FileUtils.exists(mp3FileName)) {
            if (onDownLoadResponse != null) {
                // In the cached case the listener is called before this method returns, not later
                // from a download callback.
                onDownLoadResponse.completeDownLoad(mp3FileName);
            }

            return;
        }

        // If OKGo already tracks a download for this url the call returns without starting another
        // one and without notifying this listener.
        if(OKGo.get().exists(url)){
            return;
        }

        // Downloading into a separate temporary file means a half-written download is never seen
        // at the final path that the exists check tests.
        String amrFileName = FileUtils.getTmpFilePath(BlueberryApp.get(), url);
        new OKDownload(url, amrFileName, new SimpleDownloadListener() {

            @Override
            public void onSuccess(String filePath) {

                try {
                    // Copy first, then delete the temporary file; if the copy throws, the delete
                    // and the success callback are skipped and onError receives the IOException.
                    StreamTool.copy(filePath, mp3FileName);
                    //删除临时文件。
                    FileUtils.deleteFile(filePath);

                    if (onDownLoadResponse != null) {
                        onDownLoadResponse.completeDownLoad(mp3FileName);
                    }

                } catch (IOException e) {
                    if (onDownLoadResponse != null) {
                        onDownLoadResponse.onError(e);
                    }
                    e.printStackTrace();
                }
            }

        }).execute();
    }

    // Same cache-then-download flow as downloadVoice, but the caller picks the final video path
    // instead of deriving it from the url.
    public static void downloadVideo2(String url, final String videoPath, final OnDownLoadResponseListener onDownLoadResponse) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (FileUtils.exists(videoPath)) {
            onDownLoadResponse.completeDownLoad(videoPath);
            return;
        }

        if(OKGo.get().exists(url)){
            return;
        }

        String tmpFilePath = FileUtils.getTmpFilePath(BlueberryApp.get(), url);
        new OKDownload(url, tmpFilePath, new SimpleDownloadListener() {

            @Override
            public void onProgress(long totalSize, long completedSize) {
                // Progress is only logged; the listener interface used here has no progress
                // callback.
                MLog.i("currentLength = " + completedSize);
            }

            @Override
            public void onSuccess(String filePath) {
                try {
                    StreamTool.copy(filePath, videoPath);
                    FileUtils.deleteFile(filePath);
                    if(onDownLoadResponse != null){
                        onDownLoadResponse.completeDownLoad(videoPath);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if(onDownLoadResponse != null){
                        onDownLoadResponse.onError(e);
                    }
                }
            }

            @Override
            public void onFailure(IOException error) {
                // After the base handler runs, the failure is reported as onError(null), so
                // listeners must accept a null error here.
                super.onFailure(error);
                onDownLoadResponse.onError(null);
            }
        }).execute();
    }

    /**
     * 下载video...
     * @param url
     * @param onDownLoadResponse
     */
    public static void downloadVideo(String url, final OnDownLoadResponseListener onDownLoadResponse) {
        // Downloads straight to the path derived from the url, with no empty-url, cached-file or
        // duplicate checks, and reports the path given by the download listener.
        String videoPath = FileUtils.getVideoPath(BlueberryApp.get(), url);
        MLog.i("videoPath = " + videoPath);
        new OKDownload(url, videoPath, new SimpleDownloadListener() {
            @Override
            public void onProgress(long totalSize, long completedSize) {
                MLog.i("currentLength = " + completedSize);
            }

            @Override
            public void onSuccess(String filePath) {
                MLog.i("Download path = " + filePath);
                if(onDownLoadResponse != null){
                    onDownLoadResponse.completeDownLoad(filePath);
                }
            }

            @Override
            public void onFailure(IOException error) {
                super.onFailure(error);
                // Here the IOException is passed through to onError, unlike downloadVideo2, which
                // passes null.
                if(onDownLoadResponse != null){
                    onDownLoadResponse.onError(error);
                }
            }
        }).execute();
    }

    // Same cursor rule as getSpeedyList: begin_id is added only for pages after the first.
    public static IRequest getSettingList(String url, String beginId, ResponseListener<SettingListInfo> callback) {
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(beginId)){
            params.put("begin_id", String.valueOf(beginId));
        }
        return new OKPostRequest<>(url, params, callback, SettingListInfo.class).enqueue();
    }

    // Posts a caller map and returns the raw body as a String; ajaxRequest below posts the same
    // way but parses AjaxResultBlock.
    public static void ajaxReq(String url, HashMap<String,String> params, ResponseListener<String> callback) {
        new OKStringPostRequest(url, params, callback).enqueue();
    }

    public static void ajaxRequest(String url, HashMap<String,String> params, ResponseListener<AjaxResultBlock> callback) {
        new OKPostRequest<>(url, params, callback, AjaxResultBlock.class).enqueue();
    }

    // Posts an empty map to login/logout; any local sign-out is left to the caller's listener.
    public static void logout(ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "login/logout").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Fetches the small profile card for one user id.
    public static void getHeadCard(ResponseListener<HeadCardInfo> callback, long uid){
        HashMap params = new HashMap();
        params.put("uid", String.valueOf(uid));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/user_card").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, HeadCardInfo.class).enqueue();
    }

    // 服务者协议
    public static void getPrepareApply(ResponseListener<Agreement> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/prepare_apply").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, Agreement.class).enqueue();
    }

    /**
     * 申请服务者
     * @param callback
     */
    public static void getAddApply(ResponseListener<AlertCallback> callback){
        // Same coach/add_apply path as applyUserFaceVideo, but with an empty body.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/add_apply").buildUpon().toString();
        HashMap params = new HashMap();
        new OKPostRequest<>(url, params, callback, AlertCallback.class).enqueue();
    }

    // Resubmits a rejected application with the caller's full map at coach/re_add_apply.
    public static void getReCommitServiceSpaceInfo(ResponseListener<AlertCallback> callback, HashMap<String, String> params){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/re_add_apply").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, AlertCallback.class).enqueue();
    }

    // Edits an existing service-provider profile via coach/edit, with the same map and reply
    // types.
    public static void getEditServiceSpaceInfo(ResponseListener<AlertCallback> callback, HashMap<String, String> params){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/edit").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, AlertCallback.class).enqueue();
    }

    // Unlike getMenu, the sync time comes from the caller rather than being read from AppConfig.
    public static void syncMessage(String last_sync_mtime, ResponseListener<MainInfo> callback){
        HashMap params = new HashMap();
        params.put("last_sync_mtime", last_sync_mtime);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "sync/index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, MainInfo.class).enqueue();
    }


    // All numeric filters are converted to decimal strings and sent; the reply is parsed with a
    // fresh default Gson.
    public static IRequest grabOrderList(String url,  int type, String begin_time, int user_type, int source, int category_id, ResponseListener<OrderListInfo> callback){
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        params.put("user_type", String.valueOf(user_type));
        params.put("category_id", String.valueOf(category_id));
        params.put("source", String.valueOf(source));
        // begin_time is the paging cursor and is omitted for the first page, when the caller
        // passes null or "".
        if(!TextUtils.isEmpty(begin_time)) {
            params.put("begin_time", begin_time);
        }
        return new OKPostRequest<>(url, params, callback,OrderListInfo.class).setGson(new Gson()).enqueue();
    }

    // 删除订单
    public static IRequest delOneOrder(ResponseListener<BaseInfo> callback, OrderDelInfo params){
        // Both the URL and the body come from the OrderDelInfo object; ParamUtils turns its
        // postData into the map.
        HashMap postParam;
        if(params != null) {
            try {
                postParam = ParamUtils.bornPostParam(params.postData);
                // If params is null or bornPostParam throws, no request is made, the listener is
                // never called, and the method returns null, so callers must allow a null
                // IRequest.
                return new OKPostRequest<>(params.url, postParam, callback, BaseInfo.class).enqueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 订单评分
     * @param callback
     * @param params
     * @return
     */
    public static IRequest sendRateAction(ResponseListener<BaseInfo> callback, OrderRate5StarsInfo params){
        // Same null and exception handling as delOneOrder, with a fresh default Gson added for the
        // reply.
        HashMap postParam;
        if(params != null){
            try {
                postParam = ParamUtils.bornPostParam(params.postData);
                return new OKPostRequest<>(params.url, postParam, callback, BaseInfo.class).setGson(new Gson()).enqueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 订单详情获取接口
     * @param orderNo
     * @param callback
     */
    public static IRequest getOrderDetail(String orderNo, ResponseListener<OrderDetailInfoMode>  callback){

        // Posts only order_no; the map is typed here but still assigned to a raw variable like the
        // others.
        HashMap postParam;
        postParam = new HashMap<String,String>();
        postParam.put("order_no",orderNo);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "order/order_detail").buildUpon().toString();
        return new OKPostRequest<>(url, postParam, callback, OrderDetailInfoMode.class).enqueue();
    }

    // GET on speedy/create_order, adding coach_uid only when a choice was made; getNewOrderAgain
    // uses the same path but parses AgainData and can add _sid.
    public static IRequest getOrderAgain(ResponseListener<ReleaseConfig> callback, String choose){
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/create_order").buildUpon();
        if(!TextUtils.isEmpty(choose)){
            builder.appendQueryParameter("coach_uid", choose);
        }
        return new OKRequest<>(builder.toString(), callback, ReleaseConfig.class).hasHandleResponse().enqueue();
    }

    public static IRequest getNewOrderAgain(ResponseListener<AgainData> callback, String sessionId, String uid) {

        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/create_order").buildUpon();
        if(!TextUtils.isEmpty(uid)){
            builder.appendQueryParameter("coach_uid", uid);
        }
        if(!TextUtils.isEmpty(sessionId)){
            builder.appendQueryParameter("_sid", sessionId);
        }

       return new OKRequest<>(builder.toString(), callback, AgainData.class).hasHandleResponse().enqueue();
    }

    // An empty order number leaves order_no off the query string rather than sending an empty
    // value.
    public static IRequest getOrderLonger(ResponseListener<OrderLongerInfo>  callback, String orderNo){
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/extend_order").buildUpon();
        if(!TextUtils.isEmpty(orderNo)){
            builder.appendQueryParameter("order_no",orderNo);
        }

        return new OKRequest<>(builder.toString(),callback,OrderLongerInfo.class).enqueue();
    }


    // Each of the four fields is optional and is left out when empty, so the server receives only
    // what the caller filled in.
    public static IRequest payOrderLonger(ResponseListener<BaseInfo> callback, String orderNo, String price, String duration, String carefully_id){
        HashMap params = new HashMap();

        if(!TextUtils.isEmpty(orderNo)) {
            params.put("order_no", orderNo);
        }

        if(!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }

        if(!TextUtils.isEmpty(duration)) {
            params.put("duration", duration);
        }
        if(!TextUtils.isEmpty(carefully_id)){
            params.put("carefully_id",carefully_id);
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_extend_order").buildUpon().toString();

        return new OKPostRequest<>(url,params, callback, BaseInfo.class).enqueue();
    }

    // Posts the caller's reorder map with hasHandleResponse and parses ReleaseBackEntity.
    public static IRequest payOrderAgain(ResponseListener<ReleaseBackEntity> callback, HashMap<String, String> params){

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_create_order").buildUpon().toString();

        return new OKPostRequest<>(url,params, callback, ReleaseBackEntity.class).hasHandleResponse().enqueue();
    }

    /**
     * 完成订单
     * @param callback
     * @param orderNo
     */
    public static void finishOrder(ResponseListener<BaseInfo> callback, String orderNo){
        // Marks the order finished; an empty orderNo sends an empty body.
        HashMap params = new HashMap();

        if(!TextUtils.isEmpty(orderNo)) {
            params.put("order_no", orderNo);
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/order_finish").buildUpon().toString();

        new OKPostRequest<>(url,params, callback, BaseInfo.class).enqueue();
    }


    /**
     * 电话接口
     * @param callback
     * @param orderNo
     */
    public static void callPhoneRequest(ResponseListener<BaseInfo> callback, String orderNo, String touid){
        // Both order_no and to_uid are optional; the server decides whom to connect from whichever
        // is present.
        HashMap params = new HashMap();

        if(!TextUtils.isEmpty(orderNo)) {
            params.put("order_no", orderNo);
        }
        if(!TextUtils.isEmpty(touid)){
            params.put("to_uid",touid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "callcenter/call").buildUpon().toString();

        new OKPostRequest<>(url,params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 抢单列表
     * @param callback
     * @return
     */
    public static IRequest getSpeedyGrabList(ResponseListener<SpeedyGrabBlock> callback) {
        // Fetches the pending grab list with an empty POST body and the hasHandleResponse flag.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/grab_list").buildUpon().toString();

        return new OKPostRequest<>(url, params, callback, SpeedyGrabBlock.class).hasHandleResponse().enqueue();
    }


    /**
     * 取消全局赠送弹窗
     * @param callback
     */
    public static void cancelSpeedyAlert(ResponseListener<BaseInfo> callback) {
        // Dismisses the global gift prompt; cancelSpeedy below does the same for the publish
        // prompt with a different path.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/cancel_speedy_alert").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    /**
     * 取消全局发布弹窗
     * @param callback
     */
    public static void cancelSpeedy(ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/cancel_speedy").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    /**
     * 提交抢单订单
     * @param speedy_id
     * @param coach_uids
     * @param coupon_list
     * @param callback
     */
    public static void submitOrder(String speedy_id, String coach_uids, ArrayList<String> coupon_list, ResponseListener<GrabBackEntity> callback) {
        // Places an order on a publication for the listed providers, optionally attaching coupons.
        HashMap params = new HashMap();
        params.put("speedy_id", speedy_id);
        params.put("coach_uids", coach_uids);
        try {
            if(coupon_list != null && coupon_list.size() > 0){
                // The coupon ids are serialised by Gson into a JSON array, so a list of "c1" and
                // "c2" is sent as ["c1","c2"]; a null or empty list leaves coupon_list out.
                params.put("coupon_list",new Gson().toJson(coupon_list));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/add_order").buildUpon().toString();

        // The interceptor returns true only when the callback info names the page web, and false
        // for a null callback, missing funcData or any other page; what a true result changes is
        // decided inside OKPostRequest.
        new OKPostRequest<>(url, params, callback, GrabBackEntity.class).setCallbackInterceptor(new CallbackInterceptor() {
            @Override
            public boolean intercept(CallbackInfo callbackInfo) {
                if (callbackInfo != null) {
                    if(callbackInfo.funcData != null && TextUtils.equals("web", callbackInfo.funcData.pageName)){
                        return true;
                    }
                }
                return false;
            }
        }).hasHandleResponse().enqueue();
    }


    /**
     * 关闭发布订单
     * @param is_open_speedy
     * @param callback
     */
    public static void pushSwitch(int is_open_speedy,ResponseListener<BaseInfo> callback ){
        // Turns receiving new publications on or off with the integer flag given by the caller.
        HashMap params = new HashMap();
        params.put("is_open_speedy",String.valueOf(is_open_speedy));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/speedy_set").buildUpon().toString();
        new OKPostRequest<>(url,params,callback,BaseInfo.class).enqueue();

    }

    /**
     * 抢单请求
     * @param speedy_id
     * @param callback
     */
    public static void grabOrder(int speedy_id,ResponseListener<GrabOrderResult> callback){

        // Grabs one publication by its integer id and parses the GrabOrderResult.
        HashMap params = new HashMap();
        params.put("speedy_id",String.valueOf(speedy_id));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/grab_order").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, GrabOrderResult.class).enqueue();
    }

    // uid is a boxed Long, and String.valueOf turns a null uid into the text "null"; deleteVideo
    // further down posts to the same path without a uid.
    public static void delVideo(Long uid, int video_id, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("uid", String.valueOf(uid));
        params.put("video_id", String.valueOf(video_id));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/del_video").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    // Searches places near the given coordinates by keyword; _sid is added only when non-empty.
    public static void chooseAddress(String lat, String lon, String keyword, String sessionId, ResponseListener<SendMapModel> callback) {
        HashMap params = new HashMap();
        params.put("latitude", lat);
        params.put("longitude", lon);
        params.put("keyword", keyword);
        if(!TextUtils.isEmpty(sessionId)) {
            params.put("_sid", sessionId);
        }

        MLog.e("-->"+params.toString());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "locations/search").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendMapModel.class).enqueue();
    }


    /**
     * 删除聊天列表记录
     * @param chat_uid
     * @param callback
     */
    public static void deletedChatSession(long chat_uid, ResponseListener<BaseInfo> callback) {

        // Removes the whole conversation with chat_uid from the session list.
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"msg/del_index").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 删除单个聊天记录
     * @param chat_uid 对方的ID
     * @param cmtime 起点的cmtime
     * @param callback
     */
    public static void deletedChatMessage(long chat_uid, long cmtime, ResponseListener<BaseInfo> callback){
        // Deletes messages starting from the given time, which is sent under mtime.
        HashMap params = new HashMap();
        params.put("chat_uid",String.valueOf(chat_uid));
        params.put("mtime",String.valueOf(cmtime));

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"msg/del").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    // Calls the public AMap geocoding service directly instead of the app's API; the city name is
    // escaped with Uri.encode before being appended, and the raw JSON text is returned.
    public static void getLocationByCity(String cityName, ResponseListener<String>  callback){
        String url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&s=rsv3&city=35&address="+ Uri.encode(cityName);
        new OKStringRequest(url, callback).enqueue();
    }

    /**
     * 点评接口
     * @param url
     * @param locationInfo
     * @param page
     * @param keyword
     * @param category_type
     * @param filterMap
     * @param callback
     * @return
     */
    public static IRequest getDianPingList(String url, LocationInfo locationInfo, int page, String keyword, int category_type, HashMap<String, String> filterMap, ResponseListener<HotShopsEntity> callback) {

        // With a location, coordinates are sent as decimal text through string concatenation;
        // without one, the city is fixed to "上海" and no coordinates are sent.
        HashMap params = new HashMap();
        if (locationInfo != null) {
            params.put("latitude","" + locationInfo.latitude);
            params.put("longitude", ""+ locationInfo.longitude);
        }else {
            params.put("city", "上海");
        }

        params.put("page",String.valueOf(page));
        // String.valueOf turns a null keyword into the text "null"; filterMap entries are merged
        // last and can override any key above.
        params.put("keyword", String.valueOf(keyword));
        params.put("category_type",String.valueOf(category_type));

        if (!CollectionUtils.isEmpty(filterMap)) {
            params.putAll(filterMap);
        }

        MLog.i("params = " + params.toString());

        return new OKPostRequest<>(url, params, callback, HotShopsEntity.class).enqueue();
    }


    /**
     * 发起视频通话Check
     * @param coach_uid  服务者UID
     * @param callback
     */
    public static void checkMoney(String coach_uid,ResponseListener<SendVideoChatEntity> callback){
        // Pre-call check at send_video_chat_alert; sendVideoChat below places the actual call at
        // send_video_chat with _sid=chat.
        HashMap params = new HashMap();
        params.put("coach_uid",coach_uid);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/send_video_chat_alert").buildUpon().toString();
        new OKPostRequest<>(url,params,callback,SendVideoChatEntity.class).hasHandleResponse().setGson(new Gson()).enqueue();
    }


    /**
     * 发起视频通话
     * @param coach_uid   服务者UID
     * @param net_type   未使用
     * @param price   未使用
     * @param callback
     */
    public static void sendVideoChat(String coach_uid, String net_type, String price, ResponseListener<SendVideoChatEntity> callback) {
        HashMap params = new HashMap();
        params.put("coach_uid", coach_uid);
        params.put("_sid", "chat");
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/send_video_chat").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendVideoChatEntity.class).hasHandleResponse().setGson(new Gson()).enqueue();
    }

    /**
     * 服务者同意视频通话
     * @param call_video_id 聊天ID
     * @param callback
     */
    public static void acceptVideoChat(String call_video_id, ResponseListener<SendVideoChatEntity> callback) {
        // Accepts an incoming call by its server-issued id and parses the updated
        // SendVideoChatEntity.
        HashMap params = new HashMap();
        params.put("call_video_id", call_video_id);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_success").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendVideoChatEntity.class).setGson(new Gson()).enqueue();
    }

    // Shares call_video/call_video_stat with sendTrack; the two are told apart only by _sid, page
    // here and track there.
    public static void sendAcceptVideoCallStatics(String call_video_id, String errorTrack,ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("_sid", "page");
        params.put("call_video_id", call_video_id);
        params.put("track",errorTrack);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_stat").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).setGson(new Gson()).enqueue();
    }

    public static void sendTrack(String call_video_id, String message, ResponseListener<BaseInfo> callback) {

        HashMap params = new HashMap();
        params.put("_sid", "track");
        params.put("call_video_id", call_video_id);
        params.put("track",message);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_stat").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).setGson(new Gson()).enqueue();
    }

    /**
     * 发起视频通话，取消 or 拒绝
     * @param call_video_id 服务端生成的聊天ID
     * @param refuse_type 拒绝的类型
     * @param refuse_reason 拒绝原因说明
     * @param net_type 网络状况
     * @param callback
     */
    public static void refuseVideoChat(String call_video_id, String refuse_type, String refuse_reason, String net_type, ResponseListener<BaseInfo> callback) {
        // refuse_type is left out when empty, while refuse_reason and network are always put, even
        // if null.
        HashMap params = new HashMap();
        params.put("call_video_id", call_video_id);
        if(!TextUtils.isEmpty(refuse_type)){
            params.put("refuse_type", refuse_type);
        }
        params.put("refuse_reason", refuse_reason);
        params.put("network", net_type);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_refuse").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    // Duration and stream count are ints converted to text; desc is added only when non-empty.
    public static void endVideoChat(String call_video_id, int duration, String ext_status, int streamNum, String network, String desc,
                                    ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("call_video_id", call_video_id);
        params.put("duration", String.valueOf(duration));
        params.put("ext_status", String.valueOf(ext_status));
        params.put("stream_num",String.valueOf(streamNum));
        if(!TextUtils.isEmpty(desc))
            params.put("desc", desc);
        params.put("network", network);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_end").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    /**
     * 举报
     * @param call_video_id
     * @param content 举报情况
     * @param callback
     */
    public static void reportRemote(String call_video_id, String content, ResponseListener<BaseInfo> callback) {
        // Reports the other party in a call, with the free text sent as content.
        HashMap params = new HashMap();
        params.put("call_video_id", call_video_id);
        params.put("content", content);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_report").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    // Posts the call id and current network state to call_video_heart.
    public static void sendHeart(String call_video_id, String network, ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();
        params.put("call_video_id", call_video_id);
        params.put("network", network);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/call_video_heart").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 给后台发送voip推送
     * @param receive_uid 被叫方用户UID
     * @param call_video_id 聊天ID
     * @param is_cancel 是否是取消voip
     * @param net_type 网络状态
     * @param callback
     */
    public static void sendVoip(String receive_uid, String call_video_id, int is_cancel, String net_type, ResponseListener<BaseInfo> callback) {
        // Same call_video/notice_call_apply path and fields as callVideoChat, but the reply is
        // parsed as a plain BaseInfo.
        HashMap params = new HashMap();
        params.put("receive_uid", receive_uid);
        params.put("call_video_id", call_video_id);
        params.put("is_cancel", String.valueOf(is_cancel));
        params.put("network", net_type);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/notice_call_apply").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 赠送礼物
     * @param orderId 订单ID
     * @param chat_uid 接收方的ID
     * @param id 礼物ID
     * @param hideName 是否匿名
     * @param callback
     */
    public static void sendGift(String orderId, String chat_uid, String id, int hideName, ResponseListener<SendGiftEntity> callback){
        // The recipient id is sent under coach_uid, and hideName is the integer flag for anonymous
        // giving.
        HashMap params = new HashMap();
        params.put("order_id",orderId);
        params.put("coach_uid",chat_uid);
        params.put("gift_id",id);
        params.put("hide_name", String.valueOf(hideName));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/send_gift").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendGiftEntity.class).hasHandleResponse().enqueue();
    }

    // Fetches a token from call_video/get_agora_token with an empty body and hasHandleResponse.
    public static  void getAgoraToken(ResponseListener<AgoraTokenEntity> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/get_agora_token").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, AgoraTokenEntity.class).hasHandleResponse().enqueue();
    }


    /**
     * 切换服务城市
     * @param country_short
     * @param city_name
     * @param callback
     */
    public static void changeServiceCity(String country_short, String city_name, ResponseListener<BaseInfo> callback) {
        // The reply is handled through hasHandleResponse.
        HashMap params = new HashMap();
        params.put("country_short", country_short);
        params.put("city_name", city_name);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/service_set").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }



    // Posts the conversation id and message time to msg/play_voice_msg, the same pair of keys that
    // markMessageRead uses.
    public static void resetReadStatus(long chat_uid, long cmtime, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("chat_uid", String.valueOf(chat_uid));
        params.put("mtime", String.valueOf(cmtime));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/play_voice_msg").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * LBS同步
     * @param longlat 经纬度，用逗号分割
     */
    public static void locationSys(String longlat) {
        // Fire-and-forget: the listener is null, so no reply is delivered to any caller.
        HashMap params = new HashMap();
        params.put("long_lat", longlat);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "sync/lbs").buildUpon().toString();
        new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
    }


    /**
     * LBS市级获取同步
     * @param country_short 未使用，固定传CN
     * @param city_name 未使用
     * @param longlat 经纬度，用逗号分割
     * @param callback
     */
    public static void locationCityProvSys(String country_short, String city_name, String longlat, ResponseListener<BaseInfo> callback) {
        HashMap params = new HashMap();
        params.put("country_short", "CN");
        params.put("long_lat", longlat);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "sync/location").buildUpon().toString();
        MLog.i(params.toString());
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 获取距离
     * @param chatUid
     * @param orderNo
     * @param callback
     */
    public static void orderSyncDistance(String chatUid, String orderNo, ResponseListener<DistanceInfo> callback){
        // Asks the server for the distance between the two parties of an order.
        HashMap params = new HashMap();
        params.put("chat_uid",chatUid);
        params.put("order_no", orderNo);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/sync_distance").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, DistanceInfo.class).enqueue();
    }

    /////////////////////////////////////// 商户站 BEGIN

    /**
     * 商家历史接口
     * @param category_filter
     * @param category_id
     * @param city
     * @param latitude
     * @param longitude
     * @param callback
     */
    public static void getHistoryStoreList(String category_filter, String category_id, String city, String latitude, String longitude, String keyword, ResponseListener<StoreBlock> callback) {
        // Always asks for page 1, and every field is put even when null, unlike getStoreSearch,
        // which drops missing coordinates.
        HashMap params = new HashMap();
        params.put("category_filter", category_filter);
        params.put("category_id", category_id);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("city", Utils.format(city));
        params.put("keyword", keyword);
        params.put("page", String.valueOf(1));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "shop/shop_list").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, StoreBlock.class).enqueue();
    }

    ///////////////////////////////////// 商户站 END

    /**
     * 上传Crash日志
     * @param crashLog
     */
    public static void sendCrashLog(String crashLog) {

        // The uid, manufacturer and model are joined with | into a header line, so the sent
        // content reads as "uid|maker|model:" followed by a newline and the log.
        String guard = String.valueOf(AppConfig.uid.get()) + "|" +Build.MANUFACTURER + "|" + Build.MODEL;
        String content = guard + ":\n" + crashLog;

        HashMap params = new HashMap();
        params.put("uid", String.valueOf(UserManager.get().getUserId()));
        params.put("device_id", DeviceUtils.getDeviceId());
        params.put("crash_log", content);
        // The MD5 is taken over the raw crash text without the header, so the same crash from two
        // devices yields the same hash even though the content differs.
        params.put("crash_md5", MD5Tool.getMD5(crashLog));
        params.put("client_version", String.valueOf(DeviceUtils.getDatingVersion()));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "android/crash_log").buildUpon().toString();
        // No listener is passed, so upload failures are not reported back.
        new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
    }

    ////////////////////////////// 分享 BEGIN

    public static void getShareInfo(String url, int type, ResponseListener<ShareBlock> callback){
        HashMap params = new HashMap();
        params.put("type", String.valueOf(type));
        new OKPostRequest<>(url, params, callback, ShareBlock.class).enqueue();
    }

    // order_id is added only when non-empty and type only when positive, so a type of 0 is left
    // out.
    public static void shareResult(String url, String order_id, int type, ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();

        if(!TextUtils.isEmpty(order_id)){
            params.put("order_id", order_id);
        }
        if(type > 0){
            params.put("type", String.valueOf(type));
        }

        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }


    public static void getShareInfo(ResponseListener<ShareBlock> callback) {
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "share/wxshare_free_call").buildUpon().toString();
        HashMap params = new HashMap();
        new OKPostRequest<>(url, params, callback, ShareBlock.class).enqueue();
    }

    ////////////////////////////// 分享 END

    public static void getDatingDistance( String longLatTo, ResponseListener<String> callback) {
        // The driving-route URL comes from AppConfig when it is set and falls back to the public
        // AMap endpoint otherwise.
        String url = (!TextUtils.isEmpty(AppConfig.amapDrivingUrl.get())) ? AppConfig.amapDrivingUrl.get() : "http://restapi.amap.com/v3/direction/driving";
        // The origin is the last stored position in "longitude,latitude" order; with nothing
        // stored, the "0" defaults give "0,0".
        String origin =  PreferencesUtils.getString("lastLongitude", "0") +","+ PreferencesUtils.getString("lastLatitude", "0");
        String key = AppConfig.amapKey.get();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("origin",origin);
        builder.appendQueryParameter("destination",longLatTo);
        builder.appendQueryParameter("extensions","base");
        builder.appendQueryParameter("output","json");
        // The key comes from AppConfig at call time; appendQueryParameter escapes every value, and
        // the raw JSON reply is returned.
        builder.appendQueryParameter("key",key);
        new OKStringRequest(builder.toString(), callback).enqueue();
    }

    /**
     * 提交问题
     * @param url
     * @param media
     * @param callback
     */
    public static void submitQA(String url, HashMap<String, String> media,ResponseListener<BaseInfo> callback) {
        // Posts the caller's question map unchanged to the caller's URL.
        new OKPostRequest<>(url, media, callback, BaseInfo.class).enqueue();
    }

    /**
     * 服务者池列表
     * @param params
     * @param callback
     * @return
     */
    public static IRequest getServicerPoolList(String url, HashMap<String, String> params, ResponseListener<ServicerBlock>  callback) {

          // Posts caller-built filters to a caller-supplied URL and returns the IRequest for the
          // pool list.
          return new OKPostRequest<>(url, params, callback, ServicerBlock.class).enqueue();
    }

    /**
     * 推荐服务者发送赞助卡
     * @param coachUids
     * @param callback
     */
    public static void sendCard(String coachUids, String forUid, ResponseListener<BaseInfo>  callback){
        // Sends sponsorship cards to the listed providers on behalf of for_uid.
        HashMap params = new HashMap();
        params.put("coach_uids", coachUids);
        params.put("for_uid", forUid);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "vip/send_card").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 赞助卡推荐列表
     * @param url
     * @param id
     * @param callback
     * @return
     */
    public static IRequest getSelectedServiceList(String url, int id, ResponseListener<SpeedyGrabBlock> callback){
        // Lists providers recommended for one card, keyed by card_id.
        HashMap params = new HashMap();
        params.put("card_id", String.valueOf(id));
        return new OKPostRequest<>(url, params, callback, SpeedyGrabBlock.class).enqueue();
    }

    /**
     * 赞助卡推荐派发
     * @param coachUids 推荐服务者UID
     * @param id 赞助卡ID
     * @param callback
     * @return
     */
    public static IRequest sendSelectedService(String coachUids, int id,  ResponseListener<BaseInfo> callback) {
        // coachUids is passed on as given, with the card id converted to text.
        HashMap params = new HashMap();
        params.put("card_id", String.valueOf(id));
        params.put("coach_uids",coachUids);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "vip/send_select_coach").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 获取委托订单设置
     *
     * @param coachUids 可委托的服务者UID列表
     * @param forUid    委托给谁服务的用户UID
     * @param callback
     * @return
     */
    public static IRequest getOrderConfigDelegate(String coachUids, String forUid, ResponseListener<DelegateOrderInfo> callback) {
        // Both fields are optional and left out when empty; the request carries hasHandleResponse.
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(coachUids)) {
            params.put("coach_uids", coachUids);
        }
        if (!TextUtils.isEmpty(forUid)) {
            params.put("for_uid", forUid);
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "vip/entrust_order_view").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, DelegateOrderInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * 委托人同意并下单
     *
     * @param params
     * @param callback
     * @return
     */
    public static IRequest createOrderDelegate(ResponseListener<BaseInfo> callback, HashMap<String, String> params) {
        // Posts the caller's map to create the delegated order.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "vip/create_entrust_order").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();

    }

    /**
     * 委托支付完成
     * @param callback
     * @param orderNo
     * @param choose
     */
    public static IRequest payOrderVerify(ResponseListener<BaseInfo> callback, String orderNo, String choose){
        // The chosen providers are sent under coach_uids, and each field is left out when empty.
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(orderNo)) {
            params.put("order_no", orderNo);
        }
        if(!TextUtils.isEmpty(choose)) {
            params.put("coach_uids", choose);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "vip/add_entrust_order").buildUpon().toString();
        return new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    public static IRequest getOrderConfigVerify(ResponseListener<VerifyInfo>callback, String orderNo){

        // Loads the confirmation view for a delegated order, sending order_no only when present.
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(orderNo)){
            params.put("order_no",orderNo);
        }

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"vip/entrust_order_confirm").buildUpon().toString();
        return new OKPostRequest<>(url,params,callback, VerifyInfo.class).enqueue();
    }

    // 分享回调
    public static void qqShare(String sid) {
        // Uses the key sid rather than _sid, and passes no listener.
        HashMap params = new HashMap();
        params.put("sid", sid);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "stat/share").buildUpon().toString();
        new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
    }

    // 弹窗通用分享
    public static void getCommonShareInfo(String url,String params, int type, ResponseListener<CommonShare> callback) {
        // The type is escaped by appendQueryParameter, but params is appended after a literal &,
        // so it must already be an escaped k=v string.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("type", String.valueOf(type));
        new OKRequest<>(builder.toString() +"&" + params, callback, CommonShare.class).enqueue();
    }

    /**
     * 获取用户点评
     * @param params
     * @param callback
     */
    public static void getUserComment(String params, ResponseListener<UserComment> callback){
        // The single string argument is the order number.
        HashMap param = new HashMap();
        param.put("order_no",params);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "comment/get_user_comment").buildUpon().toString();
        new OKPostRequest<>(url,param, callback, UserComment.class).enqueue();
    }

    /**
     * 用户对服务者点评详情
     * @param params
     * @param callback
     */
    public static void postServicerComment(HashMap<String, String> params,ResponseListener<OrderRateBackInfo> callback){
        // Posts the caller's review map and parses OrderRateBackInfo with a fresh default Gson.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "comment/comment_coach_add").buildUpon().toString();
        new OKPostRequest<>(url,params, callback, OrderRateBackInfo.class).setGson(new Gson()).enqueue();
    }

    /**
     * 获取可用卡券
     * @param category_id 服务类型
     * @param price 派单价格:可传可不传
     * @param _sid 使用场景
     * @param callback
     */
    public static void getUseCoupon(int category_id, String price, String _sid, ResponseListener<CouponBlock> callback){
        // price and _sid are optional, while category_id is always sent.
        HashMap params = new HashMap();
        params.put("category_id",String.valueOf(category_id));
        if(!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if(!TextUtils.isEmpty(_sid)) {
            params.put("_sid", _sid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coupon/get_use_coupon").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, CouponBlock.class).enqueue();
    }

    /**
     * 立即下单加价可适应预约专属
     * @param carefully_id
     * @param price
     * @param _sid
     * @param callback
     */
    public static void getUseCoupon(String carefully_id, String price, String _sid, ResponseListener<CouponBlock> callback){
        HashMap params = new HashMap();
        // For this overload category_id is fixed to "0" and carefully_id selects the offer
        // instead.
        params.put("carefully_id", carefully_id);
        params.put("category_id","0");
        if(!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if(!TextUtils.isEmpty(_sid)) {
            params.put("_sid", _sid);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coupon/get_use_coupon").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, CouponBlock.class).enqueue();
    }


    /**
     * 获取可用折扣
     * @param category_id 服务类型
     * @param price 派单价格:可传可不传
     * @param count 服务时长:小于0时不传
     * @param callback
     */
    public static void getUseCoupon(int category_id, String price, int count, ResponseListener<CouponBlock> callback){
        // count is sent when it is 0 or more; -1 drops it, while 0 is sent as "0". The path here
        // is coupon/get_discount rather than get_use_coupon.
        HashMap params = new HashMap();
        params.put("category_id",String.valueOf(category_id));
        if(!TextUtils.isEmpty(price)) {
            params.put("price", price);
        }
        if(count > -1) {
            params.put("count", String.valueOf(count));
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coupon/get_discount").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, CouponBlock.class).enqueue();
    }

    /**
     * 新版发布配置
     * @param callback
     * @return
     */
    public static IRequest getSpeedyCenter(ResponseListener<ReleaseConfig> callback){
        // Same path as getReleaseConfig but without hasHandleResponse.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/speedy_center").buildUpon().toString();
        return new OKPostRequest<>(url,params,callback, ReleaseConfig.class).enqueue();
    }

    /**
     * 自动呼唤服务者
     * @param params
     * @param callback
     */
    public static void changeWish(HashMap<String, String> params,ResponseListener<WishButtonInfo> callback){
        // Forwards the caller's map to wish/change_wish and parses WishButtonInfo.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "wish/change_wish").buildUpon().toString();
        new OKPostRequest<>(url,params, callback, WishButtonInfo.class).enqueue();
    }

    /**
     * 服务者列表页
     * @param callback
     */
    public static void getWishList(ResponseListener<WishList> callback) {
        // Loads the wish list with an empty POST body.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "wish/index").buildUpon().toString();
        HashMap params = new HashMap();
        new OKPostRequest<>(url, params, callback, WishList.class).enqueue();
    }

    /**
     * 专注陪伴发布
     * @param params
     * @param callback
     */
    public static void addCarefullySpeedy(HashMap<String, String> params,ResponseListener<ForMoneyBlock> callback){
        // Publishing for the carefully flow, with hasHandleResponse, parsed into ForMoneyBlock.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "carefully/add_speedy").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, ForMoneyBlock.class).hasHandleResponse().enqueue();
    }

    /**
     * 专注陪伴再次预约
     * @param params
     * @param callback
     */
    public static void addCarefullyOrderAgain(HashMap<String, String> params, ResponseListener<BaseInfo> callback){
        // Reorder for the same flow, without the flag and parsed into BaseInfo.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "carefully/add_create_order").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, BaseInfo.class).enqueue();
    }

    /**
     * 获取专属火箭列表
     */
    public static void getRocketList(int sex, ResponseListener<RocketList> callback){
        // GET with sex in the query string.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/rocket_list").buildUpon();
        builder.appendQueryParameter("sex",String.valueOf(sex));
        new OKRequest<>(builder.toString(), callback, RocketList.class).enqueue();
    }

    /**
     * 首页轮播图点击
     * @param banner_id 点击的轮播图ID
     */
    public static void clickBanner(int banner_id){
        // Records a banner click with no listener.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "other/banner_view").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("banner_id", String.valueOf(banner_id));
        new OKPostRequest<>(url, params, null, BaseInfo.class).enqueue();
    }

    /**
     * 获取最新专属火箭
     */
    public static void getTopRocket(ResponseListener<TopRocket> callback){
        // Fetches the current top rocket with hasHandleResponse; buyTopRocket below posts to
        // buy_top_rocket without it.
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/top_rocket").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, TopRocket.class).hasHandleResponse().enqueue();
    }

    /**
     * 购买专属火箭
     */
    public static void buyTopRocket(ResponseListener<TopRocket> callback){
        HashMap params = new HashMap();
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/buy_top_rocket").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, TopRocket.class).enqueue();
    }

    /**
     * 聊天室赠送礼物
     */
    public static void postGiftSend(String giftId, String chatUid, String sid,String ctime, ResponseListener<SendMessageEvent> callback){
        // ctime arrives here as a String, unlike the long timestamps taken by the other send
        // methods.
        HashMap params = new HashMap();
        params.put("gift_id",giftId);
        params.put("chat_uid",chatUid);
        params.put("_sid",sid);
        params.put("ctime",ctime);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "gift/send").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SendMessageEvent.class).hasHandleResponse().enqueue();
    }

    /**
     * 获取心愿聊天礼物
     */
    public static void getWishGift(String uid,ResponseListener<WishGiftRequest> callback){
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "wish/wish_chat").buildUpon().toString();
        // The built URL string is parsed back into a builder so coach_uid can be added as an
        // escaped query value.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("coach_uid",uid);
        new OKRequest<>(builder.toString(), callback, WishGiftRequest.class).enqueue();
    }

    /**
     * 请求开启转盘游戏
     * @param id 订单编号
     * @param callback
     */
    public static void requestTurntableGame(String id,ResponseListener<BaseInfo> callback){
        // The game is requested by order number, while accept and refuse below take the integer
        // game id.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "game/play_turntable").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("order_no",id);
        new OKPostRequest<>(url,params,callback, BaseInfo.class).enqueue();
    }

    /**
     * 接受游戏
     * @param id 游戏ID
     * @param callback
     */
    public static void acceptTurntableGame(int id, ResponseListener<VideoChatLuckyWheelResult> callback){
        // Accepting returns the wheel result as VideoChatLuckyWheelResult.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "game/turntable_success").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("game_id",String.valueOf(id));
        new OKPostRequest<>(url,params,callback, VideoChatLuckyWheelResult.class).enqueue();
    }

    /**
     * 拒绝游戏
     */
    public static void refuseTurntableGame(int id, ResponseListener<BaseInfo> callback){
        // Refuses the game with the given integer id.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "game/turntable_refuse").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("game_id",String.valueOf(id));
        new OKPostRequest<>(url,params,callback, BaseInfo.class).enqueue();
    }

    /**
     * 刷新转盘
     */
    public static void refreshTurntable(String id, ResponseListener<LuckyGameBlock> callback){
        // Refreshes the wheel using the order number and parses LuckyGameBlock.
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "game/init_turntable").buildUpon().toString();
        HashMap params = new HashMap();
        params.put("order_no",id);
        new OKPostRequest<>(url,params,callback, LuckyGameBlock.class).enqueue();
    }

    /**
     * 服务者的火箭接口
     * @param category_id
     */
    public static void getOfflineRocketList(String category_id, ResponseListener<RocketList> callback){

            // GET on coach/top_list filtered by category_id.
            Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/top_list").buildUpon();
            builder.appendQueryParameter("category_id", category_id);
          new OKRequest<>(builder.toString(), callback, RocketList.class).enqueue();

    }

    /**
     * 群发消息
     * @param uids 接收方UID
     * @param content 发送消息内容
     * @param callback 回调
     */
    public static void sendMassMessage(String uids, String content, ResponseListener<SendMessageEvent> callback){
        HashMap params = new HashMap();
        params.put("uids",uids);
        params.put("content",content);
        // ctime is taken from TimeHelper at call time rather than supplied by the caller, and type
        // 0 marks text as in sendTextMessage.
        params.put("ctime",String.valueOf(TimeHelper.getCurrentTime()));
        params.put("type", String.valueOf(0));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "msg/mass").buildUpon().toString();
        new OKPostRequest<>(url,params,callback, SendMessageEvent.class).enqueue();
    }

    /**
     * 群聊内订单点击
     * @param order_no 订单编号
     * @param callback 回调
     */
    public static void getMsgAgainOrder(String order_no, ResponseListener<MsgAgainOrderBlock> callback){
        // Loads the order shown inside a group chat by its order number.
        HashMap params = new HashMap();
        params.put("order_no",order_no);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"order/msg_again_order").buildUpon().toString();
        new OKPostRequest<>(url ,params ,callback, MsgAgainOrderBlock.class).enqueue();
    }

    /**
     * 给他人发送打招呼信息
     * @param chat_uid 用户ID
     * @param ctime
     * @param content 发送信息
     * @param callback 回调
     */
    public static void sendHi(String chat_uid, long ctime,String content, ResponseListener<BaseInfo> callback){
        // Posts the greeting text; sayHi below only asks whether a greeting should be sent.
        HashMap params = new HashMap();
        params.put("chat_uid",chat_uid);
        params.put("ctime",String.valueOf(ctime));
        params.put("content",content);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"msg/send_hi").buildUpon().toString();
        new OKPostRequest<>(url ,params ,callback, BaseInfo.class).enqueue();
    }

    /**
     * 检查是否需要给对方发送打招呼信息
     * @param chat_uid 用户ID
     * @param callback 回调
     */
    public static void sayHi(String chat_uid, ResponseListener<HiMsg> callback){
        // Returns the HiMsg decision for chat_uid.
        HashMap params = new HashMap();
        params.put("chat_uid",chat_uid);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"msg/hi").buildUpon().toString();
        new OKPostRequest<>(url ,params ,callback, HiMsg.class).enqueue();
    }

    /**
     * 刷新用户卡片
     * @param card_uid 服务者UID
     * @param callback 回调
     */
    public static void refreshUserCard(String card_uid, ResponseListener<CallVideoInfo> callback){
        // GET with the card owner's id in the query string.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/card_info").buildUpon();
        builder.appendQueryParameter("card_uid", card_uid);
        new OKRequest<>(builder.toString(), callback, CallVideoInfo.class).enqueue();
    }

    /**
     * 切换视频通话的信号设置
     * @param call_video_id 通话ID，服务端生成
     * @param type 切换类型
     * @param is_speaker 作为self参数上传
     */
    public static void callVideoSwitchSignal(String call_video_id, int type, int is_speaker, ResponseListener<SwitchSignalBlock> callback) {
        // is_speaker is sent under the key self.
        HashMap params = new HashMap();
        params.put("call_video_id",call_video_id);
        params.put("type", String.valueOf(type));
        params.put("self", String.valueOf(is_speaker));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/switch_signal").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, SwitchSignalBlock.class).enqueue();
    }


    /**
     * 专业榜
     * @param category_id 服务类型
     * @param order 排序方式
     * @param sex 性别
     * @param page 分页
     */
    public static IRequest selectListProfession(int category_id, int order, int sex, int page, ResponseListener<TopProfessionalData> callback){

        // All four filters are ints turned into escaped query values.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"coach_skill/top_list").buildUpon();
        builder.appendQueryParameter("category_id",String.valueOf(category_id));
        builder.appendQueryParameter("order",String.valueOf(order));
        builder.appendQueryParameter("sex",String.valueOf(sex));
        builder.appendQueryParameter("page",String.valueOf(page));
        return new OKRequest<>(builder.toString(), callback, TopProfessionalData.class).enqueue();
    }

    /**
     * 获取服务专业分类
     * @param url
     * @param callback
     * @return
     */
    public static IRequest getServiceProfessionSkill(String url, HashMap<String,String> params, ResponseListener<ServicerSkillInfo> callback) {
        // Posts caller params to a caller-supplied URL for the skill categories.
        return new OKPostRequest<>(url, params, callback, ServicerSkillInfo.class).enqueue();
    }


    /**
     * 发单 招呼
     * @param speedy_id
     * @param callback
     * @return
     */
    public static IRequest sendHiReadyOrder(String speedy_id,  ResponseListener<BaseInfo> callback){

        // Greets the providers of one publication through msg/greet.
        HashMap params = new HashMap();
        params.put("speedy_id", speedy_id);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"msg/greet").buildUpon().toString();

        return new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 服务搜索
     * @param url
     * @param params
     * @param callback
     * @return
     */
    public static IRequest getServiceWishSearchList(String url, HashMap<String,String> params, ResponseListener<ServiceSearchData> callback){

        // Posts caller params to a caller-supplied URL and returns the IRequest.
        return new OKPostRequest<>(url, params, callback, ServiceSearchData.class).enqueue();
    }

    /**
     * 一键发红包
     * @param speedy_id
     * @param coach_uids
     * @param price
     * @param callback
     */
        public static void sendRedPacket(int speedy_id, String coach_uids, int price, ResponseListener<BaseInfo> callback){
            // Price is an int here, and the map is logged before sending; the overload below takes
            // string order and price values and posts to order/reward.
            HashMap params = new HashMap();
            params.put("speedy_id", String.valueOf(speedy_id));
            params.put("coach_uids", coach_uids);
            params.put("price",String.valueOf(price));
            MLog.i("params = " + params.toString());
            String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "red_packet/send_new").buildUpon().toString();
            new OKPostRequest<>(url,params,callback, BaseInfo.class).enqueue();
    }

        /**
         * 订单打赏
         * @param order_no
         * @param price
         * @param callback
         */
        public static void  sendRedPacket(String order_no ,String price,ResponseListener<BaseInfo> callback){
        HashMap params = new HashMap();
        params.put("order_no", order_no);
        params.put("price",price);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"/order/reward").buildUpon().toString();
        new OKPostRequest<>(url,params,callback,BaseInfo.class).enqueue();
    }

    // Registers the device push token with the server.
    public static void sendPushToken(String token,ResponseListener<BaseInfo>callback){
        HashMap params = new HashMap();
        params.put("token",token);

        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"),"android/set_push_token").buildUpon().toString();
        new OKPostRequest<>(url,params,callback,BaseInfo.class).enqueue();
    }

    ////////////////////////////! 发现(动态)方案 BEGIN

    /**
     * 获取发现列表
     * @param last_sync_id
     * @param callback
     */
    public static IRequest getDiscoverFeedList(String url,int sex, long last_sync_id, ResponseListener<StatusBlock>  callback){
        // Paging uses last_sync_id; sex filters the feed.
        HashMap params = new HashMap();
        params.put("sex", String.valueOf(sex));
        params.put("last_sync_id", String.valueOf(last_sync_id));
        return new OKPostRequest<>(url, params, callback, StatusBlock.class).enqueue();
    }

    /**
     * 发表动态接口
     * @param content 内容
     * @param imgList 图片，路径之间用_连接
     * @param video 视频，上传为 video_path|img_path
     * @param storeInfo 位置信息
     * @param callback
     */
    public static void publishStatus(String content, ArrayList<UpImgInfo> imgList, Video video , StoreInfo storeInfo, ResponseListener<BaseInfo> callback) {
        // Each part of a post is optional: content, video, images and place are added only when
        // present.
        HashMap params = new HashMap();

        if (!TextUtils.isEmpty(content)) {
            params.put("content",content);
        }

        if (video != null) {
            // Video paths are joined as "video_path|img_path", so a.mp4 with cover a.jpg becomes
            // "a.mp4|a.jpg".
            params.put("video", video.video_path + "|" + video.img_path );
        }

        if (imgList != null && imgList.size() > 0) {
            // Image paths are joined with _ and the trailing _ is removed, so x.jpg and y.jpg
            // become "x.jpg_y.jpg".
            StringBuffer sb = new StringBuffer();
            for(UpImgInfo imgInfo : imgList){
                sb.append(imgInfo.img_path);
                sb.append("_");
            }
            if(sb.length() > 0){
                sb.deleteCharAt(sb.length() - 1);
            }
            MLog.i("img_path =" + sb.toString());
            params.put("img", sb.toString());
        }

        if (storeInfo != null) {
            // The place is sent as "longitude,latitude", along with the city and the shop name as
            // address.
            String longlat= storeInfo.longitude + "," + storeInfo.latitude;
            params.put("location_city", storeInfo.city);
            params.put("address", storeInfo.shopName);
            params.put("long_lat", longlat);
        }
        MLog.i("params = " + params.toString());
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/add_feed").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * 动态详情页接口
     * @param feed_id 动态ID
     * @param callback
     */
    public static void getFeedDetail(long feed_id, ResponseListener<StatusInfo>  callback){
        // Fetches one post by id with hasHandleResponse.
        HashMap params = new HashMap();
        params.put("feed_id", String.valueOf(feed_id));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/feed_detail").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, StatusInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * 动态点赞接口
     * @param feed_id 动态ID
     * @param callback
     */
    public static void addFeedLike(long feed_id, ResponseListener<LikeInfo>  callback){
        // Likes a post and parses the updated LikeInfo.
        HashMap params = new HashMap();
        params.put("feed_id", String.valueOf(feed_id));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/add_feed_like").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, LikeInfo.class).enqueue();
    }

    /**
     * 删除动态接口
     * @param feed_id 动态ID
     * @param callback
     */
    public static void deleteFeed(long feed_id, ResponseListener<BaseInfo>  callback){
        // Deletes a post by id.
        HashMap params = new HashMap();
        params.put("feed_id", String.valueOf(feed_id));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/delete_feed").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 动态内容举报
     * @param feed_id 举报的 动态ID
     * @param content 举报内容
     * @param callback
     */
    public static void reportFeed(long feed_id, String content, ResponseListener<BaseInfo>  callback){
        // Reports a post with free text, flagged with hasHandleResponse.
        HashMap params = new HashMap();
        params.put("feed_id", String.valueOf(feed_id));
        params.put("content",content);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/report_feed").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    /**
     * 我的动态列表（自己或者其他用户）
     * @param coach_uid 我的或者他人UID
     * @param last_sync_id 上次同步的ID
     * @param callback
     */
    public static IRequest getMyFeedList(String url,String coach_uid, long last_sync_id, ResponseListener<StatusBlock>  callback){
        // Lists posts of the user given by coach_uid, paged by last_sync_id.
        HashMap params = new HashMap();
        params.put("coach_uid", coach_uid);
        params.put("last_sync_id", String.valueOf(last_sync_id));
        return new OKPostRequest<>(url, params, callback, StatusBlock.class).enqueue();
    }

    /**
     * 新动态接口检查
     * @param last_index_feed_id 动态列表最新的ID
     * @param last_follow_feed_id 关注列表最新的ID
     * @param sex 首页需要的用户性别
     * @param callback 回调
     */
    public static void checkNewFeed(long last_index_feed_id, long last_follow_feed_id, int sex, ResponseListener<FeedMsgInfo>  callback){
        // Both newest-seen ids are sent so the server can count newer posts in each list.
        HashMap params = new HashMap();
        params.put("last_index_feed_id", String.valueOf(last_index_feed_id));
        params.put("last_follow_feed_id", String.valueOf(last_follow_feed_id));
        params.put("sex", String.valueOf(sex));
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "feed/new_feed").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, FeedMsgInfo.class).enqueue();
    }

    ////////////////////////////! 发现(动态)方案 END

    /**
     * 无需露脸通话
     * @param url
     * @param page 分页
     * @return
     */
    public static IRequest getSpeedyInvisible(String url,int page , ResponseListener<WomanBlock> callback){

        // Pages the caller-supplied list by page number.
        HashMap params = new HashMap();
        params.put("page", String.valueOf(page));
        return new OKPostRequest<>(url, params, callback, WomanBlock.class).enqueue();
    }


    /**
     * 收藏列表
     * @param last_sync_time 上次同步时间
     * @param callback
     * @return
     */
    public static  IRequest getCollectUsers(String url, long last_sync_time, ResponseListener<CollectBlock> callback) {
        // Paged by the last sync time, sent as decimal text.
        HashMap params = new HashMap();
        params.put("last_sync_time", String.valueOf(last_sync_time));
        return new OKPostRequest<>(url, params, callback, CollectBlock.class).enqueue();
    }

    /**
     * 勋章检测
     * @param callback
     */
    public static void checkMedal(String sid, ResponseListener<BaseInfo>  callback){

        // GET on speedy/detection; _sid is always appended, even when empty.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "speedy/detection").buildUpon();
        builder.appendQueryParameter("_sid", sid);
        new OKRequest<>(builder.toString(), callback, BaseInfo.class).enqueue();
    }

    /**
     * 查看答案
     * @param coach_uid
     * @param question_id
     * @param callback
     */
    public static void lookAnswer(String coach_uid,String question_id, ResponseListener<QaRetItem> callback){

        // GET with coach and question ids in the query string.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/qa_answer").buildUpon();;
        builder.appendQueryParameter("coach_uid", coach_uid);
        builder.appendQueryParameter("question_id", question_id);
        new OKRequest<>(builder.toString(), callback,QaRetItem.class).enqueue();
    }

    ////////////////////////////! 首页礼物栏

    public static void getGiftConfig(String coach_uid, ResponseListener<HomepageGiftConfig> callback){
        // _sid is fixed to home for the gift bar on the profile page.
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "gift/config").buildUpon();
        builder.appendQueryParameter("coach_uid", coach_uid);
        builder.appendQueryParameter("_sid", "home");
        new OKRequest<>(builder.toString(), callback, HomepageGiftConfig.class).enqueue();
    }

    /**
     * 获取订单状态
     */
    public static void getOrderStatus(String orderNo, ResponseListener<BaseInfo>  callback){
        // Polls order/get_tmp_order_status for one order number.
        HashMap params = new HashMap();
        params.put("order_no", orderNo);
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "order/get_tmp_order_status").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, BaseInfo.class).enqueue();
    }

    /**
     * 发起视频通话
     * @param receive_uid 对方ID
     * @param call_video_id 通话ID
     * @param is_cancel 是否是取消voip
     * @param network 网络状态
     * @param callback
     */
    public static void callVideoChat(String receive_uid, String call_video_id, int is_cancel, String network,  ResponseListener<ReceiveVideoChatEntity> callback){

        // Same fields as sendVoip but parses ReceiveVideoChatEntity.
        HashMap params = new HashMap();
        params.put("receive_uid", receive_uid);
        params.put("call_video_id", call_video_id);
        params.put("is_cancel", String.valueOf(is_cancel));
        params.put("network", network);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/notice_call_apply").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, ReceiveVideoChatEntity.class).enqueue();
    }

    // call_video_id is optional; call_video/probe below takes the same body but parses
    // ReceiveVideoChatEntity.
    public static void checkCallVideoChatOnLine(String call_video_id, ResponseListener<BaseInfo>  callback){

        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/online").buildUpon();
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(call_video_id)) {
            params.put("call_video_id", call_video_id);
        }
        new OKPostRequest<>(builder.toString(), params, callback, BaseInfo.class).enqueue();
    }

    public static void checkCallVideoChat(String call_video_id, ResponseListener<ReceiveVideoChatEntity>  callback){
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "call_video/probe").buildUpon();
        HashMap params = new HashMap();
        if(!TextUtils.isEmpty(call_video_id)) {
            params.put("call_video_id", call_video_id);
        }
        new OKPostRequest<>(builder.toString(), params, callback, ReceiveVideoChatEntity.class).enqueue();
    }


    /**
     * 匹配 获取首页列表接口
     * @param last_sync_time
     * @param callback
     */
    public static void getMeetIndex(long last_sync_time, ResponseListener<UserCardBlock> callback){
        // Loads the swipe cards, paged by last sync time.
        HashMap params = new HashMap();
        params.put("last_sync_time", String.valueOf(last_sync_time));

        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "meet/index").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, UserCardBlock.class).enqueue();
    }

    /**
     * 左划接口
     * @param see_uid
     * @param sid
     * @param callback
     */
    public static void meetUnlike(long see_uid, String sid, ResponseListener<SlideCardResult> callback){
        // Swipe left; meetLike below posts the same fields to meet/like.
        HashMap params = new HashMap();
        params.put("see_uid", String.valueOf(see_uid));
        params.put("_sid", sid);
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "meet/unlike").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, SlideCardResult.class).hasHandleResponse().enqueue();
    }

    /**
     * 右滑接口
     * @param see_uid
     * @param callback
     */
    public static void meetLike(long see_uid, String sid, ResponseListener<SlideCardResult> callback){
        HashMap params = new HashMap();
        params.put("see_uid", String.valueOf(see_uid));
        params.put("_sid", sid);
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "meet/like").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, SlideCardResult.class).hasHandleResponse().enqueue();
    }

    /**
     * 回头接口 restore
     * @param redo_uid
     * @param callback
     */
    public static void meetRedo(long redo_uid,  ResponseListener<SlideCardResult> callback){
        // Restores a previously swiped card by its uid.
        HashMap params = new HashMap();
        params.put("redo_uid", String.valueOf(redo_uid));
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "meet/redo").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, SlideCardResult.class).hasHandleResponse().enqueue();
    }

    // Checks the application state with an empty body and hasHandleResponse.
    public static void checkCoachApply(ResponseListener<CoachApplyInfo>  callback){
        HashMap params = new HashMap();
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "coach/is_check_apply").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, CoachApplyInfo.class).hasHandleResponse().enqueue();
    }

    // Tag ids go under comment_tag_ids here but under tags in serverSubmitCommit.
    public static void addComment(String order_no, String tags, ResponseListener<BaseInfo>  callback){
        HashMap params = new HashMap();
        params.put("order_no", order_no);
        params.put("comment_tag_ids", tags);
        Uri.Builder builder = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "comment/add_comment").buildUpon();
        new OKPostRequest<>(builder.toString(), params, callback, BaseInfo.class).enqueue();
    }

    // Same path as delVideo, with only video_id in the body.
    public static void deleteVideo(String video_id, ResponseListener<BaseInfo>  callback){
        HashMap params = new HashMap();
        params.put("video_id", video_id);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/del_video").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    // Deletes a profile photo by id with hasHandleResponse.
    public static void deletePhoto(String photo_id, ResponseListener<BaseInfo>  callback) {
        HashMap params = new HashMap();

        params.put("photo_id", photo_id);
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "home/del_photo").buildUpon().toString();
        new OKPostRequest<>(url, params, callback, BaseInfo.class).hasHandleResponse().enqueue();
    }

    public static void changeCity(String country_short, String city_name, ResponseListener<BaseInfo> callback) {}

}
