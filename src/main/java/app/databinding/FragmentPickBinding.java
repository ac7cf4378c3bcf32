package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

/**
 * Holds the views of fragment_pick plus the click listener variable.
 */
public abstract class FragmentPickBinding extends ViewDataBinding {
    @a.o.c_2
    public ViewClickListener mPageModel;
    @a.b.g0
    public final ImageView imgStateBottom;
    @a.b.g0
    public final ImageView imgStateLeft;
    @a.b.g0
    public final ImageView imgStateRight;
    @a.b.g0
    public final SmartRefreshLayout refreshLayout;
    @a.b.g0
    public final RecyclerView rvFragmentPickGrid;
    @a.b.g0
    public final RecyclerView rvFragmentPickList;

    /**
     * The two RecyclerViews share a type, as do the three ImageViews. Argument order must match,
     * or the wrong view is bound.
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
     * Implementations store the listener and request a rebind; null is allowed.
     */
    public abstract void setPageModel(@a.b.h0 ViewClickListener pageModel);

    @a.b.h0
    public ViewClickListener getPageModel() {
        return mPageModel;
    }

    @a.b.g0
    public static FragmentPickBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a().
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static FragmentPickBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (FragmentPickBinding) ViewDataBinding.a(inflater, R.layout.fragment_pick, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static FragmentPickBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static FragmentPickBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return (FragmentPickBinding) ViewDataBinding.a(inflater, R.layout.fragment_pick, null, false, bindingComponent);
    }

    public static FragmentPickBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static FragmentPickBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (FragmentPickBinding)ViewDataBinding.a(bindingComponent, view, R.layout.fragment_pick);
    }
}
