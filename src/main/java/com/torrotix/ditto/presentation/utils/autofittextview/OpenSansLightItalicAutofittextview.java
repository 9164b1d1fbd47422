/*
 * Sets the OpenSans-LightItalic.ttf typeface, looked up through FontCache, on an AppCompat text
 * view right after the superclass finishes construction.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansLightItalicAutofittextview extends AppCompatTextView {

    public OpenSansLightItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-LightItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansLightItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    /**
     * defStyle is passed to the superclass unchanged. Any typeface that style supplies is replaced
     * immediately afterwards by OpenSans-LightItalic.ttf.
     */
    public OpenSansLightItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
