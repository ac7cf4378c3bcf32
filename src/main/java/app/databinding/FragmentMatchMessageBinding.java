package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.address.ViewClickListener;

/**
 * Base for the fragment_match_message binding; subclasses implement setViewModel.
 */
public abstract class FragmentMatchMessageBinding extends ViewDataBinding {
    @a.b.g0 public final ImageView imageView1;

    @a.b.g0 public final ImageView imageView2;

    @a.b.g0 public final SmartRefreshLayout smartRefresh;

    @a.b.g0 public final RelativeLayout layout;

    @a.b.g0 public final RecyclerView recyclerView;

    @a.b.g0 public final TextView textView;

  /**
   * getViewModel returns this field as it is, null included.
   */
  @a.o.c_2 public ViewClickListener viewModel;

  /**
   * The six views are stored in parameter order; the root and local field count go to the
   * superclass.
   */
  public FragmentMatchMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, SmartRefreshLayout smartRefresh, RelativeLayout layout, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.smartRefresh = smartRefresh;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setViewModel(@a.b.h0 ViewClickListener viewModel);

  @a.b.h0
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Both short inflate overloads supply a.o.m.a() as the binding component.
   */
  @a.b.g0
  public static FragmentMatchMessageBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.o.m.a());
  }

  @a.b.g0
  public static FragmentMatchMessageBinding inflate(@a.b.g0 LayoutInflater inflater) {
    return inflate(inflater, a.o.m.a());
  }

  @Deprecated
  @a.b.g0
  public static FragmentMatchMessageBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
    // The layout must yield this binding type, or the cast throws ClassCastException.
    return (FragmentMatchMessageBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.fragment_match_message, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @a.b.g0
  public static FragmentMatchMessageBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 Object bindingComponent) {
    // root is null and attachToRoot is false, so the inflated view stays unattached.
    return (FragmentMatchMessageBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.fragment_match_message, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMatchMessageBinding bind(@a.b.g0 View view) {
    return bind(view, a.o.m.a());
  }

  @Deprecated
  public static FragmentMatchMessageBinding bind(@a.b.g0 View view,
      @a.b.h0 Object bindingComponent) {
    return (FragmentMatchMessageBinding)ViewDataBinding.a(bindingComponent, view, com.mivotia.xp.R.layout.fragment_match_message);
  }
}
