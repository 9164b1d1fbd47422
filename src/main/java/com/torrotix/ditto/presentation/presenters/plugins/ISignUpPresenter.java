/*
 * Presenter contract for sign-up that takes a SignUpModel and offers image selection.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.reguests.SignUpModel;

public interface ISignUpPresenter extends IPresenter {

    void signUp(SignUpModel signUpModel);

    void selectImage();

}
