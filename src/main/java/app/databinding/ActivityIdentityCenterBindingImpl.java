/*
 * Concrete binding for activity_identity_center: it finds the views, installs four click listeners
 * on the hint text views and forwards each click to the current pageModel. Views are looked up
 * once in the constructor into a 12-slot array. A dirty-flag bitmask, guarded by this object's
 * lock, records what must be redone: invalidateAll and setPageModel set bits and request a rebind,
 * and executeBindings later reads and clears them. The listener objects are built once, while the
 * model is read fresh on every click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;

import app.address.ViewClickListener;

/**
 * Implements ClickHandler, so every bound click comes back through onItemClick with a source id.
 */
public class ActivityIdentityCenterBindingImpl extends ActivityIdentityCenterBinding implements app.binding.listener.ClickListener.ClickHandler {

    /**
     * There are no included sub-layouts, so mapBindings resolves views only by binding tag and by
     * the ids in sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 5 to 11. Slots 0 to 4 (rlRoot and the four clickable text
        // views) are not listed; they are found through their binding tags, which the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 5);
        sViewsWithIds.put(R.id.ll_success_hint, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.rl_hint_one, 8);
        sViewsWithIds.put(R.id.rl_hint_two, 9);
        sViewsWithIds.put(R.id.ll_identity_ing, 10);
        sViewsWithIds.put(R.id.ll_identity_failure, 11);
    }
    // views
    @NonNull
    public final RelativeLayout rlRoot;
    // click listeners
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;

    public ActivityIdentityCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, indices 0 to 11, and fills them before the three-argument
        // constructor casts each slot into a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityIdentityCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked. The index-to-view pairing
        // must match the slots mapBindings filled; for example, slot 1 becomes tvHintTwo and slot
        // 2 becomes tvHintOne.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.mivotia.xp.widget.TitleView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags removes the binding markers left on the views after lookup.
        this.rlRoot.setTag(null);
        this.tvHintOne.setTag(null);
        this.tvHintTwo.setTag(null);
        this.tvHintFour.setTag(null);
        this.tvHintFive.setTag(null);
        // Records this binding on the root view so a later bind(view) call can find it.
        setRootTag(root);
        // listeners
        this.clickListener1 = new app.binding.listener.ClickListener(this, 1);
        // The numbers do not follow field order: clickListener2 carries 3 and clickListener4
        // carries 2. executeBindings pairs each listener with its view accordingly.
        this.clickListener2 = new app.binding.listener.ClickListener(this, 3);
        this.clickListener3 = new app.binding.listener.ClickListener(this, 4);
        this.clickListener4 = new app.binding.listener.ClickListener(this, 2);
        // Sets flag 0x2 and requests a rebind, so the listeners are attached on the first
        // executeBindings pass rather than here.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts as all ones, so this reports pending work even before invalidateAll() runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. executeBindings() ignores 0x1, so no work
                // is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1 is accepted and routed to setPageModel. Any other id leaves state
            // untouched and returns false.
            if (1 == variableId) {
                setPageModel((ViewClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPageModel(@Nullable ViewClickListener PageModel) {
        this.mPageModel = PageModel;
        synchronized(this) {
            // executeBindings() never reads 0x1, because listeners look up mPageModel at click time; a new model
            // takes effect without rebinding.
            mDirtyFlags |= 0x1L;
        }
        // Raises a change for property id 1, the same id that setVariable accepts, before asking
        // for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so a flag set while binding
            // runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on the first pass after invalidateAll. For example, a tap on tvHintOne reaches
            // clickListener4, which carries 2, so it lands in case 2 below.
            this.tvHintOne.setOnClickListener(clickListener4);
            this.tvHintTwo.setOnClickListener(clickListener1);
            this.tvHintFour.setOnClickListener(clickListener2);
            this.tvHintFive.setOnClickListener(clickListener3);
        }
    }

    /**
     * Reads mPageModel once into a local variable, so a concurrent setPageModel(null) cannot turn
     * the null check into a null call.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // pageModel
        ViewClickListener pageModel = mPageModel;
        // pageModel != null
        boolean pageModelJavaLangObjectNull = false;

        // All four cases do the same thing, so the clicked view, not the source id, tells the
        // model which hint was tapped. An unknown id, or a null model, drops the click.
        switch(sourceId) {
            case 1: {
                // pageModel != null
                pageModelJavaLangObjectNull = (pageModel) != (null);
                if (pageModelJavaLangObjectNull) {

                    pageModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // pageModel != null
                pageModelJavaLangObjectNull = (pageModel) != (null);
                if (pageModelJavaLangObjectNull) {


                    pageModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // pageModel != null
                pageModelJavaLangObjectNull = (pageModel) != (null);
                if (pageModelJavaLangObjectNull) {


                    pageModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // pageModel != null
                pageModelJavaLangObjectNull = (pageModel) != (null);
                if (pageModelJavaLangObjectNull) {


                    pageModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L pageModel set, 0x2L click listeners to bind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
