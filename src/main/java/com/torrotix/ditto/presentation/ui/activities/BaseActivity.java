/*
 * Base class for activities that applies the saved app language before each activity's resources
 * are created. It also sets the layout direction, portrait orientation and a slide transition.
 * attachBaseContext reads the language string and flag from the default shared preferences and
 * wraps the new context through LanguageUtils.changeLoc. For SplashActivity only, it first seeds
 * these preferences from the device locale when no flag is stored. onCreate then applies RTL for
 * "ar" and LTR for "en", and leaves the direction unchanged for any other value.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.LanguageUtils;

import io.paperdb.Paper;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public int flagLang;
    public String language;

    @Override
    public void attachBaseContext(Context newBase) {
        // Preferences are read from newBase because the activity's own context is not attached yet
        // at this point.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        // This must run before the reads below, so that a first launch sees the seeded values.
        checkForNewUser();
        language = sharedPreferences.getString(Constants.LANGUAGE, "");
        // -1 means no language has been chosen yet.
        flagLang = sharedPreferences.getInt(Constants.LANGUAGEFLAG, -1);
        Context context = LanguageUtils.changeLoc(newBase, flagLang, language);
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // matches treats its argument as a regex that must cover the whole string, so only a
        // stored value of exactly "ar" or "en" changes the direction.
        if(sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if(sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // The orientation is fixed before super.onCreate runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_slide_left_anim, R.anim.activity_slide_right_anim);
    }

    // On first launch, pick the app language from the device locale
    private void checkForNewUser() {
        // Only SplashActivity seeds the preferences; every other activity uses whatever is already
        // stored.
        if(!(this instanceof SplashActivity)) return;

        int languageFlag = sharedPreferences.getInt(Constants.LANGUAGEFLAG, -1);
        // For example, a device language of "ar" stores flag 1 and language "ar", while any other
        // value, such as "fr", stores flag 0 and "en". The flag is written both to shared
        // preferences and to Paper storage.
        if(languageFlag == -1){
            String defaultLang = Locale.getDefault().getLanguage();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if(defaultLang.matches("ar")){
                editor.putInt(Constants.LANGUAGEFLAG, 1);
                Paper.book().write(Constants.LANGUAGEFLAG, 1);
                editor.putString(Constants.LANGUAGE, "ar");
                editor.apply();
            }else{
                editor.putInt(Constants.LANGUAGEFLAG, 0);
                Paper.book().write(Constants.LANGUAGEFLAG, 0);
                editor.putString(Constants.LANGUAGE, "en");
                editor.apply();
            }
        }

    }
}
