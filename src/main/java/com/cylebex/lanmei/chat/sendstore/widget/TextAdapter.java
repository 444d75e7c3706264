/*
 * Backs a filter list of strings. Each row is an inflated TextView, and the row at the selected
 * position gets the selected background and the selected state. Tapping a row makes it the
 * selection, redraws the list and then tells the click listener.
 */
package com.cylebex.lanmei.chat.sendstore.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cylebex.lanmei.R;

import java.util.List;

/**
 * Texts of a filter list; the selected row has its own background and its text is drawn
 * selected (the text color resource may be a selector).
 */
public class TextAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<String> mItems;
    /**
     * Drawable resource ids; getView picks one for each row by whether that row is the selected
     * one.
     */
    private final int mSelectedBackground;
    private final int mNormalBackground;
    /**
     * A color resource id, read as a color state list so that setSelected can switch the text
     * color.
     */
    private final int mTextColor;
    /**
     * -1 matches no position, so no row is drawn selected until one is set or tapped.
     */
    private int mSelected = -1;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, List<String> items, int selectedBackground, int normalBackground, int textColor) {
        mContext = context;
        mItems = items;
        mSelectedBackground = selectedBackground;
        mNormalBackground = normalBackground;
        mTextColor = textColor;
    }

    /**
     * Kind of list (1: parent list). Every list here keeps its selection, so it changes nothing.
     */
    public void setType(int type) {
    }

    /**
     * Only stores the position, so rows already on screen keep their look until the next redraw;
     * use it before the list is shown or before a call that notifies.
     */
    public void setSelectedPositionNoNotify(int position) {
        mSelected = position;
    }

    public void setSelectedPosition(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so the root of chat_filter_item must be a TextView.
        // Every attribute below is set on each bind because a recycled row still carries another
        // position's text, background and listener.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.chat_filter_item, parent, false);
        boolean selected = position == mSelected;
        view.setText(mItems.get(position));
        view.setSelected(selected);
        view.setTextColor(ContextCompat.getColorStateList(mContext, mTextColor));
        view.setBackgroundResource(selected ? mSelectedBackground : mNormalBackground);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection and redraw come before the listener, so the listener already sees the
                // new row marked.
                setSelectedPosition(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
