/*
 * Gives typed access to the views of the activity_adolescent_model layout and holds one nullable
 * presenter meant to receive their clicks. Callers get an instance from the static inflate or bind
 * methods, which hand the layout id to the data binding runtime, using the default component
 * unless one is passed. They then call setPresenter; the concrete subclass decides how that value
 * reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdolescentModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText editText;

  /**
   * Backing field for getPresenter; starts as null and is written by the subclass's setPresenter.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The runtime passes views that are already located, in this parameter order, which differs from
   * the field order; a subclass must keep each view in its named position.
   */
  public AdolescentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTitle, EditText editText, ImageButton closeButton, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.editText = editText;
    this.closeButton = closeButton;
    this.confirmText = confirmText;
  }

  /**
   * Abstract so the subclass can mark the change dirty and request a rebind when it stores the
   * value.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AdolescentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both public inflate overloads fall through to the component-taking ones with the default
    // component, so the layout id appears in just two places.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdolescentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdolescentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adolescent_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdolescentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adolescent_model, null, false, component);
  }

  public static AdolescentModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdolescentModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns the general ViewDataBinding type, hence the cast to this layout's
    // class.
    return (AdolescentModelBinding)bind(component, view, R.layout.activity_adolescent_model);
  }
}
