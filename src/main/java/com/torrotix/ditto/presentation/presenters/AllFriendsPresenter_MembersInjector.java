/*
 * Copies ten interactor instances into an AllFriendsPresenter under Dagger's MembersInjector
 * contract. Each constructor argument is a javax.inject Provider kept in a final field.
 * injectMembers asks every provider for a value with get() and hands it to a static helper, which
 * writes one field on the presenter. The static helpers can also set a single field without
 * building an injector. Because the helpers assign the presenter's fields directly, those fields
 * must be reachable from this package.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.BlockUserInteractor;
import com.torrotix.ditto.domain.interactors.FavUserInteroactor;
import com.torrotix.ditto.domain.interactors.GetFriendsInteractor;
import com.torrotix.ditto.domain.interactors.GetFriendsListInteractor;
import com.torrotix.ditto.domain.interactors.RenameFriendInteractor;
import com.torrotix.ditto.domain.interactors.ReportUserInteractor;
import com.torrotix.ditto.domain.interactors.RequestTrustUserInteractor;
import com.torrotix.ditto.domain.interactors.TrustUserInteractor;
import com.torrotix.ditto.domain.interactors.UnFavoriteUserInteractor;
import com.torrotix.ditto.domain.interactors.UnTrustUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, so one injector can fill any number of presenters. Each
 * injectMembers call runs get() on all ten providers again, so injecting two presenters calls each
 * provider twice.
 */
public final class AllFriendsPresenter_MembersInjector implements MembersInjector<AllFriendsPresenter> {
  /**
   * Supplies the presenter's getFriendsInteractor field. The other nine provider fields follow the
   * same one-provider-per-field pattern, each named after the field it fills.
   */
  public final Provider<GetFriendsInteractor> getFriendsInteractorProvider;

  public final Provider<BlockUserInteractor> blockUserInteractorInnerProvider;

  public final Provider<ReportUserInteractor> reportUserInteractorInnerProvider;

  public final Provider<RequestTrustUserInteractor> requestTrustUserInteractorProvider;

  public final Provider<FavUserInteroactor> favUserInteroactorProvider;

  public final Provider<TrustUserInteractor> trustUserInteractorInnerProvider;

  public final Provider<GetFriendsListInteractor> getFriendsListInteractorProvider;

  public final Provider<UnFavoriteUserInteractor> unFavoriteUserInteractorProvider;

  public final Provider<UnTrustUserInteractor> unTrustUserInteractorProvider;

  public final Provider<RenameFriendInteractor> renameFriendInteractorProvider;

  /**
   * Stores the providers in argument order without calling them, so no interactor is obtained
   * until injectMembers runs. A provider that fails in get() therefore fails at injection time,
   * not here.
   */
  public AllFriendsPresenter_MembersInjector(
      Provider<GetFriendsInteractor> getFriendsInteractorProvider,
      Provider<BlockUserInteractor> blockUserInteractorInnerProvider,
      Provider<ReportUserInteractor> reportUserInteractorInnerProvider,
      Provider<RequestTrustUserInteractor> requestTrustUserInteractorProvider,
      Provider<FavUserInteroactor> favUserInteroactorProvider,
      Provider<TrustUserInteractor> trustUserInteractorInnerProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider,
      Provider<UnFavoriteUserInteractor> unFavoriteUserInteractorProvider,
      Provider<UnTrustUserInteractor> unTrustUserInteractorProvider,
      Provider<RenameFriendInteractor> renameFriendInteractorProvider) {
    this.getFriendsInteractorProvider = getFriendsInteractorProvider;
    this.blockUserInteractorInnerProvider = blockUserInteractorInnerProvider;
    this.reportUserInteractorInnerProvider = reportUserInteractorInnerProvider;
    this.requestTrustUserInteractorProvider = requestTrustUserInteractorProvider;
    this.favUserInteroactorProvider = favUserInteroactorProvider;
    this.trustUserInteractorInnerProvider = trustUserInteractorInnerProvider;
    this.getFriendsListInteractorProvider = getFriendsListInteractorProvider;
    this.unFavoriteUserInteractorProvider = unFavoriteUserInteractorProvider;
    this.unTrustUserInteractorProvider = unTrustUserInteractorProvider;
    this.renameFriendInteractorProvider = renameFriendInteractorProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the result is the same as calling
   * the constructor with the same arguments in the same order.
   */
  public static MembersInjector<AllFriendsPresenter> create(
      Provider<GetFriendsInteractor> getFriendsInteractorProvider,
      Provider<BlockUserInteractor> blockUserInteractorInnerProvider,
      Provider<ReportUserInteractor> reportUserInteractorInnerProvider,
      Provider<RequestTrustUserInteractor> requestTrustUserInteractorProvider,
      Provider<FavUserInteroactor> favUserInteroactorProvider,
      Provider<TrustUserInteractor> trustUserInteractorInnerProvider,
      Provider<GetFriendsListInteractor> getFriendsListInteractorProvider,
      Provider<UnFavoriteUserInteractor> unFavoriteUserInteractorProvider,
      Provider<UnTrustUserInteractor> unTrustUserInteractorProvider,
      Provider<RenameFriendInteractor> renameFriendInteractorProvider) {
    return new AllFriendsPresenter_MembersInjector(
        getFriendsInteractorProvider,
        blockUserInteractorInnerProvider,
        reportUserInteractorInnerProvider,
        requestTrustUserInteractorProvider,
        favUserInteroactorProvider,
        trustUserInteractorInnerProvider,
        getFriendsListInteractorProvider,
        unFavoriteUserInteractorProvider,
        unTrustUserInteractorProvider,
        renameFriendInteractorProvider);
  }

  /**
   * Fills all ten fields in declaration order, with one get() per provider. The instance must be
   * non-null, since each helper dereferences it. If a provider throws partway through, the fields
   * written before it keep their new values and the later ones keep their old values.
   */
  @Override
  public void injectMembers(AllFriendsPresenter instance) {
    injectGetFriendsInteractor(instance, getFriendsInteractorProvider.get());
    injectBlockUserInteractorInner(instance, blockUserInteractorInnerProvider.get());
    injectReportUserInteractorInner(instance, reportUserInteractorInnerProvider.get());
    injectRequestTrustUserInteractor(instance, requestTrustUserInteractorProvider.get());
    injectFavUserInteroactor(instance, favUserInteroactorProvider.get());
    injectTrustUserInteractorInner(instance, trustUserInteractorInnerProvider.get());
    injectGetFriendsListInteractor(instance, getFriendsListInteractorProvider.get());
    injectUnFavoriteUserInteractor(instance, unFavoriteUserInteractorProvider.get());
    injectUnTrustUserInteractor(instance, unTrustUserInteractorProvider.get());
    injectRenameFriendInteractor(instance, renameFriendInteractorProvider.get());
  }

  /**
   * Assigns one field and returns without a null check, so a null interactor leaves the field
   * null.
   */
  public static void injectGetFriendsInteractor(
      AllFriendsPresenter instance, GetFriendsInteractor getFriendsInteractor) {
    instance.getFriendsInteractor = getFriendsInteractor;
  }

  /**
   * Like every helper here, it overwrites the field's previous value, so calling injectMembers
   * twice replaces every interactor with fresh get() results.
   */
  public static void injectBlockUserInteractorInner(
      AllFriendsPresenter instance,
      BlockUserInteractor blockUserInteractorInner) {
    instance.blockUserInteractorInner = blockUserInteractorInner;
  }

  public static void injectReportUserInteractorInner(
      AllFriendsPresenter instance,
      ReportUserInteractor reportUserInteractorInner) {
    instance.reportUserInteractorInner = reportUserInteractorInner;
  }

  public static void injectRequestTrustUserInteractor(
      AllFriendsPresenter instance,
      RequestTrustUserInteractor requestTrustUserInteractor) {
    instance.requestTrustUserInteractor = requestTrustUserInteractor;
  }

  public static void injectFavUserInteroactor(
      AllFriendsPresenter instance, FavUserInteroactor favUserInteroactor) {
    instance.favUserInteroactor = favUserInteroactor;
  }

  public static void injectTrustUserInteractorInner(
      AllFriendsPresenter instance,
      TrustUserInteractor trustUserInteractorInner) {
    instance.trustUserInteractorInner = trustUserInteractorInner;
  }

  public static void injectGetFriendsListInteractor(
      AllFriendsPresenter instance,
      GetFriendsListInteractor getFriendsListInteractor) {
    instance.getFriendsListInteractor = getFriendsListInteractor;
  }

  public static void injectUnFavoriteUserInteractor(
      AllFriendsPresenter instance,
      UnFavoriteUserInteractor unFavoriteUserInteractor) {
    instance.unFavoriteUserInteractor = unFavoriteUserInteractor;
  }

  public static void injectUnTrustUserInteractor(
      AllFriendsPresenter instance,
      UnTrustUserInteractor unTrustUserInteractor) {
    instance.unTrustUserInteractor = unTrustUserInteractor;
  }

  /**
   * This is the last field injectMembers writes. A new injected presenter field needs its own
   * provider field, constructor and create parameters, an injectMembers line and a helper shaped
   * like this one.
   */
  public static void injectRenameFriendInteractor(
      AllFriendsPresenter instance,
      RenameFriendInteractor renameFriendInteractor) {
    instance.renameFriendInteractor = renameFriendInteractor;
  }
}
