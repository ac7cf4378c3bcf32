/*
 * Declares the typed view holder for the fragment_main_friend layout: two image buttons, each with
 * its own container and text, a tab bar and a frame container, plus a bindable click listener in
 * mUser. The inflate overloads build the layout through the data binding library, and the bind
 * overloads wrap a view that is already inflated. The overloads without a component fall through
 * to those that pass DataBindingUtil.getDefaultComponent(). Subclasses implement setUser.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.flyco.tablayout.CommonTabLayout;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMainFriendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageButton btnFirst;

  @NonNull
  public final ImageButton btnSecond;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Listener shared by the clickable views of this layout; it may be null, and getUser returns it
   * unchanged.
   */
  @Bindable
  public ViewClickListener mUser;

  /**
   * Fields are assigned by name, so a subclass must pass the views in exactly this parameter
   * order.
   */
  public FragmentMainFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, ImageButton btnFirst, ImageButton btnSecond, RelativeLayout rlFirst,
      RelativeLayout rlSecond, CommonTabLayout tabLayout, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.tabLayout = tabLayout;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  public abstract void setUser(@Nullable ViewClickListener User);

  @Nullable
  public ViewClickListener getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root set and attachToRoot false, root only supplies layout parameters for the inflated
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainFriendBinding>inflateInternal(inflater, R.layout.fragment_main_friend, null, false, component);
  }

  public static FragmentMainFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the fragment_main_friend layout id; a view from any other layout fails the
    // cast.
    return (FragmentMainFriendBinding)bind(component, view, R.layout.fragment_main_friend);
  }
}
