/*
 * Concrete binding that extends ActivityIntenseChatBinding and turns seven of its views into click
 * sources for viewModel. The constructor lets mapBindings fill a 30-slot array and hands every
 * slot to the parent constructor. It then clears the tags of the eight views it touches and
 * creates seven ClickListener objects with source ids 1 to 7. invalidateAll sets flag 0x2, and the
 * executeBindings that follows attaches the listeners. Each click then goes through onItemClick to
 * whatever viewModel holds at that time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

public class VideoCallBindingImpl extends ActivityIntenseChatBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 29 are found by view id, e.g. R.id.large_container in slot 8 and
        // R.id.tv_give_coin_hint in slot 29. Slots 0 to 7 have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.large_container, 8);
        sViewsWithIds.put(R.id.rl_face_hint, 9);
        sViewsWithIds.put(R.id.iv_face_bg, 10);
        sViewsWithIds.put(R.id.iv, 11);
        sViewsWithIds.put(R.id.iv_show_time, 12);
        sViewsWithIds.put(R.id.tv_show_time, 13);
        sViewsWithIds.put(R.id.rl_small_video, 14);
        sViewsWithIds.put(R.id.small_container, 15);
        sViewsWithIds.put(R.id.tv_call_time, 16);
        sViewsWithIds.put(R.id.sb_time, 17);
        sViewsWithIds.put(R.id.tv_start_count, 18);
        sViewsWithIds.put(R.id.rl_bottom, 19);
        sViewsWithIds.put(R.id.rl_top_user_info, 20);
        sViewsWithIds.put(R.id.iv_user_portrait, 21);
        sViewsWithIds.put(R.id.tv_user_name, 22);
        sViewsWithIds.put(R.id.iv_sex, 23);
        sViewsWithIds.put(R.id.tv_age, 24);
        sViewsWithIds.put(R.id.tv_hint, 25);
        sViewsWithIds.put(R.id.fu_beauty_control, 26);
        sViewsWithIds.put(R.id.ll_gift_group, 27);
        sViewsWithIds.put(R.id.ll_coin_hint, 28);
        sViewsWithIds.put(R.id.tv_give_coin_hint, 29);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    public VideoCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the array length: 22 id-mapped slots plus slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public VideoCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each cast must match
        // the parameter it fills. A view of the wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.faceunity.fu.BeautyControlView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (com.mivotia.xp.widget.MarqueeView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            );
        this.fourthImageView.setTag(null);
        this.firstImageView.setTag(null);
        this.thirdImageView.setTag(null);
        this.imageButton.setTag(null);
        this.secondImageView.setTag(null);
        this.clickLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.clickTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // Called last, so the seven callback fields are already assigned when executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. executeBindings acts only
                // on 0x2, so this changes nothing it does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged. A non-null
        // value of another type fails the cast, and any other id returns false without storing
        // anything.
        if (1 == variableId) {
            setViewModel((app.address.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.address.ViewClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Recorded under the lock but never tested in executeBindings; onItemClick reads the
            // field on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setViewModel during this pass
            // leaves a fresh flag and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the word is 0x2, so all seven listeners are attached. After
        // only a setViewModel it is 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            // Source ids by view: first image 1, click layout 2, second image 3, third image 4,
            // image button 5, fourth image 6, click text 7.
            this.fourthImageView.setOnClickListener(mCallback6);
            this.firstImageView.setOnClickListener(mCallback1);
            this.thirdImageView.setOnClickListener(mCallback4);
            this.imageButton.setOnClickListener(mCallback5);
            this.secondImageView.setOnClickListener(mCallback3);
            this.clickLayout.setOnClickListener(mCallback2);
            this.clickTextView.setOnClickListener(mCallback7);
        }
    }

    // every clickable view forwards its click to the view model
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case copies viewModel into a local before the null check, so the call uses the
        // object that was checked. With no viewModel set, the click does nothing.
        switch (sourceId) {
            case 1: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 5: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 6: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            case 7: {
                View.OnClickListener listener = this.viewModel;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
