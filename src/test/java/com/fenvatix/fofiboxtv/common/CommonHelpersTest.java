/*
 * Checks the app's common helpers under Robolectric by setting the state of shadowed system
 * services before each call. ConnectivityManager's active network drives the online and speed
 * checks, and WifiManager's connection info drives the MAC and device id. SessionManager holds the
 * stored user. Further tests cover phone number validation, the day-count input filter and the
 * permission helper. Each assertion reads the state set just before it, so within a test the order
 * of setup and checks matters.
 */
package com.fenvatix.fofiboxtv.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.SpannedString;

import com.fenvatix.fofiboxtv.AppInit;
import com.fenvatix.fofiboxtv.data.local.SessionManager;
import com.fenvatix.fofiboxtv.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The rules the screens rest on: when the box counts as online and fast, which MAC and device id
 * it reports, which mobiles may be added, which day counts may be typed, when a login may go on.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {

    /**
     * Replaces the active network that ConnectivityManager reports; passing null leaves the box
     * with no active network.
     */
    private void activeNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) AppInit.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    /**
     * Builds a connected, available NetworkInfo; the subtype is what separates fast and slow
     * mobile links such as LTE and EDGE.
     */
    private NetworkInfo connected(int type, int subtype) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void onlineAndFastFollowTheActiveNetwork() {
        // Ethernet counts as online and fast, and so does LTE on a mobile network.
        activeNetwork(connected(ConnectivityManager.TYPE_ETHERNET, 0));
        assertTrue(Util.isOnline());
        assertTrue(DeviceInformation.isConnectedFast());
        activeNetwork(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertTrue(DeviceInformation.isConnectedFast());
        // EDGE is connected but slow, so isOnline stays true while isConnectedFast turns false.
        activeNetwork(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertTrue(Util.isOnline());
        assertFalse(DeviceInformation.isConnectedFast());
        // With no active network both checks are false.
        activeNetwork(null);
        assertFalse(Util.isOnline());
        assertFalse(DeviceInformation.isConnectedFast());
    }

    @Test
    public void deviceIdIsTheWifiMacWhenThereIsNoImei() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The MAC set on the shadow WifiInfo must come back unchanged from GetMacAddress and also
        // from GetImeiNumber, which falls back to it here.
        shadowOf(info).setMacAddress("aa:bb:cc:dd:ee:01");
        shadowOf((WifiManager) AppInit.getContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("aa:bb:cc:dd:ee:01", Util.GetMacAddress());
        assertEquals("aa:bb:cc:dd:ee:01", Util.GetImeiNumber());
    }

    @Test
    public void storedUserKeepsItsDeviceDetailsAndTheBoxFillsTheMissingOnes() {
        User user = new User();
        user.setMac_address("aa:bb:cc:dd:ee:02");
        SessionManager session = new SessionManager(AppInit.getContext());
        // The stored user keeps the MAC it was given and comes back with the device name from
        // Util.GetDeviceName.
        session.SiginRequest(user);
        assertEquals("aa:bb:cc:dd:ee:02", session.GetUser().getMac_address());
        assertEquals(Util.GetDeviceName(), session.GetUser().getDevice_name());
        // A fresh User already carries the device type "android".
        assertEquals("android", new User().getDevice_type());
    }

    @Test
    public void phoneNumberIsTenDigitsFromSix() {
        // Ten digits starting with 9 pass. Nine or eleven digits, a leading 5, a letter inside, or
        // an empty string all fail.
        assertTrue(InputValidation.isPhonenoValid("9876543210"));
        assertFalse(InputValidation.isPhonenoValid("987654321"));
        assertFalse(InputValidation.isPhonenoValid("98765432100"));
        assertFalse(InputValidation.isPhonenoValid("5876543210"));
        assertFalse(InputValidation.isPhonenoValid("98765x3210"));
        assertFalse(InputValidation.isPhonenoValid(""));
    }

    @Test
    public void dayFilterKeepsTheTypedNumberInRange() {
        // Range 30 to 365. The arguments are the typed text, its start and end, the current field
        // text, and the replaced span; null keeps the typing and "" rejects it.
        MinMaxFilter filter = new MinMaxFilter(30, 365);
        // Typing "0" after "36" gives 360, which is in range, so it is kept. Typing "6" after "36"
        // gives 366, which is above 365, so it is rejected.
        assertNull(filter.filter("0", 0, 1, new SpannedString("36"), 2, 2));
        assertEquals("", filter.filter("6", 0, 1, new SpannedString("36"), 2, 2));
        // A "3" typed into an empty field is kept although 3 is below 30. A "4" typed before "36"
        // gives 436 and is rejected, and a "-" before "3" is rejected.
        assertNull(filter.filter("3", 0, 1, new SpannedString(""), 0, 0));
        assertEquals("", filter.filter("4", 0, 1, new SpannedString("36"), 0, 0));
        assertEquals("", filter.filter("-", 0, 1, new SpannedString("3"), 0, 0));
    }

    @Test
    public void permissionsAreAskedForUntilGranted() {
        // On a plain Activity with nothing granted, the helper returns false and requests
        // READ_PHONE_STATE alone.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(PermissionUtils.checkAndRequestPermissions(activity));
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Once the permission is granted, the same call returns true.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionUtils.checkAndRequestPermissions(activity));
    }
}
