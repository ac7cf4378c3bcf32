package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.BidirectionalSeekBar;
import com.mivotia.xp.widget.SingleRectionalSeekBar;

import app.address.ViewClickListener;

/**
 * Holds the filter dialog views plus the click listener variable; fields are set once in the
 * constructor.
 */
public abstract class FragmentFilterDialogBinding extends ViewDataBinding {
    @a.o.c_2
    public ViewClickListener mPageModel;
    /**
     * ageRangeBar, heightRangeBar and valueBar share a type, so swapping them compiles but binds
     * the wrong bar.
     */
    @a.b.g0
    public final BidirectionalSeekBar ageRangeBar;
    @a.b.g0
    public final SingleRectionalSeekBar distanceBar;
    @a.b.g0
    public final BidirectionalSeekBar heightRangeBar;
    @a.b.g0
    public final LinearLayout llFilterContent;
    @a.b.g0
    public final TextView tvCancel;
    @a.b.g0
    public final TextView tvCity;
    @a.b.g0
    public final TextView tvConsumeNo0;
    @a.b.g0
    public final TextView tvConsumeNo1;
    @a.b.g0
    public final TextView tvConsumeNo2;
    @a.b.g0
    public final TextView tvConsumeNo3;
    @a.b.g0
    public final TextView tvCons_4000;
    @a.b.g0
    public final TextView tvLable;
    @a.b.g0
    public final TextView tvLable_00;
    @a.b.g0
    public final TextView tvLable_01;
    @a.b.g0
    public final TextView tvLable_02;
    @a.b.g0
    public final TextView tvLable_03;
    @a.b.g0
    public final TextView tvOnline;
    @a.b.g0
    public final TextView tvSure;
    /**
     * Declared last but passed fourth to the constructor.
     */
    @a.b.g0
    public final BidirectionalSeekBar valueBar;

    /**
     * Parameter order differs from field order: valueBar is the fourth argument. Implementations
     * must follow this list, not the declarations.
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
     * Implementations store the listener and request a rebind; null is allowed.
     */
    public abstract void setPageModel(@a.b.h0 ViewClickListener pageModel);

    @a.b.h0
    public ViewClickListener getPageModel() {
        return mPageModel;
    }

    @a.b.g0
    public static FragmentFilterDialogBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a().
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static FragmentFilterDialogBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (FragmentFilterDialogBinding) ViewDataBinding.a(inflater, R.layout.fragment_filter_dialog, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static FragmentFilterDialogBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static FragmentFilterDialogBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return (FragmentFilterDialogBinding) ViewDataBinding.a(inflater, R.layout.fragment_filter_dialog, null, false, bindingComponent);
    }

    public static FragmentFilterDialogBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static FragmentFilterDialogBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (FragmentFilterDialogBinding)ViewDataBinding.a(bindingComponent, view, R.layout.fragment_filter_dialog);
    }
}
