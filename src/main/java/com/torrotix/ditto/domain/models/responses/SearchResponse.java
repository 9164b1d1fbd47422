/*
 * One page of search results: a list of DriverOfFindRideResponseModel plus a total page count.
 */
package com.torrotix.ditto.domain.models.responses;

import java.util.ArrayList;

public class SearchResponse {
    public int total_pages;
    public ArrayList<DriverOfFindRideResponseModel> result;

    /**
     * getPage_count and setPage_count work on total_pages, while getResults and setResults work on
     * result.
     */
    public int getPage_count() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.total_pages = page_count;
    }

    public ArrayList<DriverOfFindRideResponseModel> getResults() {
        return result;
    }

    public void setResults(ArrayList<DriverOfFindRideResponseModel> results) {
        this.result = results;
    }
}
