/*
 * Plain response holder for adding a favourite: status text, an integer code and an array of error
 * strings.
 */
package com.torrotix.ditto.domain.models.responses;

public class FavouriteAddResponseModel {
    public String status;
    public int code;
    public String[] errors;
}
