/*
 * Presenter contract for a block list that supports fetching the list and unblocking a user by id
 * and position.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IBlockListPresenter extends IPresenter {

    void getBlockList();

    void unblockUser(int id, int blockedUserPosition);

}
