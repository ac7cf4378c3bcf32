/*
 * Runs a random video-chat matching screen: a camera preview drawn through a GLSurfaceView with a
 * face beauty effect, a sex filter for matches, matching animations, and the dialogs shown when
 * free matches or stars run out. init wires the renderer, the effect controller and the
 * accelerometer, then asks the presenter for login state, banner settings and counts. The view
 * callbacks fill in userModel, commonModel, starBalance and remainingChatCount, and showTabBadge
 * uses them to choose between the small matching preview and the full-screen preview. EventBus
 * events for a retry, a match and payment results drive the rest. A match enters a RongRTC room
 * after 500 ms, but only if the preview is still in the small matching layout.
 */
package com.mivotia.xp.ui.activity;

import androidx.recyclerview.widget.PagerSnapHelper;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hashkey.FaceBeautyKit;
import app.hashkey.render.FaceRenderer;
import app.hashkey.render.FaceRendererHolder;
import app.hashkey.render.FaceView;
import app.hashkey.render.GlVersionHelper;
import app.hashkey.render.RenderConfig;
import app.address.DotIndicatorDecoration;
import app.address.ViewClickListener;
import app.dialog2.CustomDialog;
import app.databinding.ActivityMainChatBinding;
import app.presenter.ChatMatchPresenter;
import app.contract.MineContract;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.faceunity.fu.CameraFocus;
import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.CommonModel;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.VipModel;
import com.mivotia.xp.model.event.AgainMatchEvent;
import com.mivotia.xp.model.event.ChatMatchSuccessEvent;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.OpenVipResultEvent;
import com.mivotia.xp.model.event.QuitRoomEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.serivice.ChatMatchService;
import com.mivotia.xp.ui.adapter.StarPriceAdapter;
import com.mivotia.xp.ui.adapter.VipRightAdapter;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.IntentUtils;
import com.mivotia.xp.util.OrderUtils;
import com.mivotia.xp.util.SaveModelToSPUtil;
import com.mivotia.xp.util.SizeUtils;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the renderer's FaceView callback sink, the accelerometer listener,
 * the effect kit's frame listener and the data-binding click handler, so most callbacks land on
 * this one object and share its fields.
 */
public class MainChatActivity extends BaseActivity2<ActivityMainChatBinding, ChatMatchPresenter> implements MineContract.View2, FaceView,
        SensorEventListener, FaceBeautyKit.FrameListener, ViewClickListener {

    /**
     * Built by createEffectController in init. It receives camera frames from onDrawFrame,
     * orientation from onSensorChanged and settings from the beauty panel.
     */
    public FaceBeautyKit effectController;
    /**
     * Read on the render thread in onDrawFrame; volatile makes a write from another thread visible
     * there. True sends the raw frame and its flags to drawFrame; false takes the copy path into
     * tex_datas.
     */
    public volatile boolean needToModityFormat = true;
    /**
     * Owns the GL surface's camera and drawing. It is paused and resumed with the activity and
     * supplies focus and exposure for the touch and seek bar handlers.
     */
    public FaceRendererHolder effectRenderer;
    // Sensor
    public SensorManager sensorManager;
    /**
     * Holds the accelerometer, as fetched in init, not a light sensor; onSensorChanged reads it to
     * find which way the device is held.
     */
    public Sensor lightSensor;

    /**
     * Bound to the main looper so hideFocusTask can be posted and removed from both the touch
     * handler and the seek bar listener.
     */
    public Handler mainHandler;
    // 聚焦
    public CameraFocus cameraFocus;

    /**
     * Read by createEffectController, so it must be assigned before that builder runs.
     */
    public int deviceLevel;
    /**
     * Reusable copy of the latest camera frame. It is reallocated only when the incoming frame
     * length changes, so a steady preview size allocates it once.
     */
    public byte[] tex_datas;

    /**
     * These three tab references are assigned only inside showSexSelectDialog; updateSexTabs
     * dereferences them, so it must not run before that dialog is built.
     */
    public TextView allSexTab = null;
    public TextView maleSexTab = null;
    public TextView femaleSexTab = null;

    @Override
    public int initContentView() {
        return R.layout.activity_main_chat;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Localized labels that the sex dialog stores as its pending choice. applyChatSex and
        // updateSexTabs switch on the literals "ALL", "MALE" and "FEMALE".
        allSexLabel = baseContext.getResources().getString(R.string.all);
        maleSexLabel = baseContext.getResources().getString(R.string.MALE);
        femaleSexLabel = baseContext.getResources().getString(R.string.FEMALE);
        // Keeps the display awake while the camera preview and matching run, with no touch needed.
        getWindow().
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.setViewModel(this);
        registerEventListener();
        // Main-looper handler used for the delayed hiding of the focus ring and exposure bar.
        mainHandler = new Handler(Looper.getMainLooper());
        //渲染参数设置
        binding.glSurfaceView.setEGLContextClientVersion(GlVersionHelper.getGlVersion(this));
        // The activity is passed twice: once as the context and once as the FaceView that receives
        // surface, frame and camera callbacks from the renderer.
        effectRenderer = new FaceRenderer(this, binding.glSurfaceView, this);
        deviceLevel = RenderConfig.getDeviceLevel();
        // Built after deviceLevel is read because the builder takes that value.
        effectController = createEffectController();
        binding.glSurfaceView.setRenderer(effectRenderer);

        // Must follow setRenderer, since GLSurfaceView creates its render thread there. In
        // WHEN_DIRTY mode a frame is drawn only when a render is requested, not continuously.
        binding.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Asks for the accelerometer; registration waits until onResume and is undone in onPause.
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // The beauty panel's controls act directly on the effect controller, with no code in this
        // class in between.
        binding.beautyControlView.setOnFUControlListener(effectController);

        cameraFocus = findViewById(R.id.photograph_focus);

        // Maps the 0–100 seek bar onto the renderer's exposure; for example, progress 50 sets
        // exposure 0.5. Each change restarts the 1300 ms timer that hides the focus UI.
        binding.lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                effectRenderer.setExposure(progress / 100.f);
                // Removing the pending hide before posting a new one keeps a single hide queued,
                // so dragging keeps the bar visible until 1300 ms after the last change.
                mainHandler.removeCallbacks(hideFocusTask);
                mainHandler.postDelayed(hideFocusTask, 1300);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Exactly five rotating hints; the matching timer picks one with timerTickCount % 5, so
        // this list must keep at least five entries.
        tipList.add("在“遇到过的人”中，可以查看您近期匹配过的人!\n");
        tipList.add("个性化筛选快人一步\n分享邀请好友，获取惊喜红包！");
        tipList.add("搜聊匹配，找到喜欢你的人\n脱单你值得拥有！");
        tipList.add("附近人发现你身边的她和他，原来我们的距离很近\n告别单身！");
        tipList.add("每天晒照，心情美美哒\n别忘了分享邀请好友，获取惊喜红包哦～");
        // A sex filter saved by an earlier session wins. Without one, the field falls back to the
        // "all" label here, and showBanner later applies the server default.
        if (!TextUtils.isEmpty(SaveModelToSPUtil.getChatMatchSex())) {
            selectedSex = SaveModelToSPUtil.getChatMatchSex();
            applyChatSex(selectedSex);
        } else {
            selectedSex = allSexLabel;
        }
        // Three presenter requests start the screen's data flow; their answers arrive through the
        // view callbacks further down.
        getPresenter().checkLogin();
        getPresenter().loadBanner();
        getPresenter().loadCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null guard lets a layout without the beauty panel still resume.
        if (binding.beautyControlView != null) {
            binding.beautyControlView.refresh();
        }
        // Paired with pauseRender in onPause, so the camera and GL drawing run only while the
        // activity is in the foreground.
        effectRenderer.resumeRender();

        // Registered on every resume and removed on every pause, so orientation updates stop while
        // the screen is hidden.
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        effectRenderer.pauseRender();
    }

    @Override
    public void onDestroy() {
        // Cancelling the Timer stops every scheduled hint task, so no tick posts UI work after the
        // activity is gone. It is set to null so a later start would make a new Timer.
        if (matchTimer != null) {
            matchTimer.cancel();
            matchTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch first folds the beauty panel away and brings back the bottom bar, before the
        // event is dispatched further.
        if (binding.beautyControlView.getVisibility() == View.VISIBLE) {
            binding.beautyControlView.setVisibility(View.GONE);
            binding.beautyControlView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_out));
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.rlBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_in));
        }
        // The base handler gets first claim; only unclaimed touches reach the focus logic.
        if (super.onTouchEvent(event)) {
            return true;
        }

        // A hook that subclasses can override to turn off tap-to-focus; here it always allows it.
        if (!isTouchFocusEnabled()) {
            return false;
        }

        // Only single-finger touches focus. A single-finger event other than ACTION_DOWN falls
        // through to the two-pointer case and returns false.
        switch (event.getPointerCount()) {
            case 1:
                // 聚焦事件处理
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Uses raw screen coordinates, so the focus point and the ring drawn by
                        // cameraFocus refer to the same screen position.
                        effectRenderer.focusAt(event.getRawX(), event.getRawY(), 150);
                        cameraFocus.showFocus(event.getRawX(), event.getRawY());
                        binding.lightLayout.setVisibility(View.VISIBLE);
                        setFocusHintVisible(true);
                        // Syncs the seek bar to the renderer's current exposure (for example 0.75
                        // becomes progress 75) before the user can drag it.
                        binding.lightSeekBar.setProgress((int) (effectRenderer.getExposure() * 100));
                        mainHandler.removeCallbacks(hideFocusTask);
                        mainHandler.postDelayed(hideFocusTask, 1300);
                        return true;
                }

            case 2:
                return false;
        }
        return false;
    }

    /**
     * Empty hook, called when the focus UI is shown or hidden; a subclass can add its own hint
     * here.
     */
    public void setFocusHintVisible(boolean isVisible) {
    }

    public boolean isTouchFocusEnabled() {
        return true;
    }

    /**
     * Hides the focus ring by laying it out with zero size and makes the exposure bar invisible;
     * it is posted 1300 ms after the last focus touch or exposure change.
     */
    public final Runnable hideFocusTask = new Runnable() {
        @Override
        public void run() {
            cameraFocus.layout(0, 0, 0, 0);
            binding.lightLayout.setVisibility(View.INVISIBLE);
            setFocusHintVisible(false);
        }
    };

    // 根据重力方向设置人脸检测的旋转角度
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only readings that lean more than 3 m/s² on the x or y axis change the tracking angle;
        // the larger axis and its sign pick one of four angles. Example: x = -5, y = 2 gives |x| >
        // |y| and x < 0, so 180. A flat device (x = 1, y = 1) leaves the angle as it was.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    effectController.setTrackOrientation(x > 0 ? 0 : 180);
                } else {
                    effectController.setTrackOrientation(y > 0 ? 90 : 270);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * The fixed value 32 is passed as the beauty level in makeFrameChanges.
     */
    public int getMaxRecordSize() {
        return 32;
    }

    /**
     * Builds the effect kit for at most one face, with the stored device level and this activity
     * as its frame listener.
     */
    public FaceBeautyKit createEffectController() {
        return new FaceBeautyKit.Builder(this)
                .setInputType(4)
                .setDeviceLevel(deviceLevel)
                .setMaxFaces(1)
                .setFrameListener(this)
                .build();
    }

    /**
     * The posted runnable is empty, so status changes currently have no visible effect.
     */
    @Override
    public void onStatusChanged(int what) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Run when the render surface is ready: the controller sets up its surface state first, and
     * only then are beauty and its level (32) turned on.
     */
    @Override
    public void makeFrameChanges() {
        effectController.onSurfaceCreated();
        effectController.setBeautyEnabled(true);
        effectController.setBeautyLevel(getMaxRecordSize());
    }

    /**
     * Lets the effect controller release what it created in onSurfaceCreated when the GL surface
     * goes away.
     */
    @Override
    public void onRenderDestroyed() {
        effectController.onSurfaceDestroyed();
    }

    /**
     * Called for every camera frame on the render thread. It returns the texture id produced by
     * the effect controller, or 0 when neither branch runs.
     */
    @Override
    public int onDrawFrame(byte[] data, int flags, int width, int height, float[] mvpMatrix, float[] texMatrix, long timeStamp) {
        int fuTexId = 0;
        // The direct path hands the renderer's buffer and flags straight to drawFrame with no
        // copy.
        if (needToModityFormat) {
            fuTexId = effectController.drawFrame(data, flags, width, height);
        } else if (data != null) {
            // 复制一份帧数据用于检测
            if (tex_datas == null || tex_datas.length != data.length) {
                tex_datas = new byte[data.length];
            }
            System.arraycopy(data, 0, tex_datas, 0, data.length);
            fuTexId = effectController.drawFrameBytes(tex_datas, width, height);
        }
        // A null frame with needToModityFormat false yields 0, since neither draw call runs.
        return fuTexId;
    }


    @Override
    public void showLogout() {
        String content;
        String rightTitle;
        if ("VIP".equals(SaveModelToSPUtil.getUserVip())) {
            content = "您是VIP会员，每日" + commonModel.getVipUserChatNumber() + "次免费随聊次数已用\n完，继续随聊需要花费" + commonModel.getExceedStar() + "星星一次。\n您可以邀请好友获得星星，还可以赚钱哦！";
            rightTitle = "去邀请";
        } else {
            content = "您是普通用户，每日" + commonModel.getNormalUserNumber() + "次免费随聊次数已用\n完，继续随聊需要花费" + commonModel.getExceedStar() + "星星一次。\n您可以开通VIP会员或邀请好友，来获得增加\n您的免费随聊次数。";
            rightTitle = "去开通";
        }
        // The button label chosen here goes with the target picked in showCommonDialog: invite for
        // VIP users, the VIP page for others.
        showCommonDialog("今日随聊次数已用完", content, rightTitle);
    }

    @Override
    public void showBanner(CommonModel commonModel) {
        if (commonModel != null) {
            this.commonModel = commonModel;
            // The server default sex filter applies only when the user has never saved one.
            if (TextUtils.isEmpty(SaveModelToSPUtil.getChatMatchSex())) {
                selectedSex = commonModel.getDefaultRandomChatType();
                applyChatSex(selectedSex);
            }
            String content = "普通用户每日可免费随聊" + commonModel.getNormalUserNumber() + "次，VIP用户每\n日可免费随聊" + commonModel.getVipUserChatNumber() + "次，当次数用完时再匹配则\n需要消耗" + commonModel.getExceedStar() + "星星" + "\n\n星星可以通过点击左上角进入任务中心做任\n务来获得，或者直接进行星星充值";
            // Elapsed milliseconds are turned into whole hours by integer division. For example,
            // 25.5 hours after the last showing gives 25 ≥ 24, so the rules show again; 23.9 hours
            // gives 23, so they stay hidden.
            long timeInMills = SaveModelToSPUtil.getChatRuleHint();
            if (timeInMills > 0) {
                if ((int) ((System.currentTimeMillis() - timeInMills) / (1000 * 60 * 60)) >= 24) {
                    showChatRuleDialog(content);
                    SaveModelToSPUtil.saveChatRuleHint(System.currentTimeMillis());
                }
            } else {
                showChatRuleDialog(content);
                SaveModelToSPUtil.saveChatRuleHint(System.currentTimeMillis());
            }

        }
    }


    @Override
    public void showUserInfo(UserModel item) {
        userModel = item;
    }

    @Override
    public void onCameraSwitched(int newLevel, int curLevel) {
        effectController.onCameraChanged(newLevel, curLevel);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.lightSeekBar.setProgress((int) (effectRenderer.getExposure() * 100));
            }
        });
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void showTabBadge(String usedCount, int type) {
        if (commonModel != null) {
            // A VIP user whose VIP count holds the literal checked here gets Integer.MAX_VALUE, so
            // the decrement after each match never runs out in practice.
            if ("VIP".equals(SaveModelToSPUtil.getUserVip()) && "无限".equals(commonModel.getVipUserChatNumber())) {
                remainingChatCount = Integer.MAX_VALUE;
            } else if (usedCount != null) {
                // Remaining equals the normal daily number minus the used count; for example "5"
                // and "3" give 2. A null used count keeps the previous value.
                remainingChatCount = Integer.parseInt(commonModel.getNormalUserNumber()) - Integer.parseInt(usedCount);
            }
            // Zero is turned into -1, which the rest of the class reads as "free matches gone,
            // each match now costs stars".
            if (remainingChatCount == 0) {
                remainingChatCount = -1;
            }
            // With no free matches, the star cost must be known and covered by starBalance. For
            // example, cost "10" with a balance of 4 goes to full screen and the no-star dialog; a
            // balance of 10 continues to the matching preview.
            if (remainingChatCount <= 0 && (commonModel.getExceedStar() == null || starBalance < Integer.parseInt(commonModel.getExceedStar()))) {
                resetToFullScreen();
                showNoStarDialog();
            } else {
                restorePreviewLayout(type);
            }
        }
    }

    @Override
    public void onBackPressed() {
        getPresenter().loadMenu();
        stopMatchingAnimation();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.rl_select_sex:
                showSexSelectDialog(selectedSex);
                break;
            case R.id.iv_task:
                showTaskWindow();
                break;
            case R.id.iv_start_chat:
                // Asks the presenter to switch to tab 1; a retry after a chat uses tab 2 instead
                // (see onEventAgainMatch).
                getPresenter().switchTab(1);
                break;
            case R.id.iv_to_beauty:
                binding.rlBottom.setVisibility(View.GONE);
                binding.rlBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_out));
                binding.beautyControlView.setVisibility(View.VISIBLE);
                binding.beautyControlView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_in));
                break;
            // Closing the small preview stops matching and returns to full screen without leaving
            // the activity.
            case R.id.iv_close2:
                getPresenter().loadMenu();
                stopMatchingAnimation();
                resetToFullScreen();
                break;
            case R.id.iv_to_meet://去见面
                // VIP users go straight to the matched list. Others get the VIP offer, scrolled to
                // right 8, and only once userModel has loaded.
                if ("VIP".equals(SaveModelToSPUtil.getUserVip())) {
                    IntentUtils.toMatchedListActivity(this);
                } else {
                    if (userModel != null) {
                        showOpenFunctionDialog(8);
                    }
                }
                break;
        }
    }

    /**
     * Opens the task dialog through the framework FragmentManager; making it non-cancelable means
     * only its own controls close it.
     */
    public void showTaskWindow() {
        FragmentManager fm = getFragmentManager();
        DialogFragment dfTaskDialog = TaskDialogFragment.newInstance();
        dfTaskDialog.show(fm, "task_dialog_fragment");
        dfTaskDialog.setCancelable(false);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageTask(ManageTaskEvent event) {
        getPresenter().checkLogin();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAgainMatch(AgainMatchEvent event) {
        if (remainingChatCount > 0) {
            getPresenter().switchTab(2);
        } else {
            if (remainingChatCount == 0) {
                remainingChatCount = -1;
                resetToFullScreen();
            } else if (remainingChatCount < 0) {
                // Example: cost "10" and balance 12 passes and matches again; a balance of 9 shows
                // the no-star dialog. A null cost always shows the dialog.
                if (commonModel.getExceedStar() != null && starBalance >= Integer.parseInt(commonModel.getExceedStar())) {
                    getPresenter().switchTab(2);
                } else {
                    resetToFullScreen();
                    showNoStarDialog();
                }


            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMatchSuccess(ChatMatchSuccessEvent event) {

        if (event == null || event.model == null) {
            return;
        }
        stopMatchingAnimation();
        binding.llHint.setVisibility(View.GONE);
        binding.llMatchSuccess.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadCircleImage(this, binding.ivMatchPortrait, event.model.getHeadImagePath());
        binding.tvMatchName.setText(event.model.getNickName());
        // Only the literal "MALE" picks the male icon; every other value, null included, shows the
        // female icon.
        if ("MALE".equals(event.model.getSex())) {
            binding.ivMatchSex.setImageResource(R.mipmap.pp_zl_nan_bai);
        } else {
            binding.ivMatchSex.setImageResource(R.mipmap.pp_zl_nv_bai);
        }
        binding.tvMatchAge.setText(event.model.getAge());
        binding.tvMatchDistance.setText(event.model.getDistanceStr());
        // The 500 ms delay keeps the success panel on screen briefly. If the user has returned to
        // full screen during that time, the panel is hidden and no room is joined.
        binding.llMatchSuccess.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!fullScreenPreview) {
                    // Both the room number and the peer id are required; if either is empty, the
                    // panel stays up and no room is joined.
                    if (!TextUtils.isEmpty(event.model.getRoomNo()) && !TextUtils.isEmpty(event.model.getUserId())) {
                        enterChatRoom(event.model.getRoomNo(), event.model.getUserId());
                    }
                } else {
                    binding.llMatchSuccess.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(RechargeResultEvent event) {
        if (event != null && event.fromWhere == 8) {
            getPresenter().checkLogin();
            paySuccessHint();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(OpenVipResultEvent event) {
        if (event != null && event.fromWhere == 3) {
            SaveModelToSPUtil.saveUserVip("VIP");
            showVipOpenedDialog();
        }
    }

    /**
     * Puts the camera preview back to full screen and marks fullScreenPreview, which the delayed
     * match handler checks before joining a room. Matching animations are not stopped here.
     */
    private void resetToFullScreen() {
        fullScreenPreview = true;
        binding.ivFilter.setVisibility(View.GONE);
        binding.llHint.setVisibility(View.GONE);
        binding.ivStickers.setVisibility(View.VISIBLE);
        binding.rlBottom.setVisibility(View.VISIBLE);
        binding.rlBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_in));

        // A new full-size LayoutParams with zero margins replaces the small preview's size,
        // margins and right-align rule in one step.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        binding.glSurfaceView.setLayoutParams(params);
    }

    /**
     * Shrinks the preview to a card at the top right, shows the hint area and starts matching.
     * Clearing fullScreenPreview lets a later match proceed into a room.
     */
    private void restorePreviewLayout(int type) {
        fullScreenPreview = false;
        // The card is 93 × 140 dp, 90 dp from the top and 18 dp from the right edge, converted to
        // pixels for the current screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(SizeUtils.dp2px(93), SizeUtils.dp2px(140));
        params.setMargins(0, SizeUtils.dp2px(90), SizeUtils.dp2px(18), 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.glSurfaceView.setLayoutParams(params);
        binding.ivFilter.setVisibility(View.VISIBLE);
        binding.ivStickers.setVisibility(View.GONE);
        binding.rlBottom.setVisibility(View.GONE);
        binding.rlBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_out));
        binding.llMatchSuccess.setVisibility(View.GONE);
        binding.llHint.setVisibility(View.VISIBLE);
        startMatchingAnimation();
    }

    /**
     * 随聊性别
     */
    public String allSexLabel;
    public String maleSexLabel;
    public String femaleSexLabel;

    /**
     * Updates the label and icon for one of three literal codes and always saves the value, even
     * one that matches no case and so leaves the label unchanged.
     */
    private void applyChatSex(String sexType) {
        selectedSex = sexType;
        switch (sexType) {
            case "ALL":
                binding.tvSex.setText("所有人");
                binding.ivSex.setImageResource(R.mipmap.sl_suoyouren);
                break;
            case "MALE":
                binding.tvSex.setText(baseContext.getResources().getString(R.string.tp));
                binding.ivSex.setImageResource(R.mipmap.sl_nan);
                break;
            case "FEMALE":
                binding.tvSex.setText(baseContext.getResources().getString(R.string.btm));
                binding.ivSex.setImageResource(R.mipmap.sl_nv);
                break;
        }
        SaveModelToSPUtil.saveChatMatchSex(selectedSex);
    }

    /**
     * Starts all matching feedback: a looping top-bar colour cycle, the star frame animation, the
     * rotating hints and ChatMatchService. stopMatchingAnimation undoes each of these.
     */
    private void startMatchingAnimation() {
        int colorCyan = Color.parseColor("#1DEFFF");
        int colorDeepSkyBlue = Color.parseColor("#3369FF");
        int colorPurple = Color.parseColor("#F35BFF");
        int colorPeach = Color.parseColor("#FF6D74");
        int colorOrangeYellow = Color.parseColor("#FFCE53");
        int colorYellow = Color.parseColor("#EEE741");

        // Animates the background colour through six stops in 4 seconds. ArgbEvaluator blends each
        // channel, so the colours shift smoothly instead of jumping through integer values.
        colorAnimator = ObjectAnimator.ofInt(binding.rlTopBar, "backgroundColor",
                colorCyan, colorDeepSkyBlue, colorPurple, colorPeach,
                colorOrangeYellow, colorYellow);
        colorAnimator.setDuration(4000);

        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.start();
        // RESTART with INFINITE repeats makes the cycle jump from the last colour back to the
        // first and loop until cancel.
        colorAnimator.setRepeatMode(ValueAnimator.RESTART);
        colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
        binding.ivStar.setBackgroundResource(R.drawable.chat_xingxing_shape);
        // The cast requires the background resource set just above to be an animation-list
        // drawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivStar.getBackground();
        // Each started drawable is kept so that stopMatchingAnimation can reset all of them to
        // their first frame.
        animationDrawables.add(animationDrawable);
        animationDrawable.start();
        // Runs on the Timer's thread, so the hint text is posted back to the UI thread. The first
        // tick, after 1 s, sets the count to 1 and shows tipList[1]; later ticks every 2 s show 2,
        // 3, 4, 0 and so on.
        matchTimerTask = new TimerTask() {
            @Override
            public void run() {
                timerTickCount++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvHint.setText(tipList.get(timerTickCount % 5));
                    }
                });
            }
        };
        // One Timer is reused across matching rounds; each round schedules a new task on it.
        if (matchTimer == null) {
            matchTimer = new Timer();
        }
        // First tick after 1000 ms, then every 2000 ms until the task is cancelled.
        matchTimer.schedule(matchTimerTask, 1000, 2000);
        Intent intent = new Intent(this, ChatMatchService.class);
        // The match service runs only between this start and the stopService in
        // stopMatchingAnimation.
        startService(intent);
    }

    /**
     * Each step is null-guarded, so it can be called when matching never started, as onBackPressed
     * and the close button may do.
     */
    private void stopMatchingAnimation() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
        if (animationDrawables != null && animationDrawables.size() > 0) {
            for (AnimationDrawable animation : animationDrawables) {
                if (animation != null) {
                    // Going back to frame 0 before stop leaves the star in its first frame instead
                    // of wherever the animation paused.
                    animation.selectDrawable(0);
                    animation.stop();
                }
            }
        }
        // Only the task is cancelled; the Timer stays for the next round. The tick count is reset
        // so hints start over.
        if (matchTimerTask != null) {
            matchTimerTask.cancel();
        }
        timerTickCount = 0;
        Intent intent = new Intent(this, ChatMatchService.class);
        stopService(intent);
    }

    /**
     * Joins a room only while the IM client reports CONNECTED. The join callbacks update the match
     * count and either open the chat screen or resume matching.
     */
    private void enterChatRoom(final String roomNo, final String toUserId) {
        if (RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongRTCEngine.getInstance().joinRoom(roomNo, new JoinRoomUICallBack() {
                @Override
                public void onUiSuccess(RongRTCRoom room) {
                    if (remainingChatCount > 0) {
                        remainingChatCount--;
                    }
                    if (remainingChatCount < 0) {
                        getPresenter().logout();
                    }
                    binding.llMatchSuccess.setVisibility(View.GONE);
                    // Room timing and gift settings come from commonModel, which showBanner must
                    // have stored before any match.
                    IntentUtils.toIntenseChatActivity(MainChatActivity.this, roomNo, toUserId, commonModel.getRandomChatGift(), commonModel.getRandomChatTime());

                }

                @Override
                public void onUiFailed(RTCErrorCode errorCode) {
                    binding.llMatchSuccess.setVisibility(View.GONE);
                    startMatchingAnimation();
                    EventBus.getDefault().post(new QuitRoomEvent());
                    ToastUtils.showShort("对方已离开");
                }
            });
        }
    }

    /**
     * Filled once in init with five hints, read by the timer task by index.
     */
    public List<String> tipList = new ArrayList<>();
    public Timer matchTimer;
    public TimerTask matchTimerTask;
    /**
     * Written on the Timer thread and read in the posted runnable; reset to 0 when matching stops.
     */
    public int timerTickCount;
    /**
     * True when the preview is full screen and no match should lead into a room; false while the
     * small matching preview is active.
     */
    public boolean fullScreenPreview;
    public List<AnimationDrawable> animationDrawables = new ArrayList<>();
    public ObjectAnimator colorAnimator;
    /**
     * Positive means that many free matches remain, Integer.MAX_VALUE means unlimited VIP, and -1
     * means free matches are gone and stars are charged.
     */
    public int remainingChatCount;
    public CustomDialog sexSelectDialog;
    public CustomDialog noStarDialog;
    public CustomDialog starPriceDialog;
    public CustomDialog payTypeDialog;
    public CustomDialog paySuccessDialog;
    public CustomDialog vipPayTypeDialog;
    public CustomDialog chatRuleDialog;

    /**
     * The one-element array lets the click lambdas change the pending choice. It is applied only
     * when OK is pressed; closing the dialog discards it.
     */
    private void showSexSelectDialog(String curType) {
        final String[] customType = {curType};
        sexSelectDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_select_sex_layout)
                .setOnClickListener(R.id.tv_ok, view -> {
                    applyChatSex(customType[0]);
                    sexSelectDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_sex_all, view -> {
                    customType[0] = allSexLabel;
                    updateSexTabs(customType[0]);
                })
                .setOnClickListener(R.id.tv_sex_male, view -> {
                    customType[0] = maleSexLabel;
                    updateSexTabs(customType[0]);
                })
                .setOnClickListener(R.id.tv_sex_female, view -> {
                    customType[0] = femaleSexLabel;
                    updateSexTabs(customType[0]);
                })
                .setGravity(Gravity.CENTER).setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false).build();
        // Tab references are taken from the newly built dialog before updateSexTabs runs, since
        // that method dereferences them.
        allSexTab = sexSelectDialog.findView(R.id.tv_sex_all);
        maleSexTab = sexSelectDialog.findView(R.id.tv_sex_male);
        femaleSexTab = sexSelectDialog.findView(R.id.tv_sex_female);
        updateSexTabs(selectedSex);
        sexSelectDialog.show();
    }

    /**
     * Highlights one tab with the stroke background and fills the others. A value that matches
     * none of the three literals changes no backgrounds.
     */
    private void updateSexTabs(String customType) {
        switch (customType) {
            case "ALL":
                allSexTab.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                maleSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                femaleSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                break;
            case "MALE":
                allSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                maleSexTab.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                femaleSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                break;
            case "FEMALE":
                allSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                maleSexTab.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                femaleSexTab.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                break;
        }
    }

    /**
     * Built once and reused. Its two actions lead to the task dialog or, when prices have loaded,
     * to the star price list.
     */
    private void showNoStarDialog() {
        if (noStarDialog == null) {
            noStarDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_common_type_six)
                    .setText(R.id.tv_title, "星星余额不足")
                    .setText(R.id.tv_hint, "您的星星不足，已不能使用随聊匹配功能\n星星可以通过做任务或充值来获得")
                    .setOnClickListener(R.id.iv_close, view -> noStarDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, view -> {
                        showTaskWindow();
                        noStarDialog.dismiss();
                    })
                    .setOnClickListener(R.id.tv_cancel, view -> {
                        // The price dialog needs at least one price entry, because showStarPrice
                        // reads the first entry right away.
                        if (starPriceList != null && starPriceList.size() > 0) {
                            showStarPrice(starPriceList);
                        }
                        noStarDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER).setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        noStarDialog.show();
    }

    /**
     * mData must be non-empty, since the first entry is read at once. The dialog and its adapter
     * are built on the first call only, and later calls just show it again.
     */
    private void showStarPrice(List<VipModel> mData) {
        final String[] selectId = {mData.get(0).getId()};
        if (starPriceDialog == null) {
            // Preselects the first price's message so paySuccessHint has a value even if the user
            // never taps another price.
            selectedPriceHint = mData.get(0).getMessage();
            starPriceDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_star_price_list_layout)
                    .setOnClickListener(R.id.iv_close, view -> starPriceDialog.dismiss())
                    .setOnClickListener(R.id.tv_go_buy, view -> {
                        // Buying requires the agreement checkbox to be ticked; otherwise a toast
                        // asks for it and the dialog stays open.
                        if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
                            showChargeType(selectId[0]);
                            starPriceDialog.dismiss();
                        } else {
                            ToastUtils.showShort("请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));
                        }

                    })
                    .setGravity(Gravity.BOTTOM).setFullWidth().setFromBottom(true).setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
            // agreementCheckBox is also reassigned by showOpenFunctionDialog, so it refers to the
            // checkbox of whichever dialog was built most recently.
            agreementCheckBox = starPriceDialog.findView(R.id.checkbox);
            TextView clickTv = starPriceDialog.findView(R.id.checkbox_tv);
            RecyclerView recyclerView = starPriceDialog.findView(R.id.rv_price_list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            BaseQuickAdapter mAdapter = new StarPriceAdapter(R.layout.adapter_star_price_item);
            recyclerView.setAdapter(mAdapter);
            // Makes the tapped price the only selected one, records its id for the order and its
            // message for the success dialog, then redraws the whole list.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).setSelect(true);
                        selectId[0] = mData.get(i).getId();
                        selectedPriceHint = mData.get(i).getMessage();
                    } else {
                        mData.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            });
            // The first price is marked selected before the data is set, so the list opens with it
            // highlighted.
            mData.get(0).setSelect(true);
            mAdapter.setNewData(mData);
            clickTv.setOnClickListener(view -> IntentUtils.toCommonWebviewActivity(baseContext, "http://terms.example/uagreement.html", baseContext.getResources().getString(R.string.member_service_agreement)));
        }

        starPriceDialog.show();

    }

    /**
     * The message of the selected star price, shown after a "+" in the payment success dialog.
     */
    public String selectedPriceHint;

    /**
     * A new dialog is built each time, holding the chosen price id. Each pay-type button creates a
     * "RECHARGE" order with its own channel literal.
     */
    private void showChargeType(final String starId) {
        payTypeDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, view -> payTypeDialog.dismiss())
                .setOnClickListener(R.id.tv_alipay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    // The 8 is the fromWhere that onEventPaySuccess(RechargeResultEvent) checks
                    // for.
                    orderUtils.createOrder(this, starId, "RECHARGE", "ALIPAY", 8);
                    payTypeDialog.dismiss();

                })
                .setOnClickListener(R.id.tv_wxpay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(this, starId, "RECHARGE", "WECHART", 8);
                    payTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER).setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false).build();
        payTypeDialog.show();

    }

    /**
     * The text is set again after the reused dialog is looked up, because builder text applies
     * only when the dialog is first built.
     */
    private void paySuccessHint() {
        if (paySuccessDialog == null) {
            paySuccessDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_pay_success_layout)
                    .setOnClickListener(R.id.tv_ok, view -> paySuccessDialog.dismiss())
                    .setText(R.id.tv_star_count, "+" + selectedPriceHint)
                    .setGravity(Gravity.CENTER).setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        ((TextView) paySuccessDialog.findView(R.id.tv_star_count)).setText("+" + selectedPriceHint);
        paySuccessDialog.show();
    }


    public UserModel userModel;

    /**
     * Checkbox read by the star price and VIP purchase buttons; both dialogs write to this one
     * field.
     */
    public CheckBox agreementCheckBox;
    /**
     * Star balance from the last showCounts, or 0 before it; compared against the star cost to
     * allow paid matches.
     */
    public int starBalance = 0;

    @Override
    public void showCounts(CommonModel data) {
        if (data != null) {
            starPriceList = data.getStarMoneyDTOList();
            if (!TextUtils.isEmpty(data.getBalance())) {
                starBalance = Integer.parseInt(data.getBalance());
            }
            if (starBalance >= 1000) {
                binding.tvStartCount.setText((starBalance / 1000) + "k");
            } else {
                binding.tvStartCount.setText(String.valueOf(starBalance));
            }
        }
    }

    public CustomDialog commonDialog;
    public CommonModel commonModel;
    public CustomDialog vipSuccessDialog;
    public CustomDialog openVipDialog;
    public List<VipModel> starPriceList = new ArrayList<>();

    /**
     * Built once and reused. Cancel is off, so only the OK button closes it.
     */
    private void showVipOpenedDialog() {
        if (vipSuccessDialog == null) {
            vipSuccessDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_common_type_two)
                    .setText(R.id.tv_title, "您已成功开通VIP会员")
                    .setText(R.id.tv_content, "您可享受所有会员权益")
                    .setText(R.id.tv_ok, "确定")
                    .setOnClickListener(R.id.tv_ok, view -> vipSuccessDialog.dismiss())
                    .setGravity(Gravity.CENTER).setCancelable(false)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
            ImageView hintImg = vipSuccessDialog.findView(R.id.iv_hint);
            hintImg.setImageResource(R.mipmap.kaitongvipchenggong);
        }
        vipSuccessDialog.show();
    }

    /**
     * Built once, with the first call's text and button label; later calls reuse the dialog. The
     * OK button chooses its target from the VIP flag when it is clicked.
     */
    private void showCommonDialog(String title, String content, String rightTitle) {
        if (commonDialog == null) {
            commonDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_common_type_one)
                    .setText(R.id.tv_title, title)
                    .setText(R.id.tv_hint, content)
                    .setText(R.id.tv_ok, rightTitle)
                    .setOnClickListener(R.id.tv_cancel, view -> commonDialog.dismiss())
                    .setOnClickListener(R.id.tv_ok, view -> {
                        if ("VIP".equals(SaveModelToSPUtil.getUserVip())) {
                            IntentUtils.toInviteFriendsDetailActivity(this);
                        } else {
                            IntentUtils.toVipDetailActivity(this);
                        }
                        commonDialog.dismiss();
                    })
                    .setGravity(Gravity.CENTER).setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        // The three texts are refreshed on every call, because the cached dialog still holds the
        // first call's text.
        TextView titleView = commonDialog.findView(R.id.tv_title);
        titleView.setText(title);
        TextView hintView = commonDialog.findView(R.id.tv_hint);
        hintView.setText(content);
        TextView okView = commonDialog.findView(R.id.tv_ok);
        okView.setText(rightTitle);
        commonDialog.show();
    }

    /**
     * Built once, with the first call's content; later calls show it again without changing that
     * text.
     */
    private void showChatRuleDialog(String content) {
        if (chatRuleDialog == null) {
            chatRuleDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_common_type_three)
                    .setText(R.id.tv_title, "随聊说明")
                    .setText(R.id.tv_content, content)
                    .setOnClickListener(R.id.tv_ok, view -> chatRuleDialog.dismiss())
                    .setGravity(Gravity.CENTER).setCancelable(true)
                    .setOnKeyListener((dialog, keyCode, event) -> false).build();
        }
        chatRuleDialog.show();
    }

    @Override
    public ChatMatchPresenter createPresenter() {
        return new ChatMatchPresenter(this, this);
    }

    /**
     * Builds a new VIP purchase dialog on every call from userModel, which must be non-null.
     * fromWhere is the position of the VIP rights list to open on. The first tier is preselected
     * when present.
     */
    private void showOpenFunctionDialog(final int fromWhere) {
        final List<VipModel> mData = userModel.getVipMoneyDTOList();
        final String[] seletedId = new String[1];
        if (mData != null && mData.size() > 0 && mData.get(0) != null) {
            seletedId[0] = mData.get(0).getId();
        }
        // The open-VIP button requires the agreement checkbox; the invite button goes to the
        // invite page when invite-for-VIP is "ON" and to the VIP detail page otherwise.
        openVipDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_open_function_layout)
                .setOnClickListener(R.id.iv_close, view -> openVipDialog.dismiss())
                .setOnClickListener(R.id.tv_open_vip, view -> {
                    if (agreementCheckBox != null && agreementCheckBox.isChecked()) {
                        showVipPayTypeDialog(seletedId[0]);
                        openVipDialog.dismiss();
                    } else {
                        ToastUtils.showShort("请阅读并勾选" + baseContext.getResources().getString(R.string.member_service_agreement));
                    }

                })
                .setOnClickListener(R.id.tv_invite_right, view -> {
                    if ("ON".equals(userModel.getInviteFriendsGetVip())) {
                        IntentUtils.toInviteFriendsDetailActivity(this);
                    } else {
                        IntentUtils.toVipDetailActivity(this);
                    }
                    openVipDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_go_vip_detail, view -> {
                    IntentUtils.toVipDetailActivity(this);
                    openVipDialog.dismiss();
                })
                .setText(R.id.tv_invite_day, "每成功邀请" + userModel.getInviteFriendsGetNumber() + "位即可解锁VIP权限7天")
                .setGravity(Gravity.BOTTOM).setFromBottom(true).setFullWidth().setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false).build();
        agreementCheckBox = openVipDialog.findView(R.id.checkbox);
        TextView clickTv = openVipDialog.findView(R.id.checkbox_tv);
        final LinearLayout llOne = openVipDialog.findView(R.id.ll_one);
        final LinearLayout llTwo = openVipDialog.findView(R.id.ll_two);
        final LinearLayout llThree = openVipDialog.findView(R.id.ll_three);
        TextView tvOne = openVipDialog.findView(R.id.tv_money_one);
        TextView tvTwo = openVipDialog.findView(R.id.tv_money_two);
        TextView tvThree = openVipDialog.findView(R.id.tv_money_three);
        TextView tvOneHint = openVipDialog.findView(R.id.tv_hint_one);
        TextView tvTwoHint = openVipDialog.findView(R.id.tv_hint_two);
        TextView tvThreeHint = openVipDialog.findView(R.id.tv_hint_three);
        // Up to three price rows are filled. Rows two and three are made visible only when those
        // entries exist.
        if (mData != null && mData.size() > 0 && mData.get(0) != null) {
            tvOne.setText(mData.get(0).getMoney());
            tvOneHint.setText(mData.get(0).getMessage());
        }
        if (mData != null && mData.size() > 1 && mData.get(1) != null) {
            llTwo.setVisibility(View.VISIBLE);
            tvTwo.setText(mData.get(1).getMoney());
            tvTwoHint.setText(mData.get(1).getMessage());
        }
        if (mData != null && mData.size() > 2 && mData.get(2) != null) {
            llThree.setVisibility(View.VISIBLE);
            tvThree.setText(mData.get(2).getMoney());
            tvThreeHint.setText(mData.get(2).getMessage());
        }
        clickTv.setOnClickListener(view -> IntentUtils.toCommonWebviewActivity(baseContext, "http://terms.example/uagreement.html", baseContext.getResources().getString(R.string.member_service_agreement)));
        // Each row's click picks its tier's id and moves the stroke highlight to that row. The
        // rows read mData by fixed position, one per row.
        llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletedId[0] = mData.get(0).getId();
                llOne.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        });
        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletedId[0] = mData.get(1).getId();
                llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                llTwo.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
                llThree.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
            }
        });
        llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletedId[0] = mData.get(2).getId();
                llOne.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                llTwo.setBackgroundResource(R.drawable.color_f7f7f7_10dp_solid_shape);
                llThree.setBackgroundResource(R.drawable.color_232625_10dp_stroke_shape);
            }
        });
        RecyclerView recyclerView = openVipDialog.findView(R.id.rv_right);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // PagerSnapHelper makes each fling settle on a single rights page, and the decoration
        // draws the page dots.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new DotIndicatorDecoration());
        BaseQuickAdapter<VipModel, BaseViewHolder> mAdapter = new VipRightAdapter(R.layout.adapter_vip_right_item);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(userModel.getVipdtolist());
        RelativeLayout rlInviteHint = openVipDialog.findView(R.id.rl_invite_hint);
        TextView tvInvite = openVipDialog.findView(R.id.tv_invite_right);
        // The invite hint and the button's label and colour follow the same "ON" flag that the
        // invite button's click checks.
        if ("ON".equals(userModel.getInviteFriendsGetVip())) {
            rlInviteHint.setVisibility(View.VISIBLE);
            tvInvite.setText("邀请好友");
            tvInvite.setBackgroundResource(R.drawable.color_02d7ff_24dp_solid_shape);
        } else {
            rlInviteHint.setVisibility(View.GONE);
            tvInvite.setText("查看特权");
            tvInvite.setBackgroundResource(R.drawable.color_ccd5d9_24dp_solid_shape);
        }
        // Scrolls to the requested right only when the list has more than fromWhere entries; for
        // example, fromWhere 8 needs at least 9.
        if (userModel.getVipdtolist().size() > fromWhere) {
            recyclerView.scrollToPosition(fromWhere);
        }
        openVipDialog.show();

    }

    /**
     * The current filter code, restored from storage or set by showBanner or applyChatSex; the sex
     * dialog opens with this value highlighted.
     */
    public String selectedSex;

    /**
     * A new dialog is built each time, holding the chosen VIP tier id. Each pay-type button
     * creates a "VIP" order with its own channel literal and the tag 3 that
     * onEventPaySuccess(OpenVipResultEvent) checks.
     */
    private void showVipPayTypeDialog(final String starId) {
        vipPayTypeDialog = CustomDialog.Builder.createDefault(this).setLayoutRes(R.layout.dialog_pay_type_layout)
                .setOnClickListener(R.id.iv_left_back, view -> vipPayTypeDialog.dismiss())
                .setOnClickListener(R.id.tv_alipay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(this, starId, "VIP", "ALIPAY", 3);
                    vipPayTypeDialog.dismiss();
                })
                .setOnClickListener(R.id.tv_wxpay_type, view -> {
                    OrderUtils orderUtils = new OrderUtils();
                    orderUtils.createOrder(this, starId, "VIP", "WECHART", 3);
                    vipPayTypeDialog.dismiss();
                })
                .setGravity(Gravity.CENTER).setCancelable(true)
                .setOnKeyListener((dialog, keyCode, event) -> false).build();
        vipPayTypeDialog.show();

    }
}
