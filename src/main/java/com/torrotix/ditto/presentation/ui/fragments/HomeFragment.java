/*
 * Shows the home screen, which switches between an empty-state layout (home1) and a list layout
 * (home2) holding the user's current ride and one upcoming ride. onCreate builds a HomePresenter
 * around this fragment, onCreateView inflates and binds the view once, and onStart attaches two
 * RecyclerView adapters to lists the fragment owns; findNextRideResponcesSuccess and
 * findNextRideResponcesError then refill those lists and toggle the two layouts. Cancel taps from
 * the adapters push ride ids onto innerRidesToCancel before asking the presenter, and removeRide
 * or removeFromCanceledList later pop the oldest id, so replies are matched first-in, first-out.
 * Skipped rating dialogs are rebuilt from JSON in shared preferences on every resume and cleared
 * once shown.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.findnextride.CurrentRideModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideDriverModel;
import com.torrotix.ditto.domain.models.responses.findnextride.FindNextRideResponseModel;
import com.torrotix.ditto.presentation.presenters.HomePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IHomePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.FindRideActivity;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.activities.MyRidesActivity;
import com.torrotix.ditto.presentation.ui.activities.NotificationActivity;
import com.torrotix.ditto.presentation.ui.adapters.CurrentRideAdapter;
import com.torrotix.ditto.presentation.ui.adapters.FindNextRideAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.CurrentRideCallback;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyBookedRidesCallback;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IHomeFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.helpers.DropOffRiderHelper;
import com.torrotix.ditto.presentation.utils.helpers.HowYouHeardAboutUsHelper;
import com.torrotix.ditto.presentation.utils.helpers.RiderTripEndedHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements IHomeFragment {
    public ShowcaseView showcaseView;
    public IHomePresenter presenter;
    public View rootView;
    /**
     * Backs CurrentRideAdapter and holds at most one entry; the same list instance is shared with
     * the adapter, so it is cleared and refilled rather than replaced.
     */
    public ArrayList<CurrentRideModel> currentRideModel;
    /**
     * Backs FindNextRideAdapter and holds at most one entry, ride1 in preference to ride2;
     * removeRide deletes rows from it by id.
     */
    public ArrayList<FindNextRideDriverModel> rideAndDriverNextRideCompination;
    @BindView(R.id.findRideButton)
    public ImageView findRideButton;
    @BindView(R.id.offerRideButton)
    public ImageView offerRideButton;
    @BindView(R.id.find_ride_text)
    public TextView find_ride_text;
    @BindView(R.id.offer_ride_text)
    public TextView offer_ride_text;
    @BindView(R.id.find_next_ride_recycle_view)
    public RecyclerView find_next_ride_recycle_view;
    @BindView(R.id.current_ride_recycle_view)
    public RecyclerView current_ride_recycle_view;
    @BindView(R.id.show_all_rides_btn)
    public LinearLayout showAllRidesBtn;
    @BindView(R.id.home1)
    public RelativeLayout home1;
    @BindView(R.id.home2)
    public RelativeLayout home2;
    @BindView(R.id.current_ride_title)
    public TextView currentRideTitle;
    @BindView(R.id.next_rides_title)
    public TextView nextRidesTitle;

    public FindNextRideAdapter adapter;
    public CurrentRideAdapter currentRideAdapter;
    /**
     * Read from the JOIN_REQUEST_ID preference in onCreate, with -1 when absent, not from the
     * newInstance arguments.
     */
    public int notificationId;
    public String notificationType;
    public Dialog dialog;
    /**
     * Both flags must be true for showHowYouHeardAboutUsDialog to build its dialog.
     */
    public boolean fromVerification = false;
    public boolean hasReferral = false;
    /**
     * Queue of ride ids whose cancel requests are pending; index 0 is the oldest and is the one
     * removeRide and removeFromCanceledList consume.
     */
    public ArrayList<Integer> innerRidesToCancel;
    public HowYouHeardAboutUsHelper howYouHeardAboutUsHelper;

    /**
     * Handed to both adapters for rides the user booked; only cancel and call do any work here.
     */
    public MyBookedRidesCallback myBookedRidesCallback = new MyBookedRidesCallback() {
        @Override
        public void cancelTrip(int id, String message) {
            if (innerRidesToCancel == null) {
                innerRidesToCancel = new ArrayList<>();
            }
            // Queued before the request goes out so that removeRide, run later, knows which row to
            // drop.
            innerRidesToCancel.add(id);
            presenter.riderCancelTrip(id, message);
        }

        @Override
        public void callUser(String phoneNumber) {
            presenter.callUser(phoneNumber);
        }

        @Override
        public void openIfCurrentRide(int id) {

        }
    };

    /**
     * Handed to both adapters for rides the user offered; only cancel and edit by id are forwarded
     * to the presenter.
     */
    public MyOfferedCallback myOfferedCallback = new MyOfferedCallback() {
        @Override
        public void cancelTrip(int id, String localized, String message) {
            if (innerRidesToCancel == null) {
                innerRidesToCancel = new ArrayList<>();
            }
            // An id of -1 still reaches the presenter but is not queued, so no row is matched for
            // it.
            if (id != -1) innerRidesToCancel.add(id);
            presenter.cancelTrip(id, localized, message);
        }

        @Override
        public void openIfCurrentRide(int id) {

        }

        @Override
        public void editTrip(GetRideData ride) {

        }

        @Override
        public void editTrip(int id) {
            presenter.editTrip(id);
        }

        @Override
        public void cancelRidersTrip(int riderId, int rideId) {
        }

        @Override
        public void focusOnPosition(int position) {

        }

    };

    public CurrentRideCallback currentRideCallback = new CurrentRideCallback() {
        @Override
        public void openCurrentRide(CurrentRideModel currentRideModel) {
            presenter.openCurrentTrip(currentRideModel);
        }
    };

    /**
     * Only fromVerification is read back from these arguments, in onCreateView; onCreate takes the
     * notification id and type from shared preferences instead.
     */
    public static HomeFragment newInstance(int notificationId, String notificationType, boolean fromVerification) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("notification_id", notificationId);
        bundle.putString("notification_type", notificationType);
        bundle.putBoolean("fromVerification", fromVerification);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because every later lifecycle step and callback calls through presenter.
        presenter = new HomePresenter(this, savedInstanceState);

        notificationId = getSharedPreferences().getInt("JOIN_REQUEST_ID", -1);
        notificationType = getSharedPreferences().getString("notification_type", null);
        int noificationCount = getSharedPreferences().getInt("notification_counter", 0);
        ((HomeActivity) getActivity()).setNotificationCount(noificationCount);

        // Only a stored notification type triggers handling; the id may still be -1 at this point.
        if (notificationType != null) {
            manageNotification(notificationId, notificationType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view re-creation, so inflation, binding and AdjustContacts run once
        // per fragment instance and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            presenter.AdjustContacts();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any arguments bundle sets hasReferral, even when fromVerification is false; the
            // dialog still needs both flags.
            fromVerification = bundle.getBoolean("fromVerification");
            hasReferral = true;
        } else {
            Log.i("HomeFragment", "no fromVerififcation");
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume also refreshes the badge count and user, then replays any rating dialog that
        // was skipped earlier.
        presenter.resume();

        int noificationCount = getSharedPreferences().getInt("notification_counter", 0);
        ((HomeActivity) getActivity()).setNotificationCount(noificationCount);
        this.presenter.getCurrentUser();
        displaySkippedRates();
    }

    public void initiateNotifications() {
        presenter.getNetificationCount();
    }

    private void changeNotificationDirection() {
        // matches tests the whole string, so only exactly "ar" or "en" sets a direction; any other
        // value leaves the layout as is. Uses the dialog field, which the caller must assign
        // first.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void displaySkippedRates() {
        // Each side is handled on its own; a null model skips its dialog, so zero, one or two
        // dialogs can open in one call.
        DropOffSummaryModel skippedDropRateModel = new Gson().fromJson(getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, ""), DropOffSummaryModel.class);
        TripEndedForRiderModel tripEndedForRiderModel = new Gson().fromJson(getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", ""), TripEndedForRiderModel.class);

        if (skippedDropRateModel != null) {
            final Dialog dropOffDriverSide = new Dialog(getActivity(), R.style.CustomDialogTheme);
            dropOffDriverSide.setContentView(R.layout.driver_end_rider_trip);
            if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
                dropOffDriverSide.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
                dropOffDriverSide.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // The helper is built only for its effect on the dialog; no reference is kept.
            new DropOffRiderHelper(skippedDropRateModel, dropOffDriverSide, getActivity(), true, getBaseFragmentCallback(),null );
            // Storing null removes the saved model, so the same dialog is not rebuilt on the next
            // resume.
            getSharedPreferences().edit().putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null).putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false).apply();

        }
        if (tripEndedForRiderModel != null) {
            final Dialog riderSideTripEnded = new Dialog(getActivity(), R.style.CustomDialogTheme);
            riderSideTripEnded.setContentView(R.layout.rider_side_trip_ended);
            if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
                riderSideTripEnded.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
                riderSideTripEnded.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            }
            new RiderTripEndedHelper(riderSideTripEnded, getActivity(), tripEndedForRiderModel, getBaseFragmentCallback());
            getSharedPreferences().edit().putString("SKIP_RATE_MODEL_RIDER_SIDE", null).putBoolean(Constants.RATE_SKIP_RIDER_SIDE, false).apply();

        }
    }

    @Override
    public void onStart() {
        super.onStart();


        // onStart can run many times, so lists, adapters and layout managers are only created when
        // missing and otherwise reused with their data.
        if (rideAndDriverNextRideCompination == null) {
            rideAndDriverNextRideCompination = new ArrayList<>();
        }
        if (adapter == null) {
            adapter = new FindNextRideAdapter(rideAndDriverNextRideCompination, myOfferedCallback, myBookedRidesCallback, getActivity());
            find_next_ride_recycle_view.setAdapter(adapter);
        }

        if (find_next_ride_recycle_view.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            find_next_ride_recycle_view.setLayoutManager(layoutManager);
        }


        if (currentRideModel == null) {
            currentRideModel = new ArrayList<>();
        }
        if (currentRideAdapter == null) {


            currentRideAdapter = new CurrentRideAdapter(currentRideModel, myOfferedCallback, myBookedRidesCallback, (getActivity()), this  ,currentRideCallback);
            current_ride_recycle_view.setAdapter(currentRideAdapter);
            // The map is shown both when the list gains focus and on its first layout pass.
            current_ride_recycle_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentRideAdapter.showViewMap();
                    }
                }
            });
            current_ride_recycle_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    currentRideAdapter.showViewMap();
                    // Removing itself means only the first layout after creation calls
                    // showViewMap.
                    current_ride_recycle_view.removeOnLayoutChangeListener(this);
                }
            });

        }

        if (current_ride_recycle_view.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            current_ride_recycle_view.setLayoutManager(layoutManager);
        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    @OnClick(R.id.findRideButton)
    public void findRide_clicked() {
        startActivity(new Intent(activity, FindRideActivity.class));
    }

    @OnClick(R.id.offerRideButton)
    public void offerRideClicked() {
        presenter.offerRide();
    }

    @Override
    public IPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void handleRiderCanceledTrip() {
        // Rebuilding the whole activity reloads every section instead of editing one row.
        getActivity().recreate();
    }

    @Override
    public void removeRide() {
        // Pops the oldest pending id even when no row matches. Example: queue [7, 9] and a
        // next-ride row with id 7 at index 0; that row is removed and notified, leaving the queue
        // as [9].
        if (innerRidesToCancel != null && innerRidesToCancel.size() > 0) {
            int rideId = innerRidesToCancel.get(0);
            innerRidesToCancel.remove(0);
            for (int i = 0; i < rideAndDriverNextRideCompination.size(); i++) {
                if (rideAndDriverNextRideCompination.get(i).getId() == rideId) {
                    rideAndDriverNextRideCompination.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }

        // With both lists empty the empty-state layout replaces the list layout; home1 and home2
        // can be null once the bindings have been cleared.
        if (rideAndDriverNextRideCompination.isEmpty() && currentRideModel.isEmpty()) {
            if (home1 != null) {
                home1.setVisibility(View.VISIBLE);
            }
            if (home2 != null) {
                home2.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void removeFromCanceledList() {
        if (innerRidesToCancel != null && innerRidesToCancel.size() > 0) {
            innerRidesToCancel.remove(0);
        }
    }

    @Override
    public void handleDriverCanceledRider(int rideID) {
        // rideID is not used; the host activity is recreated as for a rider cancel.
        getActivity().recreate();
    }

    @OnClick(R.id.show_all_rides_btn)
    public void showAllRidesBtnClicked() {
        if(getActivity() == null){
            return;
        }
        startActivity(new Intent(getActivity() , MyRidesActivity.class));
    }

    @Override
    public void findNextRideResponcesSuccess(FindNextRideResponseModel response) {

        // A null response or null status returns without changing any view.
        if (response == null) return;
        if (response.getStatus() == null) return;
        // Lists are filled only for status "success" with code 200; any other status or code shows
        // the empty-state layout.
        if (response.getStatus().equals("success")) {      //server response status
            if (response.getCode() == 200) {
                {        //server service status response code
                    try {

                        currentRideModel.clear();
                        // A current ride counts only when both it and its inner ride are present.
                        if(response.getData().getCurrent_ride() != null && response.getData().getCurrent_ride().getRide() != null)
                        {
                            currentRideModel.add(response.getData().getCurrent_ride());
                        }

                        rideAndDriverNextRideCompination.clear();
                        // At most one upcoming ride is kept: ride1 if present, otherwise ride2.
                        // Example: ride1 null, ride2 present and a current ride present gives one
                        // row in each list, so both titles and lists show.
                        if (response.getData().getRide1() != null) {
                            rideAndDriverNextRideCompination.add(response.getData().getRide1());
                        }else if(response.getData().getRide2() != null){
                            rideAndDriverNextRideCompination.add(response.getData().getRide2());
                        }

                        if (rideAndDriverNextRideCompination.size() > 0 || currentRideModel.size() > 0) {

                            if(rideAndDriverNextRideCompination.size() == 0)
                            {
                                find_next_ride_recycle_view.setVisibility(View.GONE);
                                nextRidesTitle.setVisibility(View.GONE);
                            }else{
                                find_next_ride_recycle_view.setVisibility(View.VISIBLE);
                                nextRidesTitle.setVisibility(View.VISIBLE);
                            }

                            // Both adapters share these lists, so notifying after the refill is
                            // what redraws them.
                            adapter.notifyDataSetChanged();
                            currentRideAdapter.notifyDataSetChanged();
                            if (home1 != null)
                                home1.setVisibility(View.GONE);
                            if (home2 != null)
                                home2.setVisibility(View.VISIBLE);

                            if(currentRideModel.size() > 0){
                                currentRideTitle.setVisibility(View.VISIBLE);
                                current_ride_recycle_view.setVisibility(View.VISIBLE);
                            }else{
                                currentRideTitle.setVisibility(View.GONE);
                                current_ride_recycle_view.setVisibility(View.GONE);
                            }

                            // The show-all button is visible only when at least one ride is
                            // listed.
                            showAllRidesBtn.setVisibility(View.VISIBLE);
                            return;
                        } else {

                            showAllRidesBtn.setVisibility(View.GONE);
                            if (home2 != null)
                                home2.setVisibility(View.GONE);
                            if (home1 != null)
                                home1.setVisibility(View.VISIBLE);
                            return;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                }
            } else {
                if (home2 != null)
                    home2.setVisibility(View.GONE);
                if (home1 != null)
                    home1.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (home2 != null)
                home2.setVisibility(View.GONE);
            if (home1 != null)
                home1.setVisibility(View.VISIBLE);
            return;
        }

    }

    @Override
    public void findNextRideResponcesError() {

        if (home2 != null)
            home2.setVisibility(View.GONE);
        if (home1 != null)
            home1.setVisibility(View.VISIBLE);

    }

    @Override
    public void showAllNotifications() {
        Intent intent = new Intent(getActivity(), NotificationActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void manageNotification(int notificationId, String notificationString) {
        // After the base handling, the badge is reread from the notification_counter preference.
        super.manageNotification(notificationId, notificationString);

        final int counter = getSharedPreferences().getInt("notification_counter", 0);
        ((HomeActivity)getActivity()).setNotificationCount(counter);

    }

    public void showHowYouHeardAboutUsDialog() {
        if (fromVerification && hasReferral) {
            if (getActivity() != null) {
                // Cleared before the dialog is built, so the dialog is built at most once per
                // fragment instance even if this is called again.
                hasReferral = false;
                dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
                changeNotificationDirection();
                dialog.setContentView(R.layout.dialog_how_you_heard_about_us);
                // The helper is kept in a field for the life of the fragment, unlike the rating
                // helpers.
                howYouHeardAboutUsHelper = new HowYouHeardAboutUsHelper(dialog, getActivity(), baseFragmentCallback);

            } else {
                Log.i("HomeFragment", "getActivity is NULL");
            }

        } else {
            Log.i("HomeFragment", "fromVerificationIsFalse");
        }
    }


    public void getFriends() {
        presenter.getFriends();
    }
}
