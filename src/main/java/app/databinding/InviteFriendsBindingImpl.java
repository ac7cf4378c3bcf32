/*
 * Connects the invite-friends layout to its binding: mapBindings fills a 27-slot array from the id
 * table, the second constructor passes slots 1 to 26 (eight thumbnails, two rows, the title bar,
 * the text views and a divider) to the base class and keeps slot 0 as the root, then makes seven
 * ClickListener objects. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings then attaches the seven listeners. A click lands in onItemClick and goes to the
 * viewModel with the clicked view. mDirtyFlags is shared by setters and the rebind pass, and each
 * method that changes it after construction holds the object's lock.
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

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Binds R.layout.activity_invite_friends to InviteFriendsBinding: every view is found by its id,
 * and clicks on labelText1, labelText11, labelText3, labelText4, labelText7, rowLayout1,
 * labelText10 go to the viewModel through ClickListener.
 */
public class InviteFriendsBindingImpl extends InviteFriendsBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For each listed view id, the slot of the bindings array that mapBindings places that view
     * in.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 26 follow the InviteFriendsBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_image1, 1);
        sViewsWithIds.put(R.id.thumb_image2, 2);
        sViewsWithIds.put(R.id.thumb_image3, 3);
        sViewsWithIds.put(R.id.thumb_image4, 4);
        sViewsWithIds.put(R.id.thumb_image5, 5);
        sViewsWithIds.put(R.id.thumb_image6, 6);
        sViewsWithIds.put(R.id.thumb_image7, 7);
        sViewsWithIds.put(R.id.thumb_image8, 8);
        sViewsWithIds.put(R.id.rl_invite_portrait, 9);
        sViewsWithIds.put(R.id.row_layout2, 10);
        sViewsWithIds.put(R.id.top_title, 11);
        sViewsWithIds.put(R.id.tv_money_name, 12);
        sViewsWithIds.put(R.id.label_text2, 13);
        sViewsWithIds.put(R.id.tv_invite_withdraw, 14);
        sViewsWithIds.put(R.id.tv_exchange_star, 15);
        sViewsWithIds.put(R.id.label_text5, 16);
        sViewsWithIds.put(R.id.label_text6, 17);
        sViewsWithIds.put(R.id.tv_invite_count_name, 18);
        sViewsWithIds.put(R.id.label_text8, 19);
        sViewsWithIds.put(R.id.label_text9, 20);
        sViewsWithIds.put(R.id.tv_invite_friends, 21);
        sViewsWithIds.put(R.id.tv_money_name_value, 22);
        sViewsWithIds.put(R.id.label_text12, 23);
        sViewsWithIds.put(R.id.footer_text1, 24);
        sViewsWithIds.put(R.id.footer_text2, 25);
        sViewsWithIds.put(R.id.divider_view, 26);
    }

    /**
     * Root of the invite layout, taken from slot 0.
     */
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * One of seven click listeners; each keeps its source id, 1 to 7, and calls onItemClick on
     * this binding.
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
     * Bit 1 means the viewModel changed and bit 2 that everything was invalidated; 0 means no pass
     * is pending.
     */
    public long mDirtyFlags;

    public InviteFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root in slot 0 and the 26 ids above in slots 1 to 26.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public InviteFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (TitleView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (View) bindings[26]
            );
        // All bits set, then narrowed to 2 by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can look it up from the view.
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        // Must follow the listener creation, because the pass it schedules gives the listeners to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, so a pending bit 1 is dropped; executeBindings tests only bit 2.
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after a setter or invalidateAll until executeBindings zeroes the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the viewModel; any other id is left unset and the method returns false.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        // Assigned first, so a click after this call already reaches the new viewModel.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        // With only bit 1 set, the requested pass clears the flags and touches no view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to bind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked block; a setter during the pass sets new bits
        // and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // labelText1 is source 1, labelText11 2, labelText3 3, labelText4 4, labelText7 5,
            // rowLayout1 6 and labelText10 7.
            this.labelText1.setOnClickListener(mCallback1);
            this.labelText11.setOnClickListener(mCallback2);
            this.labelText3.setOnClickListener(mCallback3);
            this.labelText4.setOnClickListener(mCallback4);
            this.labelText7.setOnClickListener(mCallback5);
            this.rowLayout1.setOnClickListener(mCallback6);
            this.labelText10.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.viewModel;
        // Without a viewModel, the click is ignored.
        if (listener != null) {
            listener.onClick(callbackArg_0);
        }
    }
}
