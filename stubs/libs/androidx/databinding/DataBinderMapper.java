// Stand-in for androidx.databinding:databinding-runtime androidx.databinding.DataBinderMapper: the base
// of the generated layout id -> binding class table (com.mivotia.xp.DataBinderMapperImpl).
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
