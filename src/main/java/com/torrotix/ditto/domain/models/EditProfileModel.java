/*
 * A mutable holder for one profile edit, with a getter and setter per field;
 * EditProfilePresenter.buildModel fills all twelve fields through the setters, and only on the
 * path where the mobile number is unchanged, so a changed number never travels in this model.
 */
package com.torrotix.ditto.domain.models;

/**
 * What the edit-profile screen sends: EditProfileInteractor turns it into the multipart fields
 * of api/auth/user/editProfile.
 */
public class EditProfileModel {
    /**
     * Already trimmed by EditProfilePresenter, which rejects a null or blank name before it builds
     * this model.
     */
    public String name;
    public String job;
    public String gender;
    public String birthDate;
    /**
     * fb, insta, twitter and linkedin are copied as the screen gives them; nothing here checks or
     * normalises them.
     */
    public String fb;
    public String insta;
    public String twitter;
    public String linkedin;
    public String email;
    /**
     * When the presenter builds this model, it holds the current, unchanged number; a new number
     * goes through verification instead.
     */
    public String mobile;
    /**
     * Booleans here, whereas UserModel carries show_age and other_gender_ride as ints that are 1
     * for yes.
     */
    public boolean showAge;
    public boolean other_gender_ride;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFb() {
        return fb;
    }

    public void setFb(String fb) {
        this.fb = fb;
    }

    public String getInsta() {
        return insta;
    }

    public void setInsta(String insta) {
        this.insta = insta;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isShowAge() {
        return showAge;
    }

    public void setShowAge(boolean showAge) {
        this.showAge = showAge;
    }

    public boolean isOther_gender_ride() {
        return other_gender_ride;
    }

    public void setOther_gender_ride(boolean other_gender_ride) {
        this.other_gender_ride = other_gender_ride;
    }
}
