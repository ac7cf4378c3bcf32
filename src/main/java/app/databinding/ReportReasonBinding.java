/*
 * Gives typed access to the activity_other_report_reason layout: an EditText, a clear icon, a
 * TitleView, three reason texts and a divider. It also holds one bindable ViewClickListener.
 * Instances come from the static inflate overloads, which create the tree, or from bind, which
 * maps an existing one. Both hand this layout id to ViewDataBinding, and the overloads without a
 * component first supply DataBindingUtil's default. A concrete subclass stores the listener
 * through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.widget.TitleView;

public abstract class ReportReasonBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView reasonText1;
    @NonNull
    public final TextView reasonText2;
    @NonNull
    public final TextView reasonText3;
    @NonNull
    public final View dividerView;
    @Bindable
    public ViewClickListener viewModel;
    /**
     * Views are matched by position, so the parameter order must match the fields they fill.
     */
    public ReportReasonBinding(Object bindingComponent, View root, int localFieldCount
        , EditText inputEdit
        , ImageView clearIcon
        , TitleView titleView
        , TextView reasonText1
        , TextView reasonText2
        , TextView reasonText3
        , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.titleView = titleView;
        this.reasonText1 = reasonText1;
        this.reasonText2 = reasonText2;
        this.reasonText3 = reasonText3;
        this.dividerView = dividerView;
    }
    /**
     * Abstract here; the concrete subclass supplies the body, and null is allowed.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the stored listener, or null if none was set.
        return viewModel;
    }

    @NonNull
    public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ReportReasonBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_other_report_reason, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and gets
        // no container layout params.
        return (ReportReasonBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_other_report_reason, null, false, component);
    }

    public static ReportReasonBinding bind(@NonNull View view) {
        // Maps an existing tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportReasonBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_other_report_reason, because that id selects how the
        // tree is mapped.
        return (ReportReasonBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.activity_other_report_reason);
    }
}
