package com.torrotix.ditto.domain.models.responses.FindRideResponse;

import java.io.Serializable;

/**
 * The car of a ride as the ride replies carry it. Serializable because the rides that hold it
 * are. car_features is the raw feature text, e.g. "[food, music]"; color is a colour int as text.
 */
public class FindRideCarModel implements Serializable {
    public int id;
    public String brand;
    public String model;
    public String year;
    public String color;
    public String plate_number;
    public String car_features;
    public float rating;

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getColor() {
        return color;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getCar_features() {
        return car_features;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }
}
