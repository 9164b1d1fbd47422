/*
 * Defines the calls a friends-list screen handles, on top of IBaseFragment. updateFriends hands
 * over a full ArrayList of UserModel and reloadData takes a search string. Every other method
 * takes an int position, and renameSuccess also takes the new name.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.UserModel;

import java.util.ArrayList;

/**
 * IAllFriendsFragment
 */

public interface IAllFriendsFragment extends IBaseFragment {
  void updateFriends(ArrayList<UserModel> users);

  void setFavoriteUser(int position);

  void setTrustRequested(int position);

  void setUserTrusted(int Position);

  void cancelTrustRequested(int position);

  void setUnTrusted(int position);

  void setUnFavorite(int position);

  void setReported(int position);

  void reloadData(String searchValue);

  void setClosed(int position);

  void removeFriend(int position);

  void renameSuccess(int position, String fName);
}
