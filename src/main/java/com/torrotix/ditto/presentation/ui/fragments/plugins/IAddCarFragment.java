/*
 * Declares what a car screen must offer on top of IBaseFragment: receiving a GetCarModel, closing,
 * and reporting two values back.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.responses.GetCarModel;

/**
 * IAddCarFragment
 */

public interface IAddCarFragment extends IBaseFragment {
  void getCarInfo(GetCarModel car);
  void close();
  boolean hasAnotherCar();
  String getCaller();
}
