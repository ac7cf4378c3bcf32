/*
 * Call screens build on this class, which registers itself as the VoIP listener. The call
 * callbacks set shouldShowFloat: true while a call is outgoing or connected, false once it ends.
 * When the user leaves the screen or taps minimize, showFloatBox asks the subclass's
 * onSaveFloatBoxState for a Bundle and an action, hands them to CallFloatBoxView and finishes.
 * Tapping the box relaunches the screen with that Bundle under "floatbox", and onPostCreate passes
 * it back to onRestoreFloatBox. Ringing, vibration and the headset receiver belong to the screen
 * and are released in onDestroy.
 */
package com.mivotia.xp.im;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import io.rong.callkit.util.HeadsetInfo;
import io.rong.callkit.util.RingingMode;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.utilities.PermissionCheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 通话界面的基类: 接收通话事件，响铃与振动，耳机插拔，通话权限，最小化为悬浮窗及从悬浮窗恢复；销毁时注销子类登记的 EventBus
 */
public abstract class BaseCallActivity extends AppCompatActivity implements IRongCallListener {
    /**
     * Video calls need both microphone and camera; requestCallPermissions asks only for
     * RECORD_AUDIO for any other media type.
     */
    public static final String[] VIDEO_CALL_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * postRunnableDelay 的延时
     */
    public static final long DELAY_TIME = 1000;

    /**
     * Created in onCreate on the main thread, so postRunnableDelay runs its runnables on the main
     * looper.
     */
    public Handler handler;
    /**
     * 通话已结束，界面正在关闭
     */
    public boolean isFinishing;
    /**
     * 通话中离开界面时收进悬浮窗
     */
    public boolean shouldShowFloat;
    /**
     * 已通话的秒数 (子类的计时器更新)
     */
    public long time;
    public ToneGenerator toneGenerator;
    public Vibrator vibrator;
    public BroadcastReceiver headsetPlugReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // After this call the SDK delivers the IRongCallListener callbacks below to this activity.
        RongCallClient.getInstance().setVoIPCallListener(this);
    }

    /**
     * 从悬浮窗回来时子类的界面已建好，再恢复通话状态
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only the float box's click handler adds this extra, so a normal launch skips the restore
        // step.
        Bundle bundle = getIntent().getBundleExtra("floatbox");
        if (bundle != null) {
            onRestoreFloatBox(bundle);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving by Home or recents minimizes an outgoing or connected call. Without overlay
        // permission nothing happens here, while onMinimizeClick sends the user to grant it.
        if (shouldShowFloat && canDrawOverlays()) {
            showFloatBox();
        }
    }

    @Override
    public void onDestroy() {
        // Ringing and vibration belong to this screen and stop with it; with no tone playing,
        // stopRing only cancels vibration.
        stopRing();
        unRegisterHeadsetplugReceiver();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void setShouldShowFloat(boolean shouldShowFloat) {
        this.shouldShowFloat = shouldShowFloat;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void postRunnableDelay(Runnable runnable) {
        handler.postDelayed(runnable, DELAY_TIME);
    }

    /**
     * 最小化: 没有悬浮窗权限时先去授权
     */
    public void onMinimizeClick(View view) {
        if (canDrawOverlays()) {
            showFloatBox();
        } else {
            Toast.makeText(this, "请允许显示悬浮窗", Toast.LENGTH_SHORT).show();
            // Opens the overlay settings page for this package only. The box is not shown
            // automatically on return; the user must tap minimize again.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        }
    }

    private boolean canDrawOverlays() {
        // Below API 23 the overlay permission is granted at install, so only newer versions need
        // the runtime check.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
    }

    /**
     * 保存通话状态，收进悬浮窗并关闭界面; 没有通话时不收
     */
    private void showFloatBox() {
        Bundle bundle = new Bundle();
        // The base implementation returns null, so minimizing does nothing unless a subclass
        // overrides it and returns an action.
        String action = onSaveFloatBoxState(bundle);
        if (action != null) {
            bundle.putString("action", action);
            CallFloatBoxView.showFloatBox(getApplicationContext(), bundle);
            // Cleared before finish so that this closing screen does not try to minimize a second
            // time.
            shouldShowFloat = false;
            finish();
        }
    }

    /**
     * 子类保存恢复所需的数据，返回打开通话界面的 action (没有通话时为 null)
     */
    public String onSaveFloatBoxState(Bundle bundle) {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // isDial is true when there is no session or the call was never answered (active time 0);
        // the box then shows waiting text instead of a timer. Example: answered call with time 75
        // starts the box at 01:15.
        bundle.putBoolean("isDial", session == null || session.getActiveTime() == 0);
        bundle.putLong("time", time);
        return null;
    }

    /**
     * 子类按 onSaveFloatBoxState 保存的数据恢复界面
     */
    public void onRestoreFloatBox(Bundle bundle) {
        // The click handler has already hidden the box, and hideFloatBox does nothing when no box
        // exists.
        CallFloatBoxView.hideFloatBox();
    }

    /**
     * 来电: 响铃并振动
     */
    public void onIncomingCallRinging() {
        callRinging(RingingMode.Incoming);
    }

    /**
     * 呼出时为回铃音，来电时为铃声加振动
     */
    public void callRinging(RingingMode mode) {
        // Stops any earlier tone and vibration first, so switching modes never leaves two
        // generators playing.
        stopRing();
        if (mode == RingingMode.Incoming) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME);
            // Pattern {500, 1000} with repeat index 0 waits 500 ms, vibrates 1000 ms and loops
            // until stopRing cancels it.
            vibrator.vibrate(new long[]{500, 1000}, 0);
        } else {
            // Any mode other than Incoming plays on the voice-call stream without vibration.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public void stopRing() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
        // Vibration is cancelled whether or not a tone was playing.
        vibrator.cancel();
    }

    /**
     * 缺少通话权限时去申请 (结果回到 onRequestPermissionsResult) 并返回 false
     */
    public boolean requestCallPermissions(RongCallCommon.CallMediaType mediaType, int requestCode) {
        String[] permissions = mediaType == RongCallCommon.CallMediaType.VIDEO
                ? VIDEO_CALL_PERMISSIONS : new String[]{Manifest.permission.RECORD_AUDIO};
        if (PermissionCheckUtil.checkPermissions(this, permissions)) {
            return true;
        }
        // Returns false at once. The caller must retry the call action when the result for this
        // requestCode arrives.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
        return false;
    }

    /**
     * 有线耳机插拔和蓝牙耳机连接变化交给 handleHeadsetChange
     */
    public void regisHeadsetPlugReceiver() {
        // A second call is ignored, so only one receiver is ever registered and
        // unRegisterHeadsetplugReceiver can reach it.
        if (headsetPlugReceiver != null) {
            return;
        }
        headsetPlugReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                    // The wired-headset broadcast sends state 1 when plugged in; 0, another value
                    // or a missing extra counts as unplugged.
                    handleHeadsetChange(new HeadsetInfo(intent.getIntExtra("state", 0) == 1, HeadsetInfo.HeadsetType.WiredHeadset));
                } else {
                    // Any other action here is an A2DP connection change. Only STATE_CONNECTED
                    // counts as connected, so the connecting and disconnecting states report
                    // false.
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                    handleHeadsetChange(new HeadsetInfo(state == BluetoothProfile.STATE_CONNECTED, HeadsetInfo.HeadsetType.BluetoothA2dp));
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetPlugReceiver, filter);
    }

    public void unRegisterHeadsetplugReceiver() {
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
            // Nulling lets registration happen again and stops onDestroy from unregistering twice,
            // which would throw IllegalArgumentException.
            headsetPlugReceiver = null;
        }
    }

    /**
     * 耳机变化，子类切换听筒/扬声器
     */
    public void handleHeadsetChange(HeadsetInfo headsetInfo) {
    }

    @Override
    public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
        // Once a call is being placed it can be minimized.
        shouldShowFloat = true;
    }

    @Override
    public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
        shouldShowFloat = true;
    }

    @Override
    public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        // After hang-up the call can no longer be minimized, and any box still shown for it is
        // removed along with the ring.
        shouldShowFloat = false;
        stopRing();
        CallFloatBoxView.hideFloatBox();
    }

    /**
     * 对方响铃时回铃音已在呼出时开始
     */
    @Override
    public void onRemoteUserRinging(String userId) {
    }

    @Override
    public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
    }
}
