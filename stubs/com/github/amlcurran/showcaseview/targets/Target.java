package com.github.amlcurran.showcaseview.targets;

import android.graphics.Point;

/**
 * Stand-in for ShowcaseView's target: the point on the screen that a walkthrough step points at.
 */
public interface Target {
    Point getPoint();
}
