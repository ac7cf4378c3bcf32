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
import a.b.g0;
import a.b.h0;
import a.o.c_2;
import a.o.m;

/**
 * 个人信息编辑
 */
public abstract class EditUserInfoBinding extends ViewDataBinding {
  @g0
  public final TextView contentTitle;

  @g0
  public final ImageView iconOne;

  @g0
  public final ImageView iconTwo;

  @g0
  public final ImageView iconThree;

  @g0
  public final ImageView iconFour;

  @g0
  public final ImageView iconFive;

  @g0
  public final ImageView iconSix;

  @g0
  public final ImageButton backButton;

  @g0
  public final LinearLayout ivContainerOne;

  @g0
  public final LinearLayout ivContainerTwo;

  @g0
  public final TextView headerText;

  @g0
  public final RelativeLayout rowOne;

  @g0
  public final RelativeLayout rowTwo;

  @g0
  public final RelativeLayout rowThree;

  @g0
  public final RelativeLayout rowFive;

  @g0
  public final RelativeLayout rowSix;

  @g0
  public final RelativeLayout rowSeven;

  @g0
  public final RelativeLayout rowEight;

  @g0
  public final RelativeLayout rowFour;

  @g0
  public final RecyclerView labelList;

  @g0
  public final LinearLayout rootLayout;

  @g0
  public final TextView addressText;

  @g0
  public final TextView birthdayText;

  @g0
  public final TextView heightText;

  @g0
  public final TextView nicknameText;

  @g0
  public final TextView sexText;

  @g0
  public final TextView signNameText;

  @g0
  public final TextView userIdText;

  @g0
  public final TextView weightText;

  /**
   * Written by setPresenter in the subclass and read again on each click, so it may be null until
   * a presenter is set.
   */
  @c_2
  public ViewClickListener mPresenter;

  /**
   * Parameters are assigned one to one to the fields and must match the order of the super call in
   * EditUserInfoBindingImpl. rowFour comes after rowEight here, not in numeric order, so reorder
   * both places together.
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
   * Null is accepted. With no presenter, every click on this screen is dropped.
   */
  public abstract void setPresenter(@h0 ViewClickListener presenter);

  /**
   * Returns whatever was last stored and may be null.
   */
  @h0
  public ViewClickListener getPresenter() {
    return mPresenter;
  }

  /**
   * Passes m.a() as the binding component, so callers never supply one. Every overload ends at the
   * same layout, activity_edit_user_info.
   */
  @g0
  public static EditUserInfoBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, m.a());
  }

  @g0
  public static EditUserInfoBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, m.a());
  }

  /**
   * The result is cast to this abstract type, not to EditUserInfoBindingImpl, so callers only see
   * the declared views and the presenter.
   */
  @Deprecated
  @g0
  public static EditUserInfoBinding inflate(@g0 LayoutInflater inflater, @h0 ViewGroup root, boolean attachToRoot, @h0 Object bindingComponent) {
    return (EditUserInfoBinding)ViewDataBinding.a(inflater, R.layout.activity_edit_user_info, root, attachToRoot, bindingComponent);
  }

  /**
   * With no parent and attachToRoot false, the inflated root is returned unattached and the caller
   * must add it to a parent.
   */
  @Deprecated
  @g0
  public static EditUserInfoBinding inflate(@g0 LayoutInflater inflater, @h0 Object bindingComponent) {
    return (EditUserInfoBinding)ViewDataBinding.a(inflater, R.layout.activity_edit_user_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. It uses the same layout id as
   * inflate.
   */
  public static EditUserInfoBinding bind(@g0 View view) {
    return bind(view, m.a());
  }

  @Deprecated
  public static EditUserInfoBinding bind(@g0 View view, @h0 Object bindingComponent) {
    return (EditUserInfoBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_edit_user_info);
  }
}
