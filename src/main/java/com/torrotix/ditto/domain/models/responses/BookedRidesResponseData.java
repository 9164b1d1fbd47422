/*
 * One page of booked rides: a list of GetRideData entries plus a total page count.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;

import java.util.ArrayList;

public class BookedRidesResponseData {
    public ArrayList<GetRideData> result;
    public int total_pages;

    /**
     * The page-count accessors read and write total_pages, so the field and the accessors hold one
     * value.
     */
    public int getPage_count() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.total_pages = page_count;
    }

    /**
     * getResults and setResults work on the single result field.
     */
    public ArrayList<GetRideData> getResults() {
        return result;
    }

    public void setResults(ArrayList<GetRideData> results) {
        this.result = results;
    }

}
