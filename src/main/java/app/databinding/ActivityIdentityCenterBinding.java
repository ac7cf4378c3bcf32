package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;

/**
 * Holds the views of activity_identity_center plus the click listener variable; every view field
 * is assigned once in the constructor.
 */
public abstract class ActivityIdentityCenterBinding extends ViewDataBinding {
    @a.o.c_2
    public ViewClickListener mPageModel;
    @a.b.g0
    public final LinearLayout llIdentityFailure;
    @a.b.g0
    public final LinearLayout llIdentityIng;
    @a.b.g0
    public final LinearLayout llSuccessHint;
    @a.b.g0
    public final LinearLayout rlHintOne;
    @a.b.g0
    public final LinearLayout rlHintTwo;
    @a.b.g0
    public final TitleView topTitle;
    @a.b.g0
    public final TextView tvHintOne;
    @a.b.g0
    public final TextView tvHintTwo;
    @a.b.g0
    public final TextView tvHint;
    @a.b.g0
    public final TextView tvHintFour;
    @a.b.g0
    public final TextView tvHintFive;

    /**
     * Views are passed by position. Several share a type, so a wrong order still compiles and
     * binds the wrong view.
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
     * Implementations store the listener and request a rebind. Null is allowed and makes clicks do
     * nothing.
     */
    public abstract void setPageModel(@a.b.h0 ViewClickListener pageModel);

    @a.b.h0
    public ViewClickListener getPageModel() {
        return mPageModel;
    }

    @a.b.g0
    public static ActivityIdentityCenterBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a(); the four-argument overload accepts an
        // explicit one.
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityIdentityCenterBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (ActivityIdentityCenterBinding) ViewDataBinding.a(inflater, R.layout.activity_identity_center, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static ActivityIdentityCenterBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityIdentityCenterBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root view gets no parent layout params and is not
        // attached.
        return (ActivityIdentityCenterBinding) ViewDataBinding.a(inflater, R.layout.activity_identity_center, null, false, bindingComponent);
    }

    public static ActivityIdentityCenterBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static ActivityIdentityCenterBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (ActivityIdentityCenterBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_identity_center);
    }
}
