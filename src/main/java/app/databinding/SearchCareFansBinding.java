/*
 * Declares the binding for the user-search layout activity_search_care_fans. It keeps an EditText,
 * an ImageButton, a RecyclerView and a TextView, plus a public @Bindable presenter. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast what comes back to this
 * type. setPresenter is abstract, so a subclass decides what setting the presenter does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * 搜索用户
 */
public abstract class SearchCareFansBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyText;

  /**
   * Public field. Writing it directly skips the setPresenter path and its notifications.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * Stores the four views in parameter order, unchecked. _localFieldCount is forwarded to the base
   * class as the number of tracked observable fields.
   */
  public SearchCareFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageButton clearButton, RecyclerView resultList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }

  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component. Every overload targets activity_search_care_fans.
   */
  @NonNull
  public static SearchCareFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCareFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated two-argument overload, so the view tree is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCareFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding made for activity_search_care_fans is not
    // a SearchCareFansBinding.
    return (SearchCareFansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_care_fans, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchCareFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passing null and false means no parent layout parameters are applied to the root.
    return (SearchCareFansBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_care_fans, null, false, bindingComponent);
  }

  public static SearchCareFansBinding bind(@NonNull View view) {
    // Wraps an existing view, which should be the root of an activity_search_care_fans tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCareFansBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SearchCareFansBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search_care_fans);
  }
}
