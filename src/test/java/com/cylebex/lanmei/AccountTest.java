/*
 * Runs the account flows of the app end to end: sign-up with a photo, a rotation and the guide;
 * sign-up input checks; login after a wrong password; and a password reset. Each step is followed
 * by checks on the page name, the latest toast or the server's record. The photo test writes a
 * real JPEG and registers Gallery under the media authority, so the album finds exactly that file.
 * Album loading, cropping and uploading finish off the main thread, so waitFor settles repeatedly
 * until the expected state appears.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.account.widget.TelEditText;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AccountSteps {

    @Test
    public void signUpGoesThroughCodePasswordProfileAvatarGuideAndMatchTestToTheMainPage() throws Exception {
        // A real 300x300 JPEG, so the album and crop pages have an image they can decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Static, and set before the provider is created, so every query Gallery answers returns
        // this file.
        Gallery.path = photo.getPath();
        // Registers under the media authority, so the app's MediaStore queries reach Gallery
        // instead of an empty store.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Granted up front, so the album opens without stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        agreeAndTap(R.id.btn_register);
        enterPhoneAndCode("13800000001");
        // Rebuilt as on a rotation, the sign-up goes on with one password page.
        recreate();
        assertEquals("register_three", page());
        // After the rebuild exactly one register_three fragment exists; a restored copy plus a new
        // one would count 2.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(page -> String.valueOf(page.getTag()).startsWith("register_three")).count());
        pwd("secret1");
        click(top(), R.id.btn_commit);
        profile("Anna", true);
        click(top(), R.id.rl_photo);
        assertEquals("photo_album", page());
        RecyclerView album = top().findViewById(R.id.rv_album);
        // The album fills its list off the main thread, so the test waits until rows are bound
        // before tapping the first one.
        waitFor(() -> album.getChildCount() > 0);
        album.getChildAt(0).performClick();
        settle();
        assertEquals("crop_image", page());
        // Waits until the latest dialog has closed before pressing OK on the crop page.
        waitFor(() -> !dialog().isShowing());
        click(top(), R.id.btn_ok);
        // The upload ends with this toast; until it appears, the profile page would not yet have
        // the avatar.
        waitFor(() -> "头像上传成功".equals(toast()));
        assertEquals("register_four", page());
        click(top(), R.id.btn_commit);
        finishGuide();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        tab("我的");
        assertEquals("Anna", text(R.id.tv_username));
        // The avatar shows the photo the stand-in keeps.
        String avatar = String.valueOf(((SimpleDraweeView) top().findViewById(R.id.sdv_avatar)).getController());
        // The controller's string form includes the image URL it loads, so the check looks for the
        // server's photo path inside that string.
        assertTrue(avatar, avatar.contains(server.baseUrl() + "/photo/"));
    }

    @Test
    public void signUpRejectsAnEmptyPhoneAWrongCodeAndAShortPassword() {
        launch();
        agreeAndTap(R.id.btn_register);
        // Committing with no phone number stays on register_one and shows the matching toast.
        click(top(), R.id.btn_commit);
        assertEquals("请输入手机号", toast());
        assertEquals("register_one", page());

        tel("13800000002");
        click(top(), R.id.btn_commit);
        String code = server.lastSmsCode("13800000002");
        // Counted before the wrong code, so the check after it can show exactly one new toast.
        int toasts = ShadowToast.shownToastCount();
        // Picks a code that is certainly wrong: 1111 if the real code is 0000, otherwise 0000.
        code(code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", toast());
        // Emptying the boxes sends the wrong code no second time.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("verify_code", page());

        code(code);
        assertEquals("register_three", page());
        // Five characters is one short of the six the toast asks for, so the page stays.
        pwd("12345");
        click(top(), R.id.btn_commit);
        assertEquals("请输入至少6位的密码", toast());
        assertEquals("register_three", page());
    }

    @Test
    public void logInWithPhoneAndPasswordAfterAWrongPassword() {
        launch();
        // Creates the account on the app, then returns to the splash page so the login flow starts
        // fresh.
        signUp("13800000003", "secret1", "Ben", false);
        logOut();
        assertEquals("splash", page());

        // The wrong password leaves the app on the login page with an error toast.
        logIn("13800000003", "secret2");
        assertEquals("密码错误", toast());
        assertEquals("login", page());

        pwd("secret1");
        click(top(), R.id.btn_commit);
        assertEquals("home", page());
    }

    @Test
    public void resetThePasswordAndLogInWithIt() {
        launch();
        signUp("13800000004", "secret1", "Cleo", true);
        logOut();
        agreeAndTap(R.id.btn_login);
        click(top(), R.id.tv_forget_pwd);
        assertEquals("find_pwd_one", page());
        tel("13800000004");
        click(top(), R.id.btn_commit);
        code(server.lastSmsCode("13800000004"));
        assertEquals("find_pwd_three", page());
        pwd("newsecret");
        click(top(), R.id.btn_commit);
        assertEquals("login", page());
        // After the reset, the login page is already filled with the phone number that was used.
        assertEquals("13800000004", ((TelEditText) top().findViewById(R.id.tel_edit_text)).getText());

        pwd("newsecret");
        click(top(), R.id.btn_commit);
        assertEquals("home", page());
    }

    /** Settles until done holds: the album and the crop work off the main thread, in real time. */
    private void waitFor(BooleanSupplier done) {
        // At most 100 settle rounds; the assertion after the loop names the page and the latest
        // toast when the condition still fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue("still " + page() + " / " + toast(), done.getAsBoolean());
    }

    /** The phone's picture gallery (MediaStore): one photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, and this is how the
         * test's file path reaches it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DATA column and one row: whatever the URI, projection or selection, every query
            // sees the single photo.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Only query matters to the album; the remaining operations return null or 0 and change
         * nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
