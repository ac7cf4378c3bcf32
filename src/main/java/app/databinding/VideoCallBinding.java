/*
 * Binds a layout holding a GL surface view, camera focus and light seek controls, a beauty control
 * view, an image, several text views and a bottom bar. It maps twenty view slots, passes nineteen
 * to its superclass and keeps the root layout. Four views forward clicks through numbered
 * callbacks to one shared ViewClickListener. setViewModel stores that listener and sets dirty bit
 * 0, while invalidateAll sets bit 1. executeBindings attaches all four callbacks only when bit 1
 * is set, and onItemClick reads the listener at click time for source ids 1 to 4.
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

import com.faceunity.fu.BeautyControlView;
import com.faceunity.fu.CameraFocus;
import com.faceunity.fu.VerticalSeekBar;
import com.mivotia.xp.R;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

public class VideoCallBinding extends BeautyActivityBinding implements ClickListener.ClickHandler{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 19 are located by resource id; slots 0 to 4 have no entry here and are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fu_base_gl_surface, 5);
        sViewsWithIds.put(R.id.iv_user_portrait, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.iv_sex, 8);
        sViewsWithIds.put(R.id.tv_age, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.fu_base_is_tracking_text, 11);
        sViewsWithIds.put(R.id.photograph_light_layout, 12);
        sViewsWithIds.put(R.id.photograph_light_sun, 13);
        sViewsWithIds.put(R.id.photograph_light_seek, 14);
        sViewsWithIds.put(R.id.photograph_focus, 15);
        sViewsWithIds.put(R.id.fu_beauty_control, 16);
        sViewsWithIds.put(R.id.rl_bottom, 17);
        sViewsWithIds.put(R.id.iv_call_status, 18);
        sViewsWithIds.put(R.id.tv_to_call, 19);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public VideoCallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19: the highest slot listed in sViewsWithIds is 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public VideoCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter order, or it throws ClassCastException or
        // wires the wrong view. Slot 0 is the only one not passed and is kept as rootLayout2.
        super(bindingComponent, root, 0
            , (GLSurfaceView) bindings[5]
            , (TextView) bindings[11]
            , (BeautyControlView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (CameraFocus) bindings[15]
            , (LinearLayout) bindings[12]
            , (VerticalSeekBar) bindings[14]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // The four views that get click callbacks have their mapping tags cleared, as does the
        // root below. setRootTag then attaches the binding to the root view.
        this.imageViewTwo.setTag(null);
        this.linearLayoutOne.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.textViewThree.setTag(null);
        this.textViewFive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the field's all-ones initial value with 0b10, so the first executeBindings
        // attaches all four callbacks.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After setViewModel alone (0b1), this reports pending work even
            // though executeBindings will change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending bit 0 is dropped; executeBindings never tests
            // bit 0.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        // The field is written outside the lock. onItemClick copies it to a local, so one click
        // sees one value.
        this.mViewModel = viewModel;
        // Only bit 0 is set. No view needs rebinding, because each callback reads mViewModel when
        // clicked.
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving mid-pass waits for
            // the next one. For example, 0b11 becomes dirtyFlags 0b11 and mDirtyFlags 0, and the
            // 0b10 test passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0b10L) != 0) {

            // Callback id to view: 1 imageViewTwo, 2 linearLayoutOne, 3 textViewThree, 4
            // textViewFive. The cases in onItemClick use the same ids.
            this.imageViewTwo.setOnClickListener(mCallback1);
            this.linearLayoutOne.setOnClickListener(mCallback2);
            this.textViewThree.setOnClickListener(mCallback3);
            this.textViewFive.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases forward the same way, so the clicked view passed to onClick is what tells
        // the listener which one fired. An id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ViewClickListener viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
