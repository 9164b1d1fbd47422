package com.torrotix.ditto.domain.models;

import java.io.Serializable;

/**
 * A car of a user, read from the cars list of the user JSON. Serializable because UserModel
 * holds a list of these and is put into Bundles. car_features is the raw feature text and is
 * searched with contains().
 */
public class CarModel implements Serializable {
    public int id;
    public String brand;
    public String model;
    public String year;
    public String color;
    public String plate_number;
    public String car_features;
    public String type;
    /**
     * A String here, parsed with Float.parseFloat before it is shown.
     */
    public String rating;
}
