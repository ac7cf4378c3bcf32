/*
 * Connects the profile editing screen's clickable views to a ViewClickListener model. The
 * constructor maps the layout into an 11-slot array and passes most views to the superclass. It
 * keeps ivAvatar and ivArrow as its own fields, clears binding tags and creates seven
 * ClickListener objects with source ids 1 to 7. The first binding pass after invalidateAll
 * attaches them, and onItemClick forwards each click, whatever its id, to mViewModel's onClick
 * with the clicked view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickListener;
import com.mivotia.xp.R;

public class ProfileEditBinding extends ActivityPerfectInfoTwoBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views matched by id go to slots 8 to 10. Slots 0 to 7 are filled from binding tags, and
        // slot 0 holds the ScrollView passed to the superclass.
        sViewsWithIds.put(R.id.top_title, 8);
        sViewsWithIds.put(R.id.tv_birthday, 9);
        sViewsWithIds.put(R.id.tv_body, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivArrow;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener7;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener6;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    public ProfileEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indexes 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.mivotia.xp.widget.TitleView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.tvNext.setTag(null);
        this.tvSkip.setTag(null);
        this.rlBirthday.setTag(null);
        this.rlHeight.setTag(null);
        this.scrollContent.setTag(null);
        // These two views are declared in this class, so they are cast from slots 3 and 6 here
        // rather than passed to the superclass.
        this.ivAvatar = (android.widget.ImageView) bindings[3];
        this.ivAvatar.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[6];
        this.ivArrow.setTag(null);
        this.tvLabelThree.setTag(null);
        // The tags are cleared first, and then tagging the root links the root view back to this
        // binding.
        setRootTag(root);
        // listeners
        clickListener7 = new ClickListener(this, 7);
        clickListener5 = new ClickListener(this, 5);
        clickListener6 = new ClickListener(this, 6);
        clickListener3 = new ClickListener(this, 3);
        clickListener4 = new ClickListener(this, 4);
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        // Replaces the all-bits value set by the field initializer with exactly 0x2, so the first
        // pass wires up every listener.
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
        if (1 == variableId) {
            // Only id 1 is handled; other ids return false and change nothing. A value that is not
            // a ViewClickListener fails the cast.
            setViewModel((app.address.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.address.ViewClickListener ViewModel) {
        // No view needs updating for a new model, because the listeners read mViewModel at click
        // time; the 0x1 bit only schedules a pass that clears it.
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
            // Snapshot and reset under the lock, so changes flagged during the view updates
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids per view: tvNext 4, tvSkip 5, rlBirthday 1, rlHeight 2, ivAvatar 3,
            // ivArrow 6, tvLabelThree 7.
            this.tvNext.setOnClickListener(clickListener4);
            this.tvSkip.setOnClickListener(clickListener5);
            this.rlBirthday.setOnClickListener(clickListener1);
            this.rlHeight.setOnClickListener(clickListener2);
            this.ivAvatar.setOnClickListener(clickListener3);
            this.ivArrow.setOnClickListener(clickListener6);
            this.tvLabelThree.setOnClickListener(clickListener7);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // All seven cases behave alike, so the model must tell views apart by the View argument.
        // Ids outside 1 to 7 do nothing.
        switch(sourceId) {
            case 1: {

                // With no model set, the click is dropped without error. For example, a tap on
                // tvSkip with mViewModel null reaches case 5 and returns.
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
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
