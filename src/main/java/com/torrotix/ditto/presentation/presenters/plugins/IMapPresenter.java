/*
 * Presenter contract for a map screen that receives a GoogleMap once it is ready, resolves
 * addresses and landmark areas, and saves favourites.
 */
package com.torrotix.ditto.presentation.presenters.plugins;

import com.torrotix.ditto.domain.models.reguests.FavouriteModel;
import com.google.android.gms.maps.GoogleMap;

public interface IMapPresenter extends IPresenter {

    void onMapReady(GoogleMap googleMap);

    void googleEarth();

    void setMyLocation();

    void UpdateFavourite(int ride_id, String name, String address, String lat, String lng, String type, String category, String note);

    void getAddress(GoogleMap map);

    void addToFav(FavouriteModel favouriteModel);

    /**
     * It takes boxed Double coordinates, which may be null, while UpdateFavourite passes
     * coordinates as Strings.
     */
    void getAreaForLandmarks(Double lat, Double lng);

    /**
     * This is separate from IPresenter.destroy, so implementers must provide both.
     */
    void onDestroy();

}
