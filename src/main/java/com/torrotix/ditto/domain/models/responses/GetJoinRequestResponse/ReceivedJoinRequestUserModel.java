/*
 * Holds the profile of the user nested in a received join request: identity, contact and social
 * links, age and birthday, the user's own from and to addresses with distances and coordinates,
 * counts of mutual friends and rides, trust, rating and tokens. Every field has a plain getter and
 * setter that read or write it directly. rides_count alone has two of each, getRides with
 * getRides_count and setRides with setRides_count, all acting on that one field. No annotation
 * renames anything here, so a mapper working by field name reads each key spelled as its field,
 * including rides_count and mutual_friends_count.
 */
package com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse;

import java.util.ArrayList;

public class ReceivedJoinRequestUserModel {
    /**
     * Age and birthday are both raw Strings, and nothing here derives one from the other, so they
     * can disagree.
     */
    public String age;
    public String birthday;
    public String created_at;
    public String deleted_at;
    public String email;
    /**
     * Defaults to false when never set.
     */
    public boolean enabled;
    public String fb_id;
    public String fb_image;
    /**
     * fb_url, insta_url, linkedin_url and tw_url are Strings that stay null when absent.
     */
    public String fb_url;
    public String fb_username;
    /**
     * The user's own from and to points; coordinates and distances are doubles that read 0.0 when
     * absent, unlike the String request_ coordinates in ReceivedJoinRequestRideModel.
     */
    public String from_address;
    public double from_distance;
    public double from_lat;
    public double from_long;
    public String fullname;
    public String gender;
    public int id;
    public String image;
    public String insta_url;
    public String job;
    public String linkedin_url;
    public String mobile;
    /**
     * Named with a _count suffix, unlike the mutual_friends field of FindRideDriverModel, so the
     * two types read different keys.
     */
    public int mutual_friends_count;
    public String other_gender_ride;
    /**
     * A float, so a value such as 4.5 keeps its fraction; 0.0 when absent.
     */
    public float rating;
    /**
     * One field behind two accessor pairs; 0 when absent.
     */
    public int rides_count;
    public String to_address;
    public double to_distance;
    public double to_lat;
    public double to_long;
    /**
     * Stored and returned by reference through setTokens and getTokens, so changes by a caller
     * show here; null until set.
     */
    public ArrayList<String> tokens;
    public int trust;
    public String tw_url;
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

    public String getFb_url() {
        return fb_url;
    }

    public String getFb_username() {
        return fb_username;
    }

    public String getFrom_address() {
        return from_address;
    }

    public double getFrom_distance() {
        return from_distance;
    }

    public double getFrom_lat() {
        return from_lat;
    }

    public double getFrom_long() {
        return from_long;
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

    public String getInsta_url() {
        return insta_url;
    }

    public String getJob() {
        return job;
    }

    public String getLinkedin_url() {
        return linkedin_url;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMutual_friends_count() {
        return mutual_friends_count;
    }

    public String getOther_gender_ride() {
        return other_gender_ride;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Returns rides_count, the same value as getRides_count, under the method name that
     * FindRideDriverModel also uses for its ride count.
     */
    public int getRides() {
        return rides_count;
    }

    public int getRides_count() {
        return rides_count;
    }

    public String getTo_address() {
        return to_address;
    }

    public double getTo_distance() {
        return to_distance;
    }

    public double getTo_lat() {
        return to_lat;
    }

    public double getTo_long() {
        return to_long;
    }

    public ArrayList<String> getTokens() {
        return tokens;
    }

    public int getTrust() {
        return trust;
    }

    public String getTw_url() {
        return tw_url;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public boolean isEnabled() {
        return enabled;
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

    public void setFb_url(String fb_url) {
        this.fb_url = fb_url;
    }

    public void setFb_username(String fb_username) {
        this.fb_username = fb_username;
    }

    public void setFrom_address(String from_address) {
        this.from_address = from_address;
    }

    public void setFrom_distance(double from_distance) {
        this.from_distance = from_distance;
    }

    public void setFrom_lat(double from_lat) {
        this.from_lat = from_lat;
    }

    public void setFrom_long(double from_long) {
        this.from_long = from_long;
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

    public void setInsta_url(String insta_url) {
        this.insta_url = insta_url;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLinkedin_url(String linkedin_url) {
        this.linkedin_url = linkedin_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMutual_friends_count(int mutual_friends_count) {
        this.mutual_friends_count = mutual_friends_count;
    }

    public void setOther_gender_ride(String other_gender_ride) {
        this.other_gender_ride = other_gender_ride;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Writes rides_count exactly as setRides_count does, so whichever runs last decides the value.
     */
    public void setRides(int rides_count) {
        this.rides_count = rides_count;
    }

    public void setRides_count(int rides_count) {
        this.rides_count = rides_count;
    }

    public void setTo_address(String to_address) {
        this.to_address = to_address;
    }

    public void setTo_distance(double to_distance) {
        this.to_distance = to_distance;
    }

    public void setTo_lat(double to_lat) {
        this.to_lat = to_lat;
    }

    public void setTo_long(double to_long) {
        this.to_long = to_long;
    }

    public void setTokens(ArrayList<String> tokens) {
        this.tokens = tokens;
    }

    public void setTrust(int trust) {
        this.trust = trust;
    }

    /**
     * Stores the text as given, and nothing checks its form.
     */
    public void setTw_url(String tw_url) {
        this.tw_url = tw_url;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
