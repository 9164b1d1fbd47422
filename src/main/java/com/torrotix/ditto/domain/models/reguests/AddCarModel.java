/*
 * Plain request holder for a car. It has public fields only and no logic, and id is its only
 * numeric field.
 */
package com.torrotix.ditto.domain.models.reguests;

public class AddCarModel
{
    public int id;
    public String brand;
    public String model;
    /**
     * Year is kept as text, so no number parsing happens here.
     */
    public String year;
    public String plate_number;
    public String color;
    public String token;
    public String car_features;
    public String type;
    public String XApiKey;
}
