/*
 * Concrete binding over CareFansBinding whose view model, held in mUser, receives clicks on
 * btnBack. Construction maps a four-slot view array, passes slots 3, 1 and 2 to the superclass,
 * creates one ClickListener and calls invalidateAll. The next executeBindings pass then attaches
 * that listener to btnBack. setUser, invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

/**
 * Forwards clicks on btnBack to the view model. The ClickListener calls onItemClick with the
 * source id it was built with.
 */
public class TabLayoutBinding extends CareFansBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout rootView;

    @Nullable
    public final View.OnClickListener clickListener;

    // bit 0: view model changed, bit 1: listeners need to be bound
    public long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_layout, 2);
        // Only slots 2 and 3 are found by id. Slots 0 and 1, the root and btnBack, have no id
        // entry and are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.fl_layout, 3);
    }

    public TabLayoutBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean wasBound;
        // Variable id 1 goes to setUser, which announces the same id with notifyPropertyChanged.
        // Any other id returns false.
        if (1 == index) {
            wasBound = true;
            setUser((ViewClickListener)variable);
        } else {
            wasBound = false;
        }
        return wasBound;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 keeps only the listener bit, which is the one executeBindings acts on.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TabLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout)bindings[3], (ImageButton)bindings[1], (CommonTabLayout)bindings[2]);
        // Replaced with 2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.btnBack.setTag(null);
        // Slot 0 is the layout root, cast to RelativeLayout.
        this.rootView = (RelativeLayout)bindings[0] ;
        this.rootView.setTag(null);
        setRootTag(view);
        // Source id 1 comes back as sourceId in onItemClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setUser(@Nullable ViewClickListener ViewModel) {
        // onItemClick reads this same field when a click arrives.
        this.mUser = ViewModel;
        synchronized(this) {
            // Bit 0 has no effect in executeBindings, since the listener already looks up mUser on
            // each click.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs on the first pass and after each invalidateAll; later setUser calls only clear the
        // flags.
        if ((dirtyFlags & 2L) != 0) {
            this.btnBack.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, so any call forwards the view to mUser. A click with no user
        // set is dropped.
        View.OnClickListener user = this.mUser;
        if (user != null) {
            user.onClick(callbackArg_0);
        }
    }
}
