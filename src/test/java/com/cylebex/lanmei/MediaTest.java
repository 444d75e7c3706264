package com.cylebex.lanmei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.cylebex.lanmei.crop.ClipImageLayout;
import com.cylebex.lanmei.video.VideoPlayActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest extends AppTestBase {

    private static final String PHONE = "13800138000";

    @Test
    public void pickedPhotoIsCroppedAndBecomesTheSignUpAvatar() throws Exception {
        inMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "photo.png", "image/png", png(640, 480));
        signUpToStepFour();

        click(top(), R.id.rl_photo);
        allowPermissions(activity);
        assertEquals("photo_album", page());
        RecyclerView grid = top().findViewById(R.id.rv_album);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();

        assertEquals("crop_image", page());
        ClipImageLayout clip = top().findViewById(R.id.photo_clip);
        waitUntil(() -> clip.getClipImageResult() != null);
        click(top(), R.id.btn_ok);
        waitUntil(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("register_four", page());
        SimpleDraweeView avatar = top().findViewById(R.id.sdv_avatar);
        assertTrue(avatar.getController().toString().contains(server.baseUrl() + "/photo/"));

        ((EditText) top().findViewById(R.id.et_name)).setText("Mia");
        click(top(), R.id.rl_age);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(1995, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(top(), R.id.btn_commit);
        byte[] face = server.avatar(PHONE);
        Bitmap saved = BitmapFactory.decodeByteArray(face, 0, face.length);
        assertEquals("cropped square", saved.getWidth(), saved.getHeight());
    }

    @Test
    public void ownVideoPlaysFullScreen() throws Exception {
        File clip = inMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", new byte[2048]);
        launch();
        // As a user's homepage opens its own video: id, path, deletable, cover, size.
        VideoPlayActivity.start(activity, "7", clip.getPath(), true, null, "720", "1280", false);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View screen = player.getWindow().getDecorView();
        ShadowVideoView video = shadowOf((VideoView) find(screen, v -> v instanceof VideoView));
        assertEquals(clip.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        video.setDuration(15000);
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(text(screen, "00:00 / 00:15"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.fl_top_deleted).getVisibility());

        video.getOnCompletionListener().onCompletion(null);
        View replay = text(screen, activity.getString(R.string.video_replay));
        assertTrue(replay.isShown());
        replay.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(replay.isShown());

        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    /** Splash, agreement, phone, SMS code and password lead to step four of sign-up. */
    private void signUpToStepFour() {
        launch();
        click(R.id.btn_register);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        input(R.id.phone_edit_txt, PHONE);
        click(top(), R.id.btn_commit);
        String code = server.lastSmsCode(PHONE);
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
        Uri row = resolver.insert(table, values);
        File file;
        try (Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** A real red PNG image of w x h. */
    static byte[] png(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Puts a photo on the stand-in as the app uploads one; returns its URL. */
    private String upload(byte[] png) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build();
        Request request = new Request.Builder().url(server.baseUrl() + "/upload/photo").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("big_img_url").getAsString();
        }
    }

    /** The user allows what the page last asked for. */
    private void allowPermissions(Activity page) {
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(page.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The first view under root that matches, or null. */
    private static View find(View root, Predicate<View> match) {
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
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Lets the app work (its background threads too) until done, for at most a few seconds. */
    private void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** The view of the page on top (pages below stay in the view tree, hidden). */
    private View top() {
        ViewGroup pages = activity.findViewById(R.id.main_page_container);
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    private void input(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
    }
}
