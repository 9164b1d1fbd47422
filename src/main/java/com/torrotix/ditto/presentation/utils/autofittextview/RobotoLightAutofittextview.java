/*
 * A text view that renders in Roboto-Light.ttf, which is loaded through FontCache by asset name
 * when the view is constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoLightAutofittextview extends AppCompatTextView {

    public RobotoLightAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-Light.ttf", context);
        this.setTypeface(customFont);
    }

    /**
     * Used when the view is inflated from XML: super applies the attrs first, and applyCustomFont
     * then overwrites the resulting typeface.
     */
    public RobotoLightAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoLightAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
