/*
 * Fills the emoji panel's grid from emoji groups and reports taps to the listener held by
 * EaseEmojiconMenuBase. init flattens every group, in order, into one emoji list and a matching
 * list of cell texts. It then adds one delete cell at the end and binds the cells to the grid. A
 * tapped position indexes the emoji list, and the single cell past its end means delete.
 * gv_emojicon must be found in this view when init runs. The listener is read at tap time, so it
 * may be set before or after init.
 */
package com.cylebex.lanmei.chat.layout.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.layout.model.EaseEmojicon;
import com.cylebex.lanmei.chat.layout.model.EaseEmojiconGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji panel (layout ease_layout_emojicon_menu): a grid of the emojis of all groups, ended by a
 * delete key.
 */
public class EaseEmojiconMenu extends EaseEmojiconMenuBase {

    /**
     * Text of the last cell only; taps are told apart by position, never by comparing this string.
     */
    private static final String DELETE = "\u232B";

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EaseEmojiconGroupEntity> groups) {
        // Kept in step with cells, so index i of both holds the same emoji and onItemClick can map
        // a grid position straight to an emoji; with no groups only the delete cell shows.
        final List<EaseEmojicon> emojis = new ArrayList<>();
        List<String> cells = new ArrayList<>();
        for (EaseEmojiconGroupEntity group : groups) {
            for (EaseEmojicon emoji : group.getEmojiconList()) {
                emojis.add(emoji);
                cells.add(emoji.getEmojiText());
            }
        }
        cells.add(DELETE);
        GridView grid = findViewById(R.id.gv_emojicon);
        // Resource 0 is passed because getView builds its own TextView cells instead of inflating
        // a layout; size, padding and gravity are set again on recycled cells too.
        grid.setAdapter(new ArrayAdapter<String>(getContext(), 0, cells) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(24);
                cell.setPadding(0, 12, 0, 12);
                cell.setText(getItem(position));
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are dropped while no listener is set.
                if (listener == null) {
                    return;
                }
                // Example: 40 emojis give positions 0 to 39 as emojis and position 40 as the
                // delete cell.
                if (position < emojis.size()) {
                    listener.onExpressionClicked(emojis.get(position));
                } else {
                    listener.onDeleteImageClicked();
                }
            }
        });
    }
}
