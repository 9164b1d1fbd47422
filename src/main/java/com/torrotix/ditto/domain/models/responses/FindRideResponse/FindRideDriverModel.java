/*
 * Holds a driver profile, the same type nested as the driver of ReceivedJoinRequestRideModel:
 * contact details, distances, trust, rating, friendship state, ride and mutual friend counts,
 * token strings and record timestamps. Every field is public and also has a plain getter and
 * setter that read or write it with no checks, so both routes behave the same. Gson fills it from
 * JSON, reading each key under the field's own spelling except rides, which is annotated.
 * Implementing Serializable lets an instance go through Java object streams, and every field type
 * here is a primitive, a String or an ArrayList of String.
 */
package com.torrotix.ditto.domain.models.responses.FindRideResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FindRideDriverModel implements Serializable{

    public int id;
    public String fb_id;
    public String fb_image;
    public String fb_username;
    public String fullname;
    public String email;
    public String mobile;
    public String age;
    public String gender;
    public String job;
    public String image;
    /**
     * Doubles that read 0.0 when the reply omits them, so a zero distance and a missing one look
     * the same.
     */
    public double from_distance;
    public double to_distance;


    /**
     * Dates and timestamps stay as raw Strings, and nothing in this class parses them.
     */
    public String birthday;
    public String created_at;
    public String other_gender_ride;
    /**
     * trust is a whole number while rating is a float, so a rating such as 4.5 keeps its half;
     * both read 0 when absent.
     */
    public int trust;
    public float rating;
    /**
     * Defaults to false, so a missing key reads the same as not being friends; its getter is named
     * isIs_friend.
     */
    public boolean is_friend;

    /**
     * Gson reads the JSON key rides_count into this field, so the Java name rides and getRides
     * differ from the wire name; changing the annotation value changes which key is read.
     */
    @SerializedName("rides_count")
    public int rides;

    public int mutual_friends;
    /**
     * setTokens stores the caller's list and getTokens hands back that same list, not a copy, so
     * edits on either side change this object; null until set.
     */
    public ArrayList<String> tokens;

    /**
     * deleted_at is kept as a raw String, and enabled is a boolean that defaults to false when
     * absent.
     */
    public String deleted_at;
    public boolean enabled;
    public String updated_at;


    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getEmail() {
        return email;
    }

    public String getFb_id() {
        return fb_id;
    }

    public String getFb_image() {
        return fb_image;
    }

    public String getFb_username() {
        return fb_username;
    }

    public double getFrom_distance() {
        return from_distance;
    }

    public String getFullname() {
        return fullname;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getJob() {
        return job;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMutual_friends() {
        return mutual_friends;
    }

    public String getOther_gender_ride() {
        return other_gender_ride;
    }

    public float getRating() {
        return rating;
    }

    public int getRides() {
        return rides;
    }

    public double getTo_distance() {
        return to_distance;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public int getTrust() {
        return trust;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public void setFb_image(String fb_image) {
        this.fb_image = fb_image;
    }

    public void setFb_username(String fb_username) {
        this.fb_username = fb_username;
    }

    public void setFrom_distance(double from_distance) {
        this.from_distance = from_distance;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMutual_friends(int mutual_friends) {
        this.mutual_friends = mutual_friends;
    }

    public void setOther_gender_ride(String other_gender_ride) {
        this.other_gender_ride = other_gender_ride;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Writes the field that Gson fills from the rides_count key.
     */
    public void setRides(int rides) {
        this.rides = rides;
    }

    public void setTo_distance(double to_distance) {
        this.to_distance = to_distance;
    }

    public void setTokens(ArrayList<String> tokens) {
        this.tokens = tokens;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
