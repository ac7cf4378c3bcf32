/*
 * Holds typed references to the views of the fragment_care_fans layout (a SmartRefreshLayout, a
 * RecyclerView and a TextView) plus a bindable click presenter. The static inflate and bind
 * methods get the binding from ViewDataBinding for that layout. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit one. A concrete subclass supplies setPresenter, and the views are fixed once the
 * constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CareFansBinding2 extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    /**
     * getPresenter returns this field as it is, so it reads null until something assigns it.
     */
    @Bindable
    public ViewClickListener presenter;

    /**
     * A subclass must pass the three views in this order, and they go straight into the final
     * fields with no null check.
     */
    public CareFansBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static CareFansBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this inflates exactly as the deprecated four-argument
        // overload would with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CareFansBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Deprecated
    @NonNull
    public static CareFansBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_care_fans, root, attachToRoot, component);
    }

    @NonNull
    public static CareFansBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CareFansBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_care_fans, null, false, component);
    }

    @Deprecated
    public static CareFansBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (CareFansBinding2) ViewDataBinding.bind(component, view, R.layout.fragment_care_fans);
    }
}
