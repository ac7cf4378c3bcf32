// Stand-in for the FaceUnity demo's beauty-control listener (com.faceunity OnFUControlListener): the levels chosen on a
// BeautyControlView, each 0..1.
package com.faceunity.fu;

public interface OnFUControlListener {
    void onBlurLevelSelected(float level);

    void onColorLevelSelected(float level);

    void onRedLevelSelected(float level);

    void onEyeEnlargeSelected(float level);

    void onCheekThinningSelected(float level);

    void onFilterLevelSelected(float level);
}
