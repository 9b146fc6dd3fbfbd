/*
 * Singleton that converts point sizes to pixels for the current screen.
 */
package com.fenvatix.fofiboxtv.ui;

import android.util.TypedValue;

import com.fenvatix.fofiboxtv.AppInit;

public class DisplayAdaptive {

    private DisplayAdaptive() {
    }

    private static class DisplayAdaptiveHolder {
        /**
         * Created once, the first time getInstance touches the holder class.
         */
        private static final DisplayAdaptive INSTANCE = new DisplayAdaptive();
    }

    public static DisplayAdaptive getInstance() {
        return DisplayAdaptive.DisplayAdaptiveHolder.INSTANCE;
    }

    /**
     * Treats base as points (1/72 inch) and scales it by the display's horizontal dpi; for
     * example, 36 pt on a 320 dpi screen gives 160 px.
     */
    public float toLocalPx(float base) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, base, AppInit.getContext().getResources().getDisplayMetrics());
    }
}
