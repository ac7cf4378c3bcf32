/*
 * Gives typed access to the activity_invite_friends layout: eight thumbnail images, two row
 * layouts, a TitleView, twelve labels, two footer texts and a divider. It also holds a bindable
 * ViewClickListener. Callers obtain an instance through the static inflate overloads, which create
 * the tree from the layout, or through bind, which maps a tree that already exists. Every path
 * passes this layout id to ViewDataBinding, and the overloads without a component first fill in
 * DataBindingUtil's default one. The listener is read back with getViewModel and assigned by a
 * concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.mivotia.xp.widget.TitleView;

public abstract class InviteFriendsBinding extends ViewDataBinding {
    /**
     * The eight thumbnails are numbered one to eight in the same order as the constructor
     * parameters that fill them.
     */
    @NonNull
    public final ImageView thumbImage1;
    @NonNull
    public final ImageView thumbImage2;
    @NonNull
    public final ImageView thumbImage3;
    @NonNull
    public final ImageView thumbImage4;
    @NonNull
    public final ImageView thumbImage5;
    @NonNull
    public final ImageView thumbImage6;
    @NonNull
    public final ImageView thumbImage7;
    @NonNull
    public final ImageView thumbImage8;
    /**
     * Two row containers; like every view field here they are final and set once in the
     * constructor.
     */
    @NonNull
    public final RelativeLayout rowLayout1;
    @NonNull
    public final RelativeLayout rowLayout2;
    @NonNull
    public final TitleView titleView;
    /**
     * Twelve label fields, numbered in constructor order; any text change goes through these
     * references.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final TextView labelText9;
    @NonNull
    public final TextView labelText10;
    @NonNull
    public final TextView labelText11;
    @NonNull
    public final TextView labelText12;
    /**
     * Two footer text views, kept apart from the numbered labels.
     */
    @NonNull
    public final TextView footerText1;
    @NonNull
    public final TextView footerText2;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View dividerView;
    @Bindable
    public ViewClickListener viewModel;
    /**
     * Takes twenty-five views plus the three values ViewDataBinding needs; because they are
     * matched by position, reordering the parameters would put views into the wrong fields.
     */
    public InviteFriendsBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView thumbImage1
        , ImageView thumbImage2
        , ImageView thumbImage3
        , ImageView thumbImage4
        , ImageView thumbImage5
        , ImageView thumbImage6
        , ImageView thumbImage7
        , ImageView thumbImage8
        , RelativeLayout rowLayout1
        , RelativeLayout rowLayout2
        , TitleView titleView
        , TextView labelText1
        , TextView labelText2
        , TextView labelText3
        , TextView labelText4
        , TextView labelText5
        , TextView labelText6
        , TextView labelText7
        , TextView labelText8
        , TextView labelText9
        , TextView labelText10
        , TextView labelText11
        , TextView labelText12
        , TextView footerText1
        , TextView footerText2
        , View dividerView
    ) {
        // The super call must come first; after it each argument is copied into its final field,
        // so none of them can change later.
        super(bindingComponent, root, localFieldCount);
        this.thumbImage1 = thumbImage1;
        this.thumbImage2 = thumbImage2;
        this.thumbImage3 = thumbImage3;
        this.thumbImage4 = thumbImage4;
        this.thumbImage5 = thumbImage5;
        this.thumbImage6 = thumbImage6;
        this.thumbImage7 = thumbImage7;
        this.thumbImage8 = thumbImage8;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.titleView = titleView;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.footerText1 = footerText1;
        this.footerText2 = footerText2;
        this.dividerView = dividerView;
    }
    /**
     * Abstract here; the concrete subclass supplies the body, and null is an allowed value.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the stored listener, or null when none has been set.
        return viewModel;
    }

    @NonNull
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers who never set one get standard
        // behaviour.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, via the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding builds the tree from activity_invite_friends and returns it as a
        // ViewDataBinding, which is then cast to this type.
        return (InviteFriendsBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_invite_friends, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not attached to any
        // container.
        return (InviteFriendsBinding)ViewDataBinding.inflateInternal(inflater, com.mivotia.xp.R.layout.activity_invite_friends, null, false, component);
    }

    public static InviteFriendsBinding bind(@NonNull View view) {
        // Maps an existing view tree with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_invite_friends, since that layout id decides how the
        // tree is mapped.
        return (InviteFriendsBinding)ViewDataBinding.bind(component, view, com.mivotia.xp.R.layout.activity_invite_friends);
    }
}
