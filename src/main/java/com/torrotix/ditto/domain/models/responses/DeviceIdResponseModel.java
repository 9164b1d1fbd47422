/*
 * Plain response holder with a boolean error flag, false by default, and an integer code.
 */
package com.torrotix.ditto.domain.models.responses;

public class DeviceIdResponseModel {
    public boolean error;
    public int code;

}
