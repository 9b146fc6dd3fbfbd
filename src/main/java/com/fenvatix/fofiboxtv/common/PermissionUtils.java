package com.fenvatix.fofiboxtv.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the app needs (the phone state, for the device id).
 */
public class PermissionUtils {

    /**
     * onRequestPermissionsResult must check for this request code.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /**
     * True when every permission is granted; otherwise asks for the missing ones when the context
     * is an Activity, and answers false.
     */
    public static boolean checkAndRequestPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (missing.isEmpty())
            return true;
        // A context that is not an Activity asks for nothing; the caller just gets false.
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        return false;
    }
}
