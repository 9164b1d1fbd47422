/*
 * Declares the calls a block-list screen gets. showList takes a whole ArrayList of UserModel, and
 * removeBlocked takes an id rather than a list position.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.UserModel;

import java.util.ArrayList;

/**
 * IBlockListFragment
 */

public interface IBlockListFragment extends IBaseFragment {
  void showList(ArrayList<UserModel> blockList);

  void removeBlocked(int blockedId);
}
