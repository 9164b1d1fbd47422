/*
 * Runs the end-of-trip summary dialog for one rider: it fills the dialog's views from a
 * DropOffSummaryModel, collects a star rating and optional written feedback, and reports the
 * result. The six-argument constructor binds views with ButterKnife, calls bind(), appends the
 * rider id to a comma-separated preference list, and shows the dialog inside a
 * SampleDialogFragment. When that fragment gains focus, a chain of one-time walkthrough hints
 * starts: the block button first, then the report button, each remembered by a Paper flag. The
 * Done button checks the rating and feedback, updates preferences, dismisses the dialog, and
 * passes the rating to the BaseFragmentCallback and the optional EndTripCallBack. Block and report
 * open confirmation dialogs and hand them friendsCallback, whose blockUser and reportUser forward
 * to the same BaseFragmentCallback and dismiss the summary dialog.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.util.Log;
import android.util.TypedValue;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.callbacks.EndTripCallBack;
import com.torrotix.ditto.domain.models.DropOffSummaryModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each summary dialog needs its own instance built by the six-argument constructor, because every
 * view field and the model are tied to that one dialog.
 */
public class DropOffRiderHelper {
    /**
     * Returns the shared instance made by the no-argument constructor. That instance has no
     * dialog, context, model or bound views, so bind(), the showcase methods and the listeners
     * cannot run on it.
     */
    public static DropOffRiderHelper getInstance() {return ourInstance;}

    public static final DropOffRiderHelper ourInstance = new DropOffRiderHelper();

    /**
     * These view fields stay null until ButterKnife.bind(this, dialog) runs in the constructor.
     * The dialog's content view must already contain every listed id.
     */
    @BindView(R.id.user_picture) public CircleImageView userPicture;
    @BindView(R.id.user_rating) public RatingBar ratingBar;
    @BindView(R.id.dislike_button) public ImageView reportButton;
    @BindView(R.id.block_button) public ImageView blockButton;
    @BindView(R.id.user_name) public TextView userName;
    @BindView(R.id.user_rides) public TextView userRides;
    @BindView(R.id.user_trust_rate) public TextView userTrust;
    @BindView(R.id.user_mutual_friends) public TextView mutualFriends;


    /**
     * Written only when getAgeByBD returns a non-zero age; otherwise it keeps whatever the layout
     * put there.
     */
    @BindView(R.id.user_age) public TextView userAge;

    @BindView(R.id.age_icon) public ImageView age_icon;
    @BindView(R.id.info_icon) public ImageView infoIcon;

    @BindView(R.id.rider_drop_off_done_btn) public TextView doneBtn;
    @BindView(R.id.rider_drop_off_wait) public RobotoRegularTextView wait;
    @BindView(R.id.rider_drop_off_time) public RobotoRegularTextView time;
    @BindView(R.id.rider_drop_off_dist) public RobotoRegularTextView distance;
    @BindView(R.id.rider_drop_off_cost) public RobotoRegularTextView cost;
    @BindView(R.id.rider_drop_off_fare_est) public RobotoRegularTextView earnings;
    /**
     * Headline text, built in bind() from the rider's first name, the fromDriver flag and the
     * rider's gender.
     */
    @BindView(R.id.rider_drop_off_pop_up_msg) public RobotoMediumTextView popusMsg;
    @BindView(R.id.rider_drop_off_user_layout) public RelativeLayout userLayout;
    @BindView(R.id.rider_drop_off_feedback_user_rating) public RatingBar userFeedbakRating;
    @BindView(R.id.rider_drop_off_user_rating_large) public RatingBar largeUserRating;
    @BindView(R.id.rider_drop_off_feedback_back_btn) public ImageButton feedbackBackButton;
    /**
     * After any rating change from 1 to 5, exactly one of this layout and lowFeedbakLayout is
     * visible. Ratings 1–3 show the low layout, and 4–5 show this one.
     */
    @BindView(R.id.rider_drop_off_normal_feedback_layout) public LinearLayout normalFeedbakLayout;
    @BindView(R.id.rider_drop_off_low_feedback_layout) public LinearLayout lowFeedbakLayout;
    /**
     * Read only when Done is pressed. An empty value blocks Done whenever the low-rating layout is
     * visible.
     */
    @BindView(R.id.rider_drop_off_feedback_text) public RobotoRegularEditTextView userFeedbackText;

    @BindView(R.id.rider_cell_from_address) public TextView fromAddress;
    @BindView(R.id.rider_cell_from_km_away) public TextView fromKMTextView;

    @BindView(R.id.rider_cell_to_address) public TextView toAddress;
    @BindView(R.id.rider_cell_to_km_away) public TextView toKMTextView;

    /**
     * The summary dialog itself. It is dismissed by Done and by the block or report callbacks.
     */
    public Dialog dialog;

    /**
     * 0 means no rating chosen yet, and Done refuses to continue while it is 0. The rating
     * listener keeps it in 0..5, equal to the whole-star value of largeUserRating.
     */
    public int userRating = 0;
    public String feedbackText = "";

    /**
     * Source of every displayed value and of the rider id used for preferences, the profile
     * intent, block, report and rating.
     */
    public DropOffSummaryModel summaryModel;
    /**
     * Activity used for resources, toasts, dialogs, intents, the layout inflater, the window's
     * status bar and the fragment manager.
     */
    public Activity context;

    /**
     * Optional. Done checks it for null before calling endSuccess.
     */
    public EndTripCallBack endRiderListiner;

    /**
     * Leaves all fields at their defaults and binds no views. ourInstance is built this way.
     */
    public DropOffRiderHelper() {
    }

    /**
     * Expects "year-month-day" with three dash-separated numbers; fewer parts or non-numeric text
     * throws. Null yields 0, which bind() treats as "no age shown". The result is the difference
     * of calendar years, less one while this year's birthday is still ahead.
     */
    public static int getAgeByBD(String bDate) {
        if (bDate == null) return 0;

        Calendar today = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();

        int age = 0;

        String[] stringDateArray = bDate.split("-");
        int day = Integer.parseInt(stringDateArray[2]);
        int gMonth = Integer.parseInt(stringDateArray[1]);
        int gYear = Integer.parseInt(stringDateArray[0]);

        // Calendar months are zero-based, so the parsed month is shifted down by one. For a
        // birthday in month 8 (index 7) checked in month 5 (index 4), the year difference is
        // reduced by one.
        birthDate.set(gYear, gMonth - 1, day);
        age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        // A birthday falling on today's month and day counts as already reached, so no year is
        // subtracted in that case.
        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)))
            age--;

        return age;
    }

    /**
     * Picks the picture source in priority order. First comes the server path prefixed with
     * AppClass.BASE_URL, used when it is non-null, non-empty and not exactly "uploads/". Next
     * comes fb_image if non-null, and last a gender placeholder. matches is a full-string regex
     * test, so only the bare "uploads/" value is skipped. Glide loads asynchronously, and the
     * bitmap reaches userPicture only when onResourceReady fires.
     */
    private void setRiderPic() {
        if (summaryModel.getRider().getImage() != null && !summaryModel.getRider().getImage().isEmpty() && !summaryModel.getRider().getImage().matches("uploads/")) {
            Glide.with(context)
                    .asBitmap()
                    .load(AppClass.BASE_URL + summaryModel.getRider().getImage())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            userPicture.setImageBitmap(resource);
                        }
                    });
        }else {
            if (summaryModel.getRider().getFb_image() != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(summaryModel.getRider().getFb_image())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                userPicture.setImageBitmap(resource);
                            }
                        });
            } else {
                // matches("1") is true only for exactly "1", which gets the m_off placeholder.
                // Every other value, including an empty string, gets f_off.
                if (summaryModel.getRider().getGender().matches("1")) userPicture.setImageResource(R.drawable.m_off);
                else userPicture.setImageResource(R.drawable.f_off);
            }
        }
    }

    /**
     * Uses the same first-choice test as setRiderPic. Both of the remaining branches return
     * fb_image, so when the server path is unusable the result is fb_image, which may be null.
     * There is no placeholder case here. The value is passed only to the block confirmation.
     */
    private String getUserPic(DropOffSummaryModel requestRide) {
        return (requestRide.getRider().getImage() != null && !requestRide.getRider().getImage().isEmpty() && !requestRide.getRider().getImage().matches("uploads/")? AppClass.BASE_URL + requestRide.getRider().getImage() : requestRide.getRider().getFb_image() != null? requestRide.getRider().getFb_image() : requestRide.getRider().getFb_image());
    }

    /**
     * Steps must run in this order. Fields are stored, views are bound, and fromDriver and
     * callback are set, all before bind() reads them. Only then is the rider id recorded and the
     * fragment shown. The dialog passed in must already have its content view set.
     */
    public DropOffRiderHelper(DropOffSummaryModel summaryModel, final Dialog dialog, final Activity context, boolean fromDriver, BaseFragmentCallback callback, EndTripCallBack endRiderListiner) {
        this.summaryModel = summaryModel;
        this.dialog = dialog;
        this.context = context;

        // bind() writes to the bound view fields, so this call must come before it. Otherwise
        // every view access in bind() would hit null.
        ButterKnife.bind(this, this.dialog);
        // bind() picks the headline from fromDriver, so it has to be assigned before bind() runs.
        this.fromDriver = fromDriver;
        this.callback = callback;

        this.endRiderListiner = endRiderListiner;

        bind();

        // "already_ended_users" holds comma-separated rider ids. A separator is added only when
        // the stored value is non-empty, so "" becomes "12" and then "12" becomes "12,15". Ids are
        // appended without a duplicate check.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String oldValue = pref.getString("already_ended_users", "");
        if (!oldValue.matches("")) oldValue += ",";

        pref.edit().putString("already_ended_users", oldValue + summaryModel.getRider().getId()).apply();

        // The fragment wraps the already-built dialog. Gaining focus starts the walkthrough chain,
        // and cancelling hands control to the activity's back handling.
        DialogFragment dialogFragment = SampleDialogFragment.newInstance(dialog,new SampleDialogFragment.Callback() {
            @Override
            public void onAttach() {
            }

            @Override
            public void onHasFocus() {
                // Starts the hint chain. showcasePauseRide shows the block hint or skips straight
                // to showcaseEndRide when that hint was already seen.
                showcasePauseRide();
            }

            @Override
            public void onCancel() {
                context.onBackPressed();
            }

        });

        // With adjust-resize, the dialog window shrinks above the soft keyboard instead of being
        // overlapped by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialogFragment.show(context.getFragmentManager(), "");
    }

    /**
     * Shared by both hint methods and reassigned by each one. The click listeners call hide()
     * through this field, so it always refers to the most recently built hint.
     */
    public ShowcaseView showcaseView;

    /**
     * Shows a one-time hint on the report button, gated by a Paper flag that defaults to false.
     * While the hint is up, the report button is not clickable, and the hint's own button restores
     * it. The hint changes the activity's status-bar colour on show and sets another colour on
     * hide.
     */
    public void showcaseEndRide() {

        boolean wasWalkthroughtripendedkey = Paper.book().read("WALKTHROUGH_TRIPENDED_REPORT_KEY", false);
        if (!wasWalkthroughtripendedkey) {
            Button button = (Button) context.getLayoutInflater().inflate(R.layout.showcase_button, null);
            // Keeps the report action from firing under the overlay until the hint's button
            // re-enables it.
            reportButton.setClickable(false);
            showcaseView=new ShowcaseView.Builder(context)
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(reportButton))
                    .replaceEndButton(button)
                    .setContentText(context.getApplicationContext().getString(R.string.walkthrough_tripended_report_key))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            // The listener holds only the context field, so the window is touched
                            // only while a context is set.
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                                        }
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#EF6B00"));
                            }
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reportButton.setClickable(true);
                            showcaseView.hide();
                        }
                    })
                    .build();
            // Places the hint's button at the bottom centre with an 80-pixel bottom margin;
            // setMargins works in pixels, not dp.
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
            // The flag is written right after show(), not when the hint is dismissed. The hint
            // therefore never reappears, even if the user leaves without tapping its button.
            Paper.book().write("WALKTHROUGH_TRIPENDED_REPORT_KEY", true);
        }
    }


   /**
    * First link of the hint chain. If the block hint is unseen, it shows it, disables the block
    * button, and on the hint button's click hides it, re-enables the button and calls
    * showcaseEndRide. If the flag is already set, it goes straight to showcaseEndRide, so the
    * report hint check always runs after this one.
    */
   public void showcasePauseRide() {

        boolean wasWalkthroughtripendedkey = Paper.book().read("WALKTHROUGH_TRIPENDED_BLOCK_KEY", false);
        if (!wasWalkthroughtripendedkey) {
            blockButton.setClickable(false);
            Button button = (Button) context.getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(context)
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(blockButton))
                    .replaceEndButton(button)
                    .setContentText(context.getApplicationContext().getString(R.string.walkthrough_tripended_block_key))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            if (context != null) {
                                Window window = context.getWindow();
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                            }
                        }

                        // Left empty, so hiding this hint leaves the status bar as
                        // onShowcaseViewShow set it. The next hint's show and hide handlers set it
                        // again.
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showcaseView.hide();
                            blockButton.setClickable(true);
                            // Reassigns showcaseView to the report hint when that one is shown, so
                            // later hide() calls target the new overlay.
                            showcaseEndRide();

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
            Paper.book().write("WALKTHROUGH_TRIPENDED_BLOCK_KEY", true);
        } else {
            showcaseEndRide();
        }
    }
    public boolean fromDriver;
    /**
     * Reused across report presses, with its content view reset each time. The block path builds a
     * fresh local Dialog instead, which shadows this field.
     */
    public Dialog popupDialog = null;
    /**
     * Holds only the helper for the latest report press.
     */
    public ReportConfirmationHelper reportConfirmationHelper;

    /**
     * Receives rateUser from Done, and blockUser and reportUser from friendsCallback.
     */
    public BaseFragmentCallback callback;


    /**
     * The first name is the text before the first space, and a name without spaces is used whole.
     * Both callers pass type 0. The helper gets friendsCallback, and its reportUser handler
     * forwards to callback.
     */
    private void showReportPopupDialog(int userId, int type, DropOffSummaryModel requestRide) {
        if (popupDialog == null) {
            popupDialog = new Dialog(context, R.style.CustomDialogTheme);
        }


        String firstName = requestRide.getRider().getFullname().split(" ")[0];

        popupDialog.setContentView(R.layout.report_confirmation);
        reportConfirmationHelper = new ReportConfirmationHelper(popupDialog, context, userId, type, friendsCallback, firstName);

    }
    /**
     * Builds a new dialog on every press and keeps no reference to the helper. Also passes the
     * picture URL from getUserPic, which may be null.
     */
    private void showBlockPopupDialog(int userId, int type, DropOffSummaryModel requestRide) {
        Dialog popupDialog = new Dialog(context, R.style.CustomDialogTheme);
        popupDialog.setContentView(R.layout.block_confirmation);
        final String firstName = requestRide.getRider().getFullname().split(" ")[0];
        new BlockConfirmationHelper(popupDialog, context, userId, type, friendsCallback, getUserPic(requestRide), firstName);
    }
    /**
     * Only blockUser and reportUser do anything; the other overrides are empty. Both forward to
     * callback, clear the skip-rate preferences the same way Done does, and dismiss the summary
     * dialog.
     */
    public FriendsCallback friendsCallback = new FriendsCallback() {

        @Override
        public void callUser(String mobile) {

        }

        @Override
        public void blockUser(int user_id, int status) {
            callback.blockUser(user_id, status);
            // Putting a null string is equivalent to removing the key, so
            // SKIP_RATE_MODEL_DRIVER_SIDE is deleted while RATE_SKIP_DRIVER_SIDE becomes false.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false);
            editor.putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null);
            editor.apply();
            dialog.dismiss();
        }

        @Override
        public void reportUser(int user_id, int status) {
            callback.reportUser(user_id, status);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false);
            editor.putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null);
            editor.apply();
            dialog.dismiss();
        }

        @Override
        public void requestTrust(int userId, int status) {

        }

        @Override
        public void trustUser(int userId, int status) {

        }

        @Override
        public void unTrust(int userId, int status) {

        }

        @Override
        public void addFavorite(int userId, int status) {

        }

        @Override
        public void unFavorite(int userId, int status) {

        }

        @Override
        public void renameFriend(int userId, String newName, int status) {

        }
    };
    /**
     * Fills every view from summaryModel and registers all click and rating listeners. It also
     * resets the rating to 0, so calling it again clears any rating in progress.
     */
    public void bind() {
        final String name = summaryModel.getRider().getFullname();
        if (fromDriver)
            popusMsg.setText(String.format(context.getString(R.string.driver_ended_rider_msg), name.split(" ")[0]));
        else
            if (summaryModel.getRider().getGender().matches("1"))  //Male
                popusMsg.setText(name.split(" ")[0] + context.getResources().getString(R.string.rider_ended_trip_msg));
            else  //Female
                popusMsg.setText(name.split(" ")[0] + context.getResources().getString(R.string.female_rider_ended_trip));
        // Names of 15 or more characters get a fixed width of 85 dp (165 minus 80), converted to
        // pixels. At a density of 2.0 that is 170 pixels. Shorter names wrap their content.
        if (name.length() >= 15) {
            int widthInDp = ((165 - 80));
            int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInDp, context.getResources().getDisplayMetrics());
            userName.getLayoutParams().width = widthInPixels;
        }
        else {
            userName.getLayoutParams().width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        userName.setText(name);
        // A TextView must be selected for a marquee ellipsize setting to scroll, which matters for
        // the fixed-width long-name case.
        userName.setSelected(true);
        // A null birthday gives 0, which leaves userAge unwritten in both language branches.
        int ageByBD = getAgeByBD(summaryModel.getRider().getBirthday());
        if (summaryModel.getRider().getGender().matches("1")) age_icon.setImageResource(R.drawable.friends_user_m);
        else age_icon.setImageResource(R.drawable.friends_user_f);

        // The Arabic branch passes numbers through convertToArabic and builds the distance lines
        // as label, value, then unit. The from and to distances are inserted unconverted. The
        // other branch writes plain values and puts the value before the km_away label.
        if (UtiltiesMethods.isArabicLanguage(context)) {
            earnings.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRide().getEarnings())));
            cost.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRide().getFare())));
            time.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRide().getTime())));
            distance.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRide().getDistance())));
            wait.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRide().getWait())));
            userRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRider().getRides())));
            userTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRider().getTrust())));
            mutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRider().getMutual_friends())));
            fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + summaryModel.getRider().getFrom_distance() + " " + context.getString(R.string.km));
            toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + summaryModel.getRider().getTo_distance() + " " + context.getString(R.string.km));
            if (ageByBD != 0)
                userAge.setText(UtiltiesMethods.convertToArabic("" + ageByBD) + "ع");
        }
        else {
            earnings.setText(String.valueOf(summaryModel.getRide().getEarnings()));
            cost.setText(String.valueOf(summaryModel.getRide().getFare()));
            time.setText(String.valueOf(summaryModel.getRide().getTime()));
            distance.setText(String.valueOf(summaryModel.getRide().getDistance()));
            wait.setText(String.valueOf(summaryModel.getRide().getWait()));
            userRides.setText(String.valueOf(summaryModel.getRider().getRides()));
            userTrust.setText(String.valueOf(summaryModel.getRider().getTrust()));
            mutualFriends.setText(String.valueOf(summaryModel.getRider().getMutual_friends()));
            fromKMTextView.setText(summaryModel.getRider().getFrom_distance() + " " + context.getString(R.string.km_away));
            toKMTextView.setText(summaryModel.getRider().getTo_distance() + " " + context.getString(R.string.km_away));
            if (ageByBD != 0)
                userAge.setText(ageByBD + "y");
        }
        // In a RatingBar's progress LayerDrawable, layer 0 is the background and layer 2 the
        // filled progress. These two are tinted, and the secondary-progress layer 1 is left as is.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
        ratingBar.setRating(summaryModel.getRider().getRating());

        fromAddress.setText(summaryModel.getRide().getFrom_address());
        toAddress.setText(summaryModel.getRide().getTo_address());

        // Tapping the pickup address opens a ShareLocationDialog with three actions. Yes shares
        // the coordinates through UtiltiesMethods, No closes, and Navigate fires an ACTION_VIEW
        // intent with a maps URL whose daddr is "lat,long". Each action dismisses the dialog.
        fromAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ShareLocationDialog shareConfirmationDialog = new ShareLocationDialog(context);
                shareConfirmationDialog.setTitle(R.string.share_location)
                        .setMessage(summaryModel.getRide().getFrom_address())
                .setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UtiltiesMethods.shareLocation(context, String.valueOf(summaryModel.getRide().getFrom_lat()), String.valueOf(summaryModel.getRide().getFrom_long()), summaryModel.getRide().getFrom_address(), context.getString(R.string.trip_from_location));
                        shareConfirmationDialog.dismiss();
                    }
                }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareConfirmationDialog.dismiss();
                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent navigation = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr="+summaryModel.getRide().getFrom_lat()+","+summaryModel.getRide().getFrom_long()));
                        context.startActivity(navigation);
                        shareConfirmationDialog.dismiss();
                    }
                }).show();


        }});

        // Same three-action dialog as the pickup address, using the destination address and
        // coordinates and the trip_to_location label.
        toAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ShareLocationDialog shareConfirmationDialog = new ShareLocationDialog(context);
                shareConfirmationDialog.setTitle(R.string.share_location)
                        .setMessage(summaryModel.getRide().getTo_address())
                        .setOnYesClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UtiltiesMethods.shareLocation(context, String.valueOf(summaryModel.getRide().getTo_lat()), String.valueOf(summaryModel.getRide().getTo_long()), summaryModel.getRide().getTo_address(), context.getString(R.string.trip_to_location));
                                shareConfirmationDialog.dismiss();
                            }
                        }).setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareConfirmationDialog.dismiss();
                    }
                }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent navigation = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://maps.google.com/maps?daddr="+summaryModel.getRide().getTo_lat()+","+summaryModel.getRide().getTo_long()));
                        context.startActivity(navigation);
                        shareConfirmationDialog.dismiss();
                    }
                }).show();
            }});

        // Starts the picture load; the image arrives later through Glide's callback.
        setRiderPic();

        // Opens the rider's profile, passing the rider id as the "userId" extra.
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = summaryModel.getRider().getId();

                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("userId", userId);

                context.startActivity(intent);
            }
        });

        // The block and report buttons can be tapped even while their walkthrough hints have them
        // set non-clickable; setClickable(true) from the hint restores them.
        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int user_id = summaryModel.getRider().getId();
                showBlockPopupDialog(user_id, 0, summaryModel);
            }
        });
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int user_id = summaryModel.getRider().getId();
                showReportPopupDialog(user_id, 0, summaryModel);
            }        });


        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
            }
        });

        // Tint the feedback rating bars
        LayerDrawable stars2 = (LayerDrawable) userFeedbakRating.getProgressDrawable();
        stars2.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars2.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

        // Only the filled layer of the large bar is tinted, with a fixed RGB colour rather than a
        // resource.
        LayerDrawable stars3 = (LayerDrawable) largeUserRating.getProgressDrawable();
        stars3.getDrawable(2).setColorFilter(Color.rgb(239, 107, 0), PorterDuff.Mode.SRC_ATOP);
        largeUserRating.setRating(0);
        userRating = 0;
        // The float rating is truncated to whole stars, so 3.5 is treated as 3. For ratings 1–3
        // the small feedback bar and the large bar are set to the same value, and 1–3 switch to
        // the low-feedback layout. Each case re-sets largeUserRating to the whole value it
        // handled.
        largeUserRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                switch ((int) v) {
                    // Clears the rating on both bars and in userRating, so Done will ask for a
                    // rating again.
                    case 0: //still selecting or none
                        userFeedbakRating.setRating(0);
                        userRating = 0;
                        largeUserRating.setRating(0);
                        break;
                    case 1: //Terrible
                        Toast.makeText(context, R.string.rating_terrible, Toast.LENGTH_SHORT).show();
                        normalFeedbakLayout.setVisibility(View.GONE);
                        lowFeedbakLayout.setVisibility(View.VISIBLE);
                        userFeedbakRating.setRating(1);
                        userRating = 1;
                        largeUserRating.setRating(1);
                        break;
                    case 2: //Bad
                        Toast.makeText(context, R.string.rating_bad, Toast.LENGTH_SHORT).show();
                        normalFeedbakLayout.setVisibility(View.GONE);
                        lowFeedbakLayout.setVisibility(View.VISIBLE);
                        userFeedbakRating.setRating(2);
                        userRating = 2;
                        largeUserRating.setRating(2);
                        break;
                    case 3: //Okay
                        Toast.makeText(context, R.string.rating_okay, Toast.LENGTH_SHORT).show();
                        normalFeedbakLayout.setVisibility(View.GONE);
                        lowFeedbakLayout.setVisibility(View.VISIBLE);
                        userFeedbakRating.setRating(3);
                        userRating = 3;
                        largeUserRating.setRating(3);
                        break;
                    case 4: //Very Good
                        Toast.makeText(context, R.string.rating_very_good, Toast.LENGTH_SHORT).show();
                        normalFeedbakLayout.setVisibility(View.VISIBLE);
                        lowFeedbakLayout.setVisibility(View.GONE);
                        userRating = 4;
                        largeUserRating.setRating(4);
                        break;
                    case 5: //Excellent
                        Toast.makeText(context, R.string.rating_excellent, Toast.LENGTH_SHORT).show();
                        normalFeedbakLayout.setVisibility(View.VISIBLE);
                        lowFeedbakLayout.setVisibility(View.GONE);
                        userRating = 5;
                        largeUserRating.setRating(5);
                        break;
                }
            }
        });

        // Returns to the normal layout without changing userRating. A rating below 4 will still
        // send Done back to the low layout.
        feedbackBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalFeedbakLayout.setVisibility(View.VISIBLE);
                lowFeedbakLayout.setVisibility(View.GONE);
            }
        });

        // Validation comes first. A rating of 0 shows a toast. The feedback layout is reopened
        // when the low layout is visible with empty text, or when it is hidden while the rating is
        // below 4. For example, rating 2 after pressing back fails the second test. Ratings 4–5
        // pass with or without text.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userRating == 0) {
                    Toast.makeText(context, R.string.rate_rider, Toast.LENGTH_LONG).show();
                    return;
                }
                feedbackText = userFeedbackText.getText().toString();
                if ((lowFeedbakLayout.getVisibility() == View.VISIBLE && feedbackText.equals("")) || ((lowFeedbakLayout.getVisibility() == View.GONE && userRating < 4))) {
                    normalFeedbakLayout.setVisibility(View.GONE);
                    lowFeedbakLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                    return;
                }

                //Add new friend to Unknown Friends
                if (!summaryModel.is_friend()) {
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
                    String oldValue = pref.getString(Constants.UNKNOWN_FRIEND, "");
                    if (!oldValue.matches("")) oldValue += ",";

                    pref.edit().putString(Constants.UNKNOWN_FRIEND, oldValue + summaryModel.getRider().getFullname() + "," +
                            summaryModel.getRider().getMobile()).apply();
                }

                // Same preference reset as the block and report paths: the skip flag becomes false
                // and the saved skip model key is removed.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false);
                editor.putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null);
                editor.apply();

                // The dialog is dismissed before the callbacks run. callback must be non-null
                // here, while endRiderListiner is optional.
                dialog.dismiss();

                callback.rateUser(summaryModel.getRider().getId(), userRating, feedbackText);

                if (endRiderListiner != null)
                    endRiderListiner.endSuccess(summaryModel.getRider().getId());
                // DRIVER_ENDED_TRIP_DIALOGS_LIST is read as a raw ArrayList. When present and
                // non-empty, its first element is removed and the shortened list is written back,
                // so each Done consumes one queued entry.
                ArrayList currentDialogs = Paper.book().read("DRIVER_ENDED_TRIP_DIALOGS_LIST", null);
                if(currentDialogs != null && currentDialogs.size() != 0){
                    currentDialogs.remove(currentDialogs.get(0));
                    Paper.book().write("DRIVER_ENDED_TRIP_DIALOGS_LIST",currentDialogs);
                }
                Log.e("DropOffRiderHelper", "driverEndTripRatingDialogs null");

            }
        });

    }
}
