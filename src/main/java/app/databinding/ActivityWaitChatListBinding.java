/*
 * Wraps the views of the activity_wait_chat_list layout, which are a SmartRefreshLayout, a
 * RecyclerView, a TitleView and a TextView, and carries one bindable ViewClickListener. The
 * inflate overloads create the tree while bind attaches to one that exists. The overloads without
 * a binding component pass the default one along, so inflating ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

/**
 * Abstract since setViewModel has no body; the factories cast the object they get back to this
 * type.
 */
public abstract class ActivityWaitChatListBinding extends ViewDataBinding {
    @NonNull public final SmartRefreshLayout smartRefresh;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TitleView titleView;

    @NonNull public final TextView textView;

  /**
   * Returned as-is by getViewModel and may be null. Updates that should reach the views go through
   * setViewModel.
   */
  @Bindable public ViewClickListener viewModel;

  /**
   * Assigns the four views once, after the superclass has taken the binding component, root view
   * and local field count.
   */
  public ActivityWaitChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout smartRefresh, RecyclerView recyclerView, TitleView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Both short inflate overloads pass DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static ActivityWaitChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWaitChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWaitChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a non-null root and attachToRoot true, the tree joins root. Otherwise the caller
    // receives it unattached.
    return (ActivityWaitChatListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_wait_chat_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityWaitChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityWaitChatListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_wait_chat_list, null, false, bindingComponent);
  }

  public static ActivityWaitChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitChatListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds to a tree already inflated from activity_wait_chat_list, creating no views.
    return (ActivityWaitChatListBinding)ViewDataBinding.bind(bindingComponent, view, com.mivotia.xp.R.layout.activity_wait_chat_list);
  }
}
