package com.fenvatix.fofiboxtv.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.fenvatix.fofiboxtv.AppInit;

/**
 * What the active network is like.
 */
public class DeviceInformation {

    /**
     * True when the active network is connected and fast: any fixed line (wifi, ethernet...) or a
     * 3G-or-better mobile network.
     */
    public static boolean isConnectedFast() {
        // Needs AppInit's context, so it only works once the application is created.
        ConnectivityManager cm = (ConnectivityManager) AppInit.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
            return false;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE)
            return true;
        // The listed subtypes are 2G-class or unknown. Any other subtype counts as fast, including
        // ones not listed here.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
