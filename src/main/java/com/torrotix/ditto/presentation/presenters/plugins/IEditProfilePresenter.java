package com.torrotix.ditto.presentation.presenters.plugins;

/**
 * Adds profile editing and image selection to the shared IPresenter contract.
 */
public interface IEditProfilePresenter extends IPresenter {

    /**
     * mobile comes with its "+2" prefix. mobileChanged is true when it differs from the saved
     * number, and then the new number is verified before anything is sent.
     */
    void editProfile(String name, String birthday, String job, String gender, String fb, String twitter,
                     String insta, String linkedIn, String email, String mobile, boolean mobileChanged,
                     boolean showAge, boolean otherGender);

    void selectImage();
}
