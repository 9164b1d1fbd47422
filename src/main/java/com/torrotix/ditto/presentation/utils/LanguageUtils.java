package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the app language (English or Arabic) to a context, so resources resolve in that language
 * and layouts follow its direction.
 */
public class LanguageUtils {

    /**
     * Returns a context whose configuration uses the stored language. The language code
     * (Constants.LANGUAGE, "en" or "ar") wins; without one the flag decides (Constants.LANGUAGEFLAG,
     * 1 Arabic, 0 English). With neither stored (flag -1 and an empty code, before the first
     * launch has picked one) the context is returned unchanged, so the device locale applies.
     * The default Locale is switched too, so formatting follows the chosen language.
     */
    public static Context changeLoc(Context context, int languageFlag, String language) {
        String code;
        if (Constants.ARABIC.equals(language) || Constants.ENGLISH.equals(language)) {
            code = language;
        } else if (languageFlag == 1) {
            code = Constants.ARABIC;
        } else if (languageFlag == 0) {
            code = Constants.ENGLISH;
        } else {
            return context;
        }

        Locale locale = new Locale(code);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        // Before API 24 the resources of the given context are updated in place.
        //noinspection deprecation
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context;
    }
}
