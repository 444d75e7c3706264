// Stand-in for the AndroidX data binding runtime (not served): only the members this app calls.
package androidx.databinding;

/** A boolean that tells its observers (fieldId 0) when it changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
