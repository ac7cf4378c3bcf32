/*
 * Declares the binding for the message screen layout activity_message. It keeps final references
 * to a FrameLayout, two ImageButtons and a CommonTabLayout, plus a public @Bindable presenter. The
 * static inflate and bind methods pass the layout id to ViewDataBinding and cast the result to
 * this type. setPresenter is abstract and left to a subclass, while getPresenter only reads the
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * 消息界面
 */
public abstract class MessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final CommonTabLayout tabLayout;

  /**
   * Public and writable. Assigning it directly bypasses whatever the subclass does in
   * setPresenter.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * Stores the four views in parameter order exactly as passed, without null checks.
   * _localFieldCount goes on to ViewDataBinding unchanged.
   */
  public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageButton backButton, ImageButton sendButton,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.backButton = backButton;
    this.sendButton = sendButton;
    this.tabLayout = tabLayout;
  }

  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() as the binding component. All overloads use activity_message.
   */
  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the new view tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for activity_message is not a
    // MessageBinding.
    return (MessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means no layout parameters from a parent are applied
    // to the root view.
    return (MessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message, null, false, bindingComponent);
  }

  public static MessageBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating one. The view is expected to be the
    // root of an activity_message tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (MessageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_message);
  }
}
