/*
 * Classifies connectivity: integer NetworkType codes map to APN labels and display names, and the
 * active network from ConnectivityManager decides availability.
 */
package com.mivotia.xp.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * 网络工具类
 *
 */
public class Network {

    public static String net_apn = "start";
    public static final Uri PREFERRED_APN_URI = Uri
            .parse("content://telephony/carriers/preferapn");

    public static enum NetworkMode {
        NO_AVAILABLE_NETWORK, //没有网络连接
        NET_WORK_OK;          //有网络连接
    }

    /**
     * Codes run from 0 to 7; UNKNOWN, NONE and any code outside this range fall to the empty
     * string in getNetApn and getNetworkName.
     */
    public static final class NetworkType {

        public final static int UNKNOWN = 0;
        public final static int NONE = 1;
        public final static int CMWAP = 2;
        public final static int CTWAP = 3;
        public final static int TYPE_2G = 4;
        public final static int TYPE_3G = 5;
        public final static int WIFI = 6;
        public final static int WIRED = 7;

    }

    /**
     * Only WIFI counts here, although getNetApn and getNetworkName both label WIRED as "wifi".
     */
    public static boolean isWifi(int netWorkType) {
        return netWorkType == NetworkType.WIFI;
    }

    /**
     * Both WAP codes count as 2G, while TYPE_3G does not.
     */
    public static boolean is2G(int netWorkType) {
        return netWorkType == NetworkType.CMWAP
                || netWorkType == NetworkType.CTWAP
                || netWorkType == NetworkType.TYPE_2G;
    }

    public static android.net.NetworkInfo getSystemNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no default network is active, which callers must handle.
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetWorkAvailable(Context context) {
        NetworkInfo info = getSystemNetworkInfo(context);

        // A null result means no active network, so it is treated the same as an unavailable one.
        if (info == null || !info.isAvailable()) {
            return false;
        }

        return true;
    }

    /**
     * Groups the codes into three labels: TYPE_3G gives "net", WIRED gives "wifi", CTWAP gives
     * "wap", and UNKNOWN gives "".
     */
    public static String getNetApn(int networkType) {

        switch (networkType) {
            case NetworkType.CMWAP:
            case NetworkType.CTWAP:
                return "wap";

            case NetworkType.TYPE_2G:
            case NetworkType.TYPE_3G:
                return "net";
            case NetworkType.WIFI:
            case NetworkType.WIRED:
                return "wifi";
            default:
                return "";
        }
    }

    /**
     * Unlike getNetApn, each mobile code gets its own name, for example CMWAP gives "Cmwap" and
     * TYPE_2G gives "GPRS"; an unmatched code keeps the initial "".
     */
    public static String getNetworkName(int networkType) {
        String name = "";
        switch (networkType) {
            case NetworkType.CMWAP:
                name = "Cmwap";
                break;
            case NetworkType.CTWAP:
                name = "ctwap";
                break;
            case NetworkType.TYPE_2G:
                name = "GPRS";
                break;
            case NetworkType.TYPE_3G:
                name = "3G";
                break;
            case NetworkType.WIFI:
            case NetworkType.WIRED:
                name = "wifi";
                break;
        }
        return name;
    }

}
