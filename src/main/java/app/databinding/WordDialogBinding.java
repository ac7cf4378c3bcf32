/*
 * Gives typed access to the close image, icon, title and message of the fragment_word_dialog
 * layout and holds a nullable presenter for clicks. The static inflate and bind methods pass this
 * layout id to the data binding runtime, with the default component when none is passed. A
 * concrete subclass implements setPresenter and decides how the presenter reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WordDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Backing field for getPresenter; null until a presenter is stored.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The located views arrive in this parameter order from the runtime.
   */
  public WordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, ImageView iconImage, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * A subclass decides whether storing the presenter requests a rebind.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so all inflate paths share one runtime call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_dialog, null, false, component);
  }

  public static WordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general ViewDataBinding type, hence the cast to this class.
    return (WordDialogBinding)bind(component, view, R.layout.fragment_word_dialog);
  }
}
