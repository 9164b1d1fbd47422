package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.util.Observable;
import java.util.Observer;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.ui.fragments.TellaFriendFragment;

/**
 * Hosts HomeFragment, the dashboard, and its menu leads to the screens that nothing else opens.
 * The notifications item carries the unread count.
 */
public class HomeActivity extends BaseActivity {

    public int notificationCount;

    /**
     * A fresh count from the server reaches the badge at once, not only on the next resume.
     */
    public Observer countObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            setNotificationCount(((GetCountResponse) arg).all);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ((AppClass) getApplication()).getObserver().addObserver(countObserver);
        if (savedInstanceState == null) {
            // A push opens the app with its id and type stored; the intent's extras win when given.
            int notificationId = getIntent().getIntExtra("notification_id", sharedPreferences.getInt("JOIN_REQUEST_ID", -1));
            String notificationType = getIntent().getStringExtra("notification_type");
            if (notificationType == null)
                notificationType = sharedPreferences.getString("notification_type", null);
            boolean fromVerification = getIntent().getBooleanExtra("fromVerification", false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.home_frame, HomeFragment.newInstance(notificationId, notificationType, fromVerification))
                    .commit();
        }
    }

    /**
     * Arriving from verification, home asks once how the user heard about the app.
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        Fragment home = getSupportFragmentManager().findFragmentById(R.id.home_frame);
        if (home instanceof HomeFragment)
            ((HomeFragment) home).showHowYouHeardAboutUsDialog();
    }

    @Override
    public void onDestroy() {
        ((AppClass) getApplication()).getObserver().deleteObserver(countObserver);
        super.onDestroy();
    }

    public void setNotificationCount(int count) {
        notificationCount = count;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_notifications, Menu.NONE,
                getString(R.string.menu_notifications, notificationCount));
        menu.add(Menu.NONE, R.id.menu_my_rides, Menu.NONE, R.string.menu_my_rides);
        menu.add(Menu.NONE, R.id.menu_friends, Menu.NONE, R.string.menu_friends);
        menu.add(Menu.NONE, R.id.menu_chats, Menu.NONE, R.string.menu_chats);
        menu.add(Menu.NONE, R.id.menu_favourites, Menu.NONE, R.string.menu_favourites);
        menu.add(Menu.NONE, R.id.menu_profile, Menu.NONE, R.string.menu_profile);
        menu.add(Menu.NONE, R.id.menu_settings, Menu.NONE, R.string.menu_settings);
        menu.add(Menu.NONE, R.id.menu_tell_a_friend, Menu.NONE, R.string.menu_tell_a_friend);
        menu.add(Menu.NONE, R.id.menu_rate_us, Menu.NONE, R.string.menu_rate_us);
        menu.add(Menu.NONE, R.id.menu_help, Menu.NONE, R.string.menu_help);
        menu.add(Menu.NONE, R.id.menu_about, Menu.NONE, R.string.menu_about);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_notifications:
                // The fragment fetches the counts for the tab badges, then opens the screen.
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.home_frame);
                if (!(current instanceof HomeFragment) && getSupportFragmentManager().popBackStackImmediate())
                    current = getSupportFragmentManager().findFragmentById(R.id.home_frame);
                if (current instanceof HomeFragment)
                    ((HomeFragment) current).initiateNotifications();
                return true;
            case R.id.menu_my_rides:
                startActivity(new Intent(this, MyRidesActivity.class));
                return true;
            case R.id.menu_friends:
                startActivity(new Intent(this, FriendsActivity.class));
                return true;
            case R.id.menu_chats:
                startActivity(new Intent(this, ChatListActivity.class));
                return true;
            case R.id.menu_favourites:
                startActivity(new Intent(this, FavouritesActivity.class));
                return true;
            case R.id.menu_profile:
                // userId 0 is the signed-in user's own profile, as the settings screen opens it.
                startActivity(new Intent(this, ProfileActivity.class).putExtra("userId", 0));
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.menu_tell_a_friend:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.home_frame, new TellaFriendFragment())
                        .addToBackStack(null)
                        .commit();
                return true;
            case R.id.menu_rate_us:
                new RateUsDialog(this, this).show();
                return true;
            case R.id.menu_help:
                startActivity(new Intent(this, HelpActivity.class)
                        .putExtra("web_url", getString(R.string.help_url))
                        .putExtra("web_title", getString(R.string.menu_help)));
                return true;
            case R.id.menu_about:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
