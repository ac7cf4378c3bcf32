/*
 * Holds references to the views of the fragment_match_message layout, which are two image views, a
 * SmartRefreshLayout, a RelativeLayout, a RecyclerView and a TextView, with one bindable
 * ViewClickListener. Inflate overloads build the tree and bind wraps a tree that already exists.
 * Each overload without a binding component supplies the default one and forwards, so only
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind do the work.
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
 * Abstract because setViewModel lacks a body; every factory casts its ViewDataBinding result to
 * this type.
 */
public abstract class FragmentMatchMessageBinding extends ViewDataBinding {
    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final SmartRefreshLayout smartRefresh;

    @NonNull public final RelativeLayout layout;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView textView;

  /**
   * Nullable and returned unchanged by getViewModel; setViewModel is the method meant to change
   * it.
   */
  @Bindable public ViewClickListener viewModel;

  /**
   * Each view argument lands in a final field, so the references never change after construction.
   */
  public FragmentMatchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, SmartRefreshLayout smartRefresh, RelativeLayout layout, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.smartRefresh = smartRefresh;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Both short inflate overloads supply DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static FragmentMatchMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container as root with attachToRoot false lets the inflater apply the container's
    // layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMatchMessageBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_match_message, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMatchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so no layout params from a container are applied and the root view
    // comes back detached.
    return (FragmentMatchMessageBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_match_message, null, false, bindingComponent);
  }

  public static FragmentMatchMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchMessageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // For a view tree already inflated from fragment_match_message.
    return (FragmentMatchMessageBinding)ViewDataBinding.bind(bindingComponent, view, com.mivotia.xp.R.layout.fragment_match_message);
  }
}
