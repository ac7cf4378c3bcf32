/*
 * Exposes the views of the fragment_gift_dialog layout as typed fields and carries a nullable
 * presenter for clicks. Every static inflate and bind method passes this layout's resource id to
 * the data binding runtime, and the overloads without a component use the default one. The
 * abstract setPresenter leaves it to a concrete subclass how the presenter is stored and whether
 * storing it schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GiftDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView descText;

  /**
   * Backing field for getPresenter; null until a presenter is stored.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The runtime supplies the located views in this parameter order, which is not the field order,
   * so each view must be passed in the position named here.
   */
  public GiftDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ImageView previewImage, LinearLayout buttonLayout,
      RecyclerView giftList, TextView priceText, TextView nameText, TextView countText,
      TextView descText, TextView sendText, TextView coinText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.previewImage = previewImage;
    this.buttonLayout = buttonLayout;
    this.giftList = giftList;
    this.priceText = priceText;
    this.nameText = nameText;
    this.countText = countText;
    this.descText = descText;
    this.sendText = sendText;
    this.coinText = coinText;
    this.divider = divider;
  }

  /**
   * A concrete subclass implements this and decides whether a change marks bindings dirty.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component-taking overload with the default component, so all inflation for
    // this layout shares one call into the runtime.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds the root view where it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gift_dialog, null, false, component);
  }

  public static GiftDialogBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns the general ViewDataBinding type, hence the cast to this layout's
    // class.
    return (GiftDialogBinding)bind(component, view, R.layout.fragment_gift_dialog);
  }
}
