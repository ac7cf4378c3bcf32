package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import a.b.g0;
import a.b.h0;
import a.o.m;

/**
 * 提现记录
 */
public abstract class WithdrawRecordBinding extends ViewDataBinding {
  /**
   * This layout has no presenter field, so clicks are not routed through the binding here.
   */
  @g0
  public final SmartRefreshLayout refreshLayout;

  @g0
  public final RecyclerView recordList;

  @g0
  public final TitleView titleBar;

  /**
   * Fields are assigned in parameter order: refreshLayout, recordList, titleBar. A subclass super
   * call must pass them the same way.
   */
  public WithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recordList, TitleView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.titleBar = titleBar;
  }

  /**
   * Uses m.a() as the binding component. All overloads target activity_withdraw_record.
   */
  @g0
  public static WithdrawRecordBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m.a());
  }

  @g0
  public static WithdrawRecordBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, m.a());
  }

  @Deprecated
  @g0
  public static WithdrawRecordBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object bindingComponent) {
    return (WithdrawRecordBinding)ViewDataBinding.a(inflater, R.layout.activity_withdraw_record, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent and attachToRoot false, the root comes back unattached.
   */
  @Deprecated
  @g0
  public static WithdrawRecordBinding inflate(@g0 LayoutInflater inflater, @h0 Object bindingComponent) {
    return (WithdrawRecordBinding)ViewDataBinding.a(inflater, R.layout.activity_withdraw_record, null, false, bindingComponent);
  }

  /**
   * Binds an existing view inflated from activity_withdraw_record.
   */
  public static WithdrawRecordBinding bind(@g0 View view) {
    return bind(view, m.a());
  }

  @Deprecated
  public static WithdrawRecordBinding bind(@g0 View view, @h0 Object bindingComponent) {
    return (WithdrawRecordBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_withdraw_record);
  }
}
