/*
 * Binds the edit-name layout: it finds its views, attaches one click listener to avatarImage and
 * another to skipText, and routes both taps to the same presenter. invalidateAll sets dirty bit 2,
 * which makes the next executeBindings attach the two listeners. setPresenter stores mPresenter
 * and sets bit 1, which executeBindings ignores because onItemClick fetches the presenter on every
 * click. The flag field is read, cleared and set only inside synchronized blocks, so a bit set
 * during a binding pass stays pending for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public class ActivityEditNameBindingImpl extends PerfectInfoOneBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 5. Slots 0 to 2 are not listed and are filled by mapBindings from
        // views not found by id.
        sViewsWithIds.put(R.id.top_title, 3);
        sViewsWithIds.put(R.id.et_input_name, 4);
        sViewsWithIds.put(R.id.tv_name_count, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    public ActivityEditNameBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 slots cover indexes 0 through 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityEditNameBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (EditText) bindings[4], (ImageView) bindings[1],
                (TitleView) bindings[3], (TextView) bindings[5], (TextView) bindings[2]);
        mDirtyFlags = -1;
        // Clears the tags mapBindings used to find these views.
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skipText.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the sourceIds onItemClick sees for the skip text and the avatar.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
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
    public void setPresenter(@Nullable ViewClickListener presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses id 1, the id setVariable accepts, so observers of the presenter property learn of
        // the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 2 comes only from invalidateAll, so the two listeners are set once per invalidation.
        // A presenter change alone (bit 1) skips this block.
        if ((dirtyFlags & 2L) != 0L) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.skipText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasListener;
        View.OnClickListener listener;
        // Both cases do the same thing, so the presenter must tell avatar from skip by the view it
        // gets. Example: a tap on skipText fires mCallback2, giving onItemClick(2, skipText) and
        // then mPresenter.onClick(skipText). Any other sourceId does nothing.
        switch (sourceId) {
            case 2:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 1:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; bit 1 drives no view work
            // here.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
