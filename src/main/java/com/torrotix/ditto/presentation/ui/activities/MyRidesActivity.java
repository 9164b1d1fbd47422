/*
 * Shows the user's rides in three tabs: booked, offered and history, in a pager that cannot be
 * swiped. onCreate binds the views, fills the pager, then links the tabs to it and replaces each
 * tab label with a text view in a font chosen by the stored language flag. A tab listener keeps
 * the selected label bold and white and the others normal in text_color. Each time a page is
 * selected, its fragment's onResume is called so its content reloads.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.PagerAdapter;
import com.torrotix.ditto.presentation.ui.fragments.MyBookedRidesFragment;
import com.torrotix.ditto.presentation.ui.fragments.MyHistoryFragment;
import com.torrotix.ditto.presentation.ui.fragments.MyOfferedRidesFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;
import com.google.android.material.tabs.TabLayout;

import io.paperdb.Paper;

public class MyRidesActivity extends BaseActivity {

    public PagerAdapter adapter;
    @BindView(R.id.my_rides_view_pager)
    public NonSwipeableViewPager viewPager;
    @BindView(R.id.my_rides_tabs)
    public TabLayout tabLayout;
    @BindView(R.id.my_rides_back_btn)
    public ImageButton back_btn;

    /**
     * Bound to the toolbar back button; it behaves the same as the system back action.
     */
    @OnClick(R.id.my_rides_back_btn)
    public void backClicked() {
        onBackPressed();
    }

    private void setupViewPager() {
        // Tab and page order follows these calls: 0 booked, 1 offered, 2 history.
        adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(MyBookedRidesFragment.newInstance(),
                getString(R.string.booked_title));
        adapter.addFragment(MyOfferedRidesFragment.newInstance(),
                getString(R.string.offered_title));
        adapter.addFragment(MyHistoryFragment.newInstance(),
                getString(R.string.history_title));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int currentPage) {
                // Calls onResume on the fragment at the selected index so that page refreshes
                // whenever it is shown.
                adapter.getItem(currentPage).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rides);
        ButterKnife.bind(this);
        setupViewPager();
        tabLayout.setupWithViewPager(viewPager);
        final Typeface customFont;
        // A stored flag of 0, or no stored flag, selects Roboto; any other value selects
        // DroidKufi.
        int langFlag = Paper.book().read(Constants.LANGUAGEFLAG, 0);
        if (langFlag == 0) {//English
            customFont = FontCache.getTypeface("Roboto-Regular.ttf", getApplicationContext());
        } else {//Arabic
            customFont = FontCache.getTypeface("DroidKufi-Regular.ttf", getApplicationContext());
        }
        // Tab 0 starts bold and white because it is the page shown first; the other tabs start
        // plain in text_color.
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            TabLayout.Tab tab = tabLayout.getTabAt(j);
            if (tab != null) {
                RobotoRegularTextView text = new RobotoRegularTextView(this);
                tab.setCustomView(text);
                text.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                text.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                text.setText(tab.getText());
                if (j == 0) {
                    text.setTypeface(customFont, Typeface.BOLD);
                    text.setTextColor(getResources().getColor(R.color.white));
                } else
                    text.setTextColor(getResources().getColor(R.color.text_color));
            }
        }
        // Tabs are the only way to change pages, so onTabSelected also moves the pager.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                RobotoRegularTextView tmp = (RobotoRegularTextView) tab.getCustomView();
                tmp.setTypeface(customFont, Typeface.BOLD);
                tmp.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RobotoRegularTextView tmp = (RobotoRegularTextView) tab.getCustomView();
                tmp.setTypeface(customFont, Typeface.NORMAL);
                tmp.setTextColor(getResources().getColor(R.color.text_color));
            }

            // Unlike LocationActivity, reselecting here reapplies both bold and white.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RobotoRegularTextView temp1 = (RobotoRegularTextView) tab.getCustomView();
                temp1.setTypeface(customFont, Typeface.BOLD);
                temp1.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }
}
