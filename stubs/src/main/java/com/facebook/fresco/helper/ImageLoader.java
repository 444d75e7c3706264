// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Loads a URL into a SimpleDraweeView with a controller listener (animations play on their own).
 */
public class ImageLoader {

    public static void loadImage(SimpleDraweeView view, String url, ControllerListener<ImageInfo> listener) {
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Phoenix.toUri(url))
                .setControllerListener(listener)
                .setOldController(view.getController())
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
    }
}
