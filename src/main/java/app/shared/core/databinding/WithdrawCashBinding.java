/*
 * Builds the binding from a view array that mapBindings fills from the id table, then wires three
 * fixed click callbacks on its first executeBindings pass. Two dirty bits are used: 2 comes from
 * invalidateAll and attaches the listeners, and 1 comes from setClickListener and only schedules a
 * rebind. A click goes through ClickListener back into onItemClick, which reads mClickListener at
 * that moment, so the listener can be set or replaced at any time after binding. setVariable
 * accepts only variable id 1.
 */
package app.shared.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Binding for R.layout.activity_withdraw_cash, used by WithdrawCashActivity: every view is found by
 * its id, and clicks on the bind-account row, the change-account text and the submit text go to the
 * click listener through ClickListener.
 */
public class WithdrawCashBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which needs no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.balance_text, 2);
        sViewsWithIds.put(R.id.cash_text, 3);
        sViewsWithIds.put(R.id.ll_bind_account, 4);
        sViewsWithIds.put(R.id.account_layout, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.account_no_text, 7);
        sViewsWithIds.put(R.id.id_number_text, 8);
        sViewsWithIds.put(R.id.tv_update_account, 9);
        sViewsWithIds.put(R.id.amount_input, 10);
        sViewsWithIds.put(R.id.instruction_text, 11);
        sViewsWithIds.put(R.id.tv_ok, 12);
    }

    /**
     * The root layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TitleView titleBar;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView cashText;
    /**
     * Found under R.id.ll_bind_account (slot 4); clicks on it arrive as source 1.
     */
    @NonNull
    public final LinearLayout noAccountLayout;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView accountNoText;
    @NonNull
    public final TextView idNumberText;
    /**
     * Declared as a TextView and found under R.id.tv_update_account (slot 9); clicks arrive as
     * source 2.
     */
    @NonNull
    public final TextView changeAccountLayout;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView instructionText;
    /**
     * A TextView found under R.id.tv_ok (slot 12); clicks arrive as source 3.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * May be null until setClickListener is called.
     */
    @Bindable
    public ViewClickListener mClickListener;

    /**
     * Created once in the constructor; ids 1, 2 and 3 go, in that order, to the bind-account row,
     * the change-account text and the submit text.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Pending-change bits, read and cleared under the instance lock in executeBindings.
     */
    public long mDirtyFlags;

    public WithdrawCashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public WithdrawCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares no observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.titleBar = (TitleView) bindings[1];
        this.balanceText = (TextView) bindings[2];
        this.cashText = (TextView) bindings[3];
        this.noAccountLayout = (LinearLayout) bindings[4];
        this.accountLayout = (LinearLayout) bindings[5];
        this.nameText = (TextView) bindings[6];
        this.accountNoText = (TextView) bindings[7];
        this.idNumberText = (TextView) bindings[8];
        this.changeAccountLayout = (TextView) bindings[9];
        this.amountInput = (EditText) bindings[10];
        this.instructionText = (TextView) bindings[11];
        this.submitButton = (TextView) bindings[12];
        // Starts with every bit set, and invalidateAll at the end of the constructor narrows it to
        // 2.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Marks the root with this binding so the binding can later be fetched from the view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Schedules the first pass, which attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setClickListener or invalidateAll until the next pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click listener, and any other id returns false without effect. A
        // value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClickListener((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable ViewClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 1, the id setVariable accepts, and schedules a rebind,
        // although bit 1 attaches nothing new.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new click listener is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            this.noAccountLayout.setOnClickListener(mCallback1);
            this.changeAccountLayout.setOnClickListener(mCallback2);
            this.submitButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.mClickListener;
        // A click that comes before any listener is set is dropped.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
