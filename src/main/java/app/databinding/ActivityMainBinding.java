/*
 * Declares the binding type for the activity_main layout. It holds the frame container, image and
 * CommonTabLayout as non-null fields, plus a bindable click presenter. Callers get an instance
 * from inflate, which fills in DataBindingUtil's default component and reaches inflateInternal
 * with R.layout.activity_main. They can also use bind on a view already inflated from that layout,
 * and each path casts the library's result to this type. Storing a new presenter is left to the
 * abstract setPresenter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import com.mivotia.xp.R;
import com.flyco.tablayout.CommonTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * getPresenter returns this field unchanged, and nothing in this class assigns it.
     */
    @Bindable
    public ViewClickListener presenter;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout flLayout, ImageView imageView, CommonTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLayout = flLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from activity_main; nothing is inflated.
        return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
    }
}
