/*
 * Holds one rider's profile, trip legs, distances and live state as a Serializable bean with
 * public fields. The accessors are uneven: driverId, mutual_friends and tokens have only a getter,
 * while fb_username, latitue and longitude have only a setter. Code that fills or reads those
 * fields must go through the public fields. No method validates or converts a value.
 */
package com.torrotix.ditto.presentation.utils.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One rider of a trip that is about to start or running, copied by ModelParser from the ride's
 * RiderModel and its pivot. latitue/longitude are the rider's current position; the from/to
 * coordinates are the pickup and drop-off points, as text.
 */
public class TimeToStartRiderModel implements Serializable {
    public int id;
    /**
     * There is no setter, so code that fills this writes the public field; until then it reads 0.
     */
    public int driverId;
    public String fullName;
    public String gender;
    public String age;
    public String birthday;
    public String image;
    public String fbImage;
    public String fb_username;
    public String mobile;
    /**
     * This is a float, so a value like 4.5 keeps its fraction, while rides, trust and
     * mutual_friends are whole ints.
     */
    public float rating;
    public int rides;
    public int trust;
    public int mutual_friends;
    /**
     * There is no setter, so the list stays null until the public field is assigned. getTokens
     * returns that reference itself, not a copy.
     */
    public ArrayList<String> tokens;
    /**
     * This is text here, while TimeToStartNotificationModel holds its fareEstimate as an int.
     */
    public String fareEstimate;
    public String addressFrom;
    public String addressTo;
    public String fromLat;
    public String fromLong;
    public String toLat;
    public String toLong;
    /**
     * No unit is fixed in this class. Both distances default to 0.0 when never set, and a reader
     * cannot tell that default from a real zero.
     */
    public double from_distance;
    public double to_distance;
    /**
     * This field and longitude have setters but no getters, so readers take both from the public
     * fields under these exact names.
     */
    public String latitue;
    public String longitude;
    /**
     * This defaults to false for a new object, so a rider counts as not started until
     * setStarted(true) runs.
     */
    public boolean started;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFbImage() {
        return fbImage;
    }

    public void setFbImage(String fbImage) {
        this.fbImage = fbImage;
    }

    /**
     * This is the only accessor for fb_username; there is no getter, so readers use the field.
     */
    public void setFb_username(String fb_username) {
        this.fb_username = fb_username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public int getRides() {
        return rides;
    }

    public void setRides(int rides) {
        this.rides = rides;
    }

    public int getTrust() {
        return trust;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public int getMutual_friends() {
        return mutual_friends;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public String getFareEstimate() {
        return fareEstimate;
    }

    public void setFareEstimate(String fareEstimate) {
        this.fareEstimate = fareEstimate;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public String getFromLat() {
        return fromLat;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public String getFromLong() {
        return fromLong;
    }

    public void setFromLong(String fromLong) {
        this.fromLong = fromLong;
    }

    public String getToLat() {
        return toLat;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public String getToLong() {
        return toLong;
    }

    public void setToLong(String toLong) {
        this.toLong = toLong;
    }

    public double getFrom_distance() {
        return from_distance;
    }

    public void setFrom_distance(double from_distance) {
        this.from_distance = from_distance;
    }

    public double getTo_distance() {
        return to_distance;
    }

    public void setTo_distance(double to_distance) {
        this.to_distance = to_distance;
    }

    public void setLatitue(String latitue) {
        this.latitue = latitue;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }
}
