/*
 * Behaves exactly like StatusViewHolder, inflating the same row and binding by showType; it adds
 * no code of its own.
 */
package com.cylebex.lanmei.status.tab.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.status.tab.OnFlowerTouchListener;

/**
 * Row of a post with one image.
 */
public class StatusImageViewHolder extends StatusViewHolder {

    /**
     * All arguments go straight to StatusViewHolder; a null touch listener leaves the like button
     * without touch handling.
     */
    public StatusImageViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<StatusInfo> listener,
                            OnFlowerTouchListener touchListener) {
        super(inflater, parent, listener, touchListener);
    }
}
