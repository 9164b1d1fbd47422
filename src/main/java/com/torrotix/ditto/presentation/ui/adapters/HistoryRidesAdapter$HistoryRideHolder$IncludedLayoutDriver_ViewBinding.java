/*
 * Wires the car-detail views of the driver-side included layout into a
 * HistoryRidesAdapter.HistoryRideHolder.IncludedLayoutDriver, and releases them again. The
 * constructor finds each view by id under the source view it is given and writes it into one of
 * the target's public fields. unbind() nulls those fields and forgets the target.
 * HistoryRideHolder's constructor calls ButterKnife.bind(includedLayoutDriver,
 * included_layout_history_driver), so every lookup stays inside that container. That matters
 * because the rider-side include uses the same rider_* ids. unbind() may run only once after
 * construction.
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

public class HistoryRidesAdapter$HistoryRideHolder$IncludedLayoutDriver_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). The null that unbind() leaves here marks the
   * bindings as already cleared.
   */
  public HistoryRidesAdapter.HistoryRideHolder.IncludedLayoutDriver target;

  @UiThread
  public HistoryRidesAdapter$HistoryRideHolder$IncludedLayoutDriver_ViewBinding(
      HistoryRidesAdapter.HistoryRideHolder.IncludedLayoutDriver target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType searches under source. It throws an exception naming the quoted
    // field if the id is absent or the view is of another class. A layout change therefore shows
    // up here, at bind time, rather than later as a null field.
    target.expandedDriverCarModelName = Utils.findRequiredViewAsType(source, R.id.rider_car_model_name, "field 'expandedDriverCarModelName'", TextView.class);
    target.expandedDriverCarModelYear = Utils.findRequiredViewAsType(source, R.id.rider_car_model_year, "field 'expandedDriverCarModelYear'", TextView.class);
    target.expandedDriverCarType = Utils.findRequiredViewAsType(source, R.id.rider_car_type, "field 'expandedDriverCarType'", TextView.class);
    target.expandedDriverCarRatings = Utils.findRequiredViewAsType(source, R.id.rider_car_rating, "field 'expandedDriverCarRatings'", RatingBar.class);
    target.expandedDriverSmokingImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_smoking, "field 'expandedDriverSmokingImageView'", ImageView.class);
    target.expandedDriverBabySeatImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_baby_seat, "field 'expandedDriverBabySeatImageView'", ImageView.class);
    target.expandedDriverLuggageImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_luggage, "field 'expandedDriverLuggageImageView'", ImageView.class);
    target.expandedDriverMusicImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_music, "field 'expandedDriverMusicImageView'", ImageView.class);
    target.expandedDriverFoodImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_food, "field 'expandedDriverFoodImageView'", ImageView.class);
    target.expandedDriverPetsImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_pets, "field 'expandedDriverPetsImageView'", ImageView.class);
    target.expandedDriverAcImageView = Utils.findRequiredViewAsType(source, R.id.rider_feature_ac, "field 'expandedDriverAcImageView'", ImageView.class);
    target.expandedDriverCarIcon = Utils.findRequiredViewAsType(source, R.id.rider_car_icon, "field 'expandedDriverCarIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRidesAdapter.HistoryRideHolder.IncludedLayoutDriver target = this.target;
    // A second unbind() on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the check above rejects every later
    // call.
    this.target = null;

    target.expandedDriverCarModelName = null;
    target.expandedDriverCarModelYear = null;
    target.expandedDriverCarType = null;
    target.expandedDriverCarRatings = null;
    target.expandedDriverSmokingImageView = null;
    target.expandedDriverBabySeatImageView = null;
    target.expandedDriverLuggageImageView = null;
    target.expandedDriverMusicImageView = null;
    target.expandedDriverFoodImageView = null;
    target.expandedDriverPetsImageView = null;
    target.expandedDriverAcImageView = null;
    target.expandedDriverCarIcon = null;
  }
}
