/*
 * Turns server date and time strings into display text. get12HoursTime converts an HH:mm string to
 * 12-hour form with AM or PM. getLongDateFormat converts yyyy-MM-dd into weekday, day, month and
 * year.
 */
package com.torrotix.ditto.domain.Helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeFormater {

    /*
        get ISO Time(Like 14:00 ) and get Simple Time With (AM OR PM)
    */
    public static String get12HoursTime(String isoTime) {

        String finalTime;
        // Any seconds part, as in 14:00:00, lands in a third element and is dropped.
        String[] dateArr = isoTime.split(":");
        int hours = Integer.parseInt(dateArr[0]);
        String minutes = dateArr[1];

        String amOrPm;
        // Examples: 14:05 becomes 2:05 PM, 00:30 becomes 12:30 AM, 12:10 becomes 12:10 PM, and
        // 09:00 becomes 9:00 AM. Minutes stay text, so their leading zero survives, while the hour
        // loses its zero through parseInt.
        if (hours > 12) {
            hours -= 12;
            amOrPm = "PM";
        } else if (hours == 0) {
            hours = 12;
            amOrPm = "AM";
        } else if (hours == 12)
            amOrPm = "PM";
        else
            amOrPm = "AM";

        finalTime = hours + ":" + minutes + " " + amOrPm;
        return finalTime;
    }

    /*
        * get Date formatted like this Format(
          Wednesday, 04 Apr 2018)
    */
    public static String getLongDateFormat(String date) {
        // Stays empty if parsing fails, so a bad date yields an empty string rather than an
        // exception.
        String finalDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            Date result = dateFormat.parse(date);
            SimpleDateFormat day = new SimpleDateFormat("EEEE",
                    Locale.getDefault());
            finalDate = day.format(result) + ", ";
            // Day, month and year come from Date.toString, which uses a fixed space-separated
            // field order. For example, 2018-04-04 gives Wednesday, 04 Apr 2018.
            String[] arr = result.toString().split(" ");
            // Thu Apr 12 00:00:00 GMT+03:00 2018
            //ex: Thu   ,Apr    ,12     ,00:00:00   ,GMT+03:00   ,2018
            //index(0)  ,index(1)    ,index(2)    ,index(3)     ,index(4)     ,index(5)
            finalDate += arr[2] + " " + arr[1] + " " + arr[5];
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return finalDate;
    }
}
