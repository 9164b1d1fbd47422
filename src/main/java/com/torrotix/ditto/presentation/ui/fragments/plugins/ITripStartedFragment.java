/*
 * Declares trip-started callbacks for the ride-owning side: ending the trip, exposing the ride id,
 * display updates and removing a rider. removeRider returns a boolean to its caller, and its
 * drop-off summary is paired with the subRideId.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.DropOffSummaryModel;

/**
 * ITripStartedFragment
 */

public interface ITripStartedFragment extends IBaseFragment {
  void endTrip();

  int getRideId();

  void setTime(String Time);

  void setDistance(String distance);

  void setAddress(double startLat, double startLng, double endLat, double endLng, String startName, String endName);

  boolean removeRider(DropOffSummaryModel dropOffSummaryModel, int subRideId);
}
