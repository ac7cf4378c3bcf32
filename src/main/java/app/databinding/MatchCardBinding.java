/*
 * Binds the main match screen's clickable views to a ViewClickListener model. The constructor maps
 * the layout into a 19-slot array, passes most views to the superclass, clears their binding tags
 * and builds one ClickListener per clickable view, each with a fixed source id. The first binding
 * pass after invalidateAll attaches those listeners, and onItemClick then forwards every click to
 * mViewModel's onClick with the clicked view. mDirtyFlags is read and written only under the
 * binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickListener;
import com.mivotia.xp.R;

public class MatchCardBinding extends FragmentMainMatchBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id and placed in fixed slots 10 to 18 of
        // the bindings array. Slots 0 to 9 hold the views located by their binding tags, and slot
        // 0 becomes rlRoot.
        sViewsWithIds.put(R.id.rl_message, 10);
        sViewsWithIds.put(R.id.tv_mess_count, 11);
        sViewsWithIds.put(R.id.ll_hint, 12);
        sViewsWithIds.put(R.id.view_radar, 13);
        sViewsWithIds.put(R.id.iv_user_portrait, 14);
        sViewsWithIds.put(R.id.rl_card_layout, 15);
        sViewsWithIds.put(R.id.card_bottom_layout, 16);
        sViewsWithIds.put(R.id.swipe_view, 17);
        sViewsWithIds.put(R.id.ll_no_location, 18);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener8;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener9;
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;

    public MatchCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest slot index, 18, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public MatchCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.mivotia.xp.widget.customcard.SwipeFlingAdapterView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.mivotia.xp.widget.CustomRadarView) bindings[13]
            );
        // Once mapping is done the binding tags on these views are no longer needed, so they are
        // cleared. setRootTag then links the root view back to this binding.
        this.ivCard.setTag(null);
        this.ivLike.setTag(null);
        this.btnNope.setTag(null);
        this.btnSuperLike.setTag(null);
        this.btnLike.setTag(null);
        this.ivBoost.setTag(null);
        this.ivRewind.setTag(null);
        this.ivLeft.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickListener(this, 2);
        clickListener8 = new ClickListener(this, 8);
        clickListener6 = new ClickListener(this, 6);
        clickListener4 = new ClickListener(this, 4);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        clickListener9 = new ClickListener(this, 9);
        clickListener7 = new ClickListener(this, 7);
        clickListener5 = new ClickListener(this, 5);
        // By this point the field initializer has set all 64 dirty bits. invalidateAll replaces
        // them with exactly 0x2, dropping any viewModel bit, so the first pass attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type fails the cast with a ClassCastException.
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
        // No view is updated here, because the listeners read mViewModel only when a click
        // arrives; a new model therefore takes effect for the next click even before any rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // The flags are copied and cleared under the lock, so a change flagged while the views
            // are being updated is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit causes work. A pass triggered by setViewModel alone (flags 0x1)
        // just clears the flag and leaves the views as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids per view: ivCard 6, ivLike 7, btnNope 2, btnSuperLike 1, btnLike 3,
            // ivBoost 5, ivRewind 4, ivLeft 8, tvName 9.
            this.ivCard.setOnClickListener(clickListener6);
            this.ivLike.setOnClickListener(clickListener7);
            this.btnNope.setOnClickListener(clickListener2);
            this.btnSuperLike.setOnClickListener(clickListener1);
            this.btnLike.setOnClickListener(clickListener3);
            this.ivBoost.setOnClickListener(clickListener5);
            this.ivRewind.setOnClickListener(clickListener4);
            this.ivLeft.setOnClickListener(clickListener8);
            this.tvName.setOnClickListener(clickListener9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Every case does the same thing, so the model must tell the views apart by the View it
        // receives, not by sourceId. An id outside 1 to 9 is ignored.
        switch(sourceId) {
            case 1: {

                // While no model is set, clicks are dropped without error. For example, a tap on
                // btnSuperLike with mViewModel null reaches case 1 and does nothing.
                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    mViewModel.onClick(callbackArg_0);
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
