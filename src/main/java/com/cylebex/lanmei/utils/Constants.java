/*
 * Collects the app's shared constant values. These include request codes for activity results and
 * permissions, preference keys for the last known location, and string tags that name message and
 * push events. It also holds integer push categories, broadcast action names for the socket push
 * service, keys for video paths and covers, and numeric ids for labels, profile fields, activities
 * and skills. No logic lives here: other classes read each value by name or compare it with values
 * arriving from elsewhere. Primitive and String constants are inlined at compile time, so a
 * changed value only takes effect in classes compiled afterwards.
 */
package com.cylebex.lanmei.utils;

/**
 * Interface fields are implicitly public, static and final, so any class can refer to them as
 * Constants.NAME or implement the interface to use them unqualified.
 */
public interface Constants {
    int CALL_PHONE_CODE = 0x0004;
    String EMPTY = "empty";

    /**
     * Preference keys for the last resolved latitude, longitude, city and province; a value
     * written under one of these strings can only be read back with exactly the same string.
     */
    String LAST_LATITUDE_KEY = "lastLatitude";
    String LAST_LONGITUDE_KEY = "lastLongitude";
    String LOCATION_CITY_KEY = "locationCity";
    String LOCATION_PROV_KEY = "locationProv";
    String MAP_KEY = "YOUR_MAP_KEY";


    int INSTALL_UNKNOWN_APP_REQUEST_CODE = 0x0063;

    /**
     * Upper bound on nickname length; THEME_TITLE_MAX_LENGTH further down uses the same limit of
     * 20.
     */
    int NICK_NAME_MAX_LENGTH = 20;

    /**
     * Label categories take the values 1 to 4, and the USER_FIELD_TYPE_* values below reuse 1 to 4
     * for a separate set of profile fields, so a number from one set means nothing in the other.
     */
    int USER_LABEL_TYPE_LABEL = 1;
    int USER_LABEL_TYPE_MUSIC = 2;
    int USER_LABEL_TYPE_SPORTS = 3;
    int USER_LABEL_TYPE_TOPICS = 4;

    int USER_FIELD_TYPE_NICKNAME = 1;
    int USER_FIELD_TYPE_RECOMMEND_ONESELF = 2;
    int USER_FIELD_TYPE_SIGNATURE = 3;
    int USER_FIELD_TYPE_SCHOOL = 4;

    int CHAT_DETAIL_REQUEST_CODE = 0x0001;
    int SYSTEM_MESSAGE_LIST_REQUEST_CODE = 0x0002;

    int ORDER_REWARD_CODE = 9;
    int COMMENT_LABEL_TYPE_VIDEO_CHAT = 5;


    /**
     * Event type strings; Java string equality is exact and case-sensitive, so any change in
     * spelling stops a value from matching its tag.
     */
    String TYPE_SYSTEM_MSG = "system";
    String TYPE_CHAT_MSG = "msg";
    String TYPE_NOTICE_MSG = "notice";
    String TYPE_WX_FREE_NOTIFY = "wx_free_notify";
    String TYPE_NEW_ORDER_CONFIRM = "new_order_confirm";
    String TYPE_CANCEL_ORDER_CONFIRM = "cancel_order_confirm";
    String TYPE_CREATE_ORDER_SUCCESS = "create_order_success";
    String TYPE_COACH_REWARD = "coach_reward";
    String TYPE_ORDER_FINISH = "order_finish";
    String TYPE_KICKOUT = "kickout";
    String TYPE_LOCKED = "locked";
    String TYPE_SOCKET_CALLBACK = "socket_callback";
    String TYPE_SPEEDY_GRAB_ORDER = "speedy_grab_order";
    String TYPE_SPEEDY_CHOOSE_COACH = "speedy_choose_coach";
    String TYPE_REFUSE_ORDER_CODE = "speedy_check_refuse";
    String TYPE_SERVICE_CANCEL = "speedy_system_cancel";
    String TYPE_SERVICE_PASS = "service_pass";
    String TYPE_SERVICE_REFUSE = "service_refuse";
    String TYPE_SPEEDY_ORDER_CREATOR = "speedy_create_order";
    String TYPE_SPEEDY_NEW_ORDER = "speedy_new_order";
    String TYPE_CANCEL_ORDER_FORCE = "cancel_order_force";
    /**
     * Holds the same string as TYPE_CANCEL_ORDER_FORCE, so a value equal to one equals the other,
     * and the two cannot appear as separate case labels in one switch.
     */
    String TYPE_SPEEDY_ORDER_FORCE_CANCEL = "cancel_order_force";
    String TYPE_CANCEL_ORDER_REFUSE = "cancel_order_refuse";
    String TYPE_CANCEL_ORDER_SELF = "cancel_order_self";
    String TYPE_CANCEL_ORDER_SUCCESS = "cancel_order_success";
    String TYPE_USE_BEAUTY_MESSAGE = "use_beauty_message";
    String TYPE_GAME_TURNTABLE = "game_turntable";
    String TYPE_TRANSFER_SUCCESS = "transfer_success";
    String TYPE_ADMIN_SYSTEM = "transfer_fail";
    String TYPE_ADMIN_LOCK_ORDER = "admin_lock_order";
    String TYPE_SYSTEM_LOCK_GRAB = "system_lock_grab";
    String TYPE_SYSTEM_LOCK_SPEEDY = "system_lock_speedy";
    String TYPE_ADMIN_LOCK_CANCEL_ORDER = "admin_lock_cancel_order";
    String TYPE_NEW_EXTEND_ORDER = "new_extend_order";
    String TYPE_IDCARD_AUTH_PASS = "idcard_auth_pass";
    String TYPE_IDCARD_AUTH_FAIL = "idcard_auth_fail";
    String TYPE_FACE_FAIL = "face_fail";
    String TYPE_JOB_AUTH_PASS = "job_auth_pass";
    String TYPE_JOB_AUTH_FAIL = "job_auth_fail";
    String TYPE_COACH_SORCE_NEW = "coach_score_new";
    String TYPE_COACH_LEVEL_UP = "coach_level_up";
    String TYPE_EXP_LEVEL_UP = "exp_level_up";
    String TYPE_COACH_FIRST_REWARD = "coach_first_reward";
    String TYPE_COACH_PRIVILEGE = "coach_privilege";
    String TYPE_EXCEED_FIVE_NO_GRAB = "exceed_five_no_grab";

    String TYPE_SERVICE_EDIT_ALL_DEL = "service_edit_all_del";
    String TYPE_ADMIN_EDIT_ORDER = "admin_edit_order";
    String TYPE_ADMIN_ORDER_USER = "admin_cancel_order_user";
    String TYPE_GRAB_MSG_10_MINUTE = "grab_msg_10m";
    String TYPE_DIAMOND_NOTIFY = "diamond_notify";
    String TYPE_CLOSE_VIDEO = "close_video";

    String TYPE_VIDEO_CHAT_CALL = "video_call";
    String TYPE_VIDEO_CHAT_HUNUP = "video_call_hunup";
    String TYPE_VIDEO_CHAT_PRICE = "video_call_price";
    String TYPE_VIDEO_CHAT_TIMER = "video_call_timer";
    String TYPE_VIDEO_CHAT_GIFT = "video_gift";
    String TYPE_VIDEO_ERROR_REFUSE = "video_error_refuse";

    /**
     * Push categories use 1 to 10 for the main kinds and a separate block from 48 to 51, so a new
     * category has to avoid both ranges to stay distinct.
     */
    int PUSH_MESSAGE_TYPE_CHAT_CODE = 1;
    int PUSH_MESSAGE_TYPE_REFUSE_ORDER_CODE = 2;
    int PUSH_MESSAGE_TYPE_SPEEDY_CHOOSE_COACH = 3;
    int PUSH_MESSAGE_TYPE_SPEEDY_GRAB_ORDER = 4;
    int PUSH_SPEEDY_NEW_ORDER = 5;
    int PUSH_SERVICE_CANCEL = 6;
    int PUSH_MESSAGE_TYPE_CANCEL_ORDER_FORCE = 7;
    int PUSH_MESSAGE_TYPE_OTHER = 8;
    int PUSH_SERVICE_PASS = 9;
    int PUSH_MESSAGE_OPEN_VIDEO_CHAT = 10;
    int PUSH_GRAB_MSG_10_MINUTE = 49;
    int PUSH_VIDEO_CALLING = 48;
    int PUSH_MESSAGE_TYPE_WEB_PAGE = 50;
    int PUSH_MESSAGE_EXTEND_ORDER = 51;

    String NOTICE_TIME_START = "notice_time_start";

    /**
     * Keys for a video's path, its cover and the cover's width and height; the key used to store
     * each value must match the one used to read it.
     */
    String KEY_VIDEO_PATH = "video_url";
    String KEY_VIDEO_COVER_PATH = "cover_url";
    String KEY_VIDEO_COVER_WIDTH = "cover_width";
    String KEY_VIDEO_COVER_HEIGHT = "cover_height";
    String KEY_VIDEO_PROGRESS_HIDE_OR_SHOW = "EXTRA_HIDE_PROGRESS";

    int CLIENT_RATE_TIPS = 8;
    int SERVER_RATE_CLIENT = 5;
    int CLIENT_RATE_SERVER = 6;
    int ORDER_AGAIN_AGREE_OR_REFUSE = 7;

    int VOICE_ON_CLOSE = 0;
    int VOICE_ON_OPEN = 1;
    int USER_ROLE_SERVICER = 1;
    /**
     * Same value, 0x0002, as SYSTEM_MESSAGE_LIST_REQUEST_CODE, so results carrying these two codes
     * can only be told apart when they arrive in different handlers.
     */
    int PAY_ORDER_CODE = 0x0002;
    int FINISH_ORDER_CODE = 0x0003;

    /**
     * TYPE_IMAGE and TYPE_VIDEO are media kinds 1 and 2, while VIDEO_TYPE is a separate constant
     * valued 3; the names are not interchangeable.
     */
    int TYPE_IMAGE = 0x0001;
    int TYPE_VIDEO = 0x0002;
    int VIDEO_TYPE = 3;


    String FROM_PAGE_CODE_KEY = "from_page_code";


    // 0为不限，1为男，2为女
    int SEX_NO_LIMIT = 0;
    int SEX_MALE = 1;
    int SEX_FEMALE = 2;


    int DEFAULT_TYPE = 1;
    int CUSTOM_TYPE = 2;

    int UNFORCE_UPDATE = 1;
    int FORCE_UPDATE = 2;

    /**
     * Ids 1 to 4 are listed out of numeric order, with AGORA_KEEP_ALIVE as 2, so the next free
     * value is 5.
     */
    int MESSAGE = 1;
    int SYNC_MESSAGE_DATA = 3;
    int UPDATE_SOCKET_CONFIG = 4;
    int AGORA_KEEP_ALIVE = 2;

    /**
     * Broadcast action names sharing one package prefix; a broadcast only reaches a receiver whose
     * intent filter lists the identical string.
     */
    String SOCKET_CONFIG_ACTION = "com.cylebex.lanmei.message.push.service.SOCKET_CONFIG";
    String SOCKET_CONFIG_NEED_UPDATE_ACTION = "com.cylebex.lanmei.message.push.service.CONFIG_NEED_UPDATE";
    String SOCKET_RELOGIN_ACTION = "com.cylebex.lanmei.message.push.service.RELOGIN";
    String SOCKET_RECONNECT_ACTION = "com.cylebex.lanmei.message.push.service.RECONNECT";
    String SOCKET_HEART_ACTION = "com.cylebex.lanmei.message.push.service.HEART";
    String SOCKET_KICKOUT_ACTION = "com.cylebex.lanmei.message.push.service.KICKOUT";
    String SOCKET_HIDE_MESSAGE_ACTION = "com.cylebex.lanmei.message.push.service.HIDE_MESSAGE";
    String SOCKET_LOGIN_SUCCESS_ACTION = "com.cylebex.lanmei.message.push.service.LOGIN_SUCCESS";
    String SOCKET_KEEP_ALIVE_ACTION = "com.cylebex.lanmei.message.push.service.KEEP_ALIVE";

    String SOCKET_STOP_SERVICE_ACTION = "com.cylebex.lanmei.message.push.service.STOP_SERVICE";

    String CALL_VIDEO_SIGNAL_NOTIFY = "signal_notify";
    String ACTION_PUSH_MESSAGE = "com.cylebex.lanmei.push.JkyPushReceiver";
    String SYNC_WAIT_GRAB_ACTION = "com.cylebex.lanmei.WAIT_GRAB_ACTION";

    /**
     * 小米推送
     */
    String XIAOMI_PUSH_APP_ID = "YOUR_XIAOMI_PUSH_APP_ID";
    String XIAOMI_PUSH_APP_KEY = "YOUR_XIAOMI_PUSH_APP_KEY";

    int THEME_TITLE_MAX_LENGTH = 20;

    /**
     * Activity ids run from 0 to 14 without gaps; CAREFULLY_TYPE is a separate value whose 4
     * coincides with BADMINTON_ID.
     */
    int CUSTOM_ID = 0;
    int FOOD_ID = 1;
    int SING_ID = 2;
    int DRINK_ID = 3;
    int BADMINTON_ID = 4;
    int DINNER_ID = 5;
    int GAME_ID = 6;
    int TEA_ID = 7;
    int GOLF_ID = 8;
    int MODEL_ID = 9;
    int RUN_ID = 10;
    int CITY_TOUR_ID = 11;
    int BILLIARDS_ID = 12;
    int VIDEO_CHAT_ID = 13;
    int MOVIES_ID = 14;
    int CAREFULLY_TYPE = 4;

    int SKILL_COMMON_TYPE = 1;
    int SKILL_VOICE_TYPE = 2;
    int SKILL_SPORT_TYPE = 3;
    int SKILL_GAME_TYPE = 4;

    int OPEN_STORE_DETAIL = 1;
    int SHARE_SPACE_TYPE = 1;
    int SHARE_CUSTOM_TYPE = 2;

    /**
     * Two different system ids, 10000 for the sender and 10000000 for the chat; a check for system
     * messages has to compare against the matching one.
     */
    int SYSTEM_MESSAGE_SEND_UID = 10000;
    int SYSTEM_MESSAGE_CHAT_UID = 10000000;

    /**
     * Menu action strings; MENU_ACTION_MSG shares the value "msg" with TYPE_CHAT_MSG, so menu
     * actions and event types cannot be matched in the same comparison.
     */
    String MENU_ACTION_SETTING = "setting";
    String MENU_ACTION_ORDER = "order";
    String MENU_ACTION_WISH = "wish";
    String MENU_ACTION_SHARE = "share";
    String MENU_ACTION_MSG = "msg";
    String MENU_ACTION_WALLET = "wallet";
    String MENU_ACTION_FAQ = "faq";
    String MENU_ACTION_SERVICE_GROW = "grow";
    String MENU_ACTION_APPLY = "apply";
    String MENU_ACTION_ONLINE_CS = "chat";
    String MENU_ACTION_REG_SHARE = "reg_share";
    String MENU_ACTION_ORDER_RECEIVING_SETTING = "order_set";
    String MENU_ACTION_FEEDBACK = "feedback";
}
