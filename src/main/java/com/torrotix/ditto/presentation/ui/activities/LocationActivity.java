/*
 * Hosts a location picker screen with two tabs, a map page and a favourites page, in a pager that
 * cannot be swiped, plus a place search box at the top. onCreate reads the caller's extras into
 * the code and coordinate fields before setupViewPager runs, because both page fragments receive
 * those values when they are created. A place picked in the autocomplete fragment moves the map
 * camera and fills its address fields through the map fragment's presenter. The older
 * PlaceSelectionListener callbacks instead return the place as an Intent result, or cancel, and
 * close the activity. whichFragment records the visible page so that showMessage only shows its
 * toast on the favourites page.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.PagerAdapter;
import com.torrotix.ditto.presentation.ui.fragments.FavouritesFragment;
import com.torrotix.ditto.presentation.ui.fragments.MapFrament;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FontCache;
import com.torrotix.ditto.presentation.utils.NonSwipeableViewPager;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.material.tabs.TabLayout;

import io.paperdb.Paper;

import java.util.Arrays;

public class LocationActivity extends BaseActivity
        implements com.google.android.gms.location.places.ui.PlaceSelectionListener {

    /**
     * Request code checked in onActivityResult: RESULT_OK asks the map presenter to locate the
     * user again, and RESULT_CANCELED closes the activity.
     */
    public static final int REQUEST_CHECK_SETTINGS = 105;
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 109;
    public static final String LOG_TAG = "PlaceSelectionListener";
    /**
     * Latitude/longitude box with south-west corner (21.180, 27.090) and north-east corner
     * (31.400, 34.500).
     */
    public static final LatLngBounds BOUNDS_EGYPT = new LatLngBounds(
            new LatLng(21.180, 27.090), new LatLng(31.400, 34.500));
    @BindView(R.id.pager)
    public NonSwipeableViewPager viewPager;
    public PagerAdapter adapter;
    @BindView(R.id.tabs)
    public TabLayout tabLayout;
    @BindView(R.id.search_field)
    public LinearLayout search_field;
    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;
    @BindView(R.id.search_layout)
    public RelativeLayout searchLayout;
    @BindView(R.id.back_btn)
    public ImageButton back_btn;

    /**
     * Created in setupViewPager during onCreate; onWindowFocusChanged and the place listener call
     * into it.
     */
    public MapFrament mapFrament;
    /**
     * Read from the "CODE" extra, or 0 when there are no extras; passed to both fragments and used
     * as the result code in onPlaceSelected.
     */
    public int code = 0;
    /**
     * 0 while the map page is shown, 1 while the favourites page is shown; set by the page change
     * listener.
     */
    public int whichFragment = 0;
    /**
     * -1 means no previous point was supplied. It is filled from the lastFrom pair or the lastTo
     * pair; if both flags are true, the to pair wins because it is read second.
     */
    public double lastLat = -1, lastLong = -1;
    /**
     * Filled only when the "toBoolean" extra is true; otherwise it stays -1.
     */
    public double fromLat = -1, fromLong = -1;
    /**
     * Passed to both fragments together with the from pair; onCreate reads no extra into this
     * pair.
     */
    public double toLat = -1, toLong = -1;
    public boolean checkTo = false;

    /**
     * Builds the listener for the autocomplete fragment; it stays on this screen and updates the
     * map instead of returning a result.
     */
    private com.google.android.libraries.places.widget.listener.PlaceSelectionListener getPlaceSelectionListener() {
        return new com.google.android.libraries.places.widget.listener.PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                // Hides the keyboard using search_field's window token, since that view belongs to
                // the same window as the search box.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(search_field.getWindowToken(), 0);
                LatLng placeLatLng = place.getLatLng();
                String shortAddress = String.valueOf(place.getName());
                String longAddress = String.valueOf(place.getAddress());

                // The presenter can be null before the map fragment has built its view. In that
                // case nothing happens; otherwise the camera always zooms, and the address fields
                // change only when both name and address are non-empty.
                if (placeLatLng != null && mapFrament.getPresenter() != null) {
                    mapFrament.getPresenter().ZoomCameraToPoint(placeLatLng);
                    if (!shortAddress.isEmpty() && !longAddress.isEmpty())
                        mapFrament.getPresenter().UpdateAddressFields(placeLatLng, shortAddress, longAddress);
                }
            }

            @Override
            public void onError(@NonNull Status status) {
                // Errors are only logged; the screen stays open.
                Log.v("PLACE", String.valueOf(status.getStatusMessage()));
            }
        };
    }

    public void startSearch2() {
    }

    private void setupAutocompleteSupportFragment() {
        // The layout must contain this fragment; if it is missing, the lookup returns null and the
        // calls below throw.
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_support_fragment);
        // Requests every Place field, so latLng, name and address are all filled in
        // onPlaceSelected.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.values()));
        autocompleteFragment.setOnPlaceSelectedListener(getPlaceSelectionListener());
    }

    private void setupViewPager(NonSwipeableViewPager viewPager) {
        // Page order follows the addFragment calls: index 0 is the map, index 1 is favourites.
        adapter = new PagerAdapter(getSupportFragmentManager());
        // With extras, the map gets code and all coordinates; without them, it is built with
        // defaults.
        if (getIntent().getExtras() != null)
            mapFrament = MapFrament.newInstance(code, lastLat, lastLong,
                    fromLat, fromLong, toLat, toLong);
        else
            mapFrament = new MapFrament();
        adapter.addFragment(mapFrament,
                getResources().getString(R.string.locations_map_title));
        final FavouritesFragment favouritesFragment = FavouritesFragment.newInstance(code,
                502, fromLat, fromLong, toLat, toLong);
        adapter.addFragment(favouritesFragment,
                getResources().getString(R.string.locations_favourite_title));
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int currentPage) {
                // Matches the page against the favourites instance, not an index. It calls
                // onResume directly so the list refreshes each time that page comes into view.
                if (adapter.getItem(currentPage).equals(favouritesFragment)) {
                    favouritesFragment.onResume();
                    whichFragment = 1;
                } else {
                    whichFragment = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result without an Intent is ignored, including results for REQUEST_CHECK_SETTINGS.
        if (data == null) return;

        LocationSettingsStates states = LocationSettingsStates.fromIntent(data);

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        // All required changes were successfully made
                        if (mapFrament != null && mapFrament.getPresenter() != null)
                            mapFrament.getPresenter().setMyLocation();
                        break;
                    case RESULT_CANCELED:
                        // The user declined the location settings change, so the picker closes.
                        finish();
                        // The user was asked to change settings, but chose not to
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before closing, so the caller gets no location.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        setupAutocompleteSupportFragment();
        // Extras must be read before setupViewPager, because the fragments copy these fields when
        // they are created.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            code = extras.getInt("CODE");
            boolean check = extras.getBoolean("fromFlag");
            boolean check2 = extras.getBoolean("toFlag");
            // checkTo changes only when the key is present; otherwise it keeps false.
            if (extras.containsKey("toBoolean"))
                checkTo = getIntent().getExtras().getBoolean("toBoolean");
            if (check) {
                lastLat = getIntent().getExtras().getDouble("lastFromLat");
                lastLong = getIntent().getExtras().getDouble("lastFromLong");
            }
            if (check2) {
                lastLat = getIntent().getExtras().getDouble("lastToLat");
                lastLong = getIntent().getExtras().getDouble("lastToLong");
            }
            if (checkTo) {
                fromLat = getIntent().getExtras().getDouble("fromLat");
                fromLong = getIntent().getExtras().getDouble("fromLong");
            }
        }
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        final Typeface customFont;
        // Stored language flag: 0, which is also the default when nothing is stored, selects the
        // Roboto font; any other value selects DroidKufi.
        int langFlag = Paper.book().read(Constants.LANGUAGEFLAG, 0);
        if (langFlag == 0) {//English
            customFont = FontCache.getTypeface("Roboto-Regular.ttf", getApplicationContext());
        } else {//Arabic
            customFont = FontCache.getTypeface("DroidKufi-Regular.ttf", getApplicationContext());
        }
        // Replaces each tab's label with a custom text view. Tab 0 starts bold and white because
        // it is the page shown first; the other tabs start in text_color.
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
        // Keeps the tab styles in step with selection and moves the pager, since swiping is
        // disabled and tabs are the only way to change pages.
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

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only reapplies bold; the colour already set by onTabSelected is
                // kept.
                RobotoRegularTextView temp1 = (RobotoRegularTextView) tab.getCustomView();
                temp1.setTypeface(customFont, Typeface.BOLD);
            }
        });
    }

    @Override
    public void onError(Status status) {
        Log.e(LOG_TAG, "onError: Status = " + status.toString());
        Toast.makeText(this, "Place selection failed: ",
                Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        search_field.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity and is then still passed to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the soft keyboard when the screen leaves the foreground so it does not stay open.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_field.getWindowToken(), 0);
    }

    @Override
    public void onPlaceSelected(com.google.android.gms.location.places.Place place) {
        Log.i(LOG_TAG, "Place Selected: " + place.getName());
        LatLng placeLatLng = place.getLatLng();
        String shortAddress = place.getName().toString() + " - " + place.getAddress().toString();
        String longAddress = place.getName().toString();
        Intent intent = new Intent();
        intent.putExtra("LAT", placeLatLng.latitude);
        intent.putExtra("LNG", placeLatLng.longitude);
        intent.putExtra("ADDRESS", shortAddress);
        intent.putExtra("AREA", longAddress);
        setResult(code, intent);
        search_field.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Passes focus changes on to the map fragment.
        mapFrament.onWindowFocusChanged(hasFocus);
    }

    public void showMessage() {
        // The toast appears only while the favourites page is the current page.
        if (whichFragment == 1) {
            Toast.makeText(LocationActivity.this, "There is no favorites yet", Toast.LENGTH_SHORT).show();
        }
    }
}
