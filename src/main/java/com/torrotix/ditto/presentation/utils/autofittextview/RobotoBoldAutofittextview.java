/*
 * Picks its typeface from a stored language setting: Roboto-Bold.ttf when the Paper flag is 0 or
 * missing, and DroidKufi-Bold.ttf for any other value. Both fonts come from FontCache.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;

import io.paperdb.Paper;

public class RobotoBoldAutofittextview extends AppCompatTextView {

    public RobotoBoldAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The flag is read with a default of 0, so an empty store gives Roboto and a stored 1
        // gives DroidKufi. The choice is made once per construction, so a view keeps its font if
        // the flag changes later.
        Typeface customFont = Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0 ? FontCache.getTypeface("Roboto-Bold.ttf", context) : FontCache.getTypeface("DroidKufi-Bold.ttf", context);
        setTypeface(customFont);
    }

    public RobotoBoldAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoBoldAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
