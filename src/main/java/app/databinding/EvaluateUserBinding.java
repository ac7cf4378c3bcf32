/*
 * Holds the views of the activity_evaluate_user layout (seven ImageViews, five LinearLayouts, four
 * TextViews and an AutoFillLayout) together with a bindable ViewClickListener presenter. Instances
 * come from the static factories. inflate builds the view tree from that layout, and bind attaches
 * to a tree that is already inflated. Both end in ViewDataBinding calls keyed by
 * R.layout.activity_evaluate_user. The overloads without a component argument use
 * DataBindingUtil's default component. setPresenter is left abstract for the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.AutoFillLayout;

public abstract class EvaluateUserBinding extends ViewDataBinding {
    /**
     * The seven image views are final and set only by the constructor, so a reference read once
     * stays valid for the binding's lifetime.
     */
    @NonNull
    public final ImageView imageViewFive;
    @NonNull
    public final ImageView imageViewFour;
    @NonNull
    public final ImageView imageViewOne;
    @NonNull
    public final ImageView imageViewSeven;
    @NonNull
    public final ImageView imageViewSix;
    @NonNull
    public final ImageView imageViewThree;
    @NonNull
    public final ImageView imageViewTwo;
    /**
     * The binding only keeps this reference and calls nothing on the AutoFillLayout itself.
     */
    @NonNull
    public final AutoFillLayout autoFillLayout;
    @NonNull
    public final LinearLayout linearLayoutFive;
    @NonNull
    public final LinearLayout linearLayoutFour;
    @NonNull
    public final LinearLayout linearLayoutOne;
    @NonNull
    public final LinearLayout linearLayoutThree;
    @NonNull
    public final LinearLayout linearLayoutTwo;
    @NonNull
    public final TextView textViewFour;
    @NonNull
    public final TextView textViewOne;
    @NonNull
    public final TextView textViewThree;
    @NonNull
    public final TextView textViewTwo;
    @Bindable
    public ViewClickListener presenter;

    /**
     * Parameters of each type come in alphabetical rather than numeric order (Five, Four, One,
     * Seven, Six, Three, Two). Seven arguments share the ImageView type, so swapping two still
     * compiles but wires fields to the wrong views. A caller must match this order exactly.
     */
    public EvaluateUserBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageViewFive
            , ImageView imageViewFour
            , ImageView imageViewOne
            , ImageView imageViewSeven
            , ImageView imageViewSix
            , ImageView imageViewThree
            , ImageView imageViewTwo
            , AutoFillLayout autoFillLayout
            , LinearLayout linearLayoutFive
            , LinearLayout linearLayoutFour
            , LinearLayout linearLayoutOne
            , LinearLayout linearLayoutThree
            , LinearLayout linearLayoutTwo
            , TextView textViewFour
            , TextView textViewOne
            , TextView textViewThree
            , TextView textViewTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFive = imageViewFive;
        this.imageViewFour = imageViewFour;
        this.imageViewOne = imageViewOne;
        this.imageViewSeven = imageViewSeven;
        this.imageViewSix = imageViewSix;
        this.imageViewThree = imageViewThree;
        this.imageViewTwo = imageViewTwo;
        this.autoFillLayout = autoFillLayout;
        this.linearLayoutFive = linearLayoutFive;
        this.linearLayoutFour = linearLayoutFour;
        this.linearLayoutOne = linearLayoutOne;
        this.linearLayoutThree = linearLayoutThree;
        this.linearLayoutTwo = linearLayoutTwo;
        this.textViewFour = textViewFour;
        this.textViewOne = textViewOne;
        this.textViewThree = textViewThree;
        this.textViewTwo = textViewTwo;
    }

    @NonNull
    public static EvaluateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed through, so when attachToRoot is false it still supplies layout
        // parameters for the top view. When attachToRoot is true the inflated tree is also added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EvaluateUserBinding bind(@NonNull View view) {
        // Expects a view whose tree was inflated from activity_evaluate_user. The cast in the
        // two-argument overload relies on ViewDataBinding.bind returning the binding for that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Deprecated
    @NonNull
    public static EvaluateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluate_user, root, attachToRoot, component);
    }

    @NonNull
    public static EvaluateUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EvaluateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the returned root view is left detached and
        // gets no layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_evaluate_user, null, false, component);
    }

    @Deprecated
    public static EvaluateUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (EvaluateUserBinding) ViewDataBinding.bind(component, view, R.layout.activity_evaluate_user);
    }
}
