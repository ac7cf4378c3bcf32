/*
 * Binds the fragment_find_friend layout to a ViewDataBinding that exposes a SmartRefreshLayout and
 * a RecyclerView as final fields. Instances come either from an inflate overload or from bind on a
 * view that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call
 * ViewDataBinding directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FindFriendBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the two views, so the caller must pass the refresh layout first and the list
   * second; the local field count goes unchanged to ViewDataBinding.
   */
  public FindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FindFriendBinding>inflateInternal(inflater, R.layout.fragment_find_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters.
    return ViewDataBinding.<FindFriendBinding>inflateInternal(inflater, R.layout.fragment_find_friend, null, false, component);
  }

  public static FindFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_find_friend.
    return (FindFriendBinding)bind(component, view, R.layout.fragment_find_friend);
  }
}
