package com.torrotix.ditto.presentation.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Joins the repeat days of a ride into one comma-separated string. OfferRidePresenter hands over
 * the day codes ("1" Sunday .. "7" Saturday) in a fixed-size array whose unused slots are null, and
 * the day labels ("Mon", "Weekends", ...) in a list.
 */
public class ArrayToStringUtils {

    private static final String SEPARATOR = ",";

    /**
     * Joins the non-empty entries in order, e.g. {"1", "6", "7", null, null} gives "1,6,7". An array
     * with no entries gives "".
     */
    public static String arrayToString(String[] items) {
        if (items == null)
            return "";
        return arrayToString(Arrays.asList(items));
    }

    /**
     * Same as the array form, e.g. ["Mon", "Tue"] gives "Mon,Tue".
     */
    public static String arrayToString(List<String> items) {
        StringBuilder builder = new StringBuilder();
        if (items == null)
            return "";
        for (String item : items) {
            if (item == null || item.isEmpty())
                continue;
            if (builder.length() > 0)
                builder.append(SEPARATOR);
            builder.append(item);
        }
        return builder.toString();
    }
}
