package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.view.View;

/**
 * Activity-level entry to the soft keyboard helpers of UtiltiesMethods.
 */
public class KeyBoardUtils {

    /**
     * Hides the soft keyboard of the activity. With nothing focused the window's decor view
     * supplies the token, so the keyboard is hidden either way. A null activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        UtiltiesMethods.closeKeyboard(view, activity);
    }
}
