/*
 * Wires a single click on textView to a ViewClickListener. The constructor maps the layout into
 * five slots, passes them to the superclass, makes one ClickListener and calls invalidateAll, so
 * the next executeBindings sets the listener on textView. Each click then reaches onItemClick,
 * which passes the view to the current viewModel. setViewModel only stores the listener and
 * schedules a rebind, so nothing has to be reattached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.mivotia.xp.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserListBinding extends ActivityWaitChatListBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 4 are found by view id; slot 0 is the root and slot 1 is the tagged text view.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.top_title, 2);
        viewsWithIds.put(R.id.refreshLayout, 3);
        viewsWithIds.put(R.id.rv_user_list, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback1;
    // Bit 0x1: variable changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;

    public UserListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[4], (TitleView) bindings[2], (TextView) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tags mapBindings used, then setRootTag links the root to this
        // binding.
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);

        // Source id 1 is the only one, and onItemClick never reads it.
        callback1 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 sets viewModel; other ids return false. A value that is not a
        // ViewClickListener makes the cast throw.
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
            // Sets bit 1, but executeBindings acts only on bit 2, so this rebind leaves the
            // listener as it is.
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
            // Copying and zeroing under the lock keeps flags raised during a pass for the next
            // one.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            textView.setOnClickListener(this.callback1);
        }
    }

    // Only one callback exists, so the source id is not checked
    @Override
    public final void onItemClick(int sourceId, View target) {
        // With a null viewModel the click does nothing.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.onClick(target);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because dirtyFlags
            // starts non-zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it in, so the next pass always reattaches the listener.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
