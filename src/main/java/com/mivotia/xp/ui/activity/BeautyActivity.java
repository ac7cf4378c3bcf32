/*
 * Shows a camera preview that FaceRenderer draws into a GLSurfaceView, with FaceBeautyKit
 * processing each frame, beside a panel with another user's details and a button to start a video
 * call to them. init sets up the surface, renderer, face kit, accelerometer and exposure seek bar,
 * and onResume and onPause start and stop rendering and sensor listening together. The overridden
 * render callbacks forward surface, camera and frame events to faceKit, posting seek bar updates
 * with runOnUiThread. A single-finger touch focuses the camera and shows the exposure controls,
 * which hideControlsTask hides 1300 ms after the last interaction through the main-looper handler.
 */
package com.mivotia.xp.ui.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import app.hashkey.FaceBeautyKit;
import app.hashkey.render.FaceRenderer;
import app.hashkey.render.FaceRendererHolder;
import app.hashkey.render.FaceView;
import app.hashkey.render.GlVersionHelper;
import app.hashkey.render.RenderConfig;
import app.databinding.BeautyActivityBinding;
import app.address.ViewClickListener;
import app.presenter.UserPresenter;
import app.contract.UserSettingContract;

import com.mivotia.xp.R;
import com.mivotia.xp.basedata.BaseActivity2;
import com.mivotia.xp.model.UserModel;
import com.mivotia.xp.util.GlideUtil;

import io.rong.callkit.RongCallKit;

public class BeautyActivity extends BaseActivity2<BeautyActivityBinding, UserPresenter> implements
        FaceView,
        SensorEventListener,
        FaceBeautyKit.FrameListener, ViewClickListener, UserSettingContract.View2 {
    public static final String TAG = BeautyActivity.class.getSimpleName();
    public static final String USER_ID_EXTRA = "BeautyActivity.tag_user_id";
    public FaceRendererHolder renderer;
    public SensorManager sensorManager;
    public Sensor sensor;
    public FaceBeautyKit faceKit;
    /**
     * Reused copy target for frame bytes in onDrawFrame, replaced only when the frame size
     * changes.
     */
    public byte[] frameBuffer;
    /**
     * Device level from RenderConfig; it has to be set before createFaceKit reads it.
     */
    public int faceKitFlags;
    /**
     * Volatile so a change made on another thread is seen by onDrawFrame on the render thread.
     */
    public volatile boolean frameEnabled = true;
    public String userId;
    /**
     * Stays null until showUserSettings delivers a non-null model; the call button and
     * loadUserInfo depend on it.
     */
    public UserModel userModel;
    public int selfStar;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Bound to the main looper, so hideControlsTask runs on the UI thread whichever thread posts
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public void onControlsVisible(boolean visible) {
    }

    public int getMaxFaces() {
        return 32;
    }

    public boolean isTouchEnabled() {
        return true;
    }

    /**
     * Registers this activity as the frame listener and tracks a single face, using the device
     * level already held in faceKitFlags.
     */
    public FaceBeautyKit createFaceKit() {
        return new FaceBeautyKit.Builder(this)
                .setInputType(4)
                .setDeviceLevel(faceKitFlags)
                .setMaxFaces(1)
                .setFrameListener(this)
                .build();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_beauty;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.setViewModel(this);
        userId = getIntent().getStringExtra(USER_ID_EXTRA);
        // GLSurfaceView needs the EGL client version before setRenderer is called, so this step
        // comes first.
        binding.surfaceView.setEGLContextClientVersion(
                GlVersionHelper.getGlVersion(this)
        );
        renderer = new FaceRenderer(this, binding.surfaceView, this);
        // Must precede createFaceKit on the next line, which passes faceKitFlags to the builder.
        faceKitFlags = RenderConfig.getDeviceLevel();
        faceKit = createFaceKit();
        binding.surfaceView.setRenderer(renderer);
        // GLSurfaceView accepts a render mode only after setRenderer, hence this order; frames are
        // then drawn on request instead of continuously.
        binding.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Control panel changes go directly to faceKit.
        binding.beautyControlView.setOnFUControlListener(faceKit);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns seek bar progress into a fraction for the renderer, e.g. progress 50 gives
                // 0.5f.
                renderer.setExposure(progress / 100f);
                // Removing and re-posting restarts the 1300 ms hide timer, so the controls stay
                // visible while the user keeps dragging.
                handler.removeCallbacks(hideControlsTask);
                handler.postDelayed(hideControlsTask, 1300);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // User details are requested only when the intent carried a non-empty user id; without one
        // the info panel stays unfilled.
        if (!TextUtils.isEmpty(userId)) {
            getPresenter().verifyPassword(userId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.beautyControlView != null) {
            binding.beautyControlView.resume();
        }
        // Rendering and sensor listening start here and stop again in onPause, keeping the
        // accelerometer active only while the screen is visible.
        renderer.resumeRender();
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        renderer.pauseRender();
    }

    /**
     * Expects userModel to be non-null; it is called only from showUserSettings after that check.
     */
    private void loadUserInfo() {
        GlideUtil.getInstance().loadCircleImage(this, binding.imageViewFour, userModel.getHeadImagePath());
        binding.textViewSix.setText(userModel.getNickName());
        binding.textViewTwo.setText("视频聊天 " + userModel.getVideoFees() + "星星/分钟");
        // Any sex value other than "MALE", null included, gets the second icon.
        if ("MALE".equals(userModel.getSex())) {
            binding.imageViewThree.setImageResource(R.mipmap.pp_zl_nan_bai);
        } else {
            binding.imageViewThree.setImageResource(R.mipmap.pp_zl_nv_bai);
        }
        binding.textViewOne.setText(userModel.getAge());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Map the device tilt to the face tracking orientation
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                // Tilt below 3 on both axes leaves the orientation unchanged; otherwise the
                // stronger axis wins. E.g. x=5, y=1 gives 0; x=-1, y=-6 gives 270.
                if (Math.abs(x) > Math.abs(y)) {
                    faceKit.setTrackOrientation(x > 0 ? 0 : 180);
                } else {
                    faceKit.setTrackOrientation(y > 0 ? 90 : 270);
                }
            }
        }
    }

    public final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            // Collapses the focus indicator to zero size instead of changing its visibility.
            binding.cameraFocus.layout(0, 0, 0, 0);
            binding.linearLayoutTwo.setVisibility(View.INVISIBLE);
            onControlsVisible(false);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.ll_call_status:
                // Nothing happens until the user details have loaded; once they have, the call
                // starts and this screen closes.
                if (userModel != null) {
                    RongCallKit.startSingleCall(this, userModel.getUserId(), RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
                    onBackPressed();
                }
                break;
            case R.id.tv_to_beauty:
                // Swaps the info panel for the beauty panel; onTouchEvent swaps them back.
                binding.rootLayout.setVisibility(View.GONE);
                binding.rootLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_out));
                binding.beautyControlView.setVisibility(View.VISIBLE);
                binding.beautyControlView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_in));
                break;
            case R.id.tv_to_change_camera:
                renderer.switchCamera();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch hides the beauty panel and brings the info panel back
        if (binding.rootLayout.getVisibility() == View.GONE) {
            binding.beautyControlView.setVisibility(View.GONE);
            binding.beautyControlView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_from_bottom_anim_out));

            binding.rootLayout.setVisibility(View.VISIBLE);
            binding.rootLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dialog_scale_anim_in));
        }

        if (super.onTouchEvent(event)) {
            return true;
        }
        if (!isTouchEnabled()) {
            return false;
        }
        if (event.getPointerCount() == 1) {
            // Only a single-finger ACTION_DOWN is consumed; other actions and multi-touch fall
            // through to false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                renderer.focusAt(event.getRawX(), event.getRawY(), 150);
                binding.cameraFocus.showFocus(event.getRawX(), event.getRawY());
                binding.linearLayoutTwo.setVisibility(View.VISIBLE);
                onControlsVisible(true);
                // Syncs the seek bar with the renderer's exposure, e.g. 0.42 becomes progress 42,
                // then restarts the hide timer.
                binding.seekBar.setProgress((int) (renderer.getExposure() * 100));
                handler.removeCallbacks(hideControlsTask);
                handler.postDelayed(hideControlsTask, 1300);
                return true;
            }
        }
        return false;
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this, this);
    }

    @Override
    public void showUserSettings(UserModel userModel) {
        if (userModel != null) {
            // The model is stored before loadUserInfo runs, because loadUserInfo reads the field
            // rather than the parameter.
            this.userModel = userModel;
            getPresenter().saveVisibility(false);
            loadUserInfo();
        }
    }

    @Override
    public void showVisibility(String selfStar, boolean pass) {
        if (!TextUtils.isEmpty(selfStar)) {
            // Expects a numeric string, since Integer.parseInt throws on anything else, and
            // expects userModel to be already set by showUserSettings.
            this.selfStar = Integer.parseInt(selfStar);
            userModel.setSelfStar(this.selfStar);
        }
    }

    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void onCameraSwitched(int w, int h) {
        // faceKit learns the new frame size first; the seek bar is then resynced on the UI thread
        // with the current camera's exposure.
        faceKit.onCameraChanged(w, h);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.seekBar.setProgress((int) (renderer.getExposure() * 100));
            }
        });
    }

    @Override
    public void onSurfaceChanged(int w, int h) {
    }

    @Override
    public void onStatusChanged(int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onRenderDestroyed() {
        // Lets faceKit release what it holds for the destroyed surface.
        faceKit.onSurfaceDestroyed();
    }

    @Override
    public void makeFrameChanges() {
        // Order is onSurfaceCreated, setBeautyEnabled, then the beauty level (32 from getMaxFaces).
        faceKit.onSurfaceCreated();
        faceKit.setBeautyEnabled(true);
        faceKit.setBeautyLevel(getMaxFaces());
    }

    @Override
    public int onDrawFrame(byte[] bytes, int texId, int w, int h, float[] matrix, float[] floats, long timestamp) {
        int frameId = 0;
        // With frames enabled the texture and bytes go to drawFrame. Otherwise the bytes are
        // copied into a buffer that is reallocated only when the size changes, and null bytes
        // return 0.
        if (frameEnabled) {
            frameId = faceKit.drawFrame(bytes, texId, w, h);
        } else {
            if (bytes != null) {
                // Reallocates only when the length changes: 1024-byte frames keep reusing one
                // buffer, and a switch to 2048 bytes replaces it.
                if (frameBuffer == null || frameBuffer.length != bytes.length) {
                    frameBuffer = new byte[bytes.length];
                }
                System.arraycopy(bytes, 0, frameBuffer, 0, bytes.length);
                frameId = faceKit.drawFrameBytes(frameBuffer, w, h);
            }
        }
        return frameId;
    }
}
