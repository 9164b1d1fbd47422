package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Login button on the tutorial pages (TutorialCustomPagerAdapter); handled by TutorialFragment.
 */
public interface TutorialCallback {
    void login();
}
