/*
 * Robolectric tests that drive the app through its screens as a user would, then check what the
 * screens, dialogs, toasts and the test server show. Each test registers users on the server with
 * user(), logs one of them in through the login page with logIn(), and moves between tabs and
 * pages by tapping views found by id or by shown text. Results are read from top(), the last page
 * in the main container. A second path talks to the server over HTTP with its own session cookie
 * through call(), fetch() and post(), both to act as another user and to replay what a web page's
 * buttons would fetch. Work the app does on worker threads is awaited with waitFor(), which polls
 * until a condition holds.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.almz.userdata.model.TagInfo;
import com.cylebex.lanmei.dialog.CommonShareDialog;
import com.cylebex.lanmei.dialog.HiMessageDialog;
import com.cylebex.lanmei.dialog.LikeGirlLimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVipLimitDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.MD5Tool;
import com.kongzue.stacklabelview.StackLabel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Meeting people: swipe cards, likes, homepages, the profile editor, becoming a provider. */
public class MeetTest extends AppTestBase {

    @Test
    public void swipeCardsLikePassAndUndo() {
        // Alice (sex 2) sees the three men (sex 1) as cards in the order they were added, so Bob
        // is on top.
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        user("13900000001", "Bob", 1);
        user("13900000002", "Carl", 1);
        user("13900000003", "Dan", 1);
        meetTab();
        // The look counter starts at 10/10; the like below takes one, giving 9/10, and brings up
        // the next card.
        assertEquals("10/10", text(R.id.tv_look_count));
        assertEquals("Bob", topCard());

        click(R.id.iv_love_mask);
        assertEquals("Carl", topCard());
        assertEquals("9/10", text(R.id.tv_look_count));
        // A pass takes Carl off the top, leaving Dan.
        click(R.id.iv_dis_love_mask);
        assertEquals("Dan", topCard());

        // Undo brings the passed card back; a second undo is over a non-VIP's daily limit.
        click(R.id.iv_recall_mask);
        assertEquals("Carl", topCard());
        // Passing Carl again and undoing a second time shows the limit dialog instead, and Dan
        // stays on top, so the refused undo changes no card.
        click(R.id.iv_dis_love_mask);
        click(R.id.iv_recall_mask);
        assertTrue(dialog() instanceof LikeGirlLimitDialog && dialog().isShowing());
        assertEquals("Dan", topCard());
    }

    @Test
    public void dailyQuotaShowsTheLimitDialog() throws Exception {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        // Eleven men get phones built from a suffix of 10 to 20: i = 0 gives 13900000010 and i =
        // 10 gives 13900000020, so every number has eleven digits and the last man added is Man10.
        for (int i = 0; i < 11; i++) {
            user("139000000" + (10 + i), "Man" + i, 1);
        }
        meetTab();
        // Ten likes use the whole daily quota: the counter goes from 10/10 to 0/10 and the
        // eleventh man, Man10, is on top.
        for (int i = 0; i < 10; i++) {
            click(R.id.iv_love_mask);
        }
        assertEquals("0/10", text(R.id.tv_look_count));
        assertEquals("Man10", topCard());
        // The eleventh like is refused with the VIP limit dialog and leaves Man10 on top.
        click(R.id.iv_love_mask);
        Dialog limit = dialog();
        assertTrue(limit instanceof LikeGirlVipLimitDialog && limit.isShowing());
        assertEquals("VIP会员特权", ((TextView) limit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Man10", topCard());
        // Its VIP button opens the VIP pay page.
        click(limit.getWindow().getDecorView(), R.id.tv_confirm);
        // The pay page is checked through the URL the web view last loaded. That page is then
        // fetched with the cookies the cookie manager holds for it, so the request carries the web
        // view's session.
        String url = shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/web/vip", url);
        assertTrue(fetch("web/vip", "", CookieManager.getInstance().getCookie(url)).contains("pay('alipay','vip')"));
    }

    @Test
    public void likesTabsShowWhomILikeAndWhoLikesMeAndOpenTheirPage() throws Exception {
        aliceLikesBobAndCarlLikesAlice();
        // Carl, who liked Alice, is the next card; passing him still leaves him on the likes-me
        // tab, as the assertions below show.
        click(R.id.iv_dis_love_mask);

        open("momo_meet_by_chance");
        // The first tab lists whom Alice likes: only Bob, since Carl was passed, not liked.
        assertEquals(Arrays.asList("Bob"), rows());
        clickText("喜欢我的");
        // The likes-me tab lists Carl, and tapping his row opens his homepage.
        assertEquals(Arrays.asList("Carl"), rows());
        clickText("Carl");
        assertEquals("service_space", page());
        assertEquals("Carl", text(R.id.tv_nickname));
    }

    @Test
    public void whoLikesMeButtonShowsTheLikes() throws Exception {
        aliceLikesBobAndCarlLikesAlice();

        click(R.id.fl_look_like_me);
        assertEquals("web", page());
        String url = shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl();
        // The button loads the likes list as a web page rather than a native list.
        assertEquals(server.baseUrl() + "/meet/meet_list", url);
        String html = fetch("meet/meet_list", "", CookieManager.getInstance().getCookie(url));
        // (?s) lets the dot match line breaks, so the pattern requires the likes-me heading, then
        // Carl, then the my-likes heading, then Bob, in that order anywhere in the page.
        assertTrue(html.matches("(?s).*喜欢我的.*Carl.*我喜欢的.*Bob.*"));
    }

    /** Carl likes Alice; Alice logs in and likes Bob, the first card. */
    private void aliceLikesBobAndCarlLikesAlice() throws Exception {
        long alice = user("13800000001", "Alice", 2);
        user("13900000001", "Bob", 1);
        user("13900000002", "Carl", 1);
        // Carl's like is sent from his own session before Alice's app starts, using the id the
        // server gave Alice.
        call("13900000002", "meet/like", "see_uid=" + alice + "&_sid=meet");
        logIn("13800000001");
        meetTab();
        click(R.id.iv_love_mask);
    }

    @Test
    public void homepageLikeGiftAndChat() {
        long alice = user("13800000001", "Alice", 2);
        long carl = user("13900000002", "Carl", 1);
        // Carl is marked as a coach on the server before Alice logs in.
        server.setCoach(carl, true);
        logIn("13800000001");
        openHomepage("Carl");
        assertEquals("Carl", text(R.id.tv_nickname));
        // The fans count is shown with a leading space; Alice's like raises it from " 0" to " 1".
        assertEquals(" 0", text(R.id.tv_fans));
        click(R.id.ll_like);
        assertEquals(" 1", text(R.id.tv_fans));

        // A gift is paid from the balance the stand-in holds: refused without diamonds.
        click(R.id.ll_gift);
        View gifts = dialog().getWindow().getDecorView();
        click(gifts, R.id.tv_gift_send);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // With 100 diamonds the same send succeeds and costs 10, leaving 90, which the dialog's
        // balance label shows too.
        server.setBalance(alice, 100);
        click(gifts, R.id.tv_gift_send);
        assertEquals(90, server.balance(alice));
        assertEquals("钻石余额 90", ((TextView) gifts.findViewById(R.id.tv_gift_money)).getText().toString());
        // Dismissed so that the chat tap lands on the homepage below.
        dialog().dismiss();

        click(R.id.ll_chat);
        assertEquals("chat", page());
    }

    @Test
    public void aWeChatContactIsSoldOnItsPayPageForTheBalance() throws Exception {
        long alice = user("13800000001", "Alice", 2);
        long carl = user("13900000002", "Carl", 1);
        server.setCoach(carl, true);
        logIn("13800000001");
        openHomepage("Carl");
        // The WeChat id is masked until the contact is bought.
        assertEquals("微信号：******", text(R.id.tv_weixin));
        click(R.id.tv_wexin_buy);
        // The pay dialog's title shows the price after the fullwidth yen sign.
        assertEquals("\uffe552", ((TextView) dialog().findViewById(R.id.tv_vip_title)).getText().toString());
        click(dialog().getWindow().getDecorView(), R.id.tv_pay);
        assertEquals("web", page());

        // What the page's pay button fetches, with the page's cookies: refused without diamonds.
        String url = shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl();
        String cookie = CookieManager.getInstance().getCookie(url);
        // The page's own script holds the pay path as fetch('/…'), and the group keeps it without
        // the leading slash. The loaded URL is cut after the base URL and its slash, so both paths
        // can be passed to fetch, which adds the slash back.
        Matcher pay = Pattern.compile("fetch\\('/([^']+)'").matcher(fetch(url.substring(server.baseUrl().length() + 1), "", cookie));
        assertTrue(pay.find());
        assertTrue(fetch(pay.group(1), "", cookie).contains("余额不足"));
        // With 520 diamonds the purchase succeeds and takes the whole balance, leaving 0.
        server.setBalance(alice, 520);
        assertTrue(fetch(pay.group(1), "", cookie).contains("购买成功"));
        assertEquals(0, server.balance(alice));

        // Two backs leave the pay page and the homepage, so the homepage is opened again and loads
        // the bought contact.
        back();
        back();
        openHomepage("Carl");
        assertEquals("微信号：13900000002", text(R.id.tv_weixin));
        // Once the contact is bought, the button copies the id instead of opening the pay dialog.
        click(top(), R.id.tv_wexin_buy);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGreetingIsTypedInItsDialogAndSentOnce() throws Exception {
        user("13800000001", "Alice", 2);
        user("13900000001", "Bob", 1);
        logIn("13800000001");
        // His homepage's chat; the chat's title opens the page of a user who is no servicer.
        openHomepage("Bob");
        click(R.id.ll_chat);
        // Bob is no servicer, so his page is the cus_space one.
        click(R.id.beyond_action_bar_title);
        assertEquals("cus_space", page());
        click(top(), R.id.say_hi);
        Dialog hi = dialog();
        assertTrue(hi instanceof HiMessageDialog && hi.isShowing());
        ((TextView) hi.findViewById(R.id.et_message)).setText("Hello Bob");
        // The counter shows typed length over the limit: "Hello Bob" is 9 characters, so 9/30.
        assertEquals("9/30", ((TextView) hi.findViewById(R.id.count_text)).getText().toString());
        click(hi.getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        // Read back from Bob's own session, his messages hold the greeting.
        assertTrue(call("13900000001", "msg/index", "").contains("Hello Bob"));

        // A second greeting to the same user is refused.
        click(top(), R.id.say_hi);
        assertEquals("你已经打过招呼了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blockingHidesTheUser() throws Exception {
        long alice = user("13800000001", "Alice", 2);
        user("13900000001", "Bob", 1);
        // Bob likes Alice first so that he is on her likes-me tab.
        call("13900000001", "meet/like", "see_uid=" + alice + "&_sid=meet");
        logIn("13800000001");
        open("momo_meet_by_chance");
        clickText("喜欢我的");
        clickText("Bob");
        // The action bar's menu blocks Bob and returns to the likes page.
        click(R.id.actionbar_right);
        pick("拉黑");
        assertEquals("momo_meet_by_chance", page());

        open("momo_meet_by_chance");
        clickText("喜欢我的");
        // Once blocked, Bob is gone from the likes-me tab.
        assertEquals(Arrays.asList(), rows());
        // Back to the main page; the meet tab shows its empty view because Bob is the only other
        // user.
        back();
        back();
        meetTab();
        assertEquals(View.VISIBLE, top().findViewById(R.id.ll_empty).getVisibility());

        // Unblocked from his page, he is back among the cards.
        openHomepage("Bob");
        click(R.id.actionbar_right);
        pick("取消拉黑");
        // The same menu reports him (a web page) and shares his page.
        click(R.id.actionbar_right);
        pick("举报");
        assertEquals("web", page());
        // The page's send, with a reason it offers, as its button fetches it: recorded once.
        String url = shadowOf((WebView) top().findViewById(R.id.web_view)).getLastLoadedUrl();
        String cookie = CookieManager.getInstance().getCookie(url);
        String report = fetch(url.substring(server.baseUrl().length() + 1), "", cookie);
        Matcher send = Pattern.compile("fetch\\('/([^']+)'").matcher(report);
        // The first value="…" attribute on the page is taken as a reason it offers.
        Matcher reason = Pattern.compile("value=\"([^\"]+)\"").matcher(report);
        assertTrue(send.find() && reason.find());
        // The reason is URL-encoded and appended to the fetched path, which therefore has to end
        // in a query parameter awaiting it.
        String reported = send.group(1) + URLEncoder.encode(reason.group(1), StandardCharsets.UTF_8);
        assertTrue(fetch(reported, "", cookie).contains("举报成功"));
        // The same report sent again is refused.
        assertTrue(fetch(reported, "", cookie).contains("你已举报过该用户"));
        // Back from the report page to Bob's homepage, whose menu then offers sharing.
        back();
        click(R.id.actionbar_right);
        pick("分享");
        assertTrue(dialog() instanceof CommonShareDialog && dialog().isShowing());
        assertEquals("取消", ((TextView) dialog().findViewById(R.id.tv_cancel)).getText().toString());
        dialog().dismiss();
        back();
        meetTab();
        // After the unblock Bob is a card again.
        assertEquals("Bob", topCard());
    }

    @Test
    public void ownHomepageTakesAPhotoAndShowsIt() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        openOwnHomepage();
        scrollToBody();
        clickText("照片集");
        // The photo tab starts with no photos.
        assertEquals(0, countViews(top(), R.id.sdv_avatar));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((View) top().findViewById(R.id.iv_avatar).getParent()).performClick();
        settle();
        pick("拍照");
        takePicture();
        // Compressed on a worker thread, uploaded, added to the homepage, which loads again.
        waitFor(() -> countViews(top(), R.id.sdv_avatar) == 1);
    }

    @Test
    public void ownHomepageUploadsAVideoFromTheAlbumAndShowsIt() throws Exception {
        user("13800000001", "Alice", 2);
        // A 12 s clip in the phone's videos, with a frame at 1 s for the cover.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        values.put(MediaStore.Video.Media.DURATION, 12000);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri row = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        File clip;
        try (Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            clip = new File(c.getString(0));
        }
        // The store gives only a path, so its directory and the file are made here, with a few
        // bytes so the file is not empty.
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        DataSource source = DataSource.toDataSource(clip.getPath());
        // Robolectric's retriever answers from what is registered for the path: a duration of
        // 12000 ms and a 60x60 frame at 1,000,000 µs, that is 1 s.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(source, 1000000, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));

        logIn("13800000001");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openOwnHomepage();
        scrollToBody();
        clickText("视频集");
        assertEquals(0, countViews(top(), R.id.sdv_avatar));
        // Every shown add image is collected, and the parent tile of the last one found in
        // traversal order takes the tap.
        List<View> adds = new ArrayList<>();
        collectViews(top(), R.id.iv_avatar, adds);
        ((View) adds.get(adds.size() - 1).getParent()).performClick();
        settle();
        assertEquals("video_album", page());
        RecyclerView grid = top().findViewById(R.id.rv_album);
        // The album fills on a worker thread; the single clip is its only row, and tapping it
        // chooses it.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Its cover is taken on a worker thread, both go up, the homepage loads again with it.
        waitFor(() -> "service_space".equals(page()) && countViews(top(), R.id.sdv_avatar) == 1);
    }

    @Test
    public void editProfileSavesEachFieldAndTheHomepageShowsIt() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        openOwnHomepage();
        click(top(), R.id.ll_user_edit);
        assertEquals("cus_space_edit", page());
        // The avatar and face rows each open a demo page, and back returns to the editor.
        click(top(), R.id.ll_title_avatar);
        assertEquals("user_avatar_demo", page());
        back();
        click(top(), R.id.ll_title);
        assertEquals("user_face_demo", page());
        back();

        // Saving the signature from the action bar's right text returns to the editor with the new
        // text.
        click(top(), R.id.rl_signature);
        ((TextView) top().findViewById(R.id.et_signature)).setText("Loves long walks");
        click(R.id.beyond_action_bar_right_text);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Loves long walks", text(R.id.tv_signature));

        click(top(), R.id.rl_height);
        AlertDialog wheel = (AlertDialog) dialog();
        // Position 20 of the height list shows as 170cm once confirmed.
        wheel.getListView().performItemClick(null, 20, 20);
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("170cm", text(R.id.tv_height));

        click(top(), R.id.rl_birthday);
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePicker months count from 0, so month 2 is March and the row shows 1996-03-01.
        date.updateDate(1996, 2, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1996-03-01", text(R.id.tv_birthday));

        click(top(), R.id.rl_hometown);
        // Confirmed without moving any wheel, the hometown picker keeps the entries it opens on.
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("北京市-东城区", text(R.id.tv_hometown));

        click(top(), R.id.rl_now_lives_in);
        // The province wheel dragged up to its last entry, where it settles as the next frame draws.
        View picker = dialog().getWindow().getDecorView();
        View provinces = ((ViewGroup) picker.findViewById(R.id.opv_city)).getChildAt(0);
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 10, 0, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 10, 0, 0));
        // One second of main-looper time lets the drag's scroll animation run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.draw(new Canvas(Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888)));
        click(picker, R.id.tv_confirm);
        // The now-lives-in row shows all three levels: province, city and district.
        assertEquals("湖北省-武汉市-江岸区", text(R.id.tv_now_lives_in));

        click(top(), R.id.rl_personal_label);
        clickText("幽默");
        back();
        // After a label is picked and its page closed, the editor shows the label view.
        assertEquals(View.VISIBLE, top().findViewById(R.id.sl_personal_label).getVisibility());

        back();
        // The homepage loads again and scrolls to its tabs.
        assertEquals("service_space", page());
        assertEquals("Loves long walks", text(R.id.tv_signature));
        assertEquals("北京市-东城区", text(R.id.tv_hometown));
        assertEquals(Arrays.asList("幽默"), ((StackLabel) top().findViewById(R.id.sl_personal_label)).getLabels());
        ((RecyclerView) top().findViewById(R.id.recycler_view)).scrollToPosition(0);
        settle();
        // Born on 1 March, she is a Pisces, the sign from 19 February to 20 March, and her height
        // follows it.
        assertTrue(text(R.id.tv_user_info).endsWith("双鱼座 | 170cm"));
        // The homepage's city leaves out the province that the editor shows.
        assertEquals("武汉市-江岸区", ((TextView) top().findViewById(R.id.tv_city)).getText().toString());
        // The Me page's header shows the place she picked.
        back();
        tab("我的");
        // The Me page's header ends with the same city and district.
        assertTrue(text(R.id.tv_age_city).endsWith(" | 武汉市-江岸区"));
    }

    @Test
    public void aTooShortSignatureIsRefusedAsThePageSays() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        openOwnHomepage();
        click(top(), R.id.ll_user_edit);
        click(top(), R.id.rl_signature);
        ((TextView) top().findViewById(R.id.et_signature)).setText("Hi!");
        click(R.id.beyond_action_bar_right_text);
        assertEquals("个性签名字数为5-500", ShadowToast.getTextOfLatestToast());
        assertEquals("user_field_edit", page());
    }

    @Test
    public void becomeAProviderByVideoAndPhotos() throws Exception {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        tab("我的");
        clickText("申请认证");
        assertEquals("user_apply_video_auth", page());
        // The camera records a clip; the converted copy has a frame for the cover.
        DataSource converted = DataSource.toDataSource(FileUtils.getVideoDir(activity) + "video_temp.mp4");
        ShadowMediaMetadataRetriever.addMetadata(converted, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(converted, 1000000, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        click(top(), R.id.btn_start);
        View recorder = dialog().getWindow().getDecorView();
        clickText(recorder, "录制");
        // Recording creates a file in the Blueberry folder under the Movies directory; the first
        // one listed is given some bytes so it is not empty.
        File clip = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Blueberry").listFiles()[0];
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Twelve seconds of main-looper time pass while recording, matching the 12000 ms
        // registered for the converted copy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        clickText(recorder, "停止");
        // Conversion runs on a worker thread, after which the servicer application page opens.
        waitFor(() -> "user_apply_service_auth".equals(page()));

        // Submitting without the pictures is refused as the page says.
        click(top(), R.id.btn_apply);
        assertEquals("请上传用户图像", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(top(), R.id.rl_avatar);
        pick("拍照");
        takePicture();
        assertEquals("crop_image", page());
        // The crop page's dialog has to close before its OK button is tapped.
        waitFor(() -> !dialog().isShowing());
        click(top(), R.id.btn_ok);
        waitFor(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        click(top(), R.id.rl_avatar_sy);
        pick("拍照");
        // Reset so that the wait below sees the second upload's toast, not the first one's
        // identical text still held as the latest.
        ShadowToast.reset();
        takePicture();
        waitFor(() -> "上传图片成功".equals(ShadowToast.getTextOfLatestToast()));
        // The page, rebuilt with the activity (e.g. on a rotation), keeps the video and both pictures.
        recreate();
        assertEquals("user_apply_service_auth", page());

        click(top(), R.id.btn_apply);
        // The submitted application is confirmed in a dialog whose left button closes it.
        assertEquals("申请已提交", ((TextView) dialog().findViewById(R.id.tv_title)).getText().toString());
        click(dialog().getWindow().getDecorView(), R.id.tv_left);
        // Both pages close: the main page shows again, on the Me tab the application was opened from.
        assertEquals("me", page());
        // Asked from a second session, the server reports the application as under review.
        assertTrue(call("13800000001", "coach/is_check_apply", "").contains("你的申请正在审核中"));
        tab("首页");
        assertEquals("home", page());
        // The home page's join button opens the servicer application.
        assertEquals(View.VISIBLE, top().findViewById(R.id.fl_add_service).getVisibility());
        click(top(), R.id.fl_add_service);
        assertEquals("service_apply", page());
    }

    @Test
    public void rateACallAndShareTheApp() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        ArrayList<TagInfo> tags = new ArrayList<>();
        for (String name : new String[]{"Friendly", "Punctual"}) {
            TagInfo tag = new TagInfo();
            // Tag ids count from 1 by list size: Friendly gets 1 and Punctual gets 2.
            tag.tag_id = tags.size() + 1;
            tag.tag_name = name;
            tags.add(tag);
        }
        // The rating page for the same call, V1001, is opened and submitted twice with the
        // Punctual tag.
        for (int i = 0; i < 2; i++) {
            Navigator.goToVideoChatCommentFragment(5, "V1001", tags, null);
            settle();
            clickText("Punctual");
            click(top(), R.id.tv_submit);
        }
        // The second rating of the same call is refused; the first one closed its page.
        assertEquals("你已经评价过了", ShadowToast.getTextOfLatestToast());
        // Back leaves the second, refused rating page for home.
        back();
        assertEquals("home", page());

        open("share_app");
        // The share page's close button returns to home.
        click(top(), R.id.fl_close);
        assertEquals("home", page());
    }

    // ------------------------------------------------------------------ steps

    /** Calls the stand-in as the user of phone from another device: logs in, then posts. */
    private String call(String phone, String path, String form) throws Exception {
        // Logs in with the phone and the MD5 of the password every user() gets, and keeps the
        // first part of the Set-Cookie header, the name=value before any attributes, as the
        // session. This session is separate from the app's, so the server sees a second client.
        String cookie = post("login/i_login", "mobile=" + phone + "&password=" + MD5Tool.getMD5("secret1"), null)
                .getHeaderField("Set-Cookie").split(";")[0];
        return fetch(path, form, cookie);
    }

    /** The body the stand-in answers to the form posted to path (with its query) for the session cookie. */
    private String fetch(String path, String form, String cookie) throws Exception {
        // Reads the whole body and decodes it as UTF-8; try-with-resources closes the stream.
        try (InputStream in = post(path, form, cookie).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private HttpURLConnection post(String path, String form, String cookie) throws Exception {
        // Every request is a POST to the base URL plus path, with a form body that is empty when
        // form is "".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // No cookie is sent when none is given, as for the login.
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code completes the request, so callers can read headers or body
        // from the returned connection.
        c.getResponseCode();
        return c;
    }

    /** The top page's view. */
    private View top() {
        // Pages are stacked as children of the main container, the latest last, so the last child
        // is the one on screen.
        ViewGroup pages = activity.findViewById(R.id.main_page_container);
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    @Override
    protected String text(int id) {
        // Reads from the top page rather than the whole activity, so views with the same id on
        // pages below are not matched.
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** Clicks the view on the top page that shows the text. */
    private void clickText(String text) {
        clickText(top(), text);
    }

    private void clickText(View root, String text) {
        List<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, ignoring case;
        // the cast only retypes the list for the API.
        root.findViewsWithText((ArrayList<View>) (List<?>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // The last match in traversal order is taken. The walk then climbs to the nearest
        // clickable ancestor, since a text view may not take clicks while its parent row does.
        View v = found.get(found.size() - 1);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The nicknames of the rows of the likes tab on screen. */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        // Only the visible page of the pager is searched, because a pager also keeps neighbouring
        // pages laid out.
        collect(shownPage(top().findViewById(R.id.viewpager)), R.id.tv_nickname, names);
        return names;
    }

    /** The page of the pager that is on screen. */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The on-screen page is the child whose left edge equals the current item times the
            // pager width; for example, item 1 on a 1080-pixel pager sits at left 1080.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of the pager on screen");
    }

    private static void collect(View v, int id, List<String> out) {
        // Views that are not VISIBLE are skipped with their children, so hidden rows add no names.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private long user(String phone, String name, int sex) {
        // Every user shares one password and birthday, and call() logs in with that same password.
        return server.addUser(phone, "secret1", name, sex, "1995-05-05");
    }

    /** Starts the app and logs in through the login page; the main page shows, its pop-up closed. */
    private void logIn(String phone) {
        launch();
        // The login button, a dialog's confirm, then phone and password on the form.
        click(R.id.btn_login);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        type(R.id.phone_edit_txt, phone);
        type(R.id.etPwd, "secret1");
        click(R.id.btn_commit);
        // The home page's pop-up of the newest member, where it shows, is closed as a user does.
        closeHomePopUp();
    }

    /** Taps the tab with this title in the tab bar of the main page (shown only there). */
    private void tab(String title) {
        // Asserts that the tab bar is visible, so a call from a page other than the main one fails
        // at once.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        clickText(activity.findViewById(R.id.main_tab_list), title);
    }

    /** From the main page: the meet tab, the swipe cards. */
    private void meetTab() {
        tab("遇见");
        assertEquals("meet", page());
    }

    /** From the main page: the home tab, then the user's row in its list on screen opens their homepage. */
    private void openHomepage(String nickname) {
        tab("首页");
        clickText(shownPage(top().findViewById(R.id.viewpager)), nickname);
        assertEquals("service_space", page());
    }

    /** From the main page: the Me tab, then its header opens one's own homepage. */
    private void openOwnHomepage() {
        tab("我的");
        click(top(), R.id.rl_user);
        assertEquals("service_space", page());
    }

    /** Scrolls the homepage down to its tabs. */
    private void scrollToBody() {
        ((RecyclerView) top().findViewById(R.id.recycler_view)).scrollToPosition(1);
        settle();
    }

    private void back() {
        activity.onBackPressed();
        settle();
    }

    /** Settles until the condition holds, for work done on worker threads too. */
    private void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 50 rounds of settling plus a 100 ms sleep, about 5 s, before the final assertion
        // fails.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void collectViews(View v, int id, List<View> out) {
        // isShown also requires every ancestor to be visible, so views on hidden tabs are left
        // out.
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectViews(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static int countViews(View v, int id) {
        // Counts a view when it is VISIBLE and descends only into VISIBLE groups, so children of
        // hidden groups are not counted even when they are visible themselves.
        int n = v.getId() == id && v.getVisibility() == View.VISIBLE ? 1 : 0;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += countViews(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The camera app returns a picture. */
    private void takePicture() {
        // The camera intent must already have been started for result. The answer carries a 60x60
        // bitmap in the "data" extra, the shape of a camera thumbnail result.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shot);
        settle();
    }

    /** Picks the entry of the menu dialog on top. */
    private void pick(String entry) {
        List<View> found = new ArrayList<>();
        // Matching by contained text would also find longer entries, e.g. 拉黑 inside 取消拉黑, so only
        // views whose text equals the entry are clicked.
        dialog().getWindow().getDecorView().findViewsWithText((ArrayList<View>) (List<?>) found, entry, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(entry)) {
                v.performClick();
            }
        }
        settle();
    }

    /** Opens a page that no tap of the app reaches (the README's list of pages nothing starts). */
    private void open(String page) {
        // The page is opened by name through the navigator.
        Navigator.goToPage(page);
        settle();
    }

    /** The nickname on the card on top (the first one the card stack lays out last). */
    private String topCard() {
        ViewGroup rv = top().findViewById(R.id.rv);
        // The card stack adds the top card as its last child, so that child carries the nickname
        // shown on top.
        View top = rv.getChildAt(rv.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.tv_nickname)).getText().toString();
    }
}
