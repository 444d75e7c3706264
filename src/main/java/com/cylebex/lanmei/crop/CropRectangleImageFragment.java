/*
 * Copies the image at the incoming path into a fresh upload file on an IO thread, decodes it
 * scaled to the display size and shows it in the clip view behind a progress dialog. On OK, the
 * clipped bitmap from the view is written over that copy on an IO thread, the copy's path is
 * posted on RxBus under the caller's page code, and the page closes; cancel just closes it.
 * mNewPath ties the steps together: the load step sets it, and the save step and state saving read
 * it.
 */
package com.cylebex.lanmei.crop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.BaseVdbPageFragment;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.ObserverAdapter;
import com.cylebex.lanmei.databinding.FragmentCropRectImageBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.utils.FileUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 剪切图片
 *
 */
public class CropRectangleImageFragment extends BaseVdbPageFragment<FragmentCropRectImageBinding> {

    /**
     * Reads the caller's page code, the source path and the takePicture flag from args, so args
     * must not be null; missing keys give 0, null and false.
     */
    public static CropRectangleImageFragment newInstance(Bundle args) {
        CropRectangleImageFragment fragment = new CropRectangleImageFragment();
        fragment.mFromPageCode = args.getInt("from_page_code");
        fragment.mOldPath = args.getString("path");
        fragment.mTakePicture = args.getBoolean("takePicture");
        return fragment;
    }

    protected String mOldPath;

    /**
     * Path of the working copy; null until the load task has run, and restored from saved state
     * after recreation.
     */
    protected String mNewPath;

    protected boolean mTakePicture;

    /**
     * RxBus key under which the result path is posted, so the page that opened this one can pick
     * it up.
     */
    private int mFromPageCode;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MLog.e("onActivityCreated");

        MLog.e("++++++++++" + mOldPath);

        rebindActionBar();

        showProgressDialog(mContext.getString(R.string.loading_in_progres));

        // Loading runs on an IO thread and delivers on the main thread; the AutoDispose scope
        // drops the result if the fragment reaches ON_DESTROY first.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                MLog.e("Observable+++++++");
                Bitmap bitmap = null;
                // Only IOException from copying or decoding is caught, and it is just logged,
                // never passed to the emitter as an error.
                try {
                    // Working on a copy leaves the source file untouched; the crop result later
                    // overwrites this copy, not mOldPath.
                    mNewPath = FileUtils.getUploadPhotoPath(mContext);

                    StreamTool.copy(mOldPath, mNewPath);

                    MLog.i("CropImageFragment mNewPath = " + mNewPath);

                    bitmap = BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(mContext), DensityUtil.getDisplayHeight(mContext));
                } catch (IOException e) {
                    MLog.e("IOException+++++++" + e.getMessage());
                }
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ObserverAdapter<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        dismissProgressDialog();
                        // mBinding is checked because the view may be gone by the time the main
                        // thread gets the result.
                        if (bitmap != null && mBinding != null) {
                            mBinding.photoClip.setImageBitmap(bitmap);
                        }
                    }
                });

        // Listeners are bound right away, not after loading, and stop with the base class's
        // lifecycle scope.
        setupEventListener();
    }

    protected void setupEventListener() {
        RxView.clicks(mBinding.btnOk, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mBinding != null) {
                    // Takes the region currently selected in the clip view as a new bitmap.
                    Bitmap bitmap = mBinding.photoClip.getClipImageResult();
                    bitmapWriteToFile(bitmap);
                }
            }
        });

        RxView.clicks(mBinding.btnCancel, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Navigator.goBack();
            }
        });
    }

    protected void bitmapWriteToFile(final Bitmap bitmap) {
        showProgressDialog(mContext.getString(R.string.crop_image_in_progres));
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                MLog.e("bitmapWriteToFile+++++++" + String.valueOf(bitmap));
                // A null crop result skips the write but still emits mNewPath, so the caller then
                // gets the path of the uncropped copy.
                if (bitmap != null) {
                    BitmapUtil.writeFile(mNewPath, bitmap);
                }
                emitter.onNext(mNewPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String newPath) {
                        dismissProgressDialog();

                        MLog.i("send event select images result" + mNewPath);

                        // Posts mNewPath rather than the emitted newPath; both hold the same value
                        // here.
                        RxBus.get().post(mFromPageCode, mNewPath);
                        Navigator.goBack();
                    }
                });
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.crop_image));
        }
    }

    /**
     * Paths are stored only when non-empty, the page code always; mTakePicture is not saved.
     */
    @Override
    protected void recordState(Bundle state) {
        if (state != null) {
            if (!TextUtils.isEmpty(mOldPath)) {
                state.putString("mOldPath", mOldPath);
            }

            if (!TextUtils.isEmpty(mNewPath)) {
                state.putString("mNewPath", mNewPath);
            }

            state.putInt("mFromPageCode", mFromPageCode);
        }
    }

    /**
     * Keys absent from the bundle leave the fields as newInstance set them.
     */
    @Override
    protected void restoreState(Bundle state) {
        if (state != null) {
            if (state.containsKey("mOldPath")) {
                mOldPath = state.getString("mOldPath");
            }
            if (state.containsKey("mNewPath")) {
                mNewPath = state.getString("mNewPath");
            }
            if (state.containsKey("mFromPageCode")) {
                mFromPageCode = state.getInt("mFromPageCode");
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_crop_rect_image;
    }
}
