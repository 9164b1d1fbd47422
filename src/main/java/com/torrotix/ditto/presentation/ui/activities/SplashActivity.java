package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import com.torrotix.ditto.presentation.ui.fragments.SplashFragment;

/**
 * Hosts SplashFragment. BaseActivity seeds the language on the first launch only for this
 * screen. Every system notification opens it with the push extras.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SplashFragment.newInstance())
                    .commit();
        }
    }
}
