/*
 * Concrete binding for activity_nearbyfriends_amap that only resolves views. The constructor maps
 * seven slots, hands them to the base fields and schedules one rebind. The layout has no bound
 * variables, so executeBindings just clears the dirty flag, and setVariable and onFieldChange do
 * no work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;

public class ActivityNearbyFriendsAmapBindingImpl extends ActivityNearbyFriendsAmapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids. Slot 0, llContainer, is not listed and is resolved by
        // mapBindings separately.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.iv_find, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.iv_zoom_in, 4);
        sViewsWithIds.put(R.id.iv_zoom_out, 5);
        sViewsWithIds.put(R.id.iv_dingwei, 6);
    }

    public ActivityNearbyFriendsAmapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one per view field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityNearbyFriendsAmapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index pairing must match sViewsWithIds; for example, slot 3 from R.id.iv_close
        // becomes ivClose, and slot 1 becomes map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.amap.api.maps2d.MapView) bindings[1]
            );
        // Clears the lookup tag on the container. setRootTag then records this binding on root so
        // that bind(view) can find it later.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind; the resulting executeBindings pass only clears that
        // flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts as all ones and invalidateAll() sets 0x1, so this stays true until executeBindings() first
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags only lets hasPendingBindings() report no pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
