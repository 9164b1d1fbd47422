/*
 * Shows the user's notifications in a RecyclerView, loading pages from a presenter and inserting
 * locally built rows at the top when view callbacks report trip, trust, friend or join events.
 * Tapping a row goes through notificationsCallback, which marks it read and stores its position
 * and id in the Paper book; it then either opens a chat conversation or hands off to
 * manageNotification. doaction later uses those stored values to drop the tapped row. The
 * inherited notificationClicked counter links taps to events: a non-chat tap raises it by two, and
 * each later event callback consumes one unit instead of adding a row. onResume rebuilds the list
 * and paging state whenever focused was set.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.content.Intent;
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
import com.torrotix.ditto.presentation.presenters.plugins.INotificationsPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.ChatConversationActivity;
import com.torrotix.ditto.presentation.ui.adapters.ChatNotificationsAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.NotificationsCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.INotificationsFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationsChatFragment extends BaseFragment implements INotificationsFragment {
    /**
     * Set when this page becomes visible or a row is opened; onResume checks it to decide whether
     * to rebuild the list and refetch from the first page, then clears it.
     */
    public boolean focused = false;
    /**
     * notifications is the list the adapter displays and the one event callbacks insert into;
     * tempNotifications keeps every fetched entry so the filter dialog can rebuild notifications
     * from it for any choice. setupRecycler replaces both.
     */
    public ArrayList<NotificationModel> notifications, tempNotifications;
    /**
     * Index of the chosen filter option, 0 to 3, matching the order of the labels added in
     * initFilterDialog; it is passed as the checked item when the dialog is built.
     */
    public int selectedFilter;
    public AlertDialog filterDialog;
    @BindView(R.id.notifications_recycler_view)
    public RecyclerView recyclerView;
    /**
     * Holds a reference to notifications, so changes to that list appear only after one of the
     * notify calls.
     */
    public ChatNotificationsAdapter adapter;
    public INotificationsPresenter presenter;
    // Callback used for handling notifications events
    public NotificationsCallback notificationsCallback = new NotificationsCallback() {
        // Handles a tap on a non-chat row. For rider_end_driver and driver_end_rider the tap does
        // nothing unless the matching skip-rate preference holds a non-empty value. Otherwise it
        // records the position and id, adds two to notificationClicked, marks the entry read,
        // shows a progress dialog and passes type and category on to manageNotification.
        @Override
        public void openNotification(int itemNumber, int type, String category_type, NotificationModel notification) {
            if (category_type.matches("rider_end_driver")) {
                // When no skip-rate model is stored for this side, the tap returns before any read
                // mark, progress dialog or stored position.
                String skipRate = getSharedPreferences().getString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, "");
                if (skipRate.matches("")) {
                    return;
                }
            } else if (category_type.matches("driver_end_rider")) {
                String skipRate = getSharedPreferences().getString("SKIP_RATE_MODEL_RIDER_SIDE", "");
                if (skipRate.matches("")) {
                    return;
                }
            }
            // Stored so that doaction can later remove this row by its position, or by its id
            // when the list has changed.
            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", itemNumber);
            Paper.book().write("NOTIFICATION_CLICKED", notification.getId());
            // Two units, for example: notificationClicked 0 becomes 2; the next event callback
            // lowers it to 1 and returns, the one after lowers it to 0 and returns, and only the
            // third inserts a row.
            notificationClicked += 2;
            // The entry is read by position in the displayed list, so itemNumber must be an index
            // into notifications as it is now, not into tempNotifications.
            if (!notifications.get(itemNumber).is_read()) {
                notifications.get(itemNumber).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            // showing progress dialog
            presenter.showProgressDialog("", "");
            // Processing notification
            manageNotification(type, category_type);
            // Makes the next onResume of this fragment reload the list from the first page.
            focused = true;
        }

        // Handles a tap on a chat row. It stores position and id like the first overload, but it
        // does not touch notificationClicked or show a progress dialog. Only chat_delivered opens
        // anything: the conversation with the sender. Any other category just marks the row read.
        @Override
        public void openNotification(int itemNumber, int status, int type, String category_type,
                                     NotificationModel notification) {
            Paper.book().write("NOTIFICATION_CLICKED_ITEM_NUMBER", itemNumber);
            Paper.book().write("NOTIFICATION_CLICKED", notification.getId());
            if (category_type.matches("chat_delivered")) {
                String image;
                // Prefers the uploaded image and falls back to fb_image when image is null or
                // empty.
                if (notification.getUser().image != null && !notification.getUser().image.isEmpty()) {
                    image = notification.getUser().image;
                } else {
                    image = notification.getUser().fb_image;
                }
                // The sender id becomes the friend id, and the friend tokens are passed as an
                // empty string.
                openConversation(notification.getSender_id(), notification.getUser().fullname, image, notification.getMessage(), "");
            }
            if (!notifications.get(itemNumber).is_read()) {
                notifications.get(itemNumber).setIs_read(true);
                adapter.notifyDataSetChanged();
            }
            focused = true;
        }
    };

    /*
     *  Returns today's date
     * */
    private String getNowDate() {
        // Calendar.MONTH counts from 0, hence the +1. Month and day are padded to two digits, so
        // the result has the form year-MM-DD; for example, month index 2 and day 5 give "-03-05"
        // after the year.
        Calendar now = Calendar.getInstance();
        String year = String.valueOf(now.get(Calendar.YEAR));
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        String day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        if (Integer.parseInt(day) < 10) {
            day = "0" + day;
        }
        return year + "-" + month + "-" + day;
    }

    /*
     *  Returns current time of the day
     * */
    private String getNowTime() {
        // Only the minute is padded, so 9 hours 5 minutes gives "9:05" and 14:30 stays "14:30";
        // the hour keeps one or two digits.
        Calendar now = Calendar.getInstance();
        String hour = String.valueOf(now.get(Calendar.HOUR_OF_DAY));
        String min = String.valueOf(now.get(Calendar.MINUTE));
        if (Integer.parseInt(min) < 10) {
            min = "0" + min;
        }
        return hour + ":" + min;
    }

    /*
     *  Returns a user object with the data of the given rider of the current trip, or null
     * */
    private UserModel getRiderFromCurrentTrip(int riderId) {
        UserModel user = null;
        // Parses the trip stored as JSON under driver_trip, scans its riders for the first id
        // equal to riderId and copies fullname and both image fields into a new UserModel. It
        // returns null when nothing is stored or no rider matches, and the callers then insert no
        // row.
        String json = getSharedPreferences().getString("driver_trip", null);
        if (json != null) {
            GetRideData ride = new Gson().fromJson(json, GetRideData.class);
            for (int i = 0; i < ride.getRiders().size(); i++) {
                if (ride.getRiders().get(i).getId() == riderId) {
                    user = new UserModel();
                    user.fullname = ride.getRiders().get(i).getFullname();
                    user.fb_image = ride.getRiders().get(i).getFb_image();
                    user.image = ride.getRiders().get(i).getImage();
                    break;
                }
            }
        }
        return user;
    }

    /*
     *  Initialize filter dialog
     * */
    private void initFilterDialog() {
        // Builds, without showing, a single-choice dialog whose four labels map in order to switch
        // cases 0 to 3. A choice rebuilds notifications from tempNotifications using the
        // presenter's category tests, refreshes the adapter and dismisses the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.choose_filter);
        final ArrayAdapter<String> list = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        list.add(getString(R.string.all));
        list.add(getString(R.string.trips));
        list.add(getString(R.string.trust));
        list.add(getString(R.string.app_msgs));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        // The chosen index is stored before filtering, so the same option is checked when the
        // dialog appears again.
        builder.setSingleChoiceItems(list, selectedFilter, (dialog, which) -> {
            selectedFilter = which;
            switch (which) {
                case 0:
                    // Option 0 restores every fetched entry, in fetch order.
                    notifications.clear();
                    notifications.addAll(tempNotifications);
                    break;
                case 1:
                    notifications.clear();
                    for (NotificationModel notification : tempNotifications) {
                        if (presenter.isTripsNotification(notification)) {
                            notifications.add(notification);
                        }
                    }
                    break;
                case 2:
                    notifications.clear();
                    for (NotificationModel notification : tempNotifications) {
                        if (presenter.isTrustNotification(notification)) {
                            notifications.add(notification);
                        }
                    }
                    break;
                case 3:
                    notifications.clear();
                    for (NotificationModel notification : tempNotifications) {
                        if (presenter.isAppMsg(notification)) {
                            notifications.add(notification);
                        }
                    }
                    break;
            }
            adapter.notifyDataSetChanged();
            // filterDialog is assigned by create below, before any click can arrive, so the
            // listener can dismiss the dialog through the field.
            filterDialog.dismiss();
        });
        filterDialog = builder.create();
        // changes direction of filter dialog options
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            filterDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; the lists, adapter and data are set up
     * later by setupRecycler and the presenter.
     */
    public static NotificationsChatFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsChatFragment fragment = new NotificationsChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Opens conversation activity
     * */
    private void openConversation(int friend_id, String fullname, String image, String message,
                                  String friend_tokens) {
        // Starts ChatConversationActivity with the friend's id, name, image and tokens as extras.
        // getActivity is dereferenced, so this must run while the fragment is attached.
        Intent i = new Intent(getActivity(), ChatConversationActivity.class);
        i.putExtra("friend_id", friend_id);
        i.putExtra("friend_name", fullname);
        i.putExtra("friend_image", image);
        i.putExtra("friend_tokens", friend_tokens);
        getActivity().startActivity(i);
    }

    /*
     * Sets up recycler view
     * */
    private void setupRecycler() {
        // Each call replaces both lists and the adapter, so earlier contents are dropped rather
        // than cleared in place.
        notifications = new ArrayList<>();
        tempNotifications = new ArrayList<>();
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new ChatNotificationsAdapter(notifications, getActivity(),
                notificationsCallback);
        recyclerView.setAdapter(adapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (getActivity(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Clearing first stops repeated calls from onResume from stacking scroll listeners that
        // would each request a page.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // getting chat notifications paging data
                int totalPaging = Paper.book().read("TOTAL_PAGING_CHAT", 1);
                int paging = Paper.book().read("PAGING_CHAT", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_CHAT", 1);
                // Asks for the next page only when the last row is visible and the stored paging
                // says more exists: totalPaging and paging both differ from 1, paging does not
                // exceed totalPaging, and paging differs from the page already requested. Example:
                // total 3, paging 2, requested 1 loads; requested 2 waits. Missing keys read as 1,
                // which blocks loading.
                if (lastVisibleItem == totalItemCount - 1) {
                    if (totalPaging != 1) {
                        if (paging != 1) {
                            if (totalPaging >= paging) {
                                if (paging != requestedPage) {
                                    presenter.getNotifications();
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Adds a user_trip_confirmed row at the top for a rider of the stored driver trip. The
     * progress dialog is hidden first in every case. A pending tap unit, a null list, a zero rider
     * id or a rider missing from the trip each end the call without a row.
     */
    @Override
    public void checkRiderAsStarted(int riderId) {
        super.checkRiderAsStarted(riderId);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // checking data
        if (riderId == 0) {
            return;
        }
        NotificationModel notification = new NotificationModel();
        UserModel user = getRiderFromCurrentTrip(riderId);
        if (user == null) {
            return;
        }
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(-1);
        notification.setTime(getNowTime());
        // Only the first word of the full name is used, so "Sam Lee" gives "Sam" before the
        // localized text.
        notification.setMessage(user.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        notification.setType("user_trip_confirmed");
        // Inserting at 0 with notifyItemInserted keeps the newest local events on top without
        // rebinding the whole list.
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Removes the row that was last tapped. The guard needs a non-empty list, an adapter and a
     * stored position. The stored position is deleted right away, so a second call removes
     * nothing.
     */
    @Override
    public void doaction() {
        super.doaction();
        int itemNumb = Paper.book().read("NOTIFICATION_CLICKED_ITEM_NUMBER", -1);

        if (notifications != null && adapter != null && notifications.size() > 0 && itemNumb != -1) {
            Paper.book().delete("NOTIFICATION_CLICKED_ITEM_NUMBER");
            // The stored position is used only while it still holds the clicked entry; otherwise
            // the entry is looked up by its id. The presenter deletes the id before the refresh
            // that follows a removal on the server; then the position alone is used while it is
            // within the list.
            Object clickedId = Paper.book().read("NOTIFICATION_CLICKED");
            if (itemNumb >= notifications.size() || (clickedId != null
                    && !clickedId.equals(notifications.get(itemNumb).getId()))) {
                // Example: the stored position is 4 but the list now has 3 entries, so the id
                // search runs and removes the matching entry; if the id is absent or was deleted,
                // nothing is removed.
                itemNumb = -1;
                for (int i = 0; clickedId != null && i < notifications.size(); i++) {
                    if (clickedId.equals(notifications.get(i).getId())) {
                        itemNumb = i;
                        break;
                    }
                }
            }
            if (itemNumb != -1) {
                // An int index selects the remove(int) overload, so the entry at that position is
                // removed, not an element equal to the number.
                notifications.remove(itemNumb);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    /**
     * Only hides the progress dialog and consumes one pending tap unit; no row is added for this
     * event.
     */
    @Override
    public void handleDriverCanceledRider(int riderId) {
        super.handleDriverCanceledRider(riderId);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }

    }

    /**
     * Adds a friend_registered row built from the registered user's name and images, with that
     * user's id as the foreign id. A pending tap unit or a null list stops it first.
     */
    @Override
    public void handleFriendRegistered(UserResponseModel notification) {
        super.handleFriendRegistered(notification);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notif = new NotificationModel();
        // initiating the user
        UserModel user = new UserModel();
        user.fullname = notification.fullname;
        user.fb_image = notification.fb_image;
        user.image = notification.image;
        // setting the user
        notif.setUser(user);
        notif.setDate(getNowDate());
        notif.setForeign_id(notification.id);
        notif.setTime(getNowTime());
        notif.setMessage(getString(R.string.friend_registered_msg));
        notif.setType("friend_registered");
        // adding the notification to the notifications list
        notifications.add(0, notif);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a rider_cancel_driver row for the rider whose id is stored under rider_id, looked up in
     * the stored driver trip. A zero id or a rider missing from the trip ends the call without a
     * row.
     */
    @Override
    public void handleRiderCanceledHisTrip(String message) {
        super.handleRiderCanceledHisTrip(message);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // getting rider id
        int riderId = getSharedPreferences().getInt("rider_id", 0);
        // checking data
        if (riderId == 0) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = getRiderFromCurrentTrip(riderId);
        if (user == null) {
            return;
        }
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(-1);
        notification.setTime(getNowTime());
        // The given message is the prefix and a localized suffix follows; the suffix is read
        // through getActivity, so the fragment must be attached.
        notification.setMessage(message + " " + getActivity().getString(R.string.canceled_trip_notification));
        notification.setType("rider_cancel_driver");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);

    }

    /**
     * Adds a user_trip_ready row. The message serves both as the shown name and as the prefix of
     * the text, and both image fields are set to empty strings.
     */
    @Override
    public void handleRiderIsReady(String message) {
        super.handleRiderIsReady(message);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = message;
        user.fb_image = "";
        user.image = "";
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(-1);
        notification.setTime(getNowTime());
        notification.setMessage(message + " " + getActivity().getString(R.string.rider_is_ready));
        notification.setType("user_trip_ready");
        notifications.add(0, notification);
        // updating
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a time_to_start row carrying the current user's own model parsed from USER_MODEL, the
     * given id as the foreign id and the invalid-trip title. Gson returns null for an empty
     * string, so without a stored model the row has no user.
     */
    @Override
    public void handleTripSuspended(int id) {
        super.handleTripSuspended(id);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(id);
        notification.setTime(getNowTime());
        notification.setMessage(getString(R.string.invalid_trip_title));
        notification.setType("time_to_start");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a request_trust row that copies the requester's name and images into a new UserModel
     * and uses the requester's id as the foreign id.
     */
    @Override
    public void handleTrustRequest(UserResponseModel user) {
        super.handleTrustRequest(user);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        NotificationModel notification = new NotificationModel();
        UserModel tempUser = new UserModel();
        tempUser.fullname = user.fullname;
        tempUser.fb_image = user.fb_image;
        tempUser.image = user.image;
        notification.setUser(tempUser);
        notification.setDate(getNowDate());
        notification.setForeign_id(user.id);
        notification.setTime(getNowTime());
        notification.setMessage(getString(R.string.trust_request_title));
        notification.setType("request_trust");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Inflates the layout and binds recyclerView through ButterKnife; setupRecycler uses that
     * field, so binding must come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_notifications, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Acts only when focused is set. It deletes the three paging keys so the scroll listener falls
     * back to its defaults, empties the old list, rebuilds the recycler and asks the presenter for
     * the first page. When focused is false, resuming keeps the current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (focused) {
            focused = false;
            // resetting paging
            Paper.book().delete("PAGING_CHAT");
            Paper.book().delete("REQUESTED_PAGE_CHAT");
            Paper.book().delete("TOTAL_PAGING_CHAT");
            // emptying old data
            if (notifications != null && notifications.size() > 0) {
                notifications.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // setting new data
            setupRecycler();
            presenter.getNotifications();
        }
    }

    /**
     * Sets focused when this page is made visible; it never clears it, which is left to onResume.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            // visible to the user
            focused = true;
        }
    }

    /**
     * Adds a request_accepted row from the ride's driver, with the ride id as the foreign id and a
     * fixed English message.
     */
    @Override
    public void showAcceptedRequest(GetRideData ride) {
        super.showAcceptedRequest(ride);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(ride.getRide().getId());
        notification.setTime(getNowTime());
        notification.setMessage("Accepted join request");
        notification.setType("request_accepted");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a rider_end_driver row from the receipt's rider, with the ride id as the foreign id.
     * Taps on this category are ignored by the first openNotification overload until the
     * driver-side skip-rate model is stored.
     */
    @Override
    public void showEndingReceipt(DropOffSummaryModel model) {
        super.showEndingReceipt(model);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = model.getRider().getFullname();
        user.fb_image = model.getRider().getFb_image();
        user.image = model.getRider().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(model.getRide().getId());
        notification.setTime(getNowTime());
        notification.setMessage(model.getRider().getFullname() + " " + getString(R.string.rider_ended_trip_msg));
        notification.setType("rider_end_driver");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds one join_request row per model, with the join request id as the foreign id. Each is
     * inserted at 0, so the order is reversed: [A, B] ends with B above A. An empty list adds
     * nothing, and a pending tap unit is consumed once for the whole batch.
     */
    @Override
    public void showJoinRequest(ArrayList<ReceivedJoinRequestModel> models) {
        super.showJoinRequest(models);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        for (ReceivedJoinRequestModel model : models) {
            NotificationModel notification = new NotificationModel();
            UserModel user = new UserModel();
            user.fullname = model.getUser().getFullname();
            user.fb_image = model.getUser().getFb_image();
            user.image = model.getUser().getImage();
            notification.setUser(user);
            notification.setDate(getNowDate());
            notification.setForeign_id(model.getJoin_request_id());
            notification.setTime(getNowTime());
            notification.setMessage("Sent you a join request on your ride");
            notification.setType("join_request");
            notifications.add(0, notification);
            adapter.notifyItemInserted(0);
        }
    }

    /**
     * Drops entries with a null user from the given list in place, then appends the rest to both
     * the displayed and the full list. The i-- re-checks the same index after the shift: [a, null,
     * null, b] removes index 1 twice and keeps a and b.
     */
    @Override
    public void showNotifications(ArrayList<NotificationModel> chatNotifications) {
        for (int i = 0; i < chatNotifications.size(); i++) {
            if (chatNotifications.get(i).getUser() == null) {
                chatNotifications.remove(i);
                i--;
            }
        }
        notifications.addAll(chatNotifications);
        tempNotifications.addAll(chatNotifications);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a ride_found row from the ride's driver, with the ride id as the foreign id and the
     * offered-ride title.
     */
    @Override
    public void viewOfferedRideNotification(GetRideData ride) {
        super.viewOfferedRideNotification(ride);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(ride.getRide().getId());
        notification.setTime(getNowTime());
        notification.setMessage(getString(R.string.offered_ride_title));
        notification.setType("ride_found");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a time_to_start row with the current user parsed from USER_MODEL and the model's id as
     * the foreign id; it shares its type with handleTripSuspended but uses the time-to-start text.
     */
    @Override
    public void viewTimeToStartTrip(TimeToStartNotificationModel model) {
        super.viewTimeToStartTrip(model);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(model.getId());
        notification.setTime(getNowTime());
        notification.setMessage(getString(R.string.time_to_start));
        notification.setType("time_to_start");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a user_trip_started row naming the driver by first word, with the ride id as the
     * foreign id. checkRiderAsStarted uses the same asked-to-confirm text but names a rider and
     * sets user_trip_confirmed.
     */
    @Override
    public void viewTripConfirmRequest(GetRideData ride) {
        super.viewTripConfirmRequest(ride);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(ride.getRide().getId());
        notification.setTime(getNowTime());
        notification.setMessage(user.fullname.split(" ")[0] + " " + getString(R.string.asked_to_confirm));
        notification.setType("user_trip_started");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a driver_end_rider row from the driver, with the model id as the foreign id. Taps on
     * this category need the rider-side skip-rate preference before they do anything.
     */
    @Override
    public void viewTripEndedForRider(TripEndedForRiderModel model) {
        super.viewTripEndedForRider(model);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = model.getDriver().getFullname();
        user.fb_image = model.getDriver().getFb_image();
        user.image = model.getDriver().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(model.getId());
        notification.setTime(getNowTime());
        notification.setMessage(getString(R.string.trip_ended));
        notification.setType("driver_end_rider");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }

    /**
     * Adds a trip_started row from the driver, with the ride id as the foreign id. The first word
     * of the name is joined directly to the started-trip text, with no space inserted here.
     */
    @Override
    public void viewTripStarted(GetRideData ride) {
        super.viewTripStarted(ride);
        // hiding progress dialog
        presenter.hideProgressDialog();
        if (notificationClicked > 0) {
            --notificationClicked;
            return;
        }
        // checking data
        if (notifications == null) {
            return;
        }
        // preparing notification before adding it to the notifications list
        NotificationModel notification = new NotificationModel();
        UserModel user = new UserModel();
        user.fullname = ride.getDriver().getFullname();
        user.fb_image = ride.getDriver().getFb_image();
        user.image = ride.getDriver().getImage();
        notification.setUser(user);
        notification.setDate(getNowDate());
        notification.setForeign_id(ride.getRide().getId());
        notification.setTime(getNowTime());
        notification.setMessage(user.fullname.split(" ")[0] + getString(R.string.started_trip));
        notification.setType("trip_started");
        notifications.add(0, notification);
        adapter.notifyItemInserted(0);
    }
}
