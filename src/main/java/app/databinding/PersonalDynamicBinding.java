/*
 * Connects five clickable views, three image views and two text views, to one ViewClickListener.
 * The constructor maps a 13-slot array into the superclass fields, clears the binding tags, builds
 * five ClickListener callbacks with distinct source ids and calls invalidateAll. On the next
 * executeBindings, the full-rebind bit attaches each callback to its view. Every click then
 * reaches onItemClick and goes to the current viewModel along with the clicked view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PersonalDynamicBinding extends ActivityDynamicListBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 6 to 12 are filled by view id; slot 0 is the root and slots 1 to 5 are the views found
     * by binding tag.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rl_other_dy, 6);
        viewsWithIds.put(R.id.tv_user_name, 7);
        viewsWithIds.put(R.id.iv_identity, 8);
        viewsWithIds.put(R.id.iv_vip, 9);
        viewsWithIds.put(R.id.rl_self_dy, 10);
        viewsWithIds.put(R.id.refreshLayout, 11);
        viewsWithIds.put(R.id.rv_dynamic_list, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback1;
    @Nullable
    public final View.OnClickListener callback2;
    @Nullable
    public final View.OnClickListener callback3;
    @Nullable
    public final View.OnClickListener callback4;
    @Nullable
    public final View.OnClickListener callback5;
    // Bit 0x1: variable changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;

    public PersonalDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest slot, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    public PersonalDynamicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[9], (SmartRefreshLayout) bindings[11], (RelativeLayout) bindings[6], (RelativeLayout) bindings[10], (RecyclerView) bindings[12], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7]);
        // Clears the binding tags on the five clickable views and the root after mapBindings has
        // read them.
        imageView2.setTag(null);
        imageView3.setTag(null);
        imageView4.setTag(null);
        // Slot 0 is not passed to the superclass; it is kept here as rootLayout.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textView2.setTag(null);
        textView1.setTag(null);
        setRootTag(root);

        // The second argument is the source id passed back to onItemClick. Ids 1 to 5 end up on
        // imageView2, imageView4, textView2, imageView3 and textView1, in that order.
        callback1 = new ClickListener(this, 4);
        callback2 = new ClickListener(this, 5);
        callback3 = new ClickListener(this, 2);
        callback4 = new ClickListener(this, 3);
        callback5 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 sets viewModel; any other id returns false.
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
            // Bit 1 is recorded, but executeBindings tests only bit 2. A new viewModel is picked
            // up at click time rather than by rewiring.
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
            // Copying and zeroing under the lock keeps a flag raised during the pass for the next
            // one.
            this.dirtyFlags = 0;
        }
        // invalidateAll sets 2, so the listeners are attached on the first pass. Later passes
        // triggered only by setViewModel skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            imageView2.setOnClickListener(this.callback5);
            imageView3.setOnClickListener(this.callback1);
            imageView4.setOnClickListener(this.callback3);
            textView2.setOnClickListener(this.callback4);
            textView1.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        // The source id only selects a case, and all five cases make the same call, so the
        // listener tells the views apart by target. An id outside 1 to 5 is ignored.
        switch (sourceId) {
            case 5:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
            case 4:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
            case 3:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
            case 2:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
            case 1:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings, because both the initial
                // -1 and the 2 set by invalidateAll are non-zero.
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
        // Assigns rather than ORs, so a pending bit 1 is replaced. Bit 2 still rewires every
        // listener, and they read viewModel at click time anyway.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }
}
