/*
 * Wraps the views of the activity_invite_friends_detail layout, including a TitleView header, as
 * typed fields and holds a nullable presenter for clicks. Instances come from the static inflate
 * or bind methods, which pass this layout id to the data binding runtime, with the default
 * component unless a component is given. Setting the presenter is left abstract so that a subclass
 * can schedule view updates when it changes.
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

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InviteFriendsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView portraitView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TitleView topTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView userId;

  @NonNull
  public final ImageView twoCodeView;

  /**
   * Backing field for getPresenter; stays null until setPresenter stores a value.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * The views arrive already located, in this parameter order; since it differs from the field
   * order, a subclass must match each argument to its named parameter, not to the field list.
   */
  public InviteFriendsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView portraitView, ImageView twoCodeView, LinearLayout contentLayout,
      TitleView topTitle, TextView backText, TextView shareText, TextView signature,
      TextView userId, TextView userName, TextView saveText, TextView copyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portraitView = portraitView;
    this.twoCodeView = twoCodeView;
    this.contentLayout = contentLayout;
    this.topTitle = topTitle;
    this.backText = backText;
    this.shareText = shareText;
    this.userName = userName;
    this.signature = signature;
    this.userId = userId;
    this.saveText = saveText;
    this.copyText = copyText;
  }

  /**
   * A concrete subclass stores the value here and may request a rebind.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    // Returns the stored presenter unchanged, which may be null.
    return mPresenter;
  }

  @NonNull
  public static InviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path reaches the same runtime call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_friends_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InviteFriendsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite_friends_detail, null, false, component);
  }

  public static InviteFriendsDetailBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general ViewDataBinding type, so the result is cast to this class.
    return (InviteFriendsDetailBinding)bind(component, view, R.layout.activity_invite_friends_detail);
  }
}
