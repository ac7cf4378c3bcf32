/*
 * Holds typed references to the views of a profile-step layout: a name input, an avatar image, a
 * title bar and two text views. It also holds one bindable ViewClickListener. Instances come from
 * inflate overloads or from bind on an existing view. Each path ends in ViewDataBinding with the
 * layout resource and a binding component. setPresenter is abstract and is left to a concrete
 * subclass.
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

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

import app.address.ViewClickListener;

public abstract class PerfectInfoOneBinding extends ViewDataBinding {
    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final TextView skipText;

    /**
     * Null until assigned; getPresenter hands it back as is, so callers must check for null.
     */
    @Bindable
    public ViewClickListener mPresenter;

    public PerfectInfoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText nameEdit, ImageView avatarImage, TitleView titleView, TextView nextText,
        TextView skipText) {
        // The superclass is set up first. The views arrive already located, and their parameter
        // order fixes which view fills which field.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.nextText = nextText;
        this.skipText = skipText;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static PerfectInfoOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, then continues in the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PerfectInfoOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PerfectInfoOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PerfectInfoOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_info_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PerfectInfoOneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (PerfectInfoOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_info_one, null, false, bindingComponent);
    }
    public static PerfectInfoOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PerfectInfoOneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The cast assumes the base class returns a
        // binding of this type for that layout id.
        return (PerfectInfoOneBinding)bind(bindingComponent, view, R.layout.activity_perfect_info_one);
    }
}
