/*
 * Binds the fragment_recommend_nearby layout to a ViewDataBinding. It exposes four image views, a
 * SmartRefreshLayout and a RecyclerView as final fields, plus a bindable viewModel of type
 * ViewClickListener. The setter for viewModel is abstract, so a subclass decides how a change
 * reaches the views, while getViewModel returns the stored field. Instances come either from an
 * inflate overload or from bind on a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecommendNearbyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read back by getViewModel; only the abstract setter's implementation decides what happens when
   * it changes.
   */
  @Bindable
  public ViewClickListener viewModel;

  /**
   * Only stores the six views it is handed. Parameter order alone decides which view lands in
   * which field, so the subclass must keep this order.
   */
  public RecommendNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RecommendNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the fragment_recommend_nearby layout id;
    // the component argument may be null.
    return ViewDataBinding.<RecommendNearbyBinding>inflateInternal(inflater, R.layout.fragment_recommend_nearby, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecommendNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendNearbyBinding>inflateInternal(inflater, R.layout.fragment_recommend_nearby, null, false, component);
  }

  public static RecommendNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_recommend_nearby.
    return (RecommendNearbyBinding)bind(component, view, R.layout.fragment_recommend_nearby);
  }
}
