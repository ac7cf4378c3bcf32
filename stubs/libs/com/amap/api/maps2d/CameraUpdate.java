// Stand-in for AMap 2D com.amap.api.maps2d.CameraUpdate: a camera change (zoom by a step or to a level).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdate {
    private final boolean absolute;
    private final float zoom;

    CameraUpdate(boolean absolute, float zoom) {
        this.absolute = absolute;
        this.zoom = zoom;
    }

    // 2D 地图缩放级别在 3 到 19 之间
    CameraPosition applyTo(CameraPosition position) {
        float level = Math.max(3f, Math.min(19f, absolute ? zoom : position.zoom + zoom));
        return new CameraPosition(position.target, level, position.tilt, position.bearing);
    }
}
