package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

/**
 * Base for the activity_publish_dynamic binding, holding the input field, send button and list.
 */
public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
    @a.b.g0 public final TextView textView1;

    @a.b.g0 public final EditText inputEdit;

    @a.b.g0 public final ImageButton sendButton;

    @a.b.g0 public final RecyclerView recyclerView;

    @a.b.g0 public final TextView textView2;

  /**
   * getViewModel returns this field as it is, null included.
   */
  @a.o.c_2 public ViewClickListener viewModel;

  /**
   * Views are stored in parameter order; the root and field count go to ViewDataBinding.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView1, EditText inputEdit, ImageButton sendButton, RecyclerView recyclerView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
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
  public static ActivityPublishDynamicBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, a.o.m.a());
  }

  @a.b.g0
  public static ActivityPublishDynamicBinding inflate(@a.b.g0 LayoutInflater inflater) {
    return inflate(inflater, a.o.m.a());
  }

  @Deprecated
  @a.b.g0
  public static ActivityPublishDynamicBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
    // Throws ClassCastException if the layout yields a different binding type.
    return (ActivityPublishDynamicBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_publish_dynamic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @a.b.g0
  public static ActivityPublishDynamicBinding inflate(@a.b.g0 LayoutInflater inflater,
      @a.b.h0 Object bindingComponent) {
    // With a null root and attachToRoot false, the view is not attached.
    return (ActivityPublishDynamicBinding)ViewDataBinding.a(inflater, com.mivotia.xp.R.layout.activity_publish_dynamic, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout.
   */
  public static ActivityPublishDynamicBinding bind(@a.b.g0 View view) {
    return bind(view, a.o.m.a());
  }

  @Deprecated
  public static ActivityPublishDynamicBinding bind(@a.b.g0 View view,
      @a.b.h0 Object bindingComponent) {
    return (ActivityPublishDynamicBinding)ViewDataBinding.a(bindingComponent, view, com.mivotia.xp.R.layout.activity_publish_dynamic);
  }
}
