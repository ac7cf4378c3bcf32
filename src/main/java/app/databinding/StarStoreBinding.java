/*
 * Exposes the header, tab texts, refresh container and list of the activity_star_store layout as
 * typed fields, with a nullable presenter for clicks. The static inflate and bind methods pass
 * this layout id to the data binding runtime, with the default component unless one is supplied.
 * Whether a presenter reaches any view, and when bindings are refreshed, is left to a concrete
 * subclass through the abstract setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class StarStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabAllText;

  @NonNull
  public final TextView tabCountText;

  @NonNull
  public final TextView tabFriendText;

  @NonNull
  public final TextView tabRecentText;

  @NonNull
  public final TextView tabStarText;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Backing field for getPresenter; null until setPresenter stores a value.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The runtime supplies the located views in this parameter order; since it differs from the
   * field order, a subclass must pass each view to its named parameter.
   */
  public StarStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout toolbarLayout, SmartRefreshLayout refreshLayout,
      RelativeLayout headerLayout, RecyclerView recyclerView, TextView tabStarText,
      TextView tabFriendText, TextView tabRecentText, TextView tabAllText, TextView tabCountText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.tabStarText = tabStarText;
    this.tabFriendText = tabFriendText;
    this.tabRecentText = tabRecentText;
    this.tabAllText = tabAllText;
    this.tabCountText = tabCountText;
    this.divider = divider;
  }

  /**
   * A concrete subclass implements this and decides whether the change marks anything dirty.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    // Returns the stored presenter as is, which may be null.
    return mPresenter;
  }

  @NonNull
  public static StarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so every public inflate path reaches the same runtime call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, following LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_star_store, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent-less variant of the call above with an explicit component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_star_store, null, false, component);
  }

  public static StarStoreBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general ViewDataBinding type, so the result is cast to this class.
    return (StarStoreBinding)bind(component, view, R.layout.activity_star_store);
  }
}
