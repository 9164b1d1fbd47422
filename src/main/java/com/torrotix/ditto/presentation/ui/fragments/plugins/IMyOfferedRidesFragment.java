/*
 * Declares offered-rides callbacks that show GetRideData entries and remove a rider or ride.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

/**
 * IMyOfferedRidesFragment
 */

public interface IMyOfferedRidesFragment extends IBaseFragment {
  void showOfferedRides(ArrayList<GetRideData> offeredRidesList);

  /**
   * Takes both a subride id and a list position, so the implementer can identify the rider and its
   * row.
   */
  void removeRider(int subrideId, int position);

  void removeRide();

  void removeFromCanceledList();
}
