package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login answers the activity; its callback manager lives in the fragment's presenter.
        getSupportFragmentManager().findFragmentById(android.R.id.content).onActivityResult(requestCode, resultCode, data);
    }
}
