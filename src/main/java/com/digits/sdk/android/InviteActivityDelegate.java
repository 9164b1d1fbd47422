package com.digits.sdk.android;

/**
 * InviteActivity forwards its lifecycle calls here. The implementation holds the screen logic.
 */
public interface InviteActivityDelegate {
    /* must be called during onCreate in activity */
    void init();

    /* must be called during onBackPressed in activity */
    void onBackPressed();
}
