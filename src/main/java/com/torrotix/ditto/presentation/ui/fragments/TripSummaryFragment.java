/*
 * Reads the summary model from the arguments in onCreate. onCreateView then builds the presenter
 * once, with that model, and fills the riders list from presenter.getRiders(). The empty-riders
 * text shows only when the adapter has no rows, and the done button asks the presenter to go home.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.TripSummaryModel;
import com.torrotix.ditto.presentation.presenters.TripSummaryPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.adapters.TripSummaryAdapter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ITripSummaryFragment;

/**
 * Shown to the driver after the whole trip has ended: the riders of the trip (TripSummaryAdapter,
 * with call, chat and profile buttons) and a button back home.
 */
public class TripSummaryFragment extends BaseFragment implements ITripSummaryFragment {

    public TripSummaryPresenter presenter;
    /**
     * Null when the fragment has no arguments, and passed to the presenter as it is.
     */
    public TripSummaryModel model;
    public RecyclerView ridersRecyclerView;
    public TextView emptyRidersText;
    public TripSummaryAdapter ridersAdapter;

    /**
     * The model goes into the arguments, so it survives the fragment being recreated.
     */
    public static TripSummaryFragment newInstance(TripSummaryModel model) {
        TripSummaryFragment fragment = new TripSummaryFragment();
        Bundle args = new Bundle();
        // Stored under "model"; onCreate reads it back under the same key.
        args.putSerializable("model", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (TripSummaryModel) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_summary, container, false);
        ridersRecyclerView = view.findViewById(R.id.trip_summary_recycler_view);
        emptyRidersText = view.findViewById(R.id.trip_summary_empty_riders);
        Button doneButton = view.findViewById(R.id.trip_summary_done_btn);

        // When the view is recreated but the fragment instance lives on, the presenter is kept, so
        // showLastRider runs once per instance rather than once per view.
        if (presenter == null) {
            presenter = new TripSummaryPresenter(this, savedInstanceState, model);
            presenter.showLastRider();
        }

        // A new adapter is made for each view, over the presenter's current rider list.
        ridersAdapter = new TripSummaryAdapter(presenter.getRiders(), getActivity());
        ridersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        ridersRecyclerView.setAdapter(ridersAdapter);
        // Checked only once, when the view is built: zero riders shows the text, and one or more
        // hides it.
        emptyRidersText.setVisibility(ridersAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goHome();
            }
        });
        return view;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }
}
