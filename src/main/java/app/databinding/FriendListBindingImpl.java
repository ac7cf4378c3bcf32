/*
 * Connects the friend-list layout to its binding: mapBindings fills a 6-slot array, the second
 * constructor passes slots 1 to 5 to the base class and keeps slot 0 as the root. No click
 * listeners are built, and executeBindings only clears the dirty flags, so a rebind pass changes
 * no view. setViewModel stores the variable on the binding for the screen's own use.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.QuickLocationBar;

/**
 * Binds R.layout.fragment_friend_list to FriendListBinding: every view is found by its id. The
 * variable is kept for the screen; no view of this layout binds an expression.
 */
public class FriendListBindingImpl extends FriendListBinding {

    /**
     * No included layouts, hence null.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings-array slot, used by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 5 follow the FriendListBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_icon, 1);
        sViewsWithIds.put(R.id.location_bar, 2);
        sViewsWithIds.put(R.id.friend_recycler, 3);
        sViewsWithIds.put(R.id.label_text1, 4);
        sViewsWithIds.put(R.id.label_text2, 5);
    }

    /**
     * Root of the layout, from slot 0.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Bit 1 comes from setViewModel and bit 2 from invalidateAll; 0 means no pass is pending.
     */
    public long mDirtyFlags;

    public FriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (QuickLocationBar) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Lets the library find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the view model, is accepted; others return false.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // The pass this requests only resets the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock is the whole pass, as the layout binds no
            // expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
