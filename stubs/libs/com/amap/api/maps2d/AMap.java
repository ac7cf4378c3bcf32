// Stand-in for AMap 2D com.amap.api.maps2d.AMap: keeps the markers, the camera (centre and zoom) and the map-click listener
// of a MapView; draws no tiles and no own-location layer; turning that layer on centres the camera on the device's last
// known location.
package com.amap.api.maps2d;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    // SDK 的初始视野: 北京, 10 级
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.91669, 116.397163), 10f, 0f, 0f);
    private OnMapClickListener onMapClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    // 所有加上的标记
    public final List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        mapView.invalidate();
    }

    // 动画时长过后移到位并通知
    public final void animateCamera(final CameraUpdate update, long duration, final CancelableCallback callback) {
        // The AMap SDK animates the camera and calls onCancel when another camera move interrupts
        // the animation. This stub only jumps to the end position after the delay, never cancels a
        // pending move, and never calls onCancel.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                moveCamera(update);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }, duration);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // 打开定位图层时视角移到本机最近一次的定位 (SDK 的定位蓝点默认如此)
    public final void setMyLocationEnabled(boolean enabled) {
        // The SDK starts its own continuous location and draws the location dot. This stub reads
        // the GPS provider's last fix once, so with no such fix the camera stays where it was.
        LocationManager locations = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location here = enabled ? locations.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
        if (here != null) {
            cameraPosition = new CameraPosition(new LatLng(here.getLatitude(), here.getLongitude()), cameraPosition.zoom,
                    cameraPosition.tilt, cameraPosition.bearing);
            mapView.invalidate();
        }
    }

    // 不画定位图层, 样式用不上
    public final void setMyLocationStyle(MyLocationStyle style) {
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    // 替身: 如同用户点了地图上 latLng 这一点 (MapView 上的轻点也走这里)
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
