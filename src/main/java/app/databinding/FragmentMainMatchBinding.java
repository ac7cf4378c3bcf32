/*
 * Holds typed references to the views of the fragment_main_match layout, including a
 * SwipeFlingAdapterView and a CustomRadarView, together with a bindable ViewClickListener. The
 * static inflate overloads inflate that layout with ViewDataBinding.inflateInternal, while bind
 * attaches to a tree inflated earlier. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. Subclasses implement
 * setViewModel, and getViewModel reads the stored listener back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.CustomRadarView;
import com.mivotia.xp.widget.customcard.SwipeFlingAdapterView;

public abstract class FragmentMainMatchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageButton btnNope;

    @NonNull
    public final ImageButton btnSuperLike;

    @NonNull
    public final ImageButton btnLike;

    @NonNull
    public final ImageView ivBoost;

    @NonNull
    public final ImageView ivRewind;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlMiddle;

    @NonNull
    public final RelativeLayout rlBottomBar;

    @NonNull
    public final SwipeFlingAdapterView swipeFlingAdapterView;

    @NonNull
    public final TextView tvMatchCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final CustomRadarView radarView;

    /**
     * Backs getViewModel and stays null until a setViewModel implementation stores a listener.
     * Because it is public, other code could also write it directly.
     */
    @Bindable
    public ViewClickListener mViewModel;

    public FragmentMainMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot, ImageView ivCard, ImageView ivLike, ImageButton btnNope
        , ImageButton btnSuperLike, ImageButton btnLike, ImageView ivBoost, ImageView ivRewind
        , ImageView ivLeft, ImageView ivRight, LinearLayout llBottom, RelativeLayout rlTop
        , RelativeLayout rlMiddle, RelativeLayout rlBottomBar, SwipeFlingAdapterView swipeFlingAdapterView
        , TextView tvMatchCount, TextView tvName, CustomRadarView radarView) {
        // The super call must run first. After it, each view field is assigned once from its
        // argument with no null checks, so the @NonNull contract depends on the caller.
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.ivCard = ivCard;
        this.ivLike = ivLike;
        this.btnNope = btnNope;
        this.btnSuperLike = btnSuperLike;
        this.btnLike = btnLike;
        this.ivBoost = ivBoost;
        this.ivRewind = ivRewind;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.llBottom = llBottom;
        this.rlTop = rlTop;
        this.rlMiddle = rlMiddle;
        this.rlBottomBar = rlBottomBar;
        this.swipeFlingAdapterView = swipeFlingAdapterView;
        this.tvMatchCount = tvMatchCount;
        this.tvName = tvName;
        this.radarView = radarView;
    }

    /**
     * Abstract, so the concrete binding decides how a new listener is stored and rebound. The
     * annotation permits a null argument.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout params for the inflated view; with attachToRoot true, the view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for fragment_main_match is a
        // FragmentMainMatchBinding.
        return (FragmentMainMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_match, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMainMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the returned root is unattached.
        return (FragmentMainMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_match, null, false, component);
    }

    public static FragmentMainMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding to build, so the view must come from
        // fragment_main_match.
        return (FragmentMainMatchBinding)bind(component, view, R.layout.fragment_main_match);
    }
}
