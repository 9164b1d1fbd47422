/*
 * Screen that shows one user's profile in a ProfileFragment. It passes on the "userId" and "from"
 * ints and an optional "USER_MODEL" from the launching intent. On first creation it adds the
 * fragment. After recreation it takes back the fragment the fragment manager restored, and
 * forwards window focus changes to it when present.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.fragments.ProfileFragment;

public class ProfileActivity extends BaseActivity {
    /**
     * The value 1 is meant for the "from" extra, which ProfileFragment receives.
     */
    public static final int FROM_SEARCH_RESULT_ADAPTER = 1;
    public int userId;
    public ProfileFragment profileFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // The launching intent must carry extras; the calls below read them without a null check.
        Bundle extras = getIntent().getExtras();
        // Returns 0 when the key is absent.
        userId = extras.getInt("userId");
        extras.containsKey("from");
        // Null when no "USER_MODEL" was put in the intent.
        UserModel userModel = (UserModel) extras.get("USER_MODEL");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Adding only when there is no saved state avoids a second fragment, because the fragment
        // manager restores the first one on recreation.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            profileFragment = ProfileFragment.newInstance(userId, userModel, extras.getInt("from"));
            fragmentTransaction.add(R.id.profile_frame, profileFragment);
            fragmentTransaction.commit();
        } else {
            profileFragment = (ProfileFragment) fragmentManager.findFragmentById(R.id.profile_frame);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // The fragment can be null here if the frame had none after recreation, hence the guard.
        if (profileFragment != null)
            profileFragment.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
