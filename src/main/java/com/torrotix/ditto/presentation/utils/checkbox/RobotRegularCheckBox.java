package com.torrotix.ditto.presentation.utils.checkbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;

import io.paperdb.Paper;

/**
 * CheckBox in the regular app font: Roboto, or DroidKufi when the stored language flag is Arabic.
 * The font is chosen once, at construction.
 */
public class RobotRegularCheckBox extends AppCompatCheckBox {

    public RobotRegularCheckBox(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotRegularCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotRegularCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // Paper returns 0 when LANGUAGEFLAG was never stored, so Roboto is the default.
        Typeface customFont = Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0 ? FontCache.getTypeface("Roboto-Regular.ttf", context) : FontCache.getTypeface("DroidKufi-Regular.ttf", context);
        setTypeface(customFont);
    }
}
