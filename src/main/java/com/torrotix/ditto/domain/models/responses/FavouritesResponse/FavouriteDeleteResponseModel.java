/*
 * Reply to a favourite deletion: a numeric code, a status text and error messages, with no
 * payload.
 */
package com.torrotix.ditto.domain.models.responses.FavouritesResponse;

public class FavouriteDeleteResponseModel {

    public int code;
    public String status;
    public String[] errors;

}
