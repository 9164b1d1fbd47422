/*
 * Shows a paged list of trip, trust and app notifications in a RecyclerView, and turns live events
 * into new rows at the top of that list. showNotifications appends each delivered page both to the
 * shown list and to an unfiltered copy, and the filter dialog rebuilds the shown list from that
 * copy. Clicking a row stores its position and id in Paper, adds two to the notificationClicked
 * counter and calls manageNotification. Each event handler that then sees a positive count
 * decrements it instead of adding a row, and doaction later removes the clicked row. Paging state
 * lives in Paper keys, which onResume deletes before reloading whenever focused is set.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.domain.models.NotificationModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.TripEndedResponse.TripEndedForRiderModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.presenters.NotificationsTrustPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.TrustNotificationsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.NotificationsCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.INotificationsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every event handler below follows one pattern: call the base handler, hide the progress dialog,
 * consume one pending click count if there is one, then prepend a row stamped with the current
 * date and time.
 */
public class NotificationsTrustFragment extends BaseFragment implements INotificationsFragment {

    /**
     * Both overloads refuse to open an end-of-trip notification when the matching skip-rate model
     * read from shared preferences is the empty default. In that case neither the click record nor
     * the counter changes.
     */
    public NotificationsCallback notificationsCallback = new NotificationsCallback() {
        @Override
        public void openNotification(int position, int screenNumber, String type, NotificationModel model) {

            if (type.matches("rider_end_driver")) {
                String model1 = getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, "");
                if (model1.matches("")) {
                    return;
                }
            } else if (type.matches("driver_end_rider")) {
                String model1 = getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", "");
                if (model1.matches("")) {
                    return;
                }
            }

            // doaction later removes this row: at this index in the list on screen, filtered or
            // not, while that index still holds the clicked entry, otherwise found by its id.
            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", position);
            Paper.book().write("NOTIFICATION_CLICKED", model.getId());
            // Adding two lets the next two event handlers that find a positive count decrement it
            // and return without prepending a row, so events that follow this click are not echoed
            // into the list.
            notificationClicked += 2;

            // The position indexes notifications, the same list the adapter was built on, so it
            // matches the clicked row even while a filter is active.
            if (!notifications.get(position).is_read()) {
                notifications.get(position).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            // Only this overload shows the progress dialog; the event handlers hide it.
            presenter.showProgressDialog("", "");
            manageNotification(screenNumber, type);
            // Setting focused makes the next onResume discard the list and reload it from the
            // presenter.
            focused = true;
        }

        // This overload also receives an id and saves it for later use. For rider_end_driver it is
        // stored as rider_id, which handleRiderCanceledHisTrip reads to find the rider; for
        // ride_found it is stored as search_id.
        @Override
        public void openNotification(int position, int screenNumber, int id, String type, NotificationModel model) {

            if (type.matches("rider_end_driver")) {
                String model1 = getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, "");
                if (model1.matches("")) {
                    return;
                }
            } else if (type.matches("driver_end_rider")) {
                String model1 = getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", "");
                if (model1.matches("")) {
                    return;
                }
            }

            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", position);
            Paper.book().write("NOTIFICATION_CLICKED", model.getId());
            notificationClicked += 2;

            if (type.matches("rider_end_driver")) {
                getSharedPreferences().edit().putInt("rider_id", id).apply();
            } else if (type.matches("ride_found")) {
                getSharedPreferences().edit().putInt("search_id", id).apply();
            }

            if (!notifications.get(position).is_read()) {
                notifications.get(position).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            manageNotification(screenNumber, type);
            focused = true;
        }
    };

    @BindView(R.id.notifications_recycler_view)
    public RecyclerView recyclerView;

    public INotificationsPresenter presenter;
    /**
     * The list the adapter displays. Filtering and the event handlers change it in place, and the
     * adapter keeps this same reference until setupRecycler replaces both.
     */
    public ArrayList<NotificationModel> notifications;
    /**
     * Every loaded page, unfiltered. The filter dialog rebuilds notifications from it, so rows the
     * event handlers prepend, which go only into notifications, disappear when any filter is
     * chosen.
     */
    public ArrayList<NotificationModel> tempNotifications;
    public TrustNotificationsAdapter adapter;

    public AlertDialog filterDialog;
    /**
     * Index of the chosen filter, 0 to 3 in dialog order: all, trips, trust, app messages. It
     * starts at 0 and preselects that entry when the dialog is built.
     */
    public int selectedFilter;

    /**
     * While true, the next onResume resets paging and reloads. A notification click and
     * setMenuVisibility(true) set it; onResume clears it.
     */
    public boolean focused = false;

    /* Mandatory public constructor for the fragment manager to recreate fragment after its destruction */
    public NotificationsTrustFragment() {
    }

    /**
     * Builds today's date as year, month and day joined by hyphens, using the device's default
     * time zone, for rows created locally.
     */
    private String getNowDate() {

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        String year = String.valueOf(mYear);
        int mMonth = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so 1 is added. Month and day are padded to two digits:
        // month index 2 and day 5 give "03" and "05".
        String month = String.valueOf(mMonth + 1);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        String day = String.valueOf(mDay);

        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        if (Integer.parseInt(day) < 10) {
            day = "0" + day;
        }

        return year + "-" + month + "-" + day;
    }

    /**
     * HOUR_OF_DAY is the 24-hour clock, so three in the afternoon gives 15.
     */
    private String getNowTime() {

        Calendar c = Calendar.getInstance();
        int mHours = c.get(Calendar.HOUR_OF_DAY);
        String hours = String.valueOf(mHours);
        int mMinutes = c.get(Calendar.MINUTE);
        String minutes = String.valueOf(mMinutes);
        if (mMinutes < 10) {
            minutes = "0" + minutes;
        }
        // Only the minutes are padded: 9 hours and 5 minutes give "9:05".
        return hours + ":" + minutes;
    }

    /**
     * Parses the driver trip stored as JSON under driver_trip and copies only the name and the two
     * images of the rider whose id matches. It returns null when no trip is stored or no rider has
     * riderId, and callers then add no row.
     */
    private UserModel getRiderFromCurrentTrip(int riderId) {

        String trip = getSharedPreferences().getString("driver_trip", null);
        if (trip != null) {
            GetRideData rideData = new Gson().fromJson(trip, GetRideData.class);

            for (int i = 0; i < rideData.getRiders().size(); i++) {
                if (rideData.getRiders().get(i).getId() == riderId) {

                    UserModel model = new UserModel();
                    model.fullname = rideData.getRiders().get(i).getFullname();
                    model.fb_image = rideData.getRiders().get(i).getFb_image();
                    model.image = rideData.getRiders().get(i).getImage();

                    return model;
                }
            }
        }
        return null;
    }

    /**
     * The four entries are added in the order that the switch indices 0 to 3 below rely on, so
     * reordering them changes which predicate each entry applies.
     */
    private void initFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_filter);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.all));
        arrayAdapter.add(getString(R.string.trips));
        arrayAdapter.add(getString(R.string.trust));
        arrayAdapter.add(getString(R.string.app_msgs));

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        // Each choice rebuilds notifications from tempNotifications using the presenter's
        // classification predicates, refreshes the whole adapter and closes the dialog.
        builder.setSingleChoiceItems(arrayAdapter, selectedFilter, (dialog, which) -> {

            selectedFilter = which;
            switch (which) {
                case 0: //ALL
                    notifications.clear();
                    notifications.addAll(tempNotifications);
                    break;
                case 1: //TRIPS
                    notifications.clear();
                    for (NotificationModel item : tempNotifications) {
                        if (presenter.isTripsNotification(item)) {
                            notifications.add(item);
                        }
                    }
                    break;
                case 2: //TRUST
                    notifications.clear();
                    for (NotificationModel item : tempNotifications) {
                        if (presenter.isTrustNotification(item)) {
                            notifications.add(item);
                        }
                    }
                    break;
                case 3: //APP MSGS
                    notifications.clear();
                    for (NotificationModel item : tempNotifications) {
                        if (presenter.isAppMsg(item)) {
                            notifications.add(item);
                        }
                    }
                    break;
            }

            adapter.notifyDataSetChanged();
            filterDialog.dismiss();
        });

        filterDialog = builder.create();
        // Only "ar" and "en" force a layout direction; any other stored language leaves the dialog
        // at its default direction.
        String lang = sharedPreferences.getString(Constants.LANGUAGE, "");
        if (lang.matches("ar")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (lang.matches("en")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static NotificationsTrustFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsTrustFragment fragment = new NotificationsTrustFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces both lists and the adapter with new instances, so the previous lists no longer
     * reach the screen. onResume calls it on every reload.
     */
    private void setupRecycler() {
        notifications = new ArrayList<>();
        tempNotifications = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new TrustNotificationsAdapter(notifications, getActivity(), notificationsCallback);
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Removing earlier listeners first keeps repeated setup calls from stacking several paging
        // listeners that would each request pages.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();

                // Each value defaults to 1 when its Paper key is absent, as right after onResume
                // deletes them. With currentPage at that default the test below is false.
                int totalPaging = Paper.book().read("TOTAL_PAGING_TRUST", 1);
                int currentPage = Paper.book().read("PAGING_TRUST", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_TRUST", 1);

                // load the next page once the last item is visible and more pages remain
                if (lastVisibleItemPosition == (totalItemCount - 1)
                        && totalPaging != 1
                        && currentPage != 1
                        && totalPaging >= currentPage
                        && currentPage != requestedPage) {
                    // Example: with the last row visible, totalPaging 3, currentPage 2 and
                    // requestedPage 1 reach this call. A requestedPage of 2, or a currentPage of
                    // 1, does not.
                    presenter.getNotifications();
                }
            }
        });
    }

    @Override
    public void checkRiderAsStarted(int riderId) {
        // Adds a row for a rider of the stored driver trip. A riderId of 0, or a rider missing
        // from that trip, adds nothing.
        super.checkRiderAsStarted(riderId);
        presenter.hideProgressDialog();
        // Consumes one of the two counts a notification click added; while any remain, events are
        // not turned into rows.
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        // notifications stays null until setupRecycler first runs from onResume, so events that
        // arrive earlier add no row.
        if (notifications == null) {
            return;
        }

        if (riderId == 0) {
            return;
        }

        NotificationModel model = new NotificationModel();

        UserModel model1 = getRiderFromCurrentTrip(riderId);
        if (model1 == null) {
            return;
        }

        model.setUser(model1);
        model.setDate(getNowDate());
        // A foreign id of -1 is used for locally built rows that have no linked id available here.
        model.setForeign_id(-1);
        model.setTime(getNowTime());
        // Only the first word of the rider's full name is used: for a two-word name, the second
        // word is dropped before the localized text.
        model.setMessage(model1.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        model.setType("user_trip_confirmed");

        // Inserted at the top of notifications only, not tempNotifications; notifyItemInserted(0)
        // updates just that row.
        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void doaction() {
        super.doaction();

        // Removes the row recorded by openNotification; -1 means no position is stored.
        int pos = Paper.book().read("NOTIFICATION_CLICKED_ITEM_NUMBER", -1);
        if (notifications != null && adapter != null && notifications.size() > 0 && pos != -1) {
            // The key is deleted before any removal, so a repeated doaction call does not remove a
            // second row.
            Paper.book().delete("NOTIFICATION_CLICKED_ITEM_NUMBER");
            // The stored position is used only while it still holds the clicked entry; otherwise
            // the entry is looked up by its id. The presenter deletes the id before the refresh
            // that follows a removal on the server; then the position alone is used while it is
            // within the list.
            Object clickedId = Paper.book().read("NOTIFICATION_CLICKED");
            // Example: a stored pos of 4 in a list of 3 rows, or a pos that now holds a different
            // id, falls through to the id search. If no row has that id, pos stays -1 and nothing
            // is removed.
            if (pos >= notifications.size() || (clickedId != null
                    && !clickedId.equals(notifications.get(pos).getId()))) {
                pos = -1;
                for (int i = 0; clickedId != null && i < notifications.size(); i++) {
                    if (clickedId.equals(notifications.get(i).getId())) {
                        pos = i;
                        break;
                    }
                }
            }
            if (pos != -1) {
                notifications.remove(pos);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public IPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void handleDriverCanceledRider(int id) {
        // Adds no row; it only hides the dialog and consumes a pending click count.
        super.handleDriverCanceledRider(id);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
    }

    @Override
    public void handleFriendRegistered(UserResponseModel body) {
        // The row shows the user copied from the response body and uses that user's id as its
        // foreign id.
        super.handleFriendRegistered(body);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = body.fullname;
        user.fb_image = body.fb_image;
        user.image = body.image;
        model.setUser(user);
        model.setDate(getNowDate());
        model.setForeign_id(body.id);
        model.setTime(getNowTime());
        model.setMessage(getString(R.string.friend_registered_msg));
        model.setType("friend_registered");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleRiderCanceledHisTrip(String riderName) {
        super.handleRiderCanceledHisTrip(riderName);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // rider_id is saved by the id-taking openNotification overload for rider_end_driver rows;
        // 0 means none was saved, so no row is added.
        int riderId = getSharedPreferences().getInt("rider_id", 0);
        if (riderId == 0) {
            return;
        }

        NotificationModel model = new NotificationModel();

        UserModel model1 = getRiderFromCurrentTrip(riderId);
        if (model1 == null) {
            return;
        }

        model.setUser(model1);
        model.setDate(getNowDate());
        model.setForeign_id(-1);
        model.setTime(getNowTime());
        model.setMessage(riderName + " " + getActivity().getString(R.string.canceled_trip_notification));
        model.setType("rider_cancel_driver");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleRiderIsReady(String riderName) {
        super.handleRiderIsReady(riderName);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // Only the rider's name is known here, so both image fields are set to empty strings.
        NotificationModel model = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = riderName;
        user.fb_image = "";
        user.image = "";
        model.setUser(user);
        model.setDate(getNowDate());
        model.setForeign_id(-1);
        model.setTime(getNowTime());
        model.setMessage(riderName + " " + getActivity().getString(R.string.rider_is_ready));
        model.setType("user_trip_ready");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleTripSuspended(int earnings) {
        super.handleTripSuspended(earnings);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // The row shows the current user, parsed from the JSON stored under USER_MODEL, and
        // carries the earnings in its foreign id. Its type, time_to_start, is the same one
        // viewTimeToStartTrip uses.
        final UserModel model = new Gson().fromJson(getSharedPreferences().
                getString("USER_MODEL", ""), UserModel.class);

        NotificationModel model1 = new NotificationModel();
        model1.setUser(model);
        model1.setDate(getNowDate());
        model1.setForeign_id(earnings);
        model1.setTime(getNowTime());
        model1.setMessage(getString(R.string.invalid_trip_title));
        model1.setType("time_to_start");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleTrustRequest(UserResponseModel model1) {
        super.handleTrustRequest(model1);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = model1.fullname;
        user.fb_image = model1.fb_image;
        user.image = model1.image;
        model.setUser(user);
        model.setDate(getNowDate());
        model.setForeign_id(model1.id);
        model.setTime(getNowTime());
        model.setMessage(getString(R.string.trust_request_title));
        model.setType("request_trust");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trust_notifications, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created with the saved state, but nothing loads until onResume finds
        // focused set. focused starts false, so the first load waits for setMenuVisibility(true)
        // or a click.
        presenter = new NotificationsTrustPresenter(this, savedInstanceState);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Deleting the paging keys makes the scroll listener read defaults of 1 until new values
        // are stored. Fresh lists and a fresh adapter are then built before getNotifications is
        // called.
        if (focused) {
            focused = false;
            Paper.book().delete("PAGING_TRUST");
            Paper.book().delete("REQUESTED_PAGE_TRUST");
            Paper.book().delete("TOTAL_PAGING_TRUST");
            if (notifications != null && notifications.size() > 0) {
                notifications.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setupRecycler();
            presenter.getNotifications();
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            // reload the notifications list on the next resume
            focused = true;
        }
    }

    /**
     * The row shows the ride's driver and links to the ride id. Its message is a fixed English
     * string, not a string resource.
     */
    @Override
    public void showAcceptedRequest(GetRideData ride) {
        super.showAcceptedRequest(ride);

        presenter.hideProgressDialog();

        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model1 = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        model1.setUser(user);
        model1.setDate(getNowDate());
        model1.setForeign_id(ride.getRide().getId());
        model1.setTime(getNowTime());
        model1.setMessage("Accepted join request");
        model1.setType("request_accepted");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);

    }

    @Override
    public void showEndingReceipt(DropOffSummaryModel receipt) {
        super.showEndingReceipt(receipt);

        presenter.hideProgressDialog();

        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // rider_end_driver rows built here open only while the driver-side skip-rate model is
        // stored, as checked in openNotification.
        NotificationModel model = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = receipt.getRider().getFullname();
        user.fb_image = receipt.getRider().getFb_image();
        user.image = receipt.getRider().getImage();
        model.setUser(user);
        model.setDate(getNowDate());
        model.setForeign_id(receipt.getRide().getId());
        model.setTime(getNowTime());
        model.setMessage(receipt.getRider().getFullname() + " " + getString(R.string.rider_ended_trip_msg));
        model.setType("rider_end_driver");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void showJoinRequest(ArrayList<ReceivedJoinRequestModel> received) {
        super.showJoinRequest(received);

        presenter.hideProgressDialog();

        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // Each request is prepended in turn, so the last element of received ends up on top. A
        // single pending click count suppresses the whole batch.
        for (ReceivedJoinRequestModel model1 : received) {
            NotificationModel model = new NotificationModel();
            UserModel user = new UserModel();
            user.fullname = model1.getUser().getFullname();
            user.fb_image = model1.getUser().getFb_image();
            user.image = model1.getUser().getImage();
            model.setUser(user);
            model.setDate(getNowDate());
            model.setForeign_id(model1.getJoin_request_id());
            model.setTime(getNowTime());
            model.setMessage("Sent you a join request on your ride");
            model.setType("join_request");

            notifications.add(0, model);
            adapter.notifyItemInserted(0);
        }

    }

    @Override
    public void showNotifications(ArrayList<NotificationModel> items) {
        // Drops entries without a user, stepping i back after each removal so the element that
        // shifts into index i is checked too. Example: for [no user, no user, A], index 0 is
        // removed twice and A is kept.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUser() == null) {
                items.remove(i);
                i--;
            }
        }

        // Pages are appended to both lists, not substituted for them, so loading more pages
        // extends the list. The caller's items list is also changed in place by the removals
        // above.
        notifications.addAll(items);
        tempNotifications.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void viewOfferedRideNotification(GetRideData model) {
        super.viewOfferedRideNotification(model);

        presenter.hideProgressDialog();

        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // ride_found rows link to the ride id; opening one through the id-taking overload stores
        // that id as search_id.
        NotificationModel model1 = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = model.getDriver().getFullname();
        user.fb_image = model.getDriver().getFb_image();
        user.image = model.getDriver().getImage();
        model1.setUser(user);
        model1.setDate(getNowDate());
        model1.setForeign_id(model.getRide().getId());
        model1.setTime(getNowTime());
        model1.setMessage(getString(R.string.offered_ride_title));
        model1.setType("ride_found");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTimeToStartTrip(TimeToStartNotificationModel model) {
        super.viewTimeToStartTrip(model);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        // The row shows the current user parsed from USER_MODEL and uses the time-to-start model's
        // id as its foreign id.
        NotificationModel model1 = new NotificationModel();
        final UserModel user = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        model1.setUser(user);
        model1.setDate(getNowDate());
        model1.setForeign_id(model.getId());
        model1.setTime(getNowTime());
        model1.setMessage(getString(R.string.time_to_start));
        model1.setType("time_to_start");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);

    }

    @Override
    public void viewTripConfirmRequest(GetRideData driverTrip) {
        super.viewTripConfirmRequest(driverTrip);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model1 = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = driverTrip.getDriver().getFullname();
        user.fb_image = driverTrip.getDriver().getFb_image();
        user.image = driverTrip.getDriver().getImage();
        model1.setUser(user);
        model1.setDate(getNowDate());
        model1.setForeign_id(driverTrip.getRide().getId());
        model1.setTime(getNowTime());
        // Uses the same message as checkRiderAsStarted, but shows the driver as the user and has
        // type user_trip_started.
        model1.setMessage(user.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        model1.setType("user_trip_started");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTripEndedForRider(TripEndedForRiderModel driverTrip) {
        super.viewTripEndedForRider(driverTrip);

        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model1 = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = driverTrip.getDriver().getFullname();
        user.fb_image = driverTrip.getDriver().getFb_image();
        user.image = driverTrip.getDriver().getImage();
        model1.setUser(user);
        model1.setDate(getNowDate());
        // driver_end_rider rows open only while the rider-side skip-rate model is stored, as
        // checked in openNotification.
        model1.setForeign_id(driverTrip.getId());
        model1.setTime(getNowTime());
        model1.setMessage(getString(R.string.trip_ended));
        model1.setType("driver_end_rider");

        notifications.add(0, model1);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTripStarted(GetRideData ride) {
        super.viewTripStarted(ride);

        presenter.hideProgressDialog();

        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }

        if (notifications == null) {
            return;
        }

        NotificationModel model = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        model.setUser(user);
        model.setDate(getNowDate());
        model.setForeign_id(ride.getRide().getId());
        model.setTime(getNowTime());
        // No space is inserted between the first name and the started_trip text, so any separator
        // has to come from the string resource.
        model.setMessage(user.fullname.split(" ")[0] + getString(R.string.started_trip));
        model.setType("trip_started");

        notifications.add(0, model);
        adapter.notifyItemInserted(0);
    }
}
