/*
 * Routes clicks on the back, share, save and copy texts of the invite-detail layout to the
 * presenter. The constructor maps the inflated views into an array, clears the tags of the bound
 * views, builds one click relay per text with its own source id and marks a full rebind. That
 * first rebind attaches the relays, and later presenter changes only set a dirty bit. The dirty
 * flags are read and written under a lock on the instance, which setters and executeBindings
 * share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Four texts forward their clicks to the presenter through onItemClick. The presenter is read at
 * click time, so replacing it needs no rebind.
 */
public class InviteFriendsDetailBindingImpl extends InviteFriendsDetailBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // These seven views have no bindings, so they take fixed slots 5 to 11 of the bindings array;
    // slots 0 to 4 are found through the layout's binding tags.
    sViewsWithIds.put(R.id.top_title, 5);
    sViewsWithIds.put(R.id.ll_content, 6);
    sViewsWithIds.put(R.id.iv_portrait, 7);
    sViewsWithIds.put(R.id.tv_user_name, 8);
    sViewsWithIds.put(R.id.tv_signature, 9);
    sViewsWithIds.put(R.id.tv_user_id, 10);
    sViewsWithIds.put(R.id.iv_two_code, 11);
  }

  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  // bit 0: presenter changed, bit 1: rebind everything
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public InviteFriendsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 12 sizes the array: root and the four clickable texts at slots 0 to 4, the unbound
    // views at slots 5 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public InviteFriendsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping of the clickable texts: back is slot 1, save slot 2, copy slot 3 and share slot
    // 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[6]
        , (TitleView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the tags used only to find the bound views, once they have been mapped.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.backText.setTag(null);
    this.shareText.setTag(null);
    this.saveText.setTag(null);
    this.copyText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 4);
    mCallback4 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback2 = new ClickListener(this, 1);
    // Replaces the initial -1 with the full-rebind bit alone, so the first executeBindings
    // attaches all four listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending presenter bit, which the full rebind already covers.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including a lone presenter bit, reports pending work.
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
      // Other ids return false so callers can tell the variable is not part of this layout; a
      // wrong type throws ClassCastException in the cast.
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
      // Example: from flags 0 this gives 0x1; the next executeBindings clears it and leaves the
      // listeners alone, since only bit 0x2 re-attaches them.
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified under id 1, the same id setVariable recognises.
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
      // Copying and resetting under the lock keeps any bit set during the view work for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Listeners are only attached on a full rebind; a presenter change alone leaves them as they
      // are.
      this.backText.setOnClickListener(mCallback2);
      this.shareText.setOnClickListener(mCallback1);
      this.saveText.setOnClickListener(mCallback4);
      this.copyText.setOnClickListener(mCallback3);
    }
  }
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // All four branches do the same thing, so the presenter can tell the texts apart only by the
    // View it is passed.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        ViewClickListener presenter = mPresenter;


        presenterJavaLangObjectNull = (presenter) != (null);
        // A click with no presenter set is dropped without effect.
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
      case 3: {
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
      case 4: {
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
