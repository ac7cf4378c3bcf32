/*
 * Holds typed references to the views of the activity_match_success layout, which are three image
 * views, three text views and one relative layout, plus a bindable ViewClickListener. The inflate
 * overloads create the view tree and bind wraps an existing one. The overloads without a binding
 * component pass the default one and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

/**
 * Left abstract so that only a subclass implementing setViewModel can be instantiated; every
 * factory casts its result to this type.
 */
public abstract class ActivityMatchSuccessBinding extends ViewDataBinding {
    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final ImageView imageView3;

    @NonNull public final RelativeLayout layout;

    @NonNull public final TextView textView1;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

  /**
   * getViewModel returns this field directly, while setViewModel is the route that can refresh the
   * bound views.
   */
  @Bindable public ViewClickListener viewModel;

  /**
   * The view references are assigned once here and are final, so they keep pointing at the same
   * views for the life of the binding.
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

  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  /**
   * Both short inflate overloads supply DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot only matters when root is non-null. The cast throws ClassCastException if the
    // layout yields a binding of another class.
    return (ActivityMatchSuccessBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_match_success, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMatchSuccessBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_match_success, null, false, bindingComponent);
  }

  public static ActivityMatchSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchSuccessBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // For a view tree already inflated from activity_match_success; no new views are created.
    return (ActivityMatchSuccessBinding)ViewDataBinding.bind(bindingComponent, view, com.mivotia.xp.R.layout.activity_match_success);
  }
}
