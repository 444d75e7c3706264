package com.cylebex.lanmei.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.lanmei.widgets.HeadView;

/**
 * Image loading called by the binding classes.
 */
public class ImageBindingAdapter {

    private static final int COLOR_FEMALE = 0xFFFFC7D8;
    private static final int COLOR_MALE = 0xFFC4DEFB;

    // An empty url clears the image, so a recycled row never keeps the last one.
    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : url);
    }

    /**
     * Avatar of user id: a HeadView also learns whose avatar it shows. Until the face loads, or
     * when there is none, the avatar is tinted by sex (2 female, else male).
     */
    public static void loadImage(SimpleDraweeView view, long id, String face, int sex) {
        if (view instanceof HeadView) {
            ((HeadView) view).setUid(id);
        }
        view.getHierarchy().setPlaceholderImage(new ColorDrawable(sex == 2 ? COLOR_FEMALE : COLOR_MALE));
        loadImage(view, face);
    }
}
