// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.photoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.fresco.helper.photoview.entity.PhotoInfo;

import java.util.ArrayList;

/**
 * Opens a photo browser activity (a PictureBrowseActivity) on a list of photos.
 */
public class PhotoX {

    public static Builder with(Context context, Class<? extends Activity> browser) {
        return new Builder(context, browser);
    }

    public static class Builder {

        private final Context mContext;
        private final Intent mIntent;
        private boolean mAnimation = true;

        Builder(Context context, Class<? extends Activity> browser) {
            mContext = context;
            mIntent = new Intent(context, browser);
        }

        public Builder setPhotoList(ArrayList<PhotoInfo> photos) {
            mIntent.putExtra(PictureBrowseActivity.PHOTO_LIST_KEY, photos);
            return this;
        }

        public Builder setPhotoInfo(PhotoInfo photo) {
            ArrayList<PhotoInfo> photos = new ArrayList<>();
            photos.add(photo);
            return setPhotoList(photos);
        }

        public Builder setOriginalUrl(String url) {
            PhotoInfo photo = new PhotoInfo();
            photo.originalUrl = url;
            return setPhotoInfo(photo);
        }

        public Builder setCurrentPosition(int position) {
            mIntent.putExtra(PictureBrowseActivity.PHOTO_CURRENT_POSITION_KEY, position);
            return this;
        }

        /**
         * Shows the delete button (read by the app's browser as "hasDeleted").
         */
        public Builder enabledDeleted(boolean enabled) {
            mIntent.putExtra(PictureBrowseActivity.PHOTO_DELETED_KEY, enabled);
            return this;
        }

        /**
         * false opens and closes the browser without a window animation.
         */
        public Builder enabledAnimation(boolean enabled) {
            mAnimation = enabled;
            mIntent.putExtra(PictureBrowseActivity.PHOTO_ANIMATION_KEY, enabled);
            return this;
        }

        public Builder enabledDragClose(boolean enabled) {
            mIntent.putExtra(PictureBrowseActivity.PHOTO_DRAG_CLOSE_KEY, enabled);
            return this;
        }

        public void start() {
            if (mContext instanceof Activity) {
                mContext.startActivity(mIntent);
                if (!mAnimation) {
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
        }
    }
}
