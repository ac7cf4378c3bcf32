// Stand-in for RongCloud CallLib io.rong.rongcall.CallVideoFrame: size and OES texture of one camera frame.
package io.rong.rongcall;

public class CallVideoFrame {
    private final int width;
    private final int height;
    private int oesTextureId;

    public CallVideoFrame(int width, int height, int oesTextureId) {
        this.width = width;
        this.height = height;
        this.oesTextureId = oesTextureId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOesTextureId() {
        return oesTextureId;
    }

    public void setOesTextureId(int oesTextureId) {
        this.oesTextureId = oesTextureId;
    }
}
