/*
 * Gives a booked-rides screen a single extra call, which receives the full ArrayList of
 * GetRideData to show.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

/**
 * IMyBookedRidesFragment
 */

public interface IMyBookedRidesFragment extends IBaseFragment {
  void showBookedRides(ArrayList<GetRideData> bookedRidesList);
}
