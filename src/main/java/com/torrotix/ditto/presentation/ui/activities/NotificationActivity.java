/*
 * Shows three notification tabs in a pager and draws a count badge on each tab's header.
 * setupViewPager fixes the page order, rides, chat and trust at positions 0, 1 and 2, and both
 * badge loops depend on that order. onCreate draws the first badges from a count snapshot kept
 * under "NOTIFICATION_COUNT", and the observer redraws them whenever the application's observable
 * reports new counts. Selecting a tab clears that tab's badge until the next update. The observer
 * is added in onCreate and removed in onDestroy.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.GetCountResponse;
import com.torrotix.ditto.presentation.ui.adapters.PagerAdapter;
import com.torrotix.ditto.presentation.ui.fragments.ChatListFragment;
import com.torrotix.ditto.presentation.ui.fragments.NotificationsChatFragment;
import com.torrotix.ditto.presentation.ui.fragments.NotificationsRidesFragment;
import com.torrotix.ditto.presentation.ui.fragments.NotificationsTrustFragment;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import io.paperdb.Paper;

import java.util.Observable;
import java.util.Observer;

/**
 * Hosts the tab strip and a pager that cannot be swiped, so pages change only through the tabs.
 */
public class NotificationActivity extends BaseActivity {

  @BindView(R.id.notifications_tabs)
  public TabLayout tabLayout;

  @BindView(R.id.notifications_view_pager)
  public NonSwipeableViewPager viewPager;

  public NotificationsChatFragment notificationsChatFragment;
  /**
   * Snapshot of counts read once in onCreate; it is null when nothing was stored.
   */
  public GetCountResponse countResponse;

  /**
   * Built in setupViewPager before any badge is drawn, because both badge loops call its
   * getTabView.
   */
  public PagerAdapter adapter;

  /**
   * Receives count updates from the application-wide observable and redraws every tab header. The
   * argument must be a GetCountResponse; any other type fails at the cast before any tab changes,
   * and the failure is only logged. A null argument draws 0 on every tab.
   */
  public Observer observer = new Observer() {
    @Override
    public void update(Observable o, Object arg) {
      try {
        GetCountResponse notificationCount = (GetCountResponse) arg;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
          TabLayout.Tab tab = tabLayout.getTabAt(i);
          if (tab != null) {
            int notificationsCount;

            if (notificationCount != null) {
              // Tab position picks the field: 0 reads rides, 1 reads chat, 2 reads trust, and any
              // later tab gets 0.
              if (i == 0) {
                notificationsCount = notificationCount.getRides();
              } else if (i == 1) {
                notificationsCount = notificationCount.getChat();
              } else if (i == 2) {
                notificationsCount = notificationCount.getTrust();
              } else {
                notificationsCount = 0;
              }
            } else {
              Log.i("NotificationActivity", "countResponse is null");
              notificationsCount = 0;
            }

            // Every tab is redrawn, including the selected one, so a badge cleared on selection
            // comes back on the next update.
            tab.setCustomView(adapter.getTabView(tab.getText().toString(), notificationsCount, getApplicationContext()));
          }
        }
      } catch (Exception e) {
        Log.e("notifications updated", "casting exception -> " + e.getMessage());
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);
    ButterKnife.bind(this);
    ((AppClass) getApplication()).getObserver().addObserver(observer);
    // The adapter must be set on the pager first, because setupWithViewPager creates the tabs from
    // the adapter's page titles, and the badge code reads those titles back through tab.getText.
    setupViewPager();
    tabLayout.setupWithViewPager(viewPager);

    countResponse = (GetCountResponse) Paper.book().read("NOTIFICATION_COUNT");
    // The snapshot is removed right after it is read, so it is shown only once; a later launch
    // shows zeros unless new counts are stored.
    Paper.book().delete("NOTIFICATION_COUNT");

    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        int notificationsCount = 0;

        // Only the chat and trust tabs take the stored values; tab 0 and any other tab keep 0.
        // Example: stored chat 3 and trust 1 give badges 0, 3 and 1.
        if (countResponse != null) {
          if (i == 1) {
            notificationsCount = countResponse.getChat();
          } else if (i == 2) {
            notificationsCount = countResponse.getTrust();
          }
        } else {
          Log.i("NotificationActivity", "countResponse is null");
        }

        tab.setCustomView(adapter.getTabView(tab.getText().toString(), notificationsCount, this.getApplicationContext()));
      }
    }

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // The old custom view is removed before the zero-count view is set, which clears the badge
        // of the tab the user opens.
        tab.setCustomView(null);
        tab.setCustomView(adapter.getTabView(tab.getText().toString(), 0, getApplicationContext()));
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  @Override
  public void onDestroy() {
    ((AppClass) getApplication()).getObserver().deleteObserver(observer);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @OnClick(R.id.notifications_back_button)
  public void onBackClicked() {
    onBackPressed();
  }

  /**
   * The order of addFragment calls sets the page positions that the badge code maps to rides, chat
   * and trust.
   */
  private void setupViewPager() {
    adapter = new PagerAdapter(getSupportFragmentManager());
    adapter.addFragment(NotificationsRidesFragment.newInstance(), getString(R.string.Rides_title));
    adapter.addFragment(ChatListFragment.newInstance(true), getString(R.string.Chat_title));
    adapter.addFragment(NotificationsTrustFragment.newInstance(), getString(R.string.Trust_title));
    viewPager.setAdapter(adapter);
    // setOnPageChangeListener replaces any listener set earlier on this pager.
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Each time a page becomes current, its fragment's onResume is called directly, in
        // addition to the usual lifecycle calls.
        adapter.getItem(position).onResume();
      }
    });
  }
}
