/*
 * Adds one inflated view to the window manager in onCreate and takes it away in onDestroy; the
 * chatHead field is both that view and the sign for onDestroy that something was added.
 */
package com.fenvatix.fofiboxtv.common;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fenvatix.fofiboxtv.R;

/**
 * Shows a small floating head (layout chat_head) over other apps while the service runs, once the
 * user allows drawing over other apps; it is removed when the service stops.
 */
public class ChatHeadService extends Service {
    private WindowManager windowManager;
    private View chatHead;

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound, so no binder is offered.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the overlay permission nothing is added and both fields stay null, so onDestroy
        // skips removal; a permission granted later counts only when the service is created again.
        if (!Settings.canDrawOverlays(this)) {
            return;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        chatHead = LayoutInflater.from(this).inflate(R.layout.chat_head, null);
        // TYPE_APPLICATION_OVERLAY replaces TYPE_PHONE from Android 8 on; FLAG_NOT_FOCUSABLE
        // leaves key input to the app beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(chatHead, params);
    }

    @Override
    public void onDestroy() {
        if (chatHead != null) {
            windowManager.removeView(chatHead);
        }
        super.onDestroy();
    }
}
