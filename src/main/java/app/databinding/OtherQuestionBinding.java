/*
 * Binds the activity_other_question layout to a ViewDataBinding. It exposes two relative layouts,
 * a list and a title bar as final fields, plus a bindable viewModel of type ViewClickListener. The
 * setter for viewModel is abstract, so a subclass decides how a new value is recorded and rebound,
 * while getViewModel just returns the field. Instances come from the inflate overloads or from
 * bind on a view that is already inflated. Calls without a component argument pass
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class OtherQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Written by the subclass setter, which also marks the binding dirty; read back by getViewModel.
   */
  @Bindable
  public ViewClickListener viewModel;

  /**
   * Only stores the four views, so the subclass must pass them in the order left layout, right
   * layout, list, title bar.
   */
  public OtherQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftLayout, RelativeLayout rightLayout, RecyclerView recyclerView,
      TitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Abstract so the concrete binding can set a dirty flag and schedule a rebind besides storing
   * the value.
   */
  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    return viewModel;
  }

  @NonNull
  public static OtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtherQuestionBinding>inflateInternal(inflater, R.layout.activity_other_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtherQuestionBinding>inflateInternal(inflater, R.layout.activity_other_question, null, false, component);
  }

  public static OtherQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_other_question.
    return (OtherQuestionBinding)bind(component, view, R.layout.activity_other_question);
  }
}
