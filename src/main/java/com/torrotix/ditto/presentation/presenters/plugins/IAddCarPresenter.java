/*
 * Presenter contract for a car form, in which saving and editing both take the same AddCarModel,
 * alongside every IPresenter method.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.reguests.AddCarModel;

public interface IAddCarPresenter extends IPresenter {

    void getAndSaveUserData();

    void saveCar(AddCarModel addCarModel);

    void editCar(AddCarModel addCarModel);

    void getCarsData();

}
