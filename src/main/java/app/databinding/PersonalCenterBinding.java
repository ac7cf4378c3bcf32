/*
 * Holds typed references to the personal center screen's views: app bar, banner, collapsing
 * toolbar, coordinator, content frame, back and settings buttons, two images, a list, a title row
 * and a refresh layout. It also holds a bindable ViewClickListener model. Concrete subclasses
 * implement setModel. The static factories create instances from activity_personal_center, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import app.address.ViewClickListener;

public abstract class PersonalCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Public and nullable; getModel returns it as is, so callers must handle null until a model has
   * been assigned.
   */
  @Bindable
  public ViewClickListener mModel;

  public PersonalCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, CollapsingToolbarLayout collapsingToolbar,
      ImageView ivBackground, ImageView ivHeader, CoordinatorLayout coordinatorLayout,
      ImageButton btnBack, FrameLayout flContent, SmartRefreshLayout refreshLayout,
      ImageButton btnSetting, RecyclerView recyclerView, RelativeLayout rlTitle) {
    // The constructor's parameter order differs from the field declaration order; for example,
    // ivBackground and ivHeader come before coordinatorLayout. Subclasses must pass the views in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.btnBack = btnBack;
    this.flContent = flContent;
    this.refreshLayout = refreshLayout;
    this.btnSetting = btnSetting;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
  }

  /**
   * Abstract, so storing a new model and pushing it to the views is left to the concrete subclass.
   */
  public abstract void setModel(@Nullable ViewClickListener model);

  @Nullable
  public ViewClickListener getModel() {
    return mModel;
  }

  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated hierarchy is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied and the hierarchy stays
    // detached.
    return ViewDataBinding.<PersonalCenterBinding>inflateInternal(inflater, R.layout.activity_personal_center, null, false, component);
  }

  @Deprecated
  public static PersonalCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy inflated from activity_personal_center; the cast assumes the
    // library returns this layout's binding class.
    return (PersonalCenterBinding)bind(component, view, R.layout.activity_personal_center);
  }
}
