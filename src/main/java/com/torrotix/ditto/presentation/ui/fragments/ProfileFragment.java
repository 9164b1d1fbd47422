/*
 * Shows a user profile screen in one of two modes: the signed-in user's own profile when the id is
 * 0, or another user's profile for any other id. newInstance stores the id, model and optional
 * "from" flag as fragment arguments and also in static fields. onCreate reads the arguments, and
 * onCreateView builds the presenter, binds the views and sets up the car list. onResume restores
 * the id, sets button visibility for the mode, and asks the presenter for data through init or
 * getUserProfile. The callbacks userInfo and otherUsersInfo fill the views and wire the contact
 * buttons, and openTrustList and openMutualList build list dialogs. A chain of walkthrough
 * overlays runs on window focus; whether each step has been seen is stored in Paper, and the
 * overlays share one showcaseView field.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.CarModel;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.domain.models.responses.UserResponseModel;
import com.torrotix.ditto.presentation.presenters.ProfilePresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.presenters.plugins.IProfilePresenter;
import com.torrotix.ditto.presentation.ui.activities.AddCarActivty;
import com.torrotix.ditto.presentation.ui.activities.EditProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.CarsAdapter;
import com.torrotix.ditto.presentation.ui.fragments.plugins.IProfileFragment;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SocialUtilities;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.MutualListHelper;
import com.torrotix.ditto.presentation.utils.helpers.TrustListHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.google.gson.Gson;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

public class ProfileFragment extends BaseFragment implements IProfileFragment {
    /**
     * Shared by every instance because it is static; each newInstance call sets it through setId,
     * and each fragment restores its own id from its arguments in onResume. Zero means the
     * signed-in user's own profile and any other value is the id of another
     * user.
     */
    public static boolean myProfile = true;
    /**
     * Static, so every instance shares it. The trust and mutual tap handlers and the walkthrough
     * checks read it when they run, so whichever instance called setId last decides which user
     * they act on.
     */
    public static int userId;
    @BindView(R.id.profile_main_layout)
    public RelativeLayout profileMainLayout;
    @BindView(R.id.email_btn)
    public ImageButton emailButton;
    @BindView(R.id.call_btn)
    public ImageButton callButton;
    @BindView(R.id.chat_btn)
    public ImageButton chatButton;
    @BindView(R.id.add_car_btn)
    public ImageButton add_car_btn;
    @BindView(R.id.contact_actions)
    public RelativeLayout contactActions;
    @BindView(R.id.facebook_btn)
    public ImageButton facebookBtn;
    @BindView(R.id.twitter_btn)
    public ImageButton twitterBtn;
    @BindView(R.id.linkedin_btn)
    public ImageButton linkedinBtn;
    @BindView(R.id.instagram_btn)
    public ImageButton instagramBtn;
    @BindView(R.id.age_icon)
    public ImageView genderImage;
    @BindView(R.id.user_age)
    public TextView userAge;
    @BindView(R.id.age_layout)
    public LinearLayout age_layout;
    @BindView(R.id.fullname)
    public TextView fullName;
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.username)
    public TextView userName;
    @BindView(R.id.job_title)
    public TextView jobTitle;
    @BindView(R.id.user_rating)
    public RatingBar ratingBar;
    @BindView(R.id.user_rides)
    public TextView bigBoxUserRides;
    @BindView(R.id.cars_txt)
    public TextView cars_txt;
    @BindView(R.id.vehichle_list)
    public RecyclerView vehichles_recycler;
    @BindView(R.id.toolbar_title)
    public TextView profileTitleTextView;
    @BindView(R.id.trusts_user_img)
    public ImageView trustsImg;
    @BindView(R.id.trusts_user_txt)
    public TextView trustsUser;
    @BindView(R.id.user_rides_img)
    public ImageView ridesIcon;
    @BindView(R.id.trust_layout)
    public LinearLayout trustLayout;
    @BindView(R.id.mutual_layout)
    public LinearLayout mutualLayout;
    @BindView(R.id.edit_btn)
    public ImageButton editBtn;
    @BindView(R.id.mutual_user_img)
    public ImageView mutualImage;
    @BindView(R.id.mutual_user_txt)
    public TextView mutualText;
    public IProfilePresenter presenter;
    public CarsAdapter carsAdapter;
    /**
     * Backing list handed to CarsAdapter. The info callbacks refill it in place, so the adapter
     * keeps the same reference. Its size also enforces the two-car limit in onClick.
     */
    public ArrayList<CarModel> cars;
    /**
     * Current walkthrough overlay, or null. All four show methods reuse this one field, so only
     * the most recent overlay is tracked, and hiding checks act on it.
     */
    public ShowcaseView showcaseView;
    /**
     * Taken from the USER_MODEL argument in onCreate. Only the Facebook tap in bindContactBtns
     * reads it, and it prefers this model's fb_url over the viewed user's.
     */
    public UserModel userModell;
    /**
     * Value of the "from" argument. Only the three-argument newInstance stores it, so with the
     * other factory getInt yields 0. A value of 1 turns off calling in onResume.
     */
    public int from;
    /**
     * The signed-in user's model. userInfo sets it on the own profile. On another user's profile,
     * onResume parses it from the USER_MODEL preference JSON. deletCar edits its car list and
     * saves it back.
     */
    public UserModel userModel;
    /**
     * Set only by otherUsersInfo. bindContactBtns and openTrustList dereference it, so they depend
     * on that callback having run first.
     */
    public UserResponseModel otherUserModel;
    /**
     * Checked at tap time by the call handler in bindContactBtns; onResume sets it false when from
     * is 1.
     */
    public boolean callButtonEnabled = true;

    /**
     * Returns the difference between the current year and the year field, less one while this
     * year's birthday is still ahead. Returns 0 for null, an empty string, the literal text "null", or
     * fewer than three dash-separated fields. The year must come first. A field that is not an
     * integer throws NumberFormatException.
     */
    public static int getAgeByBD(String BD) {

        // dob starts as today and is then overwritten with the parsed date; today stays as the
        // reference point.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // String.matches tests the whole string against the pattern, so these two checks are plain
        // equality tests against "" and the literal text "null".
        if (BD != null && !BD.matches("") && !BD.matches("null")) {
            String[] db = BD.split("-");
            if (db.length > 2) {
                int day = Integer.parseInt(db[2]);
                int month = Integer.parseInt(db[1]);
                int year = Integer.parseInt(db[0]);
                // Calendar months count from 0, so the parsed month is shifted down by one. A
                // month field of 5 therefore becomes index 4, May.
                dob.set(year, month - 1, day);
                // The year difference is first taken as the age and then reduced when the birthday
                // has not yet come this year. Example: a year field 30 years back with a birth
                // month later than the current month gives 30 - 1 = 29. The same month and a later
                // day also gives 29.
                int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                        || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                        && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)))
                    age--;
                return age;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * The id and model go into the arguments so they survive recreation, and the static id is set
     * at once. No "from" argument is stored, so from reads 0 and calling stays enabled.
     */
    public static ProfileFragment newInstance(int userID, UserModel userModel) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER_MODEL", userModel);
        args.putInt("USER_ID", userID);
        fragment.setArguments(args);
        setId(userID);
        return fragment;
    }

    /**
     * Any non-zero id, including a negative one, counts as another user's profile.
     */
    public static void setId(int id) {
        userId = id;
        if (userId == 0) {
            myProfile = true;
        } else {
            myProfile = false;
        }
    }

    @OnClick(R.id.back_btn)
    public void back() {
        // Closes the host activity rather than popping this fragment.
        finishActivity();
    }

    /**
     * Wires the contact buttons for another user's profile from otherUserModel. Each social button
     * whose field is null or empty is hidden instead of wired. Facebook visibility depends on
     * fb_id, while the tap handler looks at fb_url.
     */
    public void bindContactBtns() {

        if (otherUserModel.fb_id != null && !otherUserModel.fb_id.isEmpty()) {

            facebookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A page opens only when fb_url contains "http" in any case; otherwise a
                    // restriction message is shown. Opening also requires the signed-in model
                    // userModel to be non-null. The URL then comes from the argument model's
                    // fb_url if it has one, or else from the viewed user's.
                    if (otherUserModel.fb_url != null && otherUserModel.fb_url.toLowerCase().contains("http")) {
                        if (userModel != null) {

                            if (userModell != null && userModell.fb_url != null) {
                                SocialUtilities.openFacebook(userModell.fb_url, getActivity());
                            } else if (otherUserModel != null) {

                                SocialUtilities.openFacebook(otherUserModel.fb_url, getActivity());
                            } else if (userModel != null && userModel.fb_url != null) {
                                SocialUtilities.openFacebook(userModel.fb_url, getActivity());
                            }
                        }
                    } else {
                        showMessage(getString(R.string.facebook_profile_restriction));

                    }

                }
            });

        } else {

            facebookBtn.setVisibility(View.GONE);
        }

        // Twitter, Instagram and LinkedIn follow the same pattern: a non-empty URL wires a tap
        // that passes it to SocialUtilities, and an empty or null one hides the button.
        if (otherUserModel.tw_url != null && !otherUserModel.tw_url.isEmpty()) {

            twitterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SocialUtilities.openTwitter(otherUserModel.tw_url, getActivity());
                }
            });
        } else {

            twitterBtn.setVisibility(View.GONE);
        }

        if (otherUserModel.insta_url != null && !otherUserModel.insta_url.isEmpty()) {

            instagramBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SocialUtilities.openInstegram(otherUserModel.insta_url, getActivity());

                }
            });
        } else {

            instagramBtn.setVisibility(View.GONE);
        }

        if (otherUserModel.linkedin_url != null && !otherUserModel.linkedin_url.isEmpty()) {

            linkedinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SocialUtilities.openLinkedin(otherUserModel.linkedin_url, getActivity());
                }
            });
        } else {
            linkedinBtn.setVisibility(View.GONE);
        }


        // The listener reads callButtonEnabled and the number when tapped, not when it is wired. A
        // later onResume that changes from therefore takes effect without rebinding.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or missing number, or calling disabled (from == 1), shows a toast
                // instead of opening the dialer.
                if (callButtonEnabled && (otherUserModel.mobile != null) && (!otherUserModel.mobile.matches("")))
                    call(otherUserModel.mobile);
                else
                    Toast.makeText(activity, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });
        // ChatUtils receives the viewed user's id, name, image, tokens and Facebook image so it
        // can set up the chat button.
        ChatUtils.bindChatBtn(getActivity(), chatButton, otherUserModel.id, otherUserModel.fullname, otherUserModel.image, otherUserModel.tokens, otherUserModel.fb_image);

        // The email is only shown as a toast; no mail app is opened.
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((otherUserModel.email != null) && (!otherUserModel.email.matches("")))
                    Toast.makeText(activity, otherUserModel.email, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Own-profile variant. It first makes all four social buttons visible, so a button hidden by
     * an earlier bind comes back once its field is set. It then hides each one whose field is null
     * or empty. Call and email only show the user's own value as a toast.
     */
    public void bindMyContactBtns(final UserModel userModel) {
        facebookBtn.setVisibility(View.VISIBLE);
        twitterBtn.setVisibility(View.VISIBLE);
        instagramBtn.setVisibility(View.VISIBLE);
        linkedinBtn.setVisibility(View.VISIBLE);

        if ((userModel.fb_id != null) && !userModel.fb_id.isEmpty()) {
            facebookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Facebook tap uses the link stored in the pref_link preference, not the
                    // model's fb_url. A missing or empty preference makes the tap do nothing.
                    String url = getSharedPreferences().getString("pref_link", "");
                    if (!url.isEmpty())
                        SocialUtilities.openFacebook(url, getActivity());

                }
            });
        } else {
            facebookBtn.setVisibility(View.GONE);

        }

        if ((userModel.tw_url != null) && !userModel.tw_url.isEmpty()) {
            twitterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialUtilities.openTwitter(userModel.tw_url, getActivity());

                }
            });
        } else {
            twitterBtn.setVisibility(View.GONE);

        }

        if ((userModel.insta_url != null) && !userModel.insta_url.isEmpty()) {
            instagramBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialUtilities.openInstegram(userModel.insta_url, getActivity());
                }
            });
        } else {
            instagramBtn.setVisibility(View.GONE);

        }

        if ((userModel.linkedin_url != null) && !userModel.linkedin_url.isEmpty()) {
            linkedinBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SocialUtilities.openLinkedin(userModel.linkedin_url, getActivity());
                }
            });
        } else {
            linkedinBtn.setVisibility(View.GONE);

        }

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((userModel.mobile != null) && (!userModel.mobile.matches("")))
                    Toast.makeText(activity, userModel.mobile, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if ((userModel.email != null) && (!userModel.email.matches("")))
                    Toast.makeText(activity, userModel.email, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(activity, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    public void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        startActivity(intent);
    }

    public void carDelete(View view, int position, int carId) {
        // The stored TOKEN is passed to the presenter, or an empty string when none is saved.
        // deletCar later takes the same view and position.
        presenter.delCar(view, carId, position, getSharedPreferences().getString("TOKEN", ""));
    }

    /**
     * The position indexes both userModel.cars and the adapter rows. userInfo copies model.cars
     * into the adapter list in order, so the two stay aligned on the own profile.
     */
    @Override
    public void deletCar(View v, int position) {

        userModel.cars.remove(position);
        SharedPreferences.Editor sharedPreferencesEditor =
                getSharedPreferences().edit();
        // The updated model is saved back under USER_MODEL so that later reads, such as the one in
        // onResume, no longer see the deleted car.
        sharedPreferencesEditor.putString("USER_MODEL", new Gson().toJson(userModel));
        sharedPreferencesEditor.apply();
        carsAdapter.removeAt(v, position);
        // After a removal the list is below the two-car limit again, so the add button is shown.
        add_car_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @OnClick({R.id.add_car_btn, R.id.edit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_car_btn:
                // Any walkthrough overlay is hidden first so it does not stay over the screen that
                // opens next.
                if (showcaseView != null && showcaseView.isShowing()) {
                    showcaseView.hide();
                }
                // Adding is allowed only with fewer than two cars. With two, the tap does nothing;
                // with none or one, AddCarActivty opens with CALLER set to PROFILE.
                if (cars == null || cars.size() < 2) {
                    Intent intent = new Intent(getActivity(), AddCarActivty.class);
                    intent.putExtra("CALLER", "PROFILE");
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.edit_btn:
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                // CLEAR_TOP brings an existing EditProfileActivity forward and clears the
                // activities above it in the task, so repeated taps do not stack copies.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cars = new ArrayList<>();
        // getArguments must be non-null here; only the newInstance factories set arguments, so the
        // fragment has to be created through them.
        userModell = (UserModel) getArguments().getSerializable("USER_MODEL");
        from = getArguments().getInt("from");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A new presenter is made for each view creation, before ButterKnife binds the fields it
        // may act on.
        presenter = new ProfilePresenter(this, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        // The rating bar's progress drawable is a layer list: layer 2 holds the filled stars and
        // layer 0 the empty background. Each layer is tinted separately.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The status bar is reset to the default colour used elsewhere in this class, because the
        // walkthrough overlays recolour it while they show.
        Window window = getActivity().getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(Color.parseColor("#EF6B00"));
        // The overlay is hidden when the fragment pauses so it is not left over another screen.
        if (showcaseView != null) {
            showcaseView.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is restored from this fragment's own arguments, falling back to the current
        // static value. Another instance may have overwritten the shared field since this one was
        // created.
        setId(getArguments().getInt("USER_ID", userId));

        if (userId == 0) {
            myProfile = true;
            chatButton.setVisibility(View.GONE);
            callButton.setVisibility(View.VISIBLE);
            emailButton.setVisibility(View.VISIBLE);

            add_car_btn.setVisibility(View.VISIBLE);

            mutualLayout.setVisibility(View.GONE);
            // Own profile: the presenter is asked for the user's own data, which should arrive
            // through userInfo.
            presenter.init();
        } else {

            profileTitleTextView.setText(R.string.others_profile_title);
            // The content stays invisible until otherUsersInfo makes it visible with the loaded
            // data.
            profileMainLayout.setVisibility(View.INVISIBLE);
            myProfile = false;
            chatButton.setVisibility(View.VISIBLE);

            // from == 1 turns off dialling; any other value, including the default 0, turns it
            // back on.
            if (from == 1) {

                callButtonEnabled = false;

            } else {

                callButtonEnabled = true;
            }

            emailButton.setVisibility(View.GONE);
            Log.v("userID_fragment", String.valueOf(userId));

            add_car_btn.setVisibility(View.GONE);
            editBtn.setVisibility(View.GONE);
            mutualLayout.setVisibility(View.VISIBLE);

            // The signed-in user's model is loaded from preferences because this mode never calls
            // userInfo; the Facebook tap needs it.
            userModel = new Gson().fromJson(getSharedPreferences().
                    getString("USER_MODEL", ""), UserModel.class);

            presenter.getUserProfile(userId);

        }

    }

    /**
     * On gaining focus, the first walkthrough step not yet seen runs. On the own profile that is
     * add car and then the car-edit animation; on another user's profile it is trusted and then
     * mutual; either profile then falls through to the edit step. Each seen flag is read from
     * Paper and defaults to false.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            boolean addCarSeen = Paper.book().read("WALKTHROUGH_PROFILE_Addcar", false);
            boolean trustedSeen = Paper.book().read("WALKTHROUGH_PROFILE_Trusted", false);
            boolean mutualSeen = Paper.book().read("WALKTHROUGH_PROFILE_Mutual", false);
            boolean editSeen = Paper.book().read("WALKTHROUGH_PROFILE_Edit", false);
            boolean editCarSeen = Paper.book().read("WALKTHROUGH_PROFILE_EDIT_CAR", false);

            if (!addCarSeen && userId == 0) {
                showAddCar();
            } else if (!editCarSeen && userId == 0) {
                // The car-edit animation starts only once the adapter holds row view holders,
                // meaning rows have been bound.
                if (carsAdapter.holders != null && carsAdapter.holders.size() > 0)
                    carsAdapter.startAnimation();
            } else if (!trustedSeen && userId != 0) {
                showTrusted();
            } else if (!mutualSeen && userId != 0) {
                showMutual();
            } else if (!editSeen) {
                showEdit();
            }

        } else {

            // On losing focus, an overlay that exists but is no longer showing is hidden and the
            // status bar colour is restored.
            if (showcaseView != null && !showcaseView.isShowing()) {
                showcaseView.hide();

                if (getActivity() != null) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                    window.setStatusBarColor(Color.parseColor("#EF6B00"));
                }
            }

        }
    }

    /**
     * Builds a themed dialog and passes the dialog, the activity and the users to
     * MutualListHelper.
     */
    @Override
    public void openMutualList(ArrayList<UserModel> users) {

        final Dialog dialog = new Dialog(getActivity(),
                R.style.CustomDialogTheme);

        dialog.setContentView(R.layout.dialog_mutual_list);

        // Layout direction follows the saved language: "ar" gives right-to-left, "en" gives
        // left-to-right, and any other value keeps the default direction.
        if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        MutualListHelper helper = new MutualListHelper(dialog, getActivity(), users);

    }

    @Override
    public void openTrustList(ArrayList<UserModel> list) {

        // The callback can arrive after the fragment is detached, so without an activity nothing
        // is built.
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity(),
                    R.style.CustomDialogTheme);

            dialog.setContentView(R.layout.dialog_trust_list);

            if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("ar")) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else if (getSharedPreferences().getString(Constants.LANGUAGE, "").matches("en")) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

            // trusters that are not included in the returned list
            int unknownTrusts = otherUserModel.trust - list.size();
            if (list.size() == 0 && unknownTrusts == 0) {
                showMessage(R.string.no_one_trust);
                return;
            }
            // The viewed user's gender is passed along with the list and the unknown count.
            TrustListHelper helper = new TrustListHelper(dialog, getActivity(), list, unknownTrusts, otherUserModel.gender);
        }

    }

    @Override
    public void otherUsersInfo(final UserResponseModel model) {


        // Reveals the layout that onResume made invisible for another user's profile.
        profileMainLayout.setVisibility(View.VISIBLE);
        otherUserModel = model;


        if (otherUserModel.fullname != null && !otherUserModel.fullname.isEmpty()) {
            // The first word goes to userName and the rest to fullName. Example: "Ann Marie Lee"
            // gives "Ann" and "Marie Lee". A single word leaves fullName empty but visible.
            String[] separated = otherUserModel.fullname.split(" ");

            String last = "";
            for (int i = 1; i < separated.length; i++) {

                last += separated[i];
                if (i != (separated.length - 1))
                    last += " ";

            }
            userName.setText(separated[0]);
            fullName.setText(last);
        } else {

            fullName.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);


        }

        // A gender of exactly "1" selects the first icon and any other value the female icon.
        // gender must be non-null.
        if (otherUserModel.gender.matches("1"))
            genderImage.setImageResource(R.drawable.profile_age_icon_new);
        else
            genderImage.setImageResource(R.drawable.profile_female_icon);

        if (otherUserModel.job != null && !otherUserModel.job.isEmpty())
            jobTitle.setText(otherUserModel.job);
        else
            jobTitle.setVisibility(View.GONE);
        // In Arabic the counts are converted with convertToArabic before display; otherwise they
        // are shown as plain numbers.
        if (UtiltiesMethods.isArabicLanguage(getContext())) {

            trustsUser.setText(UtiltiesMethods.convertToArabic(String.valueOf(otherUserModel.trust)));

            mutualText.setText(UtiltiesMethods.convertToArabic(String.valueOf(otherUserModel.mutual_friends)));
            bigBoxUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(otherUserModel.rides_count)));
        } else {

            trustsUser.setText(String.valueOf(otherUserModel.trust));

            mutualText.setText(String.valueOf(otherUserModel.mutual_friends));
            bigBoxUserRides.setText(String.valueOf(otherUserModel.rides_count));
        }

        // The rating string is parsed as a float, and a non-numeric value throws
        // NumberFormatException. A null or empty rating shows 0 stars.
        if (model.rating != null && !model.rating.matches("")) {

            ratingBar.setRating(Float.parseFloat(model.rating));

        } else {

            ratingBar.setRating(0);
        }


        // bindContactBtns reads otherUserModel, so it must run after that field is set above.
        bindContactBtns();

        // A server image path is appended to BASE_URL. A path that is exactly "uploads/" counts as
        // no image, and the Facebook image is tried instead. Glide loads only while the activity
        // is not finishing and the fragment is added.
        if (otherUserModel.image != null && !otherUserModel.image.isEmpty() && !otherUserModel.image.matches("uploads/")) {
            String url = AppClass.BASE_URL + otherUserModel.image;
            if (!activity.isFinishing() && isAdded()) {

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                icon.setImageBitmap(resource);
                            }
                        });
            }
        } else if (otherUserModel.fb_image != null && !otherUserModel.fb_image.isEmpty()) {

            if (!activity.isFinishing() && isAdded()) {
                Glide.with(this)
                        .asBitmap()
                        .load(otherUserModel.fb_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                icon.setImageBitmap(resource);
                            }
                        });
            }
        }
        // String.valueOf turns a null birthday into the text "null", which getAgeByBD maps to 0,
        // so the age is then hidden.
        int age = getAgeByBD(String.valueOf(model.birthday));
        if (UtiltiesMethods.isArabicLanguage(getContext())) {

            if (age > 0) {
                // In Arabic the age digits are converted and a suffix letter is appended; age 0 or
                // less hides the whole age layout.
                userAge.setText(UtiltiesMethods.convertToArabic(age + "") + "ع");
            } else {
                age_layout.setVisibility(View.GONE);
            }

        } else {

            if (age > 0) {
                userAge.setText(age + "Y");
            } else {

                // In English only the age text and the gender icon are hidden, not the whole
                // layout.
                userAge.setVisibility(View.GONE);
                genderImage.setVisibility(View.GONE);
            }
        }

        // Another user's cars are shown read-only, so the add button is hidden whether or not
        // there are cars. The list is cleared and refilled in place, with notifications, so the
        // adapter keeps the same reference.
        if (otherUserModel.cars != null && otherUserModel.cars.size() > 0) {
            cars_txt.setVisibility(View.VISIBLE);
            add_car_btn.setVisibility(View.GONE);
            cars.clear();
            carsAdapter.notifyDataSetChanged();
            cars.addAll(otherUserModel.cars);
            carsAdapter.notifyDataSetChanged();

        }
        if (otherUserModel.cars == null || otherUserModel.cars.size() == 0) {
            cars_txt.setVisibility(View.GONE);
            add_car_btn.setVisibility(View.GONE);
        }
        // Each of the three trust views loads the trust list for the static userId as it stands at
        // tap time. openTrustList then receives the result.
        trustsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getTrustList(userId);
            }
        });

        trustsUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getTrustList(userId);
            }
        });

        trustLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getTrustList(userId);
            }
        });

        // Each of the three mutual views loads the mutual list the same way. These listeners also
        // enable the mutual walkthrough step, which checks hasOnClickListeners.
        mutualImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getMutualList(userId);
            }
        });

        mutualText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getMutualList(userId);
            }
        });

        mutualLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getMutualList(userId);
            }
        });
    }

    /**
     * The adapter is created only when the RecyclerView has none, and it receives myProfile as it
     * stands at that moment. That value was set by the factory's setId, so it follows the mode of
     * the most recent newInstance call.
     */
    public void setupRecyclerView() {

        if (cars == null)
            cars = new ArrayList<>();
        if (vehichles_recycler.getAdapter() == null) {
            carsAdapter = new CarsAdapter(cars, getActivity(), this, myProfile);
            vehichles_recycler.setAdapter(carsAdapter);
        }
        if (vehichles_recycler.getLayoutManager() == null) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
            vehichles_recycler.setLayoutManager(mLayoutManager);
        }

        // This touch listener only logs the position of the row under the touch. It returns false,
        // so touches still reach the rows. A new listener is added on each call.
        vehichles_recycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View childViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                Log.e("position", "" + rv.getChildPosition(childViewUnder));

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * First walkthrough step for the own profile, run only while the add button is visible. If the
     * button is hidden, the car animation starts when rows exist, and otherwise the chain moves on
     * to showTrusted.
     */
    public void showAddCar() {
        if (add_car_btn.getVisibility() == View.VISIBLE) {
            boolean n = Paper.book().read("WALKTHROUGH_PROFILE_Addcar", false);
            // With && binding before ||, this reads as "not yet seen and (no overlay, or the
            // current one not showing)". That prevents two overlays at once.
            if (!n && showcaseView == null || (!n && !showcaseView.isShowing())) {
                Button b = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
                showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(add_car_btn))
                        .replaceEndButton(b).setContentText(getString(R.string.walkthrough_profile_add_car)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                super.onShowcaseViewShow(showcaseView);
                                if (getActivity() != null) {
                                    Window window = getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                    window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                                }
                            }

                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                // The step is marked as seen only when the overlay finishes
                                // hiding, so dismissing it in any way records it.
                                Paper.book().write("WALKTHROUGH_PROFILE_Addcar", true);
                            }
                        }).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showcaseView.hide();
                                // After a tap, the car animation and edit step follow when car
                                // rows exist. showcaseView is cleared before showEdit so its
                                // not-showing check passes even while this overlay is still fading
                                // out.
                                if (carsAdapter.holders != null && carsAdapter.holders.size() > 0) {
                                    carsAdapter.startAnimation();
                                    showcaseView = null;
                                    showEdit();
                                } else
                                    showTrusted();

                            }
                        }).build();
                // The overlay button sits at the bottom centre, 80 pixels above the edge, since
                // setMargins takes pixels.
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lps.addRule(RelativeLayout.CENTER_HORIZONTAL);

                lps.setMargins(0, 0, 0, 80);
                showcaseView.setButtonPosition(lps);
                showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.showButton();
                // The overlay fades in and out over 500 ms each way.
                showcaseView.setFadeDurations(500L, 500L);
                showcaseView.show();
            }
        } else {
            if (carsAdapter.holders != null && carsAdapter.holders.size() > 0) {
                carsAdapter.startAnimation();
            } else
                showTrusted();
        }
    }

    /**
     * Last step of the chain. If the edit button is hidden, as on another user's profile, only the
     * status bar colour is restored. Otherwise the overlay marks the edit step as seen and
     * restores the colour when it hides.
     */
    public void showEdit() {
        if (editBtn.getVisibility() == View.VISIBLE) {
            boolean n = Paper.book().read("WALKTHROUGH_PROFILE_Edit", false);
            if (!n && showcaseView == null || (!n && !showcaseView.isShowing())) {
                Button b = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
                showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(editBtn))
                        .replaceEndButton(b).setContentText(getString(R.string.walkthrough_profile_edit_btn)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                super.onShowcaseViewShow(showcaseView);
                                if (getActivity() != null) {
                                    Window window = getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                    window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                                }
                            }

                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                Paper.book().write("WALKTHROUGH_PROFILE_Edit", true);
                                if (getActivity() != null) {
                                    Window window = getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                    window.setStatusBarColor(Color.parseColor("#EF6B00"));
                                }
                            }
                        }).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showcaseView.hide();
                            }
                        }).build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lps.addRule(RelativeLayout.CENTER_HORIZONTAL);

                lps.setMargins(0, 0, 0, 80);
                showcaseView.setButtonPosition(lps);
                showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.showButton();
                showcaseView.setFadeDurations(500L, 500L);
                showcaseView.show();
            }
        } else if (getActivity() != null) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
            window.setStatusBarColor(Color.parseColor("#EF6B00"));
        }
    }

    /**
     * Runs only while the mutual layout is visible and has a click listener, which otherUsersInfo
     * sets. Before the data loads, the chain skips straight to showEdit.
     */
    public void showMutual() {
        if (mutualLayout.getVisibility() == View.VISIBLE && mutualLayout.hasOnClickListeners()) {
            boolean n = Paper.book().read("WALKTHROUGH_PROFILE_Mutual", false);
            if (!n && showcaseView == null || (!n && !showcaseView.isShowing())) {
                Button b = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
                showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(mutualLayout))
                        .replaceEndButton(b).setContentText(getString(R.string.walkthrough_profile_mutual_list)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                super.onShowcaseViewShow(showcaseView);
                                Window window = getActivity().getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }

                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                // The colour is restored here only if the edit step was already
                                // seen; otherwise showEdit follows and manages the colour itself.
                                boolean n = Paper.book().read("WALKTHROUGH_PROFILE_Edit", false);
                                if (n && getActivity() != null) {
                                    Window window = getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                    window.setStatusBarColor(Color.parseColor("#EF6B00"));
                                }
                                Paper.book().write("WALKTHROUGH_PROFILE_Mutual", true);
                            }
                        }).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap on the overlay hides it and continues with the edit step.
                                showcaseView.hide();
                                showEdit();
                            }
                        }).build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lps.addRule(RelativeLayout.CENTER_HORIZONTAL);

                lps.setMargins(0, 0, 0, 80);
                showcaseView.setButtonPosition(lps);
                showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.showButton();
                showcaseView.setFadeDurations(500L, 500L);
                showcaseView.show();
            }
        } else
            showEdit();
    }

    /**
     * Runs only on another user's profile once otherUsersInfo has set the trust listener;
     * otherwise the chain moves to showMutual. A tap on the overlay hides it and continues with
     * showMutual.
     */
    public void showTrusted() {
        if (trustLayout.getVisibility() == View.VISIBLE && userId != 0 && trustLayout.hasOnClickListeners()) {
            boolean n = Paper.book().read("WALKTHROUGH_PROFILE_Trusted", false);
            if (!n && showcaseView == null || (!n && !showcaseView.isShowing())) {
                Button b = (Button) getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
                showcaseView = new ShowcaseView.Builder(getActivity()).withNewSmallStyleShowcase().setTarget(new ViewTarget(trustLayout))
                        .replaceEndButton(b).setContentText(getString(R.string.walkthrough_profile_trust_list)).setShowcaseEventListener(new SimpleShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                super.onShowcaseViewShow(showcaseView);
                                if (getActivity() != null) {
                                    Window window = getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
                                    window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                                }
                            }

                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                                Paper.book().write("WALKTHROUGH_PROFILE_Trusted", true);
                            }
                        }).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showcaseView.hide();
                                showMutual();
                            }
                        }).build();
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lps.addRule(RelativeLayout.CENTER_HORIZONTAL);

                lps.setMargins(0, 0, 0, 80);
                showcaseView.setButtonPosition(lps);
                showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.showButton();
                showcaseView.setFadeDurations(500L, 500L);
                showcaseView.show();
            }
        } else
            showMutual();
    }

    /**
     * Fills the view for the signed-in user's own profile and stores the model for deletCar. It
     * ends by wiring the own-profile contact buttons.
     */
    @Override
    public void userInfo(final UserModel model) {
        userModel = model;
        // The age layout is made visible again before the age check, so a later update with a
        // valid birthday shows it even if an earlier one hid it.
        age_layout.setVisibility(View.VISIBLE);
        Log.v("FACEBOOKID", "" + model.fb_id);
        if (model.fullname != null && !model.fullname.isEmpty()) {
            String[] separated = model.fullname.split(" ");
            String last = "";
            for (int i = 1; i < separated.length; i++) {

                last += separated[i];
                if (i != (separated.length - 1))
                    last += " ";

            }
            userName.setText(separated[0]);
            fullName.setText(last);
        } else {
            fullName.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);

        }

        if (model.job != null && !model.job.isEmpty()) {
            jobTitle.setText(model.job);
        } else
            jobTitle.setVisibility(View.GONE);

        if (model.rating != null && !model.rating.matches("")) {

            ratingBar.setRating(Float.parseFloat(model.rating));

        } else {

            ratingBar.setRating(0);
        }

        if (model.gender.matches("1"))
            genderImage.setImageResource(R.drawable.profile_age_icon_new);
        else {
            genderImage.setImageResource(R.drawable.profile_female_icon);
        }
        // The server image path is loaded without the attachment checks used for the Facebook
        // image below, so this call assumes the fragment is attached.
        if (model.image != null && !model.image.isEmpty() && !model.image.matches("uploads/")) {
            String url = AppClass.BASE_URL + model.image;
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            icon.setImageBitmap(resource);
                        }
                    });

        } else if (model.fb_image != null && !model.fb_image.isEmpty()) {

            // Glide is started only when an activity exists and the fragment is not detached;
            // otherwise the reason is only logged.
            if (getActivity() != null && !isDetached()) {
                Glide.with(this)
                        .asBitmap()
                        .load(model.fb_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                icon.setImageBitmap(resource);
                            }
                        });
            } else {
                if (getActivity() == null) {
                    Log.e("ProfileFragment", "You cannot start a load on a fragment before it is attached");
                } else if (isDetached()) {
                    Log.e("ProfileFragment", "You cannot start a load on a detached fragment");
                }
            }


        }

        // The own profile uses its own trust icon and a blue count colour, where otherUsersInfo
        // keeps the layout defaults.
        trustsImg.setImageResource(R.drawable.ic_own_profile_trust);
        if (getActivity() != null)
            trustsUser.setTextColor(getActivity().getResources().getColor(R.color.blue_Dark));
        int age = getAgeByBD(String.valueOf(model.birthday));

        if (UtiltiesMethods.isArabicLanguage(getContext())) {
            trustsUser.setText(UtiltiesMethods.convertToArabic(model.trust + ""));

            bigBoxUserRides.setText(UtiltiesMethods.convertToArabic(model.rides_count + ""));

            if (age > 0) {
                userAge.setText(UtiltiesMethods.convertToArabic(age + "") + "ع");
            } else {
                age_layout.setVisibility(View.GONE);
            }

        } else {

            trustsUser.setText(model.trust + "");

            bigBoxUserRides.setText(model.rides_count + "");
            if (age > 0) {
                userAge.setText(age + "Y");
            } else {

                age_layout.setVisibility(View.GONE);

            }
        }

        // The add button is hidden only with more than one car, which is the two-car limit. With
        // exactly one car it keeps the visibility onResume set, and with none it is shown.
        if (model.cars != null && model.cars.size() > 0) {
            cars_txt.setVisibility(View.VISIBLE);
            cars.clear();
            carsAdapter.notifyDataSetChanged();
            cars.addAll(model.cars);
            carsAdapter.notifyDataSetChanged();
            if (model.cars.size() > 1)
                add_car_btn.setVisibility(View.GONE);
        }
        if (model.cars == null || model.cars.size() == 0) {
            cars_txt.setVisibility(View.GONE);
            add_car_btn.setVisibility(View.VISIBLE);
        }
        bindMyContactBtns(model);
    }

    /**
     * Same as the two-argument factory, but it also stores "from", read in onCreate; passing 1
     * turns off calling for this profile.
     */
    public static ProfileFragment newInstance(int userID, UserModel userModel, int from) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER_MODEL", userModel);
        args.putInt("from", from);
        args.putInt("USER_ID", userID);
        fragment.setArguments(args);
        setId(userID);
        return fragment;
    }

}
