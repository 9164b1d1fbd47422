/*
 * Finds each view HomeFragment needs in the inflated layout by id, stores it in the fragment's
 * public fields, and attaches click listeners that forward taps to the fragment's click methods.
 * unbind reverses this by clearing the fields and detaching the listeners; it may run only once
 * per binding. Each lookup passes a description naming the field and method, used in the error
 * raised when the view is missing or has the wrong type.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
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

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    /**
     * The three clickable views are kept here so unbind can detach their listeners after the
     * fragment's own fields are cleared.
     */
    public View view7f090227;
    public View view7f09038d;
    public View view7f0904dc;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.findRideButton, "field 'findRideButton' and method 'findRide_clicked'");
        target.findRideButton = Utils.castView(view, R.id.findRideButton, "field 'findRideButton'", ImageView.class);
        view7f090227 = view;
        // The debouncing listener lets one tap reach findRide_clicked only once even if taps
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.findRide_clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.offerRideButton, "field 'offerRideButton' and method 'offerRideClicked'");
        target.offerRideButton = Utils.castView(view, R.id.offerRideButton, "field 'offerRideButton'", ImageView.class);
        view7f09038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.offerRideClicked();
            }
        });
        // Plain lookups with a type check and no listener, for views the fragment only reads or
        // hides.
        target.find_ride_text = Utils.findRequiredViewAsType(source, R.id.find_ride_text, "field 'find_ride_text'", TextView.class);
        target.offer_ride_text = Utils.findRequiredViewAsType(source, R.id.offer_ride_text, "field 'offer_ride_text'", TextView.class);
        target.find_next_ride_recycle_view = Utils.findRequiredViewAsType(source, R.id.find_next_ride_recycle_view, "field 'find_next_ride_recycle_view'", RecyclerView.class);
        target.current_ride_recycle_view = Utils.findRequiredViewAsType(source , R.id.current_ride_recycle_view, "field 'current_ride_recycle_view'",RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.show_all_rides_btn, "field 'showAllRidesBtn' and method 'showAllRidesBtnClicked'");
        target.showAllRidesBtn = Utils.castView(view, R.id.show_all_rides_btn, "field 'showAllRidesBtn'", LinearLayout.class);
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllRidesBtnClicked();
            }
        });
        target.home1 = Utils.findRequiredViewAsType(source, R.id.home1, "field 'home1'", RelativeLayout.class);
        target.home2 = Utils.findRequiredViewAsType(source, R.id.home2, "field 'home2'", RelativeLayout.class);
        target.currentRideTitle = Utils.findRequiredViewAsType(source, R.id.current_ride_title, "field 'currentRideTitle'", TextView.class);
        target.nextRidesTitle = Utils.findRequiredViewAsType(source, R.id.next_rides_title, "field 'nextRidesTitle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.findRideButton = null;
        target.offerRideButton = null;
        target.find_ride_text = null;
        target.offer_ride_text = null;
        target.find_next_ride_recycle_view = null;
        target.current_ride_recycle_view = null;
        target.showAllRidesBtn = null;
        // Clearing home1 and home2 is why HomeFragment null-checks them before changing
        // visibility.
        target.home1 = null;
        target.home2 = null;
        target.currentRideTitle = null;
        target.nextRidesTitle = null;

        // Removing each listener drops its hold on the fragment through target, and the view
        // reference is then released.
        view7f090227.setOnClickListener(null);
        view7f090227 = null;
        view7f09038d.setOnClickListener(null);
        view7f09038d = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
    }
}
