/*
 * Gives an editable text field the Roboto Thin Italic typeface. Each of the three constructors
 * runs the parent constructor first and then applyCustomFont, which gets the Typeface for that
 * font file from FontCache and sets it. This way the font applies whether the view is built in
 * code or inflated from layout XML.
 */
package com.torrotix.ditto.presentation.utils.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torrotix.ditto.presentation.utils.FontCache;

/**
 * Roboto fonts
 */
public class RobotoThinItalicEditTextView extends AppCompatEditText {

    public RobotoThinItalicEditTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotoThinItalicEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoThinItalicEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-ThinItalic.ttf", context);
        setTypeface(customFont);
    }
}
