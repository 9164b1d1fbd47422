/*
 * Wires the car-detail views of the rider-side included layout into a
 * HistoryRidesAdapter.HistoryRideHolder.IncludedLayout, and clears them again in unbind(). It
 * resolves the same rider_* ids as the driver-side binder. The two sets of fields point at
 * different views only because HistoryRideHolder passes included_layout_history_rider as the
 * source here and the driver container to the other binder. Each constructor lookup stores one
 * view into a public target field, and unbind() nulls the same twelve fields.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class HistoryRidesAdapter$HistoryRideHolder$IncludedLayout_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). While it is null, any further unbind() call fails.
   */
  public HistoryRidesAdapter.HistoryRideHolder.IncludedLayout target;

  @UiThread
  public HistoryRidesAdapter$HistoryRideHolder$IncludedLayout_ViewBinding(
      HistoryRidesAdapter.HistoryRideHolder.IncludedLayout target, View source) {
    this.target = target;

    // The lookup only searches the views under source, which is the rider-side container. A
    // missing id, or a view of the wrong class, fails with an exception that names the quoted
    // field.
    target.expandedRiderCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'expandedRiderCarIcon'", ImageView.class);
    target.expandedRiderCarModelName = Utils.findRequiredViewAsType(source, R.id.rider_car_model_name, "field 'expandedRiderCarModelName'", TextView.class);
    target.expandedRiderCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'expandedRiderCarModelYear'", TextView.class);
    target.expandedRiderCarRating = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'expandedRiderCarRating'", RatingBar.class);
    target.expandedRiderCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'expandedRiderCarType'", TextView.class);
    target.expandedRiderFeatureFood = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'expandedRiderFeatureFood'", ImageView.class);
    target.expandedRiderFeatureMusic = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'expandedRiderFeatureMusic'", ImageView.class);
    target.expandedRiderFeaturePets = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'expandedRiderFeaturePets'", ImageView.class);
    target.expandedRiderFeatureSmoking = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'expandedRiderFeatureSmoking'", ImageView.class);
    target.expandedRiderFeatureBabySeat = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'expandedRiderFeatureBabySeat'", ImageView.class);
    target.expandedRiderFeatureAc = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'expandedRiderFeatureAc'", ImageView.class);
    target.expandedRiderFeatureLuggage = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'expandedRiderFeatureLuggage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRidesAdapter.HistoryRideHolder.IncludedLayout target = this.target;
    // Calling unbind() twice on one binding throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before nulling its fields means the check above rejects any later
    // call.
    this.target = null;

    target.expandedRiderCarIcon = null;
    target.expandedRiderCarModelName = null;
    target.expandedRiderCarModelYear = null;
    target.expandedRiderCarRating = null;
    target.expandedRiderCarType = null;
    target.expandedRiderFeatureFood = null;
    target.expandedRiderFeatureMusic = null;
    target.expandedRiderFeaturePets = null;
    target.expandedRiderFeatureSmoking = null;
    target.expandedRiderFeatureBabySeat = null;
    target.expandedRiderFeatureAc = null;
    target.expandedRiderFeatureLuggage = null;
  }
}
