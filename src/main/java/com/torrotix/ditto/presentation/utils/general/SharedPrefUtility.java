/*
 * Reads and writes app settings in one private SharedPreferences file named by PREFS_NAME. Every
 * method gets the application Context from AppClass's component on each call rather than keeping
 * one, so the shared instance holds no Android state itself. Writes go through an Editor and
 * apply(), which updates memory at once and saves to disk in the background.
 */
package com.torrotix.ditto.presentation.utils.general;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.torrotix.ditto.AppClass;

/**
 * utility to save data to shared preferences
 */
public class SharedPrefUtility implements StorageUtilityInterface {

    /**
     * The shared preferences name.
     */
    public final static String PREFS_NAME = "Ditto-Application";
    public static SharedPrefUtility instance;

    /**
     * Creates the instance on the first call and returns that same object after that; the public
     * field can also be read or replaced directly.
     */
    public static SharedPrefUtility getInstance() {
        if (instance == null) {
            instance = new SharedPrefUtility();
        }
        return instance;
    }

    /**
     * Delete all setting data stored in shared preferences.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void clearAllData() {
        Context context = AppClass.getApplicationComponent().context();
        SharedPreferences.Editor settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // clear() removes every key in this preferences file only, not in other files.
        settings.clear();
        settings.apply();
    }

    @Override
    public boolean getSettingBoolean(String key) {
        Context context = AppClass.getApplicationComponent().context();
        // A missing key reads as false; the two-argument overload lets a caller pick another
        // default.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
    @Override
    public int getSettingInteger(String key, int defValue) {
        Context context = AppClass.getApplicationComponent().context();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
    @Override
    public long getSettingLong(String key, long defValue) {
        Context context = AppClass.getApplicationComponent().context();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    @Override
    public String getSettingString(String key) {
        Context context = AppClass.getApplicationComponent().context();
        // Returns null when the key is absent.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Delete a setting from shared preferences.
     *
     * @param key The name of the setting
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void removeSetting(String key) {
        Context context = AppClass.getApplicationComponent().context();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Save a setting in shared preferences.
     *
     * @param key      The key of the setting
     * @param settings The value of the setting (internally it can be a boolean, string, integer or long)
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public void saveSetting(String key, Object settings) {
        Context context = AppClass.getApplicationComponent().context();
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        // Only String, Boolean, Integer and Long values are stored; any other type, or null,
        // matches no branch and leaves the file unchanged, although apply() still runs.
        if (settings instanceof String) {
            editor.putString(key, settings.toString());
        } else if (settings instanceof Boolean) {
            editor.putBoolean(key, (Boolean) settings);
        } else if (settings instanceof Integer) {
            // A value saved as an Integer must be read back with getSettingInteger, because
            // SharedPreferences throws ClassCastException if it is read as a long.
            editor.putInt(key, (Integer) settings);
        } else if (settings instanceof Long){
            editor.putLong(key, (Long) settings);
        }

        editor.apply();
    }

    @Override
    public boolean getSettingBoolean(String key, boolean defaultValue) {
        Context context = AppClass.getApplicationComponent().context();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
