/*
 * Finds each view TripStartedFragment needs under the source view, stores it in the fragment's
 * fields, and forwards clicks. The end, pause and two float buttons call the fragment's onClick
 * with the clicked view; the collapse and expand buttons call collapseRiders and expandRiders.
 * Every view that gets a listener is also kept in this object's own fields, so unbind can detach
 * it later. unbind works once: it nulls the target, the fragment's fields and the listeners, and a
 * second call throws IllegalStateException.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

import com.google.android.gms.maps.MapView;

/**
 * Binds the views and click handlers of TripStartedFragment (ButterKnife's generated shape).
 */
public class TripStartedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses this field as its once-only check.
     */
    public TripStartedFragment target;

    /**
     * Kept only so unbind can remove the listener, because the two float buttons have no field on
     * the fragment.
     */
    public View viewFloatBtn1;
    public View viewFloatBtn2;
    public View viewEndTripBtn;
    public View viewPauseTripBtn;
    public View viewCollapseRidersBtn;
    public View viewExpandRidersBtn;

    @UiThread
    public TripStartedFragment_ViewBinding(final TripStartedFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing under source or the view is not of
        // the given class, and the quoted text names the field in that error.
        target.largeName = Utils.findRequiredViewAsType(source, R.id.trip_started_location_name_large, "field 'largeName'", TextView.class);
        target.largeAddress = Utils.findRequiredViewAsType(source, R.id.trip_started_location_address_large, "field 'largeAddress'", TextView.class);
        target.ridersRecyclerView = Utils.findRequiredViewAsType(source, R.id.trip_started_recycler_view, "field 'ridersRecyclerView'", RecyclerView.class);
        target.smallName = Utils.findRequiredViewAsType(source, R.id.trip_started_location_name_small, "field 'smallName'", TextView.class);
        target.smallAddress = Utils.findRequiredViewAsType(source, R.id.trip_started_location_address_small, "field 'smallAddress'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.trip_started_mapView, "field 'mapView'", MapView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.trip_started_distance, "field 'distance'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.trip_started_time, "field 'time'", TextView.class);
        // The lookup and the cast are separate steps here because the same view both fills a field
        // and gets a click listener.
        view = Utils.findRequiredView(source, R.id.end_trip_btn, "field 'end_trip_btn' and method 'onClick'");
        target.end_trip_btn = Utils.castView(view, R.id.end_trip_btn, "field 'end_trip_btn'", Button.class);
        viewEndTripBtn = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fragment's onClick receives the view itself, so it can tell the end, pause
                // and float buttons apart by id.
                target.onClick(p0);
            }
        });
        target.ridersView = Utils.findRequiredViewAsType(source, R.id.riders_view, "field 'ridersView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collapse_riders_btn, "field 'collapseRidersBtn' and method 'collapseRiders'");
        target.collapseRidersBtn = Utils.castView(view, R.id.collapse_riders_btn, "field 'collapseRidersBtn'", RelativeLayout.class);
        viewCollapseRidersBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collapseRiders();
            }
        });
        view = Utils.findRequiredView(source, R.id.expand_riders_btn, "field 'expandRidersBtn' and method 'expandRiders'");
        target.expandRidersBtn = Utils.castView(view, R.id.expand_riders_btn, "field 'expandRidersBtn'", RelativeLayout.class);
        viewExpandRidersBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expandRiders();
            }
        });
        target.emptyRiderstxt = Utils.findRequiredViewAsType(source, R.id.trip_started_empty_riders, "field 'emptyRiderstxt'", TextView.class);
        target.pausedLayout = Utils.findRequiredViewAsType(source, R.id.paused_layout, "field 'pausedLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pause_trip_btn, "field 'pause_trip_btn' and method 'onClick'");
        target.pause_trip_btn = Utils.castView(view, R.id.pause_trip_btn, "field 'pause_trip_btn'", Button.class);
        viewPauseTripBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The float buttons only get a listener and no field, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.float_btn_1, "method 'onClick'");
        viewFloatBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.float_btn_2, "method 'onClick'");
        viewFloatBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TripStartedFragment target = this.target;
        // A second unbind, or one made after the bindings were cleared, fails here before anything
        // is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views of the old layout.
        target.largeName = null;
        target.largeAddress = null;
        target.ridersRecyclerView = null;
        target.smallName = null;
        target.smallAddress = null;
        target.mapView = null;
        target.distance = null;
        target.time = null;
        target.end_trip_btn = null;
        target.ridersView = null;
        target.collapseRidersBtn = null;
        target.expandRidersBtn = null;
        target.emptyRiderstxt = null;
        target.pausedLayout = null;
        target.pause_trip_btn = null;

        // Listeners are detached because each one holds the fragment through its captured target.
        viewFloatBtn1.setOnClickListener(null);
        viewFloatBtn1 = null;
        viewFloatBtn2.setOnClickListener(null);
        viewFloatBtn2 = null;
        viewEndTripBtn.setOnClickListener(null);
        viewEndTripBtn = null;
        viewPauseTripBtn.setOnClickListener(null);
        viewPauseTripBtn = null;
        viewCollapseRidersBtn.setOnClickListener(null);
        viewCollapseRidersBtn = null;
        viewExpandRidersBtn.setOnClickListener(null);
        viewExpandRidersBtn = null;
    }
}
