/*
 * Sets the Roboto-LightItalic.ttf typeface, looked up through FontCache, on an AppCompat text view
 * whenever it is constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoLightItalicAutofittextview extends AppCompatTextView {

    public RobotoLightItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-LightItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoLightItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    /**
     * defStyle is handed to super unchanged. Any font that style defines is then replaced by
     * Roboto-LightItalic.ttf in applyCustomFont.
     */
    public RobotoLightItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
