// Stand-in for AMap 2D com.amap.api.maps2d.UiSettings: which map controls show.
package com.amap.api.maps2d;

public final class UiSettings {

    // 替身地图不画缩放按钮
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
