/*
 * Text view that always renders in the Roboto Thin typeface, fetched through a shared font helper.
 * Each constructor runs the superclass setup first and then sets the typeface, so this font
 * replaces any typeface set from XML attributes.
 */
package com.torrotix.ditto.presentation.utils.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrotix.ditto.presentation.utils.FontCache;

public class RobotoThinTextView extends AppCompatTextView {

    public RobotoThinTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotoThinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoThinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    /**
     * Called last in each constructor, so it overrides earlier typeface settings.
     */
    private void applyCustomFont(Context context) {

        Typeface customFont = FontCache.getTypeface("Roboto-Thin.ttf", context);
        setTypeface(customFont);
    }

}
