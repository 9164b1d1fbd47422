/*
 * Declares find-ride callbacks: date and time picks, a location-picker request, a chosen location,
 * and either a result list or an error.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.presentation.utils.models.SearchResultModel;

import java.util.ArrayList;

/**
 * IFindRideFragment
 */

public interface IFindRideFragment extends IBaseFragment {
  void selectedDate(String date);

  void selectedTime(String selectedTime);

  void openLocationPicker();

  /**
   * Along with the coordinates and location text, the implementer receives the requestCode and
   * but_function values so it can tell which picker call produced them.
   */
  void selectedLatLng(double latitude, double longitude, String ev_location, int requestCode, String but_function);

  void showResults(ArrayList<SearchResultModel> rides);

  void errorGettingResults();
}
