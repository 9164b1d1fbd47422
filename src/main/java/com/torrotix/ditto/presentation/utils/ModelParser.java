/*
 * Converts ride and driver response models from the domain layer into the presentation models that
 * screens display, and formats raw date, time and birthday strings for display along the way. The
 * two time-to-start converters copy a ride, its driver and each of its riders into a
 * TimeToStartNotificationModel. The search-result converter builds one SearchResultModel per
 * driver offer, and it relies on the static helpers above it to turn the raw date, time and
 * birthday into display text and an age. The group converter applies that same conversion to a
 * whole list. Every method is static, and none of them keeps state between calls.
 */
package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.DriverOfFindRideResponseModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.presentation.utils.models.SearchResultModel;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.torrotix.ditto.presentation.utils.models.TimeToStartRiderModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ModelParser {

    /**
     * Returns true as soon as any element matches. Each element is tested with String.matches, so
     * v is read as a regular expression that has to match the whole element, not just a part of
     * it. A null array, an empty array or no match at all returns false.
     */
    public static boolean arrayContains(String[] a, String v) {
        if (a == null)
            return false;
        for (int i = 0; i < a.length; i++) {
            if (a[i].matches(v))
                return true;
        }
        return false;
    }

    /**
     * Turns an "HH:mm" string into a 12-hour display string. The am and pm suffixes come from
     * string resources, so they follow the app's language.
     */
    public static String get12HoursTime(String time, Context context) {

        String[] arr = time.split(":");
        // Only the hour is parsed as a number. A leading zero is lost in the process, so "09"
        // becomes 9.
        int secondPart = Integer.parseInt(arr[0]);
        int hrs = secondPart;
        String part = "";
        // Hours 13 to 23 lose 12 and get the pm suffix, so "13:45" becomes "1:45" with pm. Hour 0
        // becomes 12 with am, and hour 12 stays 12 with pm. Hours 1 to 11 keep their value and get
        // am.
        if (secondPart > 12) {
            hrs = secondPart - 12;
            part = context.getString(R.string.pm);
        } else if (secondPart == 0) {
            hrs = 12;
            part = context.getString(R.string.am);
        } else if (secondPart == 12) {
            hrs = 12;
            part = context.getString(R.string.pm);
        } else {
            part = context.getString(R.string.am);
        }

        // The minutes are copied as text, unchanged. Any part after a second colon, such as
        // seconds, is dropped.
        return String.valueOf(hrs) + ":" + arr[1] + " " + part;
    }

    /**
     * Expects a birthday in "yyyy-MM-dd" form and returns the age in whole years as of today. A
     * null birthday gives 0, so an unknown birthday shows as age zero rather than failing.
     */
    public static int getAgeByBD(String birthday) {

        if (birthday == null)
            return 0;

        Calendar birthDate = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        String[] arr = birthday.split("-");
        int day = Integer.parseInt(arr[2]);
        int month = Integer.parseInt(arr[1]);
        int year = Integer.parseInt(arr[0]);
        // The month is reduced by one because Calendar months count from zero.
        birthDate.set(year, month - 1, day);
        // The calendar years are subtracted, less one while this year's birthday is still ahead.
        int age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        // When the birthday falls later in the year than today, whether in a later month or later
        // in the same month, the age loses one year. On the birthday itself, it does not.
        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;

    }

    /**
     * Joins the raw date and time with a single space and does no formatting.
     */
    public static String getDateAndTime(String date, String time) {
        return date + " " + time;
    }

    /**
     * Builds "weekday, day month year" from a "yyyy-MM-dd" string, using the full weekday name in
     * the device locale. When parsing fails, the stack trace is printed and the empty string is
     * returned.
     */
    public static String getLongDateFormat(String shortDate, Context context) {
        String longDate = "";
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(shortDate);
            SimpleDateFormat dayOfWeek = new SimpleDateFormat("EEEE", Locale.getDefault());
            longDate = dayOfWeek.format(date) + ", ";
            // Date.toString has the fixed form "EEE MMM dd HH:mm:ss zzz yyyy". After splitting on
            // spaces, index 1 is the month abbreviation, index 2 the day and index 5 the year.
            String[] arr = date.toString().split(" ");
            // The stored language preference is compared with matches, so its whole value has to
            // be exactly "ar" to take this branch. A missing preference gives the empty default
            // and falls through to the plain month abbreviation.
            if (prefs.getString(Constants.LANGUAGE, "").matches("ar")) {
                // DateUtils.getMonthInArabic receives the month abbreviation that Date.toString
                // produced, not a localized month name.
                longDate += arr[2] + " " + DateUtils.getMonthInArabic(arr[1]) + " " + arr[5];
            } else {
                longDate += arr[2] + " " + arr[1] + " " + arr[5];
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return longDate;
    }

    /**
     * Builds the notification model from a current-ride response. Per-rider pickup and drop-off
     * addresses, coordinates and fare come from each rider's pivot, while profile and live
     * location fields come from the rider itself.
     */
    public static TimeToStartNotificationModel parseCurrentRideModelToTimeToStart(CurrentRideModel ride) {
        TimeToStartNotificationModel model = new TimeToStartNotificationModel();

        ArrayList<TimeToStartRiderModel> lstRider = new ArrayList<TimeToStartRiderModel>();
        // Riders are copied in list order, one new TimeToStartRiderModel per entry, so the model's
        // rider list lines up with the response's rider list.
        for (int i = 0; i < ride.getRiders().size(); i++) {
            TimeToStartRiderModel rider = new TimeToStartRiderModel();
            rider.setTrust(ride.getRiders().get(i).getTrust());
            rider.setRating(ride.getRiders().get(i).getRating());
            rider.setAddressFrom(ride.getRiders().get(i).getPivot().getFrom_address());
            rider.setAddressTo(ride.getRiders().get(i).getPivot().getTo_address());
            rider.setAge(ride.getRiders().get(i).getAge());
            rider.setBirthday(ride.getRiders().get(i).getBirthday());
            rider.setFbImage(ride.getRiders().get(i).getFb_image());
            rider.setImage(ride.getRiders().get(i).getImage());
            rider.setId(ride.getRiders().get(i).getId());
            rider.setGender(ride.getRiders().get(i).getGender());
            rider.setFullName(ride.getRiders().get(i).getFullname());
            rider.setRides(ride.getRiders().get(i).getRides());
            rider.setMobile(ride.getRiders().get(i).getMobile());
            rider.setLongitude(ride.getRiders().get(i).getCurrent_Long());
            rider.setLatitue(ride.getRiders().get(i).getCurrent_lat());
            rider.setFromLat(ride.getRiders().get(i).getPivot().getFrom_lat());
            rider.setFromLong(ride.getRiders().get(i).getPivot().getFrom_long());
            rider.setToLat(ride.getRiders().get(i).getPivot().getTo_lat());
            rider.setToLong(ride.getRiders().get(i).getPivot().getTo_long());
            rider.setFareEstimate(ride.getRiders().get(i).getPivot().getFare_estimate());
            rider.setStarted(ride.getRiders().get(i).isStarted());
            rider.setFb_username(ride.getRiders().get(i).getFb_username());
            lstRider.add(rider);
        }

        model.setRiders(lstRider);

        model.setAddressFrom(ride.getRide().getFrom_address());
        model.setAddressTo(ride.getRide().getTo_address());
        model.setAreaFrom(ride.getRide().getFrom_area());
        model.setAreaTo(ride.getRide().getTo_area());
        // The seat count arrives as a string and is parsed here. Text that is not numeric makes
        // Integer.parseInt throw NumberFormatException.
        model.setAvailableSeats(Integer.parseInt(ride.getRide().getSeats()));
        model.setFareEstimate(ride.getRide().getFare_estimate());
        model.setFromLat(ride.getRide().getFrom_lat());
        model.setToLat(ride.getRide().getTo_lat());
        model.setFromLong(ride.getRide().getFrom_long());
        model.setToLong(ride.getRide().getTo_long());
        model.setId(ride.getRide().getId());
        // The driver's id is stored next to the driver object itself, so code that only needs the
        // id can skip the driver model.
        model.setDriverId(ride.getDriver().getId());
        model.setDriverModel(ride.getDriver());
        return model;
    }

    /**
     * Does the same conversion as parseCurrentRideModelToTimeToStart, but for a GetRideData
     * response, and also copies each rider's distances from the pivot.
     */
    public static TimeToStartNotificationModel parseRideModelToTimeToStart(GetRideData ride) {
        TimeToStartNotificationModel model = new TimeToStartNotificationModel();

        ArrayList<TimeToStartRiderModel> lstRider = new ArrayList<TimeToStartRiderModel>();
        for (int i = 0; i < ride.getRiders().size(); i++) {
            TimeToStartRiderModel rider = new TimeToStartRiderModel();
            rider.setTrust(ride.getRiders().get(i).getTrust());
            rider.setRating(ride.getRiders().get(i).getRating());
            rider.setAddressFrom(ride.getRiders().get(i).getPivot().getFrom_address());
            rider.setAddressTo(ride.getRiders().get(i).getPivot().getTo_address());
            rider.setAge(ride.getRiders().get(i).getAge());
            rider.setBirthday(ride.getRiders().get(i).getBirthday());
            rider.setFbImage(ride.getRiders().get(i).getFb_image());
            rider.setImage(ride.getRiders().get(i).getImage());
            rider.setId(ride.getRiders().get(i).getId());
            rider.setGender(ride.getRiders().get(i).getGender());
            rider.setFullName(ride.getRiders().get(i).getFullname());
            rider.setRides(ride.getRiders().get(i).getRides());
            rider.setMobile(ride.getRiders().get(i).getMobile());
            rider.setLongitude(ride.getRiders().get(i).getCurrent_Long());
            rider.setLatitue(ride.getRiders().get(i).getCurrent_lat());
            rider.setFromLat(ride.getRiders().get(i).getPivot().getFrom_lat());
            rider.setFromLong(ride.getRiders().get(i).getPivot().getFrom_long());
            rider.setToLat(ride.getRiders().get(i).getPivot().getTo_lat());
            rider.setToLong(ride.getRiders().get(i).getPivot().getTo_long());
            rider.setFareEstimate(ride.getRiders().get(i).getPivot().getFare_estimate());
            rider.setStarted(ride.getRiders().get(i).isStarted());
            rider.setFb_username(ride.getRiders().get(i).getFb_username());
            // These from and to distances are the only fields that the current-ride converter
            // above does not fill in.
            rider.setFrom_distance(ride.getRiders().get(i).getPivot().getFrom_distance());
            rider.setTo_distance(ride.getRiders().get(i).getPivot().getTo_distance());
            lstRider.add(rider);
        }

        model.setRiders(lstRider);

        model.setAddressFrom(ride.getRide().getFrom_address());
        model.setAddressTo(ride.getRide().getTo_address());
        model.setAreaFrom(ride.getRide().getFrom_area());
        model.setAreaTo(ride.getRide().getTo_area());
        model.setAvailableSeats(Integer.parseInt(ride.getRide().getSeats()));
        model.setFareEstimate(ride.getRide().getFare_estimate());
        model.setFromLat(ride.getRide().getFrom_lat());
        model.setToLat(ride.getRide().getTo_lat());
        model.setFromLong(ride.getRide().getFrom_long());
        model.setToLong(ride.getRide().getTo_long());
        model.setId(ride.getRide().getId());
        model.setDriverId(ride.getDriver().getId());
        model.setDriverModel(ride.getDriver());
        return model;
    }

    /**
     * Converts one driver's ride offer into a search result. The date and time are formatted for
     * display, the age is derived from the birthday, and string coordinates are parsed into
     * doubles.
     */
    public static SearchResultModel parseSearchResult(DriverOfFindRideResponseModel driverModel, Context context) {
        SearchResultModel model;
        model = new SearchResultModel();

        model.setAddressFrom(driverModel.getFrom_address());
        model.setAddressTo(driverModel.getTo_address());
        model.setCarAvailableSeats(driverModel.getAvailable_seats());
        model.setCarBrand(driverModel.getCar().getBrand());
        model.setCareModelYear(driverModel.getCar().getYear());
        model.setCarModel(driverModel.getCar().getModel());
        model.setPlate_number(driverModel.getCar().getPlate_number());
        model.setDate(getLongDateFormat(driverModel.getFrom_date(), context));
        model.setFb_username(driverModel.getDriver().getFb_username());
        model.setFromDistance(driverModel.getDistance_from());
        model.setToDistance(driverModel.getDistance_to());
        // Every feature flag starts as false, so only features named in the car's feature list end
        // up true.
        model.setFoodAllowed(false);
        model.setMusicAllowed(false);
        model.setPetsAllowed(false);
        model.setSmokingAllowed(false);
        model.setBabySeatAllowed(false);
        model.setAcAllowed(false);
        model.setLuggageAllowed(false);

        String carFeatures = driverModel.getCar().getCar_features();

        if (carFeatures != null) {
            // strip the surrounding brackets before splitting the list
            StringBuilder finalString = new StringBuilder(carFeatures);
            finalString.deleteCharAt(0);
            finalString.deleteCharAt(finalString.length() - 1);
            // Each entry is trimmed and compared exactly. For example, "[food, a-c]" becomes
            // "food, a-c", which splits into "food" and " a-c", and that sets only food and a-c to
            // true. Names that are not recognized are ignored, and a null feature string leaves
            // every flag false.
            String[] finalAr = finalString.toString().split(",");
            for (String feature : finalAr) {
                if (feature.trim().equals("food"))
                    model.setFoodAllowed(true);
                if (feature.trim().equals("music"))
                    model.setMusicAllowed(true);
                if (feature.trim().equals("pets"))
                    model.setPetsAllowed(true);
                if (feature.trim().equals("smoking"))
                    model.setSmokingAllowed(true);
                if (feature.trim().equals("baby_seat"))
                    model.setBabySeatAllowed(true);
                if (feature.trim().equals("a-c"))
                    model.setAcAllowed(true);
                if (feature.trim().equals("luggage"))
                    model.setLuggageAllowed(true);
            }
        }

        // The formatted time goes through get12HoursTime, while setDateAndTime below keeps the raw
        // date and time joined by a space.
        model.setTime(get12HoursTime(driverModel.getFrom_time(), context));
        model.setUserAge(getAgeByBD(driverModel.getDriver().getBirthday()));
        model.setUserName(driverModel.getDriver().getFullname());
        model.setId(driverModel.getId());
        model.setProfilePic(driverModel.getDriver().getImage());
        model.setFbImage(driverModel.getDriver().getFb_image());
        model.setGender(driverModel.getDriver().getGender());
        model.setCarColor(driverModel.getCar().getColor());
        model.setPrice(driverModel.getFare_estimate());
        model.setDateAndTime(getDateAndTime(driverModel.getFrom_date(), driverModel.getFrom_time()));
        model.setLocationFrom(driverModel.getFrom_area());
        // Coordinates arrive as strings. Double.parseDouble throws on null or non-numeric text.
        model.setFromLat(Double.parseDouble(driverModel.getFrom_lat()));
        model.setFromLong(Double.parseDouble(driverModel.getFrom_long()));
        model.setLocationTo(driverModel.getTo_area());
        model.setToLat(Double.parseDouble(driverModel.getTo_lat()));
        model.setToLong(Double.parseDouble(driverModel.getTo_long()));
        model.setCarRating(driverModel.getCar().getRating());
        model.setUserRating(driverModel.getDriver().getRating());
        model.setTrustedLevel(driverModel.getDriver().getTrust());
        model.setRides(driverModel.getDriver().getRides());
        model.setDriverId(Integer.valueOf(driverModel.getDriver_id()));
        // A request_sent value of zero means no join request has been sent. Any other value counts
        // as sent.
        if (driverModel.getRequest_sent() == 0) {
            model.setRequestSent(false);
        } else {
            model.setRequestSent(true);
        }
        return model;
    }

    /**
     * Converts each offer with parseSearchResult and keeps the input order. A null input list
     * gives an empty list instead of null.
     */
    public static ArrayList<SearchResultModel> parseSearchResultGroup(ArrayList<DriverOfFindRideResponseModel> driverModels, Context context) {
        SearchResultModel model;

        ArrayList<SearchResultModel> results = new ArrayList<SearchResultModel>();
        if (driverModels != null) {
            for (int i = 0; i < driverModels.size(); i++) {
                model = ModelParser.parseSearchResult(driverModels.get(i), context);
                results.add(model);
            }
        }

        return results;
    }
}
