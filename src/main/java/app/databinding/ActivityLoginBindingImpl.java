/*
 * Binds the login layout: it maps twenty view slots, attaches eight click listeners, and sends
 * every one of those clicks to a single presenter. Each listener is a ClickListener that carries
 * its own source number back to onItemClick, and every case there hands the clicked view to
 * mPresenter if one is set. The dirty long keeps the steps in order. invalidateAll sets bit 2 and
 * schedules a rebind, executeBindings takes and clears the flags under a lock and attaches
 * listeners only when bit 2 is present, and setPresenter adds bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import app.binding.listener.ClickListener;
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public class ActivityLoginBindingImpl extends LoginRegisterBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 9 to 19. Slots 0 to 8 are not listed and are filled by mapBindings from
        // the root and the eight other views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 9);
        sViewsWithIds.put(R.id.tv_hint, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.et_input_phone, 12);
        sViewsWithIds.put(R.id.layout_input_password, 13);
        sViewsWithIds.put(R.id.et_input_password, 14);
        sViewsWithIds.put(R.id.webView, 15);
        sViewsWithIds.put(R.id.image_layout, 16);
        sViewsWithIds.put(R.id.image, 17);
        sViewsWithIds.put(R.id.edit, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
    }

    @NonNull
    public final ScrollView scrollRoot;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 20 is one more than the highest slot, 19 (R.id.ll_bottom).
        this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(component, root, 0,
                (ImageView) bindings[6], (EditText) bindings[18], (EditText) bindings[14],
                (EditText) bindings[12], (ImageButton) bindings[1], (ImageButton) bindings[4],
                (ImageView) bindings[17], (LinearLayout) bindings[16],
                (RelativeLayout) bindings[13], (LinearLayout) bindings[19],
                (TitleView) bindings[9], (TextView) bindings[11], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[3],
                (TextView) bindings[7], (TextView) bindings[8],
                (WebView) bindings[15]);
        // Every bit is set until invalidateAll at the end of the constructor narrows the value to
        // 2.
        mDirtyFlags = -1;
        this.logoImage.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the tag mapBindings read to place this view in its slot.
        this.scrollRoot.setTag(null);
        this.switchText.setTag(null);
        this.sendCodeText.setTag(null);
        this.loginText.setTag(null);
        this.forgotText.setTag(null);
        this.protocolText.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // Each number is the sourceId onItemClick receives. executeBindings pairs them as
        // clearPhone 1, sendCode 2, login 3, togglePassword 4, agreement 5, logo 6, forgot 7,
        // protocol 8.
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback8 = new ClickListener(this, 8);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the presenter, is accepted; for any other id nothing is stored and false is
        // returned.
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
            // Bit 1 records a presenter change. On its own it does not reattach listeners, because
            // onItemClick reads presenter on each click.
            mDirtyFlags |= 1L;
        }
        // Notifies observers of property 1 before asking the base class to schedule a rebind.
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
            // Snapshot and reset share one lock, so a bit set concurrently lands either in this
            // snapshot or in the flags left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: construction leaves 2, so the first pass sets all eight listeners. A later
        // setPresenter makes the flags 1, and 1 & 2 is 0, so none are set again. Only
        // invalidateAll leads here again.
        if ((dirtyFlags & 2L) != 0L) {
            this.logoImage.setOnClickListener(mCallback6);
            this.clearPhoneButton.setOnClickListener(mCallback1);
            this.togglePasswordButton.setOnClickListener(mCallback4);
            this.switchText.setOnClickListener(mCallback5);
            this.sendCodeText.setOnClickListener(mCallback2);
            this.loginText.setOnClickListener(mCallback3);
            this.forgotText.setOnClickListener(mCallback7);
            this.protocolText.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        boolean hasListener;
        View.OnClickListener listener;
        // All eight cases are identical, so the presenter must branch on the view it receives.
        // Example: tapping loginText fires mCallback3, giving onItemClick(3, loginText) and then
        // mPresenter.onClick(loginText). With no presenter, or a sourceId outside 1 to 8, the tap
        // does nothing.
        switch (sourceId) {
            case 1:
                // Copied to a local so the null check and the call use one reference even if
                // setPresenter runs in between.
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 2:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 3:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 4:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 5:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 6:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 7:
                listener = mPresenter;
                hasListener = listener != null;
                if (hasListener) {
                    listener.onClick(view);
                }
                break;
            case 8:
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
            // True while any bit is pending, including the presenter bit 1.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; only bit 2 matters to
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
