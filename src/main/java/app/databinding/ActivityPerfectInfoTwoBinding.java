/*
 * Gives typed access to the views of the activity_perfect_info_two layout and carries one bindable
 * ViewClickListener for them. Instances come from the static inflate overloads, which inflate that
 * layout through ViewDataBinding.inflateInternal, or from bind, which attaches to a view tree
 * already inflated from it. The overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones that take it explicitly, and a concrete subclass implements
 * setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityPerfectInfoTwoBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlHeight;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvLabelOne;

    @NonNull
    public final TextView tvLabelTwo;

    @NonNull
    public final TextView tvLabelThree;

    /**
     * Holds the listener that setViewModel implementations record. getViewModel returns it, and it
     * is null until one is set.
     */
    @Bindable
    public ViewClickListener mViewModel;

    public ActivityPerfectInfoTwoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvNext, TextView tvSkip, RelativeLayout rlBirthday, RelativeLayout rlHeight
        , ScrollView scrollContent, TitleView titleView, TextView tvLabelOne, TextView tvLabelTwo
        , TextView tvLabelThree) {
        // The views are stored exactly as passed, each once, with no null check of their own.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.rlBirthday = rlBirthday;
        this.rlHeight = rlHeight;
        this.scrollContent = scrollContent;
        this.titleView = titleView;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
    }

    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPerfectInfoTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerfectInfoTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal builds this binding type for activity_perfect_info_two.
        return (ActivityPerfectInfoTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_info_two, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPerfectInfoTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerfectInfoTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root, which the caller must
        // place in a container itself.
        return (ActivityPerfectInfoTwoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_info_two, null, false, component);
    }

    public static ActivityPerfectInfoTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerfectInfoTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by layout id, so the view should be the root of an
        // activity_perfect_info_two tree.
        return (ActivityPerfectInfoTwoBinding)bind(component, view, R.layout.activity_perfect_info_two);
    }
}
