/*
 * Callbacks FaceRenderer makes into the beauty layer, in lifecycle order: start after the camera
 * opens, surface size, one call per preview frame, teardown and camera switches.
 */
package app.hashkey.render;

/**
 * FaceRenderer 回调的界面: 渲染开始/结束、画面尺寸、每一帧相机数据和切换摄像头
 */
public interface FaceView {

    /**
     * 渲染开始 (相机已打开)，在此准备美颜
     */
    void makeFrameChanges();

    void onSurfaceChanged(int width, int height);

    /**
     * 一帧相机数据 (NV21)，返回处理后的纹理
     */
    int onDrawFrame(byte[] data, int texId, int width, int height, float[] mvpMatrix, float[] texMatrix, long timeStamp);

    /**
     * 渲染结束 (相机已关闭)，在此释放美颜
     */
    void onRenderDestroyed();

    void onCameraSwitched(int cameraFacing, int cameraOrientation);
}
