/*
 * Extends AutofitTextView and chooses its typeface from a stored Paper language flag:
 * Roboto-Regular.ttf or DroidKufi-Regular.ttf, both loaded through FontCache, set at the end of
 * each constructor.
 */
package com.torrotix.ditto.presentation.utils.autofittextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;

import io.paperdb.Paper;

import me.grantland.widget.AutofitTextView;

public class RobotoRegularAutofittextview extends AutofitTextView {

    public RobotoRegularAutofittextview(Context context) {
        super(context);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // A missing flag reads as the default 0, which gives Roboto; any stored nonzero value,
        // such as 1, gives DroidKufi. The flag is read only at construction, so existing views
        // keep their font if it changes.
        Typeface customFont = Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0 ? FontCache.getTypeface("Roboto-Regular.ttf", context) : FontCache.getTypeface("DroidKufi-Regular.ttf", context);
        setTypeface(customFont);
    }

    public RobotoRegularAutofittextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoRegularAutofittextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }
}
