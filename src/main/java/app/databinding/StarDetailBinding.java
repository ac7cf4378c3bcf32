/*
 * Gives typed access to the activity_star_detail layout: a back button, a header LinearLayout, a
 * SmartRefreshLayout wrapping a RecyclerView, five labels and a divider. It also holds one
 * bindable ViewClickListener. The static inflate methods create the tree from the layout and bind
 * maps an existing one; both give this layout id to ViewDataBinding. Overloads without a component
 * use DataBindingUtil's default and then delegate to the deprecated forms. A concrete subclass
 * stores the listener through setViewModel, and getViewModel reads it back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class StarDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final LinearLayout headerLayout;
    /**
     * Refresh container from the SmartRefreshLayout library; it is final, so later code reaches
     * the same instance every time.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final View dividerView;
    @Bindable
    public ViewClickListener viewModel;
    /**
     * The ten views are assigned by position, so their order must follow the field list.
     */
    public StarDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton backButton
        , LinearLayout headerLayout
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView
        , TextView labelText1
        , TextView labelText2
        , TextView labelText3
        , TextView labelText4
        , TextView labelText5
        , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.dividerView = dividerView;
    }
    /**
     * Abstract here; the concrete subclass supplies the body, and null is an accepted argument.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the last stored listener, or null if none has been set.
        return viewModel;
    }

    @NonNull
    public static StarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates, so callers without a custom component get
        // standard binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding builds the tree from activity_star_detail, optionally attaching it to
        // root, and the result is cast to this type.
        return (StarDetailBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_star_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static StarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a
        // container.
        return (StarDetailBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_star_detail, null, false, component);
    }

    public static StarDetailBinding bind(@NonNull View view) {
        // Maps an already inflated tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StarDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_star_detail, since this id controls how it is mapped.
        return (StarDetailBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.activity_star_detail);
    }
}
