/*
 * Typed view holder for the activity_about_app layout. The static inflate and bind factories go
 * through ViewDataBinding, which creates the concrete binding and hands it the logo image, the
 * title view and two text views as final fields. No variables or listeners are declared, so once
 * created the binding only holds direct references to those four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAboutLogo;
    @NonNull
    public final TitleView titleAbout;
    @NonNull
    public final TextView tvAboutContent;
    @NonNull
    public final TextView tvAboutVersion;

    /**
     * The subclass calls this with views it has already looked up. _localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    public ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAboutLogo, TitleView titleAbout, TextView tvAboutContent, TextView tvAboutVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAboutLogo = ivAboutLogo;
        this.titleAbout = titleAbout;
        this.tvAboutContent = tvAboutContent;
        this.tvAboutVersion = tvAboutVersion;
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding created for it. The cast holds because this layout maps to
        // this type.
        return (ActivityAboutAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false builds the views unattached, so the caller places the root view
        // itself.
        return (ActivityAboutAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_app, null, false, bindingComponent);
    }

    public static ActivityAboutAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated activity_about_app tree instead of inflating a new one.
        return (ActivityAboutAppBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_about_app);
    }
}
