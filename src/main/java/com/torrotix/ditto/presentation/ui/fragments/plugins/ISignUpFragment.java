/*
 * Shares the validation and loadImage signatures with IEditProfileFragment and adds
 * openVerification.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * ISignUpFragment
 */

public interface ISignUpFragment extends IBaseFragment {
    void validation(String code, int flag);

    void loadImage(String path);

    void openVerification();
}
