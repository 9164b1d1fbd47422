package com.torrotix.ditto.presentation.utils.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.HapticFeedbackConstants;

/**
 * Turns the key events of a CustomKeyboardView into KeyboardCallback calls: the delete key
 * (Keyboard.KEYCODE_DELETE) to Delete, the done key (Keyboard.KEYCODE_DONE) to Done and every
 * other non-negative code to InsertKey. Each key press gives a short haptic tap on the activity's
 * window.
 */
public class BasicOnKeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private final Activity activity;
    private final KeyboardCallback callback;

    public BasicOnKeyboardActionListener(Activity activity, KeyboardCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onPress(int primaryCode) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (callback == null)
            return;
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                callback.Delete();
                break;
            case Keyboard.KEYCODE_DONE:
                callback.Done();
                break;
            default:
                // Other negative codes (shift, cancel, ...) are not used by the plate keyboard.
                if (primaryCode >= 0)
                    callback.InsertKey(primaryCode);
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
