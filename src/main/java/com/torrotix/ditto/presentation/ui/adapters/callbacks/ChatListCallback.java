package com.torrotix.ditto.presentation.ui.adapters.callbacks;

import java.util.ArrayList;

/**
 * Opens a conversation picked in the chat list; handled by ChatListFragment.
 */
public interface ChatListCallback {
    void openMessage(int friendId, String name, String imageSource, ArrayList<String> tokens);
}
