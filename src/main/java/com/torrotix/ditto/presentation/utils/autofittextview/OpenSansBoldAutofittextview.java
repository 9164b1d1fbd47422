/*
 * A text view that replaces the typeface set up by its superclass constructor with the
 * OpenSans-Bold.ttf font, fetched from FontCache by asset name.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansBoldAutofittextview extends AppCompatTextView {

    public OpenSansBoldAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Each constructor calls this only after super has applied attrs and defStyle, so this font
     * wins over any fontFamily or textStyle given in layout XML.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-Bold.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansBoldAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansBoldAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
