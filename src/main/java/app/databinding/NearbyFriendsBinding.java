/*
 * Holds the activity_nearby_friends views (an ImageView, a SmartRefreshLayout, a RecyclerView and
 * a TitleView) and a bindable ViewClickListener presenter. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for that one layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements setPresenter and passes the four views to the constructor in its parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NearbyFriendsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleView titleView;
    /**
     * getPresenter reads this without any locking, and it stays null until set.
     */
    @Bindable
    public ViewClickListener presenter;

    public NearbyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
            , TitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @NonNull
    public static NearbyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Deprecated
    @NonNull
    public static NearbyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearby_friends, root, attachToRoot, component);
    }

    @NonNull
    public static NearbyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is involved. This chains to the component overload, which inflates with a null
        // root and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearbyFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearby_friends, null, false, component);
    }

    @Deprecated
    public static NearbyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // The component may be null and is handed to ViewDataBinding.bind unchanged, together with
        // the layout id.
        return (NearbyFriendsBinding) ViewDataBinding.bind(component, view, R.layout.activity_nearby_friends);
    }
}
