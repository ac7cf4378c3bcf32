/*
 * Maps the layout into six slots, passes them to the superclass and wires two clicks through
 * ClickListener callbacks. The constructor ends with invalidateAll, whose full-rebind flag makes
 * the next executeBindings attach the callbacks. setViewModel stores the listener and sets bit 1,
 * which executeBindings does not act on. onItemClick reads viewModel at click time, so a listener
 * set after binding still receives the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

import com.mivotia.xp.R;

/**
 * Binds a ViewClickListener to textView2 and sendButton. Both clicks go to the same onClick, with
 * the clicked view as the target.
 */
public class PhotoInputBinding extends ActivityPublishDynamicBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 5 are filled by view id; slot 0 is the root, and slots 1 and 2 are the image
     * button and text view the layout tags for binding.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.content_title, 3);
        viewsWithIds.put(R.id.et_input_content, 4);
        viewsWithIds.put(R.id.rv_select_photo, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final View.OnClickListener callback1;
    @Nullable
    public final View.OnClickListener callback2;
    // Bit 0x1: variable changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1;

    public PhotoInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public PhotoInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[4], (ImageButton) bindings[1], (RecyclerView) bindings[5], (TextView) bindings[2]);
        // Removes the binding tags from the root and both clickable views once mapping has used
        // them; setRootTag then ties the root to this binding.
        textView2.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        sendButton.setTag(null);
        setRootTag(root);

        // Source id 1 is wired to textView2, and id 2 is wired to sendButton.
        callback1 = new ClickListener(this, 1);
        callback2 = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; any other id returns false.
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
            // Sets the flag under the same lock executeBindings uses, so a change between its read
            // and its reset is not lost.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Takes a snapshot and resets in one step; anything raised after this waits for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // Bit 2 is present only after invalidateAll, so the listeners are not reattached on every
        // rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            textView2.setOnClickListener(this.callback1);
            sendButton.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        // Ids 1 and 2 lead to the same call, and the target view tells them apart. Any other id is
        // ignored.
        switch (sourceId) {
            case 2:
                // With a null viewModel the click is dropped.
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
            // Stays true from construction until the first executeBindings, because dirtyFlags
            // starts at -1.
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
        // No observable fields, so nothing here triggers a rebind.
        return false;
    }
}
