/*
 * Wraps the withdraw layout and sends clicks from three of its views to one listener. mapBindings
 * finds sixteen slots; the constructor passes slots 1 to 15 to the base class, keeps slot 0 as the
 * root, creates ClickListener callbacks numbered 1 to 3 and calls invalidateAll. The first
 * executeBindings sees bit 2 and attaches the callbacks. setVariable and setPresenter store the
 * listener and set bit 1, and onItemClick passes each clicked view to the stored listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

/**
 * Binds R.layout.fragment_other_withdraw to WithdrawBinding: every view is found by its id, and
 * clicks on linearLayout, textViewTen, textViewSeven go to the presenter through ClickListener.
 */
public class WithdrawBindingImpl extends WithdrawBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each key is a view id and each value the array slot mapBindings puts that view into.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 15 follow the WithdrawBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.ll_bind_account, 2);
        sViewsWithIds.put(R.id.relative_layout, 3);
        sViewsWithIds.put(R.id.text_view_one, 4);
        sViewsWithIds.put(R.id.text_view_two, 5);
        sViewsWithIds.put(R.id.text_view_three, 6);
        sViewsWithIds.put(R.id.text_view_four, 7);
        sViewsWithIds.put(R.id.text_view_five, 8);
        sViewsWithIds.put(R.id.text_view_six, 9);
        sViewsWithIds.put(R.id.tv_ok, 10);
        sViewsWithIds.put(R.id.text_view_eight, 11);
        sViewsWithIds.put(R.id.text_view_nine, 12);
        sViewsWithIds.put(R.id.tv_update_account, 13);
        sViewsWithIds.put(R.id.text_view_eleven, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The three callbacks are made in the constructor and kept for the life of the binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Bit 1 is set by setPresenter and bit 2 by invalidateAll; nonzero means a pass is pending.
     */
    public long mDirtyFlags;

    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus the fifteen ids above at 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            );
        // Replaced by 2 through the invalidateAll call at the end of this constructor.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the base class can find it from that view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        // Callbacks 2 and 3 go to textViewTen and textViewSeven in executeBindings.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: flags of 1 left by setPresenter become 2, and bit 2 still
            // makes executeBindings reattach the listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; any other id returns false, and a value that is not a
        // ViewClickListener throws ClassCastException at the cast.
        if (1 == variableId) {
            setPresenter((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        // onItemClick reads this field on each click, so a new presenter takes effect without
        // reattaching listeners.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Fires a change for property 1 to observers of this binding, then requests a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a bit set after this point stays for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // Number order: linearLayout 1, textViewTen 2, textViewSeven 3; onItemClick does not
            // use the number.
            this.linearLayout.setOnClickListener(mCallback1);
            this.textViewTen.setOnClickListener(mCallback2);
            this.textViewSeven.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.presenter;
        // While no presenter is set, clicks do nothing.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
