/*
 * Typed view holder for the fragment_pick layout. It exposes a SmartRefreshLayout, two
 * RecyclerViews and three ImageViews as final fields, plus a bindable pageModel click listener.
 * The factories inflate or bind through ViewDataBinding, which returns the generated subclass. A
 * subclass must implement setPageModel, and getPageModel reads mPageModel back. Adapters and
 * layout managers for the lists are not set here, so the holder of the binding must supply them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

public abstract class FragmentPickBinding extends ViewDataBinding {
    @Bindable
    public ViewClickListener mPageModel;
    @NonNull
    public final ImageView imgStateBottom;
    @NonNull
    public final ImageView imgStateLeft;
    @NonNull
    public final ImageView imgStateRight;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvFragmentPickGrid;
    @NonNull
    public final RecyclerView rvFragmentPickList;

    /**
     * Views are stored in parameter order, which matches field order. rvFragmentPickGrid and
     * rvFragmentPickList share a type, so swapping them would compile but wire up the wrong list.
     */
    public FragmentPickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgStateBottom, ImageView imgStateLeft, ImageView imgStateRight, SmartRefreshLayout refreshLayout, RecyclerView rvFragmentPickGrid
        , RecyclerView rvFragmentPickList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStateBottom = imgStateBottom;
        this.imgStateLeft = imgStateLeft;
        this.imgStateRight = imgStateRight;
        this.refreshLayout = refreshLayout;
        this.rvFragmentPickGrid = rvFragmentPickGrid;
        this.rvFragmentPickList = rvFragmentPickList;
    }

    /**
     * Implemented by the generated subclass, which decides how the listener reaches the views.
     */
    public abstract void setPageModel(@Nullable ViewClickListener pageModel);

    @Nullable
    public ViewClickListener getPageModel() {
        return mPageModel;
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_pick under root, attaches it only when attachToRoot is true, and casts
        // the binding that ViewDataBinding creates.
        return (FragmentPickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment; the caller places the root view.
        return (FragmentPickBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pick, null, false, bindingComponent);
    }

    public static FragmentPickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPickBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing fragment_pick view tree instead of inflating one.
        return (FragmentPickBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_pick);
    }
}
