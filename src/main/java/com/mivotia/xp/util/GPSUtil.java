/*
 * Reads the device's last known position without requesting updates. getLastLocation needs fine or
 * coarse permission and tries the GPS provider, then the network provider. getLat and getLng map a
 * missing fix or missing permission to 0.
 */
package com.mivotia.xp.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * 最近一次的定位（GPS 优先，其次网络），没有定位或没有权限时经纬度为 0
 */
public class GPSUtil {

    public static double getLat(Context context) {
        Location location = getLastLocation(context);
        // Each call looks the location up again, so a latitude and a longitude fetched by separate
        // calls may come from different fixes.
        return location == null ? 0 : location.getLatitude();
    }

    public static double getLng(Context context) {
        Location location = getLastLocation(context);
        return location == null ? 0 : location.getLongitude();
    }

    private static Location getLastLocation(Context context) {
        // Either permission is enough; with neither, null is returned and callers get 0.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return location;
    }
}
