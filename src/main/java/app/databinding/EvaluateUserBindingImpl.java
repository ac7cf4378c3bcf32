/*
 * Connects the evaluate-user layout to its binding: mapBindings fills an 18-slot array using the
 * id table, the second constructor hands slots 1 to 17 to the base class and keeps slot 0 as the
 * root, then builds seven ClickListener objects. invalidateAll marks everything dirty and asks for
 * a rebind, and executeBindings then attaches the listeners. A click comes back through
 * onItemClick, which passes the clicked view to the current presenter, if one is set. mDirtyFlags
 * is shared between the setters and the rebind pass, and each method that touches it after
 * construction holds the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.AutoFillLayout;

/**
 * Binds R.layout.activity_evaluate_user to EvaluateUserBinding: every view is found by its id, and
 * clicks on imageViewThree, linearLayoutOne, linearLayoutTwo, linearLayoutThree, linearLayoutFour,
 * linearLayoutFive, textViewTwo go to the presenter through ClickListener.
 */
public class EvaluateUserBindingImpl extends EvaluateUserBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot of the bindings array that mapBindings fills with that view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 17 follow the EvaluateUserBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_five, 1);
        sViewsWithIds.put(R.id.image_view_four, 2);
        sViewsWithIds.put(R.id.image_view_one, 3);
        sViewsWithIds.put(R.id.image_view_seven, 4);
        sViewsWithIds.put(R.id.image_view_six, 5);
        sViewsWithIds.put(R.id.iv_left_back, 6);
        sViewsWithIds.put(R.id.image_view_two, 7);
        sViewsWithIds.put(R.id.auto_fill_layout, 8);
        sViewsWithIds.put(R.id.ll_five, 9);
        sViewsWithIds.put(R.id.ll_four, 10);
        sViewsWithIds.put(R.id.ll_one, 11);
        sViewsWithIds.put(R.id.ll_three, 12);
        sViewsWithIds.put(R.id.ll_two, 13);
        sViewsWithIds.put(R.id.text_view_four, 14);
        sViewsWithIds.put(R.id.text_view_one, 15);
        sViewsWithIds.put(R.id.text_view_three, 16);
        sViewsWithIds.put(R.id.tv_ok, 17);
    }

    /**
     * The layout's root, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * One of seven listeners, one per clickable view; each carries a fixed id from 1 to 7 and
     * calls back into onItemClick.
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
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Bit 1 is set when the presenter changes and bit 2 by invalidateAll; zero means no rebind is
     * pending.
     */
    public long mDirtyFlags;

    public EvaluateUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 slots in sViewsWithIds, so slot 17
        // is the highest index that must fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public EvaluateUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (AutoFillLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // All bits are set first; invalidateAll at the end of the constructor narrows this to 2.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find the binding from the view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        // Runs last, after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, so a pending bit 1 is cleared; executeBindings reads only bit 2,
            // so no work is lost.
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the presenter; any other id is refused and the method returns false.
        if (1 == variableId) {
            setPresenter((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        // Stored before the flag is set, so a click after this call already reaches the new
        // presenter.
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // With only bit 1 set, the pass this schedules clears the flags and changes no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // imageViewThree gets source 1, the five rows get sources 2 to 6 and textViewTwo gets
            // 7.
            this.imageViewThree.setOnClickListener(mCallback1);
            this.linearLayoutOne.setOnClickListener(mCallback2);
            this.linearLayoutTwo.setOnClickListener(mCallback3);
            this.linearLayoutThree.setOnClickListener(mCallback4);
            this.linearLayoutFour.setOnClickListener(mCallback5);
            this.linearLayoutFive.setOnClickListener(mCallback6);
            this.textViewTwo.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.presenter;
        // With no presenter set, the click is dropped.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
