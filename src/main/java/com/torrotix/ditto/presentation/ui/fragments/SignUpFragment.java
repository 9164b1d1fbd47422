/*
 * Drives the sign-up form: it fills the fields from stored preferences, collects optional social
 * profile handles through a small dialog, and on submit packs every field into a SignUpModel for
 * the presenter. The presenter calls back into loadImage, validation and openVerification. State
 * is shared through the public fields and through SharedPreferences, where the gender, photo and
 * chosen date are written back as the user edits. A one-time walkthrough overlay is shown after a
 * birthdate is picked and again after the advanced section is opened. Paper flags make sure each
 * overlay appears only once.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.reguests.SignUpModel;
import com.torrotix.ditto.presentation.presenters.SignUpPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.ISignUpPresenter;
import com.torrotix.ditto.presentation.ui.activities.TutorialActivity;
import com.torrotix.ditto.presentation.ui.activities.VerificationActivity;
import com.torrotix.ditto.presentation.ui.fragments.plugins.ISignUpFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FixedHoloDatePickerDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.facebook.login.LoginManager;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.android.material.textfield.TextInputLayout;

import io.paperdb.Paper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Singleton;

/**
 * Besides the ButterKnife-bound views, it acts as the date picker's listener, so the picker
 * created in birthdateClicked reports back through onDateSet.
 */
public class SignUpFragment extends BaseFragment implements ISignUpFragment, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.full_name_text)
    public EditText full_name_text;
    public ProgressDialog pDialog;
    @BindView(R.id.birthdate_id)
    public EditText birthdate_id;
    @BindView(R.id.signup_cancel_btn)
    public Button signup_cancel_btn;
    @BindView(R.id.email_text)
    public EditText email_text;
    @BindView(R.id.mobile_number_text)
    public EditText mobile_number_text;
    @BindView(R.id.job_text)
    public EditText job_text;
    @BindView(R.id.signup_signup_btn)
    public Button signup_btn;
    @BindView(R.id.advanced_btn)
    public Button advanced_btn;
    @BindView(R.id.advanced_btn_opened)
    public Button advanced_btn_opened;
    @BindView(R.id.advanced_layout)
    public LinearLayout advanced_layout;
    @BindView(R.id.male_user_id)
    public ImageView male_choosed;
    @BindView(R.id.girl_user_id)
    public ImageView girl_choosed;
    @BindView(R.id.mobile_info_icon)
    public ImageView mobileInfoIcon;
    @BindView(R.id.email_info_icon)
    public ImageView emailInfoIcon;
    @BindView(R.id.radio_ride_gender)
    public CheckBox radioGender;
    @BindView(R.id.radio_add_vechicle)
    public CheckBox radio_add_vechicle;
    @BindView(R.id.user_picture)
    public ImageView profile_picture_var;
    @BindView(R.id.container_relativelayout)
    public RelativeLayout container_relativelayout;
    @BindView(R.id.signup_linked_btn)
    public ImageButton linked_btn;
    @BindView(R.id.signup_inst_btn)
    public ImageButton inst_btn;
    @BindView(R.id.signup_twitter_btn)
    public ImageButton twitter_btn;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.show_age)
    public Switch showAgeSwitch;
    @BindView(R.id.birthdate_text_layout)
    public TextInputLayout birthdate_text_layout;
    @BindView(R.id.full_name_text_layout)
    public TextInputLayout full_name_text_layout;
    @BindView(R.id.mobile_number_text_layout)
    public TextInputLayout mobile_number_text_layout;
    @BindView(R.id.email_text_layout)
    public TextInputLayout email_text_layout;
    @BindView(R.id.job_text_layout)
    public TextInputLayout job_text_layout;
    @BindView(R.id.fullname_info_icon)
    public ImageView fullnameInfoIcon;
    /**
     * Created from sharedpreferences in onCreateView. loadImage, the gender handlers and onDateSet
     * all write through it, so they fail if they run before onCreateView has set it.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences sharedpreferences;
    public DatePickerDialog.OnDateSetListener date;
    /**
     * Holds "male" or "female" once a choice is made. It is read from preferences, defaulting to
     * "male", and sent as-is in the sign-up model.
     */
    public String gender = "";
    /**
     * Mirrors the show-age switch. It starts true and is updated only by onCheckedChanged.
     */
    public boolean showAge = true;
    public String fbId;
    public String fb_url;
    public String fbImage;
    /**
     * Holds whatever the social dialog saved, usually "/handle". signUp_clicked rewrites it into a
     * full profile URL, so later calls see the full form.
     */
    public String tw_url = "";
    public String insta_url = "";
    public String linked_url = "";
    public ShowcaseView showcaseView;
    /**
     * Set in birthdateClicked and read in onDateSet. The picker callback therefore depends on
     * birthdateClicked having run first.
     */
    public Calendar calendar;
    /**
     * Kept across view recreations, so the layout is inflated and bound only once per fragment
     * instance.
     */
    public View rootView;
    public ISignUpPresenter presenter;

    /**
     * Reverses three slash-separated parts, e.g. "25/12/1990" becomes "1990/12/25". Input with
     * fewer than two slashes throws ArrayIndexOutOfBoundsException.
     */
    private String changeBirthDateFormat(String date) {
        String[] splits = date.split("/");
        return splits[2] + "/" + splits[1] + "/" + splits[0];
    }

    public static SignUpFragment newInstance() {

        Bundle args = new Bundle();

        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The form is built only on the first call. Later calls reuse the cached view and its
        // bindings, which keeps the values already typed in.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
            // Views must be bound before loadData, because it writes into birthdate_id and
            // mobile_number_text.
            unbinder = ButterKnife.bind(this, rootView);
            loadData();

            pDialog = new ProgressDialog(getContext());
            pDialog.setIndeterminate(true);
            pDialog.setCancelable(false);
            pDialog.setMessage("please wait...");
            presenter = new SignUpPresenter(this, savedInstanceState);

            // The editor is created before loadImage, because loadImage saves the photo path
            // through it.
            sharedpreferences = getSharedPreferences();
            editor = sharedpreferences.edit();

            loadImage(sharedpreferences.getString("photo", ""));
            full_name_text.setText(String.valueOf(sharedpreferences.getString("name", "")));
            email_text.setText(sharedpreferences.getString("email", ""));

            fbId = sharedpreferences.getString("FACEBOOK_ID", "");
            fb_url = sharedpreferences.getString("fb_url", "");
            fbImage = sharedpreferences.getString("FACEBOOK_IMAGE_URL", null);

            // The default is "male", so the empty branch below runs only when an empty string was
            // stored explicitly.
            gender = sharedpreferences.getString("gender", "male");

            // The gender pictures get click handlers only in this case. When a gender is already
            // stored, it is shown highlighted and cannot be changed from here.
            if (TextUtils.isEmpty(gender)) {
                male_choosed.setOnClickListener(view -> manChoosen());
                girl_choosed.setOnClickListener(view -> gilChoosen());
            } else {
                if (gender.equals("male")) {
                    this.radioGender.setText(R.string.ride_with_men);
                    this.gender = "male";
                    this.male_choosed.setImageResource(R.drawable.signup_gender_m_on);
                } else if (gender.equals("female")) {
                    this.radioGender.setText(R.string.ride_with_women);
                    this.gender = "female";
                    this.girl_choosed.setImageResource(R.drawable.signup_gender_f_on);
                }
            }
            radioGender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioGender.setChecked(radioGender.isChecked() ? true : false);
                }
            });
            radio_add_vechicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radio_add_vechicle.setChecked(radio_add_vechicle.isChecked() ? true : false);
                }
            });
        }
        // These listeners sit outside the first-creation block, so they are attached again on
        // every onCreateView call.
        mobileInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(R.string.profile_phone_number_info_icon);
            }
        });
        emailInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(R.string.profile_email_info_icon);
            }
        });
        fullnameInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(R.string.profile_full_name_info_icon);
            }
        });

        return rootView;

    }

    /**
     * Shows the shared link dialog for one network, chosen by socialType ("LINKED", "TW" or
     * "INSTA"). The dialog is prefilled from the matching URL field. Save writes the typed text
     * back into that field and switches the button icon to its filled or empty look.
     */
    private void handleSocialDialog(String socialType) {

        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_social_layout);

        String language = sharedPreferences.getString(Constants.LANGUAGE, "");
        // matches() needs the whole string to match, so only an exact "ar" or "en" sets a
        // direction. Any other value keeps the default direction.
        if (language.matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (language.matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        EditText linkText = dialog.findViewById(R.id.social_dialog_link_text);
        ImageView topImage = dialog.findViewById(R.id.social_dialog_top_image);

        linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field gets a leading "/" and the cursor moves to the end. Handles are
                // therefore typed after the slash.
                if (linkText.getText().toString().equals("")) {
                    linkText.setText("/");
                }
                linkText.setSelection(linkText.length());
            }
        });
        ImageView informationIcon = dialog.findViewById(R.id.info_icon);
        informationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessage(R.string.social_info_icon);
            }
        });
        if (socialType.matches("LINKED")) {

            if (!this.linked_url.matches("")) {
                if (this.linked_url.matches("/")) {
                    this.linked_url = "";
                } else {
                    String[] split = this.linked_url.split("/");
                    String userNamePart = split[split.length - 1];
                    linkText.setText("/" + userNamePart);
                }
            } else {
                this.linked_url = "";
            }
            topImage.setImageResource(R.drawable.linkedin_big_icon);
        } else if (socialType.matches("TW")) {
            if (!this.tw_url.matches("")) {
                if (this.tw_url.matches("/")) {
                    this.tw_url = "";
                } else {
                    String[] split = this.tw_url.split("/");
                    String userNamePart = split[split.length - 1];
                    linkText.setText("/" + userNamePart);
                }
            } else {
                this.tw_url = "";
            }
            topImage.setImageResource(R.drawable.twitter_big_icon);

        } else if (socialType.matches("INSTA")) {
            if (!this.insta_url.matches("")) {
                if (this.insta_url.matches("/")) {
                    this.insta_url = "";
                } else {
                    String[] split = this.insta_url.split("/");
                    String userNamePart = split[split.length - 1];
                    linkText.setText("/" + userNamePart);
                }
            } else {
                this.insta_url = "";
            }
            topImage.setImageResource(R.drawable.insta_big_icon);

        }
        View save = dialog.findViewById(R.id.social_dialog_save_btn);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtiltiesMethods.closeKeyboard(dialog.getCurrentFocus(), getContext());
                if (socialType.matches("LINKED")) {
                    // The raw text is stored unchanged. It becomes a full URL only when
                    // signUp_clicked runs.
                    linked_url = linkText.getText().toString();
                    // An empty value or a bare "/" counts as no link, so the default icon is
                    // restored.
                    if (linked_url.equals("") || linked_url.equals("/")) {
                        linked_btn.setImageResource(R.drawable.signup_button_linkedin);
                    } else {
                        linked_btn.setImageResource(R.drawable.linked_icon_after);
                    }
                } else if (socialType.matches("TW")) {
                    tw_url = linkText.getText().toString();
                    if (tw_url.equals("") || tw_url.equals("/")) {
                        twitter_btn.setImageResource(R.drawable.signup_button_twitter);
                    } else {
                        twitter_btn.setImageResource(R.drawable.twitter_icon_after);
                    }
                } else if (socialType.matches("INSTA")) {
                    insta_url = linkText.getText().toString();
                    if (insta_url.equals("") || insta_url.equals("/")) {
                        inst_btn.setImageResource(R.drawable.signup_button_instagram);
                    } else {
                        inst_btn.setImageResource(R.drawable.insta_icon_after);

                    }

                }
                dialog.dismiss();
            }
        });
        View cancel = dialog.findViewById(R.id.social_dialog_cancel_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtiltiesMethods.closeKeyboard(dialog.getCurrentFocus(), getContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @OnCheckedChanged({R.id.show_age})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only the show-age switch is routed here. Its state ends up in the model through the
        // showAge field.
        switch (buttonView.getId()) {

            case R.id.show_age: {
                this.showAge = isChecked;
                break;
            }
        }
    }

    @OnClick(R.id.container_relativelayout)
    public void mainContentClicked() {

        // Tapping the background hides the soft keyboard. Nothing happens if no view has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Highlights the male picture, dims the female one, and persists the choice right away so it
     * survives recreation of the form.
     */
    public void manChoosen() {
        this.radioGender.setText(R.string.ride_with_men);
        this.gender = "male";
        this.male_choosed.setImageResource(R.drawable.signup_gender_m_on);
        this.girl_choosed.setImageResource(R.drawable.signup_gender_f);
        this.editor.putString("gender", "male");
        this.editor.apply();
    }

    /**
     * Female counterpart of manChoosen. It updates the same gender field and the same preference
     * key.
     */
    public void gilChoosen() {
        this.radioGender.setText(R.string.ride_with_women);
        this.gender = "female";
        this.girl_choosed.setImageResource(R.drawable.signup_gender_f_on);
        this.male_choosed.setImageResource(R.drawable.signup_gender_m);

        this.editor.putString("gender", "female");
        this.editor.apply();

    }

    @OnClick({R.id.birthdate_id})
    public void birthdateClicked() {
        // The picker opens on today's month and day, in the year 13 years before now. The calendar
        // is kept so that onDateSet can format from it.
        calendar = Calendar.getInstance();
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(),
                android.R.style.Theme_Holo_Light_Dialog);

        int minYear = calendar.get(Calendar.YEAR) - 99;
        int maxYear = calendar.get(Calendar.YEAR) - 13;
        int month = calendar.get(Calendar.MONTH);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        try {

            simpleDateFormat.parse(minYear + "-" + (month + 1) + "-" + day);
            simpleDateFormat.parse(maxYear + "-" + (month + 1) + "-" + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the upper year is passed to the dialog. minYear is used in the parse calls above
        // and nowhere else.
        FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(ctw, this, maxYear, month, day);

        datePickerDialog.show();

    }

    /**
     * Returns whole days between the two dates, ignoring their order and truncating partial days.
     * For example, 36 hours apart gives 1.
     */
    private long dateDifference(Date maxDate, Date minDate) {
        long difference = (Math.abs(maxDate.getTime() - minDate.getTime()));
        long numOfDays = difference / (24 * 60 * 60 * 1000);
        return numOfDays;
    }

    /**
     * Collapses the advanced section and brings back the button that expands it.
     */
    @OnClick(R.id.advanced_btn_opened)
    public void advancedOpenedClicked() {
        advanced_btn_opened.setVisibility(View.GONE);
        advanced_btn.setVisibility(View.VISIBLE);
        advanced_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.signup_cancel_btn)
    public void cancel_btn() {
        // "Yes" clears every stored preference, logs out of Facebook and opens the tutorial
        // screen. The dialog is dismissed only after startActivity has been called.
        ConfirmationDialog confirmationDialog = ConfirmationDialog.getCancellationDialog(getActivity());
        confirmationDialog
                .setMessage(R.string.back_confirmation_msg)
                .setOnYesClicked(view -> {
                    SharedPreferences.Editor clear = sharedpreferences.edit();
                    clear.clear();
                    clear.apply();
                    LoginManager.getInstance().logOut();

                    startActivity(new Intent(activity, TutorialActivity.class));
                    confirmationDialog.dismiss();

                })
                .setOnNoClicked(view -> confirmationDialog.dismiss())
                .show();
    }

    /**
     * The three social buttons share handleSocialDialog and differ only in the type key they pass.
     */
    @OnClick(R.id.signup_linked_btn)
    public void linked_clicked() {
        handleSocialDialog("LINKED");

    }

    @OnClick(R.id.signup_inst_btn)
    public void inst_clicked() {
        handleSocialDialog("INSTA");
    }

    @OnClick(R.id.signup_twitter_btn)
    public void twitter_clicked() {
        handleSocialDialog("TW");
    }

    @OnClick(R.id.signup_signup_btn)
    @Singleton
    public void signUp_clicked() {

        // Builds a new model on every press from the current text and fields. Nothing is reused
        // from an earlier attempt.
        SignUpModel model = new SignUpModel();

        // The literal placeholder texts "Email", "Full name" and "Birthdate" are treated as empty
        // input.
        if (email_text.getText().toString().equals("Email")) {
            model.email = "";
        } else {
            model.email = email_text.getText().toString();
        }

        // The username is the full name with all spaces removed, e.g. "Sam Lee" becomes "SamLee".
        if (full_name_text.getText().toString().equals("Full name"))
            model.username = "";
        else
            model.username = full_name_text.getText().toString().replace(" ", "");
        if (full_name_text.getText().toString().equals("Full name"))
            model.fullname = "";
        else
            model.fullname = full_name_text.getText().toString();


        model.fb_id = fbId;
        model.mobile = mobile_number_text.getText().toString();
        model.job = job_text.getText().toString();
        model.gender = gender;
        model.addVechicle = radio_add_vechicle.isChecked() ? true : false;
        model.other_gender_ride = radioGender.isChecked() ? true : false;
        model.fb_image = fbImage;
        if (!fb_url.isEmpty()) {
            model.fb_url = "https" + fb_url.substring(4);
        }
        model.show_age = showAge;
        if (!tw_url.isEmpty()) {
            if (tw_url.matches("/")) {
                tw_url = "";
            } else if (tw_url.length() > 7 && tw_url.substring(0, 8).matches("https://")) {
                // already a full URL
            } else {

                if (tw_url.charAt(0) != '/') {
                    tw_url = "/" + tw_url;
                }
                tw_url = "https://www.twitter.com" + tw_url;
            }
        }
        // Same normalization as for Twitter, using the Instagram profile prefix.
        if (!insta_url.isEmpty()) {
            if (insta_url.matches("/")) {
                insta_url = "";
            } else if (insta_url.length() > 7 && insta_url.substring(0, 8).matches("https://")) {
                // already a full URL
            } else {
                if (insta_url.charAt(0) != '/') {
                    insta_url = "/" + insta_url;
                }
                insta_url = "https://www.instagram.com/_u" + insta_url;
            }
        }
        // Same normalization as for Twitter, using the LinkedIn profile prefix.
        if (!linked_url.isEmpty()) {
            if (linked_url.matches("/")) {
                linked_url = "";
            } else if (linked_url.length() > 7 && linked_url.substring(0, 8).matches("https://")) {
                // already a full URL
            } else {
                if (linked_url.charAt(0) != '/') {
                    linked_url = "/" + linked_url;
                }
                linked_url = "https://www.linkedin.com/in" + linked_url;
            }
        }

        if (tw_url.matches("/")) {
            tw_url = "";
        }
        if (insta_url.matches("/")) {
            insta_url = "";
        }
        if (linked_url.matches("/")) {
            linked_url = "";
        }
        model.tw_url = tw_url;
        model.lnk_url = linked_url;
        model.insta_url = insta_url;
        if (birthdate_id.getText().toString().equals("Birthdate"))
            model.birthdate = "";
        else
            model.birthdate = UtiltiesMethods.convertToEnglish(birthdate_id.getText().toString());

        // The presenter validates and submits the model. Errors come back through validation, and
        // success can lead to openVerification.
        presenter.signUp(model);
    }

    /**
     * Shows the one-time walkthrough over the advanced button, unless its Paper flag is already
     * set or the view is gone. The flag is written right after showing, so the overlay never
     * appears again.
     */
    public void Advancedbtn() {

        final boolean check = Paper.book().read("WALKTHROUGH_SIGNUP_Advanced", false);
        if (!check && advanced_btn != null) {
            Button button = (Button) getActivity().getLayoutInflater()
                    .inflate(R.layout.showcase_button, null);

            showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(advanced_btn))
                    .replaceEndButton(button).setContentText(getString(R.string.walkthrough_signup_advanced_btn)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));

                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));
                        }
                    })

                    .build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);


            // Places the overlay's end button centred at the bottom of the screen, 80 pixels above
            // the edge.
            lps.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);


            showcaseView.showButton();
            showcaseView.setFadeDurations(500L, 500L);
            showcaseView.show();

            Paper.book().write("WALKTHROUGH_SIGNUP_Advanced", true);
        }

    }

    /**
     * Same walkthrough as Advancedbtn, but aimed at the Twitter button and stored under the
     * "WALKTHROUGH_SIGNUP_Facebook" flag.
     */
    public void twiterbtn() {
        final boolean check = Paper.book().read("WALKTHROUGH_SIGNUP_Facebook", false);
        if (!check && advanced_btn != null) {
            Button button = (Button) getActivity().getLayoutInflater()
                    .inflate(R.layout.showcase_button, null);

            showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(twitter_btn))
                    .replaceEndButton(button).setContentText(getString(R.string.walkthrough_signup_advanced_btn)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));

                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            Window window = getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));

                        }
                    })

                    .build();
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.CENTER_HORIZONTAL);


            lps.setMargins(0, 0, 0, 80);
            showcaseView.setButtonPosition(lps);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();

            showcaseView.setFadeDurations(500L, 500L);
            showcaseView.show();
            Paper.book().write("WALKTHROUGH_SIGNUP_Facebook", true);

        }
    }

    @OnClick(R.id.advanced_btn)
    public void twitterClicked() {

        // The flag is read before the delayed task is posted, so the task uses its value from the
        // moment of the click.
        final boolean check = Paper.book().read("WALKTHROUGH_SIGNUP_Facebook", false);

        if (showcaseView != null && showcaseView.isShowing()) {
            showcaseView.hide();
        }
        advanced_btn_opened.setVisibility(View.VISIBLE);
        advanced_btn.setVisibility(View.GONE);
        advanced_layout.setVisibility(View.VISIBLE);
        // The 100 ms delay lets the newly shown section lay out before scrolling to the bottom.
        // The Twitter walkthrough is offered only after a birthdate has been filled in.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                if (!check && advanced_btn != null) {
                    if (!birthdate_id.getText().toString().equals("Birthdate")) {
                        twiterbtn();
                    }
                }
            }
        }, 100);

    }

    @Override
    public void loadImage(String photo) {
        Glide.with(SignUpFragment.this)
                .asBitmap()
                .load(photo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        profile_picture_var.setImageBitmap(resource);
                    }
                });
        editor.putString("photo", photo.toString());
        editor.apply();

    }

    @OnClick(R.id.user_picture)
    public void profilePhotoChoosen() {
        // Picking the image is left to the presenter, which is expected to report the result
        // through loadImage.
        presenter.selectImage();
    }

    @Override
    public void openVerification() {
        // The "forActivity" extra is set to true before the verification screen opens.
        Intent intent = new Intent(activity, VerificationActivity.class);
        intent.putExtra("forActivity", true);
        startActivity(intent);
    }

    @Override
    public void validation(String errorMessage, int errorType) {
        // errorType selects the field: 0 name, 1 mobile, 2 birthdate, 3 email, 4 job. The selected
        // field gets the message and every other error is cleared, so at most one field shows an
        // error. Type 5 clears them all and shows the message generally. Any other value changes
        // nothing.
        switch (errorType) {
            case 0:
                full_name_text_layout.setErrorEnabled(true);
                full_name_text_layout.setError(errorMessage);
                birthdate_text_layout.setError(null);
                birthdate_text_layout.setErrorEnabled(false);
                mobile_number_text_layout.setError(null);
                mobile_number_text_layout.setErrorEnabled(false);
                email_text_layout.setError(null);
                email_text_layout.setErrorEnabled(false);
                job_text_layout.setError(null);
                job_text_layout.setErrorEnabled(false);
                break;
            case 1:
                mobile_number_text_layout.setErrorEnabled(true);
                mobile_number_text_layout.setError(errorMessage);
                full_name_text_layout.setError(null);
                full_name_text_layout.setErrorEnabled(false);
                birthdate_text_layout.setError(null);
                birthdate_text_layout.setErrorEnabled(false);
                email_text_layout.setError(null);
                email_text_layout.setErrorEnabled(false);
                job_text_layout.setError(null);
                job_text_layout.setErrorEnabled(false);
                break;
            case 4:
                job_text_layout.setErrorEnabled(true);
                job_text_layout.setError(errorMessage);
                full_name_text_layout.setError(null);
                full_name_text_layout.setErrorEnabled(false);
                birthdate_text_layout.setError(null);
                birthdate_text_layout.setErrorEnabled(false);
                mobile_number_text_layout.setError(null);
                mobile_number_text_layout.setErrorEnabled(false);
                email_text_layout.setError(null);
                email_text_layout.setErrorEnabled(false);
                break;
            case 3:
                email_text_layout.setErrorEnabled(true);
                email_text_layout.setError(errorMessage);
                full_name_text_layout.setError(null);
                full_name_text_layout.setErrorEnabled(false);
                birthdate_text_layout.setError(null);
                birthdate_text_layout.setErrorEnabled(false);
                mobile_number_text_layout.setError(null);
                mobile_number_text_layout.setErrorEnabled(false);
                job_text_layout.setError(null);
                job_text_layout.setErrorEnabled(false);
                break;
            case 2:
                birthdate_text_layout.setErrorEnabled(true);
                birthdate_text_layout.setError(errorMessage);
                full_name_text_layout.setError(null);
                full_name_text_layout.setErrorEnabled(false);
                mobile_number_text_layout.setError(null);
                mobile_number_text_layout.setErrorEnabled(false);
                email_text_layout.setError(null);
                email_text_layout.setErrorEnabled(false);
                job_text_layout.setError(null);
                job_text_layout.setErrorEnabled(false);
                break;
            case 5:
                job_text_layout.setErrorEnabled(false);
                job_text_layout.setError(null);
                full_name_text_layout.setError(null);
                full_name_text_layout.setErrorEnabled(false);
                birthdate_text_layout.setError(null);
                birthdate_text_layout.setErrorEnabled(false);
                mobile_number_text_layout.setError(null);
                mobile_number_text_layout.setErrorEnabled(false);
                email_text_layout.setError(null);
                email_text_layout.setErrorEnabled(false);
                showMessage(errorMessage);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Date nowDate = new Date(year, monthOfYear, dayOfMonth);
        Date startplus = new Date(2005, 1, 1);
        Date minus = new Date(1918, 1, 1);

        // Stores the text as day/month/year without zero padding, with the month converted from
        // the picker's zero-based index. For example, day 5 with month index 2 starts "5/3/".
        String birthdateString = (dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
        // The pattern holds only digits and slashes, so it formats to itself
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(birthdateString, Locale.US);
        editor.putString("date", birthdateString);
        editor.apply();
        // In Arabic the displayed digits are converted. signUp_clicked converts them back before
        // sending.
        if (UtiltiesMethods.isArabicLanguage(getContext()))
            birthdate_id.setText(UtiltiesMethods.convertToArabic(simpleDateFormat.format(calendar.getTime())));
        else
            birthdate_id.setText(simpleDateFormat.format(calendar.getTime()));

        // Picking a date is what triggers the one-time walkthrough for the advanced button.
        Advancedbtn();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * Returns true only when all five text fields are empty. Gender, switches and social links are
     * not checked.
     */
    public boolean isEmpty() {
        if (full_name_text.getText().toString().isEmpty() && birthdate_id.getText().toString().isEmpty()
                && mobile_number_text.getText().toString().isEmpty()
                && email_text.getText().toString().isEmpty() && job_text.getText().toString().isEmpty())
            return true;
        else
            return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard when the fragment pauses, using whichever view currently has focus.
        UtiltiesMethods.closeKeyboard(getActivity().getCurrentFocus(), getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign-up button is made clickable again and old field errors are cleared every time
        // the screen comes back.
        this.signup_btn.setClickable(true);
        clearErrorsFromTextLayouts();
    }

    /**
     * Same clearing as validation's case 5, but without showing any message.
     */
    public void clearErrorsFromTextLayouts() {
        full_name_text_layout.setError(null);
        full_name_text_layout.setErrorEnabled(false);
        birthdate_text_layout.setError(null);
        birthdate_text_layout.setErrorEnabled(false);
        mobile_number_text_layout.setError(null);
        mobile_number_text_layout.setErrorEnabled(false);
        email_text_layout.setError(null);
        email_text_layout.setErrorEnabled(false);
        job_text_layout.setError(null);
        job_text_layout.setErrorEnabled(false);
    }

    public void loadData() {
        String finalBirthDate = "";
        // Runs from onCreateView before editor exists, so it reads preferences directly. A stored
        // month-first value is rewritten day-first, e.g. "12/25/1990" becomes "25/12/1990".
        String localBirthDate = getSharedPreferences().getString("pref_birthday", "");
        if (!localBirthDate.isEmpty()) {
            SimpleDateFormat spf = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat spf2 = new SimpleDateFormat("dd/MM/yyyy");
            Date date = null;
            try {
                date = spf.parse(localBirthDate);
                finalBirthDate = spf2.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!finalBirthDate.isEmpty()) {
            if (UtiltiesMethods.isArabicLanguage(getContext()))
                birthdate_id.setText(UtiltiesMethods.convertToArabic(finalBirthDate));
            else
                birthdate_id.setText(finalBirthDate);
        }

        // The stored mobile number is shown with Arabic digits when the app language is Arabic,
        // otherwise unchanged.
        if (UtiltiesMethods.isArabicLanguage(getContext()))
            mobile_number_text.setText(UtiltiesMethods.convertToArabic(getSharedPreferences().getString("mobile", "")));
        else
            mobile_number_text.setText(getSharedPreferences().getString("mobile", ""));
    }
}
