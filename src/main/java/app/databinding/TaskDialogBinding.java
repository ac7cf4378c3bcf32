/*
 * Gives typed access to the fragment_task_dialog layout: a close button, five icons, three option
 * LinearLayouts, three item RelativeLayouts and three labels. It also holds one bindable
 * ViewClickListener. The static inflate methods create the tree and bind wraps an existing one,
 * and each passes this layout id to ViewDataBinding. Overloads without a component fill in
 * DataBindingUtil's default and call the deprecated forms. A concrete subclass assigns the
 * listener through setViewModel, and getViewModel returns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

public abstract class TaskDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    /**
     * Five icons, numbered in the order of the constructor parameters that fill them.
     */
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final ImageView iconImage5;
    /**
     * Three option containers typed as LinearLayout; they come from different parameters than the
     * RelativeLayout items below.
     */
    @NonNull
    public final LinearLayout optionLayout1;
    @NonNull
    public final LinearLayout optionLayout2;
    @NonNull
    public final LinearLayout optionLayout3;
    /**
     * Three item containers typed as RelativeLayout, numbered in constructor order.
     */
    @NonNull
    public final RelativeLayout itemLayout1;
    @NonNull
    public final RelativeLayout itemLayout2;
    @NonNull
    public final RelativeLayout itemLayout3;
    /**
     * Three labels, final like every view field here and set once in the constructor.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @Bindable
    public ViewClickListener viewModel;
    /**
     * Fifteen views are matched by position, so changing the parameter order would put views into
     * the wrong fields.
     */
    public TaskDialogBinding(Object bindingComponent, View root, int localFieldCount
        , ImageButton closeButton
        , ImageView iconImage1
        , ImageView iconImage2
        , ImageView iconImage3
        , ImageView iconImage4
        , ImageView iconImage5
        , LinearLayout optionLayout1
        , LinearLayout optionLayout2
        , LinearLayout optionLayout3
        , RelativeLayout itemLayout1
        , RelativeLayout itemLayout2
        , RelativeLayout itemLayout3
        , TextView labelText1
        , TextView labelText2
        , TextView labelText3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
    }
    /**
     * Abstract here; the concrete subclass supplies the body, and null is allowed.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the stored listener, or null when none has been set.
        return viewModel;
    }

    @NonNull
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by way of the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding creates the tree from fragment_task_dialog and returns a ViewDataBinding
        // that is cast to this type.
        return (TaskDialogBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_task_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root stays detached until
        // the caller places it.
        return (TaskDialogBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_task_dialog, null, false, component);
    }

    public static TaskDialogBinding bind(@NonNull View view) {
        // Maps an existing tree with the default component instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_task_dialog, since that id chooses how the tree is
        // mapped.
        return (TaskDialogBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.fragment_task_dialog);
    }
}
