package com.torrotix.ditto.domain.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user as the server sends it (login data, user lists, edit results); the app also keeps the
 * signed-in user as this JSON in the USER_MODEL preference. Fields are read directly and named
 * after the JSON keys. Serializable because it is put into Bundles, so the nested types are too.
 * image is a path relative to the base URL. birthday is "year-month-day". show_age and
 * other_gender_ride are 1 for yes.
 */
public class UserModel implements Serializable, Comparable<UserModel> {
    public int id;
    public String fullname;
    public String email;
    public String mobile;
    public String gender;
    public String job;
    public String image;
    public String fb_id;
    public String fb_image;
    public String fb_url;
    public String tw_url;
    public String insta_url;
    public String linkedin_url;
    public String birthday;
    public String token;
    public String fb_access_token;
    public ArrayList<String> tokens;
    public ArrayList<CarModel> cars;
    public int trust;
    /**
     * Text, as in UserResponseModel; parse it before use.
     */
    public String rating;
    public int rides_count;
    public int friends_count;
    public int mutual_friends;
    public int show_age;
    public int other_gender_ride;
    /**
     * The relation to the signed-in user; present in friend lists.
     */
    public FriendPivot pivot;

    /**
     * Orders by the name a friend is listed under: the nick name when set, otherwise the full
     * name, ignoring case. This is the order the friends list and its letter index expect.
     */
    @Override
    public int compareTo(UserModel other) {
        return listedName().compareToIgnoreCase(other.listedName());
    }

    private String listedName() {
        if (pivot != null && pivot.nick_name != null && !pivot.nick_name.isEmpty())
            return pivot.nick_name;
        return fullname == null ? "" : fullname;
    }

    /**
     * The friendship flags are "1" or "0" as text.
     */
    public static class FriendPivot implements Serializable {
        public String is_favorite;
        public String is_trusted;
        public String is_trust_sent_request;
        public String trust_requested;
        public String nick_name;
    }
}
