/*
 * A text view that sets the Roboto-Thin.ttf typeface, fetched from FontCache by asset name, at the
 * end of each constructor.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoThinAutofittextview extends AppCompatTextView {

    public RobotoThinAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Placed after super so this font overrides any typeface or text style the layout XML or
     * default style set.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-Thin.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoThinAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoThinAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
