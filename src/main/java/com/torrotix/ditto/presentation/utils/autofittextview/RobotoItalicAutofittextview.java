/*
 * Applies the Roboto-Italic.ttf font from FontCache to an AppCompat text view at the end of each
 * of its three constructors.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoItalicAutofittextview extends AppCompatTextView {

    public RobotoItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * The typeface is set after the superclass has applied attrs. Any XML font choice is replaced,
     * while later setTypeface calls can still change it.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-Italic.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
