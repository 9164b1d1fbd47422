/*
 * A text view that renders in OpenSans-SemiboldItalic.ttf. The font comes from FontCache and is
 * set at the end of each constructor, after the superclass setup.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansSemiboldItalicAutofittextview extends AppCompatTextView {

    public OpenSansSemiboldItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Placed after super in each constructor so the layout's typeface attributes cannot override
     * it. Only a later explicit setTypeface call replaces this font.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-SemiboldItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansSemiboldItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansSemiboldItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
