/*
 * Keeps the app's persistent settings as static typed handles, each tying one key and one default
 * to the single SharedPrefHelper created when the class loads. Callers read and write through a
 * handle's get and put rather than raw key strings. The stored key is the string argument, not the
 * field name, and several fields differ from their keys. clearAll removes a chosen subset of these
 * keys plus four location keys reached through PreferencesUtils, and every handle it does not name
 * keeps its value across that call.
 */
package com.cylebex.lanmei.sharedpref;

import android.content.Context;

import com.cylebex.lanmei.common.provider.PreferencesUtils;

/**
 * Every member is static, so the handles are shared by the whole process and are reached as
 * AppConfig.field.get() or put().
 */
public final class AppConfig {

    /**
     * Static fields initialise in textual order, so this line must stay above every handle; moved
     * lower, each sPrefs.value call would run while sPrefs is still null and class loading would
     * fail with a NullPointerException.
     */
    private static SharedPrefHelper sPrefs = new SharedPrefHelper("LMZDating", Context.MODE_PRIVATE);

    /**
     * registerProv and registerCity are removed by clearAll together with the locationProv and
     * locationCity keys, so the registered and located regions are reset as one set.
     */
    public static SharedPreference<String> registerProv = sPrefs.value("registerProv", null);
    public static SharedPreference<String> registerCity = sPrefs.value("registerCity", null);
    /**
     * serviceCity is not named in clearAll, so the saved region outlives a clear.
     */
    public static SharedPreference<String> serviceCity = sPrefs.value("serviceCity", null);//老的登录页保存的地区，用于匹配和动态专区
    /**
     * The default of 1 is what gets passed to value(); clearAll removes this key, so the stored
     * login type is dropped on every clear.
     */
    public static SharedPreference<Integer> defaultLoginType = sPrefs.value("defaultLoginType", 1);
    public static SharedPreference<String> userAgreementUrl = sPrefs.value("userAgreementUrl", null);
    public static SharedPreference<String> privacyProtocolsUrl = sPrefs.value("privacyProtocolsUrl", null);
    /**
     * The stored key is "deviceIdKey", not "deviceId"; renaming either string would strand the
     * value already on disk, and clearAll leaves this key in place.
     */
    public static SharedPreference<String> deviceId = sPrefs.value("deviceIdKey", null);
    /**
     * ReleaseManager puts this value before every cache key it builds, so a draft saved while one
     * uid is stored cannot be read back under another uid.
     */
    public static SharedPreference<Long> uid = sPrefs.value("uid", 0L);
    public static SharedPreference<Integer> newUser = sPrefs.value("newUser", 0);
    /**
     * Both gaoShou selections register -1 as their default rather than a real choice, and both are
     * removed by clearAll.
     */
    public static SharedPreference<Integer> gaoShouSelectRank = sPrefs.value("gaoShouSelectRank", -1);
    public static SharedPreference<Integer> gaoShouSelectGender = sPrefs.value("gaoShouSelectGender", -1);

    /**
     * delegateViewStatus is not in clearAll, so its value survives a clear.
     */
    public static SharedPreference<Integer> delegateViewStatus = sPrefs.value("delegateViewStatus", 0);

    // 优极码
    public static SharedPreference<String> codeStatus = sPrefs.value("codeStatus", null);//邀请码状态   0--不显示”返回邀请码”的按钮 //1--显示”返回邀请码”的按钮
    public static SharedPreference<Integer> showClientOrNot = sPrefs.value("showClientOrNot", 0); //是否显示消息页面的客服中心的选项，0-不显示 1-显示
    /**
     * isHidden, voiceOnOff and shakeOrNot are absent from clearAll, so the visibility, ringtone
     * and vibration settings survive a clear.
     */
    public static SharedPreference<Integer> isHidden = sPrefs.value("isHidden", 0);// 隐藏自己，别人是否能看见自己//1--隐身 //0--不隐身
    public static SharedPreference<Integer> voiceOnOff = sPrefs.value("voiceOnOff", 1);// 关闭/打开铃声
    public static SharedPreference<Integer> shakeOrNot = sPrefs.value("shakeOrNot", 0);// 关闭/打开震动

    /**
     * uidPhoneNum is not removed by clearAll even though uid and nickname are.
     */
    public static SharedPreference<String> uidPhoneNum = sPrefs.value("uidPhoneNum", null);
    public static SharedPreference<String> nickname = sPrefs.value("nickname", null);
    public static SharedPreference<Integer> sex = sPrefs.value("sex", 1);
    public static SharedPreference<Boolean> isServicer = sPrefs.value("isServicer", false);//用户是否是服务者
    /**
     * The stored key is "is_vip", and this flag is not in clearAll, unlike isServicer and
     * isStarService next to it.
     */
    public static SharedPreference<Boolean> isVip = sPrefs.value("is_vip", false);//用户是否是V音
    public static SharedPreference<Boolean> isStarService = sPrefs.value("isStarService", false);//用户是否是用户是明星花友
    public static SharedPreference<String> faceUrl = sPrefs.value("faceUrl", null);
    /**
     * The stored key is "faceImagePath"; clearAll removes it along with faceUrl.
     */
    public static SharedPreference<String> facePath = sPrefs.value("faceImagePath", null);
    public static SharedPreference<String> userLevelUrl = sPrefs.value("userLevelUrl", null);
    public static SharedPreference<String> coachLevelUrl = sPrefs.value("coachLevelUrl", null);
    public static SharedPreference<String> coachStarUrl = sPrefs.value("coachStarUrl", null);
    /**
     * coachStarStatus and coachStarUrl are removed at the top of clearAll.
     */
    public static SharedPreference<Integer> coachStarStatus = sPrefs.value("coachStarStatus", 0);
    public static SharedPreference<String> userLevelIcon = sPrefs.value("userLevelIcon", null);
    public static SharedPreference<String> coachLevelIcon = sPrefs.value("coachLevelIcon", null);
    /**
     * userLevel and coachLevel both register 1 as their default, and clearAll removes both
     * together with their url and icon keys.
     */
    public static SharedPreference<Integer> userLevel = sPrefs.value("userLevel", 1);
    public static SharedPreference<Integer> coachLevel = sPrefs.value("coachLevel", 1);
    /**
     * The stored key is "privilege", and the value is an Integer, not a Boolean like the role
     * flags above.
     */
    public static SharedPreference<Integer> isPrivilege = sPrefs.value("privilege", 0);//用户(坐席)是否能使用专享福利
    public static SharedPreference<String> privilegeIcon = sPrefs.value("privilegeIcon", null);//用户(坐席)是否能使用专享福利，调用成功后更新
    public static SharedPreference<String> country = sPrefs.value("country", null);

    //用于同步数据
    public static SharedPreference<String> lastSyncMTime = sPrefs.value("last_sync_mtime", "0");

    /**
     * Each amap* handle registers the empty string rather than null as its default, and none of
     * them is removed by clearAll.
     */
    public static SharedPreference<String> amapKey = sPrefs.value("amapKey", "");
    public static SharedPreference<String> amapSearchUrl = sPrefs.value("amapSearchUrl", "");
    public static SharedPreference<String> amapRegeoUrl = sPrefs.value("amapRegeoUrl", "");
    public static SharedPreference<String> amapGeoUrl = sPrefs.value("amapGeoUrl", "");
    public static SharedPreference<String> amapConvertUrl = sPrefs.value("amapConvertUrl", "");
    public static SharedPreference<String> amapDrivingUrl = sPrefs.value("amapDrivingUrl", "");


    /**
     * clearAll removes videoCutPath but not videoPath, videoSeconds or the thumbnail directory's
     * neighbours other than thumbDirPath itself.
     */
    public static SharedPreference<String> videoCutPath = sPrefs.value("videoCutPath", "");
    public static SharedPreference<String> videoPath = sPrefs.value("videoPath", "");
    public static SharedPreference<Integer> videoSeconds = sPrefs.value("videoSeconds", 0);
    public static SharedPreference<String> videoUploadConfig = sPrefs.value("videoUploadConfig", "");

    /**
     * showAnonymousDialog survives clearAll, while showCustomThemeDialog on the next line is
     * removed by it.
     */
    public static SharedPreference<Boolean> showAnonymousDialog = sPrefs.value("showAnonymousDialog", true);
    public static SharedPreference<Boolean> showCustomThemeDialog = sPrefs.value("showCustomThemeDialog", true);
    public static SharedPreference<Boolean> hasFreeVideo = sPrefs.value("hasFreeVideo", false);
    public static SharedPreference<String> chooseStoreList = sPrefs.value("chooseStoreList", "");
    public static SharedPreference<Integer> videoFeeDialog = sPrefs.value("videoFeeDialog", 0);

    /**
     * The stored key is "welcome_guide", with an underscore that the field name lacks.
     */
    public static SharedPreference<Integer> welcomeGuide = sPrefs.value("welcome_guide", 0);
    public static SharedPreference<Integer> skillCount = sPrefs.value("skillCount", 0);
    public static SharedPreference<String> videoBackPush = sPrefs.value("videoBackPush", "");
    /**
     * mainConfig holds a String with a null default and is removed by clearAll.
     */
    public static SharedPreference<String> mainConfig = sPrefs.value("mainConfig", null);
    public static SharedPreference<String> mOrderSwitcher = sPrefs.value("mOrderSwitcher", null);//花费开关
    public static SharedPreference<String> releaseCity = sPrefs.value("releaseCity", null);

    /*----------------声网token------------------*/
    public static SharedPreference<String> agoraToken = sPrefs.value("agoraToken", null);

    /**
     * The stored key is "add_red_dot", and because clearAll removes it the red dot flag goes back
     * to its registered default of true.
     */
    public static SharedPreference<Boolean> addRedDot = sPrefs.value("add_red_dot", true);
    /*重开一次登录界面获取到的定位城市*/
    public static SharedPreference<String> tempLocationCity = sPrefs.value("tempLocationCity", "");
    /**
     * isFirstApplyServicer is not in clearAll, so it keeps its value across a clear.
     */
    public static SharedPreference<Boolean> isFirstApplyServicer = sPrefs.value("isFirstApplyServicer", false);
    public static SharedPreference<Integer> shareType = sPrefs.value("share_type", 0);//分享到什么渠道，0-没分享 1-微信 5-QQ
    public static SharedPreference<Integer> shareFromPage = sPrefs.value("shareFromPage", 0);//1-我的页面



    /**
     * The update flag and both city list strings are removed together by clearAll, so no cached
     * list survives without its flag.
     */
    public static SharedPreference<Integer> isNeedUpdateCityData = sPrefs.value("isNeedUpdateCityData", 0);
    public static SharedPreference<String> offlineCityList = sPrefs.value("offlineCityList", null);
    public static SharedPreference<String> onlineCityList = sPrefs.value("onlineCityList",null);




    /*视频首帧图目录*/
    public static SharedPreference<String> thumbDirPath = sPrefs.value("thumbDtrPath", "");

    /*---------------引导图标记----------------------*/
    public static SharedPreference<Boolean> showGuide = sPrefs.value("showGuide", false);//首页订燃料的引导图

    /**
     * These guide and tip flags register true as their default and, except where clearAll names
     * one, keep their value across a clear.
     */
    public static SharedPreference<Boolean> showVideoChatDialog = sPrefs.value("showVideoChatDialog", true);//视频时长大于半小时时的提示
    public static SharedPreference<Boolean> applyServerGuide = sPrefs.value("applyServerGuide", true);//申请专属助理引导提示
    public static SharedPreference<Boolean> showEssentialTip = sPrefs.value("showEssentialTip", true);//必玩还是首页的精
    public static SharedPreference<Boolean> showCollectTip = sPrefs.value("showCollectTip", true);
    public static SharedPreference<String> currentCategory = sPrefs.value("currentCategory", null);//当前专区对应的category
    /**
     * The stored key is "carefullyDating", not the field name; clearAll removes it together with
     * currentCategory.
     */
    public static SharedPreference<String> carefullyConfig = sPrefs.value("carefullyDating", null);//必玩
    public static SharedPreference<Boolean> showNewUserGuide = sPrefs.value("showNewUserGuide", true);//首页的关注页面新人引导
    public static SharedPreference<Boolean> showDiscoverGuide = sPrefs.value("showDiscoverGuide", true);//发现页面的推荐引导
    public static SharedPreference<Boolean> showDiscoverXjjGuide = sPrefs.value("showDiscoverXjjGuide", true);//专区里面的小姐姐引导
    public static SharedPreference<Boolean> publishDatingGuide = sPrefs.value("publishDatingGuide", true);//社交系统向导
    /**
     * The stored key is "appointmentOfflineLimit", without the field's leading m.
     */
    public static SharedPreference<Boolean> mAppointmentOfflineLimit = sPrefs.value("appointmentOfflineLimit", true);//小姐姐发布的需求当前是否已经不需要提示了(线上的没有此提示)
    public static SharedPreference<Boolean> greenNoticeGuide = sPrefs.value("greenNoticeGuide", true);//绿豆币用户的引导提示(针对已升级绿豆币用户)
    public static SharedPreference<Boolean> workerNoticeGuide = sPrefs.value("workerNoticeGuide", true);//打工妹的引导提示(针对已申请接单用户)

    /**
     * The stored key is "beauty_black_list", and the permission list below likewise uses
     * underscores; neither is cleared by clearAll.
     */
    public static SharedPreference<String> beautyBlackList = sPrefs.value("beauty_black_list", "");//美女手机号黑名单，多个用|分隔
    public static SharedPreference<String> permissionBlackList = sPrefs.value("permission_black_list", "");//权限黑名单，多个是以|分割

    /**
     * The stored key is "professional_url"; clearAll removes it along with customCategory.
     */
    public static SharedPreference<String> professionalUrl = sPrefs.value("professional_url", "");//专家主播
    public static SharedPreference<String> customCategory = sPrefs.value("customCategory", "");//找TA的隐藏api返回数据
    public static SharedPreference<Boolean> showCouponTips = sPrefs.value("showCouponTips", false);//邀请好友获得优惠券
    /**
     * The stored key is "addImageTips", and clearAll removes it.
     */
    public static SharedPreference<Boolean> showAddImageTips = sPrefs.value("addImageTips", true);//找他更多的展示提示语

    public static SharedPreference<Integer> wishNew = sPrefs.value("wishNew", 0);//新的心愿单提醒
    public static SharedPreference<String> videoChatLogUpConfig = sPrefs.value("videoChatLogUpConfig", null);//视频聊天日志回传配置

    public  static SharedPreference<Boolean> wishGiftTips = sPrefs.value("wishGiftTips", true);//小姐姐端心愿单页面点击赠送时的蓝豆不足提示
    public  static SharedPreference<Boolean> luckyWheelCustomerTips = sPrefs.value("luckyWheelCustomerTips", true);//幸运大转盘用户端 邀请好友-工具栏修复提醒
    public  static SharedPreference<Boolean> luckyWheelServiceTips = sPrefs.value("luckyWheelServiceTips", true);//幸运大转盘小姐姐端签到提醒
    public static SharedPreference<Boolean> mGrabOrderOfflineLimit = sPrefs.value("mGrabOrderOfflineLimit", true);//小姐姐抢单是在线还是离线给与不同提示


    public static SharedPreference<Boolean> multiSelectTips = sPrefs.value("multiSelectTips", true);//多选底下提示语
    public static SharedPreference<Boolean> showRocketTips = sPrefs.value("showRocketTips", true);//是否显示召集号的提示语
    /**
     * The stored key is "isAgainMultiSelectClear", and this flag is removed at the top of
     * clearAll.
     */
    public static SharedPreference<Boolean> againMultiSelectClear = sPrefs.value("isAgainMultiSelectClear", false);//再次进入多选空间，清理之前数据

    public static SharedPreference<Boolean> isShowingGrab = sPrefs.value("isShowingGrab", false);//当前是否正展示抢单中
    public static SharedPreference<Boolean> hasPublishDating = sPrefs.value("hasPublishDating", false);
    public static SharedPreference<Boolean> hasReview = sPrefs.value("hasReview", false);// 是否点过审核
    /**
     * The default city is the literal "全国"; clearAll removes the stored city, and homeFiltrateSex
     * defaults to -1 and is removed alongside it.
     */
    public static SharedPreference<String> homeFiltrateCity = sPrefs.value("homeFiltrateCity", "全国");
    public static SharedPreference<Integer> homeFiltrateSex = sPrefs.value("homeFiltrateSex", -1);
    public static SharedPreference<Boolean> hasCallVideoChatGotoOrder = sPrefs.value("hasCallVideoChatGotoOrder", false);
    public static SharedPreference<Boolean> showGotoPublishOrder = sPrefs.value("showGotoPublishOrder", false);
    public static SharedPreference<Boolean> hasCallVideoChatFromHome = sPrefs.value("hasCallVideoChatFromHome", false);
    public static SharedPreference<Boolean> showPublishOrderFlow = sPrefs.value("showPublishOrderFlow", true);
    public static SharedPreference<Boolean> showRewardTips = sPrefs.value("showRewardTips", true); //是否显示领取提示
    public static SharedPreference<Boolean> showUserAgreement = sPrefs.value("showUserAgreement", true);//第三方授权登录的用户是否显示征信查询支持弹窗
    public static SharedPreference<Boolean> showFirstBuyVipDialog = sPrefs.value("showFirstBuyVipDialog", true);// 是否显示第一次购买V音弹窗
    public static SharedPreference<Boolean> alreadyRewardTips = sPrefs.value("alreadyRewardTips", false);//是否显示已领取的提示语

    /**
     * The stored key is "meConfigData", and clearAll removes it.
     */
    public static SharedPreference<String> meConfig = sPrefs.value("meConfigData", null);//我的页面配置

    /**
     * The stored key is "webCallback"; this value is not in clearAll.
     */
    public static SharedPreference<String> webCallbackJson = sPrefs.value("webCallback", null);//开屏回调，api请求

    public static SharedPreference<Boolean> showVisibilityUsersDialog = sPrefs.value("showVisibilityUsersDialog", true);//首页visibility弹窗弹出

    public static SharedPreference<Boolean> showLikePayDiamondDialog = sPrefs.value("showLikePayDiamondDialog", true);//花费3钻 @xjj 弹窗显示

    /**
     * The stored key is "feedLikeTips", without the field's leading m.
     */
    public static SharedPreference<String> mFeedLikeTips = sPrefs.value("feedLikeTips", null);

    public static SharedPreference<String> callVideoChatRouse = sPrefs.value("callVideoChatRouse", null);//发起约聊扣费之后接口返回需要跳转的路由

    /**
     * Removes the listed keys and returns once every removal is queued; exists() is false for each
     * one afterwards, while any handle left out of the list keeps its value.
     */
    public static void clearAll() {

        // Each remove() opens its own editor and applies it, so the in-memory store changes key by
        // key while disk writes finish later in the background.
        isShowingGrab.remove();
        coachStarStatus.remove();
        coachStarUrl.remove();
        customCategory.remove();
        againMultiSelectClear.remove();
        professionalUrl.remove();

        gaoShouSelectRank.remove();
        gaoShouSelectGender.remove();
        defaultLoginType.remove();
        uid.remove();
        nickname.remove();
        sex.remove();
        isServicer.remove();
        isStarService.remove();
        isPrivilege.remove();
        privilegeIcon.remove();
        faceUrl.remove();
        country.remove();
        homeFiltrateCity.remove();
        homeFiltrateSex.remove();
        registerProv.remove();
        registerCity.remove();
        // These four keys are removed through PreferencesUtils, not through sPrefs, because no
        // handle in this class is bound to them.
        PreferencesUtils.remove("locationProv");
        PreferencesUtils.remove("locationCity");
        PreferencesUtils.remove("lastLongitude");
        PreferencesUtils.remove("lastLatitude");
        // lastSyncMTime is stored as the String "0" by default, not as a number, and removing it
        // drops the saved sync point.
        lastSyncMTime.remove();
        facePath.remove();
        videoCutPath.remove();
        userLevelUrl.remove();
        coachLevelUrl.remove();
        userLevelIcon.remove();
        coachLevelIcon.remove();
        userLevel.remove();
        coachLevel.remove();
        chooseStoreList.remove();
        videoFeeDialog.remove();
        videoUploadConfig.remove();
        mainConfig.remove();
        agoraToken.remove();
        addRedDot.remove();
        tempLocationCity.remove();
        thumbDirPath.remove();
        hasFreeVideo.remove();
        showAddImageTips.remove();
        currentCategory.remove();
        carefullyConfig.remove();
        wishNew.remove();
        videoChatLogUpConfig.remove();
        mGrabOrderOfflineLimit.remove();
        hasPublishDating.remove();
        hasCallVideoChatGotoOrder.remove();
        showGotoPublishOrder.remove();
        hasCallVideoChatFromHome.remove();
        showCustomThemeDialog.remove();
        isNeedUpdateCityData.remove();
        offlineCityList.remove();
        onlineCityList.remove();
        meConfig.remove();
        showVisibilityUsersDialog.remove();
        // This is the last removal; every handle below it in the field list and not named above
        // keeps its value.
        showLikePayDiamondDialog.remove();
    }

}
