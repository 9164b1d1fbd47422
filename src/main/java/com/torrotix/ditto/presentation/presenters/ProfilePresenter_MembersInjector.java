/*
 * Sets the five interactor fields of a ProfilePresenter from Dagger providers. The constructor and
 * create only store the providers. injectMembers calls get() on each provider and passes the
 * result to a static setter that assigns the matching public field. The static setters can also be
 * called on their own to set a single field.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.CarDeleteInteractor;
import com.torrotix.ditto.domain.interactors.GetCurrentUserInteractor;
import com.torrotix.ditto.domain.interactors.GetMutualListInteractor;
import com.torrotix.ditto.domain.interactors.GetTrustListInteractor;
import com.torrotix.ditto.domain.interactors.GetUserProfileInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  /**
   * Providers are held for the injector's lifetime. Because get() runs on every injectMembers
   * call, whether presenters share an interactor depends on the scope of its binding.
   */
  public final Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider;

  public final Provider<CarDeleteInteractor> carDeleteInteractorProvider;

  public final Provider<GetUserProfileInteractor> profileInteractorProvider;

  public final Provider<GetTrustListInteractor> getTrustListInteractorProvider;

  public final Provider<GetMutualListInteractor> getMutualListInteractorProvider;

  public ProfilePresenter_MembersInjector(
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<CarDeleteInteractor> carDeleteInteractorProvider,
      Provider<GetUserProfileInteractor> profileInteractorProvider,
      Provider<GetTrustListInteractor> getTrustListInteractorProvider,
      Provider<GetMutualListInteractor> getMutualListInteractorProvider) {
    this.getCurrentUserInteractorProvider = getCurrentUserInteractorProvider;
    this.carDeleteInteractorProvider = carDeleteInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.getTrustListInteractorProvider = getTrustListInteractorProvider;
    this.getMutualListInteractorProvider = getMutualListInteractorProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProfilePresenter> create(
      Provider<GetCurrentUserInteractor> getCurrentUserInteractorProvider,
      Provider<CarDeleteInteractor> carDeleteInteractorProvider,
      Provider<GetUserProfileInteractor> profileInteractorProvider,
      Provider<GetTrustListInteractor> getTrustListInteractorProvider,
      Provider<GetMutualListInteractor> getMutualListInteractorProvider) {
    return new ProfilePresenter_MembersInjector(getCurrentUserInteractorProvider, carDeleteInteractorProvider, profileInteractorProvider, getTrustListInteractorProvider, getMutualListInteractorProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectGetCurrentUserInteractor(instance, getCurrentUserInteractorProvider.get());
    injectCarDeleteInteractor(instance, carDeleteInteractorProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectGetTrustListInteractor(instance, getTrustListInteractorProvider.get());
    injectGetMutualListInteractor(instance, getMutualListInteractorProvider.get());
  }

  public static void injectGetCurrentUserInteractor(
      ProfilePresenter instance,
      GetCurrentUserInteractor getCurrentUserInteractor) {
    // Assigns the public field directly, since Dagger field injection cannot reach private fields.
    instance.getCurrentUserInteractor = getCurrentUserInteractor;
  }

  public static void injectCarDeleteInteractor(
      ProfilePresenter instance,
      CarDeleteInteractor carDeleteInteractor) {
    instance.carDeleteInteractor = carDeleteInteractor;
  }

  public static void injectProfileInteractor(
      ProfilePresenter instance,
      GetUserProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectGetTrustListInteractor(
      ProfilePresenter instance,
      GetTrustListInteractor getTrustListInteractor) {
    instance.getTrustListInteractor = getTrustListInteractor;
  }

  public static void injectGetMutualListInteractor(
      ProfilePresenter instance,
      GetMutualListInteractor getMutualListInteractor) {
    instance.getMutualListInteractor = getMutualListInteractor;
  }
}
