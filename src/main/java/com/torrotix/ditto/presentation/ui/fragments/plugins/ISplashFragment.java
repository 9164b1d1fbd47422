/*
 * Declares the two exits from a splash screen: the tutorial, or home with a UserModel.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.UserModel;

/**
 * ISplashFragment
 */

public interface ISplashFragment extends IBaseFragment {
    void gotoTutorial();

    void gotoHome(UserModel userModel);
}
