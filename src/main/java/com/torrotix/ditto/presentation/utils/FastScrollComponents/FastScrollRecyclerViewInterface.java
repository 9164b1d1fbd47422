package com.torrotix.ditto.presentation.utils.FastScrollComponents;

import java.util.HashMap;

/**
 * Implemented by the adapter of a FastScrollRecyclerView: the letter index of its rows.
 */
public interface FastScrollRecyclerViewInterface {

    /**
     * Each section label ("A", "B", ..., "#") mapped to the position of its first row.
     */
    HashMap<String, Integer> getMapIndex();
}
