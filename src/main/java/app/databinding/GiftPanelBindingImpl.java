package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivotia.xp.R;

/**
 * Icon, preview, price, name and coin views all send their clicks to one presenter, which tells
 * them apart by the View passed in.
 */
public class GiftPanelBindingImpl extends GiftDialogBinding implements app.binding.listener.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0-5 hold the root and the five
        // clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.iv_portrait, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.rv_gift, 9);
        sViewsWithIds.put(R.id.tv_self_star, 10);
        sViewsWithIds.put(R.id.tv_gift_count, 11);
    }
    // bit 0: presenter changed, bit 1: rebind all listeners
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public GiftPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 12 is one above the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public GiftPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the type and position of the super parameter, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
        );
        // Clears the tag used to locate this view while mapping.
        this.iconImage.setTag(null);
        this.buttonLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        this.coinText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.binding.listener.ClickListener(this, 1);
        mCallback2 = new app.binding.listener.ClickListener(this, 2);
        mCallback5 = new app.binding.listener.ClickListener(this, 5);
        mCallback3 = new app.binding.listener.ClickListener(this, 3);
        mCallback4 = new app.binding.listener.ClickListener(this, 4);
        // Replaces the initial -1 with bit 1 alone, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object presenter) {
        boolean variableSet = true;
        // variable id 1 is the presenter
        if (1 == variableId) {
            // Any id other than 1 returns false. A value of another type throws
            // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // executeBindings ignores bit 0. Listeners read mPresenter at click time, so a new
        // presenter needs no rebind.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags set during binding survive to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconImage.setOnClickListener(mCallback1);
            this.buttonLayout.setOnClickListener(mCallback2);
            this.countText.setOnClickListener(mCallback3);
            this.descText.setOnClickListener(mCallback4);
            this.coinText.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the numbers passed to each ClickListener in the constructor.
        switch (sourceId) {
            case 4: {
                boolean presenterJavaLangObjectNull = false;
                // Read once so the check and the call see the same reference. With no presenter
                // the click is dropped.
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
            case 3: {
                boolean presenterJavaLangObjectNull = false;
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
            case 5: {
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
