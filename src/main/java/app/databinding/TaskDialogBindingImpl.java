/*
 * Wraps the task-dialog layout and routes clicks from a close button and three item layouts to a
 * single listener. mapBindings returns sixteen slots, the constructor hands slots 1 to 15 to the
 * base class, keeps slot 0 as the root and creates four ClickListener objects numbered 1 to 4.
 * invalidateAll sets bit 2 so the first executeBindings attaches them, while setViewModel stores
 * the listener and sets bit 1. onItemClick sends each click's view to whichever listener is stored
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Binds R.layout.fragment_task_dialog to TaskDialogBinding: every view is found by its id, and
 * clicks on closeButton, itemLayout1, itemLayout2, itemLayout3 go to the viewModel through
 * ClickListener.
 */
public class TaskDialogBindingImpl extends TaskDialogBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other layouts; only the ids below are looked up.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array index that mapBindings writes the found view into.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 15 follow the TaskDialogBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_close, 1);
        sViewsWithIds.put(R.id.icon_image1, 2);
        sViewsWithIds.put(R.id.icon_image2, 3);
        sViewsWithIds.put(R.id.icon_image3, 4);
        sViewsWithIds.put(R.id.icon_image4, 5);
        sViewsWithIds.put(R.id.icon_image5, 6);
        sViewsWithIds.put(R.id.option_layout1, 7);
        sViewsWithIds.put(R.id.option_layout2, 8);
        sViewsWithIds.put(R.id.option_layout3, 9);
        sViewsWithIds.put(R.id.rl_one, 10);
        sViewsWithIds.put(R.id.rl_two, 11);
        sViewsWithIds.put(R.id.rl_three, 12);
        sViewsWithIds.put(R.id.label_text1, 13);
        sViewsWithIds.put(R.id.label_text2, 14);
        sViewsWithIds.put(R.id.label_text3, 15);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * The four callbacks are created once and reused on every pass, so reattaching them never
     * swaps objects.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Two bits in use: 1 for a new viewModel, 2 for invalidateAll; zero means no pass is pending.
     */
    public long mDirtyFlags;

    public TaskDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at index 0 and the fifteen ids above at indices 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public TaskDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Only briefly set: invalidateAll at the end of the constructor assigns 2.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the base class can look it up from that view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        // Callbacks 2 to 4 go to itemLayout1 to itemLayout3 in executeBindings.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits; for example, flags of 1 after setViewModel become 2,
            // and bit 2 alone still triggers the listener branch.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction and after any setViewModel, until executeBindings
            // zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 1; for another id it returns false, and a value that is not a
        // ViewClickListener fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        // The field is read at click time by onItemClick, so a new value takes effect on the next
        // click without reattaching listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Fires a change for property 1 to this binding's observers before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the base class, so there is nothing to react
        // to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The lock makes reading and zeroing one step, so a bit set after it waits for the next
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // Number order: closeButton 1, itemLayout1 2, itemLayout2 3, itemLayout3 4;
            // onItemClick ignores the number.
            this.closeButton.setOnClickListener(mCallback1);
            this.itemLayout1.setOnClickListener(mCallback2);
            this.itemLayout2.setOnClickListener(mCallback3);
            this.itemLayout3.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.viewModel;
        // A null viewModel means the click does nothing.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
