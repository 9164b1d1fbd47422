/*
 * Presenter contract for search results that supports sending a join request and repeating the
 * search.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

public interface ISearchResultsPresenter extends IPresenter {

    /**
     * Pickup and drop-off names and coordinates all travel as Strings, next to an int seat count.
     */
    void makeJoinRequest(int rideId, int NumberOfSeatsRequested,String PickupPlaceName, String PickupPlaceLatitude, String PickupPlaceLongitude, String DropoffPlaceName, String DropoffPlaceLatitude, String DropoffPlaceLongitude);

    void findRide();
}
