/*
 * Declares typed fields for the match filter screen's views, namely four seek bars, a fill layout,
 * a title bar and thirteen option text views, plus a bindable mModel of type ViewClickListener.
 * Concrete subclasses supply setModel. The static factories inflate or bind the
 * activity_match_filter layout, and those without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.AutoFillLayout;
import com.mivotia.xp.widget.BidirectionalSeekBar;
import com.mivotia.xp.widget.SingleRectionalSeekBar;
import com.mivotia.xp.widget.TitleView;

public abstract class MatchFilterBinding extends ViewDataBinding {
  @NonNull
  public final BidirectionalSeekBar seekBarAge;

  @NonNull
  public final SingleRectionalSeekBar seekBarHeight;

  @NonNull
  public final BidirectionalSeekBar seekBarDistance;

  @NonNull
  public final BidirectionalSeekBar seekBarIncome;

  @NonNull
  public final AutoFillLayout filterLayout;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOption4;

  @NonNull
  public final TextView tvOption5;

  @NonNull
  public final TextView tvOption6;

  @NonNull
  public final TextView tvOption7;

  @NonNull
  public final TextView tvOption8;

  @NonNull
  public final TextView tvOption9;

  @NonNull
  public final TextView tvOption10;

  @NonNull
  public final TextView tvOption11;

  @NonNull
  public final TextView tvOption12;

  @NonNull
  public final TextView tvOption13;

  @Bindable
  public ViewClickListener mModel;

  public MatchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BidirectionalSeekBar seekBarAge, SingleRectionalSeekBar seekBarHeight,
      BidirectionalSeekBar seekBarDistance, BidirectionalSeekBar seekBarIncome,
      AutoFillLayout filterLayout, TitleView titleBar, TextView tvOption1, TextView tvOption2,
      TextView tvOption3, TextView tvOption4, TextView tvOption5, TextView tvOption6,
      TextView tvOption7, TextView tvOption8, TextView tvOption9, TextView tvOption10,
      TextView tvOption11, TextView tvOption12, TextView tvOption13) {
    // Each view argument is stored exactly as it arrives, so the order of parameters here is the
    // order in which a subclass must pass the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarAge = seekBarAge;
    this.seekBarHeight = seekBarHeight;
    this.seekBarDistance = seekBarDistance;
    this.seekBarIncome = seekBarIncome;
    this.filterLayout = filterLayout;
    this.titleBar = titleBar;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
    this.tvOption7 = tvOption7;
    this.tvOption8 = tvOption8;
    this.tvOption9 = tvOption9;
    this.tvOption10 = tvOption10;
    this.tvOption11 = tvOption11;
    this.tvOption12 = tvOption12;
    this.tvOption13 = tvOption13;
  }

  /**
   * Abstract, so a concrete subclass decides how a new model reaches the views; the argument may
   * be null.
   */
  public abstract void setModel(@Nullable ViewClickListener model);

  @Nullable
  public ViewClickListener getModel() {
    return mModel;
  }

  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; with attachToRoot true, the inflated hierarchy is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MatchFilterBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_match_filter layout, and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MatchFilterBinding>inflateInternal(inflater, R.layout.activity_match_filter, root, attachToRoot, component);
  }

  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached, so its XML layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<MatchFilterBinding>inflateInternal(inflater, R.layout.activity_match_filter, null, false, component);
  }

  @Deprecated
  public static MatchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class generated for
    // activity_match_filter.
    return (MatchFilterBinding)bind(component, view, R.layout.activity_match_filter);
  }
}
