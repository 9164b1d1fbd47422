/*
 * Reorders lists of SearchResultModel by distance, price, user rating or date, and keeps one
 * shared list for location order. Each arrange method gives every element a slot equal to the
 * count of elements ranked before it plus the count of equal elements earlier in the input. It
 * fills a new array by those slots and returns it as a new ArrayList, leaving the input list
 * unchanged. The location order is only what setLocationArranged last stored.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.util.Log;

import com.torrotix.ditto.presentation.utils.models.SearchResultModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class SearchResultsHelper {
    /**
     * Static state shared by every caller; set through setLocationArranged and read by
     * arrangeByLocation and getLocationArranged.
     */
    public static ArrayList<SearchResultModel> locationArranged;
    /**
     * Pattern used by arrangeByTime to parse getDateAndTime values.
     */
    public static final String inputFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Ascending by getFromDistance, with ties kept in input order. For distances 5, 3, 5 the first
     * gets slot 1, the second slot 0 and the third 1 plus 1 duplicate, slot 2, giving 3, 5, 5.
     * Each element is compared against all others, so the work grows with the square of the size.
     */
    public static ArrayList<SearchResultModel> arrangeByDistance(ArrayList<SearchResultModel> arrayList) {
        SearchResultModel[] array = new SearchResultModel[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            int sum = 0;
            int duplicates = 0;
            for (int k = 0; k < arrayList.size(); k++) {
                if (arrayList.get(i).getFromDistance() == arrayList.get(k).getFromDistance() && i > k)
                    duplicates++;
                else if (arrayList.get(i).getFromDistance() > arrayList.get(k).getFromDistance())
                    sum++;
            }
            Log.d("RANK", sum + "");
            Log.d("DUPLICATES", duplicates + "");
            array[sum + duplicates] = arrayList.get(i);
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    public static ArrayList<SearchResultModel> arrangeByCost(ArrayList<SearchResultModel> arrayList) {
        SearchResultModel[] array = new SearchResultModel[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            int sum = 0;
            int duplicates = 0;
            for (int k = 0; k < arrayList.size(); k++) {
                if (arrayList.get(i).getPrice() == arrayList.get(k).getPrice() && i > k)
                    duplicates++;
                else if (arrayList.get(i).getPrice() > arrayList.get(k).getPrice())
                    sum++;
            }
            Log.d("RANK", sum + "");
            Log.d("DUPLICATES", duplicates + "");
            array[sum + duplicates] = arrayList.get(i);
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Descending by getUserRating, because sum counts higher ratings; ratings 4, 5, 4 yield 5, 4,
     * 4.
     */
    public static ArrayList<SearchResultModel> arrangeByRate(ArrayList<SearchResultModel> arrayList) {
        SearchResultModel[] array = new SearchResultModel[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            int sum = 0;
            int duplicates = 0;
            for (int k = 0; k < arrayList.size(); k++) {
               if (arrayList.get(i).getUserRating() == arrayList.get(k).getUserRating() && i > k)
                   duplicates++;
               else if (arrayList.get(i).getUserRating() < arrayList.get(k).getUserRating())
                   sum++;
            }
            array[sum + duplicates] = arrayList.get(i);
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Ascending by date, with a format object built for each call; the inner loop parses the k-th
     * string again on every outer pass.
     */
    public static ArrayList<SearchResultModel> arrangeByTime(ArrayList<SearchResultModel> arrayList) {
        SearchResultModel[] array = new SearchResultModel[arrayList.size()];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat);
        for (int i = 0; i < arrayList.size(); i++) {
            Date date1;
            try {
                date1 = simpleDateFormat.parse(arrayList.get(i).getDateAndTime());
                int sum = 0;
                int duplicates = 0;
                for (int k = 0; k < arrayList.size(); k++) {
                    Date date2 = simpleDateFormat.parse(arrayList.get(k).getDateAndTime());
                    if (date1.compareTo(date2) == 0 && i > k)
                        duplicates++;
                    else if ( date1.compareTo(date2) == 1  )
                        sum++;
                }
                array[sum + duplicates] = arrayList.get(i);
            } catch (ParseException e) {
                // On a parse failure the stack trace is printed and that element is given no slot.
                e.printStackTrace();
            }

        }
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * The argument is not read; the result is a copy of the stored list, and the ArrayList
     * constructor throws NullPointerException if nothing has been stored yet.
     */
    public static ArrayList<SearchResultModel> arrangeByLocation(ArrayList<SearchResultModel> arrayList) {

        return new ArrayList<>(locationArranged);
    }

    public static ArrayList<SearchResultModel> getLocationArranged() {
        return locationArranged;
    }

    /**
     * Stores the given reference itself, so later changes to that list show through
     * getLocationArranged and in copies made afterwards.
     */
    public static void setLocationArranged(ArrayList<SearchResultModel> locationUnarranged) {
        locationArranged = locationUnarranged;
    }
}
