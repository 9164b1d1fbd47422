/*
 * Sets the two interactor fields of a BlockListPresenter from javax.inject providers under
 * Dagger's MembersInjector contract. injectMembers calls get() on each provider once per presenter
 * and passes the result to a static helper, which assigns the public field directly. create is a
 * factory that matches the constructor.
 */
package com.torrotix.ditto.presentation.presenters;

import com.torrotix.ditto.domain.interactors.GetBlockListInteractor;
import com.torrotix.ditto.domain.interactors.UnblockUserInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockListPresenter_MembersInjector implements MembersInjector<BlockListPresenter> {
  public final Provider<GetBlockListInteractor> getBlockListInteractorProvider;

  public final Provider<UnblockUserInteractor> unblockUserInteractorProvider;

  /**
   * Keeps the providers without calling them, so interactors are obtained only when injectMembers
   * runs.
   */
  public BlockListPresenter_MembersInjector(
      Provider<GetBlockListInteractor> getBlockListInteractorProvider,
      Provider<UnblockUserInteractor> unblockUserInteractorProvider) {
    this.getBlockListInteractorProvider = getBlockListInteractorProvider;
    this.unblockUserInteractorProvider = unblockUserInteractorProvider;
  }

  public static MembersInjector<BlockListPresenter> create(
      Provider<GetBlockListInteractor> getBlockListInteractorProvider,
      Provider<UnblockUserInteractor> unblockUserInteractorProvider) {
    return new BlockListPresenter_MembersInjector(
        getBlockListInteractorProvider, unblockUserInteractorProvider);
  }

  /**
   * The block-list interactor is set before the unblock one. Both are overwritten if the same
   * presenter is injected again.
   */
  @Override
  public void injectMembers(BlockListPresenter instance) {
    injectGetBlockListInteractor(instance, getBlockListInteractorProvider.get());
    injectUnblockUserInteractor(instance, unblockUserInteractorProvider.get());
  }

  public static void injectGetBlockListInteractor(
      BlockListPresenter instance,
      GetBlockListInteractor getBlockListInteractor) {
    instance.getBlockListInteractor = getBlockListInteractor;
  }

  public static void injectUnblockUserInteractor(
      BlockListPresenter instance,
      UnblockUserInteractor unblockUserInteractor) {
    instance.unblockUserInteractor = unblockUserInteractor;
  }
}
