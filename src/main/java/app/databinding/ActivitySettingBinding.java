package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import app.address.ViewClickListener;

/**
 * Holds the views of activity_setting plus the click listener variable; fields are set once in the
 * constructor.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @a.o.c_2
    public ViewClickListener mPageModel;
    /**
     * Its type is SingleRectionalSeekBar, whatever the name suggests.
     */
    @a.b.g0
    public final SingleRectionalSeekBar appCompatSeekBar;
    @a.b.g0
    public final TextView btnSettingBack;
    /**
     * Its type is ImageButton, not a layout, despite the ll prefix.
     */
    @a.b.g0
    public final ImageButton llSettingHeader;
    @a.b.g0
    public final LinearLayout llSettingContent;
    @a.b.g0
    public final RelativeLayout rlSettingFive;
    @a.b.g0
    public final RelativeLayout rlSettingFour;
    @a.b.g0
    public final RelativeLayout rlSettingOne;
    @a.b.g0
    public final RelativeLayout rlSettingSix;
    @a.b.g0
    public final RelativeLayout rlSettingThree;
    @a.b.g0
    public final RelativeLayout rlSettingTwo;
    /**
     * Switch fields are declared Four, One, Three, Two, so match them by name, not position.
     */
    @a.b.g0
    public final Switch switchFour;
    @a.b.g0
    public final Switch switchOne;
    @a.b.g0
    public final Switch switchThree;
    @a.b.g0
    public final Switch switchTwo;
    @a.b.g0
    public final TextView tvSettingEight;
    @a.b.g0
    public final TextView tvSettingFive;
    @a.b.g0
    public final TextView tvSettingFour;
    @a.b.g0
    public final TextView tvSettingNine;
    @a.b.g0
    public final TextView tvSettingOne;
    @a.b.g0
    public final TextView tvSettingSeven;
    @a.b.g0
    public final TextView tvSettingSix;
    @a.b.g0
    public final TextView tvSettingThree;
    @a.b.g0
    public final TextView tvSettingTwo;
    @a.b.g0
    public final TextView tvSettingValue;

    /**
     * Twenty-four views are passed by position. The six RelativeLayouts, four Switches and eleven
     * TextViews share types, so a reordered argument compiles and binds the wrong view.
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
     * Implementations store the listener and request a rebind; null is allowed.
     */
    public abstract void setPageModel(@a.b.h0 ViewClickListener pageModel);

    @a.b.h0
    public ViewClickListener getPageModel() {
        return mPageModel;
    }

    @a.b.g0
    public static ActivitySettingBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a().
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivitySettingBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (ActivitySettingBinding) ViewDataBinding.a(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static ActivitySettingBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivitySettingBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return (ActivitySettingBinding) ViewDataBinding.a(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (ActivitySettingBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_setting);
    }
}
