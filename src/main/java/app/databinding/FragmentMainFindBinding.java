/*
 * Declares the binding type for fragment_main_find. It holds two image buttons, a message area
 * with its count text, a CommonTabLayout and a frame container, all non-null. It also holds the
 * bindable presenter that FragmentMainFindBindingImpl writes and reads on clicks. The inflate and
 * bind overloads without a component fill in DataBindingUtil's default and delegate to the
 * deprecated ones that take it, which call into ViewDataBinding with R.layout.fragment_main_find
 * and cast the result. The view fields are final and set once in the constructor from views the
 * subclass looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;
import com.mivotia.xp.R;
import com.flyco.tablayout.CommonTabLayout;

public abstract class FragmentMainFindBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flLayout;
    @NonNull
    public final ImageButton ibFirst;
    @NonNull
    public final ImageButton ibSecond;
    @NonNull
    public final RelativeLayout rlMessage;
    @NonNull
    public final CommonTabLayout tlLayout;
    @NonNull
    public final TextView tvMessCount;

    /**
     * Set by the subclass's setPresenter and read by its onItemClick at each click. While it is
     * null, taps on ibFirst and ibSecond are ignored.
     */
    @Bindable
    public ViewClickListener presenter;

    public FragmentMainFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout flLayout, ImageButton ibFirst, ImageButton ibSecond,
                                   RelativeLayout rlMessage, CommonTabLayout tlLayout, TextView tvMessCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLayout = flLayout;
        this.ibFirst = ibFirst;
        this.ibSecond = ibSecond;
        this.rlMessage = rlMessage;
        this.tlLayout = tlLayout;
        this.tvMessCount = tvMessCount;
    }

    public abstract void setPresenter(@Nullable ViewClickListener presenter);

    @Nullable
    public ViewClickListener getPresenter() {
        return presenter;
    }

    @NonNull
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // returned for the caller to add.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMainFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_find, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root, LayoutInflater does not apply the layout root's layout parameters and
        // returns the view unattached.
        return (FragmentMainFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_find, null, false, component);
    }

    public static FragmentMainFindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainFindBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_main_find rather than inflating a new one.
        return (FragmentMainFindBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_find);
    }
}
