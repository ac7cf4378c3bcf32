/*
 * Holds typed references to a refresh container, a RecyclerView and a title bar from the system
 * message list layout. Callers create it with an inflate overload or attach it with bind. Each
 * path passes the layout resource and a binding component to ViewDataBinding, using the default
 * component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SystemMessageListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TitleView titleView;

    public SystemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout refreshLayout, RecyclerView listView, TitleView titleView) {
        // There is no presenter field or setter; only the three views are exposed. The superclass
        // is set up before they are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.listView = listView;
        this.titleView = titleView;
    }

    @NonNull
    public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and continues in the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SystemMessageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static SystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The deprecated overloads are where the layout resource id is named for inflation; the
        // others only add the default component.
        return (SystemMessageListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message_list, null, false, bindingComponent);
    }
    public static SystemMessageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SystemMessageListBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The cast assumes the base class returns a
        // binding of this type for that layout id.
        return (SystemMessageListBinding)bind(bindingComponent, view, R.layout.activity_system_message_list);
    }
}
