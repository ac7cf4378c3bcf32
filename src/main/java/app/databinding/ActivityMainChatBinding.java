/*
 * Declares the typed view handles and the click-listener variable for the activity_main_chat
 * layout, and leaves setViewModel to a subclass such as PhotographBinding, which maps the inflated
 * views into this constructor. Callers get an instance through inflate, which inflates
 * R.layout.activity_main_chat via ViewDataBinding.inflateInternal, or through bind, which wraps a
 * view tree already inflated from that layout. Both paths cast the result, so they assume the
 * binding built for that layout id is of this type. After creation, setViewModel supplies the
 * listener that later receives clicks, and getViewModel reads it back.
 */
package app.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.faceunity.fu.BeautyControlView;
import com.faceunity.fu.CameraFocus;
import com.faceunity.fu.VerticalSeekBar;
import com.mivotia.xp.R;

public abstract class ActivityMainChatBinding extends ViewDataBinding {

    @NonNull
    public final GLSurfaceView glSurfaceView;

    @NonNull
    public final TextView isTrackingText;

    @NonNull
    public final BeautyControlView beautyControlView;

    @NonNull
    public final ImageView ivBeauty;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivMatchPortrait;

    @NonNull
    public final ImageView ivMatchSex;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivSwitchCamera;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final ImageView ivStickers;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final LinearLayout llHint;

    @NonNull
    public final LinearLayout llMatchSuccess;

    @NonNull
    public final CameraFocus cameraFocus;

    @NonNull
    public final LinearLayout lightLayout;

    @NonNull
    public final VerticalSeekBar lightSeekBar;

    @NonNull
    public final ImageView lightSun;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTopBar;

    @NonNull
    public final RelativeLayout rlMatchAction;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvMatchAge;

    @NonNull
    public final TextView tvMatchDistance;

    @NonNull
    public final TextView tvMatchName;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvStartCount;

    /**
     * Written through the subclass's setViewModel, which also flags the binding dirty and reports
     * the change. Assigning this public field directly skips both of those steps. It is null until
     * a view model is set.
     */
    @Bindable
    public ViewClickListener mViewModel;

    public ActivityMainChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GLSurfaceView glSurfaceView, TextView isTrackingText, BeautyControlView beautyControlView
        , ImageView ivBeauty, ImageView ivFilter, ImageView ivMatchPortrait, ImageView ivMatchSex
        , ImageView ivSex, ImageView ivCamera, ImageView ivSwitchCamera, ImageView ivLight
        , ImageView ivStickers, ImageView ivStar, LinearLayout llHint, LinearLayout llMatchSuccess
        , CameraFocus cameraFocus, LinearLayout lightLayout, VerticalSeekBar lightSeekBar
        , ImageView lightSun, RelativeLayout rlBottom, RelativeLayout rlTopBar
        , RelativeLayout rlMatchAction, TextView tvHint, TextView tvMatchAge, TextView tvMatchDistance
        , TextView tvMatchName, TextView tvSex, TextView tvStartCount) {
        // The base class receives the binding component, the root view and the count of observable
        // fields it tracks; PhotographBinding passes 0. Each view argument is stored exactly as
        // given with no null check, so the @NonNull annotations hold only if the caller supplies
        // every view.
        super(_bindingComponent, _root, _localFieldCount);
        this.glSurfaceView = glSurfaceView;
        this.isTrackingText = isTrackingText;
        this.beautyControlView = beautyControlView;
        this.ivBeauty = ivBeauty;
        this.ivFilter = ivFilter;
        this.ivMatchPortrait = ivMatchPortrait;
        this.ivMatchSex = ivMatchSex;
        this.ivSex = ivSex;
        this.ivCamera = ivCamera;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivLight = ivLight;
        this.ivStickers = ivStickers;
        this.ivStar = ivStar;
        this.llHint = llHint;
        this.llMatchSuccess = llMatchSuccess;
        this.cameraFocus = cameraFocus;
        this.lightLayout = lightLayout;
        this.lightSeekBar = lightSeekBar;
        this.lightSun = lightSun;
        this.rlBottom = rlBottom;
        this.rlTopBar = rlTopBar;
        this.rlMatchAction = rlMatchAction;
        this.tvHint = tvHint;
        this.tvMatchAge = tvMatchAge;
        this.tvMatchDistance = tvMatchDistance;
        this.tvMatchName = tvMatchName;
        this.tvSex = tvSex;
        this.tvStartCount = tvStartCount;
    }

    /**
     * Implementations store the listener in mViewModel and request a rebind. Null is allowed; in
     * PhotographBinding it leaves clicks with no receiver.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns whatever was last stored, or null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the choice of concrete binding class happen inside inflateInternal. The
        // cast throws ClassCastException if that call returns a binding of another type.
        return (ActivityMainChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and attachToRoot
        // false. The returned root is therefore unattached, and the caller must add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_chat, null, false, component);
    }

    /**
     * Wraps an existing view tree rather than inflating a new one. The view must be the root of an
     * activity_main_chat tree, because the binding is looked up by that layout id.
     */
    public static ActivityMainChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainChatBinding)bind(component, view, R.layout.activity_main_chat);
    }
}
