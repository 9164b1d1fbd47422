package com.torrotix.ditto.domain.models.responses.Geocoder;

/**
 * The other viewport corner; same shape as Northeast_.
 */
public class Southwest_ extends Northeast_ {
}
