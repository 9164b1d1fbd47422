/*
 * Text view that always renders in the Roboto Thin Italic typeface, fetched through a shared font
 * helper. Each of the three constructors lets the superclass apply its attributes first and then
 * sets the typeface, so a font given in XML is replaced.
 */
package com.torrotix.ditto.presentation.utils.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoThinItalicTextView extends AppCompatTextView {

    public RobotoThinItalicTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotoThinItalicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoThinItalicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Called last in every constructor, after the superclass setup is done.
     */
    private void applyCustomFont(Context context) {

        Typeface customFont = FontCache.getTypeface("Roboto-ThinItalic.ttf", context);
        setTypeface(customFont);
    }

}
