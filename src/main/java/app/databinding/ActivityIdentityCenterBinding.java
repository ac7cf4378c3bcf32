/*
 * Typed view holder for the activity_identity_center layout. It exposes the status panels, hint
 * rows and text views as final fields, plus one bindable pageModel click listener. The factories
 * inflate or bind through ViewDataBinding, which returns the generated subclass. That subclass
 * implements setPageModel, stores the value in mPageModel and routes clicks on the hint views to
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;

public abstract class ActivityIdentityCenterBinding extends ViewDataBinding {
    @Bindable
    public ViewClickListener mPageModel;
    @NonNull
    public final LinearLayout llIdentityFailure;
    @NonNull
    public final LinearLayout llIdentityIng;
    @NonNull
    public final LinearLayout llSuccessHint;
    @NonNull
    public final LinearLayout rlHintOne;
    @NonNull
    public final LinearLayout rlHintTwo;
    @NonNull
    public final TitleView topTitle;
    @NonNull
    public final TextView tvHintOne;
    @NonNull
    public final TextView tvHintTwo;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvHintFour;
    @NonNull
    public final TextView tvHintFive;

    /**
     * Every view argument is stored unchanged. The order is positional, so callers must pass views
     * exactly in this sequence; for example, two LinearLayouts swapped would compile and silently
     * cross-wire the fields.
     */
    public ActivityIdentityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llIdentityFailure, LinearLayout llIdentityIng, LinearLayout llSuccessHint, LinearLayout rlHintOne, LinearLayout rlHintTwo
        , TitleView topTitle, TextView tvHintOne, TextView tvHintTwo, TextView tvHint, TextView tvHintFour, TextView tvHintFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIdentityFailure = llIdentityFailure;
        this.llIdentityIng = llIdentityIng;
        this.llSuccessHint = llSuccessHint;
        this.rlHintOne = rlHintOne;
        this.rlHintTwo = rlHintTwo;
        this.topTitle = topTitle;
        this.tvHintOne = tvHintOne;
        this.tvHintTwo = tvHintTwo;
        this.tvHint = tvHint;
        this.tvHintFour = tvHintFour;
        this.tvHintFive = tvHintFive;
    }

    /**
     * Abstract so the generated subclass can both store the listener and schedule a rebind.
     * Setting null leaves the hint views with listeners that do nothing on click.
     */
    public abstract void setPageModel(@Nullable ViewClickListener pageModel);

    @Nullable
    public ViewClickListener getPageModel() {
        // Returns whatever the last setPageModel stored, or null before the first call.
        return mPageModel;
    }

    @NonNull
    public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(); the four-argument overload accepts an
        // explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds activity_identity_center under root, attaches it only if
        // attachToRoot is true, and returns the binding created for it.
        return (ActivityIdentityCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the root view itself.
        return (ActivityIdentityCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_identity_center, null, false, bindingComponent);
    }

    public static ActivityIdentityCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentityCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated activity_identity_center tree rather than inflating a new one.
        return (ActivityIdentityCenterBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_identity_center);
    }
}
