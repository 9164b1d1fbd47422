/*
 * Declares offer-ride callbacks for date, time, location, repeat choice, rounding, car selection,
 * seat count and notification lead time.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.CarModel;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * IOfferRideFragment
 */

public interface IOfferRideFragment extends IBaseFragment {
  /**
   * Declares the checked ParseException, so a caller holding an IOfferRideFragment must catch or
   * rethrow it. The same applies to roundDate.
   */
  void selectedDate(String date) throws ParseException;

  void selectedTime(String selectedTime);

  /**
   * Unlike the IFindRideFragment version, this one also carries an add_area string.
   */
  void selectedLatLng(double latitude, double longitude, String ev_location, String add_area, int requestCode, String but_function);

  void repeat(int position, String[] array, ArrayList<String> rideDates);

  void roundDate(String date) throws ParseException;

  void roundTime(String timeValue);

  /**
   * showAddCar travels alongside the car list as a separate flag.
   */
  void chooseCar(ArrayList<CarModel> carModels, boolean showAddCar);

  void availableSeats(String seatValue);

  void notificationBefore(String timeValue);
}
