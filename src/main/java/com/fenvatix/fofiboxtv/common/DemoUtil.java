package com.fenvatix.fofiboxtv.common;

import java.util.Locale;

/**
 * Number formatting for the player's stats overlay.
 */
public class DemoUtil {

    /** A byte count as text: "512 B", "1.5 kB", "2.0 MB" (si: steps of 1000, else 1024 with "KiB", "MiB"...). */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the power of unit that fits. For example, 1536 bytes in steps of 1024 gives exp 1
        // and "1.5 KiB", while 1500 with si gives "1.5 kB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /** The value with the given number of decimals. */
    public static String getFormattedDouble(double value, int decimals) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
