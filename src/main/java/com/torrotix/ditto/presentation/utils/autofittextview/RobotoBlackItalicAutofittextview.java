/*
 * A text view that shows its text in Roboto-BlackItalic.ttf, which FontCache supplies once the
 * superclass constructor has finished.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoBlackItalicAutofittextview extends AppCompatTextView {

    public RobotoBlackItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * The one-argument setTypeface keeps the font as loaded, with no added bold or slant. It also
     * overrides whatever typeface the XML attributes set.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-BlackItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotoBlackItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoBlackItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
