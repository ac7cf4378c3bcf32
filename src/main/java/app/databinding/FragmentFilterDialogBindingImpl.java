/*
 * Connects the filter dialog layout to its binding: mapBindings fills a 20-slot array from the id
 * table, the second constructor passes slots 1 to 19 (the seek bars, the content row and the text
 * views) to the base class and keeps slot 0 as the root, then makes six ClickListener objects.
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings attaches the
 * six listeners. Each click reaches onItemClick, which forwards the clicked view to the pageModel
 * when one is set. mDirtyFlags is shared between setters and the rebind pass under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.BidirectionalSeekBar;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

/**
 * Binds R.layout.fragment_filter_dialog to FragmentFilterDialogBinding: every view is found by its
 * id, and clicks on tvCancel, tvSure, tvLable_00, tvLable_01, tvLable_02, tvCity go to the
 * pageModel through ClickListener.
 */
public class FragmentFilterDialogBindingImpl extends FragmentFilterDialogBinding implements ClickListener.ClickHandler {

    /**
     * Null since the dialog layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id the slot that mapBindings fills in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 19 follow the FragmentFilterDialogBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.age_range_bar, 1);
        sViewsWithIds.put(R.id.distance_bar, 2);
        sViewsWithIds.put(R.id.height_range_bar, 3);
        sViewsWithIds.put(R.id.value_bar, 4);
        sViewsWithIds.put(R.id.ll_filter_content, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
        sViewsWithIds.put(R.id.tv_reset, 7);
        sViewsWithIds.put(R.id.tv_consume_no0, 8);
        sViewsWithIds.put(R.id.tv_consume_no1, 9);
        sViewsWithIds.put(R.id.tv_consume_no2, 10);
        sViewsWithIds.put(R.id.tv_consume_no3, 11);
        sViewsWithIds.put(R.id.tv_cons_4000, 12);
        sViewsWithIds.put(R.id.tv_lable, 13);
        sViewsWithIds.put(R.id.tv_sex_all, 14);
        sViewsWithIds.put(R.id.tv_sex_boy, 15);
        sViewsWithIds.put(R.id.tv_sex_girl, 16);
        sViewsWithIds.put(R.id.tv_lable_03, 17);
        sViewsWithIds.put(R.id.tv_online, 18);
        sViewsWithIds.put(R.id.tv_ok, 19);
    }

    /**
     * Root of the dialog layout, from slot 0.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Listeners 1 to 6 each hold their own source id and all call back into this binding.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Bit 1 marks a new pageModel and bit 2 a full invalidation; a value of 0 means nothing is
     * waiting to bind.
     */
    public long mDirtyFlags;

    public FragmentFilterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 and the 19 ids above at 1 to 19; the size must exceed the
        // highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public FragmentFilterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, matching onFieldChange.
        super(bindingComponent, root, 0
            , (BidirectionalSeekBar) bindings[1]
            , (SingleRectionalSeekBar) bindings[2]
            , (BidirectionalSeekBar) bindings[3]
            , (BidirectionalSeekBar) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // Every bit is set here, then invalidateAll below replaces the value with 2.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so it can be fetched from the view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Comes after the listeners are built, since the scheduled pass hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; only bit 2 drives work in executeBindings.
            mDirtyFlags = 2L;
        }
        // Defers executeBindings to a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after a setter or invalidateAll until a pass resets the flags to 0.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The pageModel is variable id 1; other ids are not handled, giving false.
        if (1 == variableId) {
            setPageModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageModel(@Nullable ViewClickListener pageModel) {
        // Set before the flag and rebind request, so the next click uses this pageModel.
        this.mPageModel = pageModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // A pass with only bit 1 set just resets the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to react to, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags together under the lock, so bits set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // tvCancel is source 1, tvSure 2, the three labels 3 to 5 and tvCity 6.
            this.tvCancel.setOnClickListener(mCallback1);
            this.tvSure.setOnClickListener(mCallback2);
            this.tvLable_00.setOnClickListener(mCallback3);
            this.tvLable_01.setOnClickListener(mCallback4);
            this.tvLable_02.setOnClickListener(mCallback5);
            this.tvCity.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.mPageModel;
        // A click before any pageModel is set does nothing.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
