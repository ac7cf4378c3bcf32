/*
 * Implements the activity_main_chat binding by routing taps on seven views to one view model. The
 * first constructor builds a 28-slot view array with mapBindings. The second passes those slots to
 * the superclass in parameter order, creates seven ClickListener objects numbered 1 to 7 and calls
 * invalidateAll, so the next executeBindings pass attaches them. Each click then reaches
 * onItemClick, which hands the clicked view to whatever mViewModel holds at that moment. After
 * construction, setViewModel, invalidateAll, hasPendingBindings and executeBindings all read and
 * change dirtyFlags under the instance lock.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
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

import com.faceunity.fu.BeautyControlView;
import com.faceunity.fu.CameraFocus;
import com.faceunity.fu.VerticalSeekBar;
import com.mivotia.xp.R;

public class PhotographBinding extends ActivityMainChatBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final View.OnClickListener clickListener1;

    @Nullable
    public final View.OnClickListener clickListener7;

    @Nullable
    public final View.OnClickListener clickListener5;

    @Nullable
    public final View.OnClickListener clickListener3;

    @Nullable
    public final View.OnClickListener clickListener6;

    @Nullable
    public final View.OnClickListener clickListener4;

    @Nullable
    public final View.OnClickListener clickListener2;

    // bit 0: view model changed, bit 1: listeners need to be bound
    public long dirtyFlags;

    static {
        sIncludes = null;
        // View ids map to slots 8 to 27. Slots 0 to 7 have no entry here; they are the tagged
        // views whose tags the second constructor clears, with slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fu_base_gl_surface, 8);
        sViewsWithIds.put(R.id.iv_sex, 9);
        sViewsWithIds.put(R.id.tv_sex, 10);
        sViewsWithIds.put(R.id.tv_start_count, 11);
        sViewsWithIds.put(R.id.fu_base_is_tracking_text, 12);
        sViewsWithIds.put(R.id.photograph_light_layout, 13);
        sViewsWithIds.put(R.id.photograph_light_sun, 14);
        sViewsWithIds.put(R.id.photograph_light_seek, 15);
        sViewsWithIds.put(R.id.photograph_focus, 16);
        sViewsWithIds.put(R.id.fu_beauty_control, 17);
        sViewsWithIds.put(R.id.rl_bottom, 18);
        sViewsWithIds.put(R.id.ll_hint, 19);
        sViewsWithIds.put(R.id.iv_xingxing, 20);
        sViewsWithIds.put(R.id.tv_hint, 21);
        sViewsWithIds.put(R.id.ll_match_success, 22);
        sViewsWithIds.put(R.id.iv_match_portrait, 23);
        sViewsWithIds.put(R.id.tv_match_name, 24);
        sViewsWithIds.put(R.id.iv_match_sex, 25);
        sViewsWithIds.put(R.id.tv_match_age, 26);
        sViewsWithIds.put(R.id.tv_match_distance, 27);
    }

    public PhotographBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 28 is the array size, one slot for each index from 0 to 27.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean wasBound;
        // Only variable id 1, the id setViewModel announces, is accepted. Any other id returns
        // false and changes nothing.
        if (1 == index) {
            wasBound = true;
            setViewModel((ViewClickListener)variable);
        } else {
            wasBound = false;
        }
        return wasBound;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending bit 0; executeBindings never acts on
            // that bit anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can request a rebind.
        return false;
    }

    public PhotographBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order must match the superclass parameters. Slots 1 to 7 are the clickable views;
        // for example, slot 1 becomes ivSwitchCamera, and slot 0, the root, becomes rlTopBar.
        super(component, view, 0, (GLSurfaceView)bindings[8], (TextView)bindings[12], (BeautyControlView)bindings[17], (ImageView)bindings[6]
                , (ImageView)bindings[7], (ImageView)bindings[23], (ImageView)bindings[25], (ImageView)bindings[9], (ImageView)bindings[5]
                , (ImageView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[3], (ImageView)bindings[20], (LinearLayout)bindings[19]
                , (LinearLayout)bindings[22], (CameraFocus)bindings[16], (LinearLayout)bindings[13], (VerticalSeekBar)bindings[15]
                , (ImageView)bindings[14], (RelativeLayout)bindings[18], (RelativeLayout)bindings[0] , (RelativeLayout)bindings[2]
                , (TextView)bindings[21], (TextView)bindings[26], (TextView)bindings[27], (TextView)bindings[24], (TextView)bindings[10]
                , (TextView)bindings[11]);
        this.dirtyFlags = -1L;
        this.ivBeauty.setTag(null);
        this.ivFilter.setTag(null);
        this.ivCamera.setTag(null);
        this.ivSwitchCamera.setTag(null);
        this.ivLight.setTag(null);
        this.ivStickers.setTag(null);
        this.rlTopBar.setTag(null);
        this.rlMatchAction.setTag(null);
        setRootTag(view);
        // Each listener's id equals the slot of the view it is attached to in executeBindings; for
        // example, clickListener7 goes on ivFilter from slot 7.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        // Replaces the -1 above and leaves only bit 1 set, so the views have no click listeners
        // until the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
        // onItemClick reads this field when a click arrives.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings ignores bit 0. Clicks read mViewModel at click time, so a new view
            // model needs no rebinding.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock and the work runs outside it. A
            // setViewModel call during the pass therefore sets a bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 1 is set, which happens on the first pass and after
        // each invalidateAll. Flags of 1 from setViewModel do nothing here.
        if ((dirtyFlags & 2L) != 0) {
            this.ivBeauty.setOnClickListener(this.clickListener6);
            this.ivFilter.setOnClickListener(this.clickListener7);
            this.ivCamera.setOnClickListener(this.clickListener5);
            this.ivSwitchCamera.setOnClickListener(this.clickListener1);
            this.ivLight.setOnClickListener(this.clickListener4);
            this.ivStickers.setOnClickListener(this.clickListener3);
            this.rlMatchAction.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Every case reads mViewModel once into a local and, if it is non-null, passes the clicked
        // view to its onClick, so the view model tells sources apart by the view. A click before
        // any view model is set, or a sourceId outside 1 to 7, is ignored.
        switch (sourceId) {
        case 1: {
            View.OnClickListener viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            View.OnClickListener viewModel1 = this.mViewModel;
            if (viewModel1 != null) {
                viewModel1.onClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            View.OnClickListener viewModel2 = this.mViewModel;
            if (viewModel2 != null) {
                viewModel2.onClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            View.OnClickListener viewModel3 = this.mViewModel;
            if (viewModel3 != null) {
                viewModel3.onClick(callbackArg_0);
            }
            break;
        }
        case 5: {
            View.OnClickListener viewModel4 = this.mViewModel;
            if (viewModel4 != null) {
                viewModel4.onClick(callbackArg_0);
            }
            break;
        }
        case 6: {
            View.OnClickListener viewModel5 = this.mViewModel;
            if (viewModel5 != null) {
                viewModel5.onClick(callbackArg_0);
            }
            break;
        }
        case 7: {
            View.OnClickListener viewModel6 = this.mViewModel;
            if (viewModel6 != null) {
                viewModel6.onClick(callbackArg_0);
            }
            break;
        }
        }
    }
}
