/*
 * Checks chat between the app, logged in as one user, and other users who act through Phone
 * clients that call the API server directly. Each test registers users, logs one of them in on the
 * app, then causes server-side events such as sent messages, voice clips, reports or a second
 * login. It waits until the screen shows them and compares the screen with the server's records,
 * read back through msg/index and msg/detail. Helpers find views by their shown text and climb to
 * the RecyclerView row or tab that handles the tap, or to the chat bubble for long presses.
 * Replies compare numbers as doubles (1.0, 0.0).
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.chat.layout.EaseChatInputMenu;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.utils.MD5Tool;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Chat between the app (Alice) and Bob's phone, the message list and the push socket. */
public class ChatTest extends ChatTestBase {

    /**
     * The two chat users; each test sets them before using them.
     */
    private Phone alice;
    private Phone bob;

    /** Both users, Alice logged in on the app with her message list open. */
    private void aliceOnHerMessageList() {
        alice = register("13800000001", "Alice");
        bob = register("13800000002", "Bob");
        logIn(alice);
        openMessages();
        // The list must start out empty, so every row seen later comes from this test.
        assertTrue(screen().contains("暂无消息"));
    }

    private void bobSays(String text) {
        says(bob, text);
    }

    private void says(Phone p, String text) {
        // A text message (type 0) with a fixed ctime, sent as the given user to the app's user;
        // the reply's ok must be 1.0.
        Map<String, Object> r = p.post("msg/send", "chat_uid", String.valueOf(alice.uid), "ctime", "1", "type", "0", "content", text);
        assertEquals(1.0, r.get("ok"));
        // Returns only once the app shows the text, so the next step sees it.
        waitFor(() -> screen().contains(text));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message list's row showing the text. */
    private View row(String text) {
        // Climbs from the first shown view with the text up to the view whose parent is the
        // RecyclerView; it assumes the text appears inside a list row.
        View v = find(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The tab bar's message tab. */
    private View msgTab() {
        // The same climb, started from the title text in the tab bar's list.
        View tab = find(activity.findViewById(R.id.main_tab_list), "消息");
        while (!(tab.getParent() instanceof RecyclerView)) {
            tab = (View) tab.getParent();
        }
        return tab;
    }

    /** Taps the tab bar's message tab, which opens the message list. */
    private void openMessages() {
        msgTab().performClick();
        settle();
        assertEquals("msg", page());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> conversations(Phone p) {
        // The list of the msg/index reply: one map per conversation, as the server holds it for
        // this user.
        return (List<Map<String, Object>>) p.post("msg/index").get("list");
    }

    @Test
    public void aTextReachesTheOtherUserWhoseUnreadCountClearsOnReading() {
        aliceOnHerMessageList();
        // Two pushes back to back, each counted once.
        bob.post("msg/send", "chat_uid", String.valueOf(alice.uid), "ctime", "1", "type", "0", "content", "Hello Alice");
        bobSays("Are you free?");
        assertTrue(screen().contains("Bob"));
        assertEquals("2", text(R.id.tv_unread_msg_number));

        clickRow("Are you free?");
        assertEquals("chat", page());
        assertTrue(screen().containsAll(List.of("Hello Alice", "Are you free?")));
        // While the chat is open, a new message shows in it and stays read.
        bobSays("Are you there?");
        type(R.id.et_sendmessage, "Hi Bob");
        click(R.id.tv_send);
        assertTrue(screen().contains("Hi Bob"));

        // The other side's view: its newest conversation shows the reply and one unread message.
        Map<String, Object> atBob = conversations(bob).get(0);
        assertEquals("Alice", atBob.get("nickname"));
        assertEquals("Hi Bob", atBob.get("content"));
        assertEquals(1.0, atBob.get("unread"));

        activity.onBackPressed();
        settle();
        assertEquals("msg", page());
        assertTrue(screen().contains("Hi Bob"));
        // Opening the chat cleared the badge on the app and, as the next line checks, on the
        // server too.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_unread_msg_number).getVisibility());
        assertEquals(0.0, conversations(alice).get(0).get("unread"));
        // Nothing else is unread: the message tab's dot is gone too.
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, msgTab().findViewById(R.id.iv_new_msg).getVisibility());
    }

    @Test
    public void messagesSentWhileLoggedOutAreInTheChatAfterTheNextLogin() {
        alice = register("13800000001", "Alice");
        bob = register("13800000002", "Bob");
        // Sent before the login, so the app learns of it only when it starts up logged in.
        bob.post("msg/send", "chat_uid", String.valueOf(alice.uid), "ctime", "1", "type", "0", "content", "Missed you");
        logIn(alice);
        // The message tab shows its dot.
        assertEquals(View.VISIBLE, msgTab().findViewById(R.id.iv_new_msg).getVisibility());

        openMessages();
        clickRow("Missed you");
        assertEquals("chat", page());
        assertTrue(screen().contains("Missed you"));
    }

    @Test
    public void aPinnedConversationGoesFirstAndReadAllClearsEveryCount() {
        aliceOnHerMessageList();
        Phone carol = register("13800000003", "Carol");
        bobSays("From Bob");
        says(carol, "From Carol");
        // The newest conversation is listed first, so Carol comes before Bob in the screen text.
        assertTrue(screen().indexOf("Carol") < screen().indexOf("Bob"));

        // The same button pins and unpins; while pinned, the row moves to the top, its label
        // changes and the server stores is_top 1.
        click(row("Bob"), R.id.tv_menu_top);
        assertTrue(screen().indexOf("Bob") < screen().indexOf("Carol"));
        assertEquals("取消置顶", text(row("Bob"), R.id.tv_menu_top));
        assertEquals(1.0, conversations(alice).stream().filter(c -> c.get("nickname").equals("Bob")).findFirst().get().get("is_top"));
        click(row("Bob"), R.id.tv_menu_top);
        assertTrue(screen().indexOf("Carol") < screen().indexOf("Bob"));
        // After unpinning, the first conversation has is_top 0 again.
        assertEquals(0.0, conversations(alice).get(0).get("is_top"));

        // The action bar's right-hand text on the message page clears all unread counts at once.
        click(com.norveza.beyond.R.id.beyond_action_bar_right_text);
        assertEquals(View.GONE, row("Bob").findViewById(R.id.tv_unread_msg_number).getVisibility());
        assertEquals(View.GONE, row("Carol").findViewById(R.id.tv_unread_msg_number).getVisibility());
        for (Map<String, Object> c : conversations(alice)) {
            assertEquals(0.0, c.get("unread"));
        }
    }

    @Test
    public void aReceivedVoiceIsPlayedAndCountsAsListenedTo() throws Exception {
        aliceOnHerMessageList();
        // A voice upload made the way Bob's phone would make it: a 10 second length and an AMR
        // file part whose bytes are plain text.
        MultipartBody voice = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("chat_uid", String.valueOf(alice.uid))
                .addFormDataPart("ctime", "1").addFormDataPart("voice_length", "10")
                .addFormDataPart("file", "v.amr", RequestBody.create(MediaType.parse("audio/amr"), "voice bytes")).build();
        // Bob's cookie makes the server treat the upload as his.
        Request request = new Request.Builder().url(server.baseUrl() + "/msg/voice").header("Cookie", bob.cookie).post(voice).build();
        String url;
        try (Response r = bob.http.newCall(request).execute()) {
            url = (String) new Gson().fromJson(r.body().string(), Map.class).get("voice_url");
        }
        // The phone's player knows the clip: 10 s long.
        DataSource clip = DataSource.toDataSource(activity, Uri.parse(url));
        // Tells Robolectric's player the clip lasts 10000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(10000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each player created from here on, so the test can read its state after the tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        waitFor(() -> screen().contains("[语音]"));
        clickRow("[语音]");
        View bubble = activity.findViewById(R.id.bubble);
        // The unheard dot sits next to the bubble, in the bubble's parent.
        View dot = ((View) bubble.getParent()).findViewById(R.id.iv_unread_msg);
        assertEquals(View.VISIBLE, dot.getVisibility());

        bubble.performClick();
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(clip, players.get(0).getDataSource());
        assertEquals(View.GONE, dot.getVisibility());
        // Playing the clip also marks it as listened to on the server.
        assertEquals(1.0, lastMessageAtAlice().get("has_listen"));
        // Moving the main looper 10 s ahead plays the 10000 ms clip to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    @Test
    public void aSystemNoticeOpensTheSystemMessagesPage() throws Exception {
        alice = register("13800000001", "Alice");
        bob = register("13800000002", "Bob");
        // Bob's post is the first feed on a fresh server, so the report below can name feed id 1.
        bob.post("feed/add_feed", "content", "Spam spam");
        // The report text holds markup, which the system message page must show escaped.
        assertEquals(1.0, alice.post("feed/report_feed", "feed_id", "1", "content", "Spam <i>ads</i>").get("ok"));
        logIn(alice);
        // The waiting notice lights the message tab.
        assertEquals(View.VISIBLE, msgTab().findViewById(R.id.iv_new_msg).getVisibility());
        openMessages();
        assertTrue(screen().contains("系统消息"));
        assertEquals("1", text(row("系统消息"), R.id.tv_unread_msg_number));

        clickRow("系统消息");
        assertEquals("web", page());
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/web/system_message", url);
        // The page is fetched with the app's cookies, so the server builds it for the logged-in
        // user.
        Request get = new Request.Builder().url(url).header("Cookie", CookieManager.getInstance().getCookie(url)).build();
        try (Response r = new OkHttpClient().newCall(get).execute()) {
            assertTrue(r.body().string().contains("我们已收到你对一条动态的举报（Spam &lt;i&gt;ads&lt;/i&gt;）"));
        }
        // Opening the system messages page clears its unread count on the server.
        assertEquals(0.0, conversations(alice).get(0).get("unread"));
        activity.onBackPressed();
        settle();
        assertEquals(View.GONE, row("系统消息").findViewById(R.id.tv_unread_msg_number).getVisibility());
        assertEquals(View.GONE, msgTab().findViewById(R.id.iv_new_msg).getVisibility());
    }

    @Test
    public void aLoginOnAnotherPhoneKicksTheAppOutToTheSplash() throws Exception {
        aliceOnHerMessageList();
        // A second client with the same phone number acts as another device.
        Phone other = new Phone(alice.mobile);
        // The password is sent as its MD5 hash, as the login call expects.
        assertEquals(1.0, other.post("login/i_login", "mobile", alice.mobile, "password", MD5Tool.getMD5(PASSWORD)).get("ok"));
        // Opening the second device's push connection is what makes the app show the dialog.
        other.connectPush();
        waitFor(() -> dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains("您的账号已在其他设备上登录，请注意您的账号安全"));
        clickText(dialog().getWindow().getDecorView(), "我知道了");
        assertEquals("splash", page());
        // After the dialog is dismissed the app is also logged out locally, not just showing the
        // splash page.
        assertFalse(UserManager.get().isLogin());
    }

    @Test
    public void deletingAConversationRemovesIt() {
        aliceOnHerMessageList();
        bobSays("Hello Alice");

        // Deletes the only conversation; only the app user's copy goes, and Bob's side still holds
        // the message.
        click(R.id.tv_menu_delete);
        assertFalse(screen().contains("Hello Alice"));
        assertTrue(screen().contains("暂无消息"));
        assertTrue(conversations(alice).isEmpty());
        assertEquals("Hello Alice", conversations(bob).get(0).get("content"));
    }

    /** Opens Bob's chat from the list, after his message. */
    private void aliceInBobsChat() {
        aliceOnHerMessageList();
        bobSays("Hello Alice");
        clickRow("Hello Alice");
    }

    /** Taps an item of the chat's "+" panel. */
    private void extend(String item) {
        click(R.id.tv_more);
        GridView grid = activity.findViewById(R.id.gv_extend);
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are compared with equals against the label, so the adapter's items are
            // the label strings themselves.
            if (item.equals(grid.getItemAtPosition(i))) {
                // Passes the position as the item id too, and settles so the opened page is ready.
                grid.performItemClick(grid.getChildAt(i), i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> lastMessageAtAlice() {
        // Takes the last element of the msg/detail list as the newest message.
        List<Map<String, Object>> list = (List<Map<String, Object>>) alice.post("msg/detail", "chat_uid", String.valueOf(bob.uid), "mtime", "0").get("list");
        return list.get(list.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> lastMessageAtBob() {
        List<Map<String, Object>> list = (List<Map<String, Object>>) bob.post("msg/detail", "chat_uid", String.valueOf(alice.uid), "mtime", "0").get("list");
        return list.get(list.size() - 1);
    }

    @Test
    public void aStorePickedByAreaIsSentAsACardAndAStoresPlaceAsALocation() {
        aliceInBobsChat();
        extend("店铺");
        assertEquals("send_store", page());
        // All three stores show before any filter is applied.
        assertTrue(screen().containsAll(List.of("星光影城", "外滩酒吧", "静安健身房")));

        click(R.id.tv_filter_area);
        // Filtering by an area leaves only that area's store in the list.
        clickText(activity.findViewById(R.id.view_area), "黄浦区");
        assertTrue(screen().contains("外滩酒吧"));
        assertFalse(screen().contains("星光影城"));

        clickRow("外滩酒吧");
        assertEquals("chat", page());
        assertTrue(screen().contains("外滩酒吧"));
        // A tapped store row is sent as a card whose share_info carries the store's name and
        // address.
        Map<?, ?> card = (Map<?, ?>) lastMessageAtBob().get("share_info");
        assertEquals("外滩酒吧", card.get("shop_name"));
        assertEquals("中山东一路18号", card.get("address"));

        extend("店铺");
        // The location button sits in the row that is the name text's parent.
        View row = (View) find(activity.findViewById(R.id.lv_stores), "静安健身房").getParent();
        click(row, R.id.tv_store_location);
        assertEquals("chat", page());
        Map<String, Object> place = lastMessageAtBob();
        // The location button sends a type 2 message with coordinates, address and store name
        // instead of a card.
        assertEquals(2.0, place.get("type"));
        assertEquals("31.22,121.44", place.get("long_lat"));
        assertEquals("愚园路88号", place.get("longlat_addr"));
        assertEquals("静安健身房", place.get("shop_name"));
    }

    @Test
    public void aMessageIsCopiedAndDeletedFromItsLongPressMenu() {
        aliceInBobsChat();
        longPress("Hello Alice");
        clickText(dialog().getWindow().getDecorView(), "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy item puts the message text on the clipboard as the first clip item.
        assertEquals("Hello Alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress("Hello Alice");
        clickText(dialog().getWindow().getDecorView(), "删除");
        clickText(dialog().getWindow().getDecorView(), "确定");
        assertFalse(screen().contains("Hello Alice"));
        // Deleting removes the message only from this user's history; Bob still has it.
        assertEquals(List.of(), alice.post("msg/detail", "chat_uid", String.valueOf(bob.uid), "mtime", "0").get("list"));
        assertEquals("Hello Alice", lastMessageAtBob().get("content"));
    }

    @Test
    public void aGiftIsSentOnlyWhenTheBalanceCoversIt() {
        aliceInBobsChat();
        extend("礼物");
        // With a zero balance nothing is sent: Bob's last message is unchanged and the balance
        // stays 0.
        click(R.id.tv_gift_send);
        assertEquals("Hello Alice", lastMessageAtBob().get("content"));
        assertEquals(0, server.balance(alice.uid));

        server.setBalance(alice.uid, 25);
        click(R.id.tv_gift_send);
        assertEquals("玫瑰", ((Map<?, ?>) lastMessageAtBob().get("gift_info")).get("gift_name"));
        // A balance of 25 drops to 15, so this gift costs 10.
        assertEquals(15, server.balance(alice.uid));
        assertTrue(text(R.id.tv_gift_money).contains("15"));

        // Once Bob has blocked her, her gift is refused and costs nothing.
        bob.post("blacklist/add", "black_uid", String.valueOf(alice.uid));
        click(R.id.tv_gift_send);
        // A refused gift shows the blocked toast and leaves the balance at 15.
        assertEquals("对方已将你拉黑", ShadowToast.getTextOfLatestToast());
        assertEquals(15, server.balance(alice.uid));
    }

    @Test
    public void aVoiceHeldAndReleasedIsSent() throws Exception {
        aliceInBobsChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        click(R.id.tv_voice);
        View speak = activity.findViewById(R.id.tv_press_to_speak);
        // Pressing down at (10, 10) starts recording.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle();
        // Robolectric's recorder writes nothing: what the microphone would have recorded.
        Field path = EaseChatInputMenu.class.getDeclaredField("mVoicePath");
        path.setAccessible(true);
        byte[] voice = "voice bytes".getBytes();
        Files.write(new File((String) path.get(activity.findViewById(R.id.input_menu))).toPath(), voice);
        // Releasing the button stops the recording and sends it.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // Type 3 marks a voice message; waitFor settles until the server has it.
        waitFor(() -> lastMessageAtBob().get("type").equals(3.0));

        Map<String, Object> sent = lastMessageAtBob();
        assertTrue(((Number) sent.get("voice_length")).intValue() >= 1);
        // The uploaded file at voice_url holds exactly the bytes written above.
        assertEquals(new String(voice), SignedInTestBase.get((String) sent.get("voice_url"), null));
        // The chat shows the length in seconds followed by a double quote, for example 2".
        assertTrue(screen().contains(((Number) sent.get("voice_length")).intValue() + "\""));
    }

    @Test
    public void aPhotoPickedFromTheAlbumIsSent() throws Exception {
        byte[] photo = "photo bytes".getBytes();
        // Inserts an image row into MediaStore, reads back its DATA path and writes the bytes
        // there, so the album lists one real file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor c = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The path from MediaStore may point into folders that do not exist yet.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), photo);
        }
        aliceInBobsChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        extend("相册");
        assertEquals("photo_album", page());
        RecyclerView grid = activity.findViewById(R.id.rv_album);
        // The album loads off the main thread; it must show exactly the one inserted image.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // The action bar's right-hand text confirms the picked photo and returns to the chat.
        click(com.norveza.beyond.R.id.beyond_action_bar_right_text);
        assertEquals("chat", page());
        // Type 1 marks an image, and its big_url must serve the original bytes.
        waitFor(() -> lastMessageAtBob().get("type").equals(1.0));
        assertEquals(new String(photo), SignedInTestBase.get((String) lastMessageAtBob().get("big_url"), null));
    }

    /** Long-presses the chat bubble holding the text. */
    private void longPress(String text) {
        // Searches from the input menu's parent, so only the chat area is searched.
        View v = find((View) activity.findViewById(R.id.input_menu).getParent(), text);
        // Stops at whichever comes first, the chat content or the bubble, which is the view that
        // handles the long press.
        while (v.getId() != R.id.ll_chat_content && v.getId() != R.id.bubble) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        settle();
    }
}
