/*
 * Previews a captured photo named by the "filePath" extra and lets the user discard it or use it.
 * Fresco loads the file through a file URI, and once the final image arrives its size is handed to
 * the zoomable view. Cancel deletes the file and goes back. Use sends the path on to
 * CropImageActivity when the caller's page code is 2051, 2052 or 2053. Otherwise it finishes and
 * posts RxBus event 1088 with an empty bundle, then event 1087 carrying the path.
 */
package com.cylebex.lanmei.video;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxview.RxView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.helper.photoview.PhotoDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.utils.FileUtils;

import io.reactivex.functions.Consumer;

/**
 * @desc 拍照图片预览页面
 */

public class CameraPhotoActivity extends VideoBasicAct {

    private PhotoDraweeView photoDraweeView;
    private ImageView ivCancel;
    private ImageView ivUseImage;
    private String filePath;
    /**
     * Page code from "from_page_code"; the default 0 takes the direct-use branch, not cropping.
     */
    private int mFromPageCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_photo);
        photoDraweeView = (PhotoDraweeView) findViewById(R.id.pdv_photo);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivUseImage = (ImageView) findViewById(R.id.iv_use_image);

        Intent intent = getIntent();
        mFromPageCode = intent.getIntExtra("from_page_code", 0);
        filePath = intent.getStringExtra("filePath");
        MLog.i("filePath = " + filePath);

        // With no path nothing is loaded, but both buttons are still wired below.
        if (!TextUtils.isEmpty(filePath)) {
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(new Uri.Builder()
                    .scheme("file").path(filePath).build());
            // Passing the current controller lets Fresco reuse it rather than set up a fresh one.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo,
                                            Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // Without image info there are no dimensions to pass on, so the view is left
                    // as it is.
                    if (imageInfo == null) {
                        return;
                    }
                    // Gives the photo view the decoded width and height so it can size and scale
                    // the picture.
                    photoDraweeView.update(imageInfo.getWidth(),
                            imageInfo.getHeight());
                }

                @Override
                public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                }

            });
            photoDraweeView.setController(controller.build());
        }

        RxView.clicks(ivCancel, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(filePath)) {
                    FileUtils.deleteFile(filePath);
                }
                CameraPhotoActivity.this.onBackPressed();
            }
        });

        RxView.clicks(ivUseImage, lifecycleScopeProvider(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // These three codes crop first; the crop page later posts its result under the
                // same code, so 2052 here ends as RxBus event 2052 carrying the cropped path.
                if (mFromPageCode == 2051 || mFromPageCode == 2052
                        || mFromPageCode == 2053) {
                    Intent intent = new Intent(CameraPhotoActivity.this, CropImageActivity.class);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("from_page_code", mFromPageCode);
                    startActivity(intent);
                    // Finishing here keeps the preview from staying under the crop page on the
                    // back stack.
                    finish();
                } else {

                    // Same order as the other preview pages: empty event 1088, finish, then the
                    // event that carries the path.
                    RxBus.get().post(1088, new Bundle());

                    finish();

                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", filePath);
                    RxBus.get().post(1087, bundle);
                }
            }
        });
    }
}
