/*
 * Declares the binding for the withdrawal-record layout activity_withdraw_record. It holds a
 * SmartRefreshLayout, a RecyclerView and a TitleView. Unlike the other bindings here, it declares
 * no presenter field and no setPresenter, so it has no bindable variable and outside code
 * configures the views directly. The static inflate and bind methods create or wrap the view tree
 * through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * 提现记录
 */
public abstract class WithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TitleView titleBar;

  /**
   * Stores the three views exactly as passed, without null checks. _localFieldCount is forwarded
   * to ViewDataBinding.
   */
  public WithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recordList, TitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.titleBar = titleBar;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the binding component. All overloads target activity_withdraw_record.
   */
  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for activity_withdraw_record is of
    // another type.
    return (WithdrawRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the root view gets no layout parameters from a
    // parent.
    return (WithdrawRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_record, null, false, bindingComponent);
  }

  public static WithdrawRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_withdraw_record tree instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (WithdrawRecordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_withdraw_record);
  }
}
