/*
 * Wires an OfferRideFragment's widget fields and click handlers to views found under a given root
 * view, and undoes that wiring in unbind. The constructor looks up each required id and casts it
 * to its field's type. For a clickable view it also attaches a debouncing listener that calls the
 * matching fragment method, and it keeps that view in a field of this class. unbind nulls the
 * fragment fields and then clears each stored view's listener, so it works once after construction
 * and throws on a second call. The stop-over and cancel views get click handlers but no fragment
 * field, while the three stopOverBtn buttons get fields but no handlers.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

public class OfferRideFragment_ViewBinding implements Unbinder {
    public OfferRideFragment target;
    /**
     * Clicked views are held here, not on the fragment, so unbind can still remove their listeners
     * after the fragment's fields are cleared.
     */
    public View moreOptionsBtnView;
    public View roundTripBtnView;
    public View dateView;
    public View repeatView;
    public View roundDateView;
    public View roundTimeView;
    public View timeView;
    public View fromView;
    public View toView;
    public View vehicleView;
    public View availableSeatsView;
    public View notificationBeforeView;
    public View editRideView;
    public View offerRideView;
    public View stopOverView;
    public View cancelView;

    @UiThread
    public OfferRideFragment_ViewBinding(final OfferRideFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a handler: it is found, cast into the
        // field, stored in this class, and then given its listener.
        View view;
        // Each lookup throws if the id is absent, and the quoted text names the field or method in
        // that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.advancedLayout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advancedLayout'", LinearLayout.class);
        target.roundLayout = Utils.findRequiredViewAsType(source, R.id.round_layout, "field 'roundLayout'", LinearLayout.class);
        // Uses findRequiredView followed by castView instead of findRequiredViewAsType, because
        // the same uncast view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.more_options_btn, "field 'moreOptionsBtn' and method 'moreOptionsBtnLayoutClicked'");
        target.moreOptionsBtn = Utils.castView(view, R.id.more_options_btn, "field 'moreOptionsBtn'", Button.class);
        moreOptionsBtnView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // moved past the current one, so a rapid double tap does not call
        // moreOptionsBtnLayoutClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreOptionsBtnLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.round_trip_btn, "field 'roundTripBtn' and method 'roundTripBtnLayoutClicked'");
        target.roundTripBtn = Utils.castView(view, R.id.round_trip_btn, "field 'roundTripBtn'", Button.class);
        roundTripBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.roundTripBtnLayoutClicked();
            }
        });
        // The field is dateEdt but the id is date. castView fails if the layout declares this id
        // as something other than a RobotoRegularEditTextView.
        view = Utils.findRequiredView(source, R.id.date, "field 'dateEdt' and method 'dateClicked'");
        target.dateEdt = Utils.castView(view, R.id.date, "field 'dateEdt'", RobotoRegularEditTextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dateClicked();
            }
        });
        // dateLayout is found only as a container; clicks go to dateEdt, not to it.
        target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.repeat_edt, "field 'repeatEdt' and method 'repeatClicked'");
        target.repeatEdt = Utils.castView(view, R.id.repeat_edt, "field 'repeatEdt'", RobotoRegularEditTextView.class);
        repeatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.repeatClicked();
            }
        });
        // roundDateEdt and roundTimeEdt are bound the same way as dateEdt and timeEdt, each with
        // its own handler method.
        view = Utils.findRequiredView(source, R.id.round_date_edt, "field 'roundDateEdt' and method 'roundDateClicked'");
        target.roundDateEdt = Utils.castView(view, R.id.round_date_edt, "field 'roundDateEdt'", RobotoRegularEditTextView.class);
        roundDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.roundDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.round_time_edt, "field 'roundTimeEdt' and method 'roundTimeClicked'");
        target.roundTimeEdt = Utils.castView(view, R.id.round_time_edt, "field 'roundTimeEdt'", RobotoRegularEditTextView.class);
        roundTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.roundTimeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.time, "field 'timeEdt' and method 'timeClicked'");
        target.timeEdt = Utils.castView(view, R.id.time, "field 'timeEdt'", RobotoRegularEditTextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.from, "field 'fromEdt' and method 'fromClicked'");
        target.fromEdt = Utils.castView(view, R.id.from, "field 'fromEdt'", RobotoRegularEditTextView.class);
        fromView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fromClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.to, "field 'toEdt' and method 'toClicked'");
        target.toEdt = Utils.castView(view, R.id.to, "field 'toEdt'", RobotoRegularEditTextView.class);
        toView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toClicked();
            }
        });
        // Both the id and the field use the spelling vehichle. The stored view is vehicleView, and
        // clicks call carLayoutClicked.
        view = Utils.findRequiredView(source, R.id.vehichle, "field 'vehichle' and method 'carLayoutClicked'");
        target.vehichle = Utils.castView(view, R.id.vehichle, "field 'vehichle'", RobotoRegularEditTextView.class);
        vehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.available_seats_edt, "field 'availableSeatsEdt' and method 'availableSeatsClicked'");
        target.availableSeatsEdt = Utils.castView(view, R.id.available_seats_edt, "field 'availableSeatsEdt'", RobotoRegularEditTextView.class);
        availableSeatsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.availableSeatsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.notification_before_edt, "field 'notificationBeforeEdt' and method 'notificationBeforeClicked'");
        target.notificationBeforeEdt = Utils.castView(view, R.id.notification_before_edt, "field 'notificationBeforeEdt'", RobotoRegularEditTextView.class);
        notificationBeforeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notificationBeforeClicked();
            }
        });
        // rideGender is found as a RobotRegularCheckBox under radio_ride_gender and gets no click
        // handler here.
        target.rideGender = Utils.findRequiredViewAsType(source, R.id.radio_ride_gender, "field 'rideGender'", RobotRegularCheckBox.class);
        // The three stop-over buttons and their container are bound only as fields, with no
        // listener.
        target.stopOverBtn1 = Utils.findRequiredViewAsType(source, R.id.stop_over_btn1, "field 'stopOverBtn1'", Button.class);
        target.stopOverBtn2 = Utils.findRequiredViewAsType(source, R.id.stop_over_btn2, "field 'stopOverBtn2'", Button.class);
        target.stopOverBtn3 = Utils.findRequiredViewAsType(source, R.id.stop_over_btn3, "field 'stopOverBtn3'", Button.class);
        target.stopOverLayoutBtns = Utils.findRequiredViewAsType(source, R.id.stop_over_layout_btns, "field 'stopOverLayoutBtns'", RelativeLayout.class);
        // editRideBtn and offerRideBtn are both bound with handlers; which of them is shown is not
        // decided here.
        view = Utils.findRequiredView(source, R.id.edit_ride, "field 'editRideBtn' and method 'editRideClicked'");
        target.editRideBtn = Utils.castView(view, R.id.edit_ride, "field 'editRideBtn'", Button.class);
        editRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editRideClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.offer_ride, "field 'offerRideBtn' and method 'offerRideClicked'");
        target.offerRideBtn = Utils.castView(view, R.id.offer_ride, "field 'offerRideBtn'", Button.class);
        offerRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.offerRideClicked();
            }
        });
        // inviteFriendsBtn is bound as an EditText with no handler, and titleTextView and
        // repeatedTripSection are likewise bound as fields only.
        target.inviteFriendsBtn = Utils.findRequiredViewAsType(source, R.id.invite_friends_edt, "field 'inviteFriendsBtn'", EditText.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTextView'", TextView.class);
        target.repeatedTripSection = Utils.findRequiredViewAsType(source, R.id.repeated_trip_section, "field 'repeatedTripSection'", RadioGroup.class);
        // stop_over and cancel are bound only for clicks, so the fragment has no field for them
        // and unbind clears only their listeners.
        view = Utils.findRequiredView(source, R.id.stop_over, "method 'stopOverClicked'");
        stopOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.stopOverClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and nulled first, so a second unbind throws IllegalStateException instead
        // of touching a fragment that is already detached.
        OfferRideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are cleared before the listeners, so fragment code that reads these
        // fields after unbind sees null.
        target.scrollView = null;
        target.advancedLayout = null;
        target.roundLayout = null;
        target.moreOptionsBtn = null;
        target.roundTripBtn = null;
        target.dateEdt = null;
        target.dateLayout = null;
        target.repeatEdt = null;
        target.roundDateEdt = null;
        target.roundTimeEdt = null;
        target.timeEdt = null;
        target.fromEdt = null;
        target.toEdt = null;
        target.vehichle = null;
        target.availableSeatsEdt = null;
        target.notificationBeforeEdt = null;
        target.rideGender = null;
        target.stopOverBtn1 = null;
        target.stopOverBtn2 = null;
        target.stopOverBtn3 = null;
        target.stopOverLayoutBtns = null;
        target.editRideBtn = null;
        target.offerRideBtn = null;
        target.inviteFriendsBtn = null;
        target.titleTextView = null;
        target.repeatedTripSection = null;

        // Clearing each listener drops the view's reference to the handler, which holds the
        // fragment. Every stored view is non-null here, because the constructor throws before
        // finishing if any lookup fails.
        moreOptionsBtnView.setOnClickListener(null);
        moreOptionsBtnView = null;
        roundTripBtnView.setOnClickListener(null);
        roundTripBtnView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        repeatView.setOnClickListener(null);
        repeatView = null;
        roundDateView.setOnClickListener(null);
        roundDateView = null;
        roundTimeView.setOnClickListener(null);
        roundTimeView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        fromView.setOnClickListener(null);
        fromView = null;
        toView.setOnClickListener(null);
        toView = null;
        vehicleView.setOnClickListener(null);
        vehicleView = null;
        availableSeatsView.setOnClickListener(null);
        availableSeatsView = null;
        notificationBeforeView.setOnClickListener(null);
        notificationBeforeView = null;
        editRideView.setOnClickListener(null);
        editRideView = null;
        offerRideView.setOnClickListener(null);
        offerRideView = null;
        // The last two views exist only for their handlers and are released the same way.
        stopOverView.setOnClickListener(null);
        stopOverView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
