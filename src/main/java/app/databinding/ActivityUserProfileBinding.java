/*
 * Binds a profile layout, built on the VIP detail view holder, and routes clicks on its action
 * text to the shared handler. The constructor takes the located views and passes them positionally
 * to the parent. It then creates a single ClickListener and schedules a binding pass that attaches
 * it. setHandler only stores the handler in the inherited field, because onItemClick reads that
 * field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickListener;

public class ActivityUserProfileBinding extends ActivityVipDetailBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with only an id use slots 2 to 7. Slot 0 is the root and slot 1 the action text,
        // both found by tag.
        sViewsWithIds.put(com.mivotia.xp.R.id.top_title, 2);
        sViewsWithIds.put(com.mivotia.xp.R.id.iv_portrait, 3);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_nickname, 4);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_vip_state, 5);
        sViewsWithIds.put(com.mivotia.xp.R.id.iv_vip, 6);
        sViewsWithIds.put(com.mivotia.xp.R.id.rv_content, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener1;

    public ActivityUserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 8 is the bindings array length, one more than the highest slot, 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    public ActivityUserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views by position. Slot 3 becomes portraitImage, slot 6 ivVip, slot
        // 1 actionText and slot 5 tvVipState, so the casts must follow the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.mivotia.xp.widget.TitleView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only actionText among the child views was found by tag, so only its tag needs clearing;
        // it is also the one view with a listener.
        this.actionText.setTag(null);

        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only one executeBindings checks, so this guarantees the listener is
            // attached on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is the only accepted variable; a value of another type fails the cast with
            // ClassCastException.
            setHandler((app.address.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable app.address.ViewClickListener Handler) {
        // Writes the inherited mHandler that getHandler returns and onItemClick reads.
        this.mHandler = Handler;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener; a handler change alone just clears its
        // bit.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionText.setOnClickListener(this.clickListener1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View arg0) {
        // handler
        app.address.ViewClickListener handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // callbackId is ignored because only one listener exists; a click while no handler is set
        // does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
