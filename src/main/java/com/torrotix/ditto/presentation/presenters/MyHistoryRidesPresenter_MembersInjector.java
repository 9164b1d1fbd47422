/*
 * Sets the two interactor fields of a MyHistoryRidesPresenter through Dagger member injection.
 * Providers are captured once, by the constructor or create. Each injectMembers call takes one
 * value from each provider and passes it to a static method that assigns the presenter field
 * directly. getHistoryRides and removeFromHistory call these interactors without a null check, so
 * injection must finish before either of them runs.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetMyHistoryRidesInteractor;
import com.torrotix.ditto.domain.interactors.RemoveFromHistoryInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHistoryRidesPresenter_MembersInjector
        implements MembersInjector<MyHistoryRidesPresenter> {

    public final Provider<GetMyHistoryRidesInteractor> getMyHistoryRidesInteractorProvider;
    public final Provider<RemoveFromHistoryInteractor> removeFromHistoryInteractorProvider;

    public MyHistoryRidesPresenter_MembersInjector(
            Provider<GetMyHistoryRidesInteractor> getMyHistoryRidesInteractorProvider,
            Provider<RemoveFromHistoryInteractor> removeFromHistoryInteractorProvider) {
        this.getMyHistoryRidesInteractorProvider = getMyHistoryRidesInteractorProvider;
        this.removeFromHistoryInteractorProvider = removeFromHistoryInteractorProvider;
    }

    public static MembersInjector<MyHistoryRidesPresenter> create(
            Provider<GetMyHistoryRidesInteractor> getMyHistoryRidesInteractorProvider,
            Provider<RemoveFromHistoryInteractor> removeFromHistoryInteractorProvider) {
        return new MyHistoryRidesPresenter_MembersInjector(
                getMyHistoryRidesInteractorProvider, removeFromHistoryInteractorProvider);
    }

    @Override
    public void injectMembers(MyHistoryRidesPresenter instance) {
        // Fields are filled in order, with the history loader first. If a provider throws, the
        // remover stays unset. Each call asks the providers anew, so repeated injection may set
        // new instances, depending on scoping.
        injectGetMyHistoryRidesInteractor(instance, getMyHistoryRidesInteractorProvider.get());
        injectRemoveFromHistoryInteractor(instance, removeFromHistoryInteractorProvider.get());
    }

    public static void injectGetMyHistoryRidesInteractor(
            MyHistoryRidesPresenter instance,
            GetMyHistoryRidesInteractor getMyHistoryRidesInteractor) {
        instance.getMyHistoryRidesInteractor = getMyHistoryRidesInteractor;
    }

    /**
     * This can be used alone to set just the remover, without the stored provider.
     */
    public static void injectRemoveFromHistoryInteractor(
            MyHistoryRidesPresenter instance, RemoveFromHistoryInteractor removeFromHistoryInteractor) {
        instance.removeFromHistoryInteractor = removeFromHistoryInteractor;
    }
}
