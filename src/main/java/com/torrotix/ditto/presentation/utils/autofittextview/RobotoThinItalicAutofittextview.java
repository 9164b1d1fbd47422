/*
 * Applies the Roboto-ThinItalic.ttf font from FontCache to an AppCompat text view once the
 * superclass has been constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoThinItalicAutofittextview extends AppCompatTextView {

    public RobotoThinItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * The one-argument setTypeface uses the font as loaded. Because this runs after attrs are
     * applied, it replaces any XML-defined typeface.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-ThinItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoThinItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoThinItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
