/*
 * Declares the two navigation targets after verification: home or add-car.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * IVerificationFragment
 */

public interface IVerificationFragment extends IBaseFragment {
  void gotoHome();

  void gotoAddcar();
}
