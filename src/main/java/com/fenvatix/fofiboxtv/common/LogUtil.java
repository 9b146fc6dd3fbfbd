package com.fenvatix.fofiboxtv.common;

import android.util.Log;

/**
 * Debug logging for the whole app.
 */
public class LogUtil {

    /**
     * Every message is logged at debug level, whatever the tag.
     */
    public static void Logs(String tag, String msg) {
        Log.d(tag, msg);
    }
}
