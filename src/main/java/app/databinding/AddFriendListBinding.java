/*
 * Holds typed references to the views of the activity_add_friend_list layout: two RecyclerViews, a
 * TitleView and two labels, with no bindable variables. The static inflate overloads build that
 * view tree from the layout, and bind wraps a tree that already exists. Both paths end in
 * ViewDataBinding, which creates the concrete subclass and passes it the views it found. The
 * shorter overloads supply DataBindingUtil's default component and then call the deprecated ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotia.xp.widget.TitleView;

public abstract class AddFriendListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listRecycler1;
    @NonNull
    public final RecyclerView listRecycler2;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    /**
     * Receives views already located in the layout and only stores them; localFieldCount goes to
     * ViewDataBinding unchanged as the number of observed local fields.
     */
    public AddFriendListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView listRecycler1
        , RecyclerView listRecycler2
        , TitleView titleView
        , TextView labelText1
        , TextView labelText2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listRecycler1 = listRecycler1;
        this.listRecycler2 = listRecycler2;
        this.titleView = titleView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
    }

    @NonNull
    public static AddFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so callers who never set a custom DataBindingComponent
        // get the same result as DataBindingUtil would give them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddFriendListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_add_friend_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AddFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not attached anywhere
        // and gets no layout params from a container.
        return (AddFriendListBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_add_friend_list, null, false, component);
    }

    public static AddFriendListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddFriendListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from activity_add_friend_list; the layout id tells
        // ViewDataBinding which binding class to map that view into.
        return (AddFriendListBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.activity_add_friend_list);
    }
}
