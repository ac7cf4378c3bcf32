/*
 * Concrete binding for fragment_main_friend that sends clicks on both image buttons and the second
 * text view to the single mUser listener. The constructor maps the views by index, clears the tags
 * of the tagged ones, builds three ClickListener wrappers with source ids 1 to 3, and marks bit
 * 0x2 dirty. executeBindings attaches the wrappers the first time it runs after that. Each click
 * goes to onItemClick, which reads mUser when the click happens. mDirtyFlags is shared between
 * setters and executeBindings under synchronized(this).
 */
package app.databinding;

import android.view.View;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainFriendBindingImpl extends FragmentMainFriendBinding implements app.binding.listener.ClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // These views have no binding tag, so they are found by id and fill slots 4 to 8; slots 1 to 3
    // are the tagged views.
    sViewsWithIds.put(R.id.tl_layout, 4);
    sViewsWithIds.put(R.id.rl_message, 5);
    sViewsWithIds.put(R.id.tv_mess_count, 6);
    sViewsWithIds.put(R.id.fl_layout, 7);
    sViewsWithIds.put(R.id.ll_no_location, 8);
  }
  @NonNull
  public final android.widget.RelativeLayout layout;

  public FragmentMainFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus eight views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentMainFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor's parameters. For example, slot 8 (ll_no_location)
    // becomes rlFirst, slot 5 (rl_message) becomes rlSecond and slot 6 (tv_mess_count) becomes
    // tvFirst.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.flyco.tablayout.CommonTabLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // Slots 0 to 3 hold the tagged views; clearing their tags happens only once, here.
    this.btnFirst.setTag(null);
    this.btnSecond.setTag(null);
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.tvSecond.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackOne = new app.binding.listener.ClickListener(this, 2);
    mCallbackTwo = new app.binding.listener.ClickListener(this, 3);
    mCallbackThree = new app.binding.listener.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setUser((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable ViewClickListener User) {
    this.mUser = User;
    synchronized(this) {
      // Bit 0x1 only marks the user change; the listeners are not reattached, because they look up
      // mUser at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The buttons get the wrappers with ids 2 and 1, and tvSecond gets id 3; every id ends in the
    // same mUser call.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnFirst.setOnClickListener(mCallbackOne);
      this.btnSecond.setOnClickListener(mCallbackThree);
      this.tvSecond.setOnClickListener(mCallbackTwo);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // If the user is null the click is dropped; otherwise the clicked view is passed on
        // unchanged.
        android.view.View.OnClickListener user = this.mUser;
        // user != null
        boolean userJavaLangObjectNull;
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
          user.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener user = this.mUser;
        // user != null
        boolean userJavaLangObjectNull;
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
          user.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        android.view.View.OnClickListener user = this.mUser;
        // user != null
        boolean userJavaLangObjectNull;
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
          user.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // callback impls
  @Nullable
  public final android.view.View.OnClickListener mCallbackOne;
  @Nullable
  public final android.view.View.OnClickListener mCallbackTwo;
  @Nullable
  public final android.view.View.OnClickListener mCallbackThree;
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
