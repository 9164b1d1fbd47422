package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;

/**
 * Stand-in for SparkButton (com.varunest.sparkbutton, not served here): a clickable image button
 * whose playAnimation pops the image (shrinks it, then springs it back).
 */
public class SparkButton extends ImageButton {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void playAnimation() {
        animate().cancel();
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).setInterpolator(new OvershootInterpolator(4f));
    }
}
