/*
 * Holds the relative request paths of the app's server API as string constants. Because they are
 * interface fields, they are implicitly public, static and final, so callers read them as
 * ApiUrls.LOGIN or by implementing the interface. Each value is a segment/action path with no
 * scheme or host, grouped loosely by its first segment, such as reg, login, feed, msg, call_video,
 * speedy and coach. Some paths are held by more than one name, so editing one constant leaves its
 * twin unchanged.
 */
package com.cylebex.lanmei.network;

public interface ApiUrls {

    String SYS_CITY_PROV = "sync/location";

    /**
     * This path and GET_PWD_VERIFICATION_CODE are the only values here that start with a slash.
     * Every other path is written without one, which matters wherever a base address is joined to
     * it.
     */
    String SEND_ORDER_REWARD="/order/reward";

    String CHANGE_CITY  = "home/change_city";

    String SYS_LOCATION  = "sync/lbs";

    /**
     * The coupon/ pair reads the coupon to apply and the discount it gives.
     */
    String GET_USE_COUPON = "coupon/get_use_coupon";
    String COUPON_GET_DISCOUNT = "coupon/get_discount";


    /**
     * These reg/ paths carry the sign-up steps: request a code, verify it, submit an invite code,
     * then register the account. GET_VERIFICATION_CODE and POST_GET_PWD_CODE_SELF hold the same
     * value.
     */
    String GET_VERIFICATION_CODE = "reg/verification_code";
    String POST_VERIFICATION_CODE = "reg/i_verify_code";
    String POST_INVITE_CODE = "reg/i_reg_share";
    String POST_REG_ACCOUNT = "reg/i_reg_account";
    String POST_GET_PWD_CODE_SELF = "reg/verification_code";
    /**
     * Starts with a slash, like SEND_ORDER_REWARD. The login/ paths after it cover code checks for
     * password recovery, setting a password, logging in and logging out.
     */
    String GET_PWD_VERIFICATION_CODE = "/login/find_pwd";
    String POST_FIND_PWD_VERIFICATION_CODE = "login/i_verify_code";
    String SET_PWD = "login/i_mobile_setpwd";
    String LOGIN = "login/i_login";
    String LOGOUT_URL = "login/logout";
    String AUTH_INDEX = "auth/index";
    /**
     * Holds the same path as HOME_INDEX further down.
     */
    String LMZ_HOME_INDEX = "home/index";

    String CONFIG_BASE = "config/base";
    String CONFIG_BANNER = "config/banner";
    String CONFIG_MENU = "my/menu";
    String CLICK_BANNER_VIEW = "other/banner_view";
    String SYNC_INDEX = "sync/index";

    /**
     * The shop/ group covers store detail, photos, reviews, search and listing. GET_DIANPING
     * further down also lives under shop/.
     */
    String STORE_DETAIL = "shop/shop";
    String STORE_PHOTO = "shop/shop_photo";
    String STORE_REVIEW = "shop/shop_review";
    String STORE_SEARCH = "shop/shop_search";
    String STORE_LIST = "shop/shop_list";

    String ORDER_LIST = "order/order_list";
    String ORDER_DETAIL = "order/order_detail";
    String ACCEPT_TURNTABLE_GAME = "game/turntable_success";
    String CHANGE_WISH = "wish/change_wish";

    String LOCATION_SEARCH = "locations/search";
    String GET_SKILL = "skill/get_my_skill";
    String WISH_SEARCH_LIST = "home/search_user";
    /**
     * Holds the same value as HOME_SAVE_BASE_INFO.
     */
    String SAVE_BASE_INFO = "home/save_base_info";
    /**
     * With ACCEPT_TURNTABLE_GAME above, these game/ paths cover the turntable: play, refuse, reset
     * and accept.
     */
    String REQUEST_TUANTABLE_GAME = "game/play_turntable";
    String REFUSE_TURNTABLE_GAME = "game/turntable_refuse";
    String RESET_TURNTABLE = "game/init_turntable";
    String ADD_SKILL = "skill/add_skill";
    String DEL_SKILL = "skill/del_skill";

    /**
     * The coach_speedy/ paths add, show, join and list entries. The coach_speedy_my/ group near
     * the end manages the caller's own entries.
     */
    String ADD_COACH_SPEEDY = "coach_speedy/add";
    String COACH_SPEEDY_DETAIL = "coach_speedy/detail";
    String COACH_SPEEDY_JOIN = "coach_speedy/join";
    String COACH_SPEEDY_LIST = "coach_speedy/index";
    String COACH_RECOMMEND_LIST = "coach_recommend/index";
    String SELECT_PROFESSION_LIST = "coach_skill/top_list";

    String SKILL_LIST = "skill/skill_list";

    String CONFIG_CITY = "config/city";
    String HOMEPAGE_CONFIG = "home/config";
    String REFRESH_USER_CARD_INFO = "home/card_info";
    String ADD_FEED = "feed/add_feed";
    String ADD_FEED_LIKE = "feed/add_feed_like";
    String DELETE_FEED = "feed/delete_feed";
    String REPORT_FEED = "feed/report_feed";
    String FETCH_FEED_LIST = "feed/index";
    String FETCH_FOLLOW_FEED_LIST = "feed/follow_feed_list";
    String HEAD_CARD = "home/user_card";
    String HOME_EDIT_UPLOAD_VIDEO = "home/up_video";
    String HOME_EDIT_UPLOAD_PHOTO = "home/up_photo";
    String DEL_VIDEO = "home/del_video";
    String DEL_PHOTO = "home/del_photo";

    String UPDATE_URL = "upgrade/index";

    String SEND_HI = "msg/send_hi";
    String FEED_DETAIL = "feed/feed_detail";
    String COLLECT_USER_LIST = "wish/wish_list";
    String CANCEL_BLACK = "blacklist/cancel";
    String ADD_BLACK = "blacklist/add";

    String INIT_APP = "init/index";
    /**
     * The call_video/ group spans a video call from notice and probe through success or refusal,
     * heartbeat and end. It also covers online status, a token request, signal switching,
     * statistics, gifts and reports.
     */
    String CALL_VIDEO_VOIP = "call_video/notice_call_apply";
    String CALL_VIDEO_PROBE = "call_video/probe";
    String CALL_VIDEO_SUCCESS = "call_video/call_video_success";
    String CALL_VIDEO_REFUSE = "call_video/call_video_refuse";
    String CALL_VIDEO_HEART = "call_video/call_video_heart";
    String CALL_VIDEO_END = "call_video/call_video_end";
    String CALL_VIDEO_ONLINE = "call_video/online";
    String CALL_VIDEO_GET_TOKEN = "call_video/get_agora_token";
    String CALL_VIDEO_SWITCH_SIGNAL = "call_video/switch_signal";

    String CALL_VIDEO_STAT= "call_video/call_video_stat";

    String GIFT_RECORD="call_video/video_gift_hasreceive";

    String CALL_VIDEO_SEND_GIFT = "call_video/send_gift";
    String CALL_VIDEO_REPORT = "call_video/call_video_report";

    String QQ_SHARE_CALLBACK="stat/share";

    String SPEEDY_ADD_ORDER = "speedy/add_order";
    String COACH_CHECK_APPLY = "coach/is_check_apply";

    String RE_COMMIT = "coach/re_add_apply";

    String PREPARE_APPLY="coach/prepare_apply";
    String USER_FACE_VIDEO_APPLY="coach/add_apply";

    /**
     * The vip/ entrust paths come in two pairs: confirm then pay, and view then create.
     */
    String VERIFY_ORDER_CONFIG = "vip/entrust_order_confirm";
    String VERIFY_ORDER_PAY = "vip/add_entrust_order";
    String DELEGATE_ORDER_CONFIG = "vip/entrust_order_view";
    String DELEGATE_ORDER_CREATE = "vip/create_entrust_order";

    String ORDER_DETAIL_CALL_PHONE = "callcenter/call";

    String NEW_FEED = "feed/new_feed";

    // 消息模块 -------------------------------------------
    String CHAT_SESSION_URL = "msg/index";
    String CHAT_SESSION_DELETED = "msg/del_index";
    /**
     * Holds msg/del, the same value as CHAT_MSG_DEL below.
     */
    String CHAT_MESSAGE_DELETED = "msg/del";
    String CHAT_PLAY_VOICE_MSG = "msg/play_voice_msg";

    String CHAT_MSG_SEND = "msg/send";
    String CHAT_MSG_READ = "msg/read";
    String CHAT_MSG_DEL = "msg/del";
    String CHAT_MSG_TOP = "msg/top";
    String CHAT_MSG_CANCEL_TOP = "msg/cancel_top";
    String CHAT_MSG_DETAIL = "msg/detail";
    String CHAT_MSG_CLEAR_UNREAD = "msg/clear_unread";
    String CHAT_MSG_MARK_READ = "msg/mark_read";

    /**
     * Photo and voice messages each use their own path instead of CHAT_MSG_SEND.
     */
    String CHAT_MSG_SEND_PHOTO = "msg/photo";
    String CHAT_MSG_SEND_VOICE = "msg/voice";

    String MSG_COACH_SEARCH_LIST = "msg/search_user";
    String MSG_COACH_LIST = "coach/msg_coach_list";
    String COMMENT_COACH_ADD = "comment/comment_coach_add";
    String MSG_MASS = "msg/mass";

    String SAY_HI = "msg/hi";
    String SEND_HI_READY_ORDER = "msg/greet";

    // 抢单模块 ----------------------------------

    String PUSH_SPEEDY_ONLINE_SET = "speedy/add_online_speedy";

    String PUSH_SPEEDY_SET = "speedy/speedy_set";

    String ORDER_STATUS = "order/get_tmp_order_status";

    String SEND_RED_PACKET2 = "red_packet/send_new";

    String SEND_VIDEO_CHAT = "call_video/send_video_chat";

    String SEND_VIDEO_CHAT_ALERT = "call_video/send_video_chat_alert";

    String SERVICE_SET = "speedy/service_set";

    /**
     * This path already carries a query parameter. Any code that appends more parameters has to
     * join them with an ampersand, not a second question mark.
     */
    String CHAT_STORE_SEND = "msg/share?_sid=shop";

    String GET_DIANPING = "shop/get_dianping";


    /**
     * The speedy/ and speedy_config/ paths serve order grabbing: the center page, per-role
     * configuration for coach and user, the grab list and the order list.
     */
    String SPEEDY_CENTER = "speedy/speedy_center";

    String SPEEDY_CONFIG_COACH = "speedy_config/coach";

    String SPEEDY_CONFIG_USER = "speedy_config/user";

    String SPEEDY_GRAB_LIST = "speedy/grab_list";

    String SPEEDY_LIST = "speedy/speedy_list";

    //红包模块
    String RED_PACKET_BUY_VIDEO = "red_packet/buy_video";

    //偶遇列表
    String MEET_INDEX = "meet/index";

    /**
     * These meet/ actions act on entries returned by MEET_INDEX: like, unlike and redo.
     */
    String MEET_LIKE = "meet/like";
    String MEET_UNLIKE = "meet/unlike";
    String MEET_REDO = "meet/redo";
    String OFFLINE_TOP_LIST = "coach/top_list";

    // 电召模块
    String ADD_SPEEDY_ONLINE_ALERT = "speedy/add_online_alert";

    /**
     * The online and offline alert paths have a single cancel path, CANCEL_SPEEDY_ALERT.
     */
    String ADD_SPEEDY_OFFLINE_ALERT = "speedy/add_speedy_alert";

    String CANCEL_SPEEDY_ALERT = "speedy/cancel_speedy_alert";

    String SPEEDY_DETECTION = "speedy/detection";
    /**
     * TOP_ROCKET, ROCKET_LIST and BUY_TOP_ROCKET all sit under coach/.
     */
    String TOP_ROCKET = "coach/top_rocket";

    String ROCKET_LIST = "coach/rocket_list";

    String INSTALL_APP = "stat/install";

    String BUY_TOP_ROCKET = "coach/buy_top_rocket";
    String SERVICE_SPACE_EDIT_CONFIG = "coach/add_coach_config";

    String MSG_AGAIN_ORDER = "order/msg_again_order";

    String SPEEDY_CANCEL_SPEEDY = "speedy/cancel_speedy";

    String CRASH_LOG="android/crash_log";

    String HOME_ANSWER="home/qa_answer";

   String ADD_COMMENT="comment/add_comment";

    String SET_CATEGORY_SWITCHER="setting/set_off_category";

    String UPLOAD_PUSH_TOKEN="android/set_push_token";
    String SETTING_LIST="menu/setting";
    String ADD_SPEEDY="speedy/add_speedy";
    String COACH_INDEX_FEED="feed/coach_index_feed";

    String SEND_SELECT_COACH="vip/send_select_coach";

    String SELECT_CARD_LIST="vip/select_card_list";

    String ORDER_COMMENT="comment/comment_html";

    String CAREFUL_DETAILS="carefully/carefully_detail";

    String CAREFULLY_ADD_SPEEDY="carefully/add_speedy";

    /**
     * Holds the same path as USER_FACE_VIDEO_APPLY.
     */
    String ADD_APPLY="coach/add_apply";

    String SERVER_COMMENT="comment/comment_user_add";

    String ADD_EVALUATE="carefully/add_evaluate";

    String SPEEDY_INVISIBLE= "speedy/invisible";

    String GET_USER_COMMENT="comment/get_user_comment";
    String WISH_LIST="wish/index";
    String WISH_CHAT="wish/wish_chat";

    String ORDER_SYNC_DISTANCE="msg/sync_distance";

    /**
     * ORDER_LONGER fetches the extension offer and ORDER_LONGER_PAY submits it. ORDER_AGAIN and
     * ORDER_AGAIN_CREATE pair up the same way.
     */
    String ORDER_LONGER="speedy/extend_order";

    String ORDER_LONGER_PAY ="speedy/add_extend_order";

    String ORDER_CANCEL="speedy/cancel_order_html";

    String GRAB_ORDER="speedy/grab_order";

    String ORDER_AGAIN_CREATE="speedy/add_create_order";

    String ORDER_AGAIN = "speedy/create_order";

    String ORDER_FINISH ="speedy/order_finish";

    String HOME_MENU="menu/index";

    String SEND_CARD="vip/send_card";

    String CAREFULLY_ADD_CREATE_ORDER ="carefully/add_create_order";

    String HOME_GIFT_CONFIG ="gift/config";

    String GIFT_SEND="gift/send";

    /**
     * HOME_SAVE_BASE_INFO and HOME_INDEX repeat the values of SAVE_BASE_INFO and LMZ_HOME_INDEX.
     */
    String HOME_SAVE_BASE_INFO="home/save_base_info";

    String HOME_INDEX="home/index";

    String EDIT_SERVICER_INFO="coach/edit";

    /**
     * The coach_speedy_my/ paths list, show, delete, cancel and renew the caller's own
     * coach_speedy entries.
     */
    String COACH_SPEEDY_MY_INDEX="coach_speedy_my/index";

    String COACH_SPEEDY_MY_DETAIL="coach_speedy_my/detail";

    String COACH_SPEEDY_MY_DELETE="coach_speedy_my/del";

    String COACH_SPEEDY_MY_CANCEL="coach_speedy_my/cancel";

    String COACH_SPEEDY_MY_RENEW="coach_speedy_my/renew";

    /**
     * This is the only path under share/; the share stat callback uses stat/share instead.
     */
    String WXSHARE_FREE_CALL="share/wxshare_free_call";

}
