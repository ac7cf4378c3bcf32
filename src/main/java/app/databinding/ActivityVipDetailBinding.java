/*
 * Declares the view holder for the VIP detail layout: direct references to its image, text, title
 * and list views plus a handler slot. Concrete subclasses supply setHandler and the binding logic.
 * The static inflate and bind methods all resolve to R.layout.activity_vip_detail through the data
 * binding base class, and the overloads without a component fall back to the default component.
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
import com.mivotia.xp.R;
import com.mivotia.xp.widget.TitleView;

public abstract class ActivityVipDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final TextView tvVipState;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TitleView topTitle;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView actionText;

    /**
     * Shared handler: subclasses write it in setHandler and read it when forwarding clicks, and
     * getHandler returns it.
     */
    @Bindable
    public ViewClickListener mHandler;

    /**
     * The parameter ivPortrait is stored as portraitImage. Callers must pass views in this exact
     * order, because several share a type and a swap would still compile.
     */
    public ActivityVipDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivPortrait, ImageView ivVip, RecyclerView rvContent, TitleView topTitle, TextView tvNickname,
                                    TextView actionText, TextView tvVipState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portraitImage = ivPortrait;
        this.ivVip = ivVip;
        this.rvContent = rvContent;
        this.topTitle = topTitle;
        this.tvNickname = tvNickname;
        this.actionText = actionText;
        this.tvVipState = tvVipState;
    }

    /**
     * Subclasses must store the handler in mHandler and mark it dirty.
     */
    public abstract void setHandler(@Nullable ViewClickListener handler);

    @Nullable
    public ViewClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not this
        // type or a subclass.
        return (ActivityVipDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_detail, null, false, component);
    }

    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; root may be null only when
        // attachToRoot is false.
        return (ActivityVipDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_detail, root, attachToRoot, component);
    }

    public static ActivityVipDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_vip_detail; the returned binding is cast to this type.
        return (ActivityVipDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_vip_detail);
    }
}
