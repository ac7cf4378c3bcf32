/*
 * Runs the screen for a one-to-one video call, from ringing or dialling through to hang-up. On
 * create it reads the call action extra to choose between an outgoing, incoming or resumed call,
 * and sets up the matching layout. Once the permission check for request code 100 passes, it
 * starts or joins the call, sets up face-beauty frame processing and asks the presenter for peer
 * info and balance. Call-client callbacks then move the UI from the waiting layout to the in-call
 * layout and place the local and remote SurfaceViews. A per-second runnable on the shared handler
 * counts callDurationSeconds. That count feeds the hang-up summary message, the evaluation screen,
 * the gift dialog balance and the outgoing-call balance cut-off. EventBus events add animated gift
 * rows, and floating-box save and restore carry the state needed to rebuild the screen.
 */
package com.mivotia.xp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.presenter.UserPresenter;
import app.contract.UserSettingContract;
import app.dialog2.CustomDialog;
import app.hashkey.FaceBeautyKit;
import app.hashkey.render.RenderConfig;

import cn.rongcloud.rtc.utils.FinLog;

import com.faceunity.fu.BeautyControlView;
import com.mivotia.xp.R;
import com.mivotia.xp.im.BaseCallActivity;
import com.mivotia.xp.im.CallFloatBoxView;
import com.mivotia.xp.model.GiftModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.GiftReceiveListEvent;
import com.mivotia.xp.model.event.GiveGiftEvent;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.model.event.RechargeStarCountEvent;
import com.mivotia.xp.serivice.GiftService;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.widget.MagicTextView;
import com.mivotia.xp.widget.dialog.GiftDialogFragment;

import io.rong.callkit.RongCallAction;
import io.rong.callkit.util.BarUtils;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.HeadsetInfo;
import io.rong.callkit.util.RingingMode;
import io.rong.calllib.CallUserProfile;
import io.rong.calllib.IVideoFrameListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.rongcall.CallVideoFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.core.content.ContextCompat;

/**
 * Serves as the presenter's view (user settings, balance, save success) and as the beauty kit's
 * frame listener; the presenter is built with this activity passed for both constructor arguments.
 */
public class SingleCallActivity extends BaseCallActivity implements UserSettingContract.View2, FaceBeautyKit.FrameListener {
    public static final String LOG_TAG = "VoIPSingleActivity";
    /**
     * A loss rate strictly above 20 marks a direction as lost: 21 shows the warning, while exactly
     * 20 counts as healthy.
     */
    public static final int NETWORK_LOST_THRESHOLD = 20;
    public SurfaceView localVideoView = null;
    /**
     * When true, the permission outcome for request code 100 is reported back to the call client
     * through onPermissionGranted or onPermissionDenied instead of starting the call from the
     * intent.
     */
    public boolean checkPermissions = false;
    /**
     * Set by onNetworkReceiveLost, while onNetworkSendLost sets the other flag; both are read by
     * showNetworkWarning and by the delayed hide check.
     */
    public boolean networkReceiveLost = false;
    public boolean networkSendLost = false;
    /**
     * Rebuilt each time the network warning goes from hidden to shown, and released in onDestroy.
     */
    public SoundPool soundPool = null;
    /**
     * Peer user id, taken from the inviter on incoming calls, from the "targetId" extra on
     * outgoing ones and from the bundle on restore; when empty, the user-info request and the gift
     * and add-friend actions are skipped.
     */
    public String targetId = null;
    public RongCallSession callSession;
    public RongCallCommon.CallMediaType mediaType;
    public UserModel userModel;
    public UserPresenter callPresenter = new UserPresenter(this, this);
    /**
     * Text from the last RechargeStarCountEvent, shown as "+" plus this value in the pay-success
     * dialog.
     */
    public String starCount;
    /**
     * The raw "callAction" extra, saved into the floating-box bundle so a restore can parse it
     * again.
     */
    public String callActionName;
    /**
     * Whole seconds counted by CallTimerRunnable; a floating-box restore seeds it from the
     * session's active time so the count continues instead of restarting.
     */
    public long callDurationSeconds = 0;
    public Runnable timeRunnable;
    public LinearLayout timeLayout;
    /***
     * UI
     */
    public FrameLayout largePreviewContainer;
    public FrameLayout smallPreviewContainer;
    public TextView connectionStateText;
    public RongCallAction callAction;
    public SurfaceView remoteView;
    public RongCallCommon.CallMediaType remoteMediaType;
    /**
     * remoteUserType, remoteUserId, remoteView and remoteMediaType are cached in
     * onRemoteUserJoined and used only once that user's first video frame arrives.
     */
    public int remoteUserType;
    public String remoteUserId;
    public RelativeLayout bottomLayout1;
    public RelativeLayout bottomLayout2;
    public RelativeLayout bottomLayout3;
    public RelativeLayout waitAnswerLayout;
    public RelativeLayout chatInProgressLayout;
    public BeautyControlView beautyControlView;
    public TextView callTimeText;
    public TextView startCountText;
    public ImageView portraitImage;
    public ImageView sexImage;
    public TextView ageText;
    public TextView userNameText;
    public TextView hintText;
    public RelativeLayout topUserInfoLayout;
    public ImageView miniButton;
    public ImageView addFriendIcon;
    public LinearLayout giftGroup;
    public int beautyPanelIndex;          //打开美颜面板前被隐藏的底部布局的索引
    public ImageView showTimeIcon;
    public TextView showTimeText;
    /**
     * 处理显示隐藏网络不好提示的延时消息
     */
    public Runnable hideNetworkWarningRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs three seconds after the most recent warning post. If either direction is still
            // lossy, the text stays up until a later network callback schedules another check.
            boolean isNetworkHealth = !networkSendLost && !networkReceiveLost;  //判断当前网络状态是否恢复正常
            if (isNetworkHealth) {                                                //如果网络状态正常则隐藏之前显示的网络不好提示
                connectionStateText.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Created lazily together with giftInAnimation on the first gift event, so showGiftItem must
     * not run before initAnimations.
     */
    public ScaleAnimationHelper scaleAnimationHelper;
    public FaceBeautyKit faceUnityController;
    /**
     * Makes sure the cleanup timer and the gift animations are created only once, whichever gift
     * event arrives first.
     */
    public boolean giftTimerStarted;
    /**
     * Holds the gift cleanup timer started by startGiftCleanupTimer; onDestroy cancels it so its
     * task stops touching views.
     */
    public Timer callTimer;
    public TranslateAnimation giftInAnimation;
    /**
     * Balance parsed from the presenter's count string. The running check subtracts whole elapsed
     * minutes times chatFeesPerMinute from it.
     */
    public int giftBalance;
    /**
     * Parsed from the peer's video fee in showUserSettings, and stays 0 until that arrives, so no
     * fee is deducted before then.
     */
    public int chatFeesPerMinute;
    /**
     * Built on the first pay success and reused afterwards, with only its count text refreshed.
     */
    public CustomDialog paySuccessDialog;

    @TargetApi(23)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_call);
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // Registers this activity for the gift, recharge and task events handled by the @Subscribe
        // methods further down.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        new StringBuilder().append("savedInstanceState != null=").append(savedInstanceState != null).append(",,,RongCallClient.getInstance() == null").append(RongCallClient.getInstance() == null).toString();
        // A recreated activity whose call client instance is gone has no call to show, so it
        // closes before looking up any view.
        if (savedInstanceState != null && RongCallClient.getInstance() == null) {
            finish();
            return;
        }
        largePreviewContainer = findViewById(R.id.rc_voip_call_large_preview);
        smallPreviewContainer = findViewById(R.id.rc_voip_call_small_preview);
        bottomLayout1 = findViewById(R.id.rl_bottom);
        bottomLayout2 = findViewById(R.id.rl_bottom2);
        bottomLayout3 = findViewById(R.id.rl_bottom3);
        addFriendIcon = findViewById(R.id.iv_to_add);
        giftGroup = findViewById(R.id.ll_gift_group);
        showTimeIcon = findViewById(R.id.iv_show_time);
        showTimeText = findViewById(R.id.tv_show_time);
        timeLayout = findViewById(R.id.ll_time);
        chatInProgressLayout = findViewById(R.id.rl_chat_ing);
        beautyControlView = findViewById(R.id.fu_beauty_control);
        startCountText = findViewById(R.id.tv_start_count);
        portraitImage = findViewById(R.id.iv_user_portrait);
        sexImage = findViewById(R.id.iv_sex);
        ageText = findViewById(R.id.tv_age);
        hintText = findViewById(R.id.tv_hint);
        userNameText = findViewById(R.id.tv_user_name);
        connectionStateText = findViewById(R.id.rc_tv_connection_state);
        waitAnswerLayout = findViewById(R.id.rl_wait_answer);
        callTimeText = findViewById(R.id.tv_call_time);
        topUserInfoLayout = findViewById(R.id.rl_top_user_info);
        miniButton = findViewById(R.id.iv_to_mini);
        checkPermissions = intent.getBooleanExtra("checkPermissions", false);
        callActionName = intent.getStringExtra("callAction");
        // Outgoing calls are always treated as video here. Incoming calls take their type from the
        // parcelled session, and any other action resumes the client's current session, which may
        // be null.
        callAction = RongCallAction.valueOf(intent.getStringExtra("callAction"));
        // 通过 callAction 判断 呼出还是呼入
        if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
            mediaType = RongCallCommon.CallMediaType.VIDEO;
        } else if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            callSession = intent.getParcelableExtra("callSession");
            mediaType = callSession.getMediaType();
        } else {
            callSession = RongCallClient.getInstance().getCallSession();
            if (callSession != null) {
                mediaType = callSession.getMediaType();
            }
        }
        // A null mediaType means a resumed session had already ended, so the float box is hidden
        // and no float is shown when the screen closes.
        if (mediaType != null) {
            setupCallUi(mediaType, callAction);
            // If requestCallPermissions returns true the call starts now; otherwise the start is
            // left to the result handlers, which both check for request code 100.
            if (requestCallPermissions(mediaType, 100)) {
                startCallFromIntent();
            }
        } else {
            RLog.w(LOG_TAG, "恢复的瞬间，对方已挂断");
            setShouldShowFloat(false);
            CallFloatBoxView.hideFloatBox();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Rechecks the full VIDEO_CALL_PERMISSIONS set rather than trusting resultCode. Unlike
        // onRequestPermissionsResult, this path neither clears checkPermissions nor shows a toast.
        if (requestCode == 100) {
            if (PermissionCheckUtil.checkPermissions(this, VIDEO_CALL_PERMISSIONS)) {
                if (checkPermissions) {
                    RongCallClient.getInstance().onPermissionGranted();
                } else {
                    startCallFromIntent();
                }
            } else if (checkPermissions) {
                RongCallClient.getInstance().onPermissionDenied();
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 设置UI，如等待方，被叫方
     */
    private void setupCallUi(RongCallCommon.CallMediaType mediaType, RongCallAction callAction) {
        // Outgoing calls show the waiting layout with bottom bar 1, and incoming video calls show
        // bar 3 with answer and reject over a dimmed background and start ringing. An incoming
        // audio call gets no layout change but still gets the headset handling below.
        if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
            waitAnswerLayout.setVisibility(View.VISIBLE);
            bottomLayout1.setVisibility(View.VISIBLE);
            bottomLayout3.setVisibility(View.GONE);
            hintText.setText("等待对方接受邀请…");
        }
        //被呼叫，只有接听或拒绝布局
        if (mediaType.equals(RongCallCommon.CallMediaType.VIDEO) && callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            waitAnswerLayout.setVisibility(View.VISIBLE);
            waitAnswerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color000000_35));
            bottomLayout1.setVisibility(View.GONE);
            bottomLayout3.setVisibility(View.VISIBLE);
            hintText.setText("邀请你视频聊天…");
            onIncomingCallRinging();
        }
        if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            regisHeadsetPlugReceiver();
            // Both a connected Bluetooth A2DP device and a wired headset are reported as a
            // Bluetooth A2DP insert, so handleHeadsetChange turns the speaker off and starts SCO
            // routing in either case.
            if (BluetoothUtil.hasBluetoothA2dpConnected() || BluetoothUtil.isWiredHeadsetOn(this)) {
                handleHeadsetChange(new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp));
            }
        }
    }

    /**
     * 点击最小化按钮
     */
    @Override
    public void onMinimizeClick(View v) {
        super.onMinimizeClick(v);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The flag and media type are refreshed from the new intent. For outgoing calls the media
        // type comes from the intent action: the SINGLEAUDIO action gives audio, and any other
        // action gives video.
        checkPermissions = intent.getBooleanExtra("checkPermissions", false);
        RongCallAction callAction = RongCallAction.valueOf(intent.getStringExtra("callAction"));
        if (callAction == null) {
            return;
        }
        // 判断，如果是呼叫，取mediaType，否则直接获取session
        if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
            if (intent.getAction().equals("io.rong.intent.action.voip.SINGLEAUDIO")) {
                mediaType = RongCallCommon.CallMediaType.AUDIO;
            } else {
                mediaType = RongCallCommon.CallMediaType.VIDEO;
            }
        } else if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            callSession = intent.getParcelableExtra("callSession");
            mediaType = callSession.getMediaType();
        } else {
            callSession = RongCallClient.getInstance().getCallSession();
            mediaType = callSession.getMediaType();
        }
        super.onNewIntent(intent);
        if (requestCallPermissions(mediaType, 100)) {
            startCallFromIntent();
        }
    }

    /**
     * 通过 Extra 来判断是 呼出还是 呼入，去执行对应逻辑
     */
    private void startCallFromIntent() {
        // Every branch fixes targetId or callSession before beauty setup, because the user-info
        // request below needs the peer id. Outgoing calls always dial video to a one-element user
        // list.
        Intent intent = getIntent();
        RongCallAction callAction = RongCallAction.valueOf(intent.getStringExtra("callAction"));
        if (callAction.equals(RongCallAction.ACTION_INCOMING_CALL)) {
            callSession = intent.getParcelableExtra("callSession");
            callSession.getMediaType();
            targetId = callSession.getInviterUserId();
        } else if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
            RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.VIDEO;
            // Upper-cases with Locale.US so the enum lookup does not depend on the device
            // language; for example, a Turkish locale would otherwise turn "i" into a dotted
            // capital that matches no constant.
            Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(intent.getStringExtra("conversationType").toUpperCase(Locale.US));
            targetId = intent.getStringExtra("targetId");
            List<String> userIds = new ArrayList<>();
            userIds.add(targetId);
            RongCallClient.getInstance().startCall(conversationType, targetId, userIds, null, mediaType, null);
        } else {
            callSession = RongCallClient.getInstance().getCallSession();
            callSession.getMediaType();
        }
        // Beauty setup runs for every start path, including starts triggered later from the
        // permission result handlers.
        initBeauty();
        if (!TextUtils.isEmpty(targetId)) {
            callPresenter.verifyPassword(targetId);
        }
        // saveVisibility(false) is also called after each sent gift and each task event, while a
        // recharge result with fromWhere 7 calls it with true.
        callPresenter.saveVisibility(false);
    }

    /**
     * 通话建立
     */
    @Override
    public void onCallConnected(final RongCallSession callSession, SurfaceView localVideo) {
        super.onCallConnected(callSession, localVideo);
        this.callSession = callSession;
        FinLog.v(LOG_TAG, "onCallConnected----mediaType=" + callSession.getMediaType().getValue());
        // Swaps the waiting layout for the in-call layout and reveals the minimize button, which
        // stays hidden while dialling or ringing.
        waitAnswerLayout.setVisibility(View.GONE);
        chatInProgressLayout.setVisibility(View.VISIBLE);
        miniButton.setVisibility(View.VISIBLE);
        // Peer info can arrive through showUserSettings after the call connects; in that case the
        // generic in-call hint stays until something else sets it.
        if (userModel != null) {
            hintText.setText(userModel.getDistanceStr() + "  评分" + userModel.getScore());
        } else {
            hintText.setText("正在通话中...");
        }
        this.localVideoView = localVideo;
        // Tags the local view with the user's own id, the same tagging scheme used for the remote
        // view in showRemoteVideo.
        localVideoView.setTag(callSession.getSelfUserId());
        stopRing();
        // GiftService runs only while connected. It is stopped on hang-up when the duration is
        // above zero, on the balance cut-off and in onCallDisconnected.
        startService(new Intent(this, GiftService.class));
        callTimeText.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.VISIBLE);
        // Starts or restarts the per-second counter, with callTimeText as the short display and
        // showTimeText as the long one.
        startCallTimer(callTimeText, showTimeText);
    }

    private void initAnimations() {
        scaleAnimationHelper = new ScaleAnimationHelper();
        giftInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.gift_in);
    }

    /***
     * 展示礼物
     */
    private void showGiftItem(GiftModel model, String portrait) {
        giftGroup.findViewWithTag(model.getImg());
        // With three or more rows, the older of the first two (smaller creation time in the name
        // tag) animates out. For example, tags 1000 and 4000 remove row 0, while tags 5000 and
        // 2000 remove row 1.
        if (giftGroup.getChildCount() >= 3) {
            long childTime1 = (long) ((TextView) giftGroup.getChildAt(0).findViewById(R.id.tv_gift_name)).getTag();
            long childTime2 = (long) ((TextView) giftGroup.getChildAt(1).findViewById(R.id.tv_gift_name)).getTag();
            if (childTime1 > childTime2) {
                animateGiftOut(1);
            } else {
                animateGiftOut(0);
            }
        }
        View giftItem;
        giftItem = createGiftView(model, portrait);
        giftGroup.addView(giftItem);
        // One TranslateAnimation instance is shared by all rows. Setting its listener here
        // replaces the previous one, so when it ends the scale pop plays on this newest row's
        // count.
        giftItem.startAnimation(giftInAnimation);
        MagicTextView count = (MagicTextView) giftItem.findViewById(R.id.tv_gift_count);
        //监听动画结束事件
        giftInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            //动画结束时调用该方法
            @Override
            public void onAnimationEnd(Animation animation) {
                scaleAnimationHelper.playScaleAnimation(count);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /***
     * 礼物动画
     */
    public class ScaleAnimationHelper {
        /**
         * Holds the last scale animation, so that a new gift's pop interrupts the previous one
         * instead of running alongside it.
         */
        public Animator animator;

        public void playScaleAnimation(View textView) {
            // Removes listeners before cancel and end so that ending the old animator fires none
            // of its callbacks.
            if (null != animator) {
                animator.removeAllListeners();
                animator.cancel();
                animator.end();
            }

            // Both axes shrink from 1.3 to 1 together over 200 ms, a brief enlarge-then-settle on
            // the count text.
            ObjectAnimator mScaleXAnim = ObjectAnimator.ofFloat(textView, "scaleX", 1.3f, 1f);
            ObjectAnimator mScaleYAnim = ObjectAnimator.ofFloat(textView, "scaleY", 1.3f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(mScaleXAnim, mScaleYAnim);
            animatorSet.setDuration(200);
            animator = animatorSet;
            animatorSet.start();
        }
    }

    /**
     * 移出礼物
     */
    private void animateGiftOut(int position) {
        // The child is fetched now, so later index shifts in the group do not change which row
        // leaves. The row is removed only when its out animation ends, so the group briefly still
        // counts it.
        View giftItem = giftGroup.getChildAt(position);
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.gift_out);
        //监听动画结束事件
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            //动画结束时调用该方法
            @Override
            public void onAnimationEnd(Animation animation) {
                giftGroup.removeView(giftItem);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation is started on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                giftItem.startAnimation(outAnimation);
            }
        });
    }

    /***
     * 定时移出显示超过3秒的礼物
     */
    private void startGiftCleanupTimer() {
        // The first run is immediate, then it repeats every 2000 ms on the timer thread and hops
        // to the UI thread for view work. Because rows are checked only on each tick, a row stays
        // between 3 and about 5 seconds: one added 0.5 s after a tick is 1.5 s old at the next
        // tick and 3.5 s old at the one after, when it leaves.
        callTimer = new Timer();
        callTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int giftCount = giftGroup.getChildCount();
                        long currentTime = System.currentTimeMillis();
                        for (int i = 0; i < giftCount; i++) {
                            View giftItem = giftGroup.getChildAt(i);
                            TextView giftNameText = giftItem.findViewById(R.id.tv_gift_name);
                            long timeDiff = currentTime - (long) giftNameText.getTag();
                            // The age comes from the creation time stored as a Long tag on the
                            // row's name text in createGiftView; that tag must stay a Long for the
                            // cast above.
                            if (timeDiff >= 3000) {
                                animateGiftOut(i);
                            }
                        }
                    }
                });
            }
        }, 0, 2000);
    }

    /**
     * 点击挂断按钮
     */
    public void onHangupBtnClick(View v) {
        unRegisterHeadsetplugReceiver();
        // The live session is taken from the client rather than the field. With no session, or
        // when a disconnect is already in progress, the screen just closes.
        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
        if (currentCallSession == null || isFinishing) {
            finish();
            FinLog.e(LOG_TAG, "_挂断单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            return;
        }
        // A duration of zero means the timer never ticked, which happens when hanging up while
        // still dialling or ringing; GiftService is only started once the call connects.
        if (getCallDuration() > 0) {
            stopService(new Intent(this, GiftService.class));
        }
        RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
        stopRing();
    }

    /**
     * 接通电话
     */
    public void onReceiveBtnClick(View v) {
        // Accepts the client's current session rather than the parcelled one. A missing session or
        // an ongoing disconnect closes the screen instead.
        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
        if (currentCallSession == null || isFinishing) {
            FinLog.e(LOG_TAG, "_接听单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            finish();
            return;
        }
        RongCallClient.getInstance().acceptCall(currentCallSession.getCallId());
    }

    /**
     * 切换摄像头
     */
    public void onSwitchCameraClick(View v) {
        RongCallClient.getInstance().switchCamera();
    }

    /**
     * 对方挂断，自己挂断等等情况下
     */
    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        super.onCallDisconnected(callSession, reason);
        // Marks the disconnect so that later taps on hang-up or answer only close the screen
        // instead of calling into the client.
        isFinishing = true;
        stopService(new Intent(this, GiftService.class));
        // Without a session no summary message can be built, so the screen only closes after the
        // delayed post.
        if (callSession == null) {
            RLog.e(LOG_TAG, "onCallDisconnected. callSession is null!");
            postRunnableDelay(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
            return;
        }
        // The summary text stays empty for any reason other than the three handled cases below.
        String extra = "";
        String inviterId = callSession.getInviterUserId();
        switch (reason) {
            //自己挂断
            case HANGUP:
                //对方挂断
            case REMOTE_HANGUP:
                long mCallDuration = getCallDuration();
                if (mCallDuration > 0L) {
                    // Calls of one hour or more use h:mm:ss and shorter ones use mm:ss. For
                    // example, 3725 s becomes "1:02:05" and 125 s becomes "02:05". With zero
                    // duration, the text instead says who declined: the user for HANGUP and the
                    // other side for REMOTE_HANGUP.
                    if (mCallDuration >= 3600L) {
                        extra = String.format("%d:%02d:%02d", mCallDuration / 3600L, (mCallDuration % 3600L) / 60L, mCallDuration % 60L);
                    } else {
                        extra = String.format("%02d:%02d", (mCallDuration % 3600L) / 60L, mCallDuration % 60L);
                    }

                } else if (reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                    extra = getResources().getString(R.string.rc_voip_mo_reject);

                } else {
                    extra = getResources().getString(R.string.rc_voip_mt_reject);
                }
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
                //别的设备接听
                extra = getString(R.string.rc_voip_call_other);
                break;
        }

        // Stops further ticks so the duration read again in the delayed step below matches the one
        // just formatted.
        cancelTimeRunnable();
        if (!TextUtils.isEmpty(inviterId)) {
            CallSTerminateMessage mCallSTerminateMessage = new CallSTerminateMessage();
            mCallSTerminateMessage.setReason(reason);
            mCallSTerminateMessage.setMediaType(callSession.getMediaType());
            mCallSTerminateMessage.setExtra(extra);
            // The message timestamp is the local time minus the client's reported time delta.
            long currentTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
            //MO，此种电话为自己拨打，
            if (inviterId.equals(callSession.getSelfUserId())) {
                // MO is used when the user placed the call, inserted as an already sent outgoing
                // message; MT is used otherwise, inserted as an incoming message from the inviter
                // with a ReceivedStatus built from 0.
                mCallSTerminateMessage.setDirection("MO");
                RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), Message.SentStatus.SENT, mCallSTerminateMessage, currentTime, null);
                //MT，其他人或者其他设备打给自己
            } else {
                mCallSTerminateMessage.setDirection("MT");
                Message.ReceivedStatus status = new Message.ReceivedStatus(0);
                RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), inviterId, status, mCallSTerminateMessage, currentTime, null);
            }
        }
        postRunnableDelay(new Runnable() {
            @Override
            public void run() {
                // The evaluation screen opens only after an outgoing call that lasted at least one
                // second and whose peer info was loaded, and it receives the peer's sex.
                if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL) && getCallDuration() > 0L && userModel != null) {
                    IntentUtils.toEvaluateUserActivity(SingleCallActivity.this, userModel.getSex());
                }
                finish();
            }
        });
    }

    /**
     * 对方未接通前的状态
     */
    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        super.onCallOutgoing(callSession, localVideo);
        this.callSession = callSession;
        // While dialling, the local preview fills the large container; showRemoteVideo later moves
        // it into the small one.
        largePreviewContainer.setVisibility(View.VISIBLE);
        localVideo.setTag(callSession.getSelfUserId());
        largePreviewContainer.addView(localVideo);
        // Plays the outgoing ring, which is stopped in onCallConnected, on hang-up and in
        // onDestroy.
        callRinging(RingingMode.Outgoing);
        regisHeadsetPlugReceiver();
        if (BluetoothUtil.hasBluetoothA2dpConnected() || BluetoothUtil.isWiredHeadsetOn(this)) {
            //蓝牙在OutGoing模式下的可用
            handleHeadsetChange(new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp));
        }
    }

    /**
     * 通过此接口对网络情况做出提示
     */
    @Override
    public void onNetworkSendLost(int lossRate, int delay) {
        // Each report overwrites the flag. For example, a loss of 25 sets it and a later loss of
        // 10 clears it, and the warning then hides at the next delayed check.
        networkSendLost = lossRate > NETWORK_LOST_THRESHOLD;
        // The view update is posted to the shared handler instead of being done inside the network
        // callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                showNetworkWarning();
            }
        });
    }

    /**
     * 通过此接口对网络情况做出提示
     */
    @Override
    public void onNetworkReceiveLost(String userId, int lossRate) {
        // Only the receive flag is updated here; the userId passed in is not used.
        networkReceiveLost = lossRate > NETWORK_LOST_THRESHOLD;
        handler.post(new Runnable() {
            @Override
            public void run() {
                showNetworkWarning();
            }
        });
    }

    /**
     * 根据网络情况显示提示
     */
    private void showNetworkWarning() {
        // The text and sound come up only on the transition from hidden to shown. While loss
        // continues, each call pushes the hide check back to three seconds after the latest
        // report.
        if (networkSendLost || networkReceiveLost) {
            //正常情况下connectionStateText这个 textview是隐藏的，只有发生网络不好的时候才进行显示
            if (connectionStateText.getVisibility() == View.GONE) {
                //当前网络不好的情况下显示提示并播放警报声音
                connectionStateText.setText(R.string.rc_voip_unstable_call_connection);
                connectionStateText.setVisibility(View.VISIBLE);
                //播放警报声
                if (soundPool != null) {
                    // The previous pool is released first so that repeated warnings do not keep
                    // several pools alive.
                    soundPool.release();
                }
                // The pool allows one stream, and the sample plays once at full left and right
                // volume with no loop, only after loading completes.
                soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                soundPool.load(this, R.raw.voip_network_error_sound, 0);
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        soundPool.play(sampleId, 1, 1, 0, 0, 1);
                    }
                });
            }
            connectionStateText.removeCallbacks(hideNetworkWarningRunnable);
            connectionStateText.postDelayed(hideNetworkWarningRunnable, 3 * 1000);
        }
    }

    /**
     * 远端视频首帧到达
     */
    @Override
    public void onFirstRemoteVideoFrame(String userId, int height, int width) {
        FinLog.d(LOG_TAG, "onFirstRemoteVideoFrame for user::" + userId);
        // Only the user remembered from onRemoteUserJoined triggers the swap; first frames
        // reported for any other id are ignored.
        if (userId.equals(remoteUserId)) {
            showRemoteVideo(userId, remoteMediaType, remoteUserType, remoteView);
        }
    }

    private void showRemoteVideo(String userId, RongCallCommon.CallMediaType remoteMediaType, int remoteUserType, SurfaceView remoteVideo) {
        connectionStateText.setVisibility(View.GONE);
        // For a non-video remote stream the method only hides the connection text and leaves both
        // containers unchanged.
        if (remoteMediaType.equals(RongCallCommon.CallMediaType.VIDEO)) {
            largePreviewContainer.setVisibility(View.VISIBLE);
            largePreviewContainer.removeAllViews();

            remoteVideo.setTag(userId);
            FinLog.v(LOG_TAG, "onRemoteUserJoined mLPreviewContainer.addView(remoteVideo)");
            largePreviewContainer.addView(remoteVideo);
            // Tapping the remote video closes the beauty panel and restores whichever bottom bar
            // beautyPanelIndex recorded, the same as onTouchEvent does for taps that reach the
            // activity.
            largePreviewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (beautyControlView.getVisibility() == View.VISIBLE) {
                        beautyControlView.setVisibility(View.GONE);
                        beautyControlView.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_from_bottom_anim_out));
                        switch (beautyPanelIndex) {
                            case 1:
                                bottomLayout1.setVisibility(View.VISIBLE);
                                bottomLayout1.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                                break;
                            case 2:
                                bottomLayout2.setVisibility(View.VISIBLE);
                                bottomLayout2.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                                break;
                            case 3:
                                bottomLayout3.setVisibility(View.VISIBLE);
                                bottomLayout3.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            smallPreviewContainer.setVisibility(View.VISIBLE);
            smallPreviewContainer.removeAllViews();
            FinLog.v(LOG_TAG, "onRemoteUserJoined mLocalVideo != null=" + (localVideoView != null));
            if (localVideoView != null) {
                // Both z-order calls make the local SurfaceView draw above the remote surface;
                // without them the full-screen remote video could cover the small preview.
                localVideoView.setZOrderMediaOverlay(true);
                localVideoView.setZOrderOnTop(true);
                smallPreviewContainer.addView(localVideoView);
            }
            // The listener does nothing, but setting it makes the small container clickable, so
            // taps on it are consumed there instead of reaching the large container's listener
            // behind it.
            smallPreviewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * 记录远端用户信息，待首帧到达后显示
     */
    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
        super.onRemoteUserJoined(userId, mediaType, userType, remoteVideo);
        FinLog.v(LOG_TAG, "onRemoteUserJoined userID=" + userId + ",mediaType=" + mediaType.name() + " , userType=" + (userType == 1 ? "正常" : "观察者"));
        // Only caches the participant; the video is shown later, when onFirstRemoteVideoFrame
        // reports the same user id.
        this.remoteMediaType = mediaType;
        this.remoteUserType = userType;
        this.remoteView = remoteVideo;
        this.remoteUserId = userId;
    }

    /**
     * 适配 6.0 动态权限
     */
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks the full VIDEO_CALL_PERMISSIONS set instead of reading grantResults, so a
        // partial grant counts as a denial.
        if (requestCode == 100) {
            if (PermissionCheckUtil.checkPermissions(this, VIDEO_CALL_PERMISSIONS)) {
                // Clearing the flag makes sure that a single request relays only one granted or
                // denied answer to the client.
                if (checkPermissions) {
                    checkPermissions = false;
                    RongCallClient.getInstance().onPermissionGranted();
                } else {
                    startCallFromIntent();
                }
            } else {
                Toast.makeText(this, getString(R.string.rc_permission_grant_needed), Toast.LENGTH_SHORT).show();
                if (checkPermissions) {
                    checkPermissions = false;
                    RongCallClient.getInstance().onPermissionDenied();
                } else {
                    finish();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onRestoreFloatBox(Bundle newBundle) {
        super.onRestoreFloatBox(newBundle);
        if (newBundle == null) {
            return;
        }
        // Floating is enabled first and turned off again only if the session turns out to be gone.
        setShouldShowFloat(true);
        callSession = RongCallClient.getInstance().getCallSession();
        callAction = RongCallAction.valueOf(newBundle.getString("callAction"));
        // Duration is rebuilt from the session's active time. For example, a call active since 90
        // s ago resumes at 90, while an active time of 0 (not yet connected) gives 0.
        long startTime = callSession != null ? callSession.getActiveTime() : 0L;
        this.callDurationSeconds = startTime == 0L ? 0L : (System.currentTimeMillis() - startTime) / 1000L;
        if (callSession == null) {
            setShouldShowFloat(false);
            finish();
            return;
        }
        RongCallCommon.CallMediaType mediaType = callSession.getMediaType();
        // The layout follows the action in the activity's own intent, while the field above is
        // taken from the bundle.
        setupCallUi(mediaType, RongCallAction.valueOf(getIntent().getStringExtra("callAction")));
        targetId = newBundle.getString("targetId");
        // Peer info saved to preferences by onSaveFloatBoxState is reused directly; otherwise it
        // is fetched again by target id.
        if (SaveModelToSPUtil.getCallUserInfo() != null) {
            userModel = SaveModelToSPUtil.getCallUserInfo();
            showUserInfo();
            hintText.setText(userModel.getDistanceStr() + "  评分" + userModel.getScore());
        } else {
            callPresenter.verifyPassword(targetId);
        }
        SurfaceView localView = null;
        SurfaceView remoteView = null;
        String remoteId = null;
        // The participant matching the current user id provides the local view, and any other
        // participant provides the remote view and id; with several others, the last one wins.
        List<CallUserProfile> list = callSession.getParticipantProfileList();
        for (CallUserProfile profile : list) {
            String userId = profile.getUserId();
            if (userId.equals(RongIMClient.getInstance().getCurrentUserId())) {
                localView = profile.getVideoView();
            } else {
                remoteView = profile.getVideoView();
                remoteId = userId;
            }
        }
        if (localView != null) {
            // A View can have only one parent, and addView throws IllegalStateException otherwise,
            // so each surface is detached from the float box before being placed again.
            if (localView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) localView.getParent();
                viewGroup.removeView(localView);
            }
        }
        //恢复到拨打状态，一定要执行下面这一行代码
        onCallOutgoing(callSession, localView);
        //是否拨打状态
        boolean isDial = (boolean) newBundle.get("isDial");
        // onCallOutgoing always runs first to rebuild the dialling state. If the call was already
        // past dialling, onCallConnected then switches to the in-call layout, stops the ring and
        // restarts the counter from the seeded duration.
        if (!isDial) {
            //执行通话建立的流程
            onCallConnected(callSession, localView);
        }
        if (remoteView != null) {
            if (remoteView.getParent() != null) {
                ViewGroup vp = (ViewGroup) remoteView.getParent();
                vp.removeView(remoteView);
            }
            // The restored remote video is shown straight away with user type 1, without waiting
            // for a first frame.
            showRemoteVideo(remoteId, mediaType, 1, remoteView);
        }
    }


    /**
     * 在悬浮窗当中保存通话数据
     */
    @Override
    public String onSaveFloatBoxState(Bundle bundle) {
        super.onSaveFloatBoxState(bundle);
        callSession = RongCallClient.getInstance().getCallSession();
        if (callSession == null) {
            return null;
        }
        // Returns null with no live session. Otherwise it stores the media type, target id, fee
        // and raw action, and returns the intent action.
        bundle.putInt("mediaType", callSession.getMediaType().getValue());
        bundle.putString("targetId", callSession.getTargetId());
        // User info goes to preferences rather than the bundle; onRestoreFloatBox reads it back
        // with SaveModelToSPUtil.getCallUserInfo.
        SaveModelToSPUtil.saveCallUserInfo(userModel);
        bundle.putInt("chatFees", chatFeesPerMinute);
        bundle.putString("callAction", callActionName);
        return getIntent().getAction();
    }

    /**
     * 接收蓝牙模式变化事件
     */
    public void handleHeadsetChange(HeadsetInfo headsetInfo) {
        // Headset changes are ignored while the screen is not in the foreground, and the current
        // audio route is kept.
        if (headsetInfo == null || !BluetoothUtil.isForground(this)) {
            FinLog.v("bugtags", "SingleCallActivity 不在前台！");
            return;
        }
        FinLog.v("bugtags", "Insert=" + headsetInfo.isInsert() + ",headsetInfo.getType=" + headsetInfo.getType().getValue());
        try {
            // On insert the speakerphone is turned off. An A2DP device also puts audio into
            // communication mode and starts Bluetooth SCO so call audio reaches the headset.
            if (headsetInfo.isInsert()) {
                RongCallClient.getInstance().setEnableSpeakerphone(false);
                if (headsetInfo.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                    AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
                    am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    am.startBluetoothSco();
                    am.setBluetoothScoOn(true);
                    am.setSpeakerphoneOn(false);
                }
            } else {
                // Unplugging a wired headset while Bluetooth A2DP is still connected keeps the
                // current route; any other removal turns the speakerphone back on.
                if (headsetInfo.getType() == HeadsetInfo.HeadsetType.WiredHeadset && BluetoothUtil.hasBluetoothA2dpConnected()) {
                    return;
                }
                RongCallClient.getInstance().setEnableSpeakerphone(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FinLog.v("bugtags", "SingleCallActivity->onEventMainThread Error=" + e.getMessage());
        }

    }

    /**
     * 点按屏幕时收起美颜面板并恢复对应的底部布局
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only by touches no child view consumed, so it mirrors the large container's tap
        // handling for the rest of the screen.
        if (beautyControlView.getVisibility() == View.VISIBLE) {
            beautyControlView.setVisibility(View.GONE);
            beautyControlView.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_from_bottom_anim_out));
            switch (beautyPanelIndex) {
                case 1:
                    bottomLayout1.setVisibility(View.VISIBLE);
                    bottomLayout1.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                    break;
                case 2:
                    bottomLayout2.setVisibility(View.VISIBLE);
                    bottomLayout2.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                    break;
                case 3:
                    bottomLayout3.setVisibility(View.VISIBLE);
                    bottomLayout3.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_in));
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按返回键什么都不做
     */
    @Override
    public void onBackPressed() {
        // Back is swallowed, so leaving the call screen requires hang-up, minimize or a
        // disconnect.
        return;
    }

    @Override
    public void onDestroy() {
        // Releases the beauty surface, stops the per-second runnable, ring and gift timer, and
        // frees the sound pool before the base class tears down.
        if (faceUnityController != null) {
            faceUnityController.onSurfaceDestroyed();
        }
        if (handler != null) {
            handler.removeCallbacks(timeRunnable);
        }
        stopRing();
        if (callTimer != null) {
            callTimer.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }


    /**
     * Ticks once per second on the shared handler: it counts, updates both time texts and, on
     * outgoing calls, checks the balance.
     */
    public class CallTimerRunnable implements Runnable {

        public TextView shortTimeText;
        public TextView longTimeText;

        public CallTimerRunnable(TextView timeText, TextView timeText1) {
            super();
            this.shortTimeText = timeText;
            this.longTimeText = timeText1;
        }

        @Override
        public void run() {
            // The count is incremented before display, so the first tick, which startCallTimer
            // posts at once, already shows 00:01.
            callDurationSeconds++;
            setTime(callDurationSeconds);
            // 通话计时：24:00:00
            if (callDurationSeconds >= 3600L) {
                shortTimeText.setText(String.format("%d:%02d:%02d", callDurationSeconds / 3600L, (callDurationSeconds % 3600L) / 60L, callDurationSeconds % 60L));
                longTimeText.setText(String.format("%d:%02d:%02d", callDurationSeconds / 3600L, (callDurationSeconds % 3600L) / 60L, callDurationSeconds % 60L));
            } else {
                shortTimeText.setText(String.format("%02d:%02d", (callDurationSeconds % 3600L) / 60L, callDurationSeconds % 60L));
                longTimeText.setText(String.format("%02d:%02d", (callDurationSeconds % 3600L) / 60L, callDurationSeconds % 60L));
            }
            // Reposts itself before the balance check, so ticks continue until cancelTimeRunnable
            // or onDestroy removes the callback.
            handler.postDelayed(this, 1000L);
            if (callAction.equals(RongCallAction.ACTION_OUTGOING_CALL)) {
                // Hangs up when the balance left after the whole minutes charged is below one
                // minute's fee. For example, with balance 100 and fee 30, the balance left is 70
                // at 60 s and 40 at 120 s, and 10 at 180 s, which triggers hangUpCall2; with fee 0
                // the check never fires.
                if ((giftBalance - callDurationSeconds / 60 * chatFeesPerMinute) < chatFeesPerMinute) {
                    hangUpCall2();
                }
            }
        }
    }

    /**
     * Fixed beauty level handed to the beauty kit in initBeauty.
     */
    public int getBeautyLevel() {
        return 32;
    }

    public void startCallTimer(TextView shortTimeText, TextView longTimeText) {
        try {
            // Removes any earlier runnable so that a restore or repeated connect never leaves two
            // counters running, which would advance the time twice per second.
            if (timeRunnable != null) {
                handler.removeCallbacks(timeRunnable);
            }
            shortTimeText.setVisibility(View.VISIBLE);
            timeRunnable = new CallTimerRunnable(shortTimeText, longTimeText);
            // Posted immediately rather than delayed, and the count continues from the current
            // callDurationSeconds.
            handler.post(timeRunnable);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    public long getCallDuration() {
        return callDurationSeconds;
    }

    /**
     * Hang-up path used by the balance cut-off. Unlike onHangupBtnClick it does not stop the ring,
     * and it stops GiftService whatever the duration.
     */
    private void hangUpCall2() {
        unRegisterHeadsetplugReceiver();
        RongCallSession currentCallSession = RongCallClient.getInstance().getCallSession();
        if (currentCallSession == null || isFinishing) {
            finish();
            FinLog.e(LOG_TAG, "_挂断单人视频出错 callSession=" + (callSession == null) + ",isFinishing=" + isFinishing);
            return;
        }
        stopService(new Intent(this, GiftService.class));
        RongCallClient.getInstance().hangUpCall(currentCallSession.getCallId());
    }


    public void onGiveGiftClick(View view) {
        // The gift dialog needs both the peer id and the loaded peer info, because it takes the
        // peer's head image.
        if (!TextUtils.isEmpty(targetId) && userModel != null) {
            showGiftDialog();
        }
    }

    public void showGiftDialog() {
        FragmentManager fm = getFragmentManager();
        // Shows the balance left after whole minutes charged. For example, balance 500, fee 20 and
        // 150 s give 500 - 2*20 = 460.
        String balance = String.valueOf(giftBalance - callDurationSeconds / 60 * chatFeesPerMinute);
        DialogFragment dialogFragment = GiftDialogFragment.newInstance(targetId, userModel.getHeadImagePath(), balance);
        dialogFragment.show(fm, "gift_dialog_fragment");
        dialogFragment.setCancelable(true);
    }

    private void initBeauty() {
        // Builds the kit with input type 4, the device level from RenderConfig, up to 2 faces and
        // this activity as frame listener, then creates its surface and enables beauty at the
        // fixed level.
        faceUnityController = new FaceBeautyKit.Builder(this)
                .setInputType(4)
                .setDeviceLevel(RenderConfig.getDeviceLevel())
                .setMaxFaces(2)
                .setFrameListener(this)
                .build();
        faceUnityController.onSurfaceCreated();
        faceUnityController.setBeautyEnabled(true);
        faceUnityController.setBeautyLevel(getBeautyLevel());
        beautyControlView.setOnFUControlListener(faceUnityController);
        // Each frame the call client hands over has its OES texture id replaced by the texture the
        // beauty kit returns for the same width and height.
        RongCallClient.getInstance().registerVideoFrameListener(new IVideoFrameListener() {
            @Override
            public CallVideoFrame processVideoFrame(CallVideoFrame callVideoFrame) {
                callVideoFrame.setOesTextureId(faceUnityController.processTexture(callVideoFrame.getOesTextureId(), callVideoFrame.getWidth(), callVideoFrame.getHeight()));
                return callVideoFrame;
            }
        });
    }

    public void onOpenBeautyClick(View view) {
        // Each of the three open handlers acts only while its own bar is visible, and records the
        // bar's index so closing the panel brings back the same bar.
        if (bottomLayout1.getVisibility() == View.VISIBLE) {
            beautyPanelIndex = 1;
            bottomLayout1.setVisibility(View.GONE);
            bottomLayout1.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_out));
            beautyControlView.setVisibility(View.VISIBLE);
            beautyControlView.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_from_bottom_anim_in));
        }
    }

    public void onOpenBeautyClick2(View view) {
        // The same as onOpenBeautyClick, but for bottom bar 2; its index 2 selects that bar when
        // the panel closes.
        if (bottomLayout2.getVisibility() == View.VISIBLE) {
            beautyPanelIndex = 2;
            bottomLayout2.setVisibility(View.GONE);
            bottomLayout2.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_out));
            beautyControlView.setVisibility(View.VISIBLE);
            beautyControlView.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_from_bottom_anim_in));
        }
    }

    public void onOpenBeautyClick3(View view) {
        // The same again for bar 3, the answer and reject bar shown to an incoming caller.
        if (bottomLayout3.getVisibility() == View.VISIBLE) {
            beautyPanelIndex = 3;
            bottomLayout3.setVisibility(View.GONE);
            bottomLayout3.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_scale_anim_out));
            beautyControlView.setVisibility(View.VISIBLE);
            beautyControlView.setAnimation(AnimationUtils.loadAnimation(SingleCallActivity.this, R.anim.dialog_from_bottom_anim_in));
        }
    }

    @Override
    public void showUserSettings(UserModel userModel) {
        if (userModel != null) {
            this.userModel = userModel;
            // The fee must be a decimal integer string, since Integer.parseInt throws
            // NumberFormatException otherwise; a null fee leaves the previous value.
            if (userModel.getVideoFees() != null) {
                chatFeesPerMinute = Integer.parseInt(userModel.getVideoFees());
            }
            showUserInfo();
        }
    }

    @Override
    public void onStatusChanged(int type) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(RechargeStarCountEvent numEvent) {
        // POSTING mode runs on whichever thread posts the event; this handler only stores the text
        // for the pay-success dialog.
        starCount = numEvent.star;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeResultEvent message) {
        if (message != null) {
            // Only recharge results whose fromWhere is 7 trigger saveVisibility(true); others are
            // ignored.
            if (message.fromWhere == 7) {
                callPresenter.saveVisibility(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final GiveGiftEvent giveGiftEvent) {
        if (giveGiftEvent != null && giveGiftEvent.data != null) {
            // A sent gift starts the cleanup timer and animations on first use, then shows the row
            // with the user's own portrait.
            if (!giftTimerStarted) {
                startGiftCleanupTimer();
                initAnimations();
                giftTimerStarted = true;
            }
            showGiftItem(giveGiftEvent.data, SaveModelToSPUtil.getUserPortrait());
            // The balance is requested again after a gift so the displayed count can change.
            callPresenter.saveVisibility(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GiftReceiveListEvent giftEvent) {
        if (giftEvent != null) {
            List<GiftModel> giftList = giftEvent.datas;
            if (giftList != null && giftList.size() > 0) {
                // Received gift lists are ignored during the first 10 seconds of counted call
                // time, the 10th second included.
                if (callDurationSeconds <= 10) {
                    return;
                }
                if (!giftTimerStarted) {
                    startGiftCleanupTimer();
                    initAnimations();
                    giftTimerStarted = true;
                }
                for (int index = 0; index < giftEvent.datas.size(); index++) {
                    // Items whose head image equals the user's own portrait are skipped, and
                    // nothing is shown while that portrait is empty.
                    if (!TextUtils.isEmpty(SaveModelToSPUtil.getUserPortrait()) && !SaveModelToSPUtil.getUserPortrait().equals(giftEvent.datas.get(index).getHeadImagePath())) {
                        showGiftItem(giftEvent.datas.get(index), giftEvent.datas.get(index).getHeadImagePath());
                    }
                }
            }
        }
    }

    /**
     * 取消handler中的计时runnable，只是清掉了消息队列，并没有清掉正在执行的任务
     */
    public void cancelTimeRunnable() {
        if (handler != null && timeRunnable != null) {
            handler.removeCallbacks(timeRunnable);
        }
    }

    public void onShowTimeClick(View view) {
        // The toggle works only once the timer has written a time, so it does nothing while
        // dialling.
        if (!TextUtils.isEmpty(showTimeText.getText().toString())) {
            if (callTimeText.getVisibility() == View.VISIBLE) {
                showTimeIcon.setImageResource(R.mipmap.sl_sqsp2);
                callTimeText.setVisibility(View.GONE);
                // Hiding the call time also removes the local preview from the small container,
                // and showing it again puts the preview back only if it has no parent.
                smallPreviewContainer.removeAllViews();
            } else {
                showTimeIcon.setImageResource(R.mipmap.sl_sqsp);
                callTimeText.setVisibility(View.VISIBLE);
                if (localVideoView.getParent() == null) {
                    smallPreviewContainer.addView(localVideoView);
                }
            }
        }
    }

    public void onAddFriendClick(View view) {
        // On success the presenter's showSaveSuccess callback hides the add-friend icon.
        if (!TextUtils.isEmpty(targetId)) {
            callPresenter.saveSignature(targetId);
        }
    }

    private void showUserInfo() {
        topUserInfoLayout.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadCircleImage(this, portraitImage, userModel.getHeadImagePath());
        userNameText.setText(userModel.getNickName());
        // Compared as "MALE".equals so a null sex does not throw; anything other than exactly
        // "MALE" gets the other icon.
        if ("MALE".equals(userModel.getSex())) {
            sexImage.setImageResource(R.mipmap.pp_zl_nan_bai);
        } else {
            sexImage.setImageResource(R.mipmap.pp_zl_nv_bai);
        }
        ageText.setText(userModel.getAge());
    }

    @Override
    public void showVisibility(String count, boolean savePayment) {
        // An empty count keeps the previous balance, otherwise it must be a decimal integer for
        // parseInt.
        if (!TextUtils.isEmpty(count)) {
            giftBalance = Integer.parseInt(count);
        }
        // Balances of 1000 or more are shown in thousands rounded down, so 2560 becomes "2k";
        // smaller balances show the count string as received.
        if (giftBalance >= 1000) {
            startCountText.setText(giftBalance / 1000 + "k");
        } else {
            startCountText.setText(count);
        }
        // A true savePayment flag also opens the pay-success dialog.
        if (savePayment) {
            showPaySuccessDialog();
        }
    }

    private void showPaySuccessDialog() {
        // The dialog is built once; its "+count" text is set from starCount on every show.
        if (paySuccessDialog == null) {
            CustomDialog.Builder builder = CustomDialog.Builder.createDefault(this);
            // OK dismisses the dialog. The key listener returns false, so keys keep their default
            // handling, and setCancelable(true) lets back close it.
            paySuccessDialog = builder.setLayoutRes(R.layout.dialog_pay_success_layout)
                    .setOnClickListener(R.id.tv_ok, (view) -> paySuccessDialog.dismiss())
                    .setText(R.id.tv_star_count, "+" + starCount)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false)
                    .build();
        }
        ((TextView) paySuccessDialog.findView(R.id.tv_star_count)).setText("+" + starCount);
        paySuccessDialog.show();
    }

    @Override
    public void showSaveSuccess() {
        // Once the peer is saved, the add-friend action is hidden.
        addFriendIcon.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ManageTaskEvent event) {
        // Any task event triggers a fresh saveVisibility(false) request.
        callPresenter.saveVisibility(false);
    }


    private View createGiftView(GiftModel data, String portrait) {
        // Inflated with a null parent, so the layout's root parameters are dropped; that is why
        // fresh LayoutParams are set below.
        View convertView = LayoutInflater.from(this).inflate(R.layout.adapter_chat_gift_item, null);
        convertView.setTag(data.getImg());
        ImageView portraitImage = convertView.findViewById(R.id.iv_gift_portrait);
        GlideUtil.getInstance().loadCircleImage(this, portraitImage, portrait);
        ImageView imageView = convertView.findViewById(R.id.iv_gift_icon);
        GlideUtil.getInstance().loadCircleImage(this, imageView, data.getImg());
        TextView giftNameText = convertView.findViewById(R.id.tv_gift_name);
        // The creation time in milliseconds, stored as a Long, is what showGiftItem and the
        // cleanup timer compare to order and age the rows.
        giftNameText.setTag(System.currentTimeMillis());
        giftNameText.setText("送出" + data.getGiftName());
        MagicTextView giftCount = convertView.findViewById(R.id.tv_gift_count);
        giftCount.setTag(1);
        giftCount.setText("x" + data.getNum());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so this gap is 10 px and does not scale with screen
        // density.
        params.topMargin = 10;
        convertView.setLayoutParams(params);
        return convertView;
    }
}
