/*
 * Holds the fragment_other_withdraw views (an EditText, a LinearLayout, a RelativeLayout, eleven
 * TextViews and a plain divider View) and a bindable ViewClickListener presenter. Its static
 * inflate and bind factories go to ViewDataBinding with that layout id. When no component is given
 * they use DataBindingUtil's default component. The concrete subclass fills every view through the
 * constructor in one fixed order and implements setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;

public abstract class WithdrawBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * textViewOne to textViewEleven follow numeric order in both the fields and the constructor,
     * unlike the bindings above that order such views alphabetically.
     */
    @NonNull
    public final TextView textViewOne;
    @NonNull
    public final TextView textViewTwo;
    @NonNull
    public final TextView textViewThree;
    @NonNull
    public final TextView textViewFour;
    @NonNull
    public final TextView textViewFive;
    @NonNull
    public final TextView textViewSix;
    @NonNull
    public final TextView textViewSeven;
    @NonNull
    public final TextView textViewEight;
    @NonNull
    public final TextView textViewNine;
    @NonNull
    public final TextView textViewTen;
    @NonNull
    public final TextView textViewEleven;
    /**
     * The divider is typed as a plain View, so only base View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View divider;
    @Bindable
    public ViewClickListener presenter;

    /**
     * There are eleven consecutive TextView parameters, and the compiler cannot catch a subclass
     * passing two of them swapped. The argument order must therefore follow the field list
     * exactly.
     */
    public WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , LinearLayout linearLayout
            , RelativeLayout relativeLayout
            , TextView textViewOne
            , TextView textViewTwo
            , TextView textViewThree
            , TextView textViewFour
            , TextView textViewFive
            , TextView textViewSix
            , TextView textViewSeven
            , TextView textViewEight
            , TextView textViewNine
            , TextView textViewTen
            , TextView textViewEleven
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        this.textViewEleven = textViewEleven;
        this.divider = divider;
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the deprecated four-argument overload with the default component. root gives
        // layout parameters, and it also becomes the parent when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WithdrawBinding bind(@NonNull View view) {
        // Works only on a view tree inflated from fragment_other_withdraw, since the component
        // overload asks ViewDataBinding for that layout's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Deprecated
    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is detached and gets no layout parameters from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_other_withdraw, null, false, component);
    }

    @Deprecated
    public static WithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (WithdrawBinding) ViewDataBinding.bind(component, view, R.layout.fragment_other_withdraw);
    }
}
