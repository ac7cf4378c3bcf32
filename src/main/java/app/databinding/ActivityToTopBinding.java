/*
 * Declares the typed view holder for the activity_to_top layout: a title bar, back button, refresh
 * container, list and two text views, plus a bindable click listener kept in mUser. The inflate
 * overloads build the layout through the AndroidX data binding library and return a concrete
 * subclass. The bind overloads attach a binding to a view that is already inflated. Each overload
 * without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityToTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Click listener shared by the clickable views; getUser returns it as is, and null is allowed,
   * in which case subclasses simply skip the click.
   */
  @Bindable
  public ViewClickListener mUser;

  /**
   * Arguments arrive in the subclass's order, not field order, so assignments are by name;
   * _localFieldCount tells the base class how many observable fields the binding watches.
   */
  public ActivityToTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageButton btnBack, SmartRefreshLayout refreshLayout, TextView tvContent,
      RecyclerView recyclerView, RelativeLayout layoutTitle, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.btnBack = btnBack;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.layoutTitle = layoutTitle;
  }

  public abstract void setUser(@Nullable ViewClickListener User);

  @Nullable
  public ViewClickListener getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_to_top and returns the binding type the library
    // maps to that layout, cast to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_to_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToTopBinding>inflateInternal(inflater, R.layout.activity_to_top, null, false, component);
  }

  public static ActivityToTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from activity_to_top; any other layout
    // fails the cast.
    return (ActivityToTopBinding)bind(component, view, R.layout.activity_to_top);
  }
}
