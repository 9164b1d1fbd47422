package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Join button of SearchResultsAdapter; handled by SearchResultsFragment.
 */
public interface SearchResultsCallback {
    void makeJoinRequest(int rideId, int position);
}
