/*
 * Declares the binding for the edit-profile layout activity_edit_user_info. It keeps one final
 * reference per view that outside code needs and a public @Bindable mPresenter of type
 * ViewClickListener. The static inflate and bind methods hand the layout id to ViewDataBinding and
 * cast the result to this type. A subclass fills the view fields through the constructor and
 * implements setPresenter, and clicks on the layout's views are routed to the presenter there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

/**
 * 个人信息编辑
 */
public abstract class EditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTitle;

  /**
   * The six icons, backButton, headerText and the eight row layouts are the sixteen views that get
   * click listeners in EditUserInfoBindingImpl. The other fields get none.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout ivContainerOne;

  @NonNull
  public final LinearLayout ivContainerTwo;

  @NonNull
  public final TextView headerText;

  /**
   * The row fields and their constructor parameters run rowOne, rowTwo, rowThree, rowFive to
   * rowEight, and then rowFour. Code that passes views by position must keep this order, not the
   * numeric one.
   */
  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout rowThree;

  @NonNull
  public final RelativeLayout rowFive;

  @NonNull
  public final RelativeLayout rowSix;

  @NonNull
  public final RelativeLayout rowSeven;

  @NonNull
  public final RelativeLayout rowEight;

  @NonNull
  public final RelativeLayout rowFour;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * This class and EditUserInfoBindingImpl set no text or listener on this TextView or the seven
   * after it. They are only held for outside code to fill.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView signNameText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView weightText;

  /**
   * The field is public and writable. Assigning it directly skips the dirty flag, property notice
   * and rebind that setPresenter performs. A click still sees the new value, because the handler
   * reads this field when the click happens.
   */
  @Bindable
  public ViewClickListener mPresenter;

  /**
   * Stores each view exactly as passed, without null checks. _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields the binding tracks; EditUserInfoBindingImpl
   * passes 0.
   */
  public EditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTitle, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageButton backButton,
      LinearLayout ivContainerOne, LinearLayout ivContainerTwo, TextView headerText,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
      RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout rowSeven,
      RelativeLayout rowEight, RelativeLayout rowFour, RecyclerView labelList, LinearLayout rootLayout, TextView addressText,
      TextView birthdayText, TextView heightText, TextView nicknameText, TextView sexText,
      TextView signNameText, TextView userIdText, TextView weightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitle = contentTitle;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.backButton = backButton;
    this.ivContainerOne = ivContainerOne;
    this.ivContainerTwo = ivContainerTwo;
    this.headerText = headerText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowFour = rowFour;
    this.labelList = labelList;
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.birthdayText = birthdayText;
    this.heightText = heightText;
    this.nicknameText = nicknameText;
    this.sexText = sexText;
    this.signNameText = signNameText;
    this.userIdText = userIdText;
    this.weightText = weightText;
  }

  /**
   * EditUserInfoBindingImpl stores the value, sets dirty bit 0x1, raises property change 1 and
   * requests a rebind. Passing null is allowed and makes every click do nothing.
   */
  public abstract void setPresenter(@Nullable ViewClickListener presenter);

  @Nullable
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the binding component, so callers never supply one. Every overload ends at the
   * same layout, activity_edit_user_info.
   */
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, so the new view tree is created with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding made for activity_edit_user_info is not an
    // EditUserInfoBinding.
    return (EditUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (EditUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, bindingComponent);
  }

  public static EditUserInfoBinding bind(@NonNull View view) {
    // Unlike inflate, this wraps a view tree that already exists. The view is expected to be the
    // root of an activity_edit_user_info tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditUserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (EditUserInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_edit_user_info);
  }
}
