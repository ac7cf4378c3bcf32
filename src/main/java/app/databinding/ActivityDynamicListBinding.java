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
 * Base for the activity_dynamic_list binding. A concrete subclass supplies setViewModel and fills
 * the view fields through this constructor.
 */
public abstract class ActivityDynamicListBinding extends ViewDataBinding {
    @a.b.g0 public final ImageView imageView1;

    @a.b.g0 public final ImageView imageView2;

    @a.b.g0 public final ImageView imageView3;

    @a.b.g0 public final ImageView imageView4;

    @a.b.g0 public final ImageView imageView5;

    @a.b.g0 public final SmartRefreshLayout smartRefresh;

    @a.b.g0 public final RelativeLayout layoutFirst;

    @a.b.g0 public final RelativeLayout layoutSecond;

    @a.b.g0 public final RecyclerView recyclerView;

    @a.b.g0 public final TextView textView1;

    @a.b.g0 public final TextView textView2;

    @a.b.g0 public final TextView textView3;

  /**
   * getViewModel returns this field as it is, null included.
   */
  @a.o.c_2 public ViewClickListener viewModel;

  /**
   * Views arrive in declared order and are only stored, never checked for null. The root and local
   * field count go to the superclass.
   */
  public ActivityDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, SmartRefreshLayout smartRefresh, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RecyclerView recyclerView, TextView textView1, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.smartRefresh = smartRefresh;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@a.b.h0 ViewClickListener viewModel);

  @a.b.h0
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Passes a.o.m.a() as the binding component and leaves the work to the four-argument overload.
   */
  @a.b.g0
  public static ActivityDynamicListBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.o.m.a());
  }

  @a.b.g0
  public static ActivityDynamicListBinding inflate(@a.b.g0 LayoutInflater inflater) {
    return inflate(inflater, a.o.m.a());
  }

  @Deprecated
  @a.b.g0
  public static ActivityDynamicListBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
    // The cast throws ClassCastException if the layout yields a binding of another type.
    return (ActivityDynamicListBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_dynamic_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @a.b.g0
  public static ActivityDynamicListBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 Object bindingComponent) {
    // No parent is given, so the inflated view is never attached.
    return (ActivityDynamicListBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_dynamic_list, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityDynamicListBinding bind(@a.b.g0 View view) {
    return bind(view, a.o.m.a());
  }

  @Deprecated
  public static ActivityDynamicListBinding bind(@a.b.g0 View view,
      @a.b.h0 Object bindingComponent) {
    return (ActivityDynamicListBinding)ViewDataBinding.a(bindingComponent, view, com.mivotia.xp.R.layout.activity_dynamic_list);
  }
}
