package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps2d.MapView;
import com.mivotia.xp.R;

/**
 * Holds the views of activity_nearbyfriends_amap. There is no page model variable, so nothing here
 * sets click listeners.
 */
public abstract class ActivityNearbyFriendsAmapBinding extends ViewDataBinding {
    @a.b.g0
    public final ImageView ivClose;
    @a.b.g0
    public final ImageView ivDingwei;
    @a.b.g0
    public final ImageView ivFind;
    @a.b.g0
    public final ImageView ivZoomIn;
    @a.b.g0
    public final ImageView ivZoomOut;
    @a.b.g0
    public final LinearLayout llContainer;
    @a.b.g0
    public final MapView map;

    /**
     * Five ImageView arguments come first, and their order must match the fields because a swap
     * still compiles.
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
        this.map = map;
    }

    @a.b.g0
    public static ActivityNearbyFriendsAmapBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a().
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityNearbyFriendsAmapBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (ActivityNearbyFriendsAmapBinding) ViewDataBinding.a(inflater, R.layout.activity_nearbyfriends_amap, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static ActivityNearbyFriendsAmapBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityNearbyFriendsAmapBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params.
        return (ActivityNearbyFriendsAmapBinding) ViewDataBinding.a(inflater, R.layout.activity_nearbyfriends_amap, null, false, bindingComponent);
    }

    public static ActivityNearbyFriendsAmapBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static ActivityNearbyFriendsAmapBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (ActivityNearbyFriendsAmapBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_nearbyfriends_amap);
    }
}
