/*
 * Concrete binding for activity_perfect_info_three in which only the second text view is
 * clickable. The constructor resolves the views by index, clears that view's binding tag and the
 * root's, wraps this object in one ClickListener, and marks bit 0x2 dirty. executeBindings
 * attaches the wrapper while that bit is set. onItemClick forwards every click to the mUser stored
 * at that moment, so replacing the user needs no rebind.
 */
package app.databinding;

import android.view.View;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PerfectInfoThreeBindingImpl extends PerfectInfoThreeBinding implements app.binding.listener.ClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Untagged views fill slots 2 to 6; slot 1 is the one tagged view and slot 0 the root.
    sViewsWithIds.put(R.id.top_title, 2);
    sViewsWithIds.put(R.id.tv, 3);
    sViewsWithIds.put(R.id.tv_one, 4);
    sViewsWithIds.put(R.id.tv_two, 5);
    sViewsWithIds.put(R.id.layout_label, 6);
  }
  @NonNull
  public final android.widget.RelativeLayout layout;

  public PerfectInfoThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public PerfectInfoThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the tagged view and becomes tvSecond; the other text views come from slots 3, 4
    // and 5.
    super(bindingComponent, root, 0
        , (com.mivotia.xp.widget.AutoFillLayout) bindings[6]
        , (com.mivotia.xp.widget.TitleView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.tvSecond.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new app.binding.listener.ClickListener(this, 1);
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
      // The flags go from 0x2 to 0x3 before the first bind, or to 0x1 after it; only 0x2 triggers
      // the attach step.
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
    // tvSecond is the only view that receives a click listener in this layout.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvSecond.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // A null user makes the click a no-op.
    android.view.View.OnClickListener user = this.mUser;
    // user != null
    boolean userJavaLangObjectNull;
    userJavaLangObjectNull = (user) != (null);
    if (userJavaLangObjectNull) {
      user.onClick(callbackArg_0);
    }
  }
  // callback impls
  @Nullable
  public final android.view.View.OnClickListener mCallback;
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
