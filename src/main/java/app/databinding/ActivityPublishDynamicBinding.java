/*
 * Exposes the views of the activity_publish_dynamic layout, which are two text views, an EditText,
 * an ImageButton and a RecyclerView, together with one bindable ViewClickListener. A caller either
 * inflates the layout through an inflate overload or wraps an existing tree through bind. The
 * overloads lacking a binding component supply the default one and forward, so two methods do the
 * actual inflating and one does the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

/**
 * Abstract because setViewModel is declared without a body, so the object returned by the
 * factories is a subclass instance cast to this type.
 */
public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
    @NonNull public final TextView textView1;

    @NonNull public final EditText inputEdit;

    @NonNull public final ImageButton sendButton;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final TextView textView2;

  /**
   * Public and read back unchanged by getViewModel. Null is allowed, as the annotations on the
   * getter and setter show.
   */
  @Bindable public ViewClickListener viewModel;

  /**
   * Stores each view argument in its final field after ViewDataBinding has been set up with the
   * component, root and local field count.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, EditText inputEdit, ImageButton sendButton, RecyclerView recyclerView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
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
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPublishDynamicBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_publish_dynamic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and attachToRoot false, so the caller receives a detached root view to attach
    // itself.
    return (ActivityPublishDynamicBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_publish_dynamic, null, false, bindingComponent);
  }

  public static ActivityPublishDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishDynamicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityPublishDynamicBinding)ViewDataBinding.bind(bindingComponent, view, com.mivotia.xp.R.layout.activity_publish_dynamic);
  }
}
