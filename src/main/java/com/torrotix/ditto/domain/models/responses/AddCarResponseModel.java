/*
 * Plain response holder with status text, an integer code and a list of error strings.
 */
package com.torrotix.ditto.domain.models.responses;

import java.util.ArrayList;

public class AddCarResponseModel {
    public String status;
    public int code;
    public ArrayList<String> errors;
}
