/*
 * Routes every navigation request through one static MainActivity reference. setHost stores it on
 * creation and clearHost drops it on destruction. Each goTo method fills a Bundle with the keys
 * its target page reads, then hands the page name to open. open forwards the name, an optional Uri
 * and the bundle to sHost.openPage, or logs and drops the request when no host is set. Web-backed
 * pages go through openWeb, which turns a non-empty url into that Uri. Page names are the strings
 * the switchers return from getPageName, e.g. "video_garllery" or "service_space".
 */
package com.cylebex.lanmei.nav;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.router.SwitchersProvider;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.account.guide.model.GuideBlock;
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity;
import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.chat.model.ShopShareInfoEntity;
import com.cylebex.lanmei.common.model.CategoryInfo;
import com.cylebex.lanmei.customer.model.FilterBean;
import com.cylebex.lanmei.customer.model.ProfessionalData;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.customer.publish.girl.UserGirlInfo;
import com.cylebex.lanmei.servicer.model.ServiceSpaceConfig;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.status.model.StatusInfo;

import java.util.ArrayList;

/**
 * Opens pages by the name they are registered under (SwitchersProviderHelper) in the running
 * MainActivity, with the arguments each page reads. Without a running MainActivity nothing
 * happens.
 */
public final class Navigator {

    /**
     * Log tag for the errors that open and goToPage write when a page cannot be opened.
     */
    private static final String TAG = "Navigator";

    /**
     * The one host every method below uses. It is null before setHost and after the current host's
     * clearHost; then open logs and drops the request, and goBack and goHome do nothing.
     */
    private static MainActivity sHost;

    private Navigator() {
    }

    /**
     * Called by MainActivity.onCreate.
     */
    public static void setHost(MainActivity host) {
        // Replaces any earlier host unconditionally, so the most recently set MainActivity
        // receives all later navigation.
        sHost = host;
    }

    /**
     * Called by MainActivity.onDestroy; a newer MainActivity already set stays.
     */
    public static void clearHost(MainActivity host) {
        // Compared by identity. If activity A is followed by B (setHost(B)) and A's onDestroy then
        // calls clearHost(A), sHost still equals B and is kept.
        if (sHost == host) {
            sHost = null;
        }
    }

    private static void open(String pageName, Bundle params) {
        // Pages opened this way get a null uri; only the web helpers pass one.
        open(pageName, null, params);
    }

    private static void open(String pageName, Uri uri, Bundle params) {
        // Requests made before setHost or after clearHost are logged with the page name and
        // dropped, not queued.
        if (sHost == null) {
            MLog.e(TAG, "no MainActivity to open " + pageName);
            return;
        }
        // The bundle may be null here, as for the pages opened with open(name, null).
        sHost.openPage(pageName, uri, params);
    }

    // ------------------------------------------------------------------ back, home, any page

    public static void goBack() {
        if (sHost != null) {
            // Without a host this returns silently; unlike open, it writes no log.
            sHost.goBack();
        }
    }

    /**
     * Closes every page above the first one (the home page).
     */
    public static void goHome() {
        if (sHost != null) {
            // Same null guard as goBack, also without logging.
            sHost.goHome();
        }
    }

    /**
     * A page by a name from the server (menus, settings rows) or an http(s) URL, which opens in
     * the web page. Anything else is ignored.
     */
    public static void goToPage(String action) {
        // Null or "" returns before any lookup, so nothing is logged for them.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // A registered page name is checked before the URL prefixes and opens with no bundle. For
        // example, "setting" opens that page directly, while an https address that is not a
        // registered name falls through to the web branch.
        if (SwitchersProvider.getSwitcher(action) != null) {
            open(action, null);
        } else if (action.startsWith("http://") || action.startsWith("https://")) {
            // Opens the generic "web" page with a null title.
            goToWebFragment(action);
        } else {
            // Any other string is only logged, e.g. an unregistered name or an address with a
            // scheme other than http or https.
            MLog.e(TAG, "no page for action " + action);
        }
    }

    // ------------------------------------------------------------------ web pages ("url", "title")

    public static void goToWebFragment(String url) {
        // The cast picks the (String, String) overload. A bare null would match both it and the
        // (String, Bundle) overload and not compile.
        goToWebFragment(url, (String) null);
    }

    public static void goToWebFragment(String url, String title) {
        Bundle params = new Bundle();
        params.putString("url", url);
        // A null title is stored as a null value, so the "title" key is still present in the
        // bundle.
        params.putString("title", title);
        // The url goes into the bundle and, when non-empty, also into the Uri argument of open.
        openWeb("web", url, params);
    }

    /**
     * The given arguments (e.g. "from_page_code") plus the url.
     */
    public static void goToWebFragment(String url, Bundle args) {
        // Copying leaves the caller's bundle unchanged when the url is added; a null args gives an
        // empty bundle.
        Bundle params = args != null ? new Bundle(args) : new Bundle();
        // Overwrites any "url" already in args, so the url parameter wins.
        params.putString("url", url);
        openWeb("web", url, params);
    }

    public static void goToCommonQuestionFragment(String title, String url) {
        // The web-backed pages from here to goToUserServerLevelFragment differ only in page name;
        // each gets "title" and "url" through openWebPage.
        openWebPage("common_question", title, url);
    }

    public static void goToFeedbackFragment(String title, String url) {
        openWebPage("feedback", title, url);
    }

    public static void goToOrderReceivingSetting(String title, String url) {
        openWebPage("order_receiving_setting", title, url);
    }

    public static void goToRegisterShare(String title, String url) {
        openWebPage("register_share", title, url);
    }

    public static void goToServiceGrow(String title, String url) {
        openWebPage("service_grow", title, url);
    }

    public static void goToWalletFragment(String title, String url) {
        openWebPage("wallet", title, url);
    }

    public static void goToVipClub(String title, String url) {
        openWebPage("vip_club", title, url);
    }

    public static void goToUserServerLevelFragment(String title, String url) {
        openWebPage("user_server_level", title, url);
    }

    /**
     * Builds the same two keys as goToWebFragment(url, title) but opens the given page name
     * instead of "web".
     */
    private static void openWebPage(String pageName, String title, String url) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("url", url);
        openWeb(pageName, url, params);
    }

    private static void openWeb(String pageName, String url, Bundle params) {
        // A null or empty url yields a null Uri rather than a parsed one; the "url" key in params
        // is set either way.
        open(pageName, TextUtils.isEmpty(url) ? null : Uri.parse(url), params);
    }

    // ------------------------------------------------------------------ account

    public static void goToLoginFragment(boolean showBack) {
        Bundle params = new Bundle();
        params.putBoolean("showBack", showBack);
        open("login", params);
    }

    public static void goToRegisterOneFragment() {
        // No bundle, so the page receives null params.
        open("register_one", null);
    }

    /**
     * SMS code page: "phone", "type" (where it was opened from, e.g.
     * "FROM_REGISTER_TO_VERIFY_CODE_TYPE").
     */
    public static void goToGetVerifyCodeFragment(String phone, String type) {
        Bundle params = new Bundle();
        params.putString("phone", phone);
        params.putString("type", type);
        open("verify_code", params);
    }

    public static void goToRegisterFourFragment(String code, String tel, String pwd) {
        // Leaves the invite code null, so EXTRA_INVITE_CODE is present with a null value.
        goToRegisterFourFragment(code, tel, pwd, null);
    }

    public static void goToRegisterFourFragment(String code, String tel, String pwd, String inviteCode) {
        Bundle params = new Bundle();
        params.putString("EXTRA_REGISTER_CODE", code);
        params.putString("EXTRA_REGISTER_TEL", tel);
        params.putString("EXTRA_REGISTER_PWD", pwd);
        // These pages use the EXTRA_ key names, unlike the lowercase keys of the verify-code and
        // password pages.
        params.putString("EXTRA_INVITE_CODE", inviteCode);
        open("register_four", params);
    }

    /**
     * Match test: "guide" (GuideBlock), as the welcome page reads it.
     */
    public static void goToRegisterMatchTest(GuideBlock guideBlock) {
        Bundle params = new Bundle();
        // Both match-test pages read the same "guide" parcelable.
        params.putParcelable("guide", guideBlock);
        open("register_match_test", params);
    }

    /**
     * Match test done: "guide" (GuideBlock), for its closing text.
     */
    public static void goToRegisterMatchTestComplete(GuideBlock guideBlock) {
        Bundle params = new Bundle();
        params.putParcelable("guide", guideBlock);
        open("register_match_test_complete", params);
    }

    /**
     * Password of a new account, after its SMS code: "EXTRA_REGISTER_CODE", "EXTRA_REGISTER_TEL".
     */
    public static void goToRegisterThreeFragment(String code, String tel) {
        Bundle params = new Bundle();
        // Same EXTRA_ keys as register_four, without the password and invite code.
        params.putString("EXTRA_REGISTER_CODE", code);
        params.putString("EXTRA_REGISTER_TEL", tel);
        open("register_three", params);
    }

    public static void goToFindPwdOneFragment() {
        open("find_pwd_one", null);
    }

    /**
     * New password after the SMS code: "phone", "code".
     */
    public static void goToFindPwdThreeFragment(String phone, String code) {
        Bundle params = new Bundle();
        // The phone goes under "phone", as on the verify-code page, not under EXTRA_REGISTER_TEL.
        params.putString("phone", phone);
        params.putString("code", code);
        open("find_pwd_three", params);
    }

    // ------------------------------------------------------------------ chat, orders

    /**
     * Bundle: "chat_uid" (long), "nickname", "avatar", "sid", "is_coach" (int).
     */
    public static void goToChat(Bundle params) {
        // The caller's bundle is passed through as is, not copied, so it must already hold the
        // chat keys.
        open("chat", params);
    }

    /**
     * Bundle: "order_no", "type".
     */
    public static void goToOrderDetail(Bundle params) {
        // Passed through unchanged, like goToChat.
        open("order_detail", params);
    }

    public static void goToOrderList() {
        // Opens with a null bundle; the overload below adds the tab under "type".
        open("order_list", null);
    }

    /**
     * type: the tab to select ("type").
     */
    public static void goToOrderList(int type) {
        Bundle params = new Bundle();
        params.putInt("type", type);
        open("order_list", params);
    }

    /**
     * Bundle: "order_no".
     */
    public static void goToOrderLonger(Bundle params) {
        // Passed through unchanged; the caller supplies "order_no".
        open("order_longer", params);
    }

    /**
     * Order this servicer again: "coach_uid", "from", "history".
     */
    public static void goToOrderNext(String coachUid, String from, boolean history) {
        Bundle params = new Bundle();
        // Both goToOrderNext overloads open "order_next" but fill different keys. This one sets
        // only "coach_uid", "from" and "history".
        params.putString("coach_uid", coachUid);
        params.putString("from", from);
        params.putBoolean("history", history);
        open("order_next", params);
    }

    /**
     * Order a coach of a category: "skill_type", "coach_uid", "demand_id", "history",
     * "categoryInfo".
     */
    public static void goToOrderNext(String skillType, String coachUid, String demandId, boolean history,
                                     CategoryInfo categoryInfo) {
        Bundle params = new Bundle();
        // Sets "skill_type", "demand_id" and "categoryInfo" besides "coach_uid" and "history", but
        // no "from". It does not call the shorter overload.
        params.putString("skill_type", skillType);
        params.putString("coach_uid", coachUid);
        params.putString("demand_id", demandId);
        params.putBoolean("history", history);
        params.putParcelable("categoryInfo", categoryInfo);
        open("order_next", params);
    }

    public static void goToOrderVerify(String orderId) {
        Bundle params = new Bundle();
        // The key is "order_id", not the "order_no" used by the other order pages.
        params.putString("order_id", orderId);
        open("order_verify", params);
    }

    /**
     * Services chosen for a chat: "data" (ShopShareInfoEntity).
     */
    public static void goToSelectedServiceList(ShopShareInfoEntity data) {
        Bundle params = new Bundle();
        params.putParcelable("data", data);
        open("selected_service", params);
    }

    public static void goToSendStore() {
        open("send_store", null);
    }

    /**
     * Servicer pool sent into a chat: "chat_uid" (long).
     */
    public static void goToServicerPool(long chatUid) {
        Bundle params = new Bundle();
        // Stored as a long, so a page reading "chat_uid" as another type gets that type's default
        // instead.
        params.putLong("chat_uid", chatUid);
        open("servicer_pool", params);
    }

    // ------------------------------------------------------------------ images and videos

    /**
     * Crop to a square: "path", "takePicture", "from_page_code" (the RxBus code of the result).
     */
    public static void goToCropImage(String path, boolean takePicture, int requestCode) {
        // Same bundle as crop_rect_image; only the page name differs.
        open("crop_image", cropParams(path, takePicture, requestCode));
    }

    public static void goToCropRectImage(String path, boolean takePicture, int requestCode) {
        open("crop_rect_image", cropParams(path, takePicture, requestCode));
    }

    /**
     * Shared by both crop pages, so both read the same three keys.
     */
    private static Bundle cropParams(String path, boolean takePicture, int requestCode) {
        Bundle params = new Bundle();
        params.putString("path", path);
        params.putBoolean("takePicture", takePicture);
        params.putInt("from_page_code", requestCode);
        return params;
    }

    public static void goToPhotoAlbum(int requestCode) {
        // A single-photo pick: maxCount 1 with the same requestCode.
        goToPhotoAlbum(1, requestCode);
    }

    /**
     * Pick photos: "max_count", "from_page_code" (the RxBus code of the result).
     */
    public static void goToPhotoAlbum(int maxCount, int requestCode) {
        Bundle params = new Bundle();
        params.putInt("max_count", maxCount);
        params.putInt("from_page_code", requestCode);
        open("photo_album", params);
    }

    /**
     * Pick a video: "max_count", "min_time", "max_time" (seconds), "from_page_code".
     */
    public static void goToVideoAlbum(int maxCount, int minTime, int maxTime, int requestCode) {
        Bundle params = new Bundle();
        params.putInt("max_count", maxCount);
        params.putInt("min_time", minTime);
        params.putInt("max_time", maxTime);
        // The limits are stored exactly as given, e.g. 3 and 60 reach the page as "min_time" 3 and
        // "max_time" 60.
        params.putInt("from_page_code", requestCode);
        open("video_album", params);
    }

    /**
     * Video preview: "videos", "position", "can_delete", "can_edit", "is_local", "from_page_code".
     */
    public static void goToVideoGallery(ArrayList<Video> videos, int position, boolean canDelete,
                                         boolean canEdit, boolean isLocal, int requestCode) {
        Bundle params = new Bundle();
        params.putParcelableArrayList("videos", videos);
        params.putInt("position", position);
        params.putBoolean("can_delete", canDelete);
        params.putBoolean("can_edit", canEdit);
        params.putBoolean("is_local", isLocal);
        params.putInt("from_page_code", requestCode);
        // This string equals what VideoGallerySwitcher.getPageName returns, spelling included.
        open("video_garllery", params);
    }

    /**
     * A servicer's paid videos: "videos", "coach_uid", "is_self", "can_edit", "video_free_time",
     * "position".
     */
    public static void gotoVideoList(ArrayList<Video> videos, String coachUid, boolean isSelf, boolean canEdit,
                                     int videoFreeTime, int position) {
        Bundle params = new Bundle();
        params.putParcelableArrayList("videos", videos);
        params.putString("coach_uid", coachUid);
        params.putBoolean("is_self", isSelf);
        params.putBoolean("can_edit", canEdit);
        params.putInt("video_free_time", videoFreeTime);
        params.putInt("position", position);
        open("video_list", params);
    }

    // ------------------------------------------------------------------ video chat

    /**
     * type 1: call the user ("coachUid", "_sid" = from, "videoStatus" 1).
     */
    public static void goToVideoChat(int type, String uid, String from) {
        // Passes null for preId and orderNo, so "pre_id" and "order_no" are stored as null values.
        goToVideoChat(type, uid, null, null, from);
    }

    /**
     * type 1: call about an order ("coachUid", "pre_id", "order_no", "_sid" = from).
     */
    public static void goToVideoChat(int type, String uid, String preId, String orderNo, String from) {
        Bundle params = new Bundle();
        // The type is stored as "videoStatus". The page is "video_chat_calling" whatever the type
        // value is.
        params.putInt("videoStatus", type);
        params.putString("coachUid", uid);
        params.putString("pre_id", preId);
        params.putString("order_no", orderNo);
        params.putString("_sid", from);
        open("video_chat_calling", params);
    }

    /**
     * type 3: an incoming call ("entity" = the call as JSON, "videoStatus" 3).
     */
    public static void goToVideoChat(int type, String entity) {
        Bundle params = new Bundle();
        params.putInt("videoStatus", type);
        // "entity" holds the call as one JSON string. The page is "video_chat_called" whatever
        // type is given.
        params.putString("entity", entity);
        open("video_chat_called", params);
    }

    /**
     * Rate a finished call: "type", "order_no", "buttonTags" (TagInfo), "tags" (tag names).
     */
    public static void goToVideoChatCommentFragment(int type, String orderNo, ArrayList<TagInfo> buttonTags,
                                                    ArrayList<String> tags) {
        Bundle params = new Bundle();
        params.putInt("type", type);
        params.putString("order_no", orderNo);
        // Full TagInfo objects go under "buttonTags" and plain names under "tags".
        params.putParcelableArrayList("buttonTags", buttonTags);
        params.putStringArrayList("tags", tags);
        open("video_chat_comment", params);
    }

    // ------------------------------------------------------------------ user pages

    public static void goToServiceSpaceFragment(String uid) {
        // No source, so EXTRA_FROM_SID is stored as null.
        goToServiceSpaceFragment(uid, null);
    }

    /**
     * A user's homepage: "EXTRA_UID", "EXTRA_FROM_SID" (where it was opened from).
     */
    public static void goToServiceSpaceFragment(String uid, String from) {
        Bundle params = new Bundle();
        params.putString("EXTRA_UID", uid);
        // "service_space" is the name LMZHomepageSwitcher registers, and its provider reads these
        // EXTRA_ keys.
        params.putString("EXTRA_FROM_SID", from);
        open("service_space", params);
    }

    /**
     * As above, with the category and release config of the publish page ("categoryInfo",
     * "releaseConfig").
     */
    public static void goToServiceSpaceFragment(String uid, CategoryInfo categoryInfo, ReleaseConfig releaseConfig,
                                                String from) {
        Bundle params = new Bundle();
        params.putString("EXTRA_UID", uid);
        // Same page and keys as the two-string form, plus the two parcelables. It builds its own
        // bundle rather than delegating.
        params.putString("EXTRA_FROM_SID", from);
        params.putParcelable("categoryInfo", categoryInfo);
        params.putParcelable("releaseConfig", releaseConfig);
        open("service_space", params);
    }

    /**
     * A customer's profile: "uid", "isHideIdentity", "sid".
     */
    public static void goToCusSpaceFragment(String uid, boolean isHideIdentity, String sid) {
        Bundle params = new Bundle();
        // Lowercase keys here, unlike the EXTRA_ keys of service_space.
        params.putString("uid", uid);
        params.putBoolean("isHideIdentity", isHideIdentity);
        params.putString("sid", sid);
        open("cus_space", params);
    }

    public static void goToUserDataEditFragment(Bundle params) {
        // The caller's bundle is forwarded unchanged.
        open("cus_space_edit", params);
    }

    /**
     * type 1 nickname, 2 intro, 3 signature, 4 school; "type", "value".
     */
    public static void goToUserFieldEditFragment(int type, String value) {
        Bundle params = new Bundle();
        // The meaning of type follows the list above; e.g. type 3 with value "hi" edits the
        // signature, starting from "hi".
        params.putInt("type", type);
        params.putString("value", value);
        open("user_field_edit", params);
    }

    /**
     * "type", "tags" (all tags), "selectTags" (names of the chosen ones).
     */
    public static void goToUserLabelEditFragment(int type, ArrayList<TagInfo> tagConfigs, ArrayList<String> tags) {
        Bundle params = new Bundle();
        params.putInt("type", type);
        // Parameter and key names cross over: tagConfigs goes under "tags" and the tags list under
        // "selectTags".
        params.putParcelableArrayList("tags", tagConfigs);
        params.putStringArrayList("selectTags", tags);
        open("user_label_edit", params);
    }

    public static void goToUserFaceDemoFragment() {
        open("user_face_demo", null);
    }

    public static void goToUserAvatarDemoFragment() {
        open("user_avatar_demo", null);
    }

    public static void goToUserApplyVideoAuthFragment() {
        open("user_apply_video_auth", null);
    }

    public static void goToUserApplyServiceAuthFragment(UploadVideoEntity uploadVideoEntity) {
        Bundle params = new Bundle();
        // The entity is stored as a parcelable under "uploadVideoEntity".
        params.putParcelable("uploadVideoEntity", uploadVideoEntity);
        open("user_apply_service_auth", params);
    }

    public static void goToSetting() {
        open("setting", null);
    }

    public static void goToWishList() {
        open("wish_list", null);
    }

    public static void goToCityListFragment() {
        open("city_list", null);
    }

    // ------------------------------------------------------------------ servicer pages

    public static void goToServiceApplyFragment() {
        open("service_apply", null);
    }

    /**
     * Servicer profile editor: "is_first" (first edit after the face video), "config"
     * (ServiceSpaceConfig), "is_re_commit", "from_apply".
     */
    public static void goToServiceSpaceEditFragment(boolean isFirst, ServiceSpaceConfig config, boolean isReCommit,
                                                    boolean fromApply) {
        Bundle params = new Bundle();
        // "is_first" and "is_re_commit" are separate flags and are stored as given, without being
        // checked against each other.
        params.putBoolean("is_first", isFirst);
        params.putParcelable("config", config);
        params.putBoolean("is_re_commit", isReCommit);
        params.putBoolean("from_apply", fromApply);
        open("service_space_edit", params);
    }

    public static void goToServiceSpaceEditFragment(boolean isFirst, ServiceSpaceConfig config, boolean isReCommit) {
        // Defaults fromApply to false.
        goToServiceSpaceEditFragment(isFirst, config, isReCommit, false);
    }

    /**
     * A coach's skill page from a list: "url", "postData", "coach_uid", "from", "categoryInfo".
     */
    public static void goToServiceSkillFragment(String url, String postData, String coachUid, String from,
                                                CategoryInfo categoryInfo) {
        Bundle params = new Bundle();
        // The coach is stored under "coach_uid"; the other overload adds "is_self" and "sid"
        // instead of "categoryInfo".
        params.putString("url", url);
        params.putString("postData", postData);
        params.putString("coach_uid", coachUid);
        params.putString("from", from);
        params.putParcelable("categoryInfo", categoryInfo);
        open("service_skill", params);
    }

    /**
     * A skill page from a homepage: "is_self", "url", "postData", "sid", "coach_uid", "from".
     */
    public static void goToServiceSkillFragment(boolean isSelf, String url, String postData, String sid, String uid,
                                                String from) {
        Bundle params = new Bundle();
        // Here uid is stored as "coach_uid", the same key the other overload uses for coachUid,
        // and "categoryInfo" is absent.
        params.putBoolean("is_self", isSelf);
        params.putString("url", url);
        params.putString("postData", postData);
        params.putString("sid", sid);
        params.putString("coach_uid", uid);
        params.putString("from", from);
        open("service_skill", params);
    }

    public static void goToServicerWishSearch() {
        open("wish_search", null);
    }

    // ------------------------------------------------------------------ publish and stores

    public static void goToPublishFragment(CategoryInfo categoryInfo, ReleaseConfig releaseConfig, boolean history) {
        Bundle params = new Bundle();
        // "history" is stored as a boolean next to the two parcelables.
        params.putParcelable("categoryInfo", categoryInfo);
        params.putParcelable("releaseConfig", releaseConfig);
        params.putBoolean("history", history);
        open("publish_dating", params);
    }

    public static void goToPublishHomeFragment() {
        open("publish_home_dating", null);
    }

    public static void goToProfessionalList(int categoryId, int defaultOrder, int defaultSex, FilterBean filterBean,
                                            ArrayList<ProfessionalData> professionalDataList,
                                            CategoryInfo categoryInfo) {
        Bundle params = new Bundle();
        // The three ints go under camelCase keys, unlike the snake_case keys of the store pages.
        params.putInt("categoryId", categoryId);
        params.putInt("defaultOrder", defaultOrder);
        params.putInt("defaultSex", defaultSex);
        params.putParcelable("filterBean", filterBean);
        params.putParcelableArrayList("professionalDataList", professionalDataList);
        params.putParcelable("categoryInfo", categoryInfo);
        open("professional_list", params);
    }

    /**
     * Users who must not see the order: "checkUsers".
     */
    public static void goToWomanList(ArrayList<UserGirlInfo> checkUsers) {
        Bundle params = new Bundle();
        // Stored as a parcelable list under "checkUsers".
        params.putParcelableArrayList("checkUsers", checkUsers);
        open("publish_dating_woman_list", params);
    }

    public static void goToStoreDetail(String shopId, int pageFrom) {
        // Leaves the city null, so "choose_city_name" is stored as a null value.
        goToStoreDetail(shopId, pageFrom, null);
    }

    /**
     * Store detail: "shop_id", "page_from", "choose_city_name".
     */
    public static void goToStoreDetail(String shopId, int pageFrom, String city) {
        Bundle params = new Bundle();
        params.putString("shop_id", shopId);
        // pageFrom is an int, unlike the string "from" keys used elsewhere.
        params.putInt("page_from", pageFrom);
        params.putString("choose_city_name", city);
        open("store_detail", params);
    }

    /**
     * Bundle: "choose_city_name", "location_info", "category_data", "page_from",
     * "filter_history_list".
     */
    public static void goToStoreHistory(Bundle params) {
        // The caller's bundle is forwarded unchanged.
        open("store_history", params);
    }

    // ------------------------------------------------------------------ status feed

    /**
     * A post: "feed_id" (long), "from", "statusInfo".
     */
    public static void goToStatusDetail(long feedId, String from, StatusInfo statusInfo) {
        Bundle params = new Bundle();
        // The id is a long, and the optional StatusInfo rides along as a parcelable.
        params.putLong("feed_id", feedId);
        params.putString("from", from);
        params.putParcelable("statusInfo", statusInfo);
        open("status_detail", params);
    }

    public static void goToPublishStatus() {
        // Passes an empty bundle rather than null, unlike the other pages opened without
        // arguments.
        open("publish_status", new Bundle());
    }

    /**
     * Report a post: "feed_id" (long).
     */
    public static void goToStatusReport(long feedId) {
        Bundle params = new Bundle();
        // Stored as a long, matching goToStatusDetail's "feed_id".
        params.putLong("feed_id", feedId);
        open("status_report", params);
    }
}
