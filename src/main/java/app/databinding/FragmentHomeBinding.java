/*
 * Binds a home screen with a banner, collapsing toolbar, refresh list and four clickable views,
 * and forwards their clicks to one shared model. The constructor passes the located views to the
 * personal center parent and clears their lookup tags. It then creates four ClickListener ids and
 * schedules a binding pass that attaches them. Each click is routed through onItemClick, which
 * reads the current mModel at click time, so changing the model needs no rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

public class FragmentHomeBinding extends PersonalCenterBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with only an id use slots 5 to 11. Slots 0 to 4 come from tagged views: the root
        // and four clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivotia.xp.R.id.banner, 5);
        sViewsWithIds.put(com.mivotia.xp.R.id.appBarLayout, 6);
        sViewsWithIds.put(com.mivotia.xp.R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(com.mivotia.xp.R.id.top_bar_layout, 8);
        sViewsWithIds.put(com.mivotia.xp.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.mivotia.xp.R.id.rv_dy_layout, 10);
        sViewsWithIds.put(com.mivotia.xp.R.id.ll_bottom, 11);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener3;
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the bindings array length, one more than the highest slot, 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is cast to CoordinatorLayout and passed on, so this class keeps no
        // separate root field. Slots 1 and 2 are ImageButtons, slots 3 and 4 ImageViews, and all
        // are matched to the parent's parameters by position.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the tags of the five tagged views, the root included, after mapping.
        this.ivBackground.setTag(null);
        this.ivHeader.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.btnBack.setTag(null);
        this.btnSetting.setTag(null);
        // Stores this binding on the root so a later bind on that view finds it.
        setRootTag(root);
        // listeners
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces the all-ones initial value with the one bit that triggers
            // listener attachment.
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
            // Variable id 1 is the only one accepted, and the value is cast to ViewClickListener;
            // other ids return false.
            setModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ViewClickListener Model) {
        // The model is stored before its bit is raised, so the requested pass sees it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields, so no field change is ever handled.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setModel racing with this pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pairing: ivBackground gets id 4, ivHeader 3, btnBack 1 and btnSetting 2. These are
        // attached only on full invalidation, since a model change (0x1) changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBackground.setOnClickListener(this.clickListener4);
            this.ivHeader.setOnClickListener(this.clickListener3);
            this.btnBack.setOnClickListener(this.clickListener1);
            this.btnSetting.setOnClickListener(this.clickListener2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View arg0) {
        // Every case reads mModel once and passes the clicked view to onClick if it is non-null.
        // Clicks with no model set, or an unlisted id, do nothing.
        switch(callbackId) {
            case 3: {
                // model
                app.address.ViewClickListener model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClick(arg0);
                }
                break;
            }
            case 4: {
                // model
                app.address.ViewClickListener model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClick(arg0);
                }
                break;
            }
            case 1: {
                // model
                app.address.ViewClickListener model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClick(arg0);
                }
                break;
            }
            case 2: {
                // model
                app.address.ViewClickListener model = this.mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onClick(arg0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
