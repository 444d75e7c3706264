// Stand-in for the emojicon library (not served here): only the members this app calls.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.text.Spannable;

/**
 * The library swaps emoji characters for its own images. Here the platform font draws emoji
 * characters itself, so the text is left as it is.
 */
public final class EmojiconHandler {

    private EmojiconHandler() {
    }

    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment, int textSize) {
        // Nothing to replace: the characters stay and are rendered by the system font.
    }
}
