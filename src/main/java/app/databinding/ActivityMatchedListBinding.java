/*
 * Declares the data binding for the activity_matched_list layout, exposing two RecyclerViews and a
 * title bar as final fields, with no bindable variable. Instances come from the static inflate and
 * bind overloads, which pass the layout id to ViewDataBinding and cast the result. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityMatchedListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final RecyclerView rightList;

    @NonNull
    public final TitleView titleBar;

    /**
     * Only records the views it is given; the int goes to the ViewDataBinding constructor as is.
     */
    public ActivityMatchedListBinding(Object component, View view, int visible, RecyclerView leftList, RecyclerView rightList, TitleView titleBar) {
        super(component, view, visible);
        this.leftList = leftList;
        this.rightList = rightList;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMatchedListBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible) {
        // Delegates to the deprecated overload with the default component, so both inflate paths
        // end in the same inflateInternal call.
        return inflate(component, viewGroup, visible, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMatchedListBinding inflate(@NonNull LayoutInflater component, @Nullable ViewGroup viewGroup, boolean visible, @Nullable Object view) {
        return (ActivityMatchedListBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_matched_list, viewGroup, visible, view);
    }

    @NonNull
    public static ActivityMatchedListBinding inflate(@NonNull LayoutInflater component) {
        return inflate(component, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMatchedListBinding inflate(@NonNull LayoutInflater component, @Nullable Object view) {
        // Inflates with no parent and no attaching, so the caller must add the returned root.
        return (ActivityMatchedListBinding) ViewDataBinding.inflateInternal(component, R.layout.activity_matched_list, null, false, view);
    }

    public static ActivityMatchedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMatchedListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the cast assumes
        // the view came from activity_matched_list.
        return (ActivityMatchedListBinding) ViewDataBinding.bind(component, view, R.layout.activity_matched_list);
    }
}
