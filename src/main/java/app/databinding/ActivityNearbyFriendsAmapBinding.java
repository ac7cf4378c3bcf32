/*
 * Typed view holder for the activity_nearbyfriends_amap layout. It exposes the container, the AMap
 * 2D MapView and five image controls as final fields. The static factories inflate or bind through
 * ViewDataBinding, which returns the generated subclass. No variables or listeners are declared,
 * so callers attach behavior to these views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.mivotia.xp.R;

public abstract class ActivityNearbyFriendsAmapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDingwei;
    @NonNull
    public final ImageView ivFind;
    @NonNull
    public final ImageView ivZoomIn;
    @NonNull
    public final ImageView ivZoomOut;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final MapView map;

    /**
     * Stores each view unchanged. Callers pass the views positionally, so the argument order must
     * line up with the subclass's index mapping; the five ImageViews share a type, so a mix-up
     * among them would still compile.
     */
    public ActivityNearbyFriendsAmapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, ImageView ivDingwei, ImageView ivFind, ImageView ivZoomIn, ImageView ivZoomOut
        , LinearLayout llContainer, MapView map) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivDingwei = ivDingwei;
        this.ivFind = ivFind;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.llContainer = llContainer;
        // Nothing here calls the MapView's own lifecycle methods; that is left to whoever holds
        // the binding.
        this.map = map;
    }

    @NonNull
    public static ActivityNearbyFriendsAmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNearbyFriendsAmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_nearbyfriends_amap under root, attaches it only when attachToRoot is
        // true, and casts the binding that ViewDataBinding creates.
        return (ActivityNearbyFriendsAmapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearbyfriends_amap, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNearbyFriendsAmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNearbyFriendsAmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same layout, inflated without a parent and left unattached.
        return (ActivityNearbyFriendsAmapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nearbyfriends_amap, null, false, bindingComponent);
    }

    public static ActivityNearbyFriendsAmapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNearbyFriendsAmapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing activity_nearbyfriends_amap view tree instead of inflating one.
        return (ActivityNearbyFriendsAmapBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_nearbyfriends_amap);
    }
}
