/*
 * Concrete binding built on NearbyFriendBinding for a layout holding a SoulPlanetsView and the
 * TextView emptyText. The constructor maps the root and both views into a three-slot array,
 * creates one ClickListener with id 1 and invalidates everything. The next executeBindings
 * attaches that listener to emptyText. onItemClick passes each click to the presenter held at that
 * moment. setPresenter therefore just stores the value, sets flag 0x1 and notifies observers of
 * property 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.planetView.SoulPlanetsView;

public class SoulPlanetBinding extends NearbyFriendBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the planet view is found by id. Slot 1, emptyText, is found through its binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.soulPlanetView, 2);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback27;

    public SoulPlanetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SoulPlanetBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // The superclass takes the planets view before the text view, so slot 2 is passed first.
        super(bindingComponent, root, 0
                , (SoulPlanetsView) bindingComponents[2]
                , (TextView) bindingComponents[1]
        );
        this.mboundView0 = (RelativeLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickListener(this, 1);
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
            // Setting 0x1 marks a pass as pending, but executeBindings has no work for that bit
            // and only clears it.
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

        if ((dirtyFlags & 0x2L) != 0) {
            // This runs on the first pass after construction or invalidateAll, since those are
            // what set 0x2.
            this.emptyText.setOnClickListener(mCallback27);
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
        // Reading the field once keeps the null check and the call on the same object, even if
        // setPresenter runs on another thread in between.
        boolean presenterJavaLangObjectNull = (presenter != null);


        // every source id is handled the same way
        if (presenterJavaLangObjectNull) {

            presenter.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
