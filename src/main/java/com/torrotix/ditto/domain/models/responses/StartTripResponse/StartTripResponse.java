/*
 * Empty response class with no fields or methods, so instances carry no data.
 */
package com.torrotix.ditto.domain.models.responses.StartTripResponse;

public class StartTripResponse {
}
