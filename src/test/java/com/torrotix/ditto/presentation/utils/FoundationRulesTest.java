/*
 * Checks, under Robolectric, the shared helpers the screens use: digit conversion between Western
 * and Arabic-script numerals, the saved-language check read from default SharedPreferences, email
 * and mobile validation, and the minimum-version gate against the installed versionName.
 */
package com.torrotix.ditto.presentation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torrotix.ditto.presentation.utils.general.MinAppVersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shared rules the screens rest on: digits and language, form input, the forced-update gate. */
@RunWith(RobolectricTestRunner.class)
public class FoundationRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void digitsConvertBothWaysAndArabicIsTheSavedLanguageOnly() {
        // Only digits change; the colon and space pass through unchanged.
        assertEquals("\u0661\u0662:\u0660\u0665 \u0662\u0660\u0661\u0668", UtiltiesMethods.convertToArabic("12:05 2018"));
        // What a user types with an Arabic (or Persian) keyboard reaches the server as 0-9.
        assertEquals("25/12/2018", UtiltiesMethods.convertToEnglish("\u0662\u0665/\u0661\u0662/\u0662\u0660\u0661\u0668"));
        // A second range of digit code points, the Persian forms, also maps to 0-9.
        assertEquals("0101", UtiltiesMethods.convertToEnglish("\u06f0\u06f1\u06f0\u06f1"));
        // Letters and spaces survive both conversions, so the round trip gives back the input.
        assertEquals("7 seats", UtiltiesMethods.convertToEnglish(UtiltiesMethods.convertToArabic("7 seats")));

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // With nothing saved under Constants.LANGUAGE the answer is false.
        assertFalse(UtiltiesMethods.isArabicLanguage(app));
        // commit() writes synchronously, so the next read already sees the new value.
        preferences.edit().putString(Constants.LANGUAGE, "ar").commit();
        assertTrue(UtiltiesMethods.isArabicLanguage(app));
        preferences.edit().putString(Constants.LANGUAGE, "en").commit();
        assertFalse(UtiltiesMethods.isArabicLanguage(app));
    }

    @Test
    public void emailMayBeLeftEmptyButNotMalformedAndMobileIsElevenDigitsWithOrWithoutPlusTwo() {
        // An empty email passes because the field is optional.
        assertTrue(Validation.isValidEmail(""));
        assertTrue(Validation.isValidEmail("sara.ali@mail.example.com"));
        // A domain without a dot is rejected.
        assertFalse(Validation.isValidEmail("sara@mail"));
        assertFalse(Validation.isValidEmail("sara mail.com"));

        assertTrue(Validation.validMobilePhoneLength("01012345678"));
        // The +2 prefix is accepted in front of the same eleven digits.
        assertTrue(Validation.validMobilePhoneLength("+201012345678"));
        assertFalse(Validation.validMobilePhoneLength("0101234567"));
        assertFalse(Validation.validMobilePhoneLength("0101234567x"));
        assertFalse(Validation.validMobilePhoneLength(""));
    }

    @Test
    public void theInstalledVersionPassesAnOlderOrEqualMinimumAndNotANewerOne() {
        // Sets the installed versionName through Robolectric's package manager shadow; the checks
        // below compare against it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.3";
        assertTrue(MinAppVersionUtil.isCurrentAppVersionValid(app, "1.9"));
        assertTrue(MinAppVersionUtil.isCurrentAppVersionValid(app, "1.9.3"));
        // A trailing .0 counts as equal, so dotted parts are compared as numbers.
        assertTrue(MinAppVersionUtil.isCurrentAppVersionValid(app, "1.9.3.0"));
        // 1.10 is newer than 1.9.3 because 10 > 9 in the second part; a plain text comparison
        // would rank it lower.
        assertFalse(MinAppVersionUtil.isCurrentAppVersionValid(app, "1.10"));
        assertFalse(MinAppVersionUtil.isCurrentAppVersionValid(app, "2"));
    }
}
