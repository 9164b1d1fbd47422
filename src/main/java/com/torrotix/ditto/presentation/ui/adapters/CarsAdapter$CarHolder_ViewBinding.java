/*
 * Finds each view of a car list row by its id and stores it in the matching field of a
 * CarsAdapter.CarHolder, and later clears those fields again. The constructor must run with the
 * inflated row as source. Each view is looked up as required and cast to its field's type, so a
 * missing id or a view of the wrong type fails at bind time, not on first use. unbind() nulls the
 * target and every field it set, and a second call throws.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.autofittextview.RobotoRegularAutofittextview;

public class CarsAdapter$CarHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set by the constructor and nulled by unbind(), which also makes it
   * the marker for "already unbound".
   */
  public CarsAdapter.CarHolder target;

  @UiThread
  public CarsAdapter$CarHolder_ViewBinding(CarsAdapter.CarHolder target, View source) {
    this.target = target;

    // The quoted field description is only used in the error raised when the id is absent; note
    // that several ids differ from field names (bgLayout is R.id.trash, del_view is R.id.del_btn).
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.trash, "field 'bgLayout'", LinearLayout.class);
    target.del_view = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'del_view'", TextView.class);
    target.edit_view = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'edit_view'", TextView.class);
    target.carBrand = Utils.findRequiredViewAsType(source, R.id.car_brand, "field 'carBrand'", TextView.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.car_year, "field 'carYear'", TextView.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'userRating'", RatingBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);
    target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carIcon'", ImageView.class);
    target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", RobotoRegularAutofittextview.class);
    target.smoking = Utils.findRequiredViewAsType(source, R.id.smoking, "field 'smoking'", ImageView.class);
    target.music = Utils.findRequiredViewAsType(source, R.id.music, "field 'music'", ImageView.class);
    target.pets = Utils.findRequiredViewAsType(source, R.id.pets, "field 'pets'", ImageView.class);
    target.luggage = Utils.findRequiredViewAsType(source, R.id.luggage, "field 'luggage'", ImageView.class);
    target.babySeat = Utils.findRequiredViewAsType(source, R.id.baby_seat, "field 'babySeat'", ImageView.class);
    target.food = Utils.findRequiredViewAsType(source, R.id.food, "field 'food'", ImageView.class);
    target.aC = Utils.findRequiredViewAsType(source, R.id.a_c, "field 'aC'", ImageView.class);
    target.carTypeIcon = Utils.findRequiredViewAsType(source, R.id.car_type_icon, "field 'carTypeIcon'", ImageView.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarsAdapter.CarHolder target = this.target;
    // Reading target before clearing it lets a repeated unbind() be detected and rejected instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be released even while the holder
    // object itself is still referenced.
    target.bgLayout = null;
    target.del_view = null;
    target.edit_view = null;
    target.carBrand = null;
    target.carYear = null;
    target.userRating = null;
    target.swipeLayout = null;
    target.handWalkthroughRL = null;
    target.dontShowAgainBtn = null;
    target.carIcon = null;
    target.plateNumber = null;
    target.smoking = null;
    target.music = null;
    target.pets = null;
    target.luggage = null;
    target.babySeat = null;
    target.food = null;
    target.aC = null;
    target.carTypeIcon = null;
    target.carInfoLayout = null;
  }
}
