package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

/**
 * Base for the activity_match_success binding; subclasses implement setViewModel.
 */
public abstract class ActivityMatchSuccessBinding extends ViewDataBinding {
    @a.b.g0 public final ImageView imageView1;

    @a.b.g0 public final ImageView imageView2;

    @a.b.g0 public final ImageView imageView3;

    @a.b.g0 public final RelativeLayout layout;

    @a.b.g0 public final TextView textView1;

    @a.b.g0 public final TextView textView2;

    @a.b.g0 public final TextView textView3;

  /**
   * getViewModel returns this field as it is, null included.
   */
  @a.o.c_2 public ViewClickListener viewModel;

  /**
   * The seven views are stored in parameter order, with no null checks.
   */
  public ActivityMatchSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView1, ImageView imageView2, ImageView imageView3, RelativeLayout layout, TextView textView1, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layout = layout;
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
   * Both short inflate overloads supply a.o.m.a() as the binding component.
   */
  @a.b.g0
  public static ActivityMatchSuccessBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.o.m.a());
  }

  @a.b.g0
  public static ActivityMatchSuccessBinding inflate(@a.b.g0 LayoutInflater inflater) {
    return inflate(inflater, a.o.m.a());
  }

  @Deprecated
  @a.b.g0
  public static ActivityMatchSuccessBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
    // The layout must yield this binding type, or the cast throws ClassCastException.
    return (ActivityMatchSuccessBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_match_success, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @a.b.g0
  public static ActivityMatchSuccessBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 Object bindingComponent) {
    // root is null and attachToRoot is false, so the new view stays unattached.
    return (ActivityMatchSuccessBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_match_success, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view instead of inflating the layout.
   */
  public static ActivityMatchSuccessBinding bind(@a.b.g0 View view) {
    return bind(view, a.o.m.a());
  }

  @Deprecated
  public static ActivityMatchSuccessBinding bind(@a.b.g0 View view,
      @a.b.h0 Object bindingComponent) {
    return (ActivityMatchSuccessBinding)ViewDataBinding.a(bindingComponent, view, com.mivotia.xp.R.layout.activity_match_success);
  }
}
