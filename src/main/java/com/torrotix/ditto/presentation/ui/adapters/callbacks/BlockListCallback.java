package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Row actions of BlockListAdapter, handled by BlockListFragment.
 */
public interface BlockListCallback {
    /**
     * The adapter passes the blocked user's id first and the row position second.
     */
    void unBlock(int id, int position);
}
