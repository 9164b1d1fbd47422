/*
 * Map screen for moving a saved favourite. onCreate reads fav_id, fav_lat and fav_lng, which
 * EditFavoriteDialog puts in the Intent, and adds a MapFrament built from them to frame_layout.
 * The search button opens Places autocomplete limited to one country, and onActivityResult zooms
 * the map presenter to the chosen place. The same callback handles the location-settings request:
 * on success the presenter sets the user's location, and on refusal the screen closes. The back
 * key, the back button and both PlaceSelectionListener callbacks all end by finishing the
 * activity.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.PagerAdapter;
import com.torrotix.ditto.presentation.ui.fragments.MapFrament;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class FavouriteUpdateActivity extends BaseActivity implements
        PlaceSelectionListener {
    public static final String LOG_TAG = "PlaceSelectionListener";
    /**
     * These request codes tell onActivityResult which result arrived, so they must differ from
     * each other and from any other request code this activity uses.
     */
    public static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 109;
    public MapFrament mapFrament;
    public final static int REQUEST_CHECK_SETTINGS = 105;
    /**
     * Southwest corner at latitude 21.18, longitude 27.09 and northeast corner at 31.40, 34.50.
     */
    public static final LatLngBounds BOUNDS_EGYPT = new LatLngBounds(new LatLng(21.18, 27.09), new LatLng(31.40, 34.50));


    @BindView(R.id.search_layout)
    public RelativeLayout searchLayout;
    @BindView(R.id.search_btn)
    public ImageButton search_btn;
    @BindView(R.id.back_btn)
    public ImageButton back_btn;
    @BindView(R.id.frame_layout)
    public FrameLayout mainLayout;
    public PagerAdapter adapter;
    /**
     * Passed to MapFrament.newInstance along with the favourite's id and coordinates.
     */
    final public static int code = 503;
    /**
     * id, lat and lng stay 0 without extras; that case uses MapFrament's no-argument constructor
     * instead.
     */
    public int id;
    public double lat;
    public double lng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_favourite);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("fav_id");
            lat = extras.getDouble("fav_lat");
            lng = extras.getDouble("fav_lng");
        }
        FragmentManager fm = getSupportFragmentManager();
        // A MapFrament restored after recreation is reused, and the early return keeps a second
        // one out of the frame.
        mapFrament = (MapFrament) fm.findFragmentById(R.id.frame_layout);
        if (mapFrament != null) return;
        FragmentTransaction ft = fm.beginTransaction();

        if (extras != null) {
            mapFrament = MapFrament.newInstance(code, id, lat, lng);
        } else {
            mapFrament = new MapFrament();
        }
        ft.add(R.id.frame_layout, mapFrament);
        ft.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                // Result codes other than OK and CANCELED do nothing.
                switch (resultCode) {
                    case RESULT_OK:
                        // All required changes were successfully made
                        mapFrament.getPresenter()
                                .setMyLocation();
                        mapFrament.getPresenter().setMyLocation();
                        break;
                    case RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        finish();
                        break;

                }
                break;
            case PLACE_AUTOCOMPLETE_REQUEST_CODE:
                // A cancelled search matches neither branch, and the map stays where it was.
                if (resultCode == RESULT_OK) {

                    // Get the user's selected place from the Intent.
                    Place place = PlaceAutocomplete.getPlace(this, data);

                    LatLng latLng = place.getLatLng();
                    String name = String.valueOf(place.getName());
                    String address = String.valueOf(place.getAddress());
                    // onCreate always leaves mapFrament set, either restored or newly added.
                    mapFrament.getPresenter().ZoomCameraToPoint(latLng);


                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Log.v("PLACE", status.getStatusMessage());
                }
                break;

        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.back_btn, R.id.search_btn})
    public void onClick(View v) {
        // The @OnClick id list binds both buttons to this method, and the view id chooses the
        // action.
        switch (v.getId()) {
            case R.id.search_btn:
                startSearch();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    public void startSearch() {
        try {
            // setCountry takes an ISO country code, here "EG", so suggestions are limited to
            // places in that country.
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                    .setCountry("EG")
                    .build();

            // MODE_OVERLAY shows the search over this activity; the result comes back to
            // onActivityResult under PLACE_AUTOCOMPLETE_REQUEST_CODE.
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY)
                            .setFilter(typeFilter)
                            .build(this);
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (GooglePlayServicesRepairableException |
                GooglePlayServicesNotAvailableException e
                ) {
            // search is silently unavailable without Play Services
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        Log.i(LOG_TAG, "Place Selected: " + place.getName());
        LatLng latLng = place.getLatLng();

        // Joins name and address with " - ", so a place named "Park" at "Main St" gives "Park -
        // Main St".
        String address = place.getName().toString() + " - " + place.getAddress().toString();
        Intent intent = new Intent();
        intent.putExtra("LAT", latLng.latitude);
        intent.putExtra("LNG", latLng.longitude);
        intent.putExtra("ADDRESS", address);

        // Makes the search button and map frame visible and hides the search panel before closing.
        search_btn.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        finish();

    }

    @Override
    public void onError(Status status) {
        Log.e(LOG_TAG, "onError: Status = " + status.toString());
        Toast.makeText(this, "Place selection failed: ", Toast.LENGTH_SHORT).show();
        search_btn.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish only marks the activity to close; the event still goes on to super, which handles
        // it as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


}
