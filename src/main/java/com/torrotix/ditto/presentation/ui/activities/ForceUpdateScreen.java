/*
 * Shows a screen with a single update button that sends the user to the app's Play Store page
 * through MinAppVersionUtil. It extends AppCompatActivity directly rather than BaseActivity.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.general.MinAppVersionUtil;

public class ForceUpdateScreen extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.force_update_screen);
        Button forceUpdate = findViewById(R.id.update_application);
        forceUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinAppVersionUtil.goToGooglePlayStoreAppPage(ForceUpdateScreen.this);
            }
        });
    }
}
