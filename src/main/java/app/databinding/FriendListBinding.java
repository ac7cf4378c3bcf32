/*
 * Gives typed access to the fragment_friend_list layout's views: an empty-state icon, a
 * QuickLocationBar, the friend RecyclerView and two labels. It also holds one bindable
 * ViewClickListener. Instances come only from the static inflate and bind methods, which hand the
 * layout id to ViewDataBinding; the overloads without a component use DataBindingUtil's default.
 * The listener sits in viewModel, which getViewModel reads back and which a concrete subclass
 * assigns through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address.ViewClickListener;

import com.mivotia.xp.widget.QuickLocationBar;

public abstract class FriendListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final QuickLocationBar locationBar;
    @NonNull
    public final RecyclerView friendRecycler;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @Bindable
    public ViewClickListener viewModel;
    public FriendListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView emptyIcon
        , QuickLocationBar locationBar
        , RecyclerView friendRecycler
        , TextView labelText1
        , TextView labelText2
    ) {
        // View arguments are matched by position, so their order must follow the parameter list;
        // localFieldCount is forwarded untouched.
        super(bindingComponent, root, localFieldCount);
        this.emptyIcon = emptyIcon;
        this.locationBar = locationBar;
        this.friendRecycler = friendRecycler;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
    }
    /**
     * Abstract here, so the concrete subclass supplies the body; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the last stored listener, or null if none has been set yet.
        return viewModel;
    }

    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the inflated tree is bound exactly as the
        // deprecated four-argument form would bind it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FriendListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_friend_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, leaving the caller to add the returned root
        // to a container.
        return (FriendListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.fragment_friend_list, null, false, component);
    }

    public static FriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FriendListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_friend_list instead of inflating a new one.
        return (FriendListBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.fragment_friend_list);
    }
}
