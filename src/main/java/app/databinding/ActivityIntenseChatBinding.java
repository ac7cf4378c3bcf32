/*
 * Keeps final references to the views of the intense chat layout: beauty controls, four numbered
 * image views, two video containers, user info, a timer seek bar, coin hints and text labels. The
 * constructor receives the views by position from a concrete subclass and stores each one in its
 * field exactly once. The only mutable state is the viewModel click handler, which is set through
 * the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.ViewClickListener;

import com.faceunity.fu.BeautyControlView;
import com.mivotia.xp.widget.MarqueeView;

/**
 * Abstract binding for R.layout.activity_intense_chat. The tagged views carry the names
 * VideoCallBindingImpl wires; the others are named after their ids.
 */
public abstract class ActivityIntenseChatBinding extends ViewDataBinding {

    @NonNull
    public final BeautyControlView fuBeautyControl;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivFaceBg;

    /**
     * The fields are declared fourth, first, third, second; the constructor parameter position,
     * not the name, decides which view lands in each.
     */
    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView ivSex;

    @NonNull
    public final ImageView ivShowTime;

    @NonNull
    public final ImageView thirdImageView;

    /**
     * Typed ImageButton, unlike the ImageView fields around it.
     */
    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView ivUserPortrait;

    /**
     * Typed FrameLayout, as is smallContainer; no other field here has that type.
     */
    @NonNull
    public final FrameLayout largeContainer;

    @NonNull
    public final LinearLayout llCoinHint;

    @NonNull
    public final LinearLayout llGiftGroup;

    @NonNull
    public final LinearLayout clickLayout;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlFaceHint;

    @NonNull
    public final RelativeLayout rlSmallVideo;

    @NonNull
    public final RelativeLayout rlTopUserInfo;

    @NonNull
    public final SeekBar sbTime;

    @NonNull
    public final FrameLayout smallContainer;

    @NonNull
    public final TextView clickTextView;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvCallTime;

    /**
     * A MarqueeView rather than a TextView, unlike the other tv fields.
     */
    @NonNull
    public final MarqueeView tvGiveCoinHint;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvShowTime;

    @NonNull
    public final TextView tvStartCount;

    @NonNull
    public final TextView tvUserName;

    /**
     * Click handler for the screen's controls; null until setViewModel is called.
     */
    @Bindable
    public ViewClickListener viewModel;

    /**
     * Thirty view parameters follow the three base arguments. Many of them share a type, so
     * swapping two in a call still compiles but puts each view in the wrong field.
     */
    public ActivityIntenseChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BeautyControlView fuBeautyControl, ImageView iv, ImageView ivFaceBg
        , ImageView fourthImageView, ImageView firstImageView, ImageView ivSex, ImageView ivShowTime
        , ImageView thirdImageView, ImageButton imageButton, ImageView secondImageView
        , ImageView ivUserPortrait, FrameLayout largeContainer, LinearLayout llCoinHint
        , LinearLayout llGiftGroup, LinearLayout clickLayout, RelativeLayout rlBottom
        , RelativeLayout rootLayout, RelativeLayout rlFaceHint, RelativeLayout rlSmallVideo
        , RelativeLayout rlTopUserInfo, SeekBar sbTime, FrameLayout smallContainer
        , TextView clickTextView, TextView tvAge, TextView tvCallTime, MarqueeView tvGiveCoinHint
        , TextView tvHint, TextView tvShowTime, TextView tvStartCount, TextView tvUserName) {
        // Passes the component, the root and the local field count to ViewDataBinding before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain assignments; nothing here checks the views for null.
        this.fuBeautyControl = fuBeautyControl;
        this.iv = iv;
        this.ivFaceBg = ivFaceBg;
        this.fourthImageView = fourthImageView;
        this.firstImageView = firstImageView;
        this.ivSex = ivSex;
        this.ivShowTime = ivShowTime;
        this.thirdImageView = thirdImageView;
        this.imageButton = imageButton;
        this.secondImageView = secondImageView;
        this.ivUserPortrait = ivUserPortrait;
        this.largeContainer = largeContainer;
        this.llCoinHint = llCoinHint;
        this.llGiftGroup = llGiftGroup;
        this.clickLayout = clickLayout;
        this.rlBottom = rlBottom;
        this.rootLayout = rootLayout;
        this.rlFaceHint = rlFaceHint;
        this.rlSmallVideo = rlSmallVideo;
        this.rlTopUserInfo = rlTopUserInfo;
        this.sbTime = sbTime;
        this.smallContainer = smallContainer;
        this.clickTextView = clickTextView;
        this.tvAge = tvAge;
        this.tvCallTime = tvCallTime;
        this.tvGiveCoinHint = tvGiveCoinHint;
        this.tvHint = tvHint;
        this.tvShowTime = tvShowTime;
        this.tvStartCount = tvStartCount;
        this.tvUserName = tvUserName;
    }

    /**
     * Implementations decide how a new listener reaches the views; assigning the public field
     * directly skips that step.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);
}
