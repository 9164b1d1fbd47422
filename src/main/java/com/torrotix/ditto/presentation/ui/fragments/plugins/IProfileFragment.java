/*
 * Adds profile callbacks to IBaseFragment. The user's own data arrives as a UserModel, while
 * another user's data arrives as a UserResponseModel. Car deletion passes a View and position, and
 * the mutual and trust lists both come as ArrayLists of UserModel.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import android.view.View;

import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;

import java.util.ArrayList;

/**
 * IProfileFragment
 */

public interface IProfileFragment extends IBaseFragment {
  void userInfo(UserModel userModel);

  void deletCar(View view, int position);

  void otherUsersInfo(UserResponseModel userResponseModel);

  void openMutualList(ArrayList<UserModel> mutualList);

  void openTrustList(ArrayList<UserModel> trustList);
}
