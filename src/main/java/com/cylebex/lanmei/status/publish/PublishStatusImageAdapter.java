/*
 * Binds each picked LocalMedia to a grid tile. Items with an empty path show only the add button;
 * the others show the local file image with a delete button. Taps and long presses go to the
 * OnImageClickListener, and a long press hands over the holder so a drag can be started from it.
 * The list is kept by reference, not copied, so changes made to it elsewhere show here once the
 * adapter is notified.
 */
package com.cylebex.lanmei.status.publish;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.databinding.VdbPublishStatusImageBinding;

import java.io.File;
import java.util.List;

/**
 * The picked images of the publish page; an item with an empty path is the add tile.
 */
public class PublishStatusImageAdapter extends RecyclerView.Adapter<PublishStatusImageAdapter.Holder> {

    private final LayoutInflater mInflater;
    /**
     * The caller's own list; getItemCount and binding read it directly.
     */
    private final List<LocalMedia> mList;
    private final OnImageClickListener mListener;

    public PublishStatusImageAdapter(Context context, List<LocalMedia> list, OnImageClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(VdbPublishStatusImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        final LocalMedia media = mList.get(position);
        VdbPublishStatusImageBinding binding = holder.binding;
        // TextUtils.isEmpty is true for both null and "", so either path makes this the add tile.
        boolean add = TextUtils.isEmpty(media.path);
        binding.ivAddImage.setVisibility(add ? View.VISIBLE : View.GONE);
        binding.sdvView.setVisibility(add ? View.GONE : View.VISIBLE);
        binding.ivDeletedView.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            binding.ivAddImage.setOnClickListener(v -> mListener.onClickAddImage());
            // The early return means the add tile gets none of the image, browse, long-press or
            // delete listeners from this bind.
            return;
        }
        binding.sdvView.setImageURI(Uri.fromFile(new File(media.path)));
        // The position is read when the tap happens, not at bind time, so it is still correct
        // after a drag has moved the holder without rebinding it.
        binding.sdvView.setOnClickListener(v -> mListener.onClickBrowseBigImage(holder.getAdapterPosition()));
        binding.sdvView.setOnLongClickListener(v -> {
            mListener.onLongClick(holder);
            return true;
        });
        // The media object is passed instead of a position, so the delete always targets the item
        // bound here, wherever it now sits.
        binding.ivDeletedView.setOnClickListener(v -> mListener.onClickDeletedImage(media));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final VdbPublishStatusImageBinding binding;

        Holder(VdbPublishStatusImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
