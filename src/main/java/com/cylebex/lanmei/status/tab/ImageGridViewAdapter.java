/*
 * Grid adapter that shows one post's image URLs as square cells of a fixed side, loading each
 * image through Fresco's Phoenix helper. The item count is the size of the post's images list, and
 * updateAdapterData swaps in another post and redraws every cell. Tapping a cell reports the whole
 * post, the cell position and code 0 to the click listener.
 */
package com.cylebex.lanmei.status.tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.status.model.StatusInfo;

public class ImageGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener3<StatusInfo> onItemClickListener;
    private LayoutInflater inflater;
    private StatusInfo statusInfo;
    /**
     * Used as both the width and the height of every cell and as the image load size, so each cell
     * is square.
     */
    private int itemDimensionSize;

    public ImageGridViewAdapter(Context context, StatusInfo statusInfo, int itemWidth,
                                OnItemClickListener3<StatusInfo> onItemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.statusInfo = statusInfo;
        this.itemDimensionSize = itemWidth;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole post and redraws every cell, because the number of images may change.
     */
    public void updateAdapterData(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.image_grid_item, parent, false);
        return new ImageViewHolder(itemView, itemDimensionSize, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImageViewHolder imageViewHolder = ((ImageViewHolder) holder);
        imageViewHolder.bind(statusInfo, position);
    }

    @Override
    public int getItemCount() {
        // The post's images list must not be null. For example, a post with 3 URLs gives 3 cells.
        return statusInfo.images.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private SimpleDraweeView ivContent;
        private int itemDimensionSize;
        private OnItemClickListener3<StatusInfo> onItemClickListener;

        public ImageViewHolder(View itemView, int itemWidth, OnItemClickListener3<StatusInfo> onItemClickListener) {
            super(itemView);
            mContext = itemView.getContext();
            this.itemDimensionSize = itemWidth;
            this.onItemClickListener = onItemClickListener;

            SimpleDraweeView ivContent = itemView.findViewById(R.id.sdv_image);
            // The inflated view has layout params because it was inflated against the parent.
            // Setting both sides to itemWidth makes the cell square before its first layout.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;

            this.ivContent = ivContent;
        }

        public void bind(final StatusInfo statusInfo, final int position) {
            String url = statusInfo.images.get(position);
            // A null or empty URL skips the image load for that cell.
            if (!TextUtils.isEmpty(url)) {
                Phoenix.with(ivContent)
                        .setWidth(itemDimensionSize)
                        .setHeight(itemDimensionSize)
                        .load(url);
            }
            // The listener is attached again on every bind, so it reports the current post and
            // position of a recycled cell.
            ivContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(view, statusInfo, position, 0);
                    }
                }
            });
        }
    }
}
