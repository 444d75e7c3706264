// Stand-in for the StackLabel library (not served here): only the members this app calls.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

/**
 * Told about every tap on a label, after the label's selection was updated.
 */
public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
