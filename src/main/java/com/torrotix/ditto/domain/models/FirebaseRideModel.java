package com.torrotix.ditto.domain.models;

/**
 * The rider side's name for the rides/{driverId} node that the driver's LocationServiceNew writes
 * as a LocalLocationModel.
 */
public class FirebaseRideModel extends LocalLocationModel {
}
