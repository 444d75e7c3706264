/*
 * Crop page: copies the given image to a new file path, loads it scaled to the display into
 * ClipImageLayout, and on "OK" writes the crop over that copy. Blocking work runs through run(),
 * which shows a progress dialog, does the work on an io thread and hands the result to the main
 * thread only while the fragment is alive. The cropped file's path is posted on RxBus under the
 * caller's code and the page closes; a camera original is deleted after the crop is saved.
 * mNewPath is set by the load step and must be set before crop() writes to it.
 */
package com.cylebex.lanmei.crop;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.utils.FileUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Square crop of the image at "path" (e.g. an avatar). The crop is written to a copy of the
 * image, whose path is posted on RxBus under "from_page_code"; a taken picture ("takePicture")
 * is deleted afterwards.
 */
public class CropImageFragment extends BasePageFragment {

    private String mPath;
    private String mNewPath;
    private boolean mTakePicture;
    private int mFromPageCode;
    private ClipImageLayout mClipLayout;

    /**
     * Fields are set here and the bundle is kept as arguments, so they can be read again in
     * onActivityCreated.
     */
    public static CropImageFragment newInstance(Bundle args) {
        CropImageFragment fragment = new CropImageFragment();
        fragment.mPath = args.getString("path");
        fragment.mTakePicture = args.getBoolean("takePicture");
        fragment.mFromPageCode = args.getInt("from_page_code");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_crop_image;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.crop_image));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Read again from the arguments because a fragment rebuilt by the system comes back
            // without the fields set in newInstance.
            mPath = args.getString("path");
            mTakePicture = args.getBoolean("takePicture");
            mFromPageCode = args.getInt("from_page_code");
        }
        mClipLayout = findViewById(R.id.photo_clip);
        showProgressDialog(getString(R.string.loading_in_progres));
        run(() -> {
            // The new path is chosen on the io thread; crop() later writes to it, so cropping
            // relies on this load having run first.
            mNewPath = FileUtils.getUploadPhotoPath(mContext);
            StreamTool.copy(mPath, mNewPath);
            // Loaded no larger than the screen size, keeping the bitmap small enough for the view.
            return BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(mContext), DensityUtil.getDisplayHeight(mContext));
        }, bitmap -> mClipLayout.setImageBitmap(bitmap));
        // Cancel just closes the page: nothing is posted, and the copied file stays on disk.
        RxView.clicks(findViewById(R.id.btn_cancel), lifecycleScopeProvider(), o -> Navigator.goBack());
        RxView.clicks(findViewById(R.id.btn_ok), lifecycleScopeProvider(), o -> crop());
    }

    private void crop() {
        final Bitmap bitmap = mClipLayout.getClipImageResult();
        // Null when no bitmap was loaded yet (load failed or still running) or the frame has no
        // size; the tap is then ignored.
        if (bitmap == null) {
            return;
        }
        showProgressDialog(getString(R.string.crop_image_in_progres));
        run(() -> {
            BitmapUtil.writeFile(mNewPath, bitmap);
            if (mTakePicture) {
                // Only a picture taken by the camera for this edit is deleted; an album original
                // is left alone.
                FileUtils.deleteFile(mPath);
            }
            return mNewPath;
        }, path -> {
            // The caller subscribed under this code gets the cropped file's path before the page
            // closes.
            RxBus.get().post(mFromPageCode, path);
            Navigator.goBack();
        });
    }

    /** Runs work off the main thread, then done on it while the page lives; a failure is told. */
    private <T> void run(java.util.concurrent.Callable<T> work, io.reactivex.functions.Consumer<T> done) {
        // fromCallable wraps the work, so any exception in it reaches the error branch, which
        // closes the dialog and shows the crop failure tip.
        Observable.fromCallable(work)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    dismissProgressDialog();
                    done.accept(result);
                }, error -> {
                    dismissProgressDialog();
                    showBannerTips(getString(R.string.crop_image_failed));
                });
    }
}
