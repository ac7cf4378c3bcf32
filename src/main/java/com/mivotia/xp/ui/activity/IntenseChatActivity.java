/*
 * Runs one video chat room with a randomly matched user. It reads the room id, user id, reward and
 * duration from the launching intent, joins the room, and once joined counts down second by second
 * on the main thread. At zero it asks the presenter to reload, and the showError callback then
 * toasts the reward, posts AgainMatchEvent and closes. Hanging up posts AgainMatchEvent, closing
 * posts QuitRoomEvent, and every onDestroy stops the timer and quits the room, while presenter
 * callbacks fill in the partner's profile and the star balance.
 */
package com.mivotia.xp.ui.activity;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.address.ViewClickListener;
import app.contract.UserProfileContract;
import app.databinding.ActivityIntenseChatBinding;
import app.presenter.CoinPresenter;

import cn.rongcloud.rtc.RTCErrorCode;
import cn.rongcloud.rtc.RongRTCEngine;
import cn.rongcloud.rtc.callback.JoinRoomUICallBack;
import cn.rongcloud.rtc.callback.RongRTCResultUICallBack;
import cn.rongcloud.rtc.room.RongRTCRoom;
import cn.rongcloud.rtc.utils.FinLog;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.model.event.AgainMatchEvent;
import com.mivotia.xp.model.event.GiveGiftEvent;
import com.mivotia.xp.model.event.ManageTaskEvent;
import com.mivotia.xp.model.event.QuitRoomEvent;
import com.mivotia.xp.model.event.RechargeResultEvent;
import com.mivotia.xp.util.GlideUtil;
import com.mivotia.xp.util.ToastUtils;
import com.mivotia.xp.widget.dialog.GiftDialogFragment;
import com.mivotia.xp.widget.dialog.TaskDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 随聊房间: 与随机匹配到的人视频聊天。进入房间后倒计时，聊满时长领取赠送的星星并重新匹配；
 * 可送礼物、加好友、做任务赚星星；挂断则重新匹配，关闭则退出随聊
 */
public class IntenseChatActivity extends BaseActivity2<ActivityIntenseChatBinding, CoinPresenter> implements UserProfileContract.View2, ViewClickListener {
    public static final String TAG = IntenseChatActivity.class.getSimpleName();
    public static final String ROOM_ID_EXTRA = "IntenseChatActivity.tag_room_id";
    public static final String USER_ID_EXTRA = "IntenseChatActivity.tag_user_id";
    public static final String GIVE_MONEY_EXTRA = "IntenseChatActivity.tag_give_money";
    public static final String CHAT_TIME_EXTRA = "IntenseChatActivity.tag_chat_time";

    public String roomId;
    public String userId;
    /**
     * 聊满时长赠送的星星数
     */
    public String giveMoney;
    /**
     * 聊天时长 (分钟)
     */
    public String chatTime;
    public UserModel userModel;
    /**
     * Last balance text from showFlag; null until that callback runs, and passed unchanged to the
     * gift dialog.
     */
    public String starBalance;
    /**
     * Set once from chatTime in minutes, so "5" gives 300; remainingSeconds starts at the same
     * value and counts down to 0.
     */
    public int totalSeconds;
    public int remainingSeconds;
    /**
     * Bound to the main looper, so the countdown runs on the UI thread and may touch views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Decrementing before redrawing means the first tick, one second after joining,
            // already shows 04:59 of a five minute chat.
            remainingSeconds--;
            showTime();
            // Re-posts itself only while time is left; at zero it stops, so reloadProfile is
            // requested once per countdown.
            if (remainingSeconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // 聊满时长，领取赠送的星星
                getPresenter().reloadProfile();
            }
        }
    };

    @Override
    public int initContentView() {
        return R.layout.activity_intense_chat;
    }

    @Override
    public CoinPresenter createPresenter() {
        return new CoinPresenter(this, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.setViewModel(this);
        registerEventListener();
        roomId = getIntent().getStringExtra(ROOM_ID_EXTRA);
        userId = getIntent().getStringExtra(USER_ID_EXTRA);
        giveMoney = getIntent().getStringExtra(GIVE_MONEY_EXTRA);
        chatTime = getIntent().getStringExtra(CHAT_TIME_EXTRA);
        binding.tvGiveCoinHint.setText("聊满" + chatTime + "分钟可获得" + giveMoney + "星星");
        // chatTime must be a decimal integer string; null or other text makes parseInt throw
        // NumberFormatException here, before the room is joined.
        totalSeconds = Integer.parseInt(chatTime) * 60;
        remainingSeconds = totalSeconds;
        binding.sbTime.setMax(totalSeconds);
        binding.sbTime.setEnabled(false);
        showTime();
        getPresenter().getUserInfo(userId);
        getPresenter().setVisible(false);
        RongRTCEngine.getInstance().joinRoom(roomId, new JoinRoomUICallBack() {
            @Override
            public void onUiSuccess(RongRTCRoom room) {
                binding.tvHint.setText("已接通");
                // The countdown starts only once the room is joined, so time spent connecting is
                // not counted.
                handler.postDelayed(countdownTask, 1000);
            }

            @Override
            public void onUiFailed(RTCErrorCode errorCode) {
                ToastUtils.showShort("对方已离开");
                // A failed join is handled like a hang-up: a new match is requested and this room
                // closes.
                EventBus.getDefault().post(new AgainMatchEvent());
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the pending tick first keeps it from running against a destroyed activity.
        handler.removeCallbacks(countdownTask);
        // Runs on every destroy, even after a failed join; its outcome is only logged.
        RongRTCEngine.getInstance().quitRoom(roomId, new RongRTCResultUICallBack() {
            @Override
            public void onUiSuccess() {
                FinLog.d(TAG, "quitRoom " + roomId);
            }

            @Override
            public void onUiFailed(RTCErrorCode errorCode) {
                FinLog.e(TAG, "quitRoom " + roomId + " " + errorCode.getReason());
            }
        });
        super.onDestroy();
    }

    /**
     * 剩余时间和已聊时间
     */
    private void showTime() {
        // With totalSeconds 300 and remainingSeconds 125, remaining shows 02:05, elapsed 175 shows
        // 02:55, and the bar moves to 175 of 300.
        int elapsed = totalSeconds - remainingSeconds;
        binding.tvCallTime.setText(String.format(Locale.US, "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        binding.tvShowTime.setText(String.format(Locale.US, "%02d:%02d", elapsed / 60, elapsed % 60));
        binding.sbTime.setProgress(elapsed);
    }

    /**
     * 点击的视图没有 id，按绑定的视图区分
     */
    @Override
    public void onClick(View view) {
        if (view == binding.firstImageView) {
            // 关闭: 退出随聊
            EventBus.getDefault().post(new QuitRoomEvent());
            finish();
        } else if (view == binding.imageButton) {
            // 挂断: 重新匹配
            EventBus.getDefault().post(new AgainMatchEvent());
            finish();
        } else if (view == binding.secondImageView) {
            // The gift dialog needs the partner's avatar, so it opens only after showProfile has
            // stored userModel.
            if (userModel != null) {
                showGiftDialog();
            }
        } else if (view == binding.thirdImageView) {
            getPresenter().setNickname(userId);
        } else {
            // 星星余额: 做任务赚星星
            showTaskWindow();
        }
    }

    public void showGiftDialog() {
        FragmentManager fm = getFragmentManager();
        DialogFragment dialogFragment = GiftDialogFragment.newInstance(userId, userModel.getHeadImagePath(), starBalance);
        dialogFragment.show(fm, "gift_dialog_fragment");
        // Unlike the task dialog, this one can be dismissed with back or an outside touch.
        dialogFragment.setCancelable(true);
    }

    public void showTaskWindow() {
        FragmentManager fm = getFragmentManager();
        DialogFragment dfTaskDialog = TaskDialogFragment.newInstance();
        dfTaskDialog.show(fm, "task_dialog_fragment");
        // Not cancelable, so back does not dismiss it; it stays until closed from within.
        dfTaskDialog.setCancelable(false);
    }

    @Override
    public void showProfile(UserModel user) {
        // Stored so the gift button works; until this runs, gift clicks are ignored.
        userModel = user;
        GlideUtil.getInstance().loadCircleImage(this, binding.ivUserPortrait, user.getHeadImagePath());
        binding.tvUserName.setText(user.getNickName());
        // Any sex other than exactly "MALE", null included, gets the female icon.
        if ("MALE".equals(user.getSex())) {
            binding.ivSex.setImageResource(R.mipmap.pp_zl_nan_bai);
        } else {
            binding.ivSex.setImageResource(R.mipmap.pp_zl_nv_bai);
        }
        binding.tvAge.setText(user.getAge());
    }

    /**
     * 好友申请已发出
     */
    @Override
    public void showLoading() {
        ToastUtils.showShort("已申请，等待验证中…");
        // Hiding the add button stops the same request being sent again from this room.
        binding.thirdImageView.setVisibility(View.GONE);
    }

    /**
     * 已领取聊满时长赠送的星星，重新匹配
     */
    @Override
    public void showError() {
        // giveMoney is the reward read from the intent, not a value returned by the presenter.
        ToastUtils.showShort("获得" + giveMoney + "星星");
        EventBus.getDefault().post(new AgainMatchEvent());
        finish();
    }

    @Override
    public void showFlag(String balance, boolean flag) {
        starBalance = balance;
        // balance must be a decimal integer string. From 1000 up it is shown in whole thousands by
        // integer division, so 2500 shows "2k" while 999 shows "999".
        int count = Integer.parseInt(balance);
        binding.tvStartCount.setText(count >= 1000 ? count / 1000 + "k" : balance);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGiveGift(GiveGiftEvent event) {
        // Giving a gift, closing the task dialog and finishing a recharge each repeat the
        // setVisible(false) call made in init.
        getPresenter().setVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventManageTask(ManageTaskEvent event) {
        getPresenter().setVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(RechargeResultEvent event) {
        getPresenter().setVisible(false);
    }
}
