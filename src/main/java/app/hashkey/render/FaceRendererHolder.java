package app.hashkey.render;

import android.opengl.GLSurfaceView;

/**
 * 界面持有的渲染器: 对焦、曝光、暂停/恢复和切换摄像头
 */
public interface FaceRendererHolder extends GLSurfaceView.Renderer {

    /**
     * 以屏幕坐标 (x, y) 为中心、边长 size 像素的区域对焦
     */
    void focusAt(float x, float y, int size);

    /**
     * 曝光 0..1
     */
    float getExposure();

    void setExposure(float exposure);

    void pauseRender();

    void resumeRender();

    void switchCamera();
}
