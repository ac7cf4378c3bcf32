// Stand-in for the FaceUnity Nama SDK com.faceunity.wrapper.faceunity (native in the real SDK): items and their params
// are kept, rendering leaves every frame as it came (the input texture is returned) and no face is ever tracked.
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

public class faceunity {
    private static final Map<Integer, Map<String, Object>> ITEMS = new HashMap<>();
    private static int sNextItem;

    public static int fuCreateItemFromPackage(byte[] data) {
        ITEMS.put(++sNextItem, new HashMap<String, Object>());
        return sNextItem;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    // 不画任何东西: 原纹理返回
    public static int fuDualInputToTexture(byte[] img, int tex, int flags, int w, int h, int frameId, int[] items) {
        return tex;
    }

    // 不改动图像数据
    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items) {
        return 0;
    }

    // 没有人脸
    public static int fuIsTracking() {
        return 0;
    }

    public static void fuOnCameraChange() {
    }

    // 没有人脸跟踪，人数上限和默认方向都用不上
    public static int fuSetMaxFaces(int maxFaces) {
        return 0;
    }

    public static void fuSetDefaultOrientation(int rotation) {
    }

    public static void fuDestroyAllItems() {
        ITEMS.clear();
    }

    public static void fuOnDeviceLost() {
        ITEMS.clear();
    }

    private static int setParam(int item, String name, Object value) {
        Map<String, Object> params = ITEMS.get(item);
        if (params == null) {
            return 0;
        }
        params.put(name, value);
        return 1;
    }
}
