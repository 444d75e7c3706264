// Stand-in for the emojicon library (not served here): only the members this app calls.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for text with emoji; the platform font draws the emoji characters.
 */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
