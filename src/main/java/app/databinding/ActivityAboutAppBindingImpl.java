/*
 * Finds the logo, the title and two text views of the about layout and keeps them as binding
 * fields. The constructor maps the views, clears the root's tag and schedules one binding pass.
 * The flags only track whether a pass is pending, because nothing is bound or observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Binds R.layout.activity_about_app to ActivityAboutAppBinding: every view is found by its id. The
 * layout has no variable, so a binding pass only clears the flags.
 */
public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; slots 1 to 4 follow the ActivityAboutAppBinding constructor order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_about_logo, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.tv_about_content, 3);
        sViewsWithIds.put(R.id.tv_about_version, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags;

    public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root, plus the four ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TitleView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Marks everything dirty until invalidateAll narrows the flags to the single bit 1.
        mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears under the lock, so an invalidateAll running at the same time is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
