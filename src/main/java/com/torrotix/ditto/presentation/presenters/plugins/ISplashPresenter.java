/*
 * Presenter contract for the splash screen that adds a void getCurrentUser.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface ISplashPresenter extends IPresenter {

    void getCurrentUser();
}
