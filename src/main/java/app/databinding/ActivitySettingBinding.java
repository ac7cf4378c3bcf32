/*
 * Typed view holder for the activity_setting layout. It exposes a header ImageButton, a
 * SingleRectionalSeekBar, a content container, six row layouts, four switches and eleven text
 * views as final fields, plus a bindable pageModel click listener. The factories inflate or bind
 * through ViewDataBinding, which returns the generated subclass. A subclass must implement
 * setPageModel, and getPageModel reads mPageModel back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import app.address.ViewClickListener;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @Bindable
    public ViewClickListener mPageModel;
    @NonNull
    public final SingleRectionalSeekBar appCompatSeekBar;
    /**
     * btnSettingBack is typed as TextView and llSettingHeader as ImageButton, as the layout
     * declares them. Code using these fields gets only the methods of those types, whatever the
     * names suggest.
     */
    @NonNull
    public final TextView btnSettingBack;
    @NonNull
    public final ImageButton llSettingHeader;
    @NonNull
    public final LinearLayout llSettingContent;
    @NonNull
    public final RelativeLayout rlSettingFive;
    @NonNull
    public final RelativeLayout rlSettingFour;
    @NonNull
    public final RelativeLayout rlSettingOne;
    @NonNull
    public final RelativeLayout rlSettingSix;
    @NonNull
    public final RelativeLayout rlSettingThree;
    @NonNull
    public final RelativeLayout rlSettingTwo;
    /**
     * The four switches keep their own checked state. Nothing in this class reads or writes that
     * state, so keeping a setting is up to the caller.
     */
    @NonNull
    public final Switch switchFour;
    @NonNull
    public final Switch switchOne;
    @NonNull
    public final Switch switchThree;
    @NonNull
    public final Switch switchTwo;
    @NonNull
    public final TextView tvSettingEight;
    @NonNull
    public final TextView tvSettingFive;
    @NonNull
    public final TextView tvSettingFour;
    @NonNull
    public final TextView tvSettingNine;
    @NonNull
    public final TextView tvSettingOne;
    @NonNull
    public final TextView tvSettingSeven;
    @NonNull
    public final TextView tvSettingSix;
    @NonNull
    public final TextView tvSettingThree;
    @NonNull
    public final TextView tvSettingTwo;
    @NonNull
    public final TextView tvSettingValue;

    /**
     * The subclass passes views positionally in this parameter order, which matches the field
     * order, and each view is stored unchanged. Swapping two arguments of the same type, such as
     * two Switches, would compile and silently cross-wire the fields.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SingleRectionalSeekBar appCompatSeekBar, TextView btnSettingBack, ImageButton llSettingHeader, LinearLayout llSettingContent, RelativeLayout rlSettingFive, RelativeLayout rlSettingFour
        , RelativeLayout rlSettingOne, RelativeLayout rlSettingSix, RelativeLayout rlSettingThree, RelativeLayout rlSettingTwo, Switch switchFour, Switch switchOne
        , Switch switchThree, Switch switchTwo, TextView tvSettingEight, TextView tvSettingFive, TextView tvSettingFour, TextView tvSettingNine, TextView tvSettingOne
        , TextView tvSettingSeven, TextView tvSettingSix, TextView tvSettingThree, TextView tvSettingTwo, TextView tvSettingValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatSeekBar = appCompatSeekBar;
        this.btnSettingBack = btnSettingBack;
        this.llSettingHeader = llSettingHeader;
        this.llSettingContent = llSettingContent;
        this.rlSettingFive = rlSettingFive;
        this.rlSettingFour = rlSettingFour;
        this.rlSettingOne = rlSettingOne;
        this.rlSettingSix = rlSettingSix;
        this.rlSettingThree = rlSettingThree;
        this.rlSettingTwo = rlSettingTwo;
        this.switchFour = switchFour;
        this.switchOne = switchOne;
        this.switchThree = switchThree;
        this.switchTwo = switchTwo;
        this.tvSettingEight = tvSettingEight;
        this.tvSettingFive = tvSettingFive;
        this.tvSettingFour = tvSettingFour;
        this.tvSettingNine = tvSettingNine;
        this.tvSettingOne = tvSettingOne;
        this.tvSettingSeven = tvSettingSeven;
        this.tvSettingSix = tvSettingSix;
        this.tvSettingThree = tvSettingThree;
        this.tvSettingTwo = tvSettingTwo;
        this.tvSettingValue = tvSettingValue;
    }

    /**
     * Left to the generated subclass, which decides how the listener reaches the views and when to
     * rebind.
     */
    public abstract void setPageModel(@Nullable ViewClickListener pageModel);

    @Nullable
    public ViewClickListener getPageModel() {
        // Returns the stored listener, or null if setPageModel has not been called.
        return mPageModel;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_setting under root, attaches it only when attachToRoot is true, and
        // casts the binding that ViewDataBinding creates.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing activity_setting view tree rather than inflating one.
        return (ActivitySettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setting);
    }
}
