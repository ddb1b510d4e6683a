/*
 * Reports on the active network through ConnectivityManager: its type constant, or whether it is
 * connected.
 */
package com.pelnono.android.library.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 네트워크 관련된 부분을 제공합니다.
 */
public class CoreNetUtils {
    private static String mPublicIpAddress;

    /**
     * Returns the active network's ConnectivityManager type, such as TYPE_WIFI or TYPE_MOBILE.
     * Returns -1 when there is no manager or no active network.
     */
    public static int getConnectType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo ni = manager.getActiveNetworkInfo();
            if (ni != null) {
                return ni.getType();
            }
        }
        return -1;
    }

    /**
     * Returns status of network connectivity
     * @param context context
     * @return true if connected, false otherwise.
     */
    public static boolean isConnected(Context context) {
        // Stays false when no network is active or when any exception is thrown.
        boolean isConnected = false;
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo ni = manager.getActiveNetworkInfo();
                if (ni != null) {
                    isConnected = ni.isConnected();
                }
            }
        } catch(Exception e) {
        }

        return isConnected;
    }
}
