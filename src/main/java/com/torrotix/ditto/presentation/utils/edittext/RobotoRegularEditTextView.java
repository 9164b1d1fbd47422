package com.torrotix.ditto.presentation.utils.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;

import io.paperdb.Paper;

/**
 * Editable text field in the regular app font: Roboto, or DroidKufi when the stored language flag
 * is Arabic. It is a real EditText, since the forms read the typed text back. The text size is
 * left alone; the forms shrink it themselves for Arabic.
 */
public class RobotoRegularEditTextView extends AppCompatEditText {

    public RobotoRegularEditTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public RobotoRegularEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public RobotoRegularEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // Paper returns 0 when LANGUAGEFLAG was never stored, so Roboto is the default.
        Typeface customFont = Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0 ? FontCache.getTypeface("Roboto-Regular.ttf", context) : FontCache.getTypeface("DroidKufi-Regular.ttf", context);
        setTypeface(customFont);
    }
}
