/*
 * Adds a validation callback, taking a code and an int flag, and an image-path loader to
 * IBaseFragment.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * IEditProfileFragment
 */

public interface IEditProfileFragment extends IBaseFragment {
  void validation(String code, int flag);

  void loadImage(String path);
}
