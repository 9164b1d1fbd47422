/*
 * Presenter contract for the tutorial screen, covering email and password login with a push token
 * plus two Facebook login entry points.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface ITutorialPresenter extends IPresenter {

    void startLogin(String email, String password, String pushToken);

    void signInWithFacebookNew();

    void facebookLogin();
}
