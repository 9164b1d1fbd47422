package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Actions on a friend row or on the user shown in a trip receipt. Callers pass the user id
 * first and the row position (or ride id) second.
 */
public interface FriendsCallback {
    void addFavorite(int userId, int position);

    void unFavorite(int userId, int position);

    void trustUser(int userId, int position);

    void unTrust(int userId, int position);

    void requestTrust(int userId, int position);

    void blockUser(int userId, int position);

    void reportUser(int userId, int position);

    void renameFriend(int userId, String newName, int position);

    void callUser(String phone);
}
