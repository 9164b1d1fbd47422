package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * ISettingsFragment
 */

public interface ISettingsFragment extends IBaseFragment {

}
