/*
 * A text view that sets the Roboto-BoldItalic.ttf typeface, fetched from FontCache, right after
 * the superclass constructor returns.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoBoldItalicAutofittextview extends AppCompatTextView {

    public RobotoBoldItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Running after super lets this font override any fontFamily or textStyle from the layout. No
     * style flag is passed, so no synthetic bold or italic is added.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-BoldItalic.ttf", context);
        setTypeface(customFont);
    }

    public RobotoBoldItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoBoldItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
