/*
 * Concrete binding built on SearchCareFansBinding for a layout with an EditText, a hint TextView,
 * a RecyclerView and a clear ImageButton. The constructor maps those views, wraps this binding in
 * a ClickListener with id 1 and requests a first pass. executeBindings then attaches that listener
 * to the clear button. onItemClick, the ClickHandler callback, forwards the clicked view to
 * whatever presenter is stored at that moment. Because of this, setPresenter only records the
 * value and raises a property change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mivotia.xp.R;

public class SearchBinding extends SearchCareFansBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the clear button, has no entry here. mapBindings finds it through its binding
        // tag instead, and the constructor clears that tag afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.rv_search, 4);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback12;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        super(bindingComponent, root, 0
                , (EditText) bindingComponents[2]
                , (ImageButton) bindingComponents[1]
                , (RecyclerView) bindingComponents[4]
                , (TextView) bindingComponents[3]
        );
        // Once mapping is done the binding tags are no longer needed, so they are reset to null.
        this.clearButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag for attaching the listener. The presenter flag 0x1 is left clear.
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
            // This flag leads to no view work. onItemClick reads the presenter on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a flag set during this pass is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // In this class only invalidateAll sets 0x2. The listener is therefore attached on the
        // first pass and after a full invalidation, but not for a presenter change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clearButton.setOnClickListener(mCallback12);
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
        // The presenter is read once into a local, so a concurrent setPresenter cannot null it
        // between the check and the call. With no presenter the click is dropped.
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
