/*
 * A text view that renders in OpenSans-Light.ttf, which is obtained from FontCache by file name
 * while the view is constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansLightAutofittextview extends AppCompatTextView {

    public OpenSansLightAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-Light.ttf", context);
        this.setTypeface(customFont);
    }

    /**
     * This inflation constructor lets super apply the layout attributes first. applyCustomFont
     * then replaces whatever typeface those attributes produced.
     */
    public OpenSansLightAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansLightAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
