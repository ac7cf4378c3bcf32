/*
 * Declares the binding for the fragment layout fragment_nearby_friend. It holds a SoulPlanetsView,
 * a TextView named emptyText and a public @Bindable presenter. The inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal, and bind wraps an existing tree. All of them
 * cast the result to this type, and a subclass must implement setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.planetView.SoulPlanetsView;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * 附近好友页面
 */
public abstract class NearbyFriendBinding extends ViewDataBinding {
  @NonNull
  public final SoulPlanetsView planetsView;

  @NonNull
  public final TextView emptyText;

  /**
   * Writable from outside. Setting it directly skips the subclass's setPresenter logic.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * Keeps both views exactly as given, without checks. _localFieldCount is passed through to
   * ViewDataBinding.
   */
  public NearbyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SoulPlanetsView planetsView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planetsView = planetsView;
    this.emptyText = emptyText;
  }

  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component. Every overload targets fragment_nearby_friend, a fragment
   * layout.
   */
  @NonNull
  public static NearbyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearbyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding made for fragment_nearby_friend is of
    // another type.
    return (NearbyFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nearby_friend, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static NearbyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (NearbyFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nearby_friend, null, false, bindingComponent);
  }

  public static NearbyFriendBinding bind(@NonNull View view) {
    // Expects a view tree already inflated from fragment_nearby_friend rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyFriendBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (NearbyFriendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_nearby_friend);
  }
}
