package com.torrotix.ditto.presentation.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date checks against the device clock and Arabic month names. Months are 1-based here (1 is
 * January), as the callers already add one to the DatePicker month.
 */
public class DateUtils {

    private static final String[] ENGLISH_MONTHS = {"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November", "December"};

    private static final String[] ARABIC_MONTHS = {"يناير", "فبراير", "مارس", "أبريل", "مايو",
            "يونيو", "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};

    /**
     * Matches an English month, full ("September") or as its first three letters ("Sep"), as a
     * whole word and in any case.
     */
    private static final Pattern MONTH_PATTERN = Pattern.compile(
            "\\b(January|February|March|April|May|June|July|August|September|October|November|December"
                    + "|Jan|Feb|Mar|Apr|Jun|Jul|Aug|Sep|Sept|Oct|Nov|Dec)\\b",
            Pattern.CASE_INSENSITIVE);

    /**
     * True when the given day is earlier than today. Today itself is not before, so a ride can
     * still be set for today.
     */
    public static boolean isDateBefore(int year, int month, int day) {
        return compareWithToday(year, month, day) < 0;
    }

    /**
     * True when the given day is today.
     */
    public static boolean dateEquals(int year, int month, int day) {
        return compareWithToday(year, month, day) == 0;
    }

    /**
     * True when the given time of today has already passed, to the minute: the current minute
     * itself has not passed yet.
     */
    public static boolean isTimeBefore(int hours, int minutes) {
        Calendar now = Calendar.getInstance();
        int nowMinutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return hours * 60 + minutes < nowMinutes;
    }

    /**
     * The Arabic name of an English month name or abbreviation, as Date.toString() prints it
     * ("Jan" gives "يناير"). Anything else is returned unchanged.
     */
    public static String getMonthInArabic(String month) {
        int index = monthIndex(month);
        return index < 0 ? month : ARABIC_MONTHS[index];
    }

    /**
     * Replaces each English month name or abbreviation in the text with its Arabic name, e.g.
     * "Sunday, 14 Jan 2018" gives "Sunday, 14 يناير 2018". Text without an English month, including
     * text already converted, is returned unchanged. Null is returned as is.
     */
    public static String replaceMonthWithArabic(String date) {
        if (date == null)
            return null;
        Matcher matcher = MONTH_PATTERN.matcher(date);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(result, getMonthInArabic(matcher.group(1)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Index 0..11 of an English month given in full or by its first three letters (or "Sept"),
     * ignoring case; -1 when the text is no month.
     */
    private static int monthIndex(String month) {
        if (month == null)
            return -1;
        String trimmed = month.trim();
        for (int i = 0; i < ENGLISH_MONTHS.length; i++) {
            if (ENGLISH_MONTHS[i].equalsIgnoreCase(trimmed)
                    || ENGLISH_MONTHS[i].substring(0, 3).equalsIgnoreCase(trimmed))
                return i;
        }
        return trimmed.equalsIgnoreCase("Sept") ? 8 : -1;
    }

    /**
     * Negative, zero or positive as the given day is before, equal to or after today.
     */
    private static int compareWithToday(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int todayValue = today.get(Calendar.YEAR) * 10000 + (today.get(Calendar.MONTH) + 1) * 100
                + today.get(Calendar.DAY_OF_MONTH);
        int value = year * 10000 + month * 100 + day;
        return Integer.compare(value, todayValue);
    }
}
