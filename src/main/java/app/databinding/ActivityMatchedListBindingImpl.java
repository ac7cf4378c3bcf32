/*
 * Wraps the matched-list layout: two RecyclerViews and a title view found by id, under a root
 * LinearLayout. Construction maps the views, clears the root's tag and schedules a first pass.
 * After that the flags only record whether a pass is pending, because the layout declares nothing
 * to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Binds R.layout.activity_matched_list to ActivityMatchedListBinding: every view is found by its
 * id. The layout has no variable, so a binding pass only clears the flags.
 */
public class ActivityMatchedListBindingImpl extends ActivityMatchedListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 3 follow the ActivityMatchedListBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_list, 1);
        sViewsWithIds.put(R.id.right_list, 2);
        sViewsWithIds.put(R.id.top_title, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public ActivityMatchedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then the three ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMatchedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TitleView) bindings[3]
            );
        // Every bit is set at first; invalidateAll then replaces this with 1.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Tags the root so that this binding can later be found from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to run executeBindings later.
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
        // Returns true for any id, even though the binding keeps no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and then clears inside the lock; the copy is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
