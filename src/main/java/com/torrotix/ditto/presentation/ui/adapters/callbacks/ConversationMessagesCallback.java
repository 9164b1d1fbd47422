package com.torrotix.ditto.presentation.ui.adapters.callbacks;

/**
 * Handed to ConversationMessagesAdapter and its holders. No message row calls back yet, so it
 * declares no methods.
 */
public interface ConversationMessagesCallback {
}
