/*
 * Presenter contract for a find-ride form, in which the search takes a FindRideRequestModel and
 * the date and time pickers are triggered separately.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.reguests.FindRideRequestModel;

public interface IFindRidePresenter extends IPresenter {

    void findRide(FindRideRequestModel model);

    void dateDialog();

    void timeDialog();

    /**
     * It has the same signature as IOfferRidePresenter.getGender, so a single method fits both.
     */
    String getGender();
}
