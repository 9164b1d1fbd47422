package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torrotix.ditto.R;

/**
 * Static helpers shared by the screens: network state, the app language, digit conversion between
 * Western (0-9) and Arabic-Indic digits, the soft keyboard and sharing a location.
 */
public class UtiltiesMethods {

    /**
     * Arabic-Indic digits, indexed by their value.
     */
    private static final char[] ARABIC_DIGITS = {'\u0660', '\u0661', '\u0662', '\u0663', '\u0664',
            '\u0665', '\u0666', '\u0667', '\u0668', '\u0669'};

    /**
     * True when the device has a network connection. A missing ConnectivityManager counts as no
     * connection.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the stored app language is Arabic. The language lives in the default preferences
     * under Constants.LANGUAGE, as BaseActivity and the settings screen write it; nothing stored
     * means English.
     */
    public static boolean isArabicLanguage(Context context) {
        return Constants.ARABIC.equals(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constants.LANGUAGE, ""));
    }

    /**
     * Replaces every Western digit with its Arabic-Indic form, e.g. "12:05" becomes "١٢:٠٥". Other
     * characters are kept. Null is returned as is.
     */
    public static String convertToArabic(String text) {
        if (text == null)
            return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9')
                builder.append(ARABIC_DIGITS[c - '0']);
            else
                builder.append(c);
        }
        return builder.toString();
    }

    /**
     * The reverse of convertToArabic: Arabic-Indic digits, and the Extended (Persian) forms some
     * keyboards type, become 0-9, e.g. "٢٥/١٢/٢٠١٨" becomes "25/12/2018". Null is returned as is.
     */
    public static String convertToEnglish(String text) {
        if (text == null)
            return null;
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u0660' && c <= '\u0669')
                builder.append((char) ('0' + (c - '\u0660')));
            else if (c >= '\u06F0' && c <= '\u06F9')
                builder.append((char) ('0' + (c - '\u06F0')));
            else
                builder.append(c);
        }
        return builder.toString();
    }

    /**
     * True when the text holds at least one character of the Arabic script (letters or
     * Arabic-Indic digits). Latin letters, Western digits and spaces are not Arabic.
     */
    public static boolean isArabic(String text) {
        if (text == null)
            return false;
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.ARABIC
                    || block == Character.UnicodeBlock.ARABIC_SUPPLEMENT
                    || block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_A
                    || block == Character.UnicodeBlock.ARABIC_PRESENTATION_FORMS_B)
                return true;
        }
        return false;
    }

    /**
     * Converts density-independent pixels to whole pixels for this screen, rounded to nearest.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard shown for the given view. A null view (nothing focused) leaves the
     * keyboard as it is.
     */
    public static void closeKeyboard(View view, Context context) {
        if (view == null)
            return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void openKeyboard(View view, Context context) {
        if (view == null)
            return;
        view.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the share sheet with a plain-text message: the title (e.g. "Trip from"), the address
     * and a Google Maps link to the point, one per line. A null or empty address is left out.
     */
    public static void shareLocation(Context context, String lat, String lng, String address, String title) {
        StringBuilder text = new StringBuilder();
        if (title != null && !title.isEmpty())
            text.append(title).append('\n');
        if (address != null && !address.isEmpty())
            text.append(address).append('\n');
        text.append("http://maps.google.com/maps?q=").append(lat).append(',').append(lng);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(shareIntent, context.getString(R.string.share_location));
        // Adapters and helpers may hold a non-Activity context, which needs a new task to start
        // an activity.
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
