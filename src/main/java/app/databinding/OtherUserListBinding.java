/*
 * Gives typed access to the title bar, refresh container and list of the activity_other_user_list
 * layout, plus a nullable presenter. The static inflate and bind methods pass this layout id to
 * the data binding runtime, using the default component when none is given. How the presenter is
 * stored is left to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OtherUserListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView topTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Backing field for getPresenter; null until a subclass stores a presenter.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The runtime supplies the located views in this parameter order, which is not the field order.
   */
  public OtherUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TitleView topTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topTitle = topTitle;
  }

  /**
   * A subclass defines whether storing the presenter triggers any rebind.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static OtherUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all inflate paths reach one runtime call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtherUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_list, null, false, component);
  }

  public static OtherUserListBinding bind(@NonNull View view) {
    // Binds to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general ViewDataBinding type, hence the cast.
    return (OtherUserListBinding)bind(component, view, R.layout.activity_other_user_list);
  }
}
