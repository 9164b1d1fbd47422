/*
 * Connects MapFrament's view fields to views in an inflated layout and sends clicks on four views
 * to the fragment's handler methods; unbind undoes all of this. The constructor finds each view by
 * id in source, and the Utils lookups throw if a required view is missing or has the wrong type.
 * The four clickable views are kept in the view fields so that unbind can remove their listeners.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.google.android.gms.maps.MapView;

public class MapFrament_ViewBinding implements Unbinder {
    public MapFrament target;

    public View view7f09021f;
    public View view7f090301;
    public View view7f0903d5;
    public View view7f090486;

    @UiThread
    public MapFrament_ViewBinding(final MapFrament target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
        target.location_address = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'location_address'", TextView.class);
        // favourite_btn is both a field and a click target, so it is found as a plain View first,
        // then cast for the field, and the uncast reference is kept.
        view = Utils.findRequiredView(source, R.id.favourite_btn, "field 'fav_btn' and method 'favouriteClicked'");
        target.fav_btn = Utils.castView(view, R.id.favourite_btn, "field 'fav_btn'", ImageView.class);
        view7f09021f = view;
        // The debouncing listener drops clicks that follow too closely after one already being
        // handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favouriteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.map_my_location, "field 'my_location_btn' and method 'myLocationFinderClicked'");
        target.my_location_btn = Utils.castView(view, R.id.map_my_location, "field 'my_location_btn'", ImageView.class);
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLocationFinderClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.picker_btn, "field 'picker_btn' and method 'pickedClicked'");
        target.picker_btn = Utils.castView(view, R.id.picker_btn, "field 'picker_btn'", TextView.class);
        view7f0903d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickedClicked();
            }
        });
        target.locationBin = Utils.findRequiredViewAsType(source, R.id.picker_img_id, "field 'locationBin'", ImageView.class);
        target.image_location_address = Utils.findRequiredViewAsType(source, R.id.image_location_address, "field 'image_location_address'", ImageView.class);
        // This view has no field on the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.rider_float_btn_1, "method 'googleEarthClciked'");
        view7f090486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.googleEarthClciked();
            }
        });
    }

    /**
     * target is cleared first, so a second call throws instead of running twice. The fragment's
     * fields are nulled before the listeners are removed. Subclasses must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        MapFrament target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.location_name = null;
        target.location_address = null;
        target.fav_btn = null;
        target.my_location_btn = null;
        target.picker_btn = null;
        target.locationBin = null;
        target.image_location_address = null;

        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f090486.setOnClickListener(null);
        view7f090486 = null;
    }
}
