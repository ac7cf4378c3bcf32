package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

/**
 * Base for the activity_wait_chat_list binding, holding the refresh layout, list, title and text
 * views.
 */
public abstract class ActivityWaitChatListBinding extends ViewDataBinding {
    @a.b.g0 public final SmartRefreshLayout smartRefresh;

    @a.b.g0 public final RecyclerView recyclerView;

    @a.b.g0 public final TitleView titleView;

    @a.b.g0 public final TextView textView;

  /**
   * getViewModel returns this field as it is, null included.
   */
  @a.o.c_2 public ViewClickListener viewModel;

  /**
   * Stores the four views in parameter order without null checks.
   */
  public ActivityWaitChatListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout smartRefresh, RecyclerView recyclerView, TitleView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.textView = textView;
  }

  public abstract void setViewModel(@a.b.h0 ViewClickListener viewModel);

  @a.b.h0
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Both short inflate overloads pass a.o.m.a() as the binding component.
   */
  @a.b.g0
  public static ActivityWaitChatListBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.o.m.a());
  }

  @a.b.g0
  public static ActivityWaitChatListBinding inflate(@a.b.g0 LayoutInflater inflater) {
    return inflate(inflater, a.o.m.a());
  }

  @Deprecated
  @a.b.g0
  public static ActivityWaitChatListBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
    // The cast fails with ClassCastException if the layout yields another binding type.
    return (ActivityWaitChatListBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_wait_chat_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @a.b.g0
  public static ActivityWaitChatListBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 Object bindingComponent) {
    // A null root with attachToRoot false leaves the view unattached.
    return (ActivityWaitChatListBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_wait_chat_list, null, false, bindingComponent);
  }

  /**
   * Binds an existing view of this layout rather than inflating one.
   */
  public static ActivityWaitChatListBinding bind(@a.b.g0 View view) {
    return bind(view, a.o.m.a());
  }

  @Deprecated
  public static ActivityWaitChatListBinding bind(@a.b.g0 View view,
      @a.b.h0 Object bindingComponent) {
    return (ActivityWaitChatListBinding)ViewDataBinding.a(bindingComponent, view, com.mivotia.xp.R.layout.activity_wait_chat_list);
  }
}
