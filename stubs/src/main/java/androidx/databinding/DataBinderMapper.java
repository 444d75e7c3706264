// Stand-in for the AndroidX data binding runtime (not served): only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout (by resource id and root tag "layout/<name>_0") to its binding class. Each module
 * with bindings has one; collectDependencies() names the mappers of the modules it uses.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a layout whose root is a merge of several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/xxx_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The property name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
