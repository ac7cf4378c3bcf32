/*
 * Concrete binding for the edit-profile layout. The constructor pulls the views out of the tree
 * and builds sixteen ClickListener objects, each given this object as its ClickHandler and a
 * source id from 1 to 16. It then calls invalidateAll, so the first executeBindings pass attaches
 * those listeners to the sixteen clickable views. onItemClick switches on the source id, reads the
 * current mPresenter and hands the clicked view to presenter.onClick. mDirtyFlags is written by
 * setPresenter and invalidateAll, and read and cleared by executeBindings, each time under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * 个人信息编辑
 */
public class EditUserInfoBindingImpl extends EditUserInfoBinding implements ClickListener.ClickHandler {

  /**
   * A null value tells mapBindings that this layout has no included layouts to resolve.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array that mapBindings fills. Only slots 17 to 28
   * are reached this way.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Example: R.id.tv_user_id goes to slot 20, and the constructor passes bindings[20] on as
    // userIdText.
    sViewsWithIds.put(R.id.content_title, 17);
    sViewsWithIds.put(R.id.ll_iv_one, 18);
    sViewsWithIds.put(R.id.ll_iv_two, 19);
    sViewsWithIds.put(R.id.tv_user_id, 20);
    sViewsWithIds.put(R.id.tv_nickname, 21);
    sViewsWithIds.put(R.id.tv_sign_name, 22);
    sViewsWithIds.put(R.id.tv_birthday, 23);
    sViewsWithIds.put(R.id.tv_address, 24);
    sViewsWithIds.put(R.id.rv_label, 25);
    sViewsWithIds.put(R.id.tv_height, 26);
    sViewsWithIds.put(R.id.tv_weight, 27);
    sViewsWithIds.put(R.id.tv_sex, 28);
  }
  /**
   * Each listener is built once in the constructor and cannot be replaced. The number in a field's
   * name is not its source id: clickListener1 carries id 9 and is attached to rowFive.
   */
  @Nullable
  public final android.view.View.OnClickListener clickListener1;
  @Nullable
  public final android.view.View.OnClickListener clickListener2;
  @Nullable
  public final android.view.View.OnClickListener clickListener3;
  @Nullable
  public final android.view.View.OnClickListener clickListener4;
  @Nullable
  public final android.view.View.OnClickListener clickListener5;
  @Nullable
  public final android.view.View.OnClickListener clickListener6;
  @Nullable
  public final android.view.View.OnClickListener clickListener7;
  @Nullable
  public final android.view.View.OnClickListener clickListener8;
  @Nullable
  public final android.view.View.OnClickListener clickListener9;
  @Nullable
  public final android.view.View.OnClickListener clickListener10;
  @Nullable
  public final android.view.View.OnClickListener clickListener11;
  @Nullable
  public final android.view.View.OnClickListener clickListener12;
  @Nullable
  public final android.view.View.OnClickListener clickListener13;
  @Nullable
  public final android.view.View.OnClickListener clickListener14;
  @Nullable
  public final android.view.View.OnClickListener clickListener15;
  @Nullable
  public final android.view.View.OnClickListener clickListener16;

  /**
   * Bit 0x1 marks a presenter change and bit 0x2 a full refresh. The initial -1 sets every bit,
   * then invalidateAll() at the end of the constructor replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the tree under root into an array of 29 slots. Slot 0 is the root
   * LinearLayout, slots 1 to 16 are the clickable views, and slots 17 to 28 are the views listed
   * in sViewsWithIds.
   */
  public EditUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  /**
   * Passes 0 as the local field count because no observable field is bound. Each cast assumes the
   * layout puts the expected view type in that slot; a different type throws ClassCastException.
   */
  public EditUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super( bindingComponent, root, 0
        , (TextView) bindings[17]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageButton) bindings[1]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[19]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[11]
        , (RecyclerView) bindings[25]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[24]
        , (TextView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[21]
        , (TextView) bindings[28]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (TextView) bindings[27]
        );
    // Slots 0 to 16 have no entry in sViewsWithIds, so mapBindings found them by their view tags.
    // Clearing those tags leaves setTag free for other code. The views found by id, in slots 17 to
    // 28, are left alone.
    this.iconOne.setTag(null);
    this.iconTwo.setTag(null);
    this.iconThree.setTag(null);
    this.iconFour.setTag(null);
    this.iconFive.setTag(null);
    this.iconSix.setTag(null);
    this.backButton.setTag(null);
    this.headerText.setTag(null);
    this.rowOne.setTag(null);
    this.rowTwo.setTag(null);
    this.rowThree.setTag(null);
    this.rowFive.setTag(null);
    this.rowSix.setTag(null);
    this.rowSeven.setTag(null);
    this.rowEight.setTag(null);
    this.rowFour.setTag(null);
    this.rootLayout.setTag(null);
    // Records this binding on the root view, so a later bind or lookup on root returns this object
    // instead of building a new one.
    setRootTag(root);
    // listeners
    clickListener1 = new ClickListener(this, 9);
    // Ids 1 to 16 each appear exactly once, matching the cases in onItemClick. Each id also equals
    // the bindings slot of the view its listener is attached to; for example, id 1 is used for
    // backButton in slot 1.
    clickListener2 = new ClickListener(this, 7);
    clickListener3 = new ClickListener(this, 15);
    clickListener4 = new ClickListener(this, 5);
    clickListener5 = new ClickListener(this, 13);
    clickListener6 = new ClickListener(this, 3);
    clickListener7 = new ClickListener(this, 11);
    clickListener8 = new ClickListener(this, 1);
    clickListener9 = new ClickListener(this, 10);
    clickListener10 = new ClickListener(this, 8);
    clickListener11 = new ClickListener(this, 6);
    clickListener12 = new ClickListener(this, 4);
    clickListener13 = new ClickListener(this, 16);
    clickListener14 = new ClickListener(this, 2);
    clickListener15 = new ClickListener(this, 14);
    clickListener16 = new ClickListener(this, 12);
    // Must come after every listener field is assigned, since it sets flag 0x2 and the executeBindings() pass
    // then attaches all sixteen listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1, and executeBindings() only tests 0x2 anyway.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a flag set by setPresenter on another thread
    // is seen.
    synchronized(this) {
        // Reports pending work for any set bit, including 0x1 alone, although executeBindings() acts only on
        // 0x2.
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
    // Stored before taking the lock. onItemClick reads the field at click time, so a new presenter
    // applies on the next click without reattaching listeners.
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x1 alone does not make executeBindings reattach listeners. That is not needed,
      // because the listeners are already in place.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding learn that property 1 changed. The rebind request then
    // schedules an executeBindings pass.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared in one locked step and the pass works from the copy. A flag
    // set by another thread during the pass therefore stays for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Only the full-refresh bit attaches listeners. Example: right after the constructor the flags
    // are 2, so 2 & 2 is non-zero and all sixteen setOnClickListener calls run. A pass with only
    // 0x1 set gives 1 & 2 = 0 and does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        // clickListener11 carries id 6 and iconOne came from slot 6, which shows the
        // listener-to-slot match that holds for all sixteen lines below.
        this.iconOne.setOnClickListener(clickListener11);
        this.iconTwo.setOnClickListener(clickListener2);
        this.iconThree.setOnClickListener(clickListener12);
        this.iconFour.setOnClickListener(clickListener6);
        this.iconFive.setOnClickListener(clickListener10);
        this.iconSix.setOnClickListener(clickListener4);
        this.backButton.setOnClickListener(clickListener8);
        this.headerText.setOnClickListener(clickListener14);
        this.rowOne.setOnClickListener(clickListener5);
        this.rowTwo.setOnClickListener(clickListener16);
        this.rowThree.setOnClickListener(clickListener3);
        this.rowFive.setOnClickListener(clickListener1);
        this.rowSix.setOnClickListener(clickListener15);
        this.rowSeven.setOnClickListener(clickListener9);
        this.rowEight.setOnClickListener(clickListener13);
        this.rowFour.setOnClickListener(clickListener7);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
      // All sixteen cases do the same thing, so the presenter cannot tell sources apart by
      // sourceId, only by the view it receives. A sourceId outside 1 to 16 matches no case and is
      // ignored.
      switch(sourceId) {

        case 1: {
            // Copying mPresenter into a local makes the null check and the call use the same
            // reference, even if setPresenter runs on another thread between them.
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                // With no presenter set, the click is dropped without any error.
                presenter.onClick(view);
            }
            break;
        }

        case 2: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 3: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 4: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 5: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 6: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 7: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 8: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 9: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 10: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 11: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 12: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 13: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 14: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        case 15: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }

        // Source id 16 belongs to clickListener13, which executeBindings attaches to rowEight from
        // slot 16.
        case 16: {
            ViewClickListener presenter = mPresenter;
            boolean hasPresenter = presenter != null;
            if (hasPresenter) {
                presenter.onClick(view);
            }
            break;
        }
    }
  }
}
