/*
 * Gives an AppCompat text view the Roboto-Black.ttf typeface, looked up through FontCache while
 * the view is being constructed.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotBlackAutofittextview extends AppCompatTextView {

    public RobotBlackAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    /**
     * Called last in each constructor, so this font replaces any typeface or text style the
     * superclass applied from attrs or defStyle.
     */
    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("Roboto-Black.ttf", context);
        this.setTypeface(customFont);
    }

    public RobotBlackAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotBlackAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
