/*
 * Binds the activity_account_freeze layout to a ViewDataBinding that exposes its title bar and a
 * text view as final fields. Callers get an instance in one of two ways: they inflate the layout
 * through an inflate overload, or they wrap a view that is already inflated with bind. The
 * overloads without a component argument fetch DataBindingUtil's default component and pass it to
 * the deprecated overloads, which do the actual work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class AccountFreezeBinding extends ViewDataBinding {
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView textView;

  /**
   * Only stores the views it is handed, in parameter order. The subclass that locates them must
   * pass the title bar first and the text view second.
   */
  public AccountFreezeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.textView = textView;
  }

  @NonNull
  public static AccountFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountFreezeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root then only supplies
    // layout parameters for it.
    return ViewDataBinding.<AccountFreezeBinding>inflateInternal(inflater, R.layout.activity_account_freeze, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountFreezeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFreezeBinding>inflateInternal(inflater, R.layout.activity_account_freeze, null, false, component);
  }

  public static AccountFreezeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountFreezeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_freeze.
    return (AccountFreezeBinding)bind(component, view, R.layout.activity_account_freeze);
  }
}
