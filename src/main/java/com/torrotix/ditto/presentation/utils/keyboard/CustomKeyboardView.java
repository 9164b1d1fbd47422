package com.torrotix.ditto.presentation.utils.keyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * The in-app plate keyboard. Besides drawing the keys it keeps map, from a key code to the text that
 * key types: digits 0..9 type "0".."9" (the keys show them in Arabic-Indic form), and a letter key's
 * code is the letter's code point, so it types that letter. The map collects the keys of every
 * keyboard set on the view, so codes of the letter and digit layouts stay known after switching.
 * Codes of special keys (negative) have no entry.
 */
public class CustomKeyboardView extends KeyboardView {

    public HashMap<Integer, String> map = new HashMap<>();

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setKeyboard(Keyboard keyboard) {
        super.setKeyboard(keyboard);
        if (keyboard == null)
            return;
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes == null || key.codes.length == 0)
                continue;
            int code = key.codes[0];
            if (code >= 0 && code <= 9) {
                map.put(code, String.valueOf(code));
            } else if (code > 9) {
                map.put(code, new String(Character.toChars(code)));
            }
        }
    }
}
