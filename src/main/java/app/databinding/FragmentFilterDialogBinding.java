/*
 * Typed view holder for the fragment_filter_dialog layout. It exposes three BidirectionalSeekBar
 * ranges, one SingleRectionalSeekBar, a content container and fourteen text views as final fields,
 * plus a bindable pageModel click listener. The factories inflate or bind through ViewDataBinding,
 * which returns the generated subclass. A subclass must implement setPageModel, and getPageModel
 * reads mPageModel back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.BidirectionalSeekBar;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import app.address.ViewClickListener;

public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
    @Bindable
    public ViewClickListener mPageModel;
    /**
     * ageRangeBar, heightRangeBar and valueBar share the BidirectionalSeekBar type, so a
     * positional mix-up among them compiles without error.
     */
    @NonNull
    public final BidirectionalSeekBar ageRangeBar;
    @NonNull
    public final SingleRectionalSeekBar distanceBar;
    @NonNull
    public final BidirectionalSeekBar heightRangeBar;
    @NonNull
    public final LinearLayout llFilterContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvConsumeNo0;
    @NonNull
    public final TextView tvConsumeNo1;
    @NonNull
    public final TextView tvConsumeNo2;
    @NonNull
    public final TextView tvConsumeNo3;
    @NonNull
    public final TextView tvCons_4000;
    @NonNull
    public final TextView tvLable;
    @NonNull
    public final TextView tvLable_00;
    @NonNull
    public final TextView tvLable_01;
    @NonNull
    public final TextView tvLable_02;
    @NonNull
    public final TextView tvLable_03;
    @NonNull
    public final TextView tvOnline;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final BidirectionalSeekBar valueBar;

    /**
     * Parameter order differs from field order: valueBar is the fourth argument, right after
     * heightRangeBar, while its field is declared last. Callers pass views positionally, so a
     * subclass must follow this parameter list and hand the value bar to the fourth slot, not the
     * last.
     */
    public FragmentFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BidirectionalSeekBar ageRangeBar, SingleRectionalSeekBar distanceBar, BidirectionalSeekBar heightRangeBar, BidirectionalSeekBar valueBar, LinearLayout llFilterContent, TextView tvCancel
        , TextView tvCity, TextView tvConsumeNo0, TextView tvConsumeNo1, TextView tvConsumeNo2, TextView tvConsumeNo3, TextView tvCons_4000
        , TextView tvLable, TextView tvLable_00, TextView tvLable_01, TextView tvLable_02, TextView tvLable_03, TextView tvOnline
        , TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageRangeBar = ageRangeBar;
        this.distanceBar = distanceBar;
        this.heightRangeBar = heightRangeBar;
        this.llFilterContent = llFilterContent;
        this.tvCancel = tvCancel;
        this.tvCity = tvCity;
        this.tvConsumeNo0 = tvConsumeNo0;
        this.tvConsumeNo1 = tvConsumeNo1;
        this.tvConsumeNo2 = tvConsumeNo2;
        this.tvConsumeNo3 = tvConsumeNo3;
        this.tvCons_4000 = tvCons_4000;
        this.tvLable = tvLable;
        this.tvLable_00 = tvLable_00;
        this.tvLable_01 = tvLable_01;
        this.tvLable_02 = tvLable_02;
        this.tvLable_03 = tvLable_03;
        this.tvOnline = tvOnline;
        this.tvSure = tvSure;
        this.valueBar = valueBar;
    }

    /**
     * Implemented by the generated subclass, which decides how the listener reaches the views.
     */
    public abstract void setPageModel(@Nullable ViewClickListener pageModel);

    @Nullable
    public ViewClickListener getPageModel() {
        // Returns the stored listener, or null if none was set.
        return mPageModel;
    }

    @NonNull
    public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_filter_dialog under root, attaches it only when attachToRoot is true,
        // and casts the binding that ViewDataBinding creates.
        return (FragmentFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, leaving placement to the caller.
        return (FragmentFilterDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_dialog, null, false, bindingComponent);
    }

    public static FragmentFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFilterDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree already inflated from fragment_filter_dialog rather than inflating
        // one.
        return (FragmentFilterDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_filter_dialog);
    }
}
