/*
 * Robolectric tests that drive the discover feed through the app's UI on a logged-in account,
 * against a test server that holds accounts, posts and diamond balances. Each test signs users up
 * and often posts feed items straight to the server with a user's session, then logs in through
 * logInToDiscover and acts on feed rows. Checks cover page names, toasts, row texts and the
 * server's own feed_detail answer. Rows come from item, which lays the list out at phone size so
 * that its row views exist. The two camera tests share openCameraOnThePublishPage and then use,
 * which plays the camera's preview page with chosen bytes.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.video.CameraPhotoActivity;
import com.cylebex.lanmei.video.CameraVideoActivity;
import com.norveza.beyond.permission.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The discover feed, from a logged-in user's discover page, against the stand-in. */
public class FeedTest extends SignedInTestBase {

    @Test
    public void feedShowsOthersPostsAndOpensThePostersChat() throws Exception {
        String bob = signUp("13800000002", "Bob", 1);
        post(bob, "/feed/add_feed", "content", "Sunny day at the lake", "address", "West Lake");
        // Amy logs in only after Bob has posted, so the first load of her feed already holds his
        // post as row 0.
        logInToDiscover("13800000001", "Amy");

        View row = row(0);
        assertEquals("Bob", text(row, R.id.tv_status_nickname));
        assertEquals("Sunny day at the lake", text(row, R.id.tv_status_content));
        assertEquals("West Lake", text(row, R.id.tv_status_address));
        click(row, R.id.tv_status_chat);
        assertEquals("chat", page());
        activity.onBackPressed();
        settle();
        // The row is fetched again after coming back, and item lays the list out anew, so the
        // click does not depend on the earlier row view.
        click(row(0), R.id.sdv_status_avatar);
        assertEquals("service_space", page());
        activity.onBackPressed();
        settle();
        click(row(0), R.id.tv_status_order);
        assertEquals("order_next", page());
    }

    @Test
    public void aLikeCostsDiamondsAndIsRefusedWithoutThem() throws Exception {
        String bob = signUp("13800000002", "Bob", 1);
        post(bob, "/feed/add_feed", "content", "Flowers please");
        post(bob, "/feed/add_feed", "content", "More flowers");
        long amy = logInToDiscover("13800000001", "Amy");

        // Amy has no balance set yet, so this like is refused and the count stays at 0.
        click(row(0), R.id.tv_status_like);
        // A like first asks for confirmation; only tv_confirm in that dialog sends it.
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("钻石不足，点赞需要60钻石", toast());
        assertEquals("0", text(row(0), R.id.tv_status_like));

        // 60 is exactly the price the refusal toast names, so this balance pays for one like and
        // no more.
        server.setBalance(amy, 60);
        click(row(0), R.id.tv_status_like);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("1", text(row(0), R.id.tv_status_like));
        // A liked row shows its like view as selected as well as counting 1.
        assertTrue(row(0).findViewById(R.id.tv_status_like).isSelected());

        // The 60 diamonds are spent: the next like is refused.
        click(row(1), R.id.tv_status_like);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("钻石不足，点赞需要60钻石", toast());
        assertEquals("0", text(row(1), R.id.tv_status_like));
    }

    @Test
    public void aPublishedPostShowsInTheFeed() throws Exception {
        logInToDiscover("13800000001", "Amy");
        click(R.id.beyond_action_bar_right_text);
        assertEquals("publish_status", page());
        type(R.id.et_input, "My first post ");
        click(R.id.fl_emoji);
        // The emoji grid belongs to the page on top, not to activity, which is still the main
        // page.
        GridView emojis = top().findViewById(R.id.gv_emojicon);
        // The item click passes a null view and position 0, so it picks the first emoji without
        // needing the grid to be laid out.
        emojis.performItemClick(null, 0, 0);
        click(R.id.tv_publish);

        assertEquals("discover", page());
        // The expected text takes emoji 0 from the grid's own adapter, so the check does not
        // depend on which emoji comes first; it follows the typed trailing space.
        assertEquals("My first post " + emojis.getAdapter().getItem(0), text(row(0), R.id.tv_status_content));
        assertEquals("Amy", text(row(0), R.id.tv_status_nickname));
    }

    @Test
    public void aPlacePickedFromTheStoresShowsWithThePost() throws Exception {
        logInToDiscover("13800000001", "Amy");
        click(R.id.beyond_action_bar_right_text);
        type(R.id.et_input, "Movie night");
        click(R.id.ll_location);
        assertEquals("send_store", page());
        // The store's name view is found by text, and its parent is the store row whose
        // tv_store_location picks that store.
        click((View) ChatTestBase.find(top().findViewById(R.id.lv_stores), "星光影城").getParent(), R.id.tv_store_location);
        assertEquals("publish_status", page());
        // The label shows the store name, two spaces, then the delete hint.
        assertEquals("星光影城  删除位置", text(top(), R.id.tv_location));
        click(R.id.tv_publish);

        assertEquals("discover", page());
        assertEquals("Movie night", text(row(0), R.id.tv_status_content));
        assertEquals("星光影城", text(row(0), R.id.tv_status_address));
    }

    @Test
    public void anImagePostShowsItsImagesInTheFeed() throws Exception {
        // Two PNGs of different sizes are the only images, so the album should hold exactly two
        // items.
        MediaTest.inMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png", "image/png", MediaTest.png(64, 48));
        MediaTest.inMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", "image/png", MediaTest.png(48, 64));
        String amy = signUp("13800000001", "Amy", 2);
        logInToDiscover("13800000001", null);
        // The user has let the app read the phone's photos before.
        shadowOf(activity.getApplication()).grantPermissions(Permission.Group.STORAGE);

        click(R.id.beyond_action_bar_right_text);
        click(R.id.fl_image);
        assertEquals("photo_album", page());
        RecyclerView album = top().findViewById(R.id.rv_album);
        // The album loads off the main thread, so the test waits until both items are listed.
        waitUntil(() -> album.getAdapter().getItemCount() == 2);
        item(album, 0).performClick();
        item(album, 1).performClick();
        // The action bar's right text confirms the picked images and goes back to the publish
        // page.
        click(R.id.beyond_action_bar_right_text);
        assertEquals("publish_status", page());
        // Two images and the add tile.
        assertEquals(3, ((RecyclerView) top().findViewById(R.id.recycler_images)).getAdapter().getItemCount());
        // A video can't join images; the add tile stays.
        click(R.id.fl_video);
        assertEquals(3, ((RecyclerView) top().findViewById(R.id.recycler_images)).getAdapter().getItemCount());
        type(R.id.et_input, "Two photos");
        click(R.id.tv_publish);

        assertEquals("discover", page());
        RecyclerView images = row(0).findViewById(R.id.rv_status_images);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(2, images.getAdapter().getItemCount());
        // Feed 1 is the first post on the server; its detail holding URLs under the server's
        // /photo/ path shows that the images were uploaded.
        assertTrue(post(amy, "/feed/feed_detail", "feed_id", "1").contains(server.baseUrl() + "/photo/"));
    }

    @Test
    public void aVideoPostShowsInTheFeed() throws Exception {
        // The clip is 2048 zero bytes; only its media-store entry and its decoded frame matter to
        // the app.
        File clip = MediaTest.inMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", new byte[2048]);
        // The clip, 5 s long, is the only file in the phone's media store.
        ContentValues length = new ContentValues();
        // The duration is in milliseconds: 5000 is the 5 s clip.
        length.put(MediaStore.Video.Media.DURATION, 5000);
        // The update must touch exactly one row, the clip's, which has id 1 as the only video
        // entry.
        assertEquals(1, RuntimeEnvironment.getApplication().getContentResolver().update(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), length, null, null));
        // The phone's decoder gives the first frame, the post's cover.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 0, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        String amy = signUp("13800000001", "Amy", 2);
        logInToDiscover("13800000001", null);
        shadowOf(activity.getApplication()).grantPermissions(Permission.Group.STORAGE);

        click(R.id.beyond_action_bar_right_text);
        click(R.id.fl_video);
        assertEquals("video_album", page());
        RecyclerView album = top().findViewById(R.id.rv_album);
        // As with the images, the video album fills asynchronously.
        waitUntil(() -> album.getAdapter().getItemCount() == 1);
        item(album, 0).performClick();
        settle();
        assertEquals("publish_status", page());
        assertEquals(View.VISIBLE, top().findViewById(R.id.fl_video_container).getVisibility());
        click(R.id.tv_publish);
        // The cover is taken off the main thread before the upload starts.
        waitUntil(() -> !"publish_status".equals(page()));

        assertEquals("discover", page());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.fl_status_video).getVisibility());
        // The server's detail naming an .mp4 file shows the clip itself was uploaded, not only its
        // cover.
        assertTrue(post(amy, "/feed/feed_detail", "feed_id", "1").contains(".mp4"));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsInThePost() throws Exception {
        String amy = openCameraOnThePublishPage();
        // The camera button opens a dialog; its 拍照 choice starts the photo camera.
        clickText(dialog().getWindow().getDecorView(), "拍照");
        // The camera gives no image here, so the PNG bytes become the photo the preview page hands
        // back.
        use(CameraPhotoActivity.class, MediaTest.png(64, 48));
        click(R.id.tv_publish);

        assertEquals("discover", page());
        assertEquals(1, ((RecyclerView) row(0).findViewById(R.id.rv_status_images)).getAdapter().getItemCount());
        assertTrue(post(amy, "/feed/feed_detail", "feed_id", "1").contains(server.baseUrl() + "/photo/"));
    }

    @Test
    public void aClipRecordedWithTheCameraIsInThePost() throws Exception {
        String amy = openCameraOnThePublishPage();
        View camera = dialog().getWindow().getDecorView();
        clickText(camera, "录制");
        // Two seconds of main-looper time pass between start and stop, so the recording has a
        // length before 停止 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        clickText(camera, "停止");
        // The recorded file is 2048 zero bytes, with the cover frame added inside use.
        use(CameraVideoActivity.class, new byte[2048]);
        click(R.id.tv_publish);
        waitUntil(() -> !"publish_status".equals(page()));

        assertEquals("discover", page());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.fl_status_video).getVisibility());
        assertTrue(post(amy, "/feed/feed_detail", "feed_id", "1").contains(".mp4"));
    }

    /** Amy, logged in with the camera allowed, taps the publish page's camera button; returns her session. */
    private String openCameraOnThePublishPage() throws Exception {
        String amy = signUp("13800000001", "Amy", 2);
        logInToDiscover("13800000001", null);
        // All four permissions are granted in advance, so neither the camera nor saving the take
        // stops to ask.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(R.id.beyond_action_bar_right_text);
        click(R.id.fl_camera);
        return amy;
    }

    @Test
    public void anEmptyFeedSuggestsUsersWhoseSpaceOpensOnATap() throws Exception {
        signUp("13800000002", "Bob", 1);
        logInToDiscover("13800000001", "Amy");

        // With no posts the rows are suggested users, so the name sits in tv_nickname rather than
        // in a post's tv_status_nickname.
        assertEquals("Bob", text(row(0), R.id.tv_nickname));
        clickText(row(0), "Bob");
        assertEquals("service_space", page());
    }

    @Test
    public void offlineTheFeedLastSeenIsShown() throws Exception {
        String bob = signUp("13800000002", "Bob", 1);
        post(bob, "/feed/add_feed", "content", "Seen before");
        logInToDiscover("13800000001", "Amy");
        // The post is deleted on the server after Amy has loaded it, so finding it offline later
        // proves it came from what the app kept.
        post(bob, "/feed/delete_feed", "feed_id", "1");

        // The next start, without a network.
        controller.pause().stop().destroy();
        // A null active network means the next start finds no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launch();
        tab("发现");
        assertEquals("Seen before", text(row(0), R.id.tv_status_content));
        // The app still reports the failed load while it shows the kept feed.
        assertEquals("网络连接失败，请检查你的网络", toast());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        logInToDiscover("13800000001", "Amy");
        click(R.id.beyond_action_bar_right_text);
        // Nothing was typed or attached, so the publish is refused and the page stays.
        click(R.id.tv_publish);

        assertEquals("publish_status", page());
        assertEquals("请编辑要发布的内容", toast());
    }

    @Test
    public void ownPostIsDeletedFromItsDetail() throws Exception {
        String amy = signUp("13800000001", "Amy", 2);
        post(amy, "/feed/add_feed", "content", "Delete me");
        logInToDiscover("13800000001", null);

        click(row(0), R.id.tv_status_content);
        assertEquals("status_detail", page());
        // On one's own post the action bar offers 删除; on someone else's it offers 举报.
        assertEquals("删除", text(R.id.beyond_action_bar_right_text));
        click(R.id.beyond_action_bar_right_text);
        // tv_right is the confirming button of the delete dialog.
        click(dialog().getWindow().getDecorView(), R.id.tv_right);

        assertEquals("discover", page());
        // The check allows one remaining item rather than requiring an empty list.
        assertTrue(feed().getAdapter().getItemCount() <= 1);
        // The server answers a deleted post's detail with 动态已删除 rather than with its content.
        assertTrue(post(amy, "/feed/feed_detail", "feed_id", "1").contains("动态已删除"));
    }

    @Test
    public void aLikeInThePostsDetailShowsInTheFeed() throws Exception {
        String bob = signUp("13800000002", "Bob", 1);
        post(bob, "/feed/add_feed", "content", "Like me here");
        long amy = logInToDiscover("13800000001", "Amy");
        // 60 diamonds pay for exactly one like; the balance check at the end expects 0.
        server.setBalance(amy, 60);

        click(row(0), R.id.tv_status_content);
        assertEquals("status_detail", page());
        click(top(), R.id.tv_status_like);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        assertEquals("1", text(top(), R.id.tv_status_like));
        activity.onBackPressed();
        settle();
        // The like made on the detail page is also counted on the feed row after going back.
        assertEquals("1", text(row(0), R.id.tv_status_like));
        assertEquals(0, server.balance(amy));
    }

    @Test
    public void othersPostIsReportedOnce() throws Exception {
        String bob = signUp("13800000002", "Bob", 1);
        post(bob, "/feed/add_feed", "content", "Spam spam");
        logInToDiscover("13800000001", "Amy");

        click(row(0), R.id.tv_status_content);
        assertEquals("举报", text(R.id.beyond_action_bar_right_text));
        click(R.id.beyond_action_bar_right_text);
        assertEquals("status_report", page());
        // Rotating rebuilds the page; it still reports this post.
        recreate();
        assertEquals("status_report", page());
        click(R.id.beyond_action_bar_right_text);
        // Submitting with no reason picked is refused with a toast and the page stays.
        assertEquals("请选择举报原因", toast());

        RadioGroup reasons = activity.findViewById(R.id.rg_report_reason);
        // The first radio button is the reason; any one would do.
        reasons.getChildAt(0).performClick();
        click(R.id.beyond_action_bar_right_text);
        assertEquals("举报成功，我们会尽快处理", toast());
        // A successful report returns to the post's detail page.
        assertEquals("status_detail", page());

        click(R.id.beyond_action_bar_right_text);
        ((RadioGroup) activity.findViewById(R.id.rg_report_reason)).getChildAt(0).performClick();
        click(R.id.beyond_action_bar_right_text);
        // The same account reporting the same post again is refused.
        assertEquals("你已举报过该动态", toast());
    }

    // ------------------------------------------------------------------ steps

    /** Signs up (nickname null: the account exists), logs in and opens the discover page. */
    private long logInToDiscover(String phone, String nickname) throws Exception {
        // A null nickname skips sign-up, for tests that created the account themselves before
        // logging in.
        if (nickname != null) {
            signUp(phone, nickname, 2);
        }
        // logIn returns the uid, which tests use to set and read the diamond balance.
        long uid = logIn(phone);
        tab("发现");
        assertEquals("discover", page());
        return uid;
    }

    /**
     * The camera's take (these bytes: the camera here gives none; a clip's first frame its cover)
     * on its preview page, where "use" puts it into the post.
     */
    private void use(Class<? extends Activity> preview, byte[] bytes) throws Exception {
        // The next started activity is the camera the app opened; its filePath extra is where the
        // take is expected.
        Intent taken = shadowOf(activity).getNextStartedActivity();
        String path = taken.getStringExtra("filePath");
        // Nothing is captured here, so the given bytes are written to that path as the take.
        Files.write(new File(path).toPath(), bytes);
        // A 60x60 frame at time 0 lets the decoder give a first frame, the cover for a clip.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), 0, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        // The publish page is paused while the preview page runs and resumed afterwards, as when
        // the camera covers it.
        controller.pause();
        // The preview is built from the same intent, so it reads the same file path, and its use
        // button hands the take back.
        Robolectric.buildActivity(preview, taken).setup().get().findViewById(R.id.iv_use_image).performClick();
        controller.resume();
        settle();
        assertEquals("publish_status", page());
    }

    private RecyclerView feed() {
        // The feed list's id comes from the library's R, not the app's.
        return top().findViewById(com.norveza.beyond.R.id.recycler_view);
    }

    private View row(int position) {
        return item(feed(), position);
    }

    /** The item view at this position of a list laid out on a phone's screen. */
    private static View item(RecyclerView list, int position) {
        // The list is measured and laid out exactly at 1080x1920, so the layout manager creates
        // row views; a position beyond the rows that fit gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The text is looked for under the given root, such as one row, unlike text(id), which looks
     * in the whole page.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
