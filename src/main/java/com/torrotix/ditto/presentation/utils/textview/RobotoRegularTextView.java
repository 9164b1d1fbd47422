/*
 * Text view that picks its typeface from a stored language flag, loading fonts through a shared
 * helper. Every constructor runs the super constructor first and then applies the font, so any
 * text size set by XML attributes is already in place when the size cut below runs.
 */
package com.torrotix.ditto.presentation.utils.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;

import io.paperdb.Paper;

public class RobotoRegularTextView extends AppCompatTextView {

    public RobotoRegularTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        context.getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);

        Typeface customFont;

        // A non-zero language flag selects the Arabic font with tighter metrics
        if (Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0) {
            // A missing flag reads as the default 0, so Roboto is used until a non-zero flag is
            // stored.
            customFont = FontCache.getTypeface("Roboto-Regular.ttf", context);
        } else {

            customFont = FontCache.getTypeface("DroidKufi-Regular.ttf", context);
            // No added spacing and a multiplier of 1 keep the line height at the font's own value.
            this.setLineSpacing(0, 1);
            this.setIncludeFontPadding(false);
            // Shrinks the current size by 6 pixels, so 42px becomes 36px. The cut is made once, at
            // construction.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getTextSize() - 6);

        }

        setTypeface(customFont);
    }

}
