/*
 * Lets a user edit a profile that is kept as JSON in shared preferences. onCreateView binds the
 * views, creates the presenter and calls syncInfo, which parses the stored UserModel and fills in
 * the gender icons, the photo, the text fields and the social-link icons. Social handles are
 * edited in a small dialog that keeps them as raw "/handle" text in the twitter, insta and
 * linkedIn fields. The birthday is chosen in a bounded date picker that writes back into
 * userModel.birthday. On Done, onEdit expands the handles into full URLs, checks the job title,
 * email and mobile, and hands everything to the presenter's editProfile.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.presenters.EditProfilePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IEditProfilePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.VerificationActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IEditProfileFragment;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FixedHoloDatePickerDialog;
import com.torrotix.ditto.presentation.utils.Validation;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as its own DatePickerDialog listener, so the birthday picker opened in birthdateClicked
 * reports back through onDateSet in this class. The twitter, insta, linkedIn, showAge and
 * otherGenderSelected fields hold the pending edits between the dialogs and the Done button.
 */
public class EditProfileFragment extends BaseFragment implements IEditProfileFragment, DatePickerDialog.OnDateSetListener {
    @OnClick(R.id.edit_profile_cancel_btn)
    public void onCancel() {
        // Cancel leaves the screen without saving anything, because pending edits live only in
        // this fragment's fields and in userModel.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.edit_profile_done_btn)
    public void onEdit() {
        if (!twitter.isEmpty() && !twitter.matches("/") && (twitter.length() < 8 || !twitter.substring(0, 8).matches("https://"))) {
            // Handles typed without the leading slash get one, so the base URL and the handle are
            // always joined by exactly one "/".
            if (twitter.charAt(0) != '/')
                twitter = '/' + twitter;
            twitter = "https://www.twitter.com" + twitter;
        }

        if (!insta.isEmpty() && !insta.matches("/") && (insta.length() < 8 || !insta.substring(0, 8).matches("https://"))) {
            if (insta.charAt(0) != '/')
                insta = '/' + insta;
            insta = "https://www.instagram.com/_u" + insta;
        }


        if (!linkedIn.isEmpty() && !linkedIn.matches("/") && (linkedIn.length() < 8 || !linkedIn.substring(0, 8).matches("https://"))) {
            if (linkedIn.charAt(0) != '/')
                linkedIn = '/' + linkedIn;
            linkedIn = "https://www.linkedin.com/in" + linkedIn;
        }

        // A lone "/" is what the dialog inserts into an empty field, so it means "no link". It
        // skipped the expansion above and is cleared here, before the values go to the presenter.
        if (twitter.matches("/"))
            twitter = "";
        if (insta.matches("/"))
            insta = "";
        if (linkedIn.matches("/"))
            linkedIn = "";


        // The job title is checked first, so a bad title stops the save before any email or mobile
        // check runs.
        if (!isValidJobTitle(job_text.getText().toString())) {
            Toast.makeText(activity, "Job title should be more than 2 letters and has no numbers or symbols!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The literal text "Email" is treated as no email and stored as an empty string. The
        // validity check below still runs on the raw field text.
        if (!email_text.getText().toString().equals("Email"))
            userModel.email = email_text.getText().toString();
        else
            userModel.email = "";
        // To first check if email is Valid or not.
        //If Valid, Check if mobile is valid.
        if (!Validation.isValidEmail(email_text.getText().toString()))
            validation("Please enter a valid email", 3);
        else {
            // Then after check if mobile is valid.
            if (!Validation.validMobilePhoneLength(mobile_number_text.getText().toString()))
                validation("Please fill this field", 1);

            else {
                // Both fields are copied only after the email and the mobile length have passed,
                // so the email and mobile fields hold checked input only from this point on.
                email = email_text.getText().toString();
                mobile = mobile_number_text.getText().toString();
                // A missing stored mobile is compared as "" so that adjustMobile gets no null.
                String userMobile = userModel.mobile == null ? "" : userModel.mobile;
                boolean mobileChanged = true;
                // Both numbers are brought to the 11-character local form before comparing. For
                // example, "+201012345678" and "01012345678" both become "01012345678", so
                // mobileChanged stays false and only a real change raises it.
                String m1 = adjustMobile(mobile), m2 = adjustMobile(userMobile);
                if (m1.equals(m2)) mobileChanged = false;
                // Numbers typed without a leading '+' get "+2" put in front. For example,
                // "01012345678" is sent as "+201012345678".
                if (mobile.charAt(0) != '+') mobile = "+2" + mobile;

                // The gender sent is the "male" or "female" text that genderSync wrote into
                // userModel.gender. The birthday is whatever the picker last stored.
                presenter.editProfile(full_name_text.getText().toString(), userModel.birthday, job_text.getText().toString(),
                        userModel.gender, fb, twitter, insta,
                        linkedIn, email, mobile, mobileChanged, showAge, otherGenderSelected);
            }
        }

    }

    /**
     * An empty title is accepted, because the field is optional. One or two characters are
     * rejected. Otherwise only letters and spaces may appear: "Engineer" passes, while "QA2" or
     * "R&D" fails.
     */
    private boolean isValidJobTitle(String job) {
        if (job.matches("") || job.length() == 0)
            return true;
        if (job.length() < 3)
            return false;
        for (int i = 0; i < job.length(); i++) {
            if (!Character.isLetter(job.charAt(i)) && job.charAt(i) != ' ')
                return false;
        }
        return true;
    }

    /**
     * An 11-character number is returned unchanged. Any other length loses its first two
     * characters, so "+201012345678" (13 characters) becomes "01012345678". Input shorter than two
     * characters comes back empty.
     */
    private String adjustMobile(String mobile) {
        if (mobile.length() == 11)
            return mobile;
        String str = "";
        for (int i = 2; i < mobile.length(); i++)
            str += mobile.charAt(i);
        return str;
    }

    @OnClick(R.id.edit_profile_profile_image)
    public void profilePhotoChoosen() {
        presenter.selectImage();
    }

    public boolean showAge = false;
    /**
     * showAge mirrors the switch and is sent as-is with editProfile. The switch has no break
     * before default, but default only breaks, so nothing else runs.
     */
    @OnCheckedChanged(R.id.show_age)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.show_age:
                showAge = isChecked;
            default:
                break;
        }
    }

    @OnClick(R.id.edit_profile_birthdate_id)
    public void birthdateClicked() {
        // The allowed birth dates run from 99 years ago to 13 years ago, on today's month and day.
        // If the current year is Y, the range is Y-99 to Y-13.
        Calendar min = Calendar.getInstance();
        int minYear = min.get(Calendar.YEAR);
        int maxYear = minYear;
        minYear -= 99;
        maxYear -= 13;
        int month = min.get(Calendar.MONTH);
        // Calendar months are zero-based, but the "yyyy-MM-dd" text built below needs a 1-based
        // month.
        month++;
        int day = min.get(Calendar.DATE);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String str1 = minYear + "-" + month + "-" + day;
        Date minDate = null;
        // If a bound fails to parse it stays null, and that side of the picker is then left
        // unbounded by the checks further down.
        try {
            minDate = formatter.parse(str1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String str2 = maxYear + "-" + month + "-" + day;
        Date maxDate = null;
        try {
            maxDate = formatter.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // calendar is reset to now because onDateSet formats calendar's time.
        calendar = Calendar.getInstance();
        // The picker opens on the stored birthday, which must be a "year-month-day" string. The
        // month is reduced by one because DatePicker months are zero-based.
        final DatePickerDialog dp = new FixedHoloDatePickerDialog(
                new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog),
                EditProfileFragment.this,
                Integer.parseInt(userModel.birthday.split("-")[0]),     /* year, */
                Integer.parseInt(userModel.birthday.split("-")[1]) - 1, /* monthOfYear, */
                Integer.parseInt(userModel.birthday.split("-")[2])      /* dayOfMonth */
        );
        if (minDate != null)
            dp.getDatePicker().setMinDate(minDate.getTime());
        if (maxDate != null)
            dp.getDatePicker().setMaxDate(maxDate.getTime());
        dp.show();
    }

    @OnClick(R.id.edit_profile_linked_btn)
    public void linkedBtnClicked() {
        handleSocialDialog("LINKED");
    }

    @OnClick(R.id.edit_profile_twitter_btn)
    public void twitterBtnClicked() {
        handleSocialDialog("TW");
    }

    @OnClick(R.id.edit_profile_inst_btn)
    public void instaBtnClicked() {
        handleSocialDialog("INSTA");
    }

    @OnClick(R.id.edit_profile_advanced_btn)
    public void advancedClicked() {
        // Opening the advanced section swaps the toggle buttons and then waits 100 ms before
        // scrolling. The delay lets the newly visible layout be measured, so FOCUS_DOWN reaches
        // its real bottom.
        advanced_btn_opened.setVisibility(View.VISIBLE);
        advanced_btn.setVisibility(View.GONE);
        advanced_layout.setVisibility(View.VISIBLE);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100L);
    }

    @OnClick(R.id.edit_profile_advanced_btn_opened)
    public void advancedOpenedClicked() {
        // Collapsing reverses advancedClicked's visibility swap and leaves the scroll position
        // alone.
        advanced_btn_opened.setVisibility(View.GONE);
        advanced_btn.setVisibility(View.VISIBLE);
        advanced_layout.setVisibility(View.GONE);
    }

    @BindView(R.id.edit_profile_scrollView)
    public ScrollView scrollView;

    @BindView(R.id.edit_profile_advanced_layout)
    public LinearLayout advanced_layout;

    @BindView(R.id.edit_profile_full_name_text)
    public EditText full_name_text;
    @BindView(R.id.edit_profile_birthdate_id)
    public TextView birthdate_id;

    @BindView(R.id.edit_profile_job_text)
    public EditText job_text;
    @BindView(R.id.edit_profile_mobile_number_text)
    public EditText mobile_number_text;


    @BindView(R.id.edit_profile_male_user_id)
    public ImageView maleImageView;
    @BindView(R.id.edit_profile_girl_user_id)
    public ImageView femaleImageView;
    @BindView(R.id.edit_profile_twitter_btn)
    public ImageButton twitter_btn;
    @BindView(R.id.edit_profile_linked_btn)
    public ImageButton linked_btn;
    @BindView(R.id.edit_profile_inst_btn)
    public ImageButton inst_btn;
    @BindView(R.id.edit_profile_profile_image)
    public ImageView profile_picture_var;
    @BindView(R.id.edit_profile_email_text)
    public EditText email_text;
    @BindView(R.id.sign_up_checkboxs)
    public LinearLayout sign_up_checkboxs;
    @BindView(R.id.edit_profile_advanced_btn)
    public Button advanced_btn;
    @BindView(R.id.edit_profile_advanced_btn_opened)
    public Button advanced_btn_opened;

    @BindView(R.id.radio_ride_gender)
    public CheckBox radioGender;

    @BindView(R.id.show_age)
    public Switch showAgeSwitch;
    @BindView(R.id.edit_profile_done_btn)
    public TextView doneBtn;

    @BindView(R.id.edit_profile_cancel_btn)
    public TextView cancelBtn;

    @BindView(R.id.email_info_icon)
    public ImageView emailInfoIcon;
    @BindView(R.id.fullname_info_icon)
    public ImageView fullnameInfoIcon;
    @BindView(R.id.mobile_info_icon)
    public ImageView mobileInfoIcon;
    //----------------------------------------------------------------------------------------------
    //                                  region [Member Variables]
    public IEditProfilePresenter presenter;
    /**
     * Set to the current time each time the birthday picker opens; onDateSet formats its time.
     */
    public Calendar calendar;
    public SharedPreferences.Editor editor;
    /**
     * Mirrors the ride-gender checkbox. It starts from userModel.other_gender_ride and is sent
     * with editProfile.
     */
    public boolean otherGenderSelected = false;
    /**
     * Alternative date listener that keeps the birthday in year/month/day form with slashes. Each
     * pattern holds only digits and slashes, which SimpleDateFormat copies literally, so format
     * returns the built text whatever calendar's time is.
     */
    public DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String birthdateText = "" + selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + "";
            SimpleDateFormat sdf = new SimpleDateFormat(birthdateText, Locale.US);
            String birthdate = "" + selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + "";
            SimpleDateFormat bsdf = new SimpleDateFormat(birthdate, Locale.US);
            userModel.birthday = bsdf.format(calendar.getTime());
            birthdate_id.setText(sdf.format(calendar.getTime()));
        }
    };
    /**
     * Each social field holds either a raw "/handle" from the dialog or a full URL loaded from
     * userModel; onEdit turns raw handles into URLs.
     */
    public String fb = "", twitter = "", insta = "", linkedIn = "";
    public UserModel userModel;
    public String email;
    public String job;
    public String mobile;
    //----------------------------------------------------------------------------------------------
    //                                  region [Required Constructors | Instance Methods]
    public static EditProfileFragment newInstance() {
        // No arguments are passed, since the fragment reads everything it needs from shared
        // preferences in syncInfo.
        Bundle args = new Bundle();
        EditProfileFragment fragment = new EditProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //----------------------------------------------------------------------------------------------
    //                                  region [UI Related Methods]
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Views must be bound before syncInfo runs, because syncInfo writes into them right away.
        ButterKnife.bind(this, rootView);
        presenter = new EditProfilePresenter(this, savedInstanceState);
        syncInfo();
        return rootView;
    }

    private void syncInfo() {
        Gson gson = new Gson();
        // The profile comes from the "USER_MODEL" JSON in shared preferences. Every later sync
        // step reads userModel, so it must be present and parse to a non-null model.
        userModel = gson.fromJson(getSharedPreferences().getString("USER_MODEL", ""), UserModel.class);

        if (userModel.show_age == 1) {
            showAge = true;
            showAgeSwitch.setChecked(true);
        } else {
            showAge = false;
            showAgeSwitch.setChecked(false);
        }
        // The checkbox group and checkbox are raised above overlapping views so they get the
        // touches.
        sign_up_checkboxs.bringToFront();
        radioGender.bringToFront();
        if (userModel.other_gender_ride == 1) {
            otherGenderSelected = true;
            radioGender.setChecked(true);
        } else {
            otherGenderSelected = false;
            radioGender.setChecked(false);
        }
        radioGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click copies the checkbox state into otherGenderSelected, which is what onEdit
                // sends.
                otherGenderSelected = radioGender.isChecked();
                radioGender.setChecked(radioGender.isChecked());
            }
        });

        // genderSync must run first, since it rewrites userModel.gender. textSync must come before
        // socialIconsSync, because it loads the stored URLs that socialIconsSync inspects.
        genderSync();
        imageSync();
        textSync();
        socialIconsSync();
    }

    private void socialIconsSync() {
        if (!twitter.split("/")[twitter.split("/").length - 1].matches(""))
            twitter_btn.setImageResource(R.drawable.twitter_icon_after);
        if (!insta.split("/")[insta.split("/").length - 1].matches(""))
            inst_btn.setImageResource(R.drawable.insta_icon_after);
        if (!linkedIn.split("/")[linkedIn.split("/").length - 1].matches(""))
            linked_btn.setImageResource(R.drawable.linked_icon_after);
    }

    private void textSync() {
        if (userModel.fullname != null)
            full_name_text.setText(userModel.fullname);
        if (userModel.job != null)
            job_text.setText(userModel.job);
        if (userModel.birthday != null) {
            String birthdate = "";
            // A stored "yyyy-MM-dd" birthday is shown as day/month/year, and parseInt drops
            // leading zeros. For example, "<year>-03-07" becomes "7/3/<year>". The "- 1) + 1" on
            // the month cancels out.
            birthdate += "" + Integer.parseInt(userModel.birthday.split("-")[2]) + "/";
            birthdate += (Integer.parseInt(userModel.birthday.split("-")[1]) - 1) + 1 + "/";
            birthdate += Integer.parseInt(userModel.birthday.split("-")[0]) + "";
            birthdate_id.setText(birthdate);
        }
        // The stored URLs go into the fields without being shown. The dialog later shows only
        // their last path segment.
        if (userModel.tw_url != null)
            twitter = userModel.tw_url;
        if (userModel.insta_url != null)
            insta = userModel.insta_url;
        if (userModel.linkedin_url != null)
            linkedIn = userModel.linkedin_url;
        if (userModel.mobile != null)
            mobile_number_text.setText(userModel.mobile);
        if (userModel.email != null)
            email_text.setText(userModel.email);
        fullnameInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, R.string.profile_full_name_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
        mobileInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, R.string.profile_phone_number_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
        emailInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, R.string.profile_email_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void imageSync() {
        String imageToLoad = null;
        // A server image path is used unless it is empty or exactly "uploads/", and it is put
        // after BASE_URL. Otherwise a non-empty fb_image URL is used, and failing both the view
        // keeps its default image.
        if (userModel.image != null && !userModel.image.matches("") && !userModel.image.matches("uploads/"))
            imageToLoad = AppClass.BASE_URL + userModel.image;
        else if (userModel.fb_image != null && !userModel.fb_image.matches(""))
            imageToLoad = userModel.fb_image;

        if (imageToLoad != null)
            Glide.with(this)
                    .asBitmap()
                    .load(imageToLoad)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            profile_picture_var.setImageBitmap(resource);
                            // Here we have the bitmap-file of the image
                        }
                    });
    }

    private void genderSync() {
        // A stored gender of "1" means male and anything else female. The numeric code is replaced
        // in userModel by the word, which is what onEdit later sends.
        if (userModel.gender.matches("1")) {
            userModel.gender = "male";
            maleImageView.setImageResource(R.drawable.signup_gender_m_on);
            radioGender.setText(R.string.ride_with_men);
        } else {
            userModel.gender = "female";
            femaleImageView.setImageResource(R.drawable.signup_gender_f_on);
            radioGender.setText(R.string.ride_with_women);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard when leaving the screen. getCurrentFocus can be null, and
        // closeKeyboard then does nothing.
        closeKeyboard(getActivity().getCurrentFocus());
    }

    private void closeKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    //----------------------------------------------------------------------------------------------
    //                                  region [(Permission | Validation): Results | Helpers]
    @Override
    public void validation(String error, int errorCode) {
        // Every error code shows the same long toast of the message. onEdit passes 3 for a bad
        // email and 1 for a bad mobile length.
        switch (errorCode) {

            case 0:
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                break;

            case 1:
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                break;

            case 2:
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        // The pattern is built from digits and slashes only, which SimpleDateFormat outputs
        // literally, so the label becomes day/month/year. For example, day 7 in zero-based month 2
        // shows as "7/3/<year>".
        String birthdateText = "" + selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + "";
        SimpleDateFormat sdf = new SimpleDateFormat(birthdateText, Locale.US);
        birthdate_id.setText(sdf.format(calendar.getTime()));
        // Stored without zero padding, for example "<year>-3-7". textSync and birthdateClicked
        // split on "-" and parse each part, so they accept this form.
        userModel.birthday = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
    }

    @Override
    public void loadImage(String url) {
        // Glide decodes the URL into a bitmap and sets it directly on the profile image once it is
        // ready.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        profile_picture_var.setImageBitmap(resource);
                        // Here we have the bitmap-file of the image
                    }
                });
    }
    //----------------------------------------------------------------------------------------------
    //                                  region [Handle Clicking | Getters | Setters]
    private void openVerification() {
        // The mobile is reduced to its 11-character local form before being stored.
        mobile = adjustMobile(mobile);

        // The pending profile values are written under fixed keys, and apply() saves them in the
        // background before VerificationActivity is started.
        editor = getSharedPreferences().edit();
        editor.putString("name", full_name_text.getText().toString());
        editor.putString("email", email);
        editor.putString("job", job_text.getText().toString());
        editor.putString("birthDate", userModel.birthday);
        editor.putString("mobile", mobile);
        editor.putString("gender", userModel.gender);
        editor.putString("fb_url", fb);
        editor.putString("TW", twitter);
        editor.putString("INSTA", insta);
        editor.putString("LINKED", linkedIn);

        editor.apply();

        Intent intent = new Intent(getActivity(), VerificationActivity.class);
        // Passes false under "forActivity" when starting VerificationActivity.
        intent.putExtra("forActivity", false);
        startActivity(intent);
    }

    private void handleSocialDialog(final String item) {
        // One dialog serves all three networks. item is "LINKED", "TW" or "INSTA" and picks which
        // field, icon and button it edits.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

        dialog.setContentView(R.layout.dialog_social_layout);
        // Layout direction 1 is right-to-left and 0 is left-to-right, chosen by the stored
        // language. Any other value keeps the dialog's default.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar"))
            dialog.getWindow().getDecorView().setLayoutDirection(1);
        else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en"))
            dialog.getWindow().getDecorView().setLayoutDirection(0);
        final EditText linkText = dialog.findViewById(R.id.social_dialog_link_text);
        final ImageView imageView = dialog.findViewById(R.id.social_dialog_top_image);
        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an empty field puts in "/" and moves the cursor after it, so the user
                // types only the handle.
                if (linkText.getText().toString().matches(""))
                    linkText.setText("/");
                linkText.setSelection(linkText.length());
            }
        });
        ImageView infoIcon = dialog.findViewById(R.id.info_icon);
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, R.string.social_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
        if (item.matches("LINKED")) {
            if (!linkedIn.matches(""))
                linkText.setText("/" + linkedIn.split("/")[linkedIn.split("/").length - 1]);
            else
                linkedIn = "";
            imageView.setImageResource(R.drawable.linkedin_big_icon);
        } else if (item.matches("TW")) {
            if (!twitter.matches(""))
                linkText.setText("/" + twitter.split("/")[twitter.split("/").length - 1]);
            else
                twitter = "";
            imageView.setImageResource(R.drawable.twitter_big_icon);
        } else if (item.matches("INSTA")) {
            if (!insta.matches(""))
                linkText.setText("/" + insta.split("/")[insta.split("/").length - 1]);
            else
                insta = "";
            imageView.setImageResource(R.drawable.insta_big_icon);
        }
        dialog.findViewById(R.id.social_dialog_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard(dialog.getCurrentFocus());
                // A lone "/" is cleared, so saving a field the user never typed into stores an
                // empty link.
                if (linkText.getText().toString().matches("/"))
                    linkText.setText("");
                if (item.matches("LINKED")) {
                    // The raw "/handle" text is stored; onEdit later expands it into a full URL.
                    // The button icon shows whether a link is now set.
                    linkedIn = linkText.getText().toString();
                    if (linkedIn.equals("") || linkedIn.equals("/"))
                        linked_btn.setImageResource(R.drawable.signup_button_linkedin);
                    else
                        linked_btn.setImageResource(R.drawable.linked_icon_after);
                } else if (item.matches("TW")) {
                    twitter = linkText.getText().toString();

                    if (twitter.equals("") || twitter.equals("/"))
                        twitter_btn.setImageResource(R.drawable.signup_button_twitter);
                    else
                        twitter_btn.setImageResource(R.drawable.twitter_icon_after);
                } else if (item.matches("INSTA")) {
                    insta = linkText.getText().toString();
                    if (insta.equals("") || insta.equals("/"))
                        inst_btn.setImageResource(R.drawable.signup_button_instagram);
                    else
                        inst_btn.setImageResource(R.drawable.insta_icon_after);
                }

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.social_dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching the stored link or its icon.
                closeKeyboard(dialog.getCurrentFocus());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static String getLongDateFormat(String strdate) {
        String longDate = "";
        try {
            // The input must be "yyyy-MM-dd". If it does not parse, the stack trace is printed and
            // "" is returned.
            final SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdfInput.parse(strdate);

            final SimpleDateFormat sdfOutPutToSend = new SimpleDateFormat("EEEE", Locale.getDefault());
            // Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy", so parts 2, 1 and 5 are the
            // day, month abbreviation and year. For example, "<year>-03-07" becomes "07 Mar
            // <year>".
            String[] arr = date.toString().split(" ");
            longDate = arr[2] + " " + arr[1] + " " + arr[5];


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return longDate;
    }
}
