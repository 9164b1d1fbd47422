/*
 * Shows ride-related notifications in a paged RecyclerView and keeps that list in step with the
 * events reported through the INotificationsFragment callbacks. onCreateView binds the views and
 * creates the presenter. When the page becomes visible, setMenuVisibility sets focused, and the
 * next onResume resets the paging keys kept in Paper, rebuilds the adapter and asks the presenter
 * for notifications; later pages are requested from the scroll listener. Tapping a row stores its
 * position and id in Paper, adds 2 to notificationClicked and calls manageNotification; the event
 * handlers use up that counter instead of adding rows, and doaction removes the tapped row. Other
 * handler calls prepend a row built from the event data, stamped with the current date and time.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.torrotix.ditto.presentation.presenters.NotificationsRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.RidesNotificationsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.NotificationsCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.INotificationsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationsRidesFragment
        extends BaseFragment
        implements INotificationsFragment {

    @BindView(R.id.notifications_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created anew in every onCreateView; onResume, the scroll listener and the handlers all call
     * it, so they rely on onCreateView having run first.
     */
    public INotificationsPresenter presenter;
    /**
     * List the adapter displays: the current filter's result plus rows prepended by the event
     * handlers. setupRecycler replaces it with a new list.
     */
    public ArrayList<NotificationModel> notifications;
    /**
     * Unfiltered copy of every page received through showNotifications. The filter dialog rebuilds
     * notifications from it, so rows prepended by the handlers are not kept here.
     */
    public ArrayList<NotificationModel> tempNotifications;
    public RidesNotificationsAdapter adapter;
    /**
     * Set when the page becomes visible or a row is opened; the next onResume clears it and
     * reloads the list from scratch.
     */
    public boolean focused = false;
    /**
     * Index of the chosen filter option, 0 to 3 in the order initFilterDialog adds them; it is
     * preselected when the dialog opens.
     */
    public int selectedFilter;
    public AlertDialog filterDialog;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static NotificationsRidesFragment newInstance() {
        Bundle args = new Bundle();

        NotificationsRidesFragment fragment = new NotificationsRidesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rides_notifications, container, false);
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its view, along with the saved state.
        presenter = new NotificationsRidesPresenter(this, savedInstanceState);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(focused) {
            focused = false;
            // With these keys deleted, the scroll listener reads each of them as 1, which fails
            // its checks. No next-page request is sent until the keys are written again.
            Paper.book().delete("PAGING_RIDES");
            Paper.book().delete("REQUESTED_PAGE_RIDES");
            Paper.book().delete("TOTAL_PAGING_RIDES");
            // The old rows are cleared and the old adapter is notified before setupRecycler swaps
            // in new lists, so stale rows are not left on screen.
            if(notifications != null && notifications.size() > 0) {
                notifications.clear();
            }
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Fresh lists mean showNotifications appends the first page to an empty list.
            setupRecycler();
            presenter.getNotifications();
        }
    }

    private void setupRecycler() {
        // New list objects are made on every setup, and the adapter is rebuilt around the new
        // notifications list so both share the same object.
        notifications = new ArrayList<>();
        tempNotifications = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new RidesNotificationsAdapter(notifications, getActivity(), notificationsCallback);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Removes the listener left by any earlier setup, so only one listener requests pages.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int postCount = layoutManager.getItemCount();
                // Missing keys read as 1. Example: total 3, paging 2 and requested 1 send a
                // request once the last row is visible; paging 2 with requested 2 sends none, and
                // a total of 1 never pages.
                int totalPagingRidesPage = Paper.book().read("TOTAL_PAGING_RIDES", 1);
                int pagingRidesPage = Paper.book().read("PAGING_RIDES", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_RIDES", 1);
                // Load the next page once the last item is visible and that page wasn't requested yet
                if (lastVisibleItem == postCount - 1 && totalPagingRidesPage != 1 && pagingRidesPage != 1 && totalPagingRidesPage >= pagingRidesPage && pagingRidesPage != requestedPage) {
                    presenter.getNotifications();
                }
            }
        });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only showing sets the flag; hiding the page leaves it as it is.
        if(menuVisible) {
            focused = true;
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Finds a rider of the stored driver trip by id and copies the name and images into a new
     * UserModel. It returns null when nothing is stored under driver_trip or no rider has that id;
     * the callers then add no row.
     */
    private UserModel getRiderFromCurrentTrip(int riderId) {
        String json = getSharedPreferences().getString("driver_trip", null);
        if (json != null) {
            GetRideData driverTrip = new Gson().fromJson(json, GetRideData.class);
            for (int i = 0; i < driverTrip.getRiders().size(); i++) {
                if (driverTrip.getRiders().get(i).getId() == riderId) {
                    UserModel user = new UserModel();
                    user.fullname = driverTrip.getRiders().get(i).getFullname();
                    user.fb_image = driverTrip.getRiders().get(i).getFb_image();
                    user.image = driverTrip.getRiders().get(i).getImage();
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Adapter callbacks for a tapped row. For the two end-of-trip rating types, both variants
     * return before writing any click state when no serialized rating model is stored. Otherwise
     * they record the click, mark the row read and pass the action to manageNotification.
     */
    public NotificationsCallback notificationsCallback = new NotificationsCallback() {
        @Override
        public void openNotification(int i, int action, String type, NotificationModel model) {
            // With a plain literal as the pattern, String.matches acts as a full-string equality
            // test here; matches("") is true only for the empty default.
            if (type.matches("rider_end_driver")) {
                String serialized = getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, "");
                if (serialized.matches("")) {
                    return;
                }
            }
            else if (type.matches("driver_end_rider")) {
                String serialized = getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", "");
                if (serialized.matches("")) {
                    return;
                }
            }
            // Stores the clicked position and id for doaction, which later removes that row. The
            // stored value is the position in the current list, which may be a filtered view.
            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", i);
            Paper.book().write("NOTIFICATION_CLICKED", model.getId());
            // Each handler below decrements this counter and returns while it is positive, so the
            // next two handler callbacks after a tap add no rows.
            notificationClicked = notificationClicked + 2;
            // i indexes notifications, the list currently shown, so it must be a position in the
            // current filtered view.
            if(!notifications.get(i).is_read()) {
                notifications.get(i).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            // Shown before manageNotification; the handlers hide it when their result arrives.
            presenter.showProgressDialog("", "");
            manageNotification(action, type);
            // Makes onResume reload the list after returning from whatever the notification
            // opened.
            focused = true;
        }
        @Override
        public void openNotification(int i, int action, int id, String type, NotificationModel model) {
            if (type.matches("rider_end_driver")) {
                String serialized = getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, "");
                if (serialized.matches("")) {
                    return;
                }
            }
            else if (type.matches("driver_end_rider")) {
                String serialized = getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", "");
                if (serialized.matches("")) {
                    return;
                }
            }
            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", i);
            Paper.book().write("NOTIFICATION_CLICKED", model.getId());
            notificationClicked = notificationClicked + 2;
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            if(type.matches("rider_end_driver")) {
                editor.putInt("rider_id", id);
            }
            else if (type.matches("ride_found")) {
                editor.putInt("search_id", id);
            }
            editor.apply();
            if(!notifications.get(i).is_read()) {
                notifications.get(i).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            manageNotification(action, type);
            focused = true;
        }
    };

    /**
     * Builds the single-choice filter dialog. Picking an option rebuilds notifications from
     * tempNotifications, refreshes the adapter and closes the dialog.
     */
    private void initFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_filter);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.all));
        arrayAdapter.add(getString(R.string.trips));
        arrayAdapter.add(getString(R.string.trust));
        arrayAdapter.add(getString(R.string.app_msgs));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        // which is the option index. 0 copies every stored row back; 1 to 3 keep only the rows for
        // which isTripsNotification, isTrustNotification or isAppMsg returns true.
        builder.setSingleChoiceItems(arrayAdapter, selectedFilter, (dialog, which) -> {
            selectedFilter = which;
            switch (which) {
                case 0:
                    notifications.clear();
                    notifications.addAll(tempNotifications);
                    break;
                case 1:
                    notifications.clear();
                    for(NotificationModel model: tempNotifications) {
                        if(presenter.isTripsNotification(model)) {
                            notifications.add(model);
                        }
                    }
                    break;
                case 2:
                    notifications.clear();
                    for(NotificationModel model: tempNotifications) {
                        if(presenter.isTrustNotification(model)) {
                            notifications.add(model);
                        }
                    }
                    break;
                case 3:
                    notifications.clear();
                    for(NotificationModel model: tempNotifications) {
                        if(presenter.isAppMsg(model)) {
                            notifications.add(model);
                        }
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
            filterDialog.dismiss();
        });
        // The dialog window exists only after create, so the layout direction is set afterwards.
        // Languages other than ar and en keep the default direction.
        filterDialog = builder.create();
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Formats today as year-month-day, with month and day padded to two digits. Calendar.MONTH
     * counts from 0, so index 2 becomes "03", and day 7 becomes "07".
     */
    private String getNowDate() {
        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        String day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        if (Integer.parseInt(day) < 10) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    /**
     * Formats the current time as hour:minute. Only the minute is padded, so 9 hours 5 minutes
     * gives "9:05" and 14 hours 30 minutes gives "14:30".
     */
    private String getNowTime() {
        Calendar now = Calendar.getInstance();
        String hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(now.get(Calendar.MINUTE));
        if (Integer.parseInt(minute) < 10) {
            minute = "0" + minute;
        }
        return hour + ":" + minute;
    }

    @Override
    public void doaction() {
        super.doaction();
        // -1 means no tapped row is recorded. The key is deleted once it is read, so a second
        // doaction does not remove another row.
        int position = Paper.book().read("NOTIFICATION_CLICKED_ITEM_NUMBER", -1);
        if (notifications != null && adapter != null && notifications.size() > 0 && position != -1) {
            Paper.book().delete("NOTIFICATION_CLICKED_ITEM_NUMBER");
            // The stored position is used only while it still holds the clicked entry; otherwise
            // the entry is looked up by its id. The presenter deletes the id before the refresh
            // that follows a removal on the server; then the position alone is used while it is
            // within the list.
            Object clickedId = Paper.book().read("NOTIFICATION_CLICKED");
            if (position >= notifications.size() || (clickedId != null
                    && !clickedId.equals(notifications.get(position).getId()))) {
                // Example: a tap stored position 3 and id 42, then the list changed so that id 42
                // sits at index 1. Position 3 now holds another id, the search finds index 1, and
                // that row is removed. With position 6 in a 5-row list and no stored id, nothing
                // is removed.
                position = -1;
                for (int i = 0; clickedId != null && i < notifications.size(); i++) {
                    if (clickedId.equals(notifications.get(i).getId())) {
                        position = i;
                        break;
                    }
                }
            }
            if (position != -1) {
                notifications.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAcceptedRequest(GetRideData result) {
        // Every handler below follows one pattern: hide the progress dialog; while
        // notificationClicked is positive, decrement it and return; return if the list was never
        // built; otherwise prepend a row.
        super.showAcceptedRequest(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getDriver().getFullname();
        user.fb_image = result.getDriver().getFb_image();
        user.image = result.getDriver().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getRide().getId());
        notificationModel.setTime(getNowTime());
        // The message here is fixed English text, while most other handlers take theirs from
        // string resources.
        notificationModel.setMessage("Accepted join request");
        notificationModel.setType("request_accepted");
        // Inserting at index 0 keeps new events at the top, and notifyItemInserted(0) updates just
        // that row.
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewOfferedRideNotification(GetRideData result) {
        super.viewOfferedRideNotification(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getDriver().getFullname();
        user.fb_image = result.getDriver().getFb_image();
        user.image = result.getDriver().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getRide().getId());
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.offered_ride_title));
        notificationModel.setType("ride_found");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void showJoinRequest(ArrayList<ReceivedJoinRequestModel> joinRequests) {
        super.showJoinRequest(joinRequests);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        // Each request goes one index below the previous one. Requests A and B land at 0 and 1,
        // keeping their received order above the older rows.
        int position = 0;
        for (ReceivedJoinRequestModel model: joinRequests) {
            NotificationModel notificationModel = new NotificationModel();
            UserModel user = new UserModel();
            user.fullname = model.getUser().getFullname();
            user.fb_image = model.getUser().getFb_image();
            user.image = model.getUser().getImage();
            notificationModel.setUser(user);
            notificationModel.setDate(getNowDate());
            notificationModel.setForeign_id(model.getJoin_request_id());
            notificationModel.setTime(getNowTime());
            notificationModel.setMessage("Sent you a join request on your ride");
            notificationModel.setType("join_request");
            notifications.add(position, notificationModel);
            adapter.notifyItemInserted(position);
            position = position + 1;
        }
    }

    @Override
    public void viewTripStarted(GetRideData result) {
        super.viewTripStarted(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getDriver().getFullname();
        user.fb_image = result.getDriver().getFb_image();
        user.image = result.getDriver().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getRide().getId());
        notificationModel.setTime(getNowTime());
        // Only the first space-separated word of the driver's full name is used, so "A B" gives
        // "A".
        notificationModel.setMessage(user.fullname.split(" ")[0] + getString(R.string.started_trip));
        notificationModel.setType("trip_started");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTimeToStartTrip(TimeToStartNotificationModel result) {
        super.viewTimeToStartTrip(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        // The row shows the current account, read from the USER_MODEL JSON in SharedPreferences.
        notificationModel.setUser(new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class));
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getId());
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.time_to_start));
        notificationModel.setType("time_to_start");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void checkRiderAsStarted(int driverId) {
        super.checkRiderAsStarted(driverId);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        // 0 is treated as no driver. A driver missing from the stored trip also adds no row.
        if (driverId == 0) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel driver = getRiderFromCurrentTrip(driverId);
        if(driver == null) {
            return;
        }
        notificationModel.setUser(driver);
        notificationModel.setDate(getNowDate());
        // -1 is stored as the foreign id because no ride id is at hand here.
        notificationModel.setForeign_id(-1);
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(driver.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        notificationModel.setType("user_trip_confirmed");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTripConfirmRequest(GetRideData result) {
        super.viewTripConfirmRequest(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getDriver().getFullname();
        user.fb_image = result.getDriver().getFb_image();
        user.image = result.getDriver().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getRide().getId());
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(user.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        notificationModel.setType("user_trip_started");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void viewTripEndedForRider(TripEndedForRiderModel result) {
        super.viewTripEndedForRider(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getDriver().getFullname();
        user.fb_image = result.getDriver().getFb_image();
        user.image = result.getDriver().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getId());
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.trip_ended));
        notificationModel.setType("driver_end_rider");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void showNotifications(ArrayList<NotificationModel> result) {
        // Drops entries with no user before showing the rest. i-- revisits the index after each
        // removal, so for a, b, c, d where b and c have no user, both b and c are removed.
        for(int i = 0; i < result.size(); i++) {
            if(result.get(i).getUser() == null) {
                result.remove(i);
                i--;
            }
        }
        // Appends to both lists, so pages accumulate. The new rows are added unfiltered, whatever
        // selectedFilter holds.
        notifications.addAll(result);
        tempNotifications.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEndingReceipt(DropOffSummaryModel result) {
        super.showEndingReceipt(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.getRider().getFullname();
        user.fb_image = result.getRider().getFb_image();
        user.image = result.getRider().getImage();
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.getRide().getId());
        notificationModel.setTime(getNowTime());
        // Unlike the first-name messages above, this one uses the rider's whole full name.
        notificationModel.setMessage(result.getRider().getFullname() + " " + getString(R.string.rider_ended_trip_msg));
        notificationModel.setType("rider_end_driver");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleRiderCanceledHisTrip(String name) {
        super.handleRiderCanceledHisTrip(name);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        // rider_id is the value saved by the second openNotification variant for rider_end_driver
        // rows. 0 means none was saved, and no row is added.
        int riderId = getSharedPreferences().getInt("rider_id", 0);
        if(riderId == 0) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel rider = getRiderFromCurrentTrip(riderId);
        if(rider == null) {
            return;
        }
        notificationModel.setUser(rider);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(-1);
        notificationModel.setTime(getNowTime());
        // The message uses the passed name; the looked-up rider supplies only the displayed user
        // and images.
        notificationModel.setMessage(name + " " + getActivity().getString(R.string.canceled_trip_notification));
        notificationModel.setType("rider_cancel_driver");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleTrustRequest(UserResponseModel result) {
        super.handleTrustRequest(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.fullname;
        user.fb_image = result.fb_image;
        user.image = result.image;
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.id);
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.trust_request_title));
        notificationModel.setType("request_trust");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleFriendRegistered(UserResponseModel result) {
        super.handleFriendRegistered(result);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = result.fullname;
        user.fb_image = result.fb_image;
        user.image = result.image;
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(result.id);
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.friend_registered_msg));
        notificationModel.setType("friend_registered");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleRiderIsReady(String name) {
        super.handleRiderIsReady(name);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = name;
        // Only a name is known here, so both image fields are empty strings.
        user.fb_image = "";
        user.image = "";
        notificationModel.setUser(user);
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(-1);
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(name + " " + getActivity().getString(R.string.rider_is_ready));
        notificationModel.setType("user_trip_ready");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleTripSuspended(int tripId) {
        super.handleTripSuspended(tripId);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setUser(new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class));
        notificationModel.setDate(getNowDate());
        notificationModel.setForeign_id(tripId);
        notificationModel.setTime(getNowTime());
        notificationModel.setMessage(getString(R.string.invalid_trip_title));
        // Reuses the time_to_start type with the invalid-trip message, so anything keyed on the
        // type treats this row like a start reminder.
        notificationModel.setType("time_to_start");
        notifications.add(0, notificationModel);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void handleDriverCanceledRider(int rideId) {
        // Only hides the progress dialog and uses up a click count; no row is added.
        super.handleDriverCanceledRider(rideId);
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            notificationClicked--;
            return;
        }
        if (notifications == null) {
            return;
        }
    }
}
