/*
 * Concrete binding for activity_other_question that routes clicks on its two relative layouts to
 * viewModel. The constructor lets mapBindings fill a five-slot array and passes the views to the
 * parent. It then creates two ClickListener objects with source ids 1 and 2. The first
 * executeBindings, scheduled through invalidateAll, attaches those listeners, and onItemClick
 * forwards each click to whatever viewModel holds at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

public class OtherQuestionBindingImpl extends OtherQuestionBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar and the list get id entries, in slots 3 and 4. The two clickable
        // layouts fill slots 1 and 2 without one.
        sViewsWithIds.put(R.id.top_title, 3);
        sViewsWithIds.put(R.id.rv_content, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public OtherQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OtherQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes leftLayout and slot 1 becomes rightLayout, so slot order differs from
        // field order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.mivotia.xp.widget.TitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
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
            // Flag 0x1 is recorded, but executeBindings never tests it. A new viewModel still
            // takes effect because onItemClick reads the field on each click.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so both listeners are attached. After a
        // later setViewModel alone they are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftLayout.setOnClickListener(mCallback2);
            this.rightLayout.setOnClickListener(mCallback1);
        }
    }

    // both clickable layouts forward their click to the view model
    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId == 1) {
            // Copying the field into a local means the null check and the call see the same
            // object. With no viewModel set, the click does nothing.
            View.OnClickListener listener = this.viewModel;
            if (listener != null) {
                listener.onClick(view);
            }
        } else if (sourceId == 2) {
            View.OnClickListener listener = this.viewModel;
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
