/*
 * Binds the message list layout directly, with no generated base class: mapBindings fills a
 * 12-slot array and the second constructor copies slots 1 to 11 into the view fields declared
 * here, keeping slot 0 as the root. Three ClickListener objects are made, invalidateAll requests a
 * rebind, and executeBindings then attaches them to the system row, the friend-request row and the
 * wait-chat arrow. Each click goes through onItemClick to the viewModel when one is set.
 * mDirtyFlags is shared between setViewModel, invalidateAll and the rebind pass under the object's
 * lock.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

/**
 * Binding for R.layout.fragment_message, used by MessageFragment: every view is found by its id,
 * and clicks on the system row, the friend-request row and the wait-chat arrow go to the view
 * model through ClickListener.
 */
public class MessageFragmentBinding extends ViewDataBinding implements ClickListener.ClickHandler {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array; the slot numbers match the field
     * assignments in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_system_message, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.system_text, 3);
        sViewsWithIds.put(R.id.system_time_text, 4);
        sViewsWithIds.put(R.id.rl_add_message, 5);
        sViewsWithIds.put(R.id.image_view2, 6);
        sViewsWithIds.put(R.id.apply_text, 7);
        sViewsWithIds.put(R.id.apply_time_text, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.iv_go_wait_chat, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    /**
     * Root of the layout, from slot 0.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slots 1 to 4 hold the system-message row and its icon and texts; slots 5 to 8 hold the
     * friend-request row and its parts.
     */
    @NonNull
    public final RelativeLayout rlSystemMessage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView systemText;
    @NonNull
    public final TextView systemTimeText;
    @NonNull
    public final RelativeLayout rlAddMessage;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView applyText;
    @NonNull
    public final TextView applyTimeText;
    /**
     * Slots 9 to 11 hold the layout with the wait-chat arrow and the recycler view.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ImageView ivGoWaitChat;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * May be null until setViewModel is called.
     */
    @Bindable
    public ViewClickListener viewModel;

    /**
     * Listeners 1 to 3 each carry their own source id and call onItemClick on this binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    /**
     * Bit 1 marks a new viewModel and bit 2 a full invalidation; 0 means no pass is pending.
     */
    public long mDirtyFlags;

    public MessageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root and the eleven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MessageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views up, since this class declares its own view fields; the 0 is the number
        // of observable fields.
        super(bindingComponent, root, 0);
        // Each cast must match the view type at that id in the layout, or construction fails with
        // a ClassCastException.
        this.rlSystemMessage = (RelativeLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.systemText = (TextView) bindings[3];
        this.systemTimeText = (TextView) bindings[4];
        this.rlAddMessage = (RelativeLayout) bindings[5];
        this.imageView2 = (ImageView) bindings[6];
        this.applyText = (TextView) bindings[7];
        this.applyTimeText = (TextView) bindings[8];
        this.layout = (LinearLayout) bindings[9];
        this.ivGoWaitChat = (ImageView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[11];
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        // Follows the listener creation, since the scheduled pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1; executeBindings acts only on bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until a pass clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel; other ids return false.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ViewClickListener viewModel) {
        // Set first, so the next click already reaches this view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // A pass with only bit 1 set clears the flags and changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and zeroes the flags in one locked step, so bits set during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new view model is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // The system row is source 1, the friend-request row 2 and the wait-chat arrow 3.
            this.rlSystemMessage.setOnClickListener(mCallback1);
            this.rlAddMessage.setOnClickListener(mCallback2);
            this.ivGoWaitChat.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.viewModel;
        // Clicks before setViewModel are dropped.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
