/*
 * A text view whose typeface is set to OpenSans-ExtraBoldItalic.ttf, looked up through FontCache,
 * on all three construction paths: from code, from XML, and from XML with a default style.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansExtraBoldItalicAutofittextview extends AppCompatTextView {

    public OpenSansExtraBoldItalicAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Because this is called after super has read attrs, a layout's own typeface settings are
     * replaced. Code can still swap the font afterwards with setTypeface.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-ExtraBoldItalic.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansExtraBoldItalicAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansExtraBoldItalicAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
