/*
 * Lists seven feature key strings for preference storage; the value of each constant is exactly
 * its own name.
 */
package com.torrotix.ditto.presentation.utils.general;

/**
 * access to storing keys Interface
 */
public interface StorageKeys {
    String PETS_FEATURE = "PETS_FEATURE";
    String MUSIC_FEATURE = "MUSIC_FEATURE";
    String FOOD_FEATURE = "FOOD_FEATURE";
    String AC_FEATURE = "AC_FEATURE";
    String SMOKING_FEATURE = "SMOKING_FEATURE";
    String BABY_FEATURE = "BABY_FEATURE";
    String LUGGAGE_FEATURE = "LUGGAGE_FEATURE";
}
