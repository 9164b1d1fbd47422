package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import com.torrotix.ditto.presentation.ui.fragments.TutorialFragment;

/**
 * Hosts TutorialFragment, the first screen of a user who is not signed in.
 */
public class TutorialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, TutorialFragment.newInstance())
                    .commit();
        }
    }
}
