/*
 * Drives the camera for the beauty pipeline and does no GL drawing. resumeRender opens the camera
 * with the current facing, applies the stored exposure and starts preview into a private
 * SurfaceTexture. Each preview frame is then handed to FaceView.onDrawFrame with texture 0 and
 * identity matrices. pauseRender and switchCamera release the camera first; switching flips
 * between front and back and reopens. focusAt maps a screen tap into the camera's -1000..1000
 * focus-area space, and setExposure maps 0..1 onto the camera's exposure-compensation range.
 */
package app.hashkey.render;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.Collections;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 相机预览: 打开前置 (可切换到后置) 摄像头，把每一帧 NV21 数据交给 FaceView 做美颜处理。
 * 不做 GL 绘制，GLSurfaceView 只是 Renderer 的宿主，画面上什么也不画
 */
public class FaceRenderer implements FaceRendererHolder, Camera.PreviewCallback {
    /**
     * Used only in focusAt, for the display metrics and rotation.
     */
    public Activity activity;
    public GLSurfaceView glSurfaceView;
    public FaceView faceView;
    public Camera camera;
    /**
     * The facing that openCamera looks for. switchCamera toggles it even when the other facing
     * does not exist, in which case camera stays null.
     */
    public int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Sensor orientation in degrees, copied from CameraInfo on open; focusAt uses it and
     * onCameraSwitched receives it.
     */
    public int cameraOrientation;
    /**
     * Preview size read when the camera opens. It is passed with every frame, since the byte array
     * carries no size of its own.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * 0..1, 0.5 为相机的默认曝光
     */
    public float exposure = 0.5f;
    /**
     * Both matrices are set to identity in the constructor and not changed afterwards, so every
     * frame gets identity transforms.
     */
    public float[] mvpMatrix = new float[16];
    public float[] texMatrix = new float[16];
    /**
     * Created with texture name 0 and used only as the camera's preview target; frame data is read
     * through the preview callback instead.
     */
    private final SurfaceTexture previewTexture = new SurfaceTexture(0);

    public FaceRenderer(Activity activity, GLSurfaceView glSurfaceView, FaceView faceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
        this.faceView = faceView;
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(texMatrix, 0);
    }

    /**
     * Nothing to set up, since this renderer draws nothing.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Forwards the GL surface size to FaceView unchanged.
        faceView.onSurfaceChanged(width, height);
    }

    /**
     * Empty, because frames reach FaceView through onPreviewFrame rather than through this GL
     * callback.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Passes texture id 0 and identity matrices, along with the NV21 bytes, the preview size
        // captured at open and a nanoTime timestamp. The texture FaceView returns is ignored.
        faceView.onDrawFrame(data, 0, previewWidth, previewHeight, mvpMatrix, texMatrix, System.nanoTime());
    }

    @Override
    public void resumeRender() {
        // The camera is opened before makeFrameChanges, matching FaceView's contract that the
        // camera is already open when rendering starts.
        openCamera();
        faceView.makeFrameChanges();
        glSurfaceView.onResume();
    }

    @Override
    public void pauseRender() {
        // Reverses resumeRender: the GL view is paused, the camera released, and then FaceView is
        // told rendering has ended with the camera closed.
        glSurfaceView.onPause();
        releaseCamera();
        faceView.onRenderDestroyed();
    }

    @Override
    public void switchCamera() {
        // The old camera is released before another is opened. The flip below reads the field, so
        // it happens even when no camera is open.
        releaseCamera();
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        openCamera();
        // FaceView gets the new facing and the orientation of the camera just opened. If none
        // opened, cameraOrientation still holds the previous camera's value.
        faceView.onCameraSwitched(cameraFacing, cameraOrientation);
    }

    @Override
    public void focusAt(float x, float y, int size) {
        // No-op when no camera is open or the camera supports no focus areas.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() == 0) {
            return;
        }
        // 屏幕坐标换算为相机的 -1000..1000 坐标
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // getRotation gives an index 0..3, and multiplying by 90 turns it into degrees.
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        boolean mirror = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Front cameras are mirrored, so the two angles are added and negated; for back cameras
        // the display rotation is subtracted. A front camera at 270 with rotation 0 gives (360 -
        // 270) % 360 = 90, and a back camera at 90 with rotation 0 also gives 90.
        int displayOrientation = mirror ? (360 - (cameraOrientation + degrees) % 360) % 360
                : (cameraOrientation - degrees + 360) % 360;
        // This matrix maps camera area coordinates to screen pixels: mirror, rotate, scale the
        // 2000-unit span to the screen size, then move the origin to the screen centre. Its
        // inverse maps the tap back.
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(mirror ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(metrics.widthPixels / 2000f, metrics.heightPixels / 2000f);
        matrix.postTranslate(metrics.widthPixels / 2f, metrics.heightPixels / 2f);
        android.graphics.Matrix inverse = new android.graphics.Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        // A tap at the centre of a 1080x1920 screen maps to (0, 0) in camera space.
        inverse.mapPoints(point);
        int centerX = (int) point[0];
        int centerY = (int) point[1];
        // Half the area's side in camera units, scaled by screen width only. With size 200 on a
        // 1080-pixel-wide screen this is 200*1000/1080 = 185 after integer division.
        int half = size * 1000 / metrics.widthPixels;
        // Each edge is clamped to -1000..1000, so a tap near the screen edge gives a smaller rect
        // rather than one outside the valid range.
        Rect rect = new Rect(Math.max(centerX - half, -1000), Math.max(centerY - half, -1000),
                Math.min(centerX + half, 1000), Math.min(centerY + half, 1000));
        // Switches to auto focus so the area takes effect, and gives the single area weight 1000.
        // autoFocus with a null callback starts focusing without reporting completion.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
        camera.setParameters(parameters);
        camera.autoFocus(null);
    }

    @Override
    public float getExposure() {
        return exposure;
    }

    @Override
    public void setExposure(float exposure) {
        this.exposure = exposure;
        applyExposure();
    }

    /**
     * Maps 0..1 linearly onto [min, max] and rounds; with min -4 and max 4, exposure 0.5 gives 0
     * and exposure 1 gives 4. Without an open camera it does nothing, which is why openCamera
     * calls it again.
     */
    private void applyExposure() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        int min = parameters.getMinExposureCompensation();
        int max = parameters.getMaxExposureCompensation();
        parameters.setExposureCompensation(Math.round(min + (max - min) * exposure));
        camera.setParameters(parameters);
    }

    /**
     * 没有该朝向的摄像头时不打开
     */
    private void openCamera() {
        // Opens the first camera with the wanted facing and keeps the preview size already in its
        // parameters rather than choosing one.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                camera = Camera.open(i);
                cameraOrientation = info.orientation;
                Camera.Size size = camera.getParameters().getPreviewSize();
                previewWidth = size.width;
                previewHeight = size.height;
                // Applied here so that an exposure set while the camera was closed takes effect on
                // open.
                applyExposure();
                try {
                    camera.setPreviewTexture(previewTexture);
                } catch (IOException e) {
                    // When the preview target cannot be set, the camera is released and the field
                    // left null, so later calls see no camera.
                    releaseCamera();
                    return;
                }
                // Set before startPreview so that no early frame is missed.
                camera.setPreviewCallback(this);
                camera.startPreview();
                return;
            }
        }
    }

    /**
     * Clears the preview callback before stopping, so onPreviewFrame stops being called for this
     * camera. It does nothing when no camera is open, so callers can use it unconditionally.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
