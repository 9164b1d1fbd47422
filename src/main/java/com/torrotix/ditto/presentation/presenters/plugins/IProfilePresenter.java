/*
 * Presenter contract for a profile screen that loads a user's profile, trust and mutual lists, and
 * deletes cars.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import android.view.View;

public interface IProfilePresenter extends IPresenter {

    void init();

    void getUserProfile(int id);

    void getCurrentUser();

    /**
     * It takes a View and a position along with the id and name, the same shape as the delete
     * methods in IFavPresenter and IChatListPresenter.
     */
    void delCar(View v, int position, int carID, String carName);

    void getTrustList(int id);

    void getMutualList(int id);
}
