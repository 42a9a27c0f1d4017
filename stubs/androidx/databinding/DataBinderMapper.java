// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): maps a layout id and
// its inflated root(s) to the binding class that the data-binding compiler wrote for that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id that the root tag ("layout/name_0") names, 0 if this mapper does not know it. */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one's layouts come from or use. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
