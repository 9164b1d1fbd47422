/*
 * Shows ride history in a paged vertical list loaded by a presenter and filled through
 * showHistoryRides. Becoming visible sets a flag in setMenuVisibility, and the next onResume then
 * clears the Paper paging counters and the list, prepares the recycler view and requests history
 * again. Compared with the booked list, the adapter also receives the current user id read from
 * JSON in shared preferences, and the scroll listener is replaced on every setup. Rows are removed
 * by position through removeRide, and collapseAll redraws the rows it changes.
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
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.MyHistoryRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IMyHistoryRidesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.HistoryRidesAdapter;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.MyHistoryRidesCallback;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IMyHistoryRidesFragment;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;

public class MyHistoryFragment extends BaseFragment implements IMyHistoryRidesFragment {

    @BindView(R.id.history_rides_recycler_view)
    public RecyclerView historyRecyclerView;

    public IMyHistoryRidesPresenter presenter;
    public HistoryRidesAdapter adapter;
    public boolean isListEmpty = false;
    public boolean focused = false;
    public ArrayList<GetRideData> ridesData;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Kept so the previous listener can be removed before a new one is added, which stops
     * listeners from piling up and each requesting pages.
     */
    private RecyclerView.OnScrollListener historyScrollListener;

    public MyHistoryRidesCallback myHistoryRidesCallback = new MyHistoryRidesCallback() {
        @Override
        public void callUser(String number) {
            presenter.callUser(number);
        }

        @Override
        public void removeRide(int id, int rating) {
            // Passes the ride id and rating to the presenter; the list itself changes here only
            // through removeRide(int position).
            presenter.removeFromHistory(id, rating);
        }

        @Override
        public void focusOnPosition(int position) {
            // Uses the layout manager created in setupRecyclerView, so it only works after setup
            // has run.
            linearLayoutManager.scrollToPosition(position);
        }
    };

    public static MyHistoryFragment newInstance() {
        Bundle args = new Bundle();
        MyHistoryFragment fragment = new MyHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_history, container, false);
        ButterKnife.bind(this, view);
        presenter = new MyHistoryRidesPresenter(this, savedInstanceState);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs only after the tab has become visible, and the flag is reset so later
        // resumes keep the list.
        if (focused) {
            focused = false;
            Paper.book().delete("PAGING_HISTORY");
            Paper.book().delete("REQUESTED_PAGE_HISTORY");
            Paper.book().delete("TOTAL_PAGING_HISTORY");
            if (ridesData != null)
                ridesData.clear();
            setupRecyclerView();
            presenter.getHistoryRides();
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
        // Parsed from the JSON stored under USER_MODEL on every setup, but its id is used only
        // when a new adapter is created.
        UserModel user = new Gson().fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);
        if (historyRecyclerView.getAdapter() == null) {
            historyRecyclerView.setNestedScrollingEnabled(true);
            adapter = new HistoryRidesAdapter(getActivity(), ridesData, myHistoryRidesCallback, this, user.id);
            historyRecyclerView.setAdapter(adapter);
        }

        if (historyRecyclerView.getLayoutManager() == null) {
            linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            historyRecyclerView.setLayoutManager(linearLayoutManager);
        }

        // Removes the old listener so only one is attached after repeated setups.
        if (historyScrollListener != null)
            historyRecyclerView.removeOnScrollListener(historyScrollListener);
        historyScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                linearLayoutManager.findFirstVisibleItemPosition();
                int pages = Paper.book().read("TOTAL_PAGING_HISTORY", 1);
                int currentCount = Paper.book().read("PAGING_HISTORY", 1);
                int requestedPage = Paper.book().read("REQUESTED_PAGE_HISTORY", 1);

                // Load the next page once the last item is visible and it has not been requested yet
                if (visibleItemCount == totalItemCount - 1) {
                    // A counter still at the default 1, or a requested page equal to the current
                    // one, blocks the request.
                    if (pages != 1 && currentCount != 1 && pages >= currentCount && currentCount != requestedPage) {
                        presenter.getHistoryRides();
                    }

                }
            }
        };
        historyRecyclerView.addOnScrollListener(historyScrollListener);

    }


    @Override
    public void showHistoryRides(ArrayList<GetRideData> rides) {
        // Rides already present by equals are skipped, so a repeated page adds no duplicate rows.
        for (int i = 0; i < rides.size(); i++) {
            if (!ridesData.contains(rides.get(i)))
                ridesData.add(rides.get(i));
        }
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            isListEmpty = false;
        } else {
            isListEmpty = true;
        }
    }

    @Override
    public void removeRide(int position) {
        // The position must be a valid index into ridesData. Every row is then rebound, so later
        // positions shift without stale views.
        ridesData.remove(position);
        adapter.notifyDataSetChanged();
    }

    public void collapseAll() {
        for (int i = 0; i < ridesData.size(); i++) {
            ridesData.get(i).setExpanded(false);
        }
        // Redraws every row so expanded rows already on screen collapse at once.
        adapter.notifyItemRangeChanged(0, ridesData.size());
    }


}
