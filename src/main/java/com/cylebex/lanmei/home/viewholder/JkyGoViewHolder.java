/*
 * Shows one JkyGoBlock as a static background image plus an animated GIF. The background is loaded
 * through Fresco directly. The GIF is downloaded to a local file, and once that file exists it is
 * decoded with GifDrawable on the UI thread. Because the download finishes after bind returns, the
 * view's tag holds the GIF URL of the current bind, and the callback applies the file only while
 * the tag still matches.
 */
package com.cylebex.lanmei.home.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.viewholder.BaseViewHolder;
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

public class JkyGoViewHolder extends BaseViewHolder<JkyGoBlock> {

    private GifImageView gif_jky_go;
    private SimpleDraweeView sdv_bg;
    private GifDrawable mGifDrawable;
    private OnBannerClickListener mOnBannerClickListener;

    public JkyGoViewHolder(LayoutInflater inflater, ViewGroup parent,OnBannerClickListener listener) {
        super(inflater.inflate(R.layout.home_jky_go, parent, false));
        mOnBannerClickListener = listener;
        gif_jky_go = (GifImageView) findViewById(R.id.gif_jky_go);
        sdv_bg = (SimpleDraweeView) findViewById(R.id.sdv_bg);
    }

    @Override
    public void bind(final JkyGoBlock cellModel, int position) {
        super.bind(cellModel, position);
        if(!TextUtils.isEmpty(cellModel.main_img)){
            sdv_bg.setVisibility(View.VISIBLE);
            Phoenix.with(sdv_bg).load(cellModel.main_img);
        }else{
            sdv_bg.setVisibility(View.GONE);
        }

        // The tag is set before the empty check, so even an empty go_gif overwrites the previous
        // URL and any pending download for an older block fails the comparison in the callback.
        gif_jky_go.setTag(cellModel.go_gif);
        if(!TextUtils.isEmpty(cellModel.go_gif)){
            gif_jky_go.setVisibility(View.VISIBLE);
            // The local file path is derived from the GIF URL and handed to IDownloadResult as the
            // download target.
            final String gifPath = FileUtils.getImageDownloadPath(mContext , cellModel.go_gif);
            Phoenix.with(BlueberryApp.get())
                    .setUrl(cellModel.go_gif)
                    .setResult(new IDownloadResult(gifPath) {

                        @Override
                        public void onResult(final String filePath) {
                            if (FileUtils.exists(filePath)) {
                                // Decoding and setting the drawable are posted to itemView, so
                                // they run on the UI thread.
                                itemView.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        try {
                                            // TextUtils.equals compares content and accepts nulls,
                                            // so a rebind with the same URL still takes the file,
                                            // while a holder recycled for a different block
                                            // ignores it.
                                            if(gif_jky_go!=null && TextUtils.equals(cellModel.go_gif, (String) gif_jky_go.getTag())) {
                                                mGifDrawable = new GifDrawable(filePath);
                                                mGifDrawable.setLoopCount(65535);
                                                gif_jky_go.setImageDrawable(mGifDrawable);
                                            }
                                        } catch (Exception e) {
                                            // If the file cannot be decoded, the exception is
                                            // printed and the view keeps whatever drawable it
                                            // already had.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }).download();
        }else{
            // Hiding the view does not clear a drawable set by an earlier bind.
            gif_jky_go.setVisibility(View.GONE);
        }

        // Consumes clicks on the item without further action
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
