/*
 * Shows a Google map whose centre the user pans to pick a point. It hands that point back to the
 * host activity as a result or, when code is 503, stores it on the application's favourite event.
 * One of the two newInstance factories fills the arguments that onCreate turns into the mode code
 * and the starting camera position. onCreateView then binds the views, creates the MapPresenter
 * and starts the asynchronous map load, and onMapReady moves the camera once the map arrives. The
 * presenter calls back through setAdreess, setArea and setCity, which update the on-screen labels
 * and the shared favouriteModel. Flags stored with Paper keep the favourite and pickup walkthrough
 * overlays from coming back once they have been seen.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.torrotix.ditto.presentation.presenters.MapPresenter;
import com.torrotix.ditto.presentation.ui.activities.AddFavoriteDialog;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMapFragment;
import com.torrotix.ditto.presentation.utils.eventBus.FavouriteEvent;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import io.paperdb.Paper;

public class MapFrament extends BaseFragment implements IMapFragment, OnMapReadyCallback {
    /**
     * Coordinates of the most recent setAdreess call, also copied into favouriteModel as strings.
     */
    public double lat, lon;

    public MapPresenter presenter;
    public FavouriteModel favouriteModel;

    public GoogleMap mobileMap;
    public String address;
    /**
     * lastLat/lastLong give the starting camera position; onMapReady skips that move if either
     * equals -1. The from/to values come only through the first factory.
     */
    public double lastLat, lastLong,
            fromLat, fromLong,
            toLat, toLong;
    public Location fromLocation, toLocation;
    /**
     * Mode value: 0 when there are no arguments, and setLocation turns 0 into 501 before using it
     * as the result code. 502 switches to drop-off styling and 503 to favourite-edit behaviour.
     */
    public int code;
    public String city, area;

    @BindView(R.id.map)
    public MapView mapView;
    @BindView(R.id.location_name)
    public TextView location_name;
    @BindView(R.id.location_address)
    public TextView location_address;
    @BindView(R.id.favourite_btn)
    public ImageView fav_btn;
    @BindView(R.id.map_my_location)
    public ImageView my_location_btn;
    @BindView(R.id.picker_btn)
    public TextView picker_btn;
    @BindView(R.id.picker_img_id)
    public ImageView locationBin;
    @BindView(R.id.image_location_address)
    public ImageView image_location_address;

    public ShowcaseView PickupshowcaseView, showcaseView;
    public SharedPreferences sharedpreferences;
    public SharedPreferences.Editor editor;
    /**
     * fav_lat starts at 0.0, and onMapReady recentres on it only when it is non-zero.
     * location_lat/location_lng hold the stored start point read in pickedClicked, and 0 there
     * means no start point is known.
     */
    public double fav_lat = 0.0, fav_lng = 0.0, location_lat, location_lng;
    public int fav_id;
    public String choosen_old_item, choosen_new_item;

    /**
     * Stores the mode under "CODE". Because the bundle has no "fav_id" key, onCreate reads it
     * through its second branch.
     */
    public static MapFrament newInstance(int code, double lastLat, double lastLong,
                                         double fromLat, double fromLong, double toLat, double toLong) {
        MapFrament fragment = new MapFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("CODE", code);
        bundle.putDouble("lastLat", lastLat);
        bundle.putDouble("lastLong", lastLong);
        bundle.putDouble("fromLat", fromLat);
        bundle.putDouble("fromLong", fromLong);
        bundle.putDouble("toLat", toLat);
        bundle.putDouble("toLong", toLong);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the mode under "CODE3" next to "fav_id". The presence of "fav_id" is what makes
     * onCreate take this path.
     */
    public static MapFrament newInstance(int code, int favId, double lastLat, double lastLong) {
        MapFrament fragment = new MapFrament();
        Bundle bundle = new Bundle();
        bundle.putInt("CODE3", code);
        bundle.putInt("fav_id", favId);
        bundle.putDouble("lastLat", lastLat);
        bundle.putDouble("lastLong", lastLong);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the model straight to the presenter and keeps nothing about the outcome.
     */
    public void addFavurite(FavouriteModel favouriteModel) {
        presenter.addToFav(favouriteModel);
    }

    @Override
    public void disablePickButton() {
        picker_btn.setClickable(false);
        picker_btn.setVisibility(View.GONE);
    }

    /**
     * If the favourites walkthrough has already been seen, clears showcaseView and tries the
     * pickup walkthrough. showPickup returns at once if that one was also seen.
     */
    @Override
    public void enablePickButton() {
        picker_btn.setClickable(true);
        picker_btn.setVisibility(View.VISIBLE);
        if (Paper.book().read("WALKTHROUGH_MAP_Favourites", false)) {
            showcaseView = null;
            showPickup(picker_btn);
        }
    }

    /**
     * Any open walkthrough overlay is hidden first, so it does not sit over the dialog. The dialog
     * gets this fragment and the favouriteModel that setAdreess filled in.
     */
    @OnClick(R.id.favourite_btn)
    public void favouriteClicked() {
        //hide showcase main
        if (showcaseView != null && showcaseView.isShowing())
            showcaseView.hide();

        AddFavoriteDialog dialog = new AddFavoriteDialog(getActivity(), this, favouriteModel);
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick(R.id.map_my_location)
    public void myLocationFinderClicked() {
        presenter.setMyLocation();
    }



    /**
     * The point picked is always the camera target, that is, the map point under the fixed centre
     * pin.
     */
    @OnClick(R.id.picker_btn)
    public void pickedClicked() {

        // case of edit location
        if (code == 503) {
            // Edit mode puts the favourite's id and the centre coordinates into favouriteModel and
            // publishes it through AppClass's favourite event. It then closes the activity without
            // calling setResult.
            LatLng latLngCENTER = mobileMap.getCameraPosition().target;

            FavouriteEvent event = ((AppClass) getActivity().getApplication()).getFavouriteEvent();

            //set the new location
            favouriteModel.id = fav_id;
            // Copies the current area field into favouriteModel.area.
            setArea(area);
            // Coordinates are stored as text by string concatenation, so 30.5 becomes "30.5".
            favouriteModel.latitude = "" + latLngCENTER.latitude;
            favouriteModel.longitude = "" + latLngCENTER.longitude;
            event.setFavouriteModel(favouriteModel);
            activity.finish();

        } else {

            final LatLng latLngCENTER = mobileMap.getCameraPosition().target;
            Location locationA = new Location("point B");
            locationA.setLatitude(latLngCENTER.latitude);
            locationA.setLongitude(latLngCENTER.longitude);

            // If a key is missing, the field keeps its earlier value, which is 0 until one is
            // read.
            if (Paper.book().exist("OFFER_FIND_RIDE_START_lat"))
                location_lat = Paper.book().read("OFFER_FIND_RIDE_START_lat");
            if (Paper.book().exist("OFFER_FIND_RIDE_START_lng"))
                location_lng = Paper.book().read("OFFER_FIND_RIDE_START_lng");
            // read the chosen item and the old one

            if (Paper.book().exist("OFFER_FIND_RIDE_START_CHOOSEN_type"))
                choosen_new_item = Paper.book().read("OFFER_FIND_RIDE_START_CHOOSEN_type");
            if (Paper.book().exist("OFFER_FIND_RIDE_START_type"))
                choosen_old_item = Paper.book().read("OFFER_FIND_RIDE_START_type");

            // The distance rule applies only when a stored start point exists (both values
            // non-zero) and the newly chosen type is null or differs from the old one. Otherwise
            // the centre is accepted without checking.
            if (location_lat != 0 && location_lng != 0 && (choosen_new_item == null || !choosen_new_item.equals(choosen_old_item))) {
                Location locationB = new Location("point A");
                locationB.setLatitude(location_lat);
                locationB.setLongitude(location_lng);

                // distanceTo returns metres. At 80 m the user gets the toast and no result; at 150
                // m setLocation runs.
                double distance_between_pickup_dropoff = locationB.distanceTo(locationA);
                // check that the two points is more than 100 m
                if (distance_between_pickup_dropoff > 100)
                    setLocation(latLngCENTER);
                else
                    Toast.makeText(getActivity(), getString(R.string.search_error_100meters), Toast.LENGTH_LONG).show();

            } else {
                setLocation(latLngCENTER);
            }
        }
    }

    @OnClick(R.id.rider_float_btn_1)
    public void googleEarthClciked() {
        presenter.googleEarth();
    }

    /**
     * address joins both parts with ", ", so "Main St" and "Downtown" give "Main St, Downtown".
     * This overload also asks the presenter for the area, which comes back later through setArea.
     * The other overload does not.
     */
    @Override
    public void setAdreess(LatLng latLng, String placeOrRoadName, String fullAddress) {
        lat = latLng.latitude;
        lon = latLng.longitude;
        address = placeOrRoadName + ", " + fullAddress;

        favouriteModel.XApiKey = "YOUR_X_API_KEY";
        // The token falls back to an empty string when "TOKEN" is not stored.
        favouriteModel.token = getSharedPreferences().getString("TOKEN", "");
        favouriteModel.title = placeOrRoadName;
        favouriteModel.latitude = lat + "";
        favouriteModel.longitude = lon + "";
        favouriteModel.short_address = placeOrRoadName;
        favouriteModel.long_address = fullAddress;
        favouriteModel.icon_id = "1";
        presenter.getAreaForLandmarks(latLng.latitude, latLng.longitude);

        location_name.setText(placeOrRoadName);
        location_address.setText(fullAddress);

    }

    /**
     * Same filling as the LatLng overload but with no area lookup, so area and city keep their
     * earlier values.
     */
    @Override
    public void setAdreess(double latt, double lngg, String placeOrRoadName, String fullAddress) {
        address = placeOrRoadName + ", " + fullAddress;
        lat = latt;
        lon = lngg;
        favouriteModel.XApiKey = "YOUR_X_API_KEY";
        favouriteModel.token = getSharedPreferences().getString("TOKEN", "");
        favouriteModel.title = placeOrRoadName;
        favouriteModel.latitude = lat + "";
        favouriteModel.longitude = lon + "";
        favouriteModel.short_address = placeOrRoadName;
        favouriteModel.long_address = fullAddress;
        favouriteModel.icon_id = "1";

        location_name.setText(placeOrRoadName);
        location_address.setText(fullAddress);

    }

    /**
     * Keeps the fragment field and the model in step, because setLocation reads the field.
     */
    @Override
    public void setArea(String area) {
        this.area = area;
        favouriteModel.area = area;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
        favouriteModel.city = city;
    }

    /**
     * Builds the result intent for the host activity. "AREA" falls back to city when area is null.
     */
    public void setLocation(LatLng latLng) {
        Intent intent = new Intent();
        intent.putExtra("LAT", latLng.latitude);
        intent.putExtra("LNG", latLng.longitude);
        intent.putExtra("ADDRESS", address);
        if (area != null) {
            intent.putExtra("AREA", area);
        } else {
            intent.putExtra("AREA", city);
        }
        intent.putExtra("CITY", city);
        // The change to 501 stays in code even when the point below is rejected.
        if (code == 0)
            code = 501;
        // A centre of exactly (0,0) is refused with a toast, and the activity stays open for
        // another try.
        if (latLng.latitude == 0 && latLng.longitude == 0) {
            Toast.makeText(getActivity(), getString(R.string.please_choose_correct_place), Toast.LENGTH_LONG).show();
        } else {
            activity.setResult(code, intent);
            activity.finish();
        }
    }

    /**
     * Each time focus is gained the favourite walkthrough is offered; showNotification itself
     * blocks repeats.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            showNotification(fav_btn);
        }
    }

    /**
     * getArguments' "fav_id" key picks the branch. In the favourite branch fromLocation and
     * toLocation stay null. A missing double key reads as 0.0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = activity.getSharedPreferences("FacebookPrefrences", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            if (getArguments().containsKey("fav_id")) {
                fav_id = getArguments().getInt("fav_id");
                lastLat = getArguments().getDouble("lastLat");
                lastLong = getArguments().getDouble("lastLong");
                code = getArguments().getInt("CODE3");
            } else {
                code = getArguments().getInt("CODE");
                lastLat = getArguments().getDouble("lastLat");
                lastLong = getArguments().getDouble("lastLong");
                fromLat = getArguments().getDouble("fromLat");
                fromLong = getArguments().getDouble("fromLong");
                toLat = getArguments().getDouble("toLat");
                toLong = getArguments().getDouble("toLong");
                fromLocation = new Location("fromLocation");
                fromLocation.setLatitude(fromLat);
                fromLocation.setLongitude(fromLong);
                toLocation = new Location("toLocation");
                toLocation.setLatitude(toLat);
                toLocation.setLongitude(toLong);
            }
        } else
            code = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map_frament, container, false);
        ButterKnife.bind(this, view);

        // A fresh model is made for every view creation, so details from a previous view are not
        // kept.
        favouriteModel = new FavouriteModel();

        // The presenter must exist before the map callback, because onMapReady forwards the map to
        // it.
        presenter = new MapPresenter(this, savedInstanceState, lastLat, lastLong);
        // MapView needs onCreate before getMapAsync, and every later lifecycle event forwarded to
        // it (see onStart through onDestroyView).
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // 502 switches the button and pin to drop-off. 503 uses pickup styling and hides the
        // favourite button and address icon. Any other code keeps the layout's defaults.
        if (code == 502) {
            picker_btn.setBackgroundResource(R.drawable.set_drop_off_location_bg);
            locationBin.setImageResource(R.drawable.locations_map_pin_to);
            picker_btn.setText(R.string.set_dropoff);
        } else if (code == 503) {
            picker_btn.setBackground(null);
            picker_btn.setBackgroundResource(R.drawable.set_pick_up_btn_bg);
            locationBin.setImageResource(R.drawable.locations_map_pin_from);
            picker_btn.setText(R.string.set_pickup);

            fav_btn.setVisibility(View.GONE);
            image_location_address.setVisibility(View.GONE);

        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * The MapView is destroyed before super, while the bound view still exists.
     */
    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * The presenter gets the map first. The camera then jumps without animation to
     * lastLat/lastLong at zoom 17. A non-zero fav_lat then overrides that position. A zero lastLat
     * from a missing argument is not -1, so it still moves the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mobileMap = googleMap;
        presenter.onMapReady(googleMap);

        if (lastLat != -1 && lastLong != -1) {
            CameraUpdate center =
                    CameraUpdateFactory.newLatLng(new LatLng(lastLat,
                            lastLong));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(17);

            mobileMap.moveCamera(center);
            mobileMap.moveCamera(zoom);
        }

        if (fav_lat != 0) {

            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(fav_lat,
                    fav_lng));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(17);

            mobileMap.moveCamera(center);
            mobileMap.moveCamera(zoom);
        }
    }

    @Override
    public MapPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Returns when detached, when the flag is already set, or when showcaseView already exists, so
     * each fragment instance builds at most one favourites overlay.
     */
    public void showNotification(final View view) {
        if (getActivity() == null)
            return;
        if (Paper.book().read("WALKTHROUGH_MAP_Favourites", false) || showcaseView != null)
            return;
        Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);

        showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase()
                .setTarget(new ViewTarget(view))
                .replaceEndButton(button)
                .setContentText(getString(R.string.walkthrough_map_fav_btn))
                .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        // The flag is written only when the overlay hides, so an overlay never
                        // dismissed is offered again next time.
                        Paper.book().write("WALKTHROUGH_MAP_Favourites", true);
                    }

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        super.onShowcaseViewShow(showcaseView);
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        // Recolours the status bar while the overlay is showing.
                        window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                    }
                }).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide showcase main
                        if (showcaseView != null && showcaseView.isShowing())
                            showcaseView.hide();
                        // Dismissing the favourites overlay leads straight into the pickup overlay
                        // when the pick button is visible.
                        if (picker_btn.getVisibility() == View.VISIBLE)
                            showPickup(picker_btn);

                    }
                })
                .build();
        // The end button sits bottom-centre with an 80-pixel bottom margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 80);
        showcaseView.setButtonPosition(layoutParams);
        showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
        showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
        showcaseView.showButton();
        // Fade in and fade out each take 500 ms.
        showcaseView.setFadeDurations(500, 500);
        showcaseView.show();
    }

    /**
     * Checks only its own flag and not an existing instance, so it rebuilds PickupshowcaseView on
     * each call until the flag is set.
     */
    public void showPickup(final View view) {
        if (getActivity() == null)
            return;

        if (Paper.book().read("WALKTHROUGH_MAP_PICKUP", false))
            return;
        Button button = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
        PickupshowcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase()
                .setTarget(new ViewTarget(view))
                .replaceEndButton(button)
                .setContentText(getString(R.string.walkthrough_map_pickup))
                .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        // Guards against the activity being gone by the time the overlay hides.
                        if (getActivity() == null)
                            return;
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#EF6B00"));
                    }

                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        super.onShowcaseViewShow(showcaseView);
                        if (getActivity() == null)
                            return;
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                    }
                }).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide showcase pickup .
                        if (PickupshowcaseView != null && PickupshowcaseView.isShowing())
                            PickupshowcaseView.hide();

                    }
                })
                .build();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, 0, 0, 80);
        PickupshowcaseView.setButtonPosition(layoutParams);
        PickupshowcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
        PickupshowcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
        PickupshowcaseView.showButton();
        PickupshowcaseView.setFadeDurations(500, 500);

        // Unlike the favourites overlay, this flag is written before showing, so the pickup
        // overlay appears once even if it is never dismissed.
        Paper.book().write("WALKTHROUGH_MAP_PICKUP", true);
        PickupshowcaseView.show();
    }

}
