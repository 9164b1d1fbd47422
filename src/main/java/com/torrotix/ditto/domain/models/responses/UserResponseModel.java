/*
 * User record from a reply: profile, social links, a single token plus a token list, trust and
 * mutual trust, ride and friend counts, CarModel entries and block state.
 */
package com.torrotix.ditto.domain.models.responses;

import com.torrotix.ditto.domain.models.CarModel;

import java.util.ArrayList;

public class UserResponseModel {
    public int id;
    public String fb_id;
    public String fb_image;
    public String fb_username;
    public String fullname;
    public String email;
    public String mobile;
    public String gender;
    public String job;
    public String image;
    public String token;
    public ArrayList<String> tokens;

    public String birthday;
    public String created_at;
    public String other_gender_ride;
    public String fb_url;
    public String tw_url;
    public String insta_url;
    public String linkedin_url;

    public int trust;
    public int mutual_trust;
    /**
     * A String here, unlike the float rating of FindRideDriverModel, so it needs parsing before
     * numeric use.
     */
    public String rating;
    public int rides_count;
    public ArrayList<CarModel> cars;
    public boolean is_blocked;
    public int friends_count;
    public int blocked_count;
    public int mutual_friends;
}
