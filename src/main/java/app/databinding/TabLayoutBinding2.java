/*
 * Concrete binding built on MessageBinding for a layout with two ImageButtons (backButton and
 * sendButton), a CommonTabLayout and a FrameLayout. The constructor maps these into a five-slot
 * array, creates one ClickListener per button (ids 2 and 1) and requests a full pass.
 * executeBindings then attaches both listeners. onItemClick forwards a click carrying either id to
 * the current presenter, so changing the presenter needs no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.flyco.tablayout.CommonTabLayout;
import com.mivotia.xp.R;

public class TabLayoutBinding2 extends MessageBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the tab layout and the frame are found by id. Slots 1 and 2, the two buttons, come
        // from their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_layout, 3);
        sViewsWithIds.put(R.id.fl_layout, 4);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public TabLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TabLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // Slots are passed in the order 4, 2, 1, 3 to match the superclass parameters. Both middle
        // arguments are ImageButtons, so swapping them would compile but exchange the two buttons.
        super(bindingComponent, root, 0
                , (FrameLayout) bindingComponents[4]
                , (ImageButton) bindingComponents[2]
                , (ImageButton) bindingComponents[1]
                , (CommonTabLayout) bindingComponents[3]
        );
        this.backButton.setTag(null);
        this.sendButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Both listeners are attached together, and only when 0x2 is set by construction or
        // invalidateAll. A presenter change sets just 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback6);
            this.sendButton.setOnClickListener(mCallback5);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        View.OnClickListener presenter = this.mPresenter;
        boolean presenterJavaLangObjectNull = (presenter != null);


        // Both cases do the same thing. Any id other than 1 or 2 matches no case, and the click is
        // ignored.
        switch (sourceId) {
            case 2: {

                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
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
