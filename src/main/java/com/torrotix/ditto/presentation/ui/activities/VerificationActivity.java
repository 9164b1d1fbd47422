package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.VerificationFragment;

/**
 * Hosts VerificationFragment. The "forActivity" extra is true when the sign-up form opened it and
 * false when the edit-profile screen did.
 */
public class VerificationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        if (savedInstanceState == null) {
            boolean forActivity = getIntent().getBooleanExtra("forActivity", false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.verification_frame, VerificationFragment.newInstance(forActivity))
                    .commit();
        }
    }
}
