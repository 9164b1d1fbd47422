package com.torrotix.ditto.presentation.utils.eventBus;

/**
 * an event to notify of contacts updated
 */
public class ContactsUpdatedEvent {
    /**
     * Defaults to false until setUpdated is called.
     */
    public boolean updated;

    public boolean isContactsUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
