/*
 * Binds a ViewClickListener to two text views of its layout. The constructor maps the layout into
 * an eight-slot array, passes it to the superclass, creates two ClickListener callbacks with
 * source ids and calls invalidateAll. The next executeBindings attaches both callbacks. Each click
 * then goes to whatever viewModel holds at that moment, so a later setViewModel needs no
 * reattaching.
 */
package app.databinding;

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

import com.mivotia.xp.R;

public class ChatBinding extends ActivityMatchSuccessBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 7 are filled by view id; slots 0 to 2 hold the root and the two views the layout
     * tags for binding.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_anim, 3);
        viewsWithIds.put(R.id.rl_one, 4);
        viewsWithIds.put(R.id.iv_self_portrait, 5);
        viewsWithIds.put(R.id.iv_other_portrait, 6);
        viewsWithIds.put(R.id.tv_hint, 7);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback1;
    @Nullable
    public final View.OnClickListener callback2;
    // Bit 0x1: variable changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one more than the highest slot used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags mapBindings read; setRootTag then records this binding on the
        // root view.
        rootLayout.setTag(null);
        textView1.setTag(null);
        textView3.setTag(null);
        setRootTag(root);

        // callback1 carries source id 2 and goes on textView1; callback2 carries id 1 and goes on
        // textView3.
        callback1 = new ClickListener(this, 2);
        callback2 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves viewModel
        // unchanged.
        if (1 == variableId) {
            setViewModel((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings does nothing with bit 1, so a new model takes effect because the
            // listeners read viewModel when clicked.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a flag raised during the pass is kept
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            textView1.setOnClickListener(this.callback1);
            textView3.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        switch (sourceId) {
            case 2:
                // Both cases make the same call, and the target view tells them apart; with a null
                // viewModel the click is dropped.
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
            case 1:
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.onClick(target);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }
}
