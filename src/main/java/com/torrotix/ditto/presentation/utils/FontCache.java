package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Loads the custom fonts from the app's assets, once per file. Callers pass the bare file name
 * ("Roboto-Regular.ttf", "DroidKufi-Regular.ttf", ...); the files live in assets/fonts/.
 */
public class FontCache {

    private static final String FONTS_FOLDER = "fonts/";

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Returns the typeface of the given asset file, creating it on first use. A file that cannot be
     * loaded gives null, which setTypeface treats as the default font, and is tried again on the
     * next call.
     */
    public static Typeface getTypeface(String fontName, Context context) {
        synchronized (fontCache) {
            Typeface typeface = fontCache.get(fontName);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), FONTS_FOLDER + fontName);
                } catch (Exception e) {
                    Log.e("FontCache", "Could not load font " + fontName, e);
                    return null;
                }
                fontCache.put(fontName, typeface);
            }
            return typeface;
        }
    }
}
