/*
 * Declares the view references and factory methods for the beauty camera screen's layout. The
 * inflate overloads and bind all resolve R.layout.activity_beauty through ViewDataBinding, which
 * builds the concrete subclass and passes the surface view, control panel, seek bar, image and
 * text views into the constructor. A click presenter is held in mViewModel; subclasses must
 * implement setViewModel to store it and trigger any rebinding, and getViewModel simply returns
 * whatever was last stored.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.faceunity.fu.BeautyControlView;
import com.faceunity.fu.CameraFocus;
import com.faceunity.fu.VerticalSeekBar;
import com.mivotia.xp.R;

import app.address.ViewClickListener;

public abstract class BeautyActivityBinding extends ViewDataBinding {
  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BeautyControlView beautyControlView;

  @NonNull
  public final ImageView imageViewOne;

  @NonNull
  public final ImageView imageViewTwo;

  @NonNull
  public final ImageView imageViewThree;

  @NonNull
  public final ImageView imageViewFour;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final CameraFocus cameraFocus;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final VerticalSeekBar seekBar;

  @NonNull
  public final ImageView imageViewFive;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewSix;

  @Bindable
  public ViewClickListener mViewModel;

  public BeautyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GLSurfaceView surfaceView, TextView textView, BeautyControlView beautyControlView,
      ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree,
      ImageView imageViewFour, LinearLayout linearLayoutOne, CameraFocus cameraFocus,
      LinearLayout linearLayoutTwo, VerticalSeekBar seekBar, ImageView imageViewFive,
      RelativeLayout rootLayout, TextView textViewOne, TextView textViewTwo, TextView textViewThree,
      TextView textViewFour, TextView textViewFive, TextView textViewSix) {
    // Each view argument is stored exactly as given, so the concrete subclass decides which layout
    // view fills which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
    this.textView = textView;
    this.beautyControlView = beautyControlView;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.linearLayoutOne = linearLayoutOne;
    this.cameraFocus = cameraFocus;
    this.linearLayoutTwo = linearLayoutTwo;
    this.seekBar = seekBar;
    this.imageViewFive = imageViewFive;
    this.rootLayout = rootLayout;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
  }

  /**
   * Left abstract so the concrete binding decides how a new presenter is stored and rebound.
   */
  public abstract void setViewModel(@Nullable ViewClickListener viewModel);

  @Nullable
  public ViewClickListener getViewModel() {
    // Returns null if no presenter has been set.
    return mViewModel;
  }

  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is fixed by the generic argument, so the layout must produce a binding of
    // this class.
    return ViewDataBinding.<BeautyActivityBinding>inflateInternal(inflater, R.layout.activity_beauty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeautyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<BeautyActivityBinding>inflateInternal(inflater, R.layout.activity_beauty, null, false, component);
  }

  public static BeautyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an existing view against the activity_beauty layout id.
    return (BeautyActivityBinding)bind(component, view, R.layout.activity_beauty);
  }
}
