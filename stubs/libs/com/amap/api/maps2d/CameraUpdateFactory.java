// Stand-in for AMap 2D com.amap.api.maps2d.CameraUpdateFactory: zoom in, out or to a level.
package com.amap.api.maps2d;

public final class CameraUpdateFactory {

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(false, 1f);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(false, -1f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(true, zoom);
    }
}
