/*
 * Builds a registry that maps string page keys to switcher objects, using the shared
 * SwitchersProvider. The public string constants are the keys, and register() is the single place
 * that pairs each key it uses with a new switcher instance through SwitchersProvider.addSwitcher.
 * This class only fills the registry. Looking a key up and opening its page happen inside
 * SwitchersProvider and the switchers. A caller that looks up one of these keys needs register()
 * to have run first, since before that none of the pairs made here are in the provider.
 */
package com.cylebex.lanmei.nav;

import com.norveza.beyond.router.SwitchersProvider;
import com.cylebex.lanmei.nav.switchers.ChargeVideoSwitcher;
import com.cylebex.lanmei.nav.switchers.ChatSwitcher;
import com.cylebex.lanmei.nav.switchers.CityListSwitcher;
import com.cylebex.lanmei.nav.switchers.CommonQuestionSwitcher;
import com.cylebex.lanmei.nav.switchers.CropImageSwitcher;
import com.cylebex.lanmei.nav.switchers.CropRectImageSwitcher;
import com.cylebex.lanmei.nav.switchers.CusDeclarSwitcher;
import com.cylebex.lanmei.nav.switchers.CusSpaceEditSwitcher;
import com.cylebex.lanmei.nav.switchers.CusSpaceSwitcher;
import com.cylebex.lanmei.nav.switchers.DatingCategorySwitcher;
import com.cylebex.lanmei.nav.switchers.DatingNewCategorySwitcher;
import com.cylebex.lanmei.nav.switchers.FeedbackSwitcher;
import com.cylebex.lanmei.nav.switchers.FindPwdOneSwitcher;
import com.cylebex.lanmei.nav.switchers.FindPwdThreeSwitcher;
import com.cylebex.lanmei.nav.switchers.LMZHomepageSwitcher;
import com.cylebex.lanmei.nav.switchers.LmzCommentSwitcher;
import com.cylebex.lanmei.nav.switchers.LmzShareAppSwitcher;
import com.cylebex.lanmei.nav.switchers.LoginSwitcher;
import com.cylebex.lanmei.nav.switchers.MapNavigatorSwitcher;
import com.cylebex.lanmei.nav.switchers.MapSwitcher;
import com.cylebex.lanmei.nav.switchers.MessageListSwitcher;
import com.cylebex.lanmei.nav.switchers.MomoListSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderAgainSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderDelegateSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderDetailSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderListSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderLongerSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderReceivingSettingSwitcher;
import com.cylebex.lanmei.nav.switchers.OrderVerifySwitcher;
import com.cylebex.lanmei.nav.switchers.PhotoAlbumSwitcher;
import com.cylebex.lanmei.nav.switchers.ProfessionalListSwitcher;
import com.cylebex.lanmei.nav.switchers.PublishCarefullySwitcher;
import com.cylebex.lanmei.nav.switchers.PublishHomeSwitcher;
import com.cylebex.lanmei.nav.switchers.PublishStatusSwitcher;
import com.cylebex.lanmei.nav.switchers.PublishSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterFourSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterGuideSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterInviteCodeSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterMatchTestCompleteSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterMatchTestSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterOneSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterSetPwdSwitcher;
import com.cylebex.lanmei.nav.switchers.RegisterShareSwitcher;
import com.cylebex.lanmei.nav.switchers.SelectedServiceSwitcher;
import com.cylebex.lanmei.nav.switchers.SendStoreSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceApplySwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceDeclarSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceGrowSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceInfoSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceSkillEditSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceSkillSwitcher;
import com.cylebex.lanmei.nav.switchers.ServiceSpaceEditSwitcher;
import com.cylebex.lanmei.nav.switchers.ServicerPoolSwitcher;
import com.cylebex.lanmei.nav.switchers.ServicerSearchSwitcher;
import com.cylebex.lanmei.nav.switchers.ServicerWishSearchSwitcher;
import com.cylebex.lanmei.nav.switchers.SettingSwitcher;
import com.cylebex.lanmei.nav.switchers.SkillListSwitcher;
import com.cylebex.lanmei.nav.switchers.SkillUploadSwitcher;
import com.cylebex.lanmei.nav.switchers.SlideCard2Switcher;
import com.cylebex.lanmei.nav.switchers.SpeedySwitcher;
import com.cylebex.lanmei.nav.switchers.SplashSwitcher;
import com.cylebex.lanmei.nav.switchers.StatusDetailsSwitcher;
import com.cylebex.lanmei.nav.switchers.StatusReportSwitcher;
import com.cylebex.lanmei.nav.switchers.StoreDetailSwitcher;
import com.cylebex.lanmei.nav.switchers.StoreHistoryListSwitcher;
import com.cylebex.lanmei.nav.switchers.StoreListSwitcher;
import com.cylebex.lanmei.nav.switchers.SystemMessageSwitcher;
import com.cylebex.lanmei.nav.switchers.UserApplyServiceAuthSwitcher;
import com.cylebex.lanmei.nav.switchers.UserApplyVideoAuthSwitcher;
import com.cylebex.lanmei.nav.switchers.UserAvatarDemoSwitcher;
import com.cylebex.lanmei.nav.switchers.UserCustomLevelSwitcher;
import com.cylebex.lanmei.nav.switchers.UserFaceDemoSwitcher;
import com.cylebex.lanmei.nav.switchers.UserFacePreviewSwitcher;
import com.cylebex.lanmei.nav.switchers.UserFieldEditSwitcher;
import com.cylebex.lanmei.nav.switchers.UserLabelEditSwitcher;
import com.cylebex.lanmei.nav.switchers.UserServerLevelSwitcher;
import com.cylebex.lanmei.nav.switchers.VerifyCodeSwitcher;
import com.cylebex.lanmei.nav.switchers.VideoAlbumSwitcher;
import com.cylebex.lanmei.nav.switchers.VideoChatCalledSwitcher;
import com.cylebex.lanmei.nav.switchers.VideoChatCallingSwitcher;
import com.cylebex.lanmei.nav.switchers.VideoChatCategorySwitcher;
import com.cylebex.lanmei.nav.switchers.VideoGallerySwitcher;
import com.cylebex.lanmei.nav.switchers.VideoListSwitcher;
import com.cylebex.lanmei.nav.switchers.VipClubSwitcher;
import com.cylebex.lanmei.nav.switchers.DiscoverSwitcher;
import com.cylebex.lanmei.nav.switchers.WaitGrabSwitcher;
import com.cylebex.lanmei.nav.switchers.WalletSwitcher;
import com.cylebex.lanmei.nav.switchers.WebSwitcher;
import com.cylebex.lanmei.nav.switchers.WhoWomanListSwitcher;
import com.cylebex.lanmei.nav.switchers.WishListSwitcher;

/**
 * 统一的页面跳转设定帮助类
 */
public final class SwitchersProviderHelper {

    /**
     * 页面名称配置
     */
    public static final String PAGE_NAME_WEB = "web";
    /**
     * Every key here is a compile-time constant String, so Java copies its value into each class
     * that reads it. After changing a value, recompile those readers as well, or they keep sending
     * the old string.
     */
    public static final String PAGE_NAME_SPLASH = "splash";
    /**
     * Keys are matched by their string value, never by the constant's name. A caller that writes
     * "login" by hand reaches the same switcher as one that uses this constant.
     */
    public static final String PAGE_NAME_LOGIN = "login";
    public static final String PAGE_NAME_REGISTER_ONE = "register_one";
    public static final String PAGE_NAME_REGISTER_GUIDE = "register_guide";
    public static final String PAGE_NAME_REGISTER_MATCH_TEST = "register_match_test";
    public static final String PAGE_NAME_REGISTER_MATCH_TEST_COMPLETE = "register_match_test_complete";
    public static final String PAGE_NAME_REGISTER_SHARE = "register_share";
    /**
     * The constant and its value say three, but register() pairs this key with
     * RegisterSetPwdSwitcher, a class named for setting a password rather than for a step number.
     * Renaming either side must keep that pairing intact.
     */
    public static final String PAGE_NAME_REGISTER_THREE = "register_three";
    public static final String PAGE_NAME_REGISTER_FOUR = "register_four";
    /**
     * The value is "invite_code", and register() binds it to RegisterInviteCodeSwitcher.
     */
    public static final String PAGE_NAME_INVITE_CODE = "invite_code";
    /**
     * The value is "verify_code", without the get wording of the constant name. register() binds
     * it to VerifyCodeSwitcher and registers it between the two find-password keys.
     */
    public static final String PAGE_NAME_GET_VERIFY_CODE = "verify_code";
    public static final String PAGE_NAME_FIND_PWD_ONE = "find_pwd_one";
    public static final String PAGE_NAME_FIND_PWD_THREE = "find_pwd_three";
    public static final String PAGE_NAME_COMMON_QUESTION = "common_question";
    public static final String PAGE_NAME_FEEDBACK = "feedback";
    /**
     * register() binds this key to ServiceGrowSwitcher. The binding is made near the top of the
     * method, apart from the other service_ keys.
     */
    public static final String PAGE_NAME_SERVICE_GROW = "service_grow";
    public static final String PAGE_NAME_SETTING = "setting";//设置
    public static final String PAGE_NAME_ORDER_RECEIVING_SETTING = "order_receiving_setting";
    /**
     * register() binds "service_space" to LMZHomepageSwitcher, so the switcher's name shares no
     * words with the key. To trace this page, search for the constant rather than for a
     * service-space class.
     */
    public static final String PAGE_NAME_SERVICE_SPACE = "service_space";
    public static final String PAGE_NAME_SERVICE_APPLY = "service_apply";
    public static final String PAGE_NAME_SERVICE_SPACE_EDIT = "service_space_edit";
    public static final String PAGE_NAME_SERVICE_SKILL = "service_skill";
    public static final String PAGE_NAME_SERVICE_SKILL_EDIT = "service_skill_edit";
    /**
     * Paired with ServiceInfoSwitcher. The value "service_info" is also the exact string a caller
     * must send.
     */
    public static final String PAGE_NAME_SERVICE_INFO = "service_info";
    public static final String PAGE_NAME_MAP = "map";
    public static final String PAGE_NAME_MAP_NAVIGATOR = "map_navigator";
    /**
     * The value is the shorter "store_history", without the _list suffix the constant carries.
     * Callers must use this exact string, which register() binds to StoreHistoryListSwitcher.
     */
    public static final String PAGE_NAME_STORE_HISTORY_LIST = "store_history";
    public static final String PAGE_NAME_STORE_DETAIL = "store_detail";
    public static final String PAGE_NAME_CUS_SPACE = "cus_space";
    public static final String PAGE_NAME_CUS_SPACE_EDIT = "cus_space_edit";
    /**
     * "share_app" is the first key register() adds, bound to LmzShareAppSwitcher.
     */
    public static final String PAGE_NAME_SHARE_APP = "share_app";
    public static final String PAGE_NAME_WALLET = "wallet";
    public static final String PAGE_NAME_INVITE_DETAIL = "invite_detail";
    public static final String PAGE_NAME_MY_INVITE_DETAIL = "my_invite_detail";
    public static final String PAGE_NAME_PHOTO_ALBUM = "photo_album";
    public static final String PAGE_NAME_VIDEO_ALBUM = "video_album";
    public static final String PAGE_NAME_CHAT = "chat";
    public static final String PAGE_NAME_ORDER_LIST = "order_list";
    /**
     * The constant says again, but its value is "order_next". A caller that writes the key by hand
     * must send "order_next", which register() ties to OrderAgainSwitcher.
     */
    public static final String PAGE_NAME_ORDER_AGAIN = "order_next";
    public static final String PAGE_NAME_ORDER_LONGER = "order_longer";
    public static final String PAGE_NAME_ORDER_DETAIL = "order_detail";
    public static final String PAGE_NAME_ORDER_DELEGATE = "order_delegate";
    public static final String PAGE_NAME_ORDER_VERIFY = "order_verify";
    /**
     * The key is only "msg", much shorter than the constant name. register() binds it to
     * MessageListSwitcher.
     */
    public static final String PAGE_NAME_MESSAGE_LIST = "msg";
    /**
     * The two statement keys differ only by the cus_ prefix. register() binds "declar" to
     * ServiceDeclarSwitcher and "cus_declar" to CusDeclarSwitcher, so dropping or adding the
     * prefix reaches the other page, not an error in this code.
     */
    public static final String PAGE_NAME_DECLAR = "declar"; //服务者约会声明
    public static final String PAGE_NAME_CUS_DECLAR = "cus_declar"; //用户约会声明
    /**
     * "crop_image" and "crop_rect_image" are separate keys with separate switchers,
     * CropImageSwitcher and CropRectImageSwitcher. One is not a prefix lookup of the other,
     * because keys match as whole strings.
     */
    public static final String PAGE_NAME_CROP_IMAGE = "crop_image";
    public static final String PAGE_NAME_CROP_RECT_IMAGE = "crop_rect_image";
    /**
     * Bound to SpeedySwitcher. The list wording sits only in the key, not in the switcher name.
     */
    public static final String PAGE_NAME_SPEEDY_LIST = "speedy_list";//快约列表
    public static final String PAGE_NAME_SPEEDY_MANAGER = "my_dating_manager";//我的约见管理
    public static final String PAGE_NAME_SEND_STORE = "send_store";
    /**
     * The value puts new first, while register() binds it to DatingNewCategorySwitcher with new in
     * the middle. "dating_category" is a different key with its own DatingCategorySwitcher.
     */
    public static final String PAGE_NAME_NEW_DATING_CATEGORY = "new_dating_category";
    public static final String PAGE_NAME_DATING_CATEGORY = "dating_category";
    public static final String PAGE_NAME_VIDEO_LIST = "video_list";
    public static final String PAGE_NAME_VIDEO_GALLERY = "video_garllery";
    public static final String PAGE_NAME_VIP_CLUB = "vip_club";
    public static final String PAGE_NAME_WAIT_GRAB = "wait_grab";
    public static final String PAGE_NAME_WISH_LIST = "wish_list";
    public static final String PAGE_NAME_SERVICER_POOL = "servicer_pool";
    public static final String PAGE_NAME_SERVICER_SEARCH = "servicer_search";
    /**
     * register() binds "video_chat_comment" to LmzCommentSwitcher, whose name carries no video or
     * chat wording. Find the pairing by this constant.
     */
    public static final String PAGE_NAME_VIDEO_CHAT_COMMENT = "video_chat_comment";
    public static final String PAGE_NAME_ADD_COMMENT_SUCCESS = "add_comment_success";
    /**
     * The value "momo_meet_by_chance" shares little with the constant's suffix. register() maps it
     * to MomoListSwitcher, not to the switcher used for "meet".
     */
    public static final String PAGE_NAME_LMZ_MOMO_MEET_YOU = "momo_meet_by_chance";
    /** The swipe cards, with the count left today. */
    public static final String PAGE_NAME_MEET = "meet";
    /**
     * The value drops the _list suffix and is just "selected_service", bound to
     * SelectedServiceSwitcher.
     */
    public static final String PAGE_NAME_SELECTED_SERVICE_LIST = "selected_service";
    public static final String PAGE_NAME_VOICE_CHAT_CALLING = "voice_chat_calling";
    public static final String PAGE_NAME_VOICE_CHAT_CALLED = "voice_chat_called";
    /**
     * "video_chat_calling" and "video_chat_called" are two keys with two switchers,
     * VideoChatCallingSwitcher and VideoChatCalledSwitcher. They differ only in their last word.
     */
    public static final String PAGE_NAME_VIDEO_CHAT_CALLING = "video_chat_calling";
    public static final String PAGE_NAME_VIDEO_CHAT_CALLED = "video_chat_called";
    public static final String PAGE_NAME_USER_CUSTOM_LEVEL = "user_custom_level";
    public static final String PAGE_NAME_USER_SERVER_LEVEL = "user_server_level";
    /**
     * The value "wish_search" goes to ServicerWishSearchSwitcher. "wish_list" is a separate key
     * handled by WishListSwitcher.
     */
    public static final String PAGE_NAME_WISH_SEARCH = "wish_search";
    /**
     * Bound to PublishSwitcher, the most generically named of the publish switchers. The
     * carefully, home and status publish pages each have their own key and switcher.
     */
    public static final String PAGE_NAME_PUBLISH_DATING = "publish_dating";
    public static final String PAGE_NAME_PUBLISH_DATING_SERVICE = "publish_dating_service";
    public static final String PAGE_NAME_PUBLISH_CAREFULLY_DATING = "publish_carefully_dating";
    /**
     * The value "where_to_go" names no store list, yet register() binds it to StoreListSwitcher.
     * The constant name, the value and the switcher name all differ, so keep this constant as the
     * single reference for callers.
     */
    public static final String PAGE_NAME_PUBLISH_STORE_LIST = "where_to_go";//选择地点
    public static final String PAGE_NAME_PROFESSIONAL_LIST = "professional_list";//专业认证资质列表
    public static final String PAGE_NAME_SYSTEM_MESSAGE = "system_message";//系统通知
    public static final String PAGE_NAME_PUBLISH_HOME_DATING = "publish_home_dating";
    public static final String PAGE_NAME_CITY_LIST = "city_list";
    /**
     * The value adds a select_ prefix, "select_charge_video", while the switcher is
     * ChargeVideoSwitcher.
     */
    public static final String PAGE_NAME_CHARGE_VIDEO = "select_charge_video";
    /**
     * Bound to StatusDetailsSwitcher, with the plural form, even though the key is singular
     * "status_detail".
     */
    public static final String PAGE_NAME_STATUS_DETAIL = "status_detail";
    public static final String PAGE_NAME_PUBLISH_STATUS = "publish_status";
    public static final String PAGE_NAME_STATUS_REPORT = "status_report";
    /**
     * register() binds this key to WhoWomanListSwitcher. Only the woman_list part of the value
     * appears in the switcher's name.
     */
    public static final String PAGE_NAME_PUBLISH_DATING_WOMAN_LIST = "publish_dating_woman_list";
    public static final String PAGE_NAME_USER_FACE_PREVIEW = "user_face_preview";
    public static final String PAGE_NAME_USER_FACE_DEMO = "user_face_demo";
    public static final String PAGE_NAME_USER_AVATAR_DEMO = "user_avatar_demo";
    public static final String PAGE_NAME_PERFECT_INFO = "perfect_info";
    public static final String PAGE_NAME_USER_FIELD_EDIT = "user_field_edit";
    public static final String PAGE_NAME_USER_LABEL_EDIT = "user_label_edit";
    public static final String PAGE_NAME_USER_APPLY_VIDEO_AUTH = "user_apply_video_auth";
    public static final String PAGE_NAME_USER_APPLY_SERVICE_AUTH = "user_apply_service_auth";
    public static final String PAGE_NAME_SKILL_UPLOAD = "skill_upload";
    public static final String PAGE_NAME_SKILL_LIST = "skill_list";

    /**
     * The value inserts publish, giving "video_chat_publish_category", and it differs from the
     * constant name. register() binds it to VideoChatCategorySwitcher.
     */
    public static final String PAGE_NAME_VIDEO_CHAT_CATEGORY = "video_chat_publish_category";

    /**
     * Fills SwitchersProvider by a straight run of addSwitcher calls, with no branches, no return
     * value and one new switcher object per call. Each key passed here is a different string, so
     * within one run no call in this method overwrites another. Each call builds a fresh switcher,
     * so running register() again hands the provider a second set, and what it does with a key it
     * already holds is up to SwitchersProvider. An exception from any constructor or from
     * addSwitcher ends the run, leaving every later key in this list unregistered.
     */
    public static void register() {
        /** register share app switcher */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SHARE_APP,
                new LmzShareAppSwitcher());
        // The comment page is registered directly after the share page. Both use Lmz-prefixed
        // switchers, though their keys carry no such prefix.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_CHAT_COMMENT,
                new LmzCommentSwitcher());
        /** 技能需求列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_WISH_LIST,
                new WishListSwitcher());
        /** 技能上传 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SKILL_UPLOAD,
                new SkillUploadSwitcher());
        /** 技能列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SKILL_LIST,
                new SkillListSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_GROW,
                new ServiceGrowSwitcher());
        // "register_share" is registered here, apart from the other register_ keys further down.
        // Because every key in this method is distinct, grouping them would not change the result.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_SHARE,
                new RegisterShareSwitcher());
        /* 进入已选择的服务列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SELECTED_SERVICE_LIST,
                new SelectedServiceSwitcher());
        /* 会员俱乐部 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIP_CLUB,
                new VipClubSwitcher());
        /* 服务池 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICER_POOL,
                new ServicerPoolSwitcher());
        /* 服务池搜索 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICER_SEARCH,
                new ServicerSearchSwitcher());
        /** 注册引导页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_GUIDE,
                new RegisterGuideSwitcher());
        /** 注册匹配测试页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_MATCH_TEST,
                new RegisterMatchTestSwitcher());
        /** 注册匹配测试完成页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_MATCH_TEST_COMPLETE,
                new RegisterMatchTestCompleteSwitcher());
        /** 服务者约见收单设置 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_RECEIVING_SETTING,
                new OrderReceivingSettingSwitcher());
        /*  web */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_WEB, new WebSwitcher());
        /*  鉴权放行页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SPLASH, new SplashSwitcher());
        /*  登录页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_LOGIN, new LoginSwitcher());
        /*  注册页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_ONE, new RegisterOneSwitcher());
        // The third-step registration key goes to RegisterSetPwdSwitcher. Reading the constant
        // alone, one would expect a step-numbered switcher here, so keep the two names linked when
        // editing.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_THREE, new RegisterSetPwdSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_REGISTER_FOUR, new RegisterFourSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_INVITE_CODE, new RegisterInviteCodeSwitcher());
        /*  找回密码页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_FIND_PWD_ONE, new FindPwdOneSwitcher());
        // The verification-code page is added between the two find-password steps. Its key is
        // shared by name only, so any page may open it.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_GET_VERIFY_CODE, new VerifyCodeSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_FIND_PWD_THREE, new FindPwdThreeSwitcher());
        /* 发布约会 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_DATING, new PublishSwitcher());
        /** 选择发布视频、语音等的分类，即选择接单类型 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_CHAT_CATEGORY, new VideoChatCategorySwitcher());
        /* 精心约会 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_CAREFULLY_DATING, new PublishCarefullySwitcher());
        /* 门店列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_STORE_LIST, new StoreListSwitcher());
        /* 光临过的店 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_STORE_HISTORY_LIST, new StoreHistoryListSwitcher());
        /* 门店详情 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_STORE_DETAIL, new StoreDetailSwitcher());
        /* 我的资料 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CUS_SPACE, new CusSpaceSwitcher());
        /* 我的资料编辑 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CUS_SPACE_EDIT, new CusSpaceEditSwitcher());
        /* 服务者信息 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_INFO, new ServiceInfoSwitcher());
        /* 服务者声明 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_DECLAR, new ServiceDeclarSwitcher());
        /* 用户声明 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CUS_DECLAR, new CusDeclarSwitcher());
        /*照片墙*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PHOTO_ALBUM, new PhotoAlbumSwitcher());
        // The video album has its own key, next to "photo_album". The two are not one page with a
        // mode, and each has its own switcher.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_ALBUM, new VideoAlbumSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CROP_IMAGE, new CropImageSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CROP_RECT_IMAGE, new CropRectImageSwitcher());
        /* 服务者空间页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_SPACE, new LMZHomepageSwitcher());
        // Paired with ServiceApplySwitcher. The key uses service_ while the switcher class uses
        // Service, matching, unlike the service space key above.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_APPLY, new ServiceApplySwitcher());
        // "map_navigator" is added here, while the plain "map" key is added further down. The
        // strings differ, so their relative order does not matter in this method.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_MAP_NAVIGATOR, new MapNavigatorSwitcher());
        /** 订单列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_LIST, new OrderListSwitcher());
        // This call is where "order_next" gets its switcher. The again wording lives only in the
        // constant and class names.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_AGAIN, new OrderAgainSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_LONGER, new OrderLongerSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_DETAIL, new OrderDetailSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_DELEGATE, new OrderDelegateSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_ORDER_VERIFY, new OrderVerifySwitcher());
        /** 信息列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_MESSAGE_LIST, new MessageListSwitcher());
        // The settings page key is the short "setting", singular, bound to SettingSwitcher.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SETTING, new SettingSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SPEEDY_LIST, new SpeedySwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_SPACE_EDIT, new ServiceSpaceEditSwitcher());
        // Paired with WaitGrabSwitcher through the key "wait_grab".
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_WAIT_GRAB, new WaitGrabSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CHAT, new ChatSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SEND_STORE, new SendStoreSwitcher());
        // The two dating category keys are registered back to back. Each gets its own switcher
        // instance.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_NEW_DATING_CATEGORY, new DatingNewCategorySwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_DATING_CATEGORY, new DatingCategorySwitcher());
        // "video_list" uses VideoListSwitcher. The gallery key below is a separate entry with a
        // different spelling.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_LIST, new VideoListSwitcher());
        // The page key keeps its spelling "video_garllery"; Navigator opens the page by it.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_GALLERY, new VideoGallerySwitcher());

        // The plain map page is registered here, well after "map_navigator".
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_MAP, new MapSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_FEEDBACK, new FeedbackSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_COMMON_QUESTION, new CommonQuestionSwitcher());
        // The wallet key is bound to WalletSwitcher, with value "wallet".
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_WALLET, new WalletSwitcher());
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_CUSTOM_LEVEL, new UserCustomLevelSwitcher());
        // Custom and server level keys each get their own switcher, UserCustomLevelSwitcher and
        // UserServerLevelSwitcher.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_SERVER_LEVEL, new UserServerLevelSwitcher());
        /** 视频通话 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_CHAT_CALLING, new VideoChatCallingSwitcher());
        // Completes the video-call pair. The calling and called keys each need a registration for
        // either page to be reachable.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_VIDEO_CHAT_CALLED, new VideoChatCalledSwitcher());

        /** 系统通知 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SYSTEM_MESSAGE, new SystemMessageSwitcher());
        // Bound to ProfessionalListSwitcher, with no comment of its own here.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PROFESSIONAL_LIST, new ProfessionalListSwitcher());
        /** 通用发布技能页面 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_SKILL, new ServiceSkillSwitcher());
        // Edit counterpart of "service_skill". It is registered right after it with
        // ServiceSkillEditSwitcher.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_SERVICE_SKILL_EDIT, new ServiceSkillEditSwitcher());
        /** 技能需求搜索页 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_WISH_SEARCH, new ServicerWishSearchSwitcher());
        /** 在家约见 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_HOME_DATING, new PublishHomeSwitcher());
        /** 获取城市列表页面 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CITY_LIST, new CityListSwitcher());
        /** 选择收费段 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_CHARGE_VIDEO, new ChargeVideoSwitcher());
        /** 状态详情 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_STATUS_DETAIL, new StatusDetailsSwitcher());
        /** 发布状态*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_STATUS, new PublishStatusSwitcher());
        /** 状态举报*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_STATUS_REPORT, new StatusReportSwitcher());
        // The only key in this method passed as a string literal, not as a constant of this class.
        // A caller must spell "discover" exactly the same way to reach DiscoverSwitcher.
        SwitchersProvider.addSwitcher("discover", new DiscoverSwitcher());
        /** 告诉邂逅有什么惊喜吧*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_PUBLISH_DATING_WOMAN_LIST, new WhoWomanListSwitcher());
        /** 用户头相页面 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_FACE_PREVIEW, new UserFacePreviewSwitcher());
        /** 邂逅列表 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_LMZ_MOMO_MEET_YOU, new MomoListSwitcher());
        // The key "meet" maps to SlideCard2Switcher. Neither the key nor the constant name
        // mentions cards, so trace this page from the switcher back to this line.
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_MEET, new SlideCard2Switcher());
        /** 面容示范 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_FACE_DEMO, new UserFaceDemoSwitcher());
        /** 头像示范 */
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_AVATAR_DEMO, new UserAvatarDemoSwitcher());
        /**新 ui 编辑字段*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_FIELD_EDIT, new UserFieldEditSwitcher());
        /**新 ui 编辑标签*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_LABEL_EDIT, new UserLabelEditSwitcher());
        /**申请视频认证*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_APPLY_VIDEO_AUTH, new UserApplyVideoAuthSwitcher());
        /**申请技能认证*/
        SwitchersProvider.addSwitcher(SwitchersProviderHelper.PAGE_NAME_USER_APPLY_SERVICE_AUTH, new UserApplyServiceAuthSwitcher());
    }
}
