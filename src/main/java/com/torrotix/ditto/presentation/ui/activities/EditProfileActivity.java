/*
 * Hosts an EditProfileFragment in edit_profile_frame. When savedInstanceState is non-null, the
 * FragmentManager restores the earlier fragment itself, so a new one is added only on a fresh
 * start.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.EditProfileFragment;

public class EditProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        EditProfileFragment fragment = EditProfileFragment.newInstance();
        ft.add(R.id.edit_profile_frame, fragment);
        ft.commit();
    }
}
