/*
 * Presenter contract for verification that sends and checks a code, then continues into sign-up or
 * profile editing.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IVerificationPresenter extends IPresenter {

    void verify(String code);

    void sendVerification();

    void signUp();

    void editProfile();
}
