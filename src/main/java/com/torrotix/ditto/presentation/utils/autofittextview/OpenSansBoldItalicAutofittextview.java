/*
 * Shows text in the OpenSans-BoldItalic.ttf typeface, which is requested from FontCache by asset
 * name each time a view is constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansBoldItalicAutofittextview extends AppCompatTextView {

    public OpenSansBoldItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Runs after the superclass has parsed XML attributes. The typeface set here therefore
     * overrides the layout's own font settings, though later setTypeface calls can still replace
     * it.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-BoldItalic.ttf", context);
        setTypeface(customFont);
    }

    public OpenSansBoldItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansBoldItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
