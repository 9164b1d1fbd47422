package com.digits.sdk.android.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Digits' StateButton: a button with a start, progress and finish label. It can be
 * pressed only in the start state.
 */
public class StateButton extends Button {

    private CharSequence startText = "";
    private CharSequence progressText = "";
    private CharSequence finishText = "";

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatesText(String startText, String progressText, String finishText) {
        this.startText = startText;
        this.progressText = progressText;
        this.finishText = finishText;
    }

    public void showStart() {
        setText(startText);
        setEnabled(true);
    }

    public void showFinish() {
        setText(finishText);
        setEnabled(false);
    }
}
