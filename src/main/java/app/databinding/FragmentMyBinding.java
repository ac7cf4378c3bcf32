/*
 * Declares the view holder for the personal page layout: references to its buttons, icons, row
 * layouts, counter texts and a divider, plus a handler slot. A concrete subclass fills these
 * through the constructor and implements setHandler. The static inflate and bind overloads all
 * target R.layout.fragment_main_my, and those without a component argument use the default
 * component.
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

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton messageButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final LinearLayout fansLayout;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final RelativeLayout orderLayout;
    @NonNull
    public final RelativeLayout walletLayout;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final LinearLayout historyLayout;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final LinearLayout serviceLayout;
    @NonNull
    public final RelativeLayout vipLayout;
    @NonNull
    public final RelativeLayout helpLayout;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView followCountText;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final TextView likesCountText;
    @NonNull
    public final TextView walletText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final View divider;

    /**
     * Handler slot written by the subclass's setHandler and returned by getHandler.
     */
    @Bindable
    public ViewClickListener mHandler;

    /**
     * Every view is assigned by position. Many parameters share a type (LinearLayout,
     * RelativeLayout, TextView), so passing two in the wrong order compiles but swaps the fields.
     */
    public FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageButton settingsButton, ImageButton messageButton, ImageView avatarImage, ImageView vipIcon, ImageView levelIcon, LinearLayout followLayout, LinearLayout fansLayout, LinearLayout likesLayout, RelativeLayout orderLayout, RelativeLayout walletLayout, RelativeLayout couponLayout, LinearLayout historyLayout, LinearLayout favoriteLayout, LinearLayout serviceLayout, RelativeLayout vipLayout, RelativeLayout helpLayout, LinearLayout aboutLayout, LinearLayout logoutLayout, TextView nameText, TextView idText, TextView followCountText, TextView fansCountText, TextView likesCountText, TextView walletText, TextView couponText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.messageButton = messageButton;
        this.avatarImage = avatarImage;
        this.vipIcon = vipIcon;
        this.levelIcon = levelIcon;
        this.followLayout = followLayout;
        this.fansLayout = fansLayout;
        this.likesLayout = likesLayout;
        this.orderLayout = orderLayout;
        this.walletLayout = walletLayout;
        this.couponLayout = couponLayout;
        this.historyLayout = historyLayout;
        this.favoriteLayout = favoriteLayout;
        this.serviceLayout = serviceLayout;
        this.vipLayout = vipLayout;
        this.helpLayout = helpLayout;
        this.aboutLayout = aboutLayout;
        this.logoutLayout = logoutLayout;
        this.nameText = nameText;
        this.idText = idText;
        this.followCountText = followCountText;
        this.fansCountText = fansCountText;
        this.likesCountText = likesCountText;
        this.walletText = walletText;
        this.couponText = couponText;
        this.divider = divider;
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for fragment_main_my is not
        // this type or a subclass.
        return (FragmentMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_my, null, false, component);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; a null root only works with
        // attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Same layout and cast as the other overloads, with an explicit parent and component.
        return (FragmentMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_my, root, attachToRoot, component);
    }

    public static FragmentMyBinding bind(@NonNull View view) {
        // Wraps an existing view inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_main_my for the cast to succeed.
        return (FragmentMyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_my);
    }

    /**
     * Subclasses must store the handler in mHandler so getHandler returns it.
     */
    public abstract void setHandler(@Nullable ViewClickListener handler);

    @Nullable
    public ViewClickListener getHandler() {
        return mHandler;
    }
}
