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
import a.b.g0;
import a.b.h0;
import a.o.c_2;
import a.o.m;

/**
 * 搜索用户
 */
public abstract class SearchCareFansBinding extends ViewDataBinding {
  @g0
  public final EditText searchInput;

  @g0
  public final ImageButton clearButton;

  @g0
  public final RecyclerView resultList;

  @g0
  public final TextView emptyText;

  /**
   * May be null until setPresenter is called in the subclass.
   */
  @c_2
  public ViewClickListener mPresenter;

  /**
   * Fields are assigned in parameter order, and the subclass super call must pass searchInput,
   * clearButton, resultList and emptyText in that order.
   */
  public SearchCareFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageButton clearButton, RecyclerView resultList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }

  /**
   * Null is accepted and replaces any earlier presenter.
   */
  public abstract void setPresenter(@h0 ViewClickListener presenter);

  @h0
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Uses m.a() as the binding component. Every overload targets activity_search_care_fans.
   */
  @g0
  public static SearchCareFansBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m.a());
  }

  @g0
  public static SearchCareFansBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, m.a());
  }

  @Deprecated
  @g0
  public static SearchCareFansBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object bindingComponent) {
    return (SearchCareFansBinding)ViewDataBinding.a(inflater, R.layout.activity_search_care_fans, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent and attachToRoot false, the returned root is not attached to any view group.
   */
  @Deprecated
  @g0
  public static SearchCareFansBinding inflate(@g0 LayoutInflater inflater, @h0 Object bindingComponent) {
    return (SearchCareFansBinding)ViewDataBinding.a(inflater, R.layout.activity_search_care_fans, null, false, bindingComponent);
  }

  /**
   * Binds an existing view inflated from activity_search_care_fans.
   */
  public static SearchCareFansBinding bind(@g0 View view) {
    return bind(view, m.a());
  }

  @Deprecated
  public static SearchCareFansBinding bind(@g0 View view, @h0 Object bindingComponent) {
    return (SearchCareFansBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_search_care_fans);
  }
}
