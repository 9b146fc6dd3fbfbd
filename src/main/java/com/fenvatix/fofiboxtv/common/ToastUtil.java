/*
 * Builds a toast and swaps its default view for a padded white-on-colour TextView that carries the
 * same message.
 */
package com.fenvatix.fofiboxtv.common;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast coloured by its type: 0 info (grey), 1 success (green), 2 error (red). duration is
 * Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public class ToastUtil {

    private final Context context;
    private final int duration;
    private final int type;
    private final String msg;

    public ToastUtil(Context context, int duration, int type, String msg) {
        this.context = context;
        this.duration = duration;
        this.type = type;
        this.msg = msg;
    }

    public void show() {
        Toast toast = Toast.makeText(context, msg, duration);
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        // Padding is in pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(32, 16, 32, 16);
        // Any type other than 1 or 2, e.g. 5, falls back to the grey of type 0.
        view.setBackgroundColor(type == 2 ? 0xFFC62828 : type == 1 ? 0xFF2E7D32 : 0xFF424242);
        toast.setView(view);
        toast.show();
    }
}
