/*
 * Declares the data binding for the activity_edit_text layout. Final fields hold the edit box,
 * title bar, three text views and a divider, and a bindable presenter field holds a click
 * listener. Callers get an instance through the static inflate or bind overloads, which pass the
 * layout id to ViewDataBinding and cast the result. What setPresenter does is left to the concrete
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityEditTextBinding extends ViewDataBinding {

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

    @NonNull
    public final View divider;

    @Bindable
    public ViewClickListener presenter;

    /**
     * Keeps the views it is given and forwards the component, root view and int unchanged to the
     * ViewDataBinding constructor.
     */
    public ActivityEditTextBinding(Object component, View view, int visible, EditText inputEdit, TitleView titleBar, TextView leftText, TextView rightText, TextView commitText, View divider) {
        super(component, view, visible);
        this.inputEdit = inputEdit;
        this.titleBar = titleBar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.commitText = commitText;
        this.divider = divider;
    }

    /**
     * Left abstract so the concrete binding can store the listener and react to it. getPresenter
     * only reads the field, so it returns null until something assigns presenter.
     */
    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible) {
        // Same as the four-argument overload, with the default component held by DataBindingUtil.
        return inflate(component, viewGroup, visible, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible, @Nullable Object view) {
        // viewGroup is the parent used for layout parameters, and visible is passed as the
        // attach-to-parent flag.
        return (ActivityEditTextBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_edit_text, viewGroup, visible, view);
    }

    @NonNull
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater component) {
        return inflate(component, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditTextBinding inflate(@NonNull LayoutInflater component, @Nullable Object view) {
        // No parent and no attaching, so the caller must place the returned root view itself.
        return (ActivityEditTextBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_edit_text, null, false, view);
    }

    public static ActivityEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEditTextBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_text);
    }
}
