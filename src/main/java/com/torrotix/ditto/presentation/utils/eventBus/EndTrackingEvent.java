/*
 * Holds a single LocalLocationModel as an event payload; the field is public, so callers may also
 * read it or set it directly.
 */
package com.torrotix.ditto.presentation.utils.eventBus;

import com.torrotix.ditto.domain.models.LocalLocationModel;

public class EndTrackingEvent {
    public LocalLocationModel ended;

    public LocalLocationModel getEnded() {
        return ended;
    }

    public void setEnded(LocalLocationModel ended) {
        this.ended = ended;
    }
}
