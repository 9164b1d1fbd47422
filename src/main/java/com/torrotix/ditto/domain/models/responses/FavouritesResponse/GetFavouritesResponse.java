/*
 * Reply holding a list of FavouriteModel entries in data, together with a status, a code and error
 * messages.
 */
package com.torrotix.ditto.domain.models.responses.FavouritesResponse;

import com.torrotix.ditto.domain.models.reguests.FavouriteModel;

import java.util.List;

public class GetFavouritesResponse {

    public String status;
    public List<FavouriteModel> data;
    public int code;
    public String[] errors;

}
