/*
 * Declares three navigation calls for a tutorial screen: home, signup and signin.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * ITutorialFragment
 */

public interface ITutorialFragment extends IBaseFragment {
  void gotoToHome();

  void gotoToSignup();

  void startSignin();
}
