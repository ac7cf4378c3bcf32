/*
 * Maps an inflated layout into a five-slot view array, passes four of those views to its
 * superclass, and keeps the root RelativeLayout itself. Clicks on an image button and a title text
 * view go to one shared ViewClickListener. setViewModel stores that listener and sets dirty bit 0,
 * while invalidateAll sets bit 1. executeBindings attaches the two click callbacks only when bit 1
 * is set. Each callback carries a source id, and onItemClick reads the current listener at click
 * time, skipping it while null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

public class MainTabBinding extends WithdrawActivityBinding implements ClickListener.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are located by resource id. Slots 0 to 2 have no entry here and are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_layout, 3);
        sViewsWithIds.put(R.id.fl_layout, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public MainTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 5 slots, indices 0 to 4,
        // which the second constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: frame layout 4, image button 1, tab
        // layout 3, text view 2. A mismatch throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (ImageButton) bindings[1]
            , (CommonTabLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags on the tag-mapped views are cleared after mapping; the root gets its binding tag
        // from setRootTag.
        this.imageButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the dirty field's all-ones initial value with 0b10, so the first
        // executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false, and a value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After setViewModel alone (0b1), this reports pending work even
            // though executeBindings will change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending bit 0 is dropped; executeBindings never reads
            // bit 0.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only bit 0 is set. The listeners read mViewModel at click time, so no view needs
            // rebinding when the model changes.
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // updated waits for the next pass. For example, 0b11 becomes dirtyFlags 0b11 and
            // mDirtyFlags 0, and the 0b10 test passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0b10L) != 0) {

            this.imageButton.setOnClickListener(mCallback1);
            this.titleTextView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from the image button's callback and 2 from the title text's; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
