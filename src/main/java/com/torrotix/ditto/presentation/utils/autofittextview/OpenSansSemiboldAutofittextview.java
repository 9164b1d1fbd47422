/*
 * Applies the OpenSans-Semibold.ttf font, fetched from FontCache, to an AppCompat text view when
 * the view is created in code or from a layout.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansSemiboldAutofittextview extends AppCompatTextView {

    public OpenSansSemiboldAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * The asset name must match a font file that FontCache can load. The result is passed straight
     * to setTypeface without any check here.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-Semibold.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansSemiboldAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansSemiboldAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
