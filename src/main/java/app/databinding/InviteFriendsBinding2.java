/*
 * Provides the views of the invite friends fragment layout, namely a pull-to-refresh container and
 * the list inside it, with no presenter variable. The static inflate and bind methods all resolve
 * R.layout.fragment_invite_friends through ViewDataBinding, which constructs the concrete subclass
 * and passes both views into the constructor. The three-argument inflate and the one-argument bind
 * fill in the default binding component and then delegate to the deprecated overloads that take a
 * component.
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

public abstract class InviteFriendsBinding2 extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public InviteFriendsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // Only stores the view references; this layout has no variables to bind.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static InviteFriendsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteFriendsBinding2>inflateInternal(inflater, R.layout.fragment_invite_friends, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InviteFriendsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and is not attached, so the caller places the root
    // view.
    return ViewDataBinding.<InviteFriendsBinding2>inflateInternal(inflater, R.layout.fragment_invite_friends, null, false, component);
  }

  public static InviteFriendsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for an existing view inflated from fragment_invite_friends.
    return (InviteFriendsBinding2)bind(component, view, R.layout.fragment_invite_friends);
  }
}
