/*
 * Gives a rates screen one extra call, which binds a Rate.
 */
package com.torrotix.ditto.presentation.ui.fragments.plugins;

import com.torrotix.ditto.domain.models.Rate;

/**
 * IRatesFragment
 */

public interface IRatesFragment extends IBaseFragment {
  void binData(Rate rate);
}
