/*
 * Declares the typed view holder for the activity_care_fans layout: a tab bar, a frame container
 * below it and a back button, plus a bindable click listener in mUser. The inflate overloads
 * create the layout through the data binding library, and the bind overloads wrap a view that is
 * already inflated. Every overload without a component argument forwards to the one that takes
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setUser.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class CareFansBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Click listener for the layout; getUser returns whatever setUser last stored, which may be
   * null.
   */
  @Bindable
  public ViewClickListener mUser;

  public CareFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, ImageButton btnBack, CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.flLayout = flLayout;
    this.btnBack = btnBack;
  }

  public abstract void setUser(@Nullable ViewClickListener User);

  @Nullable
  public ViewClickListener getUser() {
    return mUser;
  }

  @NonNull
  public static CareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CareFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the inflated view to root right away.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_care_fans, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CareFansBinding>inflateInternal(inflater, R.layout.activity_care_fans, null, false, component);
  }

  public static CareFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CareFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose root was inflated from activity_care_fans.
    return (CareFansBinding)bind(component, view, R.layout.activity_care_fans);
  }
}
