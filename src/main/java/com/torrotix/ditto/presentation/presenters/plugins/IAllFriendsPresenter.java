/*
 * Presenter contract for a friends list, in which most per-friend actions take a user id plus an
 * int position, on top of all IPresenter methods.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IAllFriendsPresenter extends IPresenter {

    void favUser(int friendId, int position);

    void unFavoriteUser(int friendId, int position);

    void onEnd();

    void trustFriend(int userId, int position);

    void requestTrustFriend(int userId, int position);

    void unTrustUser(int userId, int position);

    void blockFriend(int userId, int position);

    void reportFriend(int userId, int position);

    void renameFriend(int userId, String name, int position);

    /**
     * Taking a boolean makes this an overload of the no-argument AdjustContacts in IHomePresenter
     * rather than a clash, so a class implementing both interfaces must supply both.
     */
    void AdjustContacts(boolean enableNotification);
}
