package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.planetView.SoulPlanetsView;

import app.address.ViewClickListener;
import a.b.g0;
import a.b.h0;
import a.o.c_2;
import a.o.m;

/**
 * 附近好友页面
 */
public abstract class NearbyFriendBinding extends ViewDataBinding {
  @g0
  public final SoulPlanetsView planetsView;

  @g0
  public final TextView emptyText;

  /**
   * May be null until setPresenter runs.
   */
  @c_2
  public ViewClickListener mPresenter;

  /**
   * Fields are assigned in parameter order: planetsView, then emptyText.
   */
  public NearbyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SoulPlanetsView planetsView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planetsView = planetsView;
    this.emptyText = emptyText;
  }

  /**
   * Null is accepted and clears the stored presenter.
   */
  public abstract void setPresenter(@h0 ViewClickListener presenter);

  @h0
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses m.a() as the binding component. Every overload targets fragment_nearby_friend, a fragment
   * layout.
   */
  @g0
  public static NearbyFriendBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m.a());
  }

  @g0
  public static NearbyFriendBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, m.a());
  }

  @Deprecated
  @g0
  public static NearbyFriendBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object bindingComponent) {
    return (NearbyFriendBinding)ViewDataBinding.a(inflater, R.layout.fragment_nearby_friend, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent and attachToRoot false, the root comes back unattached.
   */
  @Deprecated
  @g0
  public static NearbyFriendBinding inflate(@g0 LayoutInflater inflater, @h0 Object bindingComponent) {
    return (NearbyFriendBinding)ViewDataBinding.a(inflater, R.layout.fragment_nearby_friend, null, false, bindingComponent);
  }

  /**
   * Binds an existing view inflated from fragment_nearby_friend.
   */
  public static NearbyFriendBinding bind(@g0 View view) {
    return bind(view, m.a());
  }

  @Deprecated
  public static NearbyFriendBinding bind(@g0 View view, @h0 Object bindingComponent) {
    return (NearbyFriendBinding)ViewDataBinding.a(bindingComponent, view, R.layout.fragment_nearby_friend);
  }
}
