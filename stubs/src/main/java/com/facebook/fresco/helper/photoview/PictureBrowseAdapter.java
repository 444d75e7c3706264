// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.photoview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.util.List;

/**
 * Pages of a photo browser: one zoomable PhotoDraweeView per photo, showing the thumbnail until
 * the full-size image has arrived.
 */
public class PictureBrowseAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<PhotoInfo> mItems;
    private final View.OnClickListener mOnClickListener;
    private final View.OnLongClickListener mOnLongClickListener;

    public PictureBrowseAdapter(Context context, List<PhotoInfo> items,
                                View.OnClickListener onClickListener,
                                View.OnLongClickListener onLongClickListener) {
        mContext = context;
        mItems = items;
        mOnClickListener = onClickListener;
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PhotoDraweeView view = new PhotoDraweeView(mContext);
        PhotoInfo photo = mItems.get(position);
        String url = TextUtils.isEmpty(photo.originalUrl) ? photo.thumbnailUrl : photo.originalUrl;
        if (!TextUtils.isEmpty(url)) {
            view.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(ImageRequest.fromUri(toUri(url)))
                    .setLowResImageRequest(TextUtils.isEmpty(photo.thumbnailUrl) || url.equals(photo.thumbnailUrl)
                            ? null : ImageRequest.fromUri(toUri(photo.thumbnailUrl)))
                    .setOldController(view.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                            if (info != null) {
                                view.update(info.getWidth(), info.getHeight());
                            }
                        }
                    })
                    .build());
        }
        if (mOnClickListener != null) {
            view.setOnClickListener(mOnClickListener);
        }
        if (mOnLongClickListener != null) {
            view.setOnLongClickListener(mOnLongClickListener);
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private static Uri toUri(String url) {
        return url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    /**
     * Pages are rebuilt after the list changed (a photo deleted).
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
