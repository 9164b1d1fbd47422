/*
 * Response holder whose inner data part pairs a driver and a rider, both RiderInfoModel, alongside
 * status, code and error text.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.RiderInfoModel;

public class NextRideResponseModel {
    public String status;
    public int code;
    public String errors;
    public Data data;

    public class Data {
        public RiderInfoModel driver;
        public RiderInfoModel rider;
    }
}
