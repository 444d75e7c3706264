/*
 * Binds each upload entry to a picture cell and turns taps into listener calls. An entry with an
 * empty small_img_url becomes the add cell; any other shows its small picture with a delete
 * button. Click handlers are attached again on every bind, so a recycled cell acts on the entry
 * and position it now shows.
 */
package com.cylebex.lanmei.customer.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.adapter.BaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.event.OnViewClickListener;
import com.cylebex.lanmei.customer.model.UpImgInfo;

import java.util.List;

/**
 * Picture grid of the publish page. An entry without a picture is the "add" cell; a picture
 * opens big and has a delete button.
 */
public class PublishImageAdapter extends BaseAdapter<UpImgInfo> {

    private final OnViewClickListener mListener;

    public PublishImageAdapter(Context context, List<UpImgInfo> data, OnViewClickListener listener) {
        super(context, data);
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; views are
        // looked up on each bind rather than cached.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.vdb_publish_image_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final UpImgInfo info = mData.get(position);
        // Only small_img_url decides the cell kind, so an entry with an img_path but no small URL
        // still shows as the add cell.
        final boolean add = TextUtils.isEmpty(info.small_img_url);
        SimpleDraweeView image = holder.itemView.findViewById(R.id.sdv_image);
        View delete = holder.itemView.findViewById(R.id.iv_delete);
        if (add) {
            image.setImageResource(R.drawable.customer_add_image);
        } else {
            Phoenix.with(image).load(info.small_img_url);
        }
        delete.setVisibility(add ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is hidden on the add cell, so this fires only for real
                // pictures.
                mListener.onClickDeletedImage(info);
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (add) {
                    mListener.onClickAddImage();
                } else {
                    // position is the one captured when this cell was bound.
                    mListener.onClickBrowseBigImage(position);
                }
            }
        });
    }
}
