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
import a.b.g0;
import a.b.h0;
import a.o.c_2;
import a.o.m;

/**
 * 消息界面
 */
public abstract class MessageBinding extends ViewDataBinding {
  @g0
  public final FrameLayout frameContainer;

  @g0
  public final ImageButton backButton;

  @g0
  public final ImageButton sendButton;

  @g0
  public final CommonTabLayout tabLayout;

  /**
   * May be null. The subclass decides what a click does without a presenter.
   */
  @c_2
  public ViewClickListener mPresenter;

  /**
   * Fields are assigned in parameter order, and the subclass super call must pass views in this
   * same order.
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

  /**
   * Null is accepted and clears the current presenter.
   */
  public abstract void setPresenter(@h0 ViewClickListener presenter);

  @h0
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Fills in m.a() as the binding component. All overloads use activity_message.
   */
  @g0
  public static MessageBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m.a());
  }

  @g0
  public static MessageBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, m.a());
  }

  @Deprecated
  @g0
  public static MessageBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object bindingComponent) {
    return (MessageBinding)ViewDataBinding.a(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent and attachToRoot false, the root comes back unattached.
   */
  @Deprecated
  @g0
  public static MessageBinding inflate(@g0 LayoutInflater inflater, @h0 Object bindingComponent) {
    return (MessageBinding)ViewDataBinding.a(inflater, R.layout.activity_message, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated activity_message view instead of inflating a new one.
   */
  public static MessageBinding bind(@g0 View view) {
    return bind(view, m.a());
  }

  @Deprecated
  public static MessageBinding bind(@g0 View view, @h0 Object bindingComponent) {
    return (MessageBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_message);
  }
}
