package com.torrotix.ditto.domain.models;

import java.io.Serializable;

/**
 * The return leg of a ride (return_ride of GetRideByJoinModel). Nothing reads its content; it is
 * Serializable because the ride that holds it is.
 */
public class RoundRideModel implements Serializable {
}
