/*
 * Holds a single timestamp string, which is read and written through getTimeStamp and
 * setTimeStamp.
 */
package com.torrotix.ditto.domain.models.responses;

public class SendMessageModel {


    public String timestamp;

    public String getTimeStamp() {
        return timestamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timestamp = timeStamp;
    }
}
