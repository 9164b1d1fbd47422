/*
 * Declares map-screen callbacks for setting an address, city and area, and for toggling the pick
 * button.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.google.android.gms.maps.model.LatLng;

/**
 * IMapFragment
 */

public interface IMapFragment extends IBaseFragment {
  void setAdreess(double lat, double lan, String address, String but_function);

  /**
   * Overload of the raw-coordinate form that takes a LatLng instead of separate latitude and
   * longitude doubles.
   */
  void setAdreess(LatLng latLng, String mAddress, String mBut_function);

  void setCity(String city);

  void setArea(String fullAddress);

  void disablePickButton();

  void enablePickButton();
}
