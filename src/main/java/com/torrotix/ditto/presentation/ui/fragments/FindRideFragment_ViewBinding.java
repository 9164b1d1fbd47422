/*
 * Connects a FindRideFragment to the views of its layout. The constructor finds each required view
 * by resource id, type-checks it, stores it in the fragment's fields, and attaches a click
 * listener that calls one fragment handler. The views that get listeners are also kept in this
 * object's fields so unbind can detach them later. Bind once on the UI thread after the layout
 * exists, and call unbind at most once afterward, because a second call throws.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.checkbox.RobotRegularCheckBox;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;

/**
 * Holds the fragment and every view that received a click listener, for the span between binding
 * and unbinding.
 */
public class FindRideFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared, and unbind checks it to reject a
     * repeated call.
     */
    public FindRideFragment target;

    /**
     * Each View field holds one clicked view so unbind can remove its listener; scrollView and
     * rideGender get no listener, so they have no field here.
     */
    public View view7f09023e;

    public View view7f090556;

    public View view7f090185;

    public View view7f09054d;

    public View view7f090238;

    public View view7f0900a8;

    public View view7f0904f7;

    public View view7f090017;

    public View view7f0903d3;

    public View view7f09033f;

    public View view7f0902fb;

    public View view7f090229;

    public View view7f0904b0;

    @UiThread
    public FindRideFragment_ViewBinding(final FindRideFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.from, "field 'fromTextView' and method 'fromChoosen'");
        // castView throws if the found view is not a RobotoRegularEditTextView, so the fragment's
        // field never holds a view of the wrong type.
        target.fromTextView = Utils.castView(view, R.id.from, "field 'fromTextView'", RobotoRegularEditTextView.class);
        view7f09023e = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap on from calls fromChoosen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, so it keeps a
                // reference to the fragment until unbind clears it.
                target.fromChoosen();
            }
        });
        view = Utils.findRequiredView(source, R.id.to, "field 'toTextView' and method 'toChoosen'");
        target.toTextView = Utils.castView(view, R.id.to, "field 'toTextView'", RobotoRegularEditTextView.class);
        view7f090556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChoosen();
            }
        });
        view = Utils.findRequiredView(source, R.id.date, "field 'dateTextView' and method 'dateClicked'");
        target.dateTextView = Utils.castView(view, R.id.date, "field 'dateTextView'", RobotoRegularEditTextView.class);
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.time, "field 'timeTextView' and method 'timeChoosen'");
        // time is cast to a plain TextView, unlike the other three input fields, so the fragment's
        // timeTextView must be declared with a compatible type.
        target.timeTextView = Utils.castView(view, R.id.time, "field 'timeTextView'", TextView.class);
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timeChoosen();
            }
        });
        // findRequiredViewAsType performs the lookup and the cast in one step; it is used here
        // because scrollView needs no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The seven feature images follow the same steps: find the view, cast it to ImageView,
        // keep it for unbind, and route its clicks to the matching handler.
        view = Utils.findRequiredView(source, R.id.food_sign_photo, "field 'foodFeatureBtn' and method 'foodClicked'");
        target.foodFeatureBtn = Utils.castView(view, R.id.food_sign_photo, "field 'foodFeatureBtn'", ImageView.class);
        view7f090238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.foodClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.baby_sign_photo, "field 'babyFeatureBtn' and method 'babyClicked'");
        target.babyFeatureBtn = Utils.castView(view, R.id.baby_sign_photo, "field 'babyFeatureBtn'", ImageView.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.babyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.smoking_sign_photo, "field 'smokingFeatureBtn' and method 'smokingClicked'");
        target.smokingFeatureBtn = Utils.castView(view, R.id.smoking_sign_photo, "field 'smokingFeatureBtn'", ImageView.class);
        view7f0904f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.smokingClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ac_sign_photo, "field 'acFeatureBtn' and method 'acClicked'");
        target.acFeatureBtn = Utils.castView(view, R.id.ac_sign_photo, "field 'acFeatureBtn'", ImageView.class);
        view7f090017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.acClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pets_sign_photo, "field 'petsFeatureBtn' and method 'petsClicked'");
        target.petsFeatureBtn = Utils.castView(view, R.id.pets_sign_photo, "field 'petsFeatureBtn'", ImageView.class);
        view7f0903d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.petsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.music_sign_photo, "field 'musicFeatureBtn' and method 'musicClicked'");
        target.musicFeatureBtn = Utils.castView(view, R.id.music_sign_photo, "field 'musicFeatureBtn'", ImageView.class);
        view7f09033f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.musicClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.luggage_sign_photo, "field 'luggageFeatureBtn' and method 'luggageClicked'");
        target.luggageFeatureBtn = Utils.castView(view, R.id.luggage_sign_photo, "field 'luggageFeatureBtn'", ImageView.class);
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.luggageClicked();
            }
        });
        // The gender checkbox is bound as a field only, with no click handler.
        target.rideGender = Utils.findRequiredViewAsType(source, R.id.find_ride_gender, "field 'rideGender'", RobotRegularCheckBox.class);
        // Cancel and search are bound only for their clicks, so the fragment has no field for them
        // and the description names just the method.
        view = Utils.findRequiredView(source, R.id.find_ride_cancel_btn, "method 'cancelProcess'");
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelProcess();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "method 'findRide_clicked'");
        view7f0904b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findRide_clicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the lines below can still
        // reach the fragment after the cleared state is recorded.
        FindRideFragment target = this.target;
        // Throwing on null makes a second unbind fail loudly instead of calling setOnClickListener
        // on views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected even if the
        // fragment instance outlives its views.
        target.fromTextView = null;
        target.toTextView = null;
        target.dateTextView = null;
        target.timeTextView = null;
        target.scrollView = null;
        target.foodFeatureBtn = null;
        target.babyFeatureBtn = null;
        target.smokingFeatureBtn = null;
        target.acFeatureBtn = null;
        target.petsFeatureBtn = null;
        target.musicFeatureBtn = null;
        target.luggageFeatureBtn = null;
        target.rideGender = null;

        // Removing each listener drops the captured fragment reference and stops a late click on a
        // detached view from reaching a handler. The field is nulled right after so this object
        // holds no views either.
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f090238.setOnClickListener(null);
        view7f090238 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0904f7.setOnClickListener(null);
        view7f0904f7 = null;
        view7f090017.setOnClickListener(null);
        view7f090017 = null;
        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f0904b0.setOnClickListener(null);
        view7f0904b0 = null;
    }
}
