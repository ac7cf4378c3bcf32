/*
 * Exposes the views of the activity_validate_code layout as final fields and holds a bindable
 * ViewClickListener. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view tree already built from it.
 * The forms without a component argument resolve DataBindingUtil's default component and call the
 * deprecated forms. Setting the listener is left abstract for a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityValidateCodeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final ImageButton btnClear;

    @NonNull
    public final RelativeLayout rlInput;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Null until an implementation of setViewModel records a listener; getViewModel reads it back
     * unchanged.
     */
    @Bindable
    public ViewClickListener mViewModel;

    public ActivityValidateCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etNickname, EditText etCode, ImageButton btnClear, RelativeLayout rlInput
        , TitleView titleView, TextView tvSendCode, TextView tvConfirm, View divider) {
        // Forwards the component, root and observable-field count to ViewDataBinding before the
        // view fields are assigned, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNickname = etNickname;
        this.etCode = etCode;
        this.btnClear = btnClear;
        this.rlInput = rlInput;
        this.titleView = titleView;
        this.tvSendCode = tvSendCode;
        this.tvConfirm = tvConfirm;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is also added to root. The cast expects the
        // binding type built for activity_validate_code.
        return (ActivityValidateCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_validate_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityValidateCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller is responsible for placing the returned root
        // view.
        return (ActivityValidateCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_validate_code, null, false, component);
    }

    public static ActivityValidateCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityValidateCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_validate_code tree, since the layout id
        // selects which binding is built.
        return (ActivityValidateCodeBinding)bind(component, view, R.layout.activity_validate_code);
    }
}
