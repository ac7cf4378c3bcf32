/*
 * Binds a filter screen's layout to five click targets and forwards every click on them to one
 * shared listener model. The constructor receives the located views and clears their tags. It then
 * creates one ClickListener per callback id and schedules a first binding pass. That pass attaches
 * the listeners once. Each click comes back through onItemClick, which reads the current mModel at
 * click time, so swapping the model never needs the listeners to be reattached. mDirtyFlags,
 * guarded by this object's lock, records which parts still need a binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.ClickListener;

public class ActivityBodyFilterBinding extends MatchFilterBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has only an id to its slot in the bindings array, using slots 6 to
        // 19. Slots 0 to 5 hold the root and the five clickable text views, which mapBindings
        // finds by tag; the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivotia.xp.R.id.top_title, 6);
        sViewsWithIds.put(com.mivotia.xp.R.id.layout_type, 7);
        sViewsWithIds.put(com.mivotia.xp.R.id.bSeekBar_distance, 8);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_distance_start, 9);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_distance_end, 10);
        sViewsWithIds.put(com.mivotia.xp.R.id.bSeekBar_height, 11);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_height_start, 12);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_height_end, 13);
        sViewsWithIds.put(com.mivotia.xp.R.id.bSeekBar_weight, 14);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_weight_start, 15);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_weight_end, 16);
        sViewsWithIds.put(com.mivotia.xp.R.id.bSeekBar_age, 17);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_age_start, 18);
        sViewsWithIds.put(com.mivotia.xp.R.id.tv_age_end, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener4;
    @Nullable
    public final android.view.View.OnClickListener clickListener2;
    @Nullable
    public final android.view.View.OnClickListener clickListener1;
    @Nullable
    public final android.view.View.OnClickListener clickListener5;
    @Nullable
    public final android.view.View.OnClickListener clickListener3;

    public ActivityBodyFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 is the length of the bindings array and must exceed the highest slot used (19); a
        // view added at slot 20 would need this raised.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    public ActivityBodyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the views by position, not by slot order. For example, slot
        // 17 goes first and slot 8 second, so every cast must stay matched to its parameter. The 0
        // means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.mivotia.xp.widget.BidirectionalSeekBar) bindings[17]
            , (com.mivotia.xp.widget.SingleRectionalSeekBar) bindings[8]
            , (com.mivotia.xp.widget.BidirectionalSeekBar) bindings[11]
            , (com.mivotia.xp.widget.BidirectionalSeekBar) bindings[14]
            , (com.mivotia.xp.widget.AutoFillLayout) bindings[7]
            , (com.mivotia.xp.widget.TitleView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that was used to locate each view, so that tag no longer marks the view.
        this.rootLayout.setTag(null);
        this.tvOption7.setTag(null);
        this.tvOption8.setTag(null);
        this.tvOption9.setTag(null);
        this.tvOption10.setTag(null);
        this.tvOption11.setTag(null);
        // Stores this binding on the root view so later bind lookups on that view find this
        // instance.
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener3 = new ClickListener(this, 3);
        // Schedules the first executeBindings; without it the five text views would never get
        // their click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, so it replaces the all-ones starting value with just the
            // bit that executeBindings checks before attaching listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from setModel, even though executeBindings only
            // acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; the value is cast, so a non-ViewClickListener throws
        // ClassCastException. Any other id leaves state unchanged and returns false.
        if (1 == variableId) {
            setModel((app.address.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.address.ViewClickListener Model) {
        // The field is written before the flag is raised, so a binding pass triggered by this call
        // already sees the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 that the model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero local fields, so there is no
        // observed field to react to.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a bit set by setModel during this
            // pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; a model change alone (bit 0x1)
        // changes no views, because handlers read mModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairing of views and callback ids: tvOption7 gets 5, tvOption8 gets 4, tvOption9
            // gets 1, tvOption10 gets 2 and tvOption11 gets 3.
            this.tvOption7.setOnClickListener(this.clickListener5);
            this.tvOption8.setOnClickListener(this.clickListener4);
            this.tvOption9.setOnClickListener(this.clickListener1);
            this.tvOption10.setOnClickListener(this.clickListener2);
            this.tvOption11.setOnClickListener(this.clickListener3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View arg0) {
        // Each case runs the same steps: it reads mModel once, and if it is non-null passes the
        // clicked view to onClick. A click while the model is null, or with an unlisted id, is
        // dropped.
        switch(callbackId) {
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
            case 5: {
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
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
