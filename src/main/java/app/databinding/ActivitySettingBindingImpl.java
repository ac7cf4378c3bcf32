/*
 * Connects the views of the settings layout to ActivitySettingBinding and forwards their clicks to
 * one ViewClickListener, the pageModel. The constructor maps 24 ids plus the root, builds nine
 * ClickListener wrappers numbered 1 to 9 and requests a first pass, which attaches the wrappers to
 * their views. Flag bit 1 marks a changed pageModel and bit 2 a full refresh. Only bit 2 leads to
 * any work in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

/**
 * Binds R.layout.activity_setting to ActivitySettingBinding: every view is found by its id, and
 * clicks on llSettingHeader, rlSettingOne, rlSettingTwo, rlSettingThree, rlSettingFour,
 * rlSettingFive, rlSettingSix, btnSettingBack, tvSettingNine go to the pageModel through
 * ClickListener.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 24 follow the ActivitySettingBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_compat_seek_bar, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.left_img_btn, 3);
        sViewsWithIds.put(R.id.ll_setting_content, 4);
        sViewsWithIds.put(R.id.rl_feedback, 5);
        sViewsWithIds.put(R.id.rl_about_app, 6);
        sViewsWithIds.put(R.id.rl_black_list, 7);
        sViewsWithIds.put(R.id.rl_go_comment, 8);
        sViewsWithIds.put(R.id.rl_clean_cache, 9);
        sViewsWithIds.put(R.id.rl_adolescent_model, 10);
        sViewsWithIds.put(R.id.sw_video_disturb, 11);
        sViewsWithIds.put(R.id.sw_add_friend, 12);
        sViewsWithIds.put(R.id.sw_vibrator, 13);
        sViewsWithIds.put(R.id.sw_strange_disturb, 14);
        sViewsWithIds.put(R.id.tv_setting_eight, 15);
        sViewsWithIds.put(R.id.tv_setting_five, 16);
        sViewsWithIds.put(R.id.tv_setting_four, 17);
        sViewsWithIds.put(R.id.tv_quit, 18);
        sViewsWithIds.put(R.id.tv_setting_one, 19);
        sViewsWithIds.put(R.id.tv_setting_seven, 20);
        sViewsWithIds.put(R.id.tv_setting_six, 21);
        sViewsWithIds.put(R.id.tv_setting_three, 22);
        sViewsWithIds.put(R.id.tv_setting_two, 23);
        sViewsWithIds.put(R.id.tv_setting_value, 24);
    }

    @NonNull
    public final LinearLayout mboundView0;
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
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    public long mDirtyFlags;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-five slots: the root at 0 and the 24 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter type, so bindings[11] to bindings[14] must be Switch
        // views and bindings[5] to bindings[10] must be RelativeLayouts.
        super(bindingComponent, root, 0
            , (SingleRectionalSeekBar) bindings[1]
            , (TextView) bindings[2]
            , (ImageButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (Switch) bindings[11]
            , (Switch) bindings[12]
            , (Switch) bindings[13]
            , (Switch) bindings[14]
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
            );
        // Fully dirty until invalidateAll, a few lines down, replaces this with 2.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number is the sourceId onItemClick receives.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        mCallback7 = new ClickListener(this, 7);
        mCallback8 = new ClickListener(this, 8);
        mCallback9 = new ClickListener(this, 9);
        // Called after the nine wrappers exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped; executeBindings does not
            // act on bit 1 in any case.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass, and again after each setPageModel
            // until the next pass.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the pageModel; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setPageModel((ViewClickListener) variable);
        } else {
            // Other ids are refused, so the caller can tell that the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageModel(@Nullable ViewClickListener pageModel) {
        // Stored before the flag is set and the rebind requested, so any later pass or click sees
        // the new listener.
        this.mPageModel = pageModel;
        synchronized (this) {
            // OR keeps a pending full refresh: flags of 2 before the first pass become 3, and that
            // pass still attaches the listeners.
            mDirtyFlags |= 1L;
        }
        // Tells property-change observers of this binding that property 1 changed.
        notifyPropertyChanged(1);
        // Schedules a pass, which for bit 1 alone does nothing beyond clearing the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a setPageModel that runs during this pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on the first pass;
        // a new variable is read at click time and needs no pass.
        if ((dirtyFlags & 2L) != 0L) {
            // Callbacks 1 to 9 go to the views in this order, so sourceId 1 is llSettingHeader and
            // 9 is tvSettingNine; onItemClick does not use sourceId.
            this.llSettingHeader.setOnClickListener(mCallback1);
            this.rlSettingOne.setOnClickListener(mCallback2);
            this.rlSettingTwo.setOnClickListener(mCallback3);
            this.rlSettingThree.setOnClickListener(mCallback4);
            this.rlSettingFour.setOnClickListener(mCallback5);
            this.rlSettingFive.setOnClickListener(mCallback6);
            this.rlSettingSix.setOnClickListener(mCallback7);
            this.btnSettingBack.setOnClickListener(mCallback8);
            this.tvSettingNine.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every source goes to the same listener, which tells the views apart by id.
        ViewClickListener listener = this.mPageModel;
        // Clicks that happen before setPageModel, or after the pageModel is set to null, are
        // dropped.
        if (listener != null) {
            // Passes the clicked view itself, not the sourceId.
            listener.onClick(callbackArg_0);
        }
    }
}
