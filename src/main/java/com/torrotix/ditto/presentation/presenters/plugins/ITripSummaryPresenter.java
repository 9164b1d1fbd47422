/*
 * It declares no members of its own beyond IPresenter.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface ITripSummaryPresenter extends IPresenter {
}
