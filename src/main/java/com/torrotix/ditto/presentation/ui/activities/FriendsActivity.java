/*
 * Lists the user's friends in three tabs (all, favourite and trusted), each an AllFriendsFragment
 * inside a non-swipeable pager, with one search bar shared by all three. onCreate binds views,
 * builds the pager and its fragments, then attaches the tab bar and restyles each tab with a
 * custom text view whose font follows the stored language flag. Search input and friend changes
 * fan out to the fragments, and the public add, remove and update methods mirror one tab's change
 * into the others. Back closes an open search first; otherwise it leaves with RESULT_CANCELED.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.adapters.PagerAdapter;
import com.torrotix.ditto.presentation.ui.fragments.AllFriendsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.Constants.FriendsType;
import com.torrotix.ditto.presentation.utils.FontCache;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;
import com.google.android.material.tabs.TabLayout;

import io.paperdb.Paper;

import java.util.ArrayList;

public class FriendsActivity extends BaseActivity {

    /**
     * Holds the three fragments in the order all, favourites, trusted. onPageSelected depends on
     * that order.
     */
    public PagerAdapter adapter;

    /**
     * The three fragment fields are assigned in setupViewPager. The methods below call them
     * without null checks, so they must run only after onCreate.
     */
    public AllFriendsFragment allFriendsFragment;

    public AllFriendsFragment favouritesFragment;

    public AllFriendsFragment trustedFragment;

    @BindView(R.id.pager)
    public NonSwipeableViewPager viewPager;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    @BindView(R.id.back_btn)
    public ImageButton back_btn;

    @BindView(R.id.friends_list_search_bar)
    public EditText searchEditText;

    @BindView(R.id.search_btn)
    public ImageButton search_btn;

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onClick(View view){

        // Both buttons arrive here, and the view id chooses the action.
        switch (view.getId()){
            case R.id.back_btn:
            {
                onBackPressed();
            }
            break;
            case R.id.search_btn:
            {
                // The field is shown and the button hidden. onBackPressed reverses both when it
                // closes the search.
                searchEditText.setVisibility(View.VISIBLE);

                search_btn.setVisibility(View.INVISIBLE);

                searchEditText.requestFocus();

                InputMethodManager imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);

                // All three fragments enter search mode together, so switching tabs during a
                // search keeps the filter in place.
                allFriendsFragment.startSearch();
                trustedFragment.startSearch();
                favouritesFragment.startSearch();

            }
            break;
        }

    }


    @OnTextChanged(R.id.friends_list_search_bar)
    public void onSearchTextChanged(CharSequence text, int start, int before, int count) {

        // Each change sends the full current text to every fragment, not just the edited span. The
        // start, before and count arguments are unused.
        allFriendsFragment.searchFor(text.toString());
        trustedFragment.searchFor(text.toString());
        favouritesFragment.searchFor(text.toString());

    }

    ////////////// ADD FRAGMENTS ///////////////////////

    private void setupViewPager(NonSwipeableViewPager viewPager) {

        // Fragments are added in tab order. Their titles become the tab labels once onCreate calls
        // tabLayout.setupWithViewPager.
        adapter = new PagerAdapter(getSupportFragmentManager());

        allFriendsFragment = AllFriendsFragment.newInstance(FriendsType.FRIENDS_TYPE_ALL);
        adapter.addFragment(allFriendsFragment, getResources().getString(R.string.friends_all_title));

        favouritesFragment = AllFriendsFragment.newInstance(FriendsType.FRIENDS_TYPE_FAVORITE);
        adapter.addFragment(favouritesFragment, getResources().getString(R.string.favorite_friends));


        trustedFragment = AllFriendsFragment.newInstance(FriendsType.FRIENDS_TYPE_TRUSTED);
        adapter.addFragment(trustedFragment, getResources().getString(R.string.friends_trusted_title));



        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions follow the add order above. For example, selecting position 1 reloads
                // the favourites fragment with the favorite_friends title.
                if(position == 0) {
                    allFriendsFragment.reloadData(getResources().getString(R.string.friends_all_title));
                }

                else if(position == 1) {
                    favouritesFragment.reloadData(getResources().getString(R.string.favorite_friends));
                }

                else if(position == 2){
                    trustedFragment.reloadData(getResources().getString(R.string.friends_trusted_title));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With three pages, a limit of 3 keeps every page attached, so the fragments this activity
        // calls keep their views while off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
    }

    ////////////// ADD FRIENDS TO THEIR FRAGMENTS ///////////////////////

    public void setUsers(ArrayList<UserModel> list) {
        // Only the trusted and favourite tabs receive the list. The all tab is not updated here.
        trustedFragment.updateFriends(list);
        favouritesFragment.updateFriends(list);
    }

    public void removeFromMain(UserModel friend) {
        allFriendsFragment.removeFromMain(friend);
        trustedFragment.removeFromMain(friend);
        favouritesFragment.removeFromMain(friend);
    }

    /**
     * The trusted tab gains the friend, while the all and favourite tabs only refresh their
     * existing entry through updateMain.
     */
    public void addTrusted(UserModel friend){
        allFriendsFragment.updateMain(friend);
        favouritesFragment.updateMain(friend);
        trustedFragment.addUser(friend);
    }

    /**
     * Mirrors addTrusted: the trusted tab drops the friend and the other two refresh their entry.
     */
    public void removeTrusted(UserModel friend){
        allFriendsFragment.updateMain(friend);
        favouritesFragment.updateMain(friend);
        trustedFragment.removeFromMain(friend);
    }

    /**
     * Same pattern for favourites: the favourite tab adds the friend and the all and trusted tabs
     * refresh their entry.
     */
    public void addFavorite(UserModel friend){
        allFriendsFragment.updateMain(friend);
        trustedFragment.updateMain(friend);
        favouritesFragment.addUser(friend);
    }

    public void removeFavorite(UserModel friend){
        allFriendsFragment.updateMain(friend);
        trustedFragment.updateMain(friend);
        favouritesFragment.removeFromMain(friend);
    }

    /**
     * Always refreshes the all tab, then refreshes the other one of favourite and trusted
     * depending on the source type. For example, FRIENDS_TYPE_FAVORITE refreshes trusted. Any
     * other type refreshes only the all tab.
     */
    public void updateFromMain(UserModel friend, FriendsType friendsType){
        allFriendsFragment.updateMain(friend);
        if(friendsType == FriendsType.FRIENDS_TYPE_FAVORITE)
            trustedFragment.updateMain(friend);
        else if(friendsType == FriendsType.FRIENDS_TYPE_TRUSTED)
            favouritesFragment.updateMain(friend);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friends);

        ButterKnife.bind(this);

        // The pager must have its adapter before setupWithViewPager, which reads the adapter's
        // page titles to create the tabs.
        setupViewPager(viewPager);

        tabLayout.setupWithViewPager(viewPager);

        Typeface font;
        // A flag of 0, which is also the default when nothing is stored, picks the Roboto font.
        // Any other value picks DroidKufi.
        if(Paper.book().read(Constants.LANGUAGEFLAG, 0) == 0){
            font = FontCache.getTypeface("Roboto-Regular.ttf",getApplicationContext());
        }else {
            font = FontCache.getTypeface("DroidKufi-Regular.ttf",getApplicationContext());
        }

        // Each tab's label is replaced with a custom text view. Tab 0 starts styled as selected
        // (bold and white), and the others use text_color.
        for(int i=0;i<tabLayout.getTabCount();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                RobotoRegularTextView textView = new RobotoRegularTextView(this);
                tab.setCustomView(textView);
                textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                textView.setText(tab.getText());

                if(i==0){
                    textView.setTypeface(font, Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.white));
                }else {
                    textView.setTextColor(getResources().getColor(R.color.text_color));

                }
            }
        }
        // A final copy lets the anonymous listener capture the chosen font.
        Typeface finalFont = font;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab. The casts below rely on every tab having
                // received a RobotoRegularTextView in the loop above.
                viewPager.setCurrentItem(tab.getPosition());
                RobotoRegularTextView tabview = (RobotoRegularTextView) tab.getCustomView();
                tabview.setTypeface(finalFont, Typeface.BOLD);
                tabview.setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RobotoRegularTextView tabview = (RobotoRegularTextView) tab.getCustomView();
                tabview.setTypeface(finalFont,Typeface.NORMAL);
                tabview.setTextColor(getResources().getColor(R.color.text_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                RobotoRegularTextView tabview = (RobotoRegularTextView) tab.getCustomView();
                tabview.setTypeface(finalFont,Typeface.BOLD);
                tabview.setTextColor(getResources().getColor(R.color.white));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        if(searchEditText.getVisibility() == View.VISIBLE) {
            // Clearing the text fires onSearchTextChanged, so each fragment receives an empty
            // query before endSearch is called.
            searchEditText.setText("");
            searchEditText.setVisibility(View.INVISIBLE);
            search_btn.setVisibility(View.VISIBLE);

            allFriendsFragment.endSearch();
            trustedFragment.endSearch();
            favouritesFragment.endSearch();
        }

        else{
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the all tab receives focus changes. The null check covers calls that arrive while
        // the field is unassigned.
        if(allFriendsFragment != null)
            allFriendsFragment.onWindowFocusChanged(hasFocus);
    }
}
