/*
 * A text view that swaps in the OpenSans-Regular.ttf typeface from FontCache at the end of each of
 * its three constructors.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class OpenSansRegularAutofittextview extends AppCompatTextView {

    public OpenSansRegularAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * This must follow super: a typeface set before the superclass applied attrs or defStyle could
     * be overwritten by a fontFamily or textStyle from XML.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("OpenSans-Regular.ttf", context);
        this.setTypeface(customFont);
    }

    public OpenSansRegularAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OpenSansRegularAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
