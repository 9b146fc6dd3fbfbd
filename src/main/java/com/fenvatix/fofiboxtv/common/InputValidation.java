package com.fenvatix.fofiboxtv.common;

/**
 * Checks on what the user types.
 */
public class InputValidation {

    /**
     * A mobile number: ten digits, the first 6 to 9.
     */
    public static boolean isPhonenoValid(String phone) {
        // A null number is invalid. matches needs the whole string to fit, so spaces or a leading
        // "+" fail.
        return phone != null && phone.matches("[6-9][0-9]{9}");
    }
}
