/*
 * Connects sixteen views of the inflated layout to one click handler. Each of those views gets a
 * ClickListener carrying a fixed number from 1 to 16, and every number is routed back through
 * onItemClick to whatever handler is stored at the moment of the click. The constructor maps the
 * tree into 28 slots, casts them into the superclass fields, clears tags, creates the sixteen
 * listeners and calls invalidateAll. That leaves the flags at 2, so the first executeBindings pass
 * attaches the listeners, while setHandler only stores the handler and sets bit 1. mDirtyFlags is
 * always read and written while holding the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;

public class UserProfileBinding extends FragmentMyBinding implements ClickListener.ClickHandler {
    /**
     * No included layouts, so mapBindings fills slots only from tagged views and from the ids in
     * sViewsWithIds.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; it maps view ids to slots 17 to 27 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 2. Bit 1 marks a
     * new handler. Bit 2 makes the next executeBindings() pass attach the listeners.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array, the root view, which this class declares itself rather than
     * receiving it through the superclass constructor.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each listener field is final and created once in the constructor, so executeBindings can
     * attach the same objects on every pass.
     */
    @Nullable
    public final View.OnClickListener clickCallback15;
    @Nullable
    public final View.OnClickListener clickCallback13;
    @Nullable
    public final View.OnClickListener clickCallback11;
    @Nullable
    public final View.OnClickListener clickCallback10;
    @Nullable
    public final View.OnClickListener clickCallback7;
    @Nullable
    public final View.OnClickListener clickCallback5;
    @Nullable
    public final View.OnClickListener clickCallback3;
    @Nullable
    public final View.OnClickListener clickCallback1;
    @Nullable
    public final View.OnClickListener clickCallback16;
    @Nullable
    public final View.OnClickListener clickCallback14;
    @Nullable
    public final View.OnClickListener clickCallback9;
    @Nullable
    public final View.OnClickListener clickCallback12;
    @Nullable
    public final View.OnClickListener clickCallback8;
    @Nullable
    public final View.OnClickListener clickCallback6;
    @Nullable
    public final View.OnClickListener clickCallback4;
    @Nullable
    public final View.OnClickListener clickCallback2;

    /**
     * mapBindings walks root and returns an array of 28 entries, indices 0 to 27, which the
     * three-argument constructor casts into fields.
     */
    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Only variable id 1 is recognised and goes to setHandler. Any other id returns false and
     * changes nothing. A value that is not a ViewClickListener makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setHandler((ViewClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns true for any set bit, including bit 1 alone, even though executeBindings does no
     * work for that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Slots 1 to 27 are passed to the superclass in the order its constructor expects, and a slot
     * whose view has another type makes its cast throw. The 0 means the binding observes no
     * fields, which matches onFieldChange returning false.
     */
    public UserProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[1], (ImageButton) bindings[16], (ImageButton) bindings[6], (ImageView) bindings[18], (ImageView) bindings[2], (ImageView) bindings[19], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (RelativeLayout) bindings[13], (RelativeLayout) bindings[12], (RelativeLayout) bindings[11], (LinearLayout) bindings[7], (LinearLayout) bindings[22], (LinearLayout) bindings[8], (RelativeLayout) bindings[14], (RelativeLayout) bindings[15], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[24], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[20], (TextView) bindings[17], (View) bindings[21]);
        // Tags are cleared on every view this class wires, before setRootTag(view) runs.
        this.backButton.setTag(null);
        this.settingsButton.setTag(null);
        this.messageButton.setTag(null);
        this.vipIcon.setTag(null);
        this.followLayout.setTag(null);
        this.fansLayout.setTag(null);
        this.likesLayout.setTag(null);
        this.orderLayout.setTag(null);
        this.walletLayout.setTag(null);
        this.couponLayout.setTag(null);
        this.historyLayout.setTag(null);
        this.vipLayout.setTag(null);
        this.helpLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.logoutLayout.setTag(null);
        // Assigned after the superclass call because the field belongs to this class; its tag is
        // cleared like the others.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup by that view can find it.
        setRootTag(view);

        // Each number given here is the sourceId that onItemClick receives. Numbers 1 to 16
        // each have a case there.
        this.clickCallback15 = new ClickListener(this, 15);


        this.clickCallback13 = new ClickListener(this, 13);


        this.clickCallback11 = new ClickListener(this, 11);


        this.clickCallback10 = new ClickListener(this, 10);


        this.clickCallback7 = new ClickListener(this, 7);


        this.clickCallback5 = new ClickListener(this, 5);


        this.clickCallback3 = new ClickListener(this, 3);


        this.clickCallback1 = new ClickListener(this, 1);


        this.clickCallback16 = new ClickListener(this, 16);


        this.clickCallback14 = new ClickListener(this, 14);


        this.clickCallback9 = new ClickListener(this, 9);


        this.clickCallback12 = new ClickListener(this, 12);


        this.clickCallback8 = new ClickListener(this, 8);


        this.clickCallback6 = new ClickListener(this, 6);


        this.clickCallback4 = new ClickListener(this, 4);


        this.clickCallback2 = new ClickListener(this, 2);
        // Sets the flags to 2 so that the first executeBindings() pass attaches the listeners.
        invalidateAll();
    }

    /**
     * 设置点击监听
     */
    @Override
    public void setHandler(@Nullable ViewClickListener viewModel) {
        // Listeners read the handler only when a click happens, so here only the field and bit 1
        // change. The executeBindings() pass does not rebind for bit 1.
        this.mHandler = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of property id 1, the same id that setVariable maps to the handler.
        notifyPropertyChanged(1);
        // Schedules a rebind. If only bit 1 is set by the time that pass runs, it attaches
        // nothing.
        super.requestRebind();
    }

    /**
     * 刷新UI
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so bits set by setHandler or
        // invalidateAll during the pass stay for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 attaches listeners. For example, flags of 1 from setHandler alone skip this
        // block, while flags of 3 run it.
        if ((dirtyFlags & 2) != 0) {
            // Pairs each view with its sourceId, for example backButton with 1 and settingsButton
            // with 16. Swapping a callback here changes which number onItemClick receives for that
            // view.
            this.backButton.setOnClickListener(this.clickCallback1);
            this.settingsButton.setOnClickListener(this.clickCallback16);
            this.messageButton.setOnClickListener(this.clickCallback6);
            this.vipIcon.setOnClickListener(this.clickCallback2);
            this.followLayout.setOnClickListener(this.clickCallback4);
            this.fansLayout.setOnClickListener(this.clickCallback3);
            this.likesLayout.setOnClickListener(this.clickCallback5);
            this.orderLayout.setOnClickListener(this.clickCallback13);
            this.walletLayout.setOnClickListener(this.clickCallback12);
            this.couponLayout.setOnClickListener(this.clickCallback11);
            this.historyLayout.setOnClickListener(this.clickCallback7);
            this.vipLayout.setOnClickListener(this.clickCallback8);
            this.helpLayout.setOnClickListener(this.clickCallback14);
            this.aboutLayout.setOnClickListener(this.clickCallback15);
            this.logoutLayout.setOnClickListener(this.clickCallback9);
            this.serviceLayout.setOnClickListener(this.clickCallback10);
        }
    }

    /**
     * 刷新
     */
    @Override
    public void invalidateAll() {
        // Assigns 2 rather than OR-ing it in, so a pending bit 1 is dropped; executeBindings() ignores that bit
        // anyway.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Schedules the pass that reads the 2 and attaches the listeners.
        requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The handler is read once into a local, so the null check and the call below always see
        // the same object even if setHandler runs in between.
        View.OnClickListener handler1 = this.mHandler;

        // All sixteen cases do the same thing: forward the clicked view to the handler if one is
        // set. A null handler drops the click, and a sourceId outside 1 to 16 matches no case and
        // is ignored.
        switch (sourceId) {
            case 1:
                boolean handlerNonNull1 = handler1 != null;
                if (handlerNonNull1) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 2:
                boolean handlerNonNull2 = handler1 != null;
                if (handlerNonNull2) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 3:
                boolean handlerNonNull3 = handler1 != null;
                if (handlerNonNull3) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 4:
                boolean handlerNonNull4 = handler1 != null;
                if (handlerNonNull4) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 5:
                boolean handlerNonNull5 = handler1 != null;
                if (handlerNonNull5) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 6:
                boolean handlerNonNull6 = handler1 != null;
                if (handlerNonNull6) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 7:
                boolean handlerNonNull7 = handler1 != null;
                if (handlerNonNull7) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 8:
                boolean handlerNonNull8 = handler1 != null;
                if (handlerNonNull8) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 9:
                boolean handlerNonNull9 = handler1 != null;
                if (handlerNonNull9) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 10:
                boolean handlerNonNull10 = handler1 != null;
                if (handlerNonNull10) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 11:
                boolean handlerNonNull11 = handler1 != null;
                if (handlerNonNull11) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 12:
                boolean handlerNonNull12 = handler1 != null;
                if (handlerNonNull12) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 13:
                boolean handlerNonNull13 = handler1 != null;
                if (handlerNonNull13) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 14:
                boolean handlerNonNull14 = handler1 != null;
                if (handlerNonNull14) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 15:
                boolean handlerNonNull15 = handler1 != null;
                if (handlerNonNull15) {
                    handler1.onClick(callbackArg_0);
                }
                break;
            case 16:
                boolean handlerNonNull16 = handler1 != null;
                if (handlerNonNull16) {
                    handler1.onClick(callbackArg_0);
                }
                break;
        }
    }

    static {

        // Views found only by id fill slots 17 to 27. They receive no listener, and the
        // constructor does not clear their tags.
        sViewsWithIds.put(R.id.tv_user_name, 17);
        sViewsWithIds.put(R.id.iv_identity, 18);
        sViewsWithIds.put(R.id.iv_vip, 19);
        sViewsWithIds.put(R.id.tv_user_id, 20);
        sViewsWithIds.put(R.id.view_line, 21);
        sViewsWithIds.put(R.id.ll_one, 22);
        sViewsWithIds.put(R.id.tv_fans_count, 23);
        sViewsWithIds.put(R.id.tv_care_count, 24);
        sViewsWithIds.put(R.id.tv_friend_count, 25);
        sViewsWithIds.put(R.id.tv_like_count, 26);
        sViewsWithIds.put(R.id.tv_praise_count, 27);
    }
}
