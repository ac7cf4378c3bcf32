/*
 * Concrete binding for the black-list layout: a title view, a refresh container and a list, with a
 * presenter variable. It resolves the views by index and stores the presenter when setVariable or
 * setPresenter is called. No click listener is attached here, and executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.view.View;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlackListBindingImpl extends ActivityBlackListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // These ids fill slots 1 to 3; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.top_title, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.rv_black_list, 3);
  }
  @NonNull
  public final android.widget.LinearLayout layout;

  public BlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public BlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.mivotia.xp.widget.TitleView) bindings[1]
        );
    this.layout = (android.widget.LinearLayout) bindings[0];
    this.layout.setTag(null);
    setRootTag(root);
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
    // Only stores the reference; no dirty bit is set and no rebind is requested, so the views are
    // not told about the change.
    this.presenter = Presenter;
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
    synchronized(this) {
      // There is nothing to apply, so a pending rebind only resets the flags to 0, and
      // hasPendingBindings reports false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
