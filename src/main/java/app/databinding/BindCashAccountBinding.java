/*
 * Holds typed references to the cash account layout's views (three text inputs, a title bar and a
 * text view) plus one bindable ViewClickListener. Callers get an instance from an inflate overload
 * or from bind on an existing view. Each public overload delegates to a deprecated form that names
 * the layout resource and a binding component. setPresenter is abstract, so a concrete subclass
 * decides how the listener reaches mPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;

public abstract class BindCashAccountBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText numberEdit;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView confirmText;

    /**
     * Stays null until something assigns it; getPresenter returns it as is, so readers must allow
     * for null.
     */
    @Bindable
    public ViewClickListener mPresenter;

    public BindCashAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText accountEdit, EditText nameEdit, EditText numberEdit, TitleView titleView,
        TextView confirmText) {
        // The superclass receives the binding component, root view and count of watched local
        // fields before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.titleView = titleView;
        this.confirmText = confirmText;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static BindCashAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BindCashAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, and its root layout params are not
        // resolved against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BindCashAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BindCashAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_cash_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static BindCashAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (BindCashAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_cash_account, null, false, bindingComponent);
    }
    public static BindCashAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindCashAccountBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The view must be the root of this layout, and the cast assumes the base class returns a
        // binding of this type for that layout id.
        return (BindCashAccountBinding)bind(bindingComponent, view, R.layout.activity_bind_cash_account);
    }
}
