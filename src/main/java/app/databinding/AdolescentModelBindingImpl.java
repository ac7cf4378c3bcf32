/*
 * Connects the close button and the confirm text of the layout to the presenter. The constructor
 * maps the inflated views into an array, clears their binding tags, creates one click relay per
 * view and marks everything dirty. The first executeBindings then attaches the relays; later
 * presenter changes only set a dirty bit. The dirty flags are shared between setters and
 * executeBindings and are guarded by synchronizing on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

/**
 * Clicks on the close button and the confirm text go through onItemClick, which reads the
 * presenter at click time rather than at bind time.
 */
public class AdolescentModelBindingImpl extends AdolescentModelBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;

    // Views that have ids but no bindings take fixed slots 3 and 4 of the bindings array; slots 0
    // to 2 are filled from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_title, 3);
    sViewsWithIds.put(R.id.edit, 4);
  }

  @Nullable
  public final View.OnClickListener mCallback;
  @Nullable
  public final View.OnClickListener mCallback2;
  // bit 0: presenter changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public AdolescentModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 sizes the array: root, close button and confirm text at slots 0 to 2, title and
    // edit field at slots 3 and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AdolescentModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (EditText) bindings[4]
        , (ImageButton) bindings[1]
        , (TextView) bindings[2]
        );
    // The tags used only to locate the bound views are cleared once the views are mapped.
    this.closeButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.confirmText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    mCallback2 = new ClickListener(this, 2);
    // Replaces the initial -1 with only the full-rebind bit, so the first executeBindings attaches
    // both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops a pending presenter bit, which the full rebind already
        // covers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, so a presenter change alone also reports true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the variable id of the presenter
    if (1 == variableId) {
      // Any other id returns false so the caller can tell the variable does not belong to this
      // layout; a value that is not a ViewClickListener throws ClassCastException in the cast.
      setPresenter((ViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ViewClickListener Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Example: with flags at 0 this leaves 0x1; executeBindings then clears it without touching
      // the listeners, because only bit 0x2 re-attaches them.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under id 1, the same id setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means a bit set while the view work runs stays for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.closeButton.setOnClickListener(mCallback);
      this.confirmText.setOnClickListener(mCallback2);
    }
  }
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ViewClickListener presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        // A click that arrives before any presenter is set, or after it is set to null, is dropped
        // without effect.
        if (presenterJavaLangObjectNull) {


          presenter.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ViewClickListener presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
