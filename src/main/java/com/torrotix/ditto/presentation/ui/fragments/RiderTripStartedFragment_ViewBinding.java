/*
 * Wires the rider's in-trip screen to RiderTripStartedFragment. The constructor finds each view by
 * id and stores it on the fragment, and for five views it installs click listeners calling
 * endTrip, expandDrivers, collapseDrivers, googleEarthClciked and myLocationFinderClicked. Those
 * five clickable views are also kept in this object, so unbind can detach their listeners after
 * nulling the fragment's fields. The constructor needs the fragment's inflated view as source and
 * runs on the UI thread. unbind may run once, after which the fragment holds no view references.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

import com.google.android.gms.maps.MapView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of RiderTripStartedFragment (ButterKnife's generated shape).
 */
public class RiderTripStartedFragment_ViewBinding implements Unbinder {
    public RiderTripStartedFragment target;

    /**
     * Kept only for unbind. google_earth and my_location_finder have no fragment field, so without
     * these references their listeners could not be removed.
     */
    public View viewCollapseDriversBtn;
    public View viewPauseTripBtn;
    public View viewExpandDriversBtn;
    public View viewGoogleEarth;
    public View viewMyLocationFinder;

    /**
     * source is the root that every lookup below searches, so each id must be inside it.
     */
    @UiThread
    public RiderTripStartedFragment_ViewBinding(final RiderTripStartedFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found as a plain View, cast and stored on the fragment
        // if it has a field, then given its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has another class, naming the field in the message. A layout that drops any of these ids
        // therefore fails here at bind time rather than later as a null.
        target.largeName = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_location_name_large, "field 'largeName'", TextView.class);
        target.largeAddress = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_location_address_large, "field 'largeAddress'", TextView.class);
        target.smallName = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_location_name_small, "field 'smallName'", TextView.class);
        target.smallAddress = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_location_address_small, "field 'smallAddress'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'imageView'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
        target.userMutualFriends = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'userMutualFriends'", TextView.class);
        target.age_icon = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'age_icon'", ImageView.class);
        target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
        target.trustIcons = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'trustIcons'", TextView.class);
        target.ridesNumber = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'ridesNumber'", TextView.class);
        target.seatsNumber = Utils.findRequiredViewAsType(source, R.id.seats_number, "field 'seatsNumber'", TextView.class);
        target.carIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'carIcon'", ImageView.class);
        target.carBrand = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'carBrand'", TextView.class);
        target.carModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'carModelYear'", TextView.class);
        target.carRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'carRating'", RatingBar.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.call_button, "field 'callButton'", ImageView.class);
        target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", ImageView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_time, "field 'timeTextView'", TextView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_distance, "field 'distanceTextView'", TextView.class);
        target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distance_layout, "field 'distanceLayout'", LinearLayout.class);
        // The description names both the field and the method because this one view serves both.
        // castView then checks that it is a Button, reporting only the field on failure.
        view = Utils.findRequiredView(source, R.id.pause_trip_btn, "field 'endTripButton' and method 'endTrip'");
        target.endTripButton = Utils.castView(view, R.id.pause_trip_btn, "field 'endTripButton'", Button.class);
        viewPauseTripBtn = view;
        // DebouncingOnClickListener ignores taps that arrive before the main thread runs again
        // after a handled tap, across every such listener, so a double tap calls endTrip once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so this listener keeps the fragment
                // reachable until unbind removes it.
                target.endTrip();
            }
        });
        // Same find, cast and listen steps as above, with a RelativeLayout as the clickable view.
        view = Utils.findRequiredView(source, R.id.expand_drivers_btn, "field 'expandDriversBtn' and method 'expandDrivers'");
        target.expandDriversBtn = Utils.castView(view, R.id.expand_drivers_btn, "field 'expandDriversBtn'", RelativeLayout.class);
        viewExpandDriversBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expandDrivers();
            }
        });
        // The collapse button is bound the same way and calls collapseDrivers.
        view = Utils.findRequiredView(source, R.id.collapse_drivers_btn, "field 'collapseDriversBtn' and method 'collapseDrivers'");
        target.collapseDriversBtn = Utils.castView(view, R.id.collapse_drivers_btn, "field 'collapseDriversBtn'", RelativeLayout.class);
        viewCollapseDriversBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collapseDrivers();
            }
        });
        // From here, plain lookups resume for views that get no listener from this class.
        target.driversView = Utils.findRequiredViewAsType(source, R.id.drivers_view, "field 'driversView'", ScrollView.class);
        target.driverLayout = Utils.findRequiredViewAsType(source, R.id.trip_started_driver_layout, "field 'driverLayout'", RelativeLayout.class);
        // Only the reference is stored; this class makes no lifecycle calls on the MapView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.rider_trip_started_mapView, "field 'mapView'", MapView.class);
        target.featureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'featureAc'", ImageView.class);
        target.featureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'featureBabySeat'", ImageView.class);
        target.featureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'featureFood'", ImageView.class);
        target.featureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'featureMusic'", ImageView.class);
        target.featureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'featureLuggage'", ImageView.class);
        target.featurePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'featurePets'", ImageView.class);
        target.featureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'featureSmoking'", ImageView.class);
        target.emptyDriverstxt = Utils.findRequiredViewAsType(source, R.id.trip_started_empty_drivers, "field 'emptyDriverstxt'", TextView.class);
        // Method-only binding: the view is not stored on the fragment, only in viewGoogleEarth for
        // unbind.
        view = Utils.findRequiredView(source, R.id.google_earth, "method 'googleEarthClciked'");
        viewGoogleEarth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.googleEarthClciked();
            }
        });
        // Also method-only, kept in viewMyLocationFinder so its listener can be cleared.
        view = Utils.findRequiredView(source, R.id.my_location_finder, "method 'myLocationFinderClicked'");
        viewMyLocationFinder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLocationFinderClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second call throw before
        // it reaches the view fields below, which are null by then.
        RiderTripStartedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // instance lives on.
        target.largeName = null;
        target.largeAddress = null;
        target.smallName = null;
        target.smallAddress = null;
        target.imageView = null;
        target.userName = null;
        target.ratingBar = null;
        target.userMutualFriends = null;
        target.age_icon = null;
        target.userAge = null;
        target.trustIcons = null;
        target.ridesNumber = null;
        target.seatsNumber = null;
        target.carIcon = null;
        target.carBrand = null;
        target.carModelYear = null;
        target.carRating = null;
        target.callButton = null;
        target.chatButton = null;
        target.timeTextView = null;
        target.distanceTextView = null;
        target.distanceLayout = null;
        target.endTripButton = null;
        target.expandDriversBtn = null;
        target.collapseDriversBtn = null;
        target.driversView = null;
        target.driverLayout = null;
        target.mapView = null;
        target.featureAc = null;
        target.featureBabySeat = null;
        target.featureFood = null;
        target.featureMusic = null;
        target.featureLuggage = null;
        target.featurePets = null;
        target.featureSmoking = null;
        target.emptyDriverstxt = null;

        // Each listener captures the fragment, so clearing them cuts the link from the views back
        // to it. The stored views are then dropped as well.
        viewCollapseDriversBtn.setOnClickListener(null);
        viewCollapseDriversBtn = null;
        viewPauseTripBtn.setOnClickListener(null);
        viewPauseTripBtn = null;
        viewExpandDriversBtn.setOnClickListener(null);
        viewExpandDriversBtn = null;
        viewGoogleEarth.setOnClickListener(null);
        viewGoogleEarth = null;
        viewMyLocationFinder.setOnClickListener(null);
        viewMyLocationFinder = null;
    }
}
