/*
 * Binds a message-list layout whose refresh layout, RecyclerView and title view are found once by
 * id and handed to the base class. It has no bindable variables and no listeners. The dirty flags
 * therefore only track whether a first, empty binding pass is still due: invalidateAll sets bit 1
 * and schedules a rebind, and executeBindings clears it.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMessageListBindingImpl extends SystemMessageListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_message_list, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public ActivityMessageListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 4 slots: indexes 1 to 3 come from sViewsWithIds, and slot 0 holds the root LinearLayout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityMessageListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3], (TitleView) bindings[1]);
        mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so the pass only resets the flags, which makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
