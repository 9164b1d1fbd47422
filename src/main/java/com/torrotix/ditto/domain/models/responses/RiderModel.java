/*
 * Serializable profile of a rider as shown in ride results: identity, contact and social fields,
 * location text, rating and rate, counts, friendship data, a nested PivotModel and trust. Most
 * fields take their JSON keys from their own names. Three fields use Gson annotations to read keys
 * that differ from their Java names. Accessors read and write fields directly, with two alias
 * pairs over the address fields and a boolean view over is_confirmed.
 */
package com.torrotix.ditto.domain.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RiderModel implements Serializable {

    public int currentRate;
    public String fb_id;
    public String mobile;
    public String fb_image;
    public int id;
    /**
     * This name keeps its capital L, so its key differs in case pattern from current_lat.
     */
    public String current_Long;
    public String gender;
    public boolean enabled;
    public String to_address;
    public String from_address;
    public String deleted_at;
    /**
     * rating is a float and currentRate is an int, and the two are stored independently.
     */
    public float rating;
    public String email;
    public String fullname;
    public String current_lat;
    public String created_at;
    public String fb_username;
    public String updated_at;
    public String birthday;
    /**
     * This field is reached only through getTokens, which returns the stored list reference. Edits
     * to that list therefore change this object.
     */
    public ArrayList<String> tokens;
    public String age;
    @Expose
    @SerializedName("to_distance")
    public double toDistance;
    @Expose
    @SerializedName("from_distance")
    public double fromDistance;
    @SerializedName("rides_count")
    public int rides;
    public String image;
    public String job;
    public int mutual_friends;
    public boolean is_friend;
    /**
     * This int flag is read by isStarted and written by setStarted, which store 1 for true and 0
     * for false.
     */
    public int is_confirmed;
    public PivotModel pivot;
    public String fare_estimate;
    public int trust;
    /**
     * This is text here, while SignUpModel holds it as a boolean and FindRideRequestModel as an
     * int.
     */
    public String other_gender_ride;

    public String getCurrent_lat() {
        return current_lat;
    }

    public void setCurrent_lat(String current_lat) {
        this.current_lat = current_lat;
    }

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFb_image() {
        return fb_image;
    }

    public void setFb_image(String fb_image) {
        this.fb_image = fb_image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFb_username() {
        return fb_username;
    }

    public void setFb_username(String fb_username) {
        this.fb_username = fb_username;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Read-only views of the two annotated distance fields; no setters are declared for them.
     */
    public double getTo_distance() { return toDistance;}



    public double getFrom_distance() {return fromDistance;}

    public String getTo_address() {
        return to_address;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public String getFrom_address() {
        return from_address;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    /**
     * Alias for getFrom_address: both read from_address, and setAddressFrom writes the same field
     * as setFrom_address.
     */
    public String getAddressFrom() {
        return from_address;
    }

    public void setAddressFrom(String from_address) {
        this.from_address = from_address;
    }

    /**
     * Alias pair over to_address, matching getTo_address and setTo_address.
     */
    public String getAddressTo() {
        return to_address;
    }

    public void setAddressTo(String to_address) {
        this.to_address = to_address;
    }

    public String getCurrent_Long() {
        return current_Long;
    }

    public void setCurrent_Long(String current_Long) {
        this.current_Long = current_Long;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getRides() {
        return rides;
    }

    public void setRides(int rides) { this.rides = rides; }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public int getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(int currentRate) {
        this.currentRate = currentRate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * There is no setter here, so mutual_friends is set through the public field or during
     * deserialization.
     */
    public int getMutual_friends() {
        return mutual_friends;
    }

    public boolean getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    /**
     * Returns true only when is_confirmed is exactly 1. A value of 0, 2 or anything else reads as
     * false.
     */
    public boolean isStarted() {
        return is_confirmed == 1;
    }

    /**
     * Maps true to 1 and false to 0, so isStarted afterwards returns the value that was set.
     */
    public void setStarted(boolean started) {
        if (started)
            is_confirmed = 1;
        else
            is_confirmed = 0;
    }

    public PivotModel getPivot() {
        return pivot;
    }

    public void setPivot(PivotModel pivot) {
        this.pivot = pivot;
    }

    public String getFare_estimate() {
        return fare_estimate;
    }

    public void setFare_estimate(String fare_estimate) {
        this.fare_estimate = fare_estimate;
    }

    public int getTrust() {
        return trust;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public String getOther_gender_ride() {
        return other_gender_ride;
    }

    public void setOther_gender_ride(String other_gender_ride) {
        this.other_gender_ride = other_gender_ride;
    }
}
