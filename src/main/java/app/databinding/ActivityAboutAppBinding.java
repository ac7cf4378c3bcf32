package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

/**
 * Holds the about-page views. There is no page model variable, so nothing here sets click
 * listeners.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
    @a.b.g0
    public final ImageView ivAboutLogo;
    @a.b.g0
    public final TitleView titleAbout;
    @a.b.g0
    public final TextView tvAboutContent;
    @a.b.g0
    public final TextView tvAboutVersion;

    /**
     * tvAboutContent and tvAboutVersion share a type; swapping the arguments compiles but swaps
     * the views.
     */
    public ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAboutLogo, TitleView titleAbout, TextView tvAboutContent, TextView tvAboutVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAboutLogo = ivAboutLogo;
        this.titleAbout = titleAbout;
        this.tvAboutContent = tvAboutContent;
        this.tvAboutVersion = tvAboutVersion;
    }

    @a.b.g0
    public static ActivityAboutAppBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot) {
        // Uses the default component from a.o.m.a().
        return inflate(inflater, root, attachToRoot, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityAboutAppBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 ViewGroup root, boolean attachToRoot, @a.b.h0 Object bindingComponent) {
        return (ActivityAboutAppBinding) ViewDataBinding.a(inflater, R.layout.activity_about_app, root, attachToRoot, bindingComponent);
    }

    @a.b.g0
    public static ActivityAboutAppBinding inflate(@a.b.g0 LayoutInflater inflater) {
        return inflate(inflater, a.o.m.a());
    }

    @Deprecated
    @a.b.g0
    public static ActivityAboutAppBinding inflate(@a.b.g0 LayoutInflater inflater, @a.b.h0 Object bindingComponent) {
        // Inflates without a parent, so the root gets no parent layout params.
        return (ActivityAboutAppBinding) ViewDataBinding.a(inflater, R.layout.activity_about_app, null, false, bindingComponent);
    }

    public static ActivityAboutAppBinding bind(@a.b.g0 View view) {
        return bind(view, a.o.m.a());
    }

    @Deprecated
    public static ActivityAboutAppBinding bind(@a.b.g0 View view, @a.b.h0 Object bindingComponent) {
        // The result is cast to this type, so the view must come from this layout.
        return (ActivityAboutAppBinding)ViewDataBinding.a(bindingComponent, view, R.layout.activity_about_app);
    }
}
