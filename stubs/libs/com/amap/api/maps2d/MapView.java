// Stand-in for AMap 2D com.amap.api.maps2d.MapView: a plain view holding one AMap; it draws the markers at their place for
// the camera (no tiles), turns a tap into a map click at the tapped point, and keeps the camera across save/restore.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

public class MapView extends FrameLayout {
    private AMap map;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
        getMap();
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.setCameraPosition(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"), savedInstanceState.getDouble("amap_lng")),
                    savedInstanceState.getFloat("amap_zoom"), 0f, 0f));
        }
    }

    // 没有瓦片下载或定位需要启停
    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle outState) {
        CameraPosition position = getMap().getCameraPosition();
        outState.putDouble("amap_lat", position.target.latitude);
        outState.putDouble("amap_lng", position.target.longitude);
        outState.putFloat("amap_zoom", position.zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the SDK map, dragging or pinching here neither pans nor zooms the camera. Only a
        // tap that moves less than the touch slop becomes a map click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                CameraPosition position = getMap().getCameraPosition();
                double degrees = degreesPerPixel(position.zoom);
                getMap().performMapClick(new LatLng(position.target.latitude - (event.getY() - getHeight() / 2f) * degrees,
                        position.target.longitude + (event.getX() - getWidth() / 2f) * degrees));
            }
        }
        return true;
    }

    // 标记图标底边中点落在它的经纬度上
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition position = getMap().getCameraPosition();
        double degrees = degreesPerPixel(position.zoom);
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Bitmap icon = marker.getIcon().getBitmap();
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - position.target.longitude) / degrees);
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - position.target.latitude) / degrees);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }

    // 每级缩放一倍，0 级时 256 像素为 360 度
    private static double degreesPerPixel(float zoom) {
        // The SDK projects the map with Web Mercator. This stub uses one fixed degrees-per-pixel
        // for both axes, so marker places and tapped points can differ from the SDK's, more so far
        // from the equator.
        return 360.0 / (256 * Math.pow(2, zoom));
    }
}
