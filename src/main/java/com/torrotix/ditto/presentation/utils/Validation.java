package com.torrotix.ditto.presentation.utils;

import java.util.regex.Pattern;

/**
 * Input rules of the profile forms.
 */
public class Validation {

    /**
     * local-part@domain.tld: letters, digits and . _ % + - before the '@', a domain of labels
     * separated by dots, and a top-level part of at least two letters.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Digits of a local mobile number, e.g. "01012345678".
     */
    private static final int MOBILE_LENGTH = 11;

    /**
     * Country prefix the edit screen puts before a local number ("+2" + "01012345678").
     */
    public static final String MOBILE_PREFIX = "+2";

    /**
     * The e-mail is optional: an empty one (or null) is valid. Otherwise it must have the form
     * name@domain.tld, surrounding spaces ignored.
     */
    public static boolean isValidEmail(String email) {
        if (email == null || email.trim().isEmpty())
            return true;
        return EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /**
     * A mobile number is valid when it is 11 digits ("01012345678") or the same 11 digits after
     * the "+2" prefix ("+201012345678"). Arabic-Indic digits count as digits. Anything else,
     * including an empty field, is invalid.
     */
    public static boolean validMobilePhoneLength(String mobile) {
        if (mobile == null)
            return false;
        String number = mobile.trim();
        if (number.startsWith(MOBILE_PREFIX))
            number = number.substring(MOBILE_PREFIX.length());
        if (number.length() != MOBILE_LENGTH)
            return false;
        for (int i = 0; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i)))
                return false;
        }
        return true;
    }
}
