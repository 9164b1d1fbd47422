/*
 * Presenter contract for the offer-ride form, in which offering and editing share a RiderInfoModel
 * and separate pickers exist for the main and round date and time.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.RiderInfoModel;

public interface IOfferRidePresenter extends IPresenter {

    void dateDialog();

    void timeDialog();

    void roundDateDialog();

    void roundTimeDialog();

    void offerRide(RiderInfoModel model);

    void editRide(RiderInfoModel model);

    void notificationBefore();

    void availableSeats();

    void repeat();

    /**
     * It has the same signature as IFindRidePresenter.getGender, so a shared implementation fits
     * both.
     */
    String getGender();

    void loadCars(boolean isCar);

}
