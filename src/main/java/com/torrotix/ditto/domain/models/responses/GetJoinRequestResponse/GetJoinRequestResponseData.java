/*
 * Wraps a list of ReceivedJoinRequestModel entries; getRequests returns the stored list itself,
 * which is null until set.
 */
package com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse;

import java.util.ArrayList;

public class GetJoinRequestResponseData {
    public ArrayList<ReceivedJoinRequestModel> requests;

    public ArrayList<ReceivedJoinRequestModel> getRequests() {
        return requests;
    }

    public void setRequests(ArrayList<ReceivedJoinRequestModel> requests) {
        this.requests = requests;
    }
}
