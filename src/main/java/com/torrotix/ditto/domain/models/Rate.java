package com.torrotix.ditto.domain.models;

/**
 * Prices (data of api/prices). Kept as text because they are only shown; Gson reads a JSON
 * number into a String field as its text.
 */
public class Rate {
    public String baseFare;
    public String kmPrice;
    public String waitMinutePrice;
}
