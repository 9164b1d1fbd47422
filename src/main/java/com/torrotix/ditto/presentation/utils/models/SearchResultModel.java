/*
 * Each value of a result is a public field, and most of them also have a getter and setter pair
 * that reads or writes that same field, so both routes always agree. Nothing is computed here:
 * every value is whatever the parser or a later setter stored. Numbers and flags that were never
 * set keep Java's defaults of 0 and false.
 */
package com.torrotix.ditto.presentation.utils.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ride found by a search, flattened for the results list by ModelParser.parseSearchResult.
 * Serializable because the results are put into Bundles. date, time and dateAndTime are already
 * formatted; the ...Allowed flags come from the car's feature list.
 */
public class SearchResultModel implements Serializable {
    /**
     * Every field is a primitive, a String or an ArrayList of Strings, and all of these serialize.
     * A new field of any other type must also be serializable or be marked transient, or
     * serializing the result for a Bundle fails.
     */
    public int id;
    public int driverId;
    public String userName;
    public String gender;
    public int userAge;
    /**
     * Both ratings are floats, so a value such as 4.5 is kept; userAge, trustedLevel and rides are
     * whole numbers.
     */
    public float userRating;
    public int trustedLevel;
    public int rides;
    /**
     * mutual_friends has a getter but no setter, so code that fills it assigns the public field
     * directly.
     */
    public int mutual_friends;
    public String profilePic;
    public String fbImage;
    /**
     * fb_username has a setter but no getter, so readers take the public field.
     */
    public String fb_username;
    /**
     * The field's type is ArrayList rather than the List interface, which makes sure any list
     * stored here can be serialized. The getter hands out this same list, so a change made through
     * it shows in this result.
     */
    public ArrayList<String> tokens;
    public String carBrand;
    public String carModel;
    public String carColor;
    /**
     * careModelYear is kept as text, so this class never compares it as a number.
     */
    public String careModelYear;
    public float carRating;
    /**
     * carAvailableSeats is a String while price is an int, so any reader that needs the seat count
     * for arithmetic must convert it first.
     */
    public String carAvailableSeats;
    /**
     * Like fb_username, plate_number can be written through a setter but read only through the
     * field.
     */
    public String plate_number;
    public int price;
    public String date;
    public String time;
    public String dateAndTime;
    public String addressFrom;
    public String addressTo;
    /**
     * locationFrom and locationTo are text kept beside the numeric fromLat/fromLong and
     * toLat/toLong. Nothing here keeps the two forms in agreement, so setting one does not update
     * the other.
     */
    public String locationFrom;
    public String locationTo;
    public double fromLat;
    public double fromLong;
    public double toLat;
    public double toLong;
    /**
     * fromDistance and toDistance are stored as given; this class applies no unit or rounding to
     * them.
     */
    public double fromDistance;
    public double toDistance;
    /**
     * All seven ...Allowed flags start as false, so any flag the parser leaves unset reads as not
     * allowed.
     */
    public boolean musicAllowed;
    public boolean smokingAllowed;
    public boolean petsAllowed;
    public boolean foodAllowed;
    public boolean babySeatAllowed;
    public boolean acAllowed;
    public boolean luggageAllowed;
    /**
     * expanded and requestSent are serialized along with the ride values, so whatever they hold
     * when the result is put in a Bundle comes back with it.
     */
    public boolean expanded;
    public boolean requestSent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getUserAge() {
        return userAge;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public int getTrustedLevel() {
        return trustedLevel;
    }

    public void setTrustedLevel(int trustedLevel) {
        this.trustedLevel = trustedLevel;
    }

    public int getRides() {
        return rides;
    }

    public void setRides(int rides) {
        this.rides = rides;
    }

    /**
     * The only accessor for mutual_friends, returning whatever was last assigned to the field, or
     * 0.
     */
    public int getMutual_friends() {
        return mutual_friends;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getFbImage() {
        return fbImage;
    }

    public void setFbImage(String fbImage) {
        this.fbImage = fbImage;
    }

    /**
     * The only accessor for fb_username; there is no matching getter.
     */
    public void setFb_username(String fb_username) {
        this.fb_username = fb_username;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCareModelYear() {
        return careModelYear;
    }

    public void setCareModelYear(String careModelYear) {
        this.careModelYear = careModelYear;
    }

    public float getCarRating() {
        return carRating;
    }

    public void setCarRating(float carRating) {
        this.carRating = carRating;
    }

    public String getCarAvailableSeats() {
        return carAvailableSeats;
    }

    public void setCarAvailableSeats(String carAvailableSeats) {
        this.carAvailableSeats = carAvailableSeats;
    }

    /**
     * The only accessor for plate_number; there is no matching getter.
     */
    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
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

    public String getLocationFrom() {
        return locationFrom;
    }

    public void setLocationFrom(String locationFrom) {
        this.locationFrom = locationFrom;
    }

    public String getLocationTo() {
        return locationTo;
    }

    public void setLocationTo(String locationTo) {
        this.locationTo = locationTo;
    }

    public double getFromLat() {
        return fromLat;
    }

    public void setFromLat(double fromLat) {
        this.fromLat = fromLat;
    }

    public double getFromLong() {
        return fromLong;
    }

    public void setFromLong(double fromLong) {
        this.fromLong = fromLong;
    }

    public double getToLat() {
        return toLat;
    }

    public void setToLat(double toLat) {
        this.toLat = toLat;
    }

    public double getToLong() {
        return toLong;
    }

    public void setToLong(double toLong) {
        this.toLong = toLong;
    }

    public double getFromDistance() {
        return fromDistance;
    }

    public void setFromDistance(double fromDistance) {
        this.fromDistance = fromDistance;
    }

    public double getToDistance() {
        return toDistance;
    }

    public void setToDistance(double toDistance) {
        this.toDistance = toDistance;
    }

    public boolean isMusicAllowed() {
        return musicAllowed;
    }

    public void setMusicAllowed(boolean musicAllowed) {
        this.musicAllowed = musicAllowed;
    }

    public boolean isSmokingAllowed() {
        return smokingAllowed;
    }

    public void setSmokingAllowed(boolean smokingAllowed) {
        this.smokingAllowed = smokingAllowed;
    }

    public boolean isPetsAllowed() {
        return petsAllowed;
    }

    public void setPetsAllowed(boolean petsAllowed) {
        this.petsAllowed = petsAllowed;
    }

    public boolean isFoodAllowed() {
        return foodAllowed;
    }

    public void setFoodAllowed(boolean foodAllowed) {
        this.foodAllowed = foodAllowed;
    }

    public boolean isBabySeatAllowed() {
        return babySeatAllowed;
    }

    public void setBabySeatAllowed(boolean babySeatAllowed) {
        this.babySeatAllowed = babySeatAllowed;
    }

    public boolean isAcAllowed() {
        return acAllowed;
    }

    public void setAcAllowed(boolean acAllowed) {
        this.acAllowed = acAllowed;
    }

    public boolean isLuggageAllowed() {
        return luggageAllowed;
    }

    public void setLuggageAllowed(boolean luggageAllowed) {
        this.luggageAllowed = luggageAllowed;
    }

    /**
     * Reads the same field that setExpanded writes. A result that has just been parsed reports
     * false.
     */
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isRequestSent() {
        return requestSent;
    }

    /**
     * Changes only this object. A copy restored from a Bundle keeps the value the flag had when it
     * was saved.
     */
    public void setRequestSent(boolean requestSent) {
        this.requestSent = requestSent;
    }
}
