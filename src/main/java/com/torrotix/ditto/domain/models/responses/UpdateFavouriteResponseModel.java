/*
 * Plain response holder for updating a favourite: status text, an integer code and a list of error
 * strings.
 */
package com.torrotix.ditto.domain.models.responses;

import java.util.ArrayList;

public class UpdateFavouriteResponseModel {
    public String status;
    public int code;
    public ArrayList<String> errors;
}
