/*
 * Rewrites ride data in place for display. The raw date and time are first saved as original
 * values. The ride's date and time are then replaced with long-date and 12-hour text from
 * DateTimeFormater. When a driver is present, the driver's age is also derived from the birthday.
 */
package com.torrotix.ditto.domain.Helpers;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;
import java.util.Calendar;

public class RideDataHelper {

    public static void adjustRideData(GetRideData data) {
        String date = data.getRide().getFrom_date();
        String time = data.getRide().getFrom_time();

        // The raw values are saved before the fields are overwritten below, so they stay available
        // in their unformatted form.
        data.getRide().setOriginalTime(time);
        data.getRide().setOriginalDate(date);

        // Rides without a driver skip the age step. When a driver is present, the car is read as
        // well, so it must not be null then.
        if (data.getDriver() != null) {
            String dob = data.getDriver().getBirthday();
            float userRate = data.getDriver().getRating();
            float carRate = data.getCar().getRating();

            data.getDriver().setAge(String.valueOf(RideDataHelper.getAgeByBD(dob)));
            data.getDriver().setRating(userRate);
            data.getCar().setRating(carRate);
        }
        // The formatters expect the fields still in raw yyyy-MM-dd and HH:mm form when this line
        // runs.
        data.getRide().setFrom_date(
                DateTimeFormater.getLongDateFormat(date));
        data.getRide().setFrom_time(
                DateTimeFormater.get12HoursTime(time));


    }

    /**
     * Returns 0 for a null date and expects yyyy-MM-dd. The years are subtracted, less one while
     * this year's birthday is still ahead, so 1990-05-20 gives 27 before 20 May 2018 and 28 from it.
     */
    public static int getAgeByBD(String bithDay) {
        if (bithDay == null)
            return 0;
        // c1 is set to the birthday below, while c2 keeps the current date and time.
        Calendar c1 = Calendar.getInstance();

        Calendar c2 = Calendar.getInstance();
        String[] date = bithDay.split("-");
        int day, month, year;
        day = Integer.parseInt(date[2]);
        month = Integer.parseInt(date[1]);
        year = Integer.parseInt(date[0]);
        // Calendar months start at 0, hence month - 1. Fields not set here, such as the time, keep
        // the current values.
        c1.set(year, month - 1, day);

        int age = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
        if (c2.get(Calendar.MONTH) < c1.get(Calendar.MONTH)
                || (c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH)
                && c2.get(Calendar.DAY_OF_MONTH) < c1.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }

    public static void adjustRideData(ArrayList<GetRideData> rides) {
        // Each ride is adjusted in place through the single-ride overload. An empty list does
        // nothing.
        for (int i = 0; i < rides.size(); i++) {
            adjustRideData(rides.get(i));
        }

    }
}
