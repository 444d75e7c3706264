package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.crop.ClipImageLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest extends AppTestBase {

    private static final String PHONE = "13800138000";

    @Test
    public void pickedPhotoIsCroppedAndBecomesTheSignUpAvatar() throws Exception {
        photoInMediaStore(640, 480);
        signUpToStepFour();

        click(top(), R.id.rl_photo);
        allowPermissions();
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

    /** A real PNG photo of w x h saved in the device's media store, as a camera app saves one. */
    private void photoInMediaStore(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        c.moveToFirst();
        File file = new File(c.getString(0));
        c.close();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The user allows what the app last asked for. */
    private void allowPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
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
