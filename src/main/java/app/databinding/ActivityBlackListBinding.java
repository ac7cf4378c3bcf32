/*
 * Declares the binding type for the activity_black_list layout. It holds three non-null view
 * references, a bindable click presenter, and static factories that inflate or wrap that layout
 * and cast the result to this type. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. They then delegate to the deprecated overloads that take
 * one explicitly, which call into ViewDataBinding with R.layout.activity_black_list. setPresenter
 * is abstract, so the concrete subclass decides how a new presenter is stored and when views
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityBlackListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    /**
     * getPresenter returns this field unchanged, and nothing in this class assigns it.
     */
    @Bindable
    public ViewClickListener presenter;

    public ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated tree comes back with no parent. A binding
        // of another class would make the cast throw ClassCastException.
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_black_list, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_black_list rather than inflating a new one.
     */
    public static ActivityBlackListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBlackListBinding) ViewDataBinding.bind(component, view, R.layout.activity_black_list);
    }
}
