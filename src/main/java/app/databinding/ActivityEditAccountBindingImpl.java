/*
 * Binds the edit-account layout: it looks up its views once, puts one click listener on
 * confirmText, and forwards each click on it to the current presenter. A long of dirty bits orders
 * the work. invalidateAll sets bit 2 and schedules a rebind. executeBindings snapshots and clears
 * the bits and attaches the listener only when bit 2 was set. setPresenter sets bit 1, which
 * changes no view because onItemClick reads mPresenter at click time.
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

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public class ActivityEditAccountBindingImpl extends BindCashAccountBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 to 5. Slots 0 and 1 are not listed, so mapBindings fills them from
        // views not found by id; slot 0 becomes rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.et_input_account, 3);
        sViewsWithIds.put(R.id.et_input_name, 4);
        sViewsWithIds.put(R.id.et_input_card, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags;

    public ActivityEditAccountBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the slot count, one more than the highest index 5 in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityEditAccountBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[4],
                (TitleView) bindings[2], (TextView) bindings[1]);
        // Every bit is set until invalidateAll at the end of the constructor replaces the value
        // with 2.
        mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to place the view in its slot.
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Source id 1 is the value onItemClick receives for this listener.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the presenter, the same id setPresenter passes to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (1 == variableId) {
            setPresenter((ViewClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 2, so the first pass attaches mCallback. A
        // later setPresenter leaves 1, and 1 & 2 is 0, so the listener is not set again.
        if ((dirtyFlags & 2L) != 0L) {
            this.confirmText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // With no presenter the click is dropped.
        View.OnClickListener listener = mPresenter;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onClick(view);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
