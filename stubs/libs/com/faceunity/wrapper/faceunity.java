// Stand-in for the FaceUnity Nama SDK com.faceunity.wrapper.faceunity (native in the real SDK): items are kept (setting a
// param answers whether the item exists), rendering leaves every frame as it came (the input texture is returned) and no
// face is ever tracked.
package com.faceunity.wrapper;

import java.util.HashSet;
import java.util.Set;

public class faceunity {
    private static final Set<Integer> ITEMS = new HashSet<>();
    private static int sNextItem;

    public static int fuCreateItemFromPackage(byte[] data) {
        ITEMS.add(++sNextItem);
        return sNextItem;
    }

    // 不画任何东西, 参数无处可用
    public static int fuItemSetParam(int item, String name, double value) {
        return ITEMS.contains(item) ? 1 : 0;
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
}
