/*
 * Binds fragment_main_find: it finds its views, attaches one click listener to ibFirst and another
 * to ibSecond, and passes both taps to the presenter field declared in FragmentMainFindBinding.
 * invalidateAll sets dirty bit 2 and schedules a rebind. executeBindings then snapshots and clears
 * the flags under a lock and attaches the two listeners only if bit 2 was in the snapshot.
 * setPresenter writes presenter, sets bit 1 and notifies property 1 before requesting a rebind.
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

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import com.mivotia.xp.R;
import com.flyco.tablayout.CommonTabLayout;

public class FragmentMainFindBindingImpl extends FragmentMainFindBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 6. Slots 1 and 2 are not listed and become ibFirst and ibSecond,
        // whose tags the constructor clears; slot 0 is the root.
        sViewsWithIds.put(R.id.tl_layout, 3);
        sViewsWithIds.put(R.id.rl_message, 4);
        sViewsWithIds.put(R.id.tv_mess_count, 5);
        sViewsWithIds.put(R.id.fl_layout, 6);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    public FragmentMainFindBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 7 slots, indexes 0 through 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentMainFindBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order follows the FragmentMainFindBinding constructor: flLayout from slot 6,
        // ibFirst 1, ibSecond 2, rlMessage 4, tlLayout 3, tvMessCount 5.
        super(component, root, 0,
                (FrameLayout) bindings[6], (ImageButton) bindings[1], (ImageButton) bindings[2],
                (RelativeLayout) bindings[4], (CommonTabLayout) bindings[3], (TextView) bindings[5]);
        // Every bit is set until invalidateAll at the end of the constructor narrows the value to
        // 2.
        mDirtyFlags = -1;
        this.ibFirst.setTag(null);
        this.ibSecond.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mCallback1 goes to ibFirst and mCallback2 to ibSecond. Their numbers are the sourceIds
        // seen in onItemClick.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the presenter, the same id setPresenter passes to notifyPropertyChanged; other
        // ids store nothing and return false.
        if (1 == variableId) {
            setPresenter((ViewClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter change. executeBindings ignores it, since onItemClick
            // reads presenter on each click.
            mDirtyFlags |= 1L;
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
        long dirtyFlags;
        // Taking and clearing the flags under one lock keeps a bit set concurrently from being
        // wiped before it is seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 2, so the first pass attaches both listeners.
        // A later setPresenter leaves 1, and 1 & 2 is 0, so nothing is reattached.
        if ((dirtyFlags & 2L) != 0L) {
            this.ibFirst.setOnClickListener(mCallback1);
            this.ibSecond.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasListener;
        View.OnClickListener listener;
        // Both branches call presenter.onClick with the tapped button, so the presenter must tell
        // ibFirst from ibSecond by the view. A null presenter or any other sourceId makes the tap
        // do nothing.
        switch (sourceId) {
            case 2:
                listener = presenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 1:
                listener = presenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only the presenter bit is pending, even though that pass changes no
            // view.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending bit 1 is dropped here.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
