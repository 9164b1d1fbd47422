/*
 * Adds rider-side trip display calls for time, distance and start and end points. Their signatures
 * are identical to those in ITripStartedFragment.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * IRiderTripStartedFragment
 */

public interface IRiderTripStartedFragment extends IBaseFragment {
  void setTime(String Time);

  void setDistance(String distance);

  void setAddress(double startLat, double startLng, double endLat, double endLng, String startName, String endName);
}
