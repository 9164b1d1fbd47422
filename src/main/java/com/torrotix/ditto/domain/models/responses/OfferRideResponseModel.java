/*
 * Response holder with status, message, code, an error list and a RiderInfoModel payload.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.RiderInfoModel;

import java.util.ArrayList;

public class OfferRideResponseModel {
    public String status;
    public String message;
    public int code;
    public ArrayList<String> errors;
    public RiderInfoModel data;
}
