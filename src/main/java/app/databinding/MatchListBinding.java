/*
 * Wires a click on the view held in layout to a ViewClickListener. The constructor maps the layout
 * into a seven-slot array, passes it to the superclass, creates one ClickListener and calls
 * invalidateAll, so the next executeBindings attaches it. onItemClick forwards each click to the
 * current viewModel, so replacing the model takes effect on the next click without reattaching.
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
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a ViewClickListener to the single layout. The other views are only exposed as fields.
 */
public class MatchListBinding extends FragmentMatchMessageBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 6 are found by view id; slot 0 is the root and slot 1 is the view the layout tags
     * for binding.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_one, 2);
        viewsWithIds.put(R.id.tv_like_count, 3);
        viewsWithIds.put(R.id.iv_two, 4);
        viewsWithIds.put(R.id.refreshLayout, 5);
        viewsWithIds.put(R.id.rv_match_list, 6);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback1;
    // Bit 0x1: variable changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;

    public MatchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public MatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (SmartRefreshLayout) bindings[5], (RelativeLayout) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[3]);
        // Clears the tags on the root and on layout once mapping is done, then setRootTag ties the
        // root to this binding.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        layout.setTag(null);
        setRootTag(root);

        // Only source id 1 exists, so onItemClick does not check it.
        callback1 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 1 returns false without touching viewModel. A value of another type
        // makes the cast throw.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets the flag under the lock that executeBindings and invalidateAll also take. With
            // only bit 1 set, the rebind that follows attaches nothing.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags together means a flag raised after this point survives
            // for the next pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll, including the call in the constructor.
            layout.setOnClickListener(this.callback1);
        }
    }

    // Only one callback exists, so the source id is not checked
    @Override
    public final void onItemClick(int sourceId, View target) {
        // A null viewModel drops the click.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onClick(target);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Stays true from construction until the first executeBindings, because dirtyFlags
                // starts non-zero.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no field change causes a rebind.
        return false;
    }
}
