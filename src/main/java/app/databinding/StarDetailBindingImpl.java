/*
 * Connects the star-detail layout to its binding class and sends four views' clicks to one
 * listener. The long constructor takes the views mapBindings found, keeps the root, builds four
 * ClickListener callbacks numbered 1 to 4 and calls invalidateAll. The first executeBindings sees
 * bit 2 and puts the callbacks on the views. setVariable and setViewModel store the listener and
 * mark bit 1, and onItemClick reads that field anew on each click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * Binds R.layout.activity_star_detail to StarDetailBinding: every view is found by its id, and
 * clicks on backButton, headerLayout, labelText3, labelText4 go to the viewModel through
 * ClickListener.
 */
public class StarDetailBindingImpl extends StarDetailBinding implements ClickListener.ClickHandler {

    /**
     * Null: the layout pulls in no included layouts, so mapBindings resolves only the ids listed
     * below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id and valued by slot; mapBindings places each view it finds at that index of
     * its array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 10 follow the StarDetailBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_img_btn, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.label_text1, 5);
        sViewsWithIds.put(R.id.label_text2, 6);
        sViewsWithIds.put(R.id.tv_get_start, 7);
        sViewsWithIds.put(R.id.tv_recharge, 8);
        sViewsWithIds.put(R.id.label_text5, 9);
        sViewsWithIds.put(R.id.divider_view, 10);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Built once in the constructor and never replaced, so the same objects stay on the views
     * across passes.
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
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll; any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags;

    public StarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids above at indices 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public StarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observable fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (View) bindings[10]
            );
        // Overwritten with 2 by the invalidateAll call that ends this constructor.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the base class can find it from that view later.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        // Numbers 2 to 4 match the order in which executeBindings attaches the callbacks.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR: pending flags of 1 become 2, and the listener branch in
            // executeBindings still runs for 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one; other ids return false, and an object that is not a
        // ViewClickListener throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Fires a change for property 1 to observers of this binding, then asks for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given no observable fields, so no field change ever asks for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under one lock lets a bit set after this point survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // Callback numbers follow this order: backButton 1, headerLayout 2, labelText3 3,
            // labelText4 4; onItemClick does not look at the number.
            this.backButton.setOnClickListener(mCallback1);
            this.headerLayout.setOnClickListener(mCallback2);
            this.labelText3.setOnClickListener(mCallback3);
            this.labelText4.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.viewModel;
        // With no viewModel set, or after it is set to null, the click is dropped without effect.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
