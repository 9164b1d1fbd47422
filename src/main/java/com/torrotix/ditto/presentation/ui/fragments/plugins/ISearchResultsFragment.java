/*
 * Declares search-result callbacks. showResults matches IFindRideFragment's signature, a request
 * is marked by boardingId, and a failed join is reported by subRideId.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.presentation.utils.models.SearchResultModel;

import java.util.ArrayList;

/**
 * ISearchResultsFragment
 */

public interface ISearchResultsFragment extends IBaseFragment {
  void showResults(ArrayList<SearchResultModel> rides);

  void markRideAsRequested(int boardingId);

  void joinFailed(int subRideId);
}
