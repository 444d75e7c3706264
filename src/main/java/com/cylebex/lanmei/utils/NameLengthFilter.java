package com.cylebex.lanmei.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name's length where each non-ASCII character (e.g. Chinese) counts as 2 and every
 * other character as 1. new NameLengthFilter(16) allows 16 letters or 8 Chinese characters.
 */
public class NameLengthFilter implements InputFilter {

    private final int mMaxLength;

    public NameLengthFilter(int maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Length of what stays of the old text.
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = mMaxLength - kept;
        int used = 0;
        for (int i = start; i < end; i++) {
            used += weight(source.charAt(i));
            if (used > room) {
                // Keep only the part that fits.
                return source.subSequence(start, i);
            }
        }
        return null;
    }

    private static int length(CharSequence text, int from, int to) {
        int length = 0;
        for (int i = from; i < to; i++) {
            length += weight(text.charAt(i));
        }
        return length;
    }

    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }
}
