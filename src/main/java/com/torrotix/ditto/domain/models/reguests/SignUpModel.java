/*
 * Plain sign-up request holder with public fields only: profile text, social links and ids,
 * contact data, and three boolean flags that are false by default.
 */
package com.torrotix.ditto.domain.models.reguests;

public class SignUpModel {
    public String fullname;
    public String birthdate;
    public String fb_access_token;
    public boolean addVechicle;
    public String username;
    public String image;
    public String fb_image;
    public String fb_id;
    public String fb_url;
    public String insta_url;
    public String tw_url;
    public String lnk_url;
    public String job; 
    public String email;
    public String mobile;
    public boolean show_age;
    public String gender;
    public boolean other_gender_ride;
}
