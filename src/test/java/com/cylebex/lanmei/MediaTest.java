/*
 * Covers the media flows with native graphics, so real PNGs can be encoded and decoded. The flows
 * are: a photo picked from the media store, cropped and uploaded as the sign-up avatar; the user's
 * own video played full screen; a photo browsed and saved; and a homepage photo and video deleted
 * by their owner. Files are put into the emulated media store, uploads go to the test server as
 * multipart requests over OkHttp, and Robolectric shadows grant permissions, fire video player
 * callbacks and record toasts. Activities started by the app are read back as intents and built by
 * hand with Robolectric. The helpers find views under the top page by a predicate or by their
 * text.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.album.photo.PhotoBrowseActivity;
import com.cylebex.lanmei.almz.homepage.photo.PhotoViewHolder;
import com.cylebex.lanmei.almz.homepage.video.VideoViewHolder;
import com.cylebex.lanmei.crop.ClipImageLayout;
import com.cylebex.lanmei.video.VideoPlayActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Native graphics make Bitmap encoding and decoding yield real pixels, which png() and the square
 * avatar check rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest extends SignedInTestBase {

    /**
     * The phone number of the sign-up flow, used again to fetch the avatar the server received.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void pickedPhotoIsCroppedAndBecomesTheSignUpAvatar() throws Exception {
        // A 640x480 photo is not square, so a square avatar at the end shows the crop was applied.
        inMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.png", "image/png", png(640, 480));
        signUpToStepFour();

        click(top(), R.id.rl_photo);
        // The photo row asks for a permission first, and the album opens only once it is granted.
        allowPermissions(activity);
        assertEquals("photo_album", page());
        recreate(); // the album, rebuilt as on a rotation, keeps its settings
        RecyclerView grid = top().findViewById(R.id.rv_album);
        // The album loads its media asynchronously, so the grid is polled until it has rows.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        assertEquals("crop_image", page());
        ClipImageLayout clip = top().findViewById(R.id.photo_clip);
        // The crop result exists only once the image has loaded into the clip layout.
        waitUntil(() -> clip.getClipImageResult() != null);
        click(top(), R.id.btn_ok);
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("register_four", page());
        SimpleDraweeView avatar = top().findViewById(R.id.sdv_avatar);
        // The avatar's controller must refer to a photo URL on the test server, so the uploaded
        // image is the one shown.
        assertTrue(avatar.getController().toString().contains(server.baseUrl() + "/photo/"));

        ((EditText) top().findViewById(R.id.et_name)).setText("Mia");
        click(top(), R.id.rl_age);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // DatePicker months start at 0, so this is 6 May 1995.
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(top(), R.id.btn_commit);
        byte[] face = server.avatar(PHONE);
        Bitmap saved = BitmapFactory.decodeByteArray(face, 0, face.length);
        // The 640x480 source must reach the server with equal width and height.
        assertEquals("cropped square", saved.getWidth(), saved.getHeight());
    }

    @Test
    public void ownVideoPlaysFullScreen() throws Exception {
        // The bytes are never played; the duration and the player events are set by hand below.
        File clip = inMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", new byte[2048]);
        launch();
        // As a user's homepage opens its own video: id, path, deletable, cover, size.
        VideoPlayActivity.start(activity, "7", clip.getPath(), true, null, "720", "1280", false);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View screen = player.getWindow().getDecorView();
        ShadowVideoView video = shadowOf((VideoView) find(screen, v -> v instanceof VideoView));
        assertEquals(clip.getPath(), video.getVideoPath());
        // START means the player was told to play as soon as the page opened.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // With a 15000 ms duration and onPrepared fired, one second of looper time lets the
        // progress text read 00:00 / 00:15.
        video.setDuration(15000);
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(text(screen, "00:00 / 00:15"));
        // The delete button shows because this video was opened as deletable.
        assertEquals(View.VISIBLE, player.findViewById(R.id.fl_top_deleted).getVisibility());

        // Completion shows the replay button; clicking it must restart playback and hide it.
        video.getOnCompletionListener().onCompletion(null);
        View replay = text(screen, activity.getString(R.string.video_replay));
        assertTrue(replay.isShown());
        replay.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(replay.isShown());

        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void photoIsBrowsedAndSaved() throws Exception {
        byte[] png = png(300, 200);
        // The upload is made with no session, and big_img_url of the reply is the address handed
        // to the browser.
        String url = upload(null, "upload/photo", "file", png).get("big_img_url").getAsString();
        launch();
        // As a web page asks the host to show a photo.
        activity.showPhotoMenu(url, 0);
        PhotoBrowseActivity browser = Robolectric.buildActivity(PhotoBrowseActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The pager adds its pages only in its first layout, which runs as the clock passes.
        settle(); // frames (and so the pager's first layout, which adds its pages) run as the clock passes
        ViewPager pager = browser.findViewById(R.id.vp_picture_browse);
        assertEquals(1, pager.getAdapter().getCount());
        // The browser opened this way shows no delete button.
        assertEquals(View.GONE, browser.findViewById(R.id.fl_top_deleted).getVisibility());

        // A long press on the page opens the ImageOptionDialog fragment; idling the looper runs
        // its transaction.
        pager.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View menu = ((DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("ImageOptionDialog")).getView();
        text(menu, "保存").performClick();
        // Saving asks for a permission, and the toast comes only after it is granted.
        allowPermissions(browser);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("图片存储位置："));
        // The toast ends with the saved file's path, whose bytes must equal the uploaded PNG, so
        // the image is saved unchanged.
        String saved = ShadowToast.getTextOfLatestToast().substring("图片存储位置：".length());
        assertArrayEquals(png, Files.readAllBytes(new File(saved).toPath()));
    }

    @Test
    public void aHomepageVideoPlaysAndItsOwnerDeletesIt() throws Exception {
        openOwnHomepageWithMedia("视频集");
        tile(VideoViewHolder.class).performClick();
        settle();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowVideoView video = shadowOf((VideoView) find(player.getWindow().getDecorView(), v -> v instanceof VideoView));
        // The player streams the video from the server's photo path, not from a local file.
        assertTrue(video.getVideoPath().startsWith(server.baseUrl() + "/photo/"));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.findViewById(R.id.fl_top_deleted).performClick();
        confirm("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
        // Once the video is deleted and the player finished, the homepage must have no video row
        // left.
        assertNull(tile(VideoViewHolder.class));
    }

    @Test
    public void ownPhotoIsDeletedFromTheHomepage() throws Exception {
        openOwnHomepageWithMedia("照片集");
        tile(PhotoViewHolder.class).performClick();
        settle();
        ActivityController<PhotoBrowseActivity> browser = Robolectric.buildActivity(PhotoBrowseActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        browser.get().findViewById(R.id.fl_top_deleted).performClick();
        confirm("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager) browser.get().findViewById(R.id.vp_picture_browse)).getAdapter().getCount());
        // With the pager empty, a second click on delete must do nothing and must not throw.
        browser.get().findViewById(R.id.fl_top_deleted).performClick(); // no photo left: nothing happens

        // Destroying the browser and settling brings the homepage back, and its list must no
        // longer show the photo.
        browser.pause().stop().destroy();
        settle();
        assertNull(tile(PhotoViewHolder.class));
    }

    /** Alice, with a photo and a video put on her homepage, logs in and opens its tab. */
    private void openOwnHomepageWithMedia(String tab) throws Exception {
        // signUp returns the session cookie that makes the uploads and home posts count as this
        // user's.
        String session = signUp("13800000001", "Alice", 2);
        byte[] png = png(300, 200);
        post(session, "/home/up_photo", "img_path", upload(session, "upload/photo", "file", png).get("img_path").getAsString());
        // A video upload carries a cover image under img and the video under video; the reply
        // gives both paths for up_video.
        JsonObject clip = upload(session, "upload/video", "img", png, "video", new byte[2048]);
        post(session, "/home/up_video", "img_path", clip.get("img_path").getAsString(),
                "video_path", clip.get("video_path").getAsString(), "video_seconds", "15");
        logIn("13800000001");
        openOwnHomepage();
        ((RecyclerView) top().findViewById(R.id.recycler_view)).scrollToPosition(1);
        settle();
        View label = text(top(), tab);
        // Walks up from the label's text view to the first clickable ancestor, which takes the
        // click.
        while (!label.isClickable()) {
            label = (View) label.getParent();
        }
        label.performClick();
        settle();
    }

    /** The item view of the first row of that kind on the top page, or null. */
    private View tile(Class<?> holder) {
        // Only shown direct children of a RecyclerView count, so rows of hidden pages are skipped;
        // the holder class picks photo or video rows.
        return find(top(), v -> v.getParent() instanceof RecyclerView && v.isShown()
                && holder.isInstance(((RecyclerView) v.getParent()).getChildViewHolder(v)));
    }

    /** Clicks the button of the latest dialog that shows the text. */
    private void confirm(String button) {
        text(dialog().getWindow().getDecorView(), button).performClick();
        settle();
    }

    /** Splash, agreement, phone, SMS code and password lead to step four of sign-up. */
    private void signUpToStepFour() {
        launch();
        click(R.id.btn_register);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        input(R.id.phone_edit_txt, PHONE);
        click(top(), R.id.btn_commit);
        String code = server.lastSmsCode(PHONE);
        // The SMS code is entered one digit per box, so a 4-digit code is expected.
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        for (int i = 0; i < 4; i++) {
            input(boxes[i], code.substring(i, i + 1));
        }
        settle();
        input(R.id.etPwd, "secret123");
        click(top(), R.id.btn_commit);
        assertEquals("register_four", page());
    }

    /** A file saved in the device's media store, as a camera app saves one. */
    static File inMediaStore(Uri table, String name, String mime, byte[] bytes) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        // The store picks the file's location; its DATA column is read back to learn the path
        // before the bytes are written there.
        Uri row = resolver.insert(table, values);
        File file;
        try (Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // The store's directory may not exist yet in the test file system.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** A real red PNG image of w x h. */
    static byte[] png(int w, int h) {
        // An ARGB_8888 bitmap filled red; PNG is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Uploads files (field name, bytes, ...) to the stand-in as the app does, as the session's user. */
    private JsonObject upload(String session, String path, Object... files) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The arguments alternate field name and bytes; the first part is typed image/png and
        // later ones video/mp4, so ("img", png, "video", clip) sends a cover and a video, each
        // named f.
        for (int i = 0; i < files.length; i += 2) {
            body.addFormDataPart((String) files[i], "f", RequestBody.create(MediaType.parse(i == 0 ? "image/png" : "video/mp4"), (byte[]) files[i + 1]));
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path).post(body.build());
        // With a null session the request carries no cookie.
        if (session != null) {
            request.header("Cookie", session);
        }
        // try-with-resources closes the response once its body is parsed as a JSON object.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The user allows what the page last asked for. */
    private void allowPermissions(Activity page) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertNotNull(request);
        // Granting in the application's shadow makes later permission checks pass as well as this
        // callback.
        shadowOf(page.getApplication()).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so each asked permission is
        // reported granted.
        int[] results = new int[request.requestedPermissions.length];
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The first view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
        // A depth-first search that tests the root before its children, so an outer match wins
        // over one nested inside it.
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // contentEquals compares any CharSequence, so styled text matches as well.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view of the page on top (pages below stay in the view tree, hidden). */
    @Override
    View top() {
        // Pages are stacked in main_page_container, and the last child is the one on top.
        ViewGroup pages = activity.findViewById(R.id.main_page_container);
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    /**
     * Sets the text directly on the top page's field, with no key events.
     */
    private void input(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
    }
}
