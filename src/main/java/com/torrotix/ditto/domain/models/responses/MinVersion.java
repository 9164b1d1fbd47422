package com.torrotix.ditto.domain.models.responses;

/**
 * data of api/getMinimumVersion/android: the oldest app version still allowed, as text.
 */
public class MinVersion {
    public String version;

    public String getVersion() {
        return version;
    }
}
