/*
 * Hosts a SignUpFragment in sign_up_frame and asks for confirmation before leaving. The system
 * back callback and the back key both open a ConfirmationDialog: its yes button dismisses the
 * dialog and finishes the activity, and its no button only dismisses it. Activity results and
 * window focus changes are passed on to the fragment.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.SignUpFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;

public class SignUpActivity extends BaseActivity {

    public SignUpFragment signUpFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        loadFragment();
    }

    /**
     * Each call creates and adds a new fragment and keeps it in signUpFragment, which
     * onWindowFocusChanged uses.
     */
    private void loadFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        signUpFragment = SignUpFragment.newInstance();
        fragmentTransaction.add(R.id.sign_up_frame, signUpFragment);
        fragmentTransaction.commit();
    }

    private void showCancelConfirmation() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog(this);
        confirmationDialog.setTitle(R.string.back_text);
        confirmationDialog.setMessage(R.string.back_confirmation_msg);
        // The dialog is dismissed before finish so that it closes together with the activity.
        confirmationDialog.setOnYesClicked(v -> {
            confirmationDialog.dismiss();
            finish();
        });
        confirmationDialog.setOnNoClicked(v -> confirmationDialog.dismiss());
        confirmationDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to whatever fragment is in the container so that the fragment can
        // process them.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.sign_up_frame);
        f.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        showCancelConfirmation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the confirmation and is consumed here; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelConfirmation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The null check skips forwarding while no fragment has been stored.
        if (signUpFragment != null) {
            signUpFragment.onWindowFocusChanged(hasFocus);
        }
    }
}
