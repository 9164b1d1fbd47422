/*
 * Declares the preference storage operations that SharedPrefUtility implements: typed reads with
 * or without defaults, one save that takes any Object, removal of a single key, and a full wipe.
 */
package com.torrotix.ditto.presentation.utils.general;

/**
 * interface that gives access to the preference storage
 */
public interface StorageUtilityInterface {
    void clearAllData();

    boolean getSettingBoolean(String key);

    int getSettingInteger(String key, int defValue);

    long getSettingLong(String key, long defValue);

    String getSettingString(String key);

    void removeSetting(String key);

    void saveSetting(String key, Object settings);

    boolean getSettingBoolean(String key, boolean b);
}
