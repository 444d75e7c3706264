/*
 * Shows a photo inside a clip frame and saves the clipped part to a file, reporting that path on
 * RxBus. onCreate shows a loading dialog and, on an io thread, picks the working path mNewPath.
 * When "takePicture" is true that is the original path; otherwise the original is first copied to
 * a new upload path. It then decodes the file to the display size and hands the bitmap to the main
 * thread. OK clips the frame, and bitmapWriteToFile writes the result over mNewPath, finishes, and
 * posts event 1088 followed by an event whose code is the caller's "from_page_code", carrying
 * mNewPath.
 */
package com.cylebex.lanmei.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.utils.LoadingUtils;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.facebook.fresco.helper.utils.StreamTool;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.ObserverAdapter;
import com.cylebex.lanmei.crop.ClipImageLayout;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.utils.FileUtils;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * @desc 编辑裁剪图片页面
 */

public class CropImageActivity extends VideoBasicAct {

    private ClipImageLayout clipImageLayout;
    private Button btn_cancel, btn_ok;
    /**
     * When true the crop is written over the original file; when false only the copy is written
     * to.
     */
    protected boolean mTakePicture;
    protected String mOldPath;
    /**
     * Set only by the loader in onCreate; bitmapWriteToFile writes to and reports whatever path it
     * holds.
     */
    protected String mNewPath;
    /**
     * Used as the RxBus event code for the result: code 2051 from CameraPhotoActivity comes back
     * as event 2051 with the cropped path.
     */
    private int mFromPageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        clipImageLayout = (ClipImageLayout) findViewById(R.id.photo_clip);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_ok = (Button) findViewById(R.id.btn_ok);

        Intent intent = getIntent();
        mFromPageCode = intent.getIntExtra("from_page_code", 0);
        mOldPath = intent.getStringExtra("filePath");
        mTakePicture = intent.getBooleanExtra("takePicture", false);

        MLog.i("mFromPageCode = " + mFromPageCode);
        MLog.i("mOldPath = " + mOldPath);
        MLog.i("mTakePicture = " + mTakePicture);

        // The loading dialog is dismissed once loading finishes.
        LoadingUtils.show(this, "正在加载");

        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                MLog.e("Observable+++++++");
                // Stays null on an IOException, so nothing is emitted and only onComplete reaches
                // the observer.
                Bitmap mBitmap = null;

                try {
                    //如果是拍照，直接使用原图片路径；否则先复制到上传路径
                    if (mTakePicture) {
                        mNewPath = mOldPath;
                    } else {
                        mNewPath = FileUtils.getUploadPhotoPath(CropImageActivity.this);
                        StreamTool.copy(mOldPath, mNewPath);
                    }
                    MLog.i("CropImageFragment mNewPath = " + mNewPath);
                    // The display width and height are passed as the target size for decoding.
                    mBitmap = BitmapUtil.loadFile(mNewPath, DensityUtil.getDisplayWidth(CropImageActivity.this), DensityUtil.getDisplayHeight(CropImageActivity.this));
                } catch (IOException e) {
                    MLog.e("IOException+++++++" + e.getMessage());
                }
                if (null != mBitmap) {
                    emitter.onNext(mBitmap);
                }
                // Completion is sent even when no bitmap was produced, so the loading dialog still
                // closes and the clip view stays empty.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new ObserverAdapter<Bitmap>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingUtils.cancel();
                    }

                    @Override
                    public void onNext(Bitmap mBitmap) {
                        // The dialog is closed on arrival; onComplete closes it again right after.
                        LoadingUtils.cancel();
                        if (null != mBitmap && clipImageLayout != null) {
                            clipImageLayout.setImageBitmap(mBitmap);
                        }
                    }
                });

        RxView.clicks(btn_ok, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (clipImageLayout != null) {
                    // Bitmap of the area inside the clip frame.
                    Bitmap bitmap = clipImageLayout.getClipImageResult();
                    bitmapWriteToFile(bitmap);
                }
            }
        });


        RxView.clicks(btn_cancel, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(mOldPath)) {
                    FileUtils.deleteFile(mOldPath);
                }
                CropImageActivity.this.onBackPressed();
            }
        });
    }

    protected void bitmapWriteToFile(final Bitmap bitmap) {
        LoadingUtils.show(this, "正在裁剪");

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // A null clip result skips the write, yet mNewPath is still reported, pointing at
                // the unclipped file.
                if (null != bitmap) {
                    BitmapUtil.writeFile(mNewPath, bitmap);
                }
                emitter.onNext(mNewPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(lifecycleScopeProvider()))
                .subscribe(new ObserverAdapter<String>() {
                    @Override
                    public void onNext(String path) {
                        LoadingUtils.cancel();
                        MLog.i("mNewPath = " + mNewPath);
                        MLog.i("mFromPageCode = " + mFromPageCode);
                        RxBus.get().post(1088, new Bundle());

                        // Same order as the preview pages: empty event 1088, finish, then the
                        // event carrying the path.
                        finish();

                        Bundle bundle = new Bundle();
                        bundle.putString("filePath", mNewPath);
                        RxBus.get().post(mFromPageCode, bundle);
                    }
                });
    }

}
