// Stand-in for the AndroidX data binding runtime (not served): only the members this app calls.
package androidx.databinding;

/**
 * Holder of instance binding adapters. The app's bindings call only static adapters, so it has no
 * members; it is passed around as the bindings' component (null by default).
 */
public interface DataBindingComponent {
}
