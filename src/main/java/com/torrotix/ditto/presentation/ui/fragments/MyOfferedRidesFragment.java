/*
 * Shows the driver's offered rides in a paged RecyclerView and passes row actions to a
 * MyOfferedRidesPresenter created in onCreateView. Loading starts when the fragment becomes
 * visible: setMenuVisibility marks it focused, and the next onResume builds the list and calls
 * getOfferedTrips, which resets the paging counters stored in Paper and asks the presenter for
 * rides. Results come back through the interface methods showOfferedRides, removeRide and
 * removeRider. Each of them changes ridesData, the same list object given to the adapter, and then
 * notifies the adapter. The scroll listener and getOfferedTrips share paging state through the
 * Paper keys PAGING_OFFERED, REQUESTED_PAGE_OFFERED and TOTAL_PAGING_OFFERED.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.presenters.MyOfferedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyOfferedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.OfferRideActivity;
import com.torrotix.ditto.presentation.ui.adapters.OfferedRidesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyOfferedCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyOfferedRidesFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class MyOfferedRidesFragment extends BaseFragment implements IMyOfferedRidesFragment

{

    @BindView(R.id.offered_rides_recycler_view)
    public RecyclerView offeredRecyclerView;

    /**
     * Backing list for the adapter. It is created in setupRecyclerView, so showOfferedRides,
     * removeRider and the queued branch of removeRide assume setup has already run.
     */
    public ArrayList<GetRideData> ridesData;
    public ConfirmationDialog confirmationDialog;
    public IMyOfferedRidesPresenter presenter;
    /**
     * True when the adapter reported zero items after the last showOfferedRides call.
     */
    public boolean isListEmpty = false;
    public GetRideData tobeEditedRide;
    /**
     * Set by setMenuVisibility(true) and cleared by the next onResume, so the list is rebuilt and
     * reloaded once each time the page becomes visible.
     */
    public boolean focused = false;
    public LinearLayoutManager linearLayoutManager;
    public OfferedRidesAdapter adapter;
    /**
     * Ride ids queued in the order cancelTrip was called. removeRide takes the head and removes
     * its row. removeFromCanceledList takes the head without touching any row.
     */
    public ArrayList<Integer> ridesToCancel;
    /**
     * Handles row actions and is passed to the adapter's constructor in setupRecyclerView.
     */
    public MyOfferedCallback myOfferedCallback = new MyOfferedCallback() {
        @Override
        public void cancelRidersTrip(int rideId, int riderId) {
            // A new dialog is built for each request and kept in the field so removeRider can
            // close it later. The Yes handler only calls the presenter and leaves the dialog open.
            confirmationDialog = new ConfirmationDialog(getActivity());
            confirmationDialog.setMessage(getActivity().getString(R.string.cancel_confirmation_msg))
                    .setOnNoClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmationDialog.dismiss();
                        }
                    })
                    .setOnYesClicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.driverCancelRider(rideId, riderId);
                        }
                    });
            confirmationDialog.show();
        }

        @Override
        public void editTrip(int rideId) {
        }

        @Override
        public void cancelTrip(int rideId, String cancelledOn, String cancelMsg) {

            // Ids are queued in call order. A rideId of -1 is still sent to the presenter but is
            // not queued.
            if (ridesToCancel == null) ridesToCancel = new ArrayList<>();
            if (rideId != -1) ridesToCancel.add(rideId);

            presenter.cancelTrip(rideId, cancelledOn, cancelMsg);
        }

        @Override
        public void editTrip(GetRideData rideData) {
            tobeEditedRide = rideData;
            Intent intent = new Intent(getContext(), OfferRideActivity.class);
            // The ride is sent as Gson JSON under "edit_trip". Request code 1 is the value
            // onActivityResult checks for.
            intent.putExtra("edit_trip", new Gson().toJson(rideData, GetRideData.class));
            startActivityForResult(intent, 1);
        }

        @Override
        public void openIfCurrentRide(int rideId) {
            presenter.openTripIfCurrent(rideId);
        }

        @Override
        public void focusOnPosition(int position) {
            offeredRecyclerView.scrollToPosition(position);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A RESULT_OK return for request code 1, the edit screen started in editTrip, reloads the
        // whole list through getOfferedTrips.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Toast.makeText(getContext(), "I am back", Toast.LENGTH_LONG).show();
            GetRideData rideData = (GetRideData) data.getSerializableExtra("RIDE_DATA");
            Log.d("OfferedRide", "getOfferedTrips");
            getOfferedTrips();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_my_offered_rides, container, false);
        ButterKnife.bind(this, view);
        // The presenter is recreated with every view and gets this fragment as its view interface
        // along with the saved state.
        presenter = new MyOfferedRidesPresenter(this, savedInstanceState);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing loads here unless setMenuVisibility(true) has run since the last resume.
        if (focused) {
            focused = false;
            setupRecyclerView();
            getOfferedTrips();
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    public void setupRecyclerView() {

        if (ridesData == null) ridesData = new ArrayList<>();
        // Read before any adapter is attached, so the scroll listener below is added only on the
        // first call and not again on later resumes.
        boolean firstSetup = offeredRecyclerView.getAdapter() == null;

        if (offeredRecyclerView.getAdapter() == null) {
            offeredRecyclerView.setNestedScrollingEnabled(true);
            adapter = new OfferedRidesAdapter(getActivity(), ridesData, myOfferedCallback, this);
            offeredRecyclerView.setAdapter(adapter);
        }
        if (offeredRecyclerView.getLayoutManager() == null) {
            // Vertical and not reversed. The scroll listener reads positions from this field, so
            // it must be the manager that is actually attached.
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            offeredRecyclerView.setLayoutManager(linearLayoutManager);
        }

        if (firstSetup) offeredRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // A missing key reads as 1, which is the state right after getOfferedTrips deletes
                // the keys.
                int totalPageCount = Paper.book().read("TOTAL_PAGING_OFFERED", 1);
                int currentPage = Paper.book().read("PAGING_OFFERED", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_OFFERED", 1);

                // Request the next page once the last item is visible and more pages remain
                if (lastVisibleItemPosition == totalItemCount - 1) {
                    // The empty branch skips loading when there is one page, the current page is
                    // 1, the current page is past the total, or the current page equals the last
                    // requested page. For example, total 3, current 2 and requested 1, with the
                    // last item visible, calls presenter.getOfferedRides.
                    if (totalPageCount == 1 || currentPage == 1 || totalPageCount < currentPage || currentPage == requestedPage)
                        ;
                    else presenter.getOfferedRides();
                }
            }
        });

    }

    @Override
    public void showOfferedRides(ArrayList<GetRideData> getRideDatas) {


        // An entry that ridesData.contains is removed and appended again, so it moves to the end
        // instead of appearing twice. New entries are appended in the order given.
        for (int i = 0; i < getRideDatas.size(); i++) {
            if (!ridesData.contains(getRideDatas.get(i))) {
                ridesData.add(getRideDatas.get(i));

            } else {
                ridesData.remove(getRideDatas.get(i));
                adapter.notifyDataSetChanged();
                ridesData.add(getRideDatas.get(i));

            }
        }
        adapter.notifyDataSetChanged();
        // isListEmpty follows the adapter's total count, not the incoming batch, so an empty batch
        // after earlier pages leaves it false.
        if (adapter.getItemCount() > 0) {
            isListEmpty = false;
        } else {
            isListEmpty = true;
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // Hiding the fragment does not clear focused; only onResume resets it.
        if (visible) {
            focused = true;
        }
    }


    @Override
    public void removeRide() {
        // The oldest queued id is taken off the queue, and the first row whose ride id matches it
        // is removed with an item-removed notification. When nothing is queued, the whole list is
        // reloaded instead.
        if (ridesToCancel != null && ridesToCancel.size() > 0) {
            int ride = ridesToCancel.get(0);
            ridesToCancel.remove(0);
            for (int i = 0; i < ridesData.size(); i++) {
                if (ridesData.get(i).getRide().getId() == ride) {
                    ridesData.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else
            getOfferedTrips();


    }

    @Override
    public void removeRider(int rideId, int riderId) {
        // Closes the confirmation opened in cancelRidersTrip, whose Yes button leaves it showing.
        if (confirmationDialog != null && confirmationDialog.getDialog().isShowing()) {
            confirmationDialog.dismiss();
        }

        List<RiderModel> riders;
        // Only the first ride with rideId, and within it the first rider with riderId, is changed.
        // The ride's row is refreshed in place and is not removed, even when no riders remain.
        for (int i = 0; i < ridesData.size(); i++) {
            if (ridesData.get(i).getRide().getId() == rideId) {
                riders = ridesData.get(i).getRiders();
                for (int r = 0; r < riders.size(); r++) {
                    if (riders.get(r).getId() == riderId) {
                        ridesData.get(i).getRiders().remove(r);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            }
        }

    }

    @Override
    public void removeFromCanceledList() {
        // Drops the oldest pending cancel id without removing a row, so the next removeRide works
        // on the id after it.
        if (ridesToCancel != null && ridesToCancel.size() > 0) ridesToCancel.remove(0);
    }

    public void getOfferedTrips() {
        // With the paging keys deleted, the scroll listener reads 1 for each of them, which blocks
        // page requests until new values are stored. The list is cleared without notifying the
        // adapter.
        Paper.book().delete("PAGING_OFFERED");
        Paper.book().delete("REQUESTED_PAGE_OFFERED");
        Paper.book().delete("TOTAL_PAGING_OFFERED");
        if (ridesData != null) ridesData.clear();
        presenter.getOfferedRides();
    }

    public void collapseAll() {
        // Only the model flags change; no adapter notification is made here.
        for (int i = 0; i < ridesData.size(); i++) {
            ridesData.get(i).setExpanded(false);
        }
    }

    public static MyOfferedRidesFragment newInstance() {
        // The arguments bundle is empty, and the fragment reads no arguments.
        Bundle args = new Bundle();
        MyOfferedRidesFragment fragment = new MyOfferedRidesFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
