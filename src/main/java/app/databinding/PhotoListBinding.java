/*
 * Binds four image views, a SmartRefreshLayout and a RecyclerView to the RecommendNearbyBinding
 * fields, and forwards taps on the images to one ViewClickListener. The constructor maps the tree
 * into a seven-slot array, creates four ClickListener objects and then calls invalidateAll. Bits
 * in mDirtyFlags mark pending work: bit 2, set by invalidateAll, makes executeBindings attach the
 * listeners, and bit 1 is set by setViewModel. Because onItemClick reads viewModel at tap time,
 * replacing the model needs no reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds four image views to one ViewClickListener. Each image gets its own ClickListener, and
 * every click comes back through onItemClick with that listener's source id.
 */
public class PhotoListBinding extends RecommendNearbyBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before invalidateAll
     * runs; it is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Maps ids without binding tags to array slots: refreshLayout to 5 and rv_photo to 6, above
     * the root at 0 and the images at 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.mivotia.xp.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.mivotia.xp.R.id.rv_photo, 6);
    }
    public PhotoListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PhotoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            );
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new ClickListener(this, 3);
        clickListener4 = new ClickListener(this, 4);
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone drives the
                // full listener setup.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is routed to setViewModel; any other id returns false, telling the caller the value
        // was not used.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: flags of 1 reach executeBindings, where 1 & 2 is 0, so the flags are
            // cleared and the listeners are left alone.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setter that runs during the
            // pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // Each image gets a different source id, but all four ids end in the same
            // viewModel.onClick call with the tapped view.
            this.firstImage.setOnClickListener(clickListener2);
            this.secondImage.setOnClickListener(clickListener1);
            this.thirdImage.setOnClickListener(clickListener4);
            this.fourthImage.setOnClickListener(clickListener3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // viewModel
        ViewClickListener viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model was read once into a local variable, so the null check and the call use the
        // same reference; a null model makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
