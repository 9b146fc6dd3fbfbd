package com.fenvatix.fofiboxtv.common;

import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads device facts through the shell.
 */
public class ShellExecuter {

    /**
     * The box's serial number from "getprop ro.serialno"; Build.SERIAL where the shell gives none.
     */
    public static String getSerailNumber() {
        try {
            // Only the first output line is used. An empty line or any failure falls back to
            // Build.SERIAL.
            Process process = Runtime.getRuntime().exec(new String[]{"getprop", "ro.serialno"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String serial = reader.readLine();
            reader.close();
            if (serial != null && !serial.trim().isEmpty())
                return serial.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Build.SERIAL;
    }
}
