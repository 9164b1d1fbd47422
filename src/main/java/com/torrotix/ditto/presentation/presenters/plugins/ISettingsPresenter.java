/*
 * Presenter contract for settings, adding only logout to IPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface ISettingsPresenter extends IPresenter {

    void logout();
}
