/*
 * Hosts the invite-friends screen and forwards its lifecycle to an InviteActivityDelegateImpl.
 * onCreate applies the theme id from the intent, or the default Digits style, before the delegate
 * sets the content view; a back press lets the delegate set the result before the activity
 * finishes.
 */
package com.digits.sdk.android;

import android.app.Activity;
import android.os.Bundle;

import com.digits.sdk.android.internal.Beta;

@Beta(Beta.Feature.Invites)
public class InviteActivity extends Activity {
    public InviteActivityDelegate delegate;

    @Override
    public void onBackPressed() {
        delegate.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(getIntent().getIntExtra("THEME_RESOURCE_ID", R.style.Digits_default));
        delegate = new InviteActivityDelegateImpl(this, getIntent().getExtras());
        delegate.init();
    }
}
