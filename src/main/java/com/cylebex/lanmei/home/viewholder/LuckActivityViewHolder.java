/*
 * Shows a LuckActivityInfo banner either as a static Fresco image (type 1) or as a downloaded GIF
 * (type 2), and in both cases a tap opens the info's url through Navigator. bind records the bound
 * model in mBoundInfo first, and the GIF download callback checks it so that a file arriving after
 * the holder was rebound is dropped. An empty img_url hides the whole frame instead.
 */
package com.cylebex.lanmei.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norveza.beyond.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.LuckActivityInfo;
import com.cylebex.lanmei.utils.FileUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LuckActivityViewHolder extends BaseViewHolder<LuckActivityInfo> {

    private GifImageView gif_luck_activity;
    private SimpleDraweeView sdvLuckActivity;
    private FrameLayout fl_luck_activity;
    private GifDrawable mGifDrawable;
    /**
     * The model from the latest bind, read by the posted GIF callback to decide whether its file
     * still belongs here.
     */
    private LuckActivityInfo mBoundInfo;

    /**
     * Uses BaseViewHolder's inflating constructor with the caller's layout id, which must contain
     * fl_luck_activity, sdv_luck_activity and gif_luck_activity.
     */
    public LuckActivityViewHolder(LayoutInflater inflater, int resId, ViewGroup parent) {
        super(inflater, resId, parent);
        fl_luck_activity = (FrameLayout) findViewById(R.id.fl_luck_activity);
        sdvLuckActivity = (SimpleDraweeView) findViewById(R.id.sdv_luck_activity);
        gif_luck_activity = (GifImageView) findViewById(R.id.gif_luck_activity);
    }

    @Override
    public void bind(final LuckActivityInfo luckActivityInfo, int position) {
        super.bind(luckActivityInfo, position);
        // This is set before any download starts because the callback compares by reference: the
        // GIF is applied only if this exact object is still bound, and a new object with identical
        // fields also fails the check.
        mBoundInfo = luckActivityInfo;
        if (!TextUtils.isEmpty(luckActivityInfo.img_url)) {
            fl_luck_activity.setVisibility(View.VISIBLE);
            // A type other than 1 or 2 leaves the frame visible, but the child visibility and
            // click listener stay as the previous bind left them.
            if (luckActivityInfo.type == 1) {
                gif_luck_activity.setVisibility(View.GONE);
                sdvLuckActivity.setVisibility(View.VISIBLE);
                Phoenix.with(sdvLuckActivity).load(luckActivityInfo.img_url);

                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.goToWebFragment(luckActivityInfo.url);
                    }
                });
            } else if (luckActivityInfo.type == 2) {
                gif_luck_activity.setVisibility(View.VISIBLE);
                sdvLuckActivity.setVisibility(View.GONE);
                // The local file path is derived from img_url and used as the download target
                // passed to IDownloadResult.
                final String gifPath = FileUtils.getImageDownloadPath(mContext, luckActivityInfo.img_url);
                Phoenix.with(BlueberryApp.get())
                        .setUrl(luckActivityInfo.img_url)
                        .setResult(new IDownloadResult(gifPath) {
                            @Override
                            public void onResult(final String filePath) {
                                if (FileUtils.exists(filePath)) {
                                    // Posting to itemView moves the decode and the
                                    // setImageDrawable call onto the UI thread.
                                    itemView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The reference comparison with mBoundInfo drops
                                                // downloads from an earlier bind once the holder
                                                // shows another activity.
                                                if (gif_luck_activity != null && mBoundInfo == luckActivityInfo) {
                                                    mGifDrawable = new GifDrawable(filePath);
                                                    mGifDrawable.setLoopCount(65535);
                                                    gif_luck_activity.setImageDrawable(mGifDrawable);
                                                }
                                            } catch (Exception e) {
                                                // A decode failure is printed, and the GIF view
                                                // keeps its earlier drawable.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }).download();

                // The GIF branch installs the same tap action as the static branch, opening the
                // model's url.
                fl_luck_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.goToWebFragment(luckActivityInfo.url);
                    }
                });
            }
        } else {
            // An empty img_url hides fl_luck_activity until a bind with a non-empty img_url.
            if (fl_luck_activity.getVisibility() == View.VISIBLE) {
                fl_luck_activity.setVisibility(View.GONE);
            }
        }
    }
}
