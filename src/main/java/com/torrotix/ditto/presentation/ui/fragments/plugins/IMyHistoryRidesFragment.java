/*
 * Gives a ride-history screen an extra call that shows an ArrayList of GetRideData and another
 * that removes one entry by position.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

/**
 * IMyHistoryRidesFragment
 */

public interface IMyHistoryRidesFragment extends IBaseFragment {
  void showHistoryRides(ArrayList<GetRideData> result);

  void removeRide(int position);
}
