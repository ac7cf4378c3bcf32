/*
 * Holds the activity_select_label views (an AutoFillLayout, a FlowLayout, a TitleView and four
 * TextViews) plus a bindable ViewClickListener presenter. The static inflate and bind factories
 * all end in ViewDataBinding calls keyed by that layout id. The short overloads supply
 * DataBindingUtil's default component. setPresenter is abstract, so the concrete subclass decides
 * what storing a new presenter does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.AutoFillLayout;
import com.mivotia.xp.widget.TitleView;
import com.mivotia.xp.widget.flowlayout.FlowLayout;

public abstract class SelectLabelBinding extends ViewDataBinding {
    @NonNull
    public final AutoFillLayout autoFillLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final TitleView titleView;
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
     * The four TextViews arrive in alphabetical order (Four, One, Three, Two). They share a type,
     * so a subclass passing them in numeric order would still compile but wire each field to the
     * wrong view.
     */
    public SelectLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AutoFillLayout autoFillLayout
            , FlowLayout flowLayout
            , TitleView titleView
            , TextView textViewFour
            , TextView textViewOne
            , TextView textViewThree
            , TextView textViewTwo
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.autoFillLayout = autoFillLayout;
        this.flowLayout = flowLayout;
        this.titleView = titleView;
        this.textViewFour = textViewFour;
        this.textViewOne = textViewOne;
        this.textViewThree = textViewThree;
        this.textViewTwo = textViewTwo;
    }

    @NonNull
    public static SelectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters even when attachToRoot is false. When attachToRoot is
        // true the inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Deprecated
    @NonNull
    public static SelectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_label, root, attachToRoot, component);
    }

    @NonNull
    public static SelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned binding's root view has no parent and no layout parameters from one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_label, null, false, component);
    }

    @Deprecated
    public static SelectLabelBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectLabelBinding) ViewDataBinding.bind(component, view, R.layout.activity_select_label);
    }
}
