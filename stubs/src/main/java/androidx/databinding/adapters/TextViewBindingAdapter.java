// Stand-in for the AndroidX data binding adapters library (not served): only the members this app calls.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** The android:text adapter of TextView. */
public class TextViewBindingAdapter {

    /** Sets the text unless it is already shown, so the cursor and selection of an edit stay put. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (TextUtils.isEmpty(text) && TextUtils.isEmpty(oldText))) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (TextUtils.equals(text, oldText)) {
            // Same characters: an Editable with the same content is not reset.
            return;
        }
        view.setText(text);
    }
}
