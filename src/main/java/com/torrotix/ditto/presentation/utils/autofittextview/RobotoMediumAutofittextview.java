/*
 * A text view whose typeface becomes Roboto-Medium.ttf, fetched from FontCache, after the
 * superclass constructor has finished.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoMediumAutofittextview extends AppCompatTextView {

    public RobotoMediumAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Called last so the layout's own typeface settings cannot win. Other attributes, such as text
     * size and colour, stay as super applied them.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-Medium.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoMediumAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoMediumAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
