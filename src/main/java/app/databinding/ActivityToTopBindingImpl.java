/*
 * Concrete binding for activity_to_top that routes clicks on the back button, content text and
 * count text to the single mUser listener. The constructor looks up the views by index, clears
 * their binding tags, creates three ClickListener wrappers with distinct source ids, and marks
 * everything dirty. executeBindings attaches the wrappers once and does nothing more. Each click
 * then reaches onItemClick, which reads mUser at that moment. So a later setUser takes effect on
 * the next click without reattaching anything. mDirtyFlags is the shared state; it is guarded by
 * synchronized(this).
 */
package app.databinding;

import android.view.View;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityToTopBindingImpl extends ActivityToTopBinding implements app.binding.listener.ClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Views without a binding tag are found by resource id and land in slots 4 to 7; slot 0 is the
    // root, and slots 1 to 3 come from tagged views.
    sViewsWithIds.put(R.id.title_layout, 4);
    sViewsWithIds.put(R.id.content_title, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.rv_photo_layout, 7);
  }
  @NonNull
  public final android.widget.RelativeLayout layout;

  public ActivityToTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover the root plus the seven views that super stores.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityToTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order. For example, slot 5
    // (content_title) becomes tvTitle and slot 4 (title_layout) becomes layoutTitle.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageButton) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Only the tagged views (slots 0 to 3) carry binding tags, so only they are cleared here.
    this.btnBack.setTag(null);
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
    this.tvContent.setTag(null);
    this.tvCount.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackThree = new app.binding.listener.ClickListener(this, 3);
    mCallbackTwo = new app.binding.listener.ClickListener(this, 1);
    mCallbackOne = new app.binding.listener.ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit that makes executeBindings attach the click listeners; it replaces the
        // all-ones start value.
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
    // Variable id 1 is the only one this layout accepts; any other id returns false and leaves
    // state unchanged.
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
      // Sets bit 0x1. After construction the flags are 0x2, so this makes 0x3 and the listeners
      // still attach. After they are attached the flags are 0, so this gives only 0x1, and
      // executeBindings skips the attach step.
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
    // The listeners only read mUser when a click happens, so they are attached once, when the 0x2
    // bit is set, and never again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnBack.setOnClickListener(mCallbackTwo);
      this.tvContent.setOnClickListener(mCallbackOne);
      this.tvCount.setOnClickListener(mCallbackThree);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // All three ids behave the same: read the current listener and pass the clicked view on,
        // or do nothing if it is null.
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
  public final android.view.View.OnClickListener mCallbackThree;
  @Nullable
  public final android.view.View.OnClickListener mCallbackTwo;
  @Nullable
  public final android.view.View.OnClickListener mCallbackOne;
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
