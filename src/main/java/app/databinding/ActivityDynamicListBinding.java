/*
 * Gives typed access to the views of the activity_dynamic_list layout, namely five image views,
 * three text views, two relative layouts, a SmartRefreshLayout and a RecyclerView, together with
 * one bindable ViewClickListener. Instances come from the static inflate overloads, which build a
 * new view tree, or from bind, which wraps a tree already inflated. Each short overload fills in
 * the default binding component and forwards to a longer one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

/**
 * Abstract because setViewModel has no body here; the factory methods cast whatever
 * ViewDataBinding returns for this layout to this type.
 */
public abstract class ActivityDynamicListBinding extends ViewDataBinding {
    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final ImageView imageView3;

    @NonNull public final ImageView imageView4;

    @NonNull public final ImageView imageView5;

    @NonNull public final SmartRefreshLayout smartRefresh;

    @NonNull public final RelativeLayout layoutFirst;

    @NonNull public final RelativeLayout layoutSecond;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView textView1;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

  /**
   * Read by getViewModel. A change that should reach the views goes through setViewModel, since a
   * plain assignment here notifies nothing.
   */
  @Bindable public ViewClickListener viewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. Every view argument is stored once,
   * and the fields stay final afterwards.
   */
  public ActivityDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, SmartRefreshLayout smartRefresh, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.smartRefresh = smartRefresh;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the binding component and leaves the work to the four-argument overload.
   */
  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If root is non-null and attachToRoot is true, the new tree is added to root. With root null,
    // nothing is attached.
    return (ActivityDynamicListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, so the returned root view is detached and the caller must
    // place it in a hierarchy.
    return (ActivityDynamicListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_dynamic_list, null, false, bindingComponent);
  }

  public static ActivityDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from activity_dynamic_list instead of inflating anew.
    return (ActivityDynamicListBinding)ViewDataBinding.bind(bindingComponent, view, com.mivotia.xp.R.layout.activity_dynamic_list);
  }
}
