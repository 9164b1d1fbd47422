/*
 * Shows search results in a SearchResultsFragment, taking the route coordinates, both distances
 * and the result list from the intent's BUNDLE extra. The list is also written to Paper storage
 * under SEARCH_RESULTS. If the container already holds a fragment, that fragment receives the list
 * through setSearchResults; otherwise a new one is built with all the parameters. Window focus
 * changes are passed on to the fragment.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.SearchResultsFragment;

import io.paperdb.Paper;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity{

    public SearchResultsFragment searchResultsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);

        // Read the search parameters and results from the intent bundle
        Intent intent               = getIntent();
        Bundle bundle               = intent.getBundleExtra("BUNDLE");
        String fromLat              = bundle.getString("from_lat");
        String fromLong             = bundle.getString("from_long");
        String toLat                = bundle.getString("to_lat");
        String toLong               = bundle.getString("to_long");
        String fromDistance         = bundle.getString("FROM_DISTANCE");
        String toDistance           = bundle.getString("TO_DISTANCE");
        // The list comes back as a raw ArrayList from the serializable extra, and the cast throws
        // if the stored value is some other type.
        ArrayList getRideDataArrayList = (ArrayList) bundle.getSerializable("RESULTS");

        Paper.book().write("SEARCH_RESULTS",getRideDataArrayList);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking in the container first keeps a restored fragment instead of stacking a new one
        // on top of it.
        searchResultsFragment = (SearchResultsFragment) fragmentManager.findFragmentById(R.id.search_results_frame);
        if (searchResultsFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            searchResultsFragment = SearchResultsFragment.newInstance(getRideDataArrayList,fromLong,fromLat,toLong,toLat,fromDistance,toDistance);
            fragmentTransaction.add(R.id.search_results_frame,searchResultsFragment);
            fragmentTransaction.commit();
        } else {
            searchResultsFragment.setSearchResults(getRideDataArrayList);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        searchResultsFragment.onWindowFocusChanged(hasFocus);
    }
}
