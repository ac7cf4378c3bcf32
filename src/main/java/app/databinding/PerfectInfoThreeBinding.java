/*
 * Declares the typed view holder for the activity_perfect_info_three layout: an auto-filling label
 * container, a title view and four text views, plus a bindable click listener in mUser. The
 * inflate overloads create the layout through the data binding library. The bind overloads attach
 * a binding to a view that is already inflated. The overloads without a component argument forward
 * to the ones that pass DataBindingUtil.getDefaultComponent(). Subclasses implement setUser.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.AutoFillLayout;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class PerfectInfoThreeBinding extends ViewDataBinding {
  @NonNull
  public final AutoFillLayout fillLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  /**
   * Listener that handles clicks for this layout; it may be null, and getUser returns it
   * unchanged.
   */
  @Bindable
  public ViewClickListener mUser;

  /**
   * Fields are set by name, so a subclass must pass the views in this parameter order, not in slot
   * order.
   */
  public PerfectInfoThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoFillLayout fillLayout, TitleView titleView, TextView tvFirst, TextView tvSecond,
      TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillLayout = fillLayout;
    this.titleView = titleView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  public abstract void setUser(@Nullable ViewClickListener User);

  @Nullable
  public ViewClickListener getUser() {
    return mUser;
  }

  @NonNull
  public static PerfectInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PerfectInfoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerfectInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_perfect_info_three and returns the binding class that the library
    // associates with that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_info_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PerfectInfoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PerfectInfoThreeBinding>inflateInternal(inflater, R.layout.activity_perfect_info_three, null, false, component);
  }

  public static PerfectInfoThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerfectInfoThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from activity_perfect_info_three.
    return (PerfectInfoThreeBinding)bind(component, view, R.layout.activity_perfect_info_three);
  }
}
