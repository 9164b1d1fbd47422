/*
 * Shows booked rides in a paged vertical list that a presenter fills through showBookedRides and
 * trims through handleRiderCanceledTrip. Becoming visible sets a flag in setMenuVisibility, and
 * the next onResume then clears the Paper paging counters and the list, prepares the recycler view
 * and requests rides again. Reaching the last row asks the presenter for another page when the
 * stored counters allow it. Cancelled ride ids are queued in request order, so each cancellation
 * result removes the row for the oldest pending id.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.MyBookedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyBookedRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.BookedRidesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyBookedRidesCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyBookedRidesFragment;

import io.paperdb.Paper;

import java.util.ArrayList;

public class MyBookedRidesFragment extends BaseFragment implements IMyBookedRidesFragment {


    @BindView(R.id.booked_rides_recycler_view)
    public RecyclerView bookedRecyclerView;

    public IMyBookedRidesPresenter presenter;
    public BookedRidesAdapter adapter;
    public boolean focused = false;
    public ArrayList<GetRideData> ridesData;
    public LinearLayoutManager linearLayoutManager;
    public boolean isListEmpty = false;
    /**
     * Queue of ride ids sent for cancellation. handleRiderCanceledTrip takes the head, so it
     * expects results to come back in the order the requests were made.
     */
    public ArrayList<Integer> cancelledRides;

    public MyBookedRidesCallback myBookedRidesCallback = new MyBookedRidesCallback() {
        @Override
        public void callUser(String number) {
            presenter.callUser(number);
        }

        @Override
        public void cancelTrip(int id, String cancellationReason) {
            // Created on the first cancellation, which is why handleRiderCanceledTrip checks for
            // null.
            if (cancelledRides == null)
                cancelledRides = new ArrayList<>();
            presenter.riderCancelTrip(id, cancellationReason);
            cancelledRides.add(id);
        }

        @Override
        public void openIfCurrentRide(int id) {
            presenter.isRideStarted(id);
        }

    };

    public static MyBookedRidesFragment newInstance() {
        Bundle args = new Bundle();
        MyBookedRidesFragment fragment = new MyBookedRidesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_booked_rides, container, false);
        ButterKnife.bind(this, view);
        // A new presenter is built on every view creation and is handed the saved state bundle.
        presenter = new MyBookedRidesPresenter(this, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // focused is set only by setMenuVisibility(true), so a reload happens once per time the
        // tab becomes visible; any other resume keeps the current list.
        if (focused) {
            focused = false;
            // With these keys deleted, reads fall back to the default 1, and the scroll check
            // requests nothing until new counts are stored.
            Paper.book().delete("PAGING_BOOKED");
            Paper.book().delete("REQUESTED_PAGE_BOOKED");
            Paper.book().delete("TOTAL_PAGING_BOOKED");
            // ridesData is never reassigned once created, so the list handed to the adapter is the
            // same one cleared here and refilled later.
            if (ridesData != null)
                ridesData.clear();
            setupRecyclerView();
            presenter.getBookedRides();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            focused = true;
        }
    }

    public void setupRecyclerView() {
        if (ridesData == null)
            ridesData = new ArrayList<>();
        // Captured before the adapter is set, so the scroll listener is added only once per view
        // even though this method runs on every focused resume.
        boolean firstSetup = bookedRecyclerView.getAdapter() == null;

        if (bookedRecyclerView.getAdapter() == null) {
            bookedRecyclerView.setNestedScrollingEnabled(true);
            adapter = new BookedRidesAdapter(getActivity(), ridesData, myBookedRidesCallback, this);
            bookedRecyclerView.setAdapter(adapter);
        }

        if (bookedRecyclerView.getLayoutManager() == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            bookedRecyclerView.setLayoutManager(linearLayoutManager);
        }

        if (firstSetup) bookedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Despite its name this is the index of the last visible row. For example, with 10
                // rows and row 9 visible, 9 == 10 - 1 and the page check runs.
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                linearLayoutManager.findFirstVisibleItemPosition();
                int pages = Paper.book().read("TOTAL_PAGING_BOOKED", 1);
                int currentCount = Paper.book().read("PAGING_BOOKED", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_BOOKED", 1);
                // Load the next page once the last item is visible and it has not been requested yet
                if (visibleItemCount == totalItemCount - 1) {
                    // Every counter must be past its default of 1. For example, pages 3, current 2
                    // and requested 1 triggers a fetch, while requested equal to current blocks
                    // repeat requests from further scroll events.
                    if (pages != 1 && currentCount != 1 && pages >= currentCount && currentCount != requestedPage) {
                        presenter.getBookedRides();
                    }

                }


            }
        });

    }

    @Override
    public void showBookedRides(ArrayList<GetRideData> rides) {
        // Rides already in the list by equals are skipped, so overlapping or repeated pages do not
        // add rows twice.
        for (int i = 0; i < rides.size(); i++) {
            if (!ridesData.contains(rides.get(i)))
                ridesData.add(rides.get(i));
        }
        adapter.notifyDataSetChanged();
        // Set from the adapter's count after merging, so it also covers rides kept from earlier
        // pages.
        if (adapter.getItemCount() > 0) {
            isListEmpty = false;
        } else {
            isListEmpty = true;
        }
    }

    @Override
    public void handleRiderCanceledTrip() {
        if (cancelledRides == null || cancelledRides.size() == 0)
            return;
        // The oldest pending id is consumed even when no row matches it, so later results still
        // line up with their requests.
        int id = cancelledRides.get(0);
        cancelledRides.remove(0);
        // Linear search by ride id. Only the first match is removed, and notifyItemRemoved updates
        // just that row.
        for (int i = 0; i < ridesData.size(); i++) {
            if (ridesData.get(i).getRide().getId() == id) {
                ridesData.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Changes only the model flags and sends no adapter notification, so rows already on screen
     * show the change only when they are rebound.
     */
    public void collapseAll() {
        for (int i = 0; i < ridesData.size(); i++) {
            ridesData.get(i).setExpanded(false);
        }
    }


}
