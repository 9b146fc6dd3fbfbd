package com.fenvatix.fofiboxtv.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field hold only a whole number from min to max. A shorter number that more digits can
 * still bring into the range is let through while it is being typed.
 */
public class MinMaxFilter implements InputFilter {

    private final int min;
    private final int max;

    public MinMaxFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after this edit.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // At most nine digits keeps the parse in range. A sign, a space or an empty field is
        // refused, so the field cannot be cleared completely.
        if (result.matches("[0-9]{1,9}")) {
            long input = Long.parseLong(result);
            // With min 100 and max 500, "4" passes because 40 ≤ 500, but "60" is refused because
            // it is under 100 and 600 > 500. Returning null keeps the edit, and "" drops it.
            if (input <= max && (input >= min || input * 10 <= max))
                return null;
        }
        return "";
    }
}
