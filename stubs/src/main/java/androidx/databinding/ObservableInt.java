// Stand-in for the AndroidX data binding runtime (not served): only the members this app calls.
package androidx.databinding;

/** An int that tells its observers (fieldId 0) when it changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
