/*
 * Binds the account detail layout to a click presenter. The constructors sort the inflated views
 * into a twelve-slot array, pass them to the superclass, and create three click listeners, each
 * with its own source id. State lives in mDirtyFlags under this object's lock: setPresenter and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears the bits.
 * executeBindings attaches the listeners only when bit 1 is set. A click on the back button,
 * toolbar layout or tab count text arrives in onItemClick and goes to whatever presenter is set at
 * that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivotia.xp.R;

public class AccountDetailBindingImpl extends StarStoreBinding implements app.binding.listener.ClickListener.ClickHandler {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 11 of the bindings array; slots 0 to 3 are located through
        // their tags instead, so R.id.tv_cash_count, for example, ends up in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.rl_detail, 5);
        sViewsWithIds.put(R.id.tv_store_count, 6);
        sViewsWithIds.put(R.id.tv_cash_count, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.tv_one, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.rv_account_detail, 11);
    }
    // bit 0: presenter changed, bit 1: rebind all listeners
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 12 as the slot count, one more than the highest index used (11).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order; for example, slot 10
        // (the refresh layout) is the third view argument. The 0 means no observable fields are
        // tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.ImageButton) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
        );
        // mapBindings has already used the tags to find slots 0 to 3, so they are cleared here.
        this.backButton.setTag(null);
        this.toolbarLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabCountText.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.binding.listener.ClickListener(this, 3);
        mCallback1 = new app.binding.listener.ClickListener(this, 1);
        mCallback2 = new app.binding.listener.ClickListener(this, 2);
        // Must come after the listeners exist, because the rebind it schedules attaches them in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object presenter) {
        boolean variableSet = true;
        // variable id 1 is the presenter
        if (1 == variableId) {
            // A presenter of the wrong type throws ClassCastException here; other ids return false
            // so the caller knows the variable was not handled.
            setPresenter((app.address.ViewClickListener) presenter);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.address.ViewClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0 alone does not reattach listeners, since they read the presenter only at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them, leaving only the bit that makes
            // executeBindings attach every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x2, and setPresenter raises them to 0x3, so 0x3 & 0x2
        // is nonzero and the listeners attach. A later setPresenter leaves 0x1, so nothing is
        // reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.toolbarLayout.setOnClickListener(mCallback2);
            this.tabCountText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                // Copying the presenter into a local keeps the null check and the call on the same
                // reference; with no presenter, the click is dropped.
                app.address.ViewClickListener presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                boolean presenterJavaLangObjectNull = false;
                app.address.ViewClickListener presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean presenterJavaLangObjectNull = false;
                app.address.ViewClickListener presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
