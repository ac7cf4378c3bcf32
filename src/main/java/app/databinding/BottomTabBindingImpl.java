/*
 * Concrete binding for the main layout, with a frame container, a bottom tab bar and an image view
 * that forwards clicks to the presenter. The constructor clears the binding tags, wraps this
 * object in one ClickListener with source id 1, and marks the binding dirty. executeBindings
 * attaches that wrapper to the image view when bit 0x2 is set. onItemClick ignores the source id
 * and forwards every click to whichever presenter is stored at that moment.
 */
package app.databinding;

import android.view.View;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomTabBindingImpl extends ActivityMainBinding implements app.binding.listener.ClickListener.ClickHandler {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl_layout, 2);
    sViewsWithIds.put(R.id.tl_bottom_layout, 3);
  }
  @NonNull
  public final android.widget.RelativeLayout layout;

  public BottomTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public BottomTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the frame container and slot 3 the tab bar, both found by id; slot 1 is the tagged
    // image view and slot 0 the root.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.flyco.tablayout.CommonTabLayout) bindings[3]
        );
    this.imageView.setTag(null);
    this.layout = (android.widget.RelativeLayout) bindings[0];
    this.layout.setTag(null);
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
      setPresenter((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ViewClickListener Presenter) {
    this.presenter = Presenter;
    // Bit 0x1 records the presenter change, but executeBindings acts only on 0x2; the wrapper
    // reads the presenter at click time anyway.
    synchronized(this) {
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
    // Bit 0x2 is set by invalidateAll, so the listener is attached on the first bind and again
    // after any later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imageView.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // A null presenter turns a click into a no-op instead of throwing.
    android.view.View.OnClickListener presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull;
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.onClick(callbackArg_0);
    }
  }
  // callback impls
  @Nullable
  public final android.view.View.OnClickListener mCallback;
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
