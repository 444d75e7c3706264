/*
 * Custom FrameLayout that shows a background image and an animated GIF from a JkyGoBlock. bind
 * loads main_img into the drawee view directly, but downloads go_gif to a local file and builds a
 * GifDrawable from it once the file exists. mBoundGifUrl records the latest GIF URL, so a download
 * that finishes after a rebind to another URL is ignored.
 */
package com.cylebex.lanmei.home.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.home.home.listener.OnBannerClickListener;
import com.cylebex.lanmei.home.home.model.JkyGoBlock;
import com.cylebex.lanmei.utils.FileUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class JkyGoLayout extends FrameLayout {

    private GifImageView gif_jky_go;
    private SimpleDraweeView sdv_bg;
    private OnBannerClickListener mOnBannerClickListener;
    private GifDrawable mGifDrawable;
    /**
     * URL of the GIF from the most recent bind; download callbacks compare against it before
     * touching the view.
     */
    private String mBoundGifUrl;

    public JkyGoLayout(Context context) {
        super(context);
        setupViews(context);
    }

    public JkyGoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public JkyGoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_jky_go, this, true);
        gif_jky_go = (GifImageView) findViewById(R.id.gif_jky_go);
        sdv_bg = (SimpleDraweeView) findViewById(R.id.sdv_bg);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mOnBannerClickListener = listener;
    }

    /**
     * data must be non-null. Each empty field hides its view instead of leaving an old image
     * visible.
     */
    public void bind(final JkyGoBlock data) {

        if (!TextUtils.isEmpty(data.main_img)) {
            sdv_bg.setVisibility(VISIBLE);
            Phoenix.with(sdv_bg)//
                    .load(data.main_img);
        } else {
            sdv_bg.setVisibility(GONE);
        }

        // Set before the download starts. Example: bind(A) then bind(B) leaves B here, so A's late
        // callback fails the equality check and is skipped.
        mBoundGifUrl = data.go_gif;
        if (!TextUtils.isEmpty(data.go_gif)) {
            gif_jky_go.setVisibility(VISIBLE);
            // The download target path is derived from the GIF URL, and the callback receives the
            // file to decode.
            final String filePath = FileUtils.getImageDownloadPath(getContext(), data.go_gif);
            Phoenix.with(BlueberryApp.get())//
                    .setUrl(data.go_gif)
                    .setResult(new IDownloadResult(filePath) {
                        @Override
                        public void onResult(final String file) {
                            if (FileUtils.exists(file)) {
                                // Decoding and setting the drawable happen in a Runnable posted to
                                // this view, which runs on the UI thread.
                                JkyGoLayout.this.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (gif_jky_go != null
                                                    && TextUtils.equals(data.go_gif, mBoundGifUrl)) {
                                                mGifDrawable = new GifDrawable(file);
                                                mGifDrawable.setLoopCount(0xFFFF);
                                                gif_jky_go.setImageDrawable(mGifDrawable);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .download();

        } else {
            gif_jky_go.setVisibility(GONE);

        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
