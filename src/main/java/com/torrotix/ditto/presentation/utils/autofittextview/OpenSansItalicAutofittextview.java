/*
 * Gives an AppCompat text view the OpenSans-Italic.ttf typeface from FontCache, whether it is
 * created in code or inflated from XML.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansItalicAutofittextview extends AppCompatTextView {

    public OpenSansItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * The one-argument setTypeface applies the font as it is, with no synthetic bold or skew. The
     * italic look therefore comes from the font file alone.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-Italic.ttf", context);
        setTypeface(customFont);
    }

    public OpenSansItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
