/*
 * Builds a permission request and checks which permissions are already held; when all are held,
 * the callback hears success at once and no dialog appears. Otherwise it adds a headless
 * RequestFragment synchronously and gives it the full list, the constant flag and the callback. It
 * then asks the system only for the missing ones. The fragment sorts the answer into granted and
 * denied, may ask again for the denied ones, and removes itself after reporting. request casts the
 * activity, so it must be a FragmentActivity.
 */
package com.norveza.beyond.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests:
 * {@code XPermissions.with(activity).constantRequest().permission(...).request(callback)}.
 * The system dialog is asked for by a headless fragment added to the activity, which receives
 * the answer and reports it to the callback.
 */
public final class XPermissions {

    private final Activity mActivity;
    /**
     * Keeps insertion order with no duplicates; when it is empty, request reports hasPermission
     * with an empty list and true, without any dialog.
     */
    private final List<String> mPermissions = new ArrayList<>();
    private boolean mConstant;

    private XPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XPermissions with(Activity activity) {
        return new XPermissions(activity);
    }

    /** Asks again after a refusal, until everything is granted or something is refused for good. */
    public XPermissions constantRequest() {
        mConstant = true;
        return this;
    }

    public XPermissions permission(String... permissions) {
        for (String permission : permissions) {
            // Skipping ones already present means passing STORAGE twice still asks for each of its
            // permissions once.
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!isHasPermission(mActivity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // A copy, so later permission() calls on this builder leave the callback's list
            // unchanged.
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets every requested permission, not only the missing ones, so those
        // already held are reported as granted too.
        fragment.mAll = new ArrayList<>(mPermissions);
        fragment.mConstant = mConstant;
        fragment.mCallback = callback;
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG)
                .commitNowAllowingStateLoss();
        // requestPermissions needs an attached fragment; commitNowAllowingStateLoss attaches it
        // synchronously before this call.
        fragment.ask(missing);
    }

    /**
     * Returns true for no arguments, and false as soon as any one permission is not granted.
     */
    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-activity context, such as the application context, needs
        // a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Headless fragment that asks for the permissions and receives the answer. It removes itself
     * once the callback has been told.
     */
    public static final class RequestFragment extends Fragment {

        static final String TAG = "beyond.permission";
        /**
         * Results carrying any other request code are ignored.
         */
        private static final int REQUEST_CODE = 1;

        List<String> mAll;
        boolean mConstant;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system without its request: nothing to report to.
            if (mCallback == null) {
                // finish() removes the recreated fragment so it does not stay in the activity's
                // fragment manager.
                finish();
            }
        }

        void ask(List<String> permissions) {
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // finish() clears mCallback, so a late or repeated result after reporting is ignored.
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            List<String> answered = Arrays.asList(permissions);
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : mAll) {
                // A permission held before the request is not in the answer and is checked
                // directly; so is every permission when the result arrays are empty after an
                // interrupted request. E.g. mAll [A, B] with only B asked and granted: A is
                // checked, and both land in granted.
                int i = answered.indexOf(permission);
                boolean ok = i >= 0 && i < grantResults.length
                        ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                        : isHasPermission(requireContext(), permission);
                (ok ? granted : denied).add(permission);
            }
            if (denied.isEmpty()) {
                mCallback.hasPermission(granted, true);
                finish();
                return;
            }
            // Without a rationale to show, a refused permission can no longer be asked for.
            boolean quick = false;
            // One denied permission without a rationale is enough; e.g. denied [A, B] with only B
            // refused for good gives quick true.
            for (String permission : denied) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    quick = true;
                }
            }
            // Asks again for only the denied ones and keeps the fragment; this method runs again
            // on the next answer, so the loop ends when all are granted or one is refused for
            // good.
            if (mConstant && !quick) {
                ask(denied);
                return;
            }
            // A partial grant is reported first with isAll false, then the refusal; with nothing
            // granted, only noPermission runs.
            if (!granted.isEmpty()) {
                mCallback.hasPermission(granted, false);
            }
            mCallback.noPermission(denied, quick);
            finish();
        }

        private void finish() {
            // Cleared before removal, so any later result is dropped; allowing state loss lets
            // removal go through even after the activity saved its state.
            mCallback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
