/*
 * Carries one LocalLocationModel in a public field, which the setter writes and the getter returns
 * unchanged.
 */
package com.torrotix.ditto.presentation.utils.eventBus;

import com.torrotix.ditto.domain.models.LocalLocationModel;

/**
 * a tracking Event
 */
public class EndRiderTrackingEvent {
    public LocalLocationModel ended;

    public LocalLocationModel getEnded() {
        return ended;
    }

    public void setEnded(LocalLocationModel ended) {
        this.ended = ended;
    }
}
