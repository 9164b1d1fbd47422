package com.digits.sdk.android.internal;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Stand-in for Digits' theme helpers: the theme's accent colour and colour blending.
 */
public class ThemeUtils {

    private static final int DEFAULT_ACCENT = 0xFF0288D1;

    /**
     * The theme's android:colorAccent, or a blue when the theme has none.
     */
    public static int getAccentColor(Resources resources, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return DEFAULT_ACCENT;
    }

    /**
     * True when the colour's perceived brightness is above half.
     */
    public static boolean isLightColor(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness / 255 > 0.5;
    }

    /**
     * The overlay colour laid with the given opacity over the primary colour.
     */
    public static int calculateOpacityTransform(double opacity, int overlayColor, int primaryColor) {
        return Color.rgb(
                blend(opacity, Color.red(overlayColor), Color.red(primaryColor)),
                blend(opacity, Color.green(overlayColor), Color.green(primaryColor)),
                blend(opacity, Color.blue(overlayColor), Color.blue(primaryColor)));
    }

    private static int blend(double opacity, int overlay, int primary) {
        return (int) Math.round(opacity * overlay + (1 - opacity) * primary);
    }
}
