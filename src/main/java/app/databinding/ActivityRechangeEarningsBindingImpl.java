/*
 * Gathers the views of the earnings layout: an input field, a title, two side labels and a confirm
 * text, found by id under a root LinearLayout. The constructor maps them, tags the root and
 * requests one pass. With nothing bound, a pass just resets the dirty flags that
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Binds R.layout.activity_rechange_earnings to ActivityRechangeEarningsBinding: every view is
 * found by its id. The layout has no variable, so a binding pass only clears the flags.
 */
public class ActivityRechangeEarningsBindingImpl extends ActivityRechangeEarningsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 5 follow the ActivityRechangeEarningsBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_edit, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.left_text, 3);
        sViewsWithIds.put(R.id.right_text, 4);
        sViewsWithIds.put(R.id.tv_exchange_sure, 5);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public ActivityRechangeEarningsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then input_edit, top_title, left_text, right_text and
        // tv_exchange_sure at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityRechangeEarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base class expects. If the layout has a view of another
        // type at one of these ids, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TitleView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Starts fully dirty; invalidateAll below sets the flags to the single bit 1.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the root tag is set, so the scheduled pass sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still owed.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resets under the same lock that invalidateAll uses, so the two never interleave.
            mDirtyFlags = 0;
        }
    }
}
