/*
 * Binds the activity_show_picture layout to a ViewDataBinding that exposes a plain ImageView, a
 * SubsamplingScaleImageView and a RelativeLayout as final fields. Instances come either from an
 * inflate overload or from bind on a view that is already inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads, which call ViewDataBinding directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.mivotia.xp.R;

public abstract class ShowPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SubsamplingScaleImageView photoView;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Only stores the views, so the subclass must pass the image view, then the scale image view,
   * then the relative layout.
   */
  public ShowPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, SubsamplingScaleImageView photoView, RelativeLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.photoView = photoView;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShowPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached and without parent
    // layout parameters.
    return ViewDataBinding.<ShowPictureBinding>inflateInternal(inflater, R.layout.activity_show_picture, null, false, component);
  }

  public static ShowPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_show_picture.
    return (ShowPictureBinding)bind(component, view, R.layout.activity_show_picture);
  }
}
