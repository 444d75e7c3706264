package com.cylebex.lanmei.status.publish;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.album.photo.LocalMedia;

/**
 * Taps on the image grid of the publish page; the add tile is the item with an empty path.
 */
public interface OnImageClickListener {

    void onClickDeletedImage(LocalMedia media);

    void onClickBrowseBigImage(int position);

    void onClickAddImage();

    void onLongClick(RecyclerView.ViewHolder holder);
}
