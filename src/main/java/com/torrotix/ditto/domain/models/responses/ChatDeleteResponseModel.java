/*
 * Plain response holder with status text, an integer code and an array of error strings.
 */
package com.torrotix.ditto.domain.models.responses;

public class ChatDeleteResponseModel {
    public String status;
    public int code;
    public String[] errors;
}
