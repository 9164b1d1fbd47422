/*
 * Sets the two interactor fields of a MyBookedRidesPresenter through Dagger member injection. The
 * providers are captured once, by the constructor or create. injectMembers draws one value from
 * each provider and hands it to the matching static method, which assigns the presenter field
 * directly. MyBookedRidesPresenter calls these interactors without a null check, so this injection
 * has to complete before getBookedRides or isRideStarted runs.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetMyBookedRidesInteractor;
import com.torrotix.ditto.domain.interactors.IsTripStartedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookedRidesPresenter_MembersInjector
        implements MembersInjector<MyBookedRidesPresenter> {
    public final Provider<GetMyBookedRidesInteractor> getMyBookedRidesInteractorProvider;
    public final Provider<IsTripStartedInteractor> isTripStartedInteractorProvider;

    public MyBookedRidesPresenter_MembersInjector(
            Provider<GetMyBookedRidesInteractor> getMyBookedRidesInteractorProvider,
            Provider<IsTripStartedInteractor> isTripStartedInteractorProvider) {

        this.getMyBookedRidesInteractorProvider = getMyBookedRidesInteractorProvider;
        this.isTripStartedInteractorProvider = isTripStartedInteractorProvider;
    }

    public static MembersInjector<MyBookedRidesPresenter> create(
            Provider<GetMyBookedRidesInteractor> getMyBookedRidesInteractorProvider,
            Provider<IsTripStartedInteractor> isTripStartedInteractorProvider) {
        return new MyBookedRidesPresenter_MembersInjector(
                getMyBookedRidesInteractorProvider, isTripStartedInteractorProvider);
    }

    @Override
    public void injectMembers(MyBookedRidesPresenter instance) {
        // The fields are set in order, with the booked-rides interactor first. If a provider
        // throws, the later field stays unset.
        injectGetMyBookedRidesInteractor(instance, getMyBookedRidesInteractorProvider.get());
        injectIsTripStartedInteractor(instance, isTripStartedInteractorProvider.get());
    }

    /**
     * This can be called on its own to set just this field, without going through a provider.
     */
    public static void injectGetMyBookedRidesInteractor(
            MyBookedRidesPresenter instance,
            GetMyBookedRidesInteractor getMyBookedRidesInteractor) {
        instance.getMyBookedRidesInteractor = getMyBookedRidesInteractor;
    }

    public static void injectIsTripStartedInteractor(
            MyBookedRidesPresenter instance, IsTripStartedInteractor isTripStartedInteractor) {
        instance.isTripStartedInteractor = isTripStartedInteractor;
    }
}
