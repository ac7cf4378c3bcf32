/*
 * Wraps the faceunity beauty item and runs camera frames through it. onSurfaceCreated loads the
 * bundle from assets into items[0] and pushes every stored level to it, and onSurfaceDestroyed
 * frees the items and zeroes items[0]. drawFrame, drawFrameBytes and processTexture send each
 * frame to faceunity with a rising frameId. The level fields hold the panel's values, so they
 * outlive a surface loss and are sent again on the next onSurfaceCreated. The OnFUControlListener
 * callbacks update a field and the live item together. After each processed frame the tracking
 * status is polled, and FrameListener hears only about changes; instances come from Builder.
 */
package app.hashkey;

import android.content.Context;
import android.util.Log;

import com.faceunity.fu.OnFUControlListener;
import com.faceunity.wrapper.faceunity;

import java.io.IOException;
import java.io.InputStream;

/**
 * 美颜 (FaceUnity) 的封装: 美颜道具的创建与参数、每一帧的美颜处理、人脸跟踪状态的回调；
 * 美颜面板 (BeautyControlView) 的调节直接作用到美颜道具
 */
public class FaceBeautyKit implements OnFUControlListener {
    public static final String TAG = "FaceBeautyKit";
    /**
     * 美颜道具包 (assets)
     */
    public static final String BEAUTY_BUNDLE = "face_beautification.bundle";

    /**
     * Used only in onSurfaceCreated, to open the bundle from assets.
     */
    public Context context;
    /**
     * 输入图像的格式，即处理每一帧的 flags
     */
    public int inputType;
    /**
     * Set from Builder and only tested for > 0, which turns heavy_blur on in onSurfaceCreated (0
     * gives heavy_blur 0).
     */
    public int deviceLevel;
    /**
     * Passed to fuSetMaxFaces on every onSurfaceCreated; Builder defaults it to 1.
     */
    public int maxFaces;
    /**
     * May be null, in which case checkTracking still updates trackingStatus but calls nobody.
     */
    public FrameListener frameListener;
    /**
     * Single-slot handle array handed to each faceunity render call; 0 means no item, and setParam
     * checks for it before writing any parameter.
     */
    public int[] items = new int[1];
    /**
     * Frame counter passed to faceunity. Each processed frame post-increments it, and it is reset
     * to 0 when the surface is created; frames skipped while beauty is off do not advance it.
     */
    public int frameId;
    /**
     * Last value read from fuIsTracking. It starts at 0 and is reset to 0 on surface loss, so the
     * first face tracked after a restart is reported again.
     */
    public int trackingStatus;
    /**
     * When false, drawFrame hands back the input texture and drawFrameBytes returns 0, without any
     * faceunity call.
     */
    public boolean beautyEnabled = true;
    // 美颜各项 0..1
    public float blurLevel = 0.7f;
    /**
     * These defaults are what the first onSurfaceCreated sends, unless a panel callback changed
     * them before the surface existed.
     */
    public float colorLevel = 0.3f;
    public float redLevel = 0.3f;
    public float eyeEnlarging = 0.4f;
    public float cheekThinning = 0.4f;
    public float filterLevel = 1.0f;

    /**
     * Copies the Builder's fields once; changing the Builder afterwards does not reach this
     * instance.
     */
    public FaceBeautyKit(Builder builder) {
        context = builder.context;
        inputType = builder.inputType;
        deviceLevel = builder.deviceLevel;
        maxFaces = builder.maxFaces;
        frameListener = builder.frameListener;
    }

    /**
     * 渲染开始时创建美颜道具; 没有道具包时不做美颜
     */
    public void onSurfaceCreated() {
        // A missing or unreadable bundle skips only the item creation and leaves items[0] as it
        // was (0 after construction or onSurfaceDestroyed). Max faces and frameId are still set,
        // and setParam then writes nothing.
        try {
            InputStream is = context.getAssets().open(BEAUTY_BUNDLE);
            byte[] data = new byte[is.available()];
            is.read(data);
            is.close();
            // The returned handle goes into items[0], which every render call and setParam read.
            items[0] = faceunity.fuCreateItemFromPackage(data);
        } catch (IOException e) {
            Log.e(TAG, "没有美颜道具包 " + BEAUTY_BUNDLE);
        }
        // Set on every surface creation, whether or not the bundle loaded.
        faceunity.fuSetMaxFaces(maxFaces);
        // 低端设备不用重度磨皮
        setParam("heavy_blur", deviceLevel > 0 ? 1 : 0);
        // The panel's 0..1 blur is scaled to 0..6 here and in onBlurLevelSelected; the default 0.7
        // is sent as 4.2. The other levels go through unscaled.
        setParam("blur_level", blurLevel * 6);
        setParam("color_level", colorLevel);
        setParam("red_level", redLevel);
        setParam("eye_enlarging", eyeEnlarging);
        setParam("cheek_thinning", cheekThinning);
        setParam("filter_level", filterLevel);
        // Restarts the frame counter for the new surface.
        frameId = 0;
    }

    /**
     * Destroys all faceunity items and reports device loss, then zeroes items[0] so setParam stops
     * writing to the freed handle until the next onSurfaceCreated. Level fields are kept for that
     * re-application.
     */
    public void onSurfaceDestroyed() {
        faceunity.fuDestroyAllItems();
        faceunity.fuOnDeviceLost();
        items[0] = 0;
        // Resetting to 0 makes checkTracking report the next detected face as a change.
        trackingStatus = 0;
    }

    /**
     * Takes effect from the next frame; items are neither created nor freed here.
     */
    public void setBeautyEnabled(boolean enabled) {
        beautyEnabled = enabled;
    }

    /**
     * 磨皮程度 0..100
     */
    public void setBeautyLevel(int level) {
        // Maps 0..100 to 0..1 and passes it through onBlurLevelSelected, so level 50 is stored as
        // 0.5 and sent as blur_level 3.0.
        onBlurLevelSelected(level / 100f);
    }

    /**
     * 处理一帧 (图像数据和纹理)，返回处理后的纹理; 美颜关闭时原纹理返回
     */
    public int drawFrame(byte[] img, int texId, int width, int height) {
        // Disabled frames bypass faceunity entirely, so frameId and trackingStatus stay as they
        // were.
        if (!beautyEnabled) {
            return texId;
        }
        // frameId++ hands over the current id and then advances it. inputType carries the flags
        // chosen in Builder, and items is passed as the array itself.
        int result = faceunity.fuDualInputToTexture(img, texId, inputType, width, height, frameId++, items);
        // Polled after every processed frame, so a status change is seen within one frame.
        checkTracking();
        return result;
    }

    /**
     * 直接在 NV21 图像数据上处理一帧
     */
    public int drawFrameBytes(byte[] img, int width, int height) {
        // Returns 0 when disabled and leaves img exactly as the caller gave it.
        if (!beautyEnabled) {
            return 0;
        }
        // Works on img itself rather than on a texture, so inputType plays no part here.
        int result = faceunity.fuRenderToNV21Image(img, width, height, frameId++, items);
        checkTracking();
        return result;
    }

    /**
     * 只处理纹理 (通话中的视频帧)
     */
    public int processTexture(int texId, int width, int height) {
        // Passes null image data, so only the texture goes to drawFrame; the beauty switch and
        // frame counter behave as they do there.
        return drawFrame(null, texId, width, height);
    }

    /**
     * Both arguments are ignored; faceunity is only told that the camera changed.
     */
    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        faceunity.fuOnCameraChange();
    }

    /**
     * 人脸检测的方向 0/90/180/270
     */
    public void setTrackOrientation(int rotation) {
        // Turns degrees into quarter turns by integer division: 270 becomes 3, and a value that is
        // not a multiple of 90 is truncated, so 100 becomes 1.
        faceunity.fuSetDefaultOrientation(rotation / 90);
    }

    /**
     * Calls the listener only when fuIsTracking differs from the last value seen, so a steady
     * state gives one callback rather than one per frame.
     */
    private void checkTracking() {
        int status = faceunity.fuIsTracking();
        if (status != trackingStatus) {
            trackingStatus = status;
            if (frameListener != null) {
                frameListener.onStatusChanged(status);
            }
        }
    }

    /**
     * Writes are dropped while items[0] is 0 (no bundle, or after surface loss); the caller's
     * level field still holds the value for the next onSurfaceCreated.
     */
    private void setParam(String name, double value) {
        if (items[0] != 0) {
            faceunity.fuItemSetParam(items[0], name, value);
        }
    }

    /**
     * Each panel callback stores its value before calling setParam, so a change made while no item
     * exists is still applied at the next onSurfaceCreated.
     */
    @Override
    public void onBlurLevelSelected(float level) {
        blurLevel = level;
        setParam("blur_level", level * 6);
    }

    @Override
    public void onColorLevelSelected(float level) {
        colorLevel = level;
        setParam("color_level", level);
    }

    @Override
    public void onRedLevelSelected(float level) {
        redLevel = level;
        setParam("red_level", level);
    }

    @Override
    public void onEyeEnlargeSelected(float level) {
        eyeEnlarging = level;
        setParam("eye_enlarging", level);
    }

    @Override
    public void onCheekThinningSelected(float level) {
        cheekThinning = level;
        setParam("cheek_thinning", level);
    }

    @Override
    public void onFilterLevelSelected(float level) {
        filterLevel = level;
        setParam("filter_level", level);
    }

    /**
     * 人脸跟踪状态变化 (0 没有人脸)
     */
    public interface FrameListener {
        void onStatusChanged(int status);
    }

    /**
     * Defaults are inputType 0, deviceLevel 0 (no heavy blur), maxFaces 1 and no listener. The
     * setters chain, and each build call makes a new kit from the current values.
     */
    public static class Builder {
        public Context context;
        public int inputType;
        public int deviceLevel;
        public int maxFaces = 1;
        public FrameListener frameListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setDeviceLevel(int deviceLevel) {
            this.deviceLevel = deviceLevel;
            return this;
        }

        public Builder setMaxFaces(int maxFaces) {
            this.maxFaces = maxFaces;
            return this;
        }

        public Builder setFrameListener(FrameListener frameListener) {
            this.frameListener = frameListener;
            return this;
        }

        public FaceBeautyKit build() {
            return new FaceBeautyKit(this);
        }
    }
}
