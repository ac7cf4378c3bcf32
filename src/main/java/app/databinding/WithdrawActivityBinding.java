/*
 * Exposes the withdraw screen's views (a frame container, a back-style image button, a tab bar and
 * a title text) together with a nullable click presenter. All inflate and bind overloads use
 * R.layout.activity_other_withdraw, so this binding matches that layout and not one named after
 * the class. ViewDataBinding builds the concrete subclass and passes the four views into the
 * constructor. The presenter is stored through the abstract setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

import app.address.ViewClickListener;

public abstract class WithdrawActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  public ViewClickListener mViewModel;

  public WithdrawActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageButton imageButton, CommonTabLayout tabLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageButton = imageButton;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the concrete binding controls storing the presenter and rebinding.
   */
  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    // Can return null when no presenter has been stored.
    return mViewModel;
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawActivityBinding>inflateInternal(inflater, R.layout.activity_other_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return ViewDataBinding.<WithdrawActivityBinding>inflateInternal(inflater, R.layout.activity_other_withdraw, null, false, component);
  }

  public static WithdrawActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view that was inflated from activity_other_withdraw.
    return (WithdrawActivityBinding)bind(component, view, R.layout.activity_other_withdraw);
  }
}
