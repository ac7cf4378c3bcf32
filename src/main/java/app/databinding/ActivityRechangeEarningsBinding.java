/*
 * Declares the data binding for the activity_rechange_earnings layout, with an edit box, a title
 * bar and three text views as final fields and no bindable variable. The static inflate overloads
 * create views from that layout, and the bind overloads wrap an existing view. Each goes through
 * ViewDataBinding and casts the result to this type. The overloads without a component use
 * DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityRechangeEarningsBinding extends ViewDataBinding {

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TitleView titleBar;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView commitText;

    /**
     * Keeps the views handed in by the concrete binding; the int is forwarded unchanged to
     * ViewDataBinding.
     */
    public ActivityRechangeEarningsBinding(Object component, View view, int visible, EditText inputEdit, TitleView titleBar, TextView leftText, TextView rightText, TextView commitText) {
        super(component, view, visible);
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.commitText = commitText;
    }

    @NonNull
    public static ActivityRechangeEarningsBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible) {
        return inflate(component, viewGroup, visible, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechangeEarningsBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible, @Nullable Object view) {
        // visible is passed where inflateInternal expects the attach-to-parent flag, so true adds
        // the new root to viewGroup.
        return (ActivityRechangeEarningsBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_rechange_earnings, viewGroup, visible, view);
    }

    @NonNull
    public static ActivityRechangeEarningsBinding inflate(@NonNull LayoutInflater component) {
        return inflate(component, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechangeEarningsBinding inflate(@NonNull LayoutInflater component, @Nullable Object view) {
        // The parent is null and attach is false, so the returned root is detached and the caller
        // must place it.
        return (ActivityRechangeEarningsBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_rechange_earnings, null, false, view);
    }

    public static ActivityRechangeEarningsBinding bind(@NonNull View view) {
        // Uses the default component, like the single-argument inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechangeEarningsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRechangeEarningsBinding) ViewDataBinding.bind(component, view, R.layout.activity_rechange_earnings);
    }
}
