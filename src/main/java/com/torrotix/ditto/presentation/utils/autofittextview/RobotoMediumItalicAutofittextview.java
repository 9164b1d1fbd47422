/*
 * Gives an AppCompat text view the Roboto-MediumItalic.ttf font from FontCache, whether it is
 * built in code or inflated from a layout.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoMediumItalicAutofittextview extends AppCompatTextView {

    public RobotoMediumItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Must run after super in each constructor; otherwise attrs or defStyle processed by the
     * superclass could replace this typeface with the XML one.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-MediumItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoMediumItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoMediumItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
