package com.fenvatix.fofiboxtv.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fenvatix.fofiboxtv.AppInit;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and network facts, read through the application's context.
 */
public class Util {

    /**
     * What WifiManager reports since Android 6 instead of the real address.
     */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) AppInit.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True on any connected network, fast or slow.
        return info != null && info.isConnected();
    }

    /**
     * The Wi-Fi MAC as WifiManager reports it; where that is hidden, the hardware address of the
     * box's wlan0 or eth0 interface; the hidden value when neither is there.
     */
    @SuppressLint({"HardwareIds", "WifiManagerPotentialLeak"})
    public static String GetMacAddress() {
        try {
            WifiManager wifiManager = (WifiManager) AppInit.getContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifiManager.getConnectionInfo().getMacAddress();
            // A null, empty or hidden answer moves on to the interfaces.
            if (mac != null && !mac.isEmpty() && !mac.equals(HIDDEN_MAC))
                return mac;
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = nif.getHardwareAddress();
                // Only wlan0 and eth0 count, and whichever comes first in interface order wins.
                if ((nif.getName().equals("wlan0") || nif.getName().equals("eth0")) && address != null && address.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : address)
                        builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also the answer after any exception.
        return HIDDEN_MAC;
    }

    public static String GetDeviceName() {
        return Build.MODEL;
    }

    public static String GetDeviceType() {
        return "android";
    }

    /**
     * The phone's IMEI; a box with no telephony (or no READ_PHONE_STATE) answers its MAC instead.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String GetImeiNumber() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppInit.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE this throws, and the catch falls back to the MAC.
            String imei = telephonyManager.getDeviceId();
            if (imei != null && !imei.isEmpty())
                return imei;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return GetMacAddress();
    }

    /**
     * The first address of this device that is not a loopback one, IPv4 or IPv6 as asked; "" when
     * there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // The comparison picks the address family. Interface order decides which
                    // address is returned.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 address may carry a zone after "%"; for example, "fe80::1%wlan0"
                        // becomes "fe80::1".
                        return useIPv4 ? host : host.split("%")[0];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
