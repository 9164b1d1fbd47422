/*
 * It declares no members of its own, so implementers need only the IPresenter methods.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface IRatesPresenter extends IPresenter{
}
