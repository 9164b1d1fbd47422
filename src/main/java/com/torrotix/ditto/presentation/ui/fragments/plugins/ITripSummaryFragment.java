package com.torrotix.ditto.presentation.ui.fragments.plugins;

/**
 * ITripSummaryFragment
 */

public interface ITripSummaryFragment extends IBaseFragment {

}
