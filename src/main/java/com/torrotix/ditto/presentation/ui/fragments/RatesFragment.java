/*
 * Shows the rates layout and fills its three text views from a Rate. onCreateView inflates the
 * layout, binds the text view fields, then creates a RatesPresenter with this fragment and the
 * saved state. binData writes baseFare, kmPrice and waitMinutePrice, each followed by a space and
 * the pound string.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.Rate;
import com.torrotix.ditto.presentation.presenters.RatesPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IRatesFragment;

/**
 * Shows the base fare, the price per km and the price per waiting minute.
 */
public class RatesFragment extends BaseFragment implements IRatesFragment
{

    // region Binding Views

    @BindView(R.id.km_distance_textview)
    public TextView kmDistanceTextview;
    @BindView(R.id.wait_min_textview)
    public TextView waitMinTextview;
    @BindView(R.id.base_rate_textview)
    public TextView baseRateTextview;

    // endregion

    // region Variables

    public RatesPresenter ratesPresenter;

    // endregion

    @Override
    public IPresenter getPresenter()
    {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mainView = inflater.inflate(R.layout.fragment_rates, container, false);

        // Sets the three text view fields; binData called before this line would find them null.
        ButterKnife.bind(this, mainView);
        // A new presenter is made each time the view is created, and it gets the saved state
        // bundle passed to onCreateView.
        ratesPresenter = new RatesPresenter(this, savedInstanceState);

        return mainView;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    //region plugin

    @Override
    public void binData(Rate data)
    {
        // Read from resources on each call, so the fragment must be attached when binData runs.
        String pound = getString(R.string.pound);

        // Uses string concatenation, so with a baseFare of 12.5 the text is "12.5", a space, then
        // the pound string.
        baseRateTextview.setText(data.baseFare + " " + pound);
        kmDistanceTextview.setText(data.kmPrice + " " + pound);
        waitMinTextview.setText(data.waitMinutePrice + " " + pound);
    }

    //endregion
}
