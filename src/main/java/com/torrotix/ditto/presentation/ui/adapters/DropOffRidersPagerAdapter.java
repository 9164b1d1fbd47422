/*
 * Shows one pager page per rider in models, each page summarising that rider's finished trip and
 * letting the driver rate, block or report them. instantiateItem inflates a page and hands it to a
 * DropOffBinder, which binds its views with ButterKnife, fills them from the RiderModel and
 * attaches all click, touch and rating listeners. Rating changes go to localCallback.rateUser with
 * the page's position. Block and report go through confirmation helpers that call back into
 * friendsCallback, which forwards to the fragment callback, clears two stored preferences and
 * removes the page. Removing the last page asks localCallback to close the dialog, and
 * getItemPosition forces every page to be rebuilt after each removal.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.RiderModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.helpers.BlockConfirmationHelper;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.helpers.DropOffRidersHelper;
import com.torrotix.ditto.presentation.utils.helpers.ReportConfirmationHelper;
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;
import com.torrotix.ditto.presentation.utils.textview.RobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DropOffRidersPagerAdapter extends PagerAdapter {

    /**
     * The list backing the pager: getCount reads its size, instantiateItem reads entries by
     * position, and removeItem shrinks it in place, so the caller's list changes too.
     */
    public ArrayList<RiderModel> models;
    public Context context;
    public LayoutInflater layoutInflater;
    public BaseFragmentCallback callback;
    public DropOffRidersHelper.LocalDropOffAdapterCallback localCallback;
    /**
     * Shared by every page, not kept per rider: each bind() resets it to 0, and each rating change
     * overwrites it before it is passed to rateUser.
     */
    public int userRating = 0;
    public String feedbackText = "";
    /**
     * Shared report dialog, created on the first report and reused by every page afterwards, with
     * its content view set again each time.
     */
    public Dialog popupDialog = null;

    /**
     * The inflater is taken from the given context, so pages are inflated with that context's
     * theme.
     */
    public DropOffRidersPagerAdapter(Context context, ArrayList<RiderModel> models, BaseFragmentCallback callback, DropOffRidersHelper.LocalDropOffAdapterCallback localCallback) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.models = models;
        this.callback = callback;
        this.localCallback = localCallback;
    }

    /**
     * instantiateItem returns the page's view itself as the key object, so an identity comparison
     * is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Removes only the view; models is not touched here, because removeItem changes the list
     * itself.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    /**
     * Inflates with attachToRoot false and then adds the view explicitly, so the returned object
     * is the page root itself. The binder is not stored anywhere; the listeners it sets on the
     * views keep it reachable.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Every page uses the same layout, trips_ended_group_cell, whatever the rider.
        View viewLayout = layoutInflater.inflate(R.layout.trips_ended_group_cell, container, false);
        // position is captured now; it stays correct after removals only because getItemPosition
        // makes the pager recreate every page.
        new DropOffBinder(viewLayout, models.get(position), position);
        container.addView(viewLayout);
        return viewLayout;
    }

    /**
     * position indexes models directly and must be in range, or ArrayList throws. For example,
     * with three riders, removing index 1 leaves two, and the rider formerly at index 2 is rebuilt
     * as page 1.
     */
    public void removeItem(int position) {
        models.remove(position);
        notifyDataSetChanged();
        // Once the list is empty there is nothing left to rate, so the host is told to close.
        if (models.size() == 0) localCallback.closeDialog();
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and recreate all
     * pages, which re-captures each page's position after a removal.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Inner class so its listeners can reach the adapter's context, callbacks, models and shared
     * userRating. One instance serves one inflated page.
     */
    public class DropOffBinder {
        /**
         * The page's index in models at creation time; listeners read this field when clicked, not
         * when they were attached.
         */
        public int position;
        @BindView(R.id.end_trip_cell_main)
        public ScrollView mainView;
        @BindView(R.id.trips_ended_cell_pop_up_msg)
        public RobotoMediumTextView popusMsg;
        @BindView(R.id.trips_ended_cell_fare_est)
        public RobotoRegularTextView earnings;
        @BindView(R.id.trips_ended_user_rating_large)
        public RatingBar largeUserRating;
        @BindView(R.id.trips_ended_normal_feedback_layout)
        public LinearLayout normalFeedbakLayout;
        @BindView(R.id.trips_ended_low_feedback_layout)
        public LinearLayout lowFeedbakLayout;
        @BindView(R.id.trips_ended_feedback_user_rating)
        public RatingBar userFeedbakRating;
        @BindView(R.id.trips_ended_feedback_text)
        public RobotoRegularEditTextView userFeedbackText;
        @BindView(R.id.trips_ended_feedback_back_btn)
        public ImageButton feedbackBackButton;

        @BindView(R.id.trips_ended_cell_cost)
        public RobotoRegularTextView cost;
        @BindView(R.id.trips_ended_cell_dist)
        public RobotoRegularTextView distance;
        @BindView(R.id.trips_ended_cell_time)
        public RobotoRegularTextView time;
        @BindView(R.id.trips_ended_cell_wait)
        public RobotoRegularTextView wait;
        @BindView(R.id.info_icon)
        public ImageView infoIcon;

        @BindView(R.id.trips_ended_cell_user_layout)
        public RelativeLayout userLayout;
        @BindView(R.id.user_picture)
        public CircleImageView userPicture;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.user_age)
        public TextView userAge;

        @BindView(R.id.age_icon)
        public ImageView age_icon;
        @BindView(R.id.user_rides)
        public TextView userRides;
        @BindView(R.id.user_trust_rate)
        public TextView userTrust;
        @BindView(R.id.user_mutual_friends)
        public TextView userMutualFriends;
        @BindView(R.id.user_rating)
        public RatingBar ratingBar;
        @BindView(R.id.block_button)
        public ImageView blockButton;
        @BindView(R.id.dislike_button)
        public ImageView reportButton;

        @BindView(R.id.rider_cell_from_address)
        public TextView fromAddress;
        @BindView(R.id.rider_cell_to_address)
        public TextView toAddress;
        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;
        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;

        /**
         * Passed to the block and report confirmation helpers. Only blockUser and reportUser act;
         * every other method is left empty.
         */
        public FriendsCallback friendsCallback = new FriendsCallback() {
            @Override
            public void blockUser(int friendId, int position) {
                callback.blockUser(friendId, position);
                // Sets RATE_SKIP_DRIVER_SIDE to false and removes SKIP_RATE_MODEL_DRIVER_SIDE,
                // since putString with null removes that key in SharedPreferences. apply() writes
                // to disk asynchronously.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false)
                        .putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null)
                        .apply();
                // Uses the position that the helper received from showBlockPopupDialog, which is
                // this page's index, so the blocked rider's page disappears.
                removeItem(position);
            }

            @Override
            public void reportUser(int friendId, int position) {
                callback.reportUser(friendId, position);
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean(Constants.RATE_SKIP_DRIVER_SIDE, false)
                        .putString(Constants.SKIP_RATE_MODEL_DRIVER_SIDE, null)
                        .apply();
                // Same clean-up as blocking: the reported rider's page is removed, and the dialog
                // closes if no riders remain.
                removeItem(position);
            }

            @Override
            public void trustUser(int friendId, int position) {

            }

            @Override
            public void requestTrust(int userId, int position) {

            }

            @Override
            public void addFavorite(int friendId, int position) {

            }

            @Override
            public void unTrust(int friendId, int position) {

            }

            @Override
            public void unFavorite(int friendId, int position) {

            }

            @Override
            public void callUser(String mobileNo) {

            }

            @Override
            public void renameFriend(int nfriendId, String name, int position) {

            }
        };

        /**
         * Views are bound before bind(model) because bind() writes to them. position is assigned
         * afterwards, which still works because the listeners only read it when they fire.
         */
        public DropOffBinder(View view, RiderModel model, int position) {
            ButterKnife.bind(this, view);
            bind(model);
            this.position = position;
        }

        /**
         * Gives the same choice as setRiderPic but as a string for the block dialog. A non-empty
         * image path is prefixed with AppClass.BASE_URL. matches("uploads/") is a whole-string
         * regex match, so only a path exactly equal to "uploads/" is rejected. Otherwise the
         * Facebook image URL is returned, which may be null.
         */
        private String getUserPic(RiderModel model) {
            if (model.getImage() != null && !model.getImage().isEmpty() && !model.getImage().matches("uploads/"))
                return AppClass.BASE_URL + model.getImage();
            else if (model.getFb_image() != null) return model.getFb_image();
            else return model.getFb_image();
        }

        /**
         * Loads the chosen picture as a Bitmap into userPicture once Glide delivers it. With
         * neither image present it falls back to a gender drawable.
         */
        private void setRiderPic(RiderModel model) {
            if (model.getImage() != null && !model.getImage().isEmpty() && !model.getImage().matches("uploads/")) {
                Glide
                        .with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + model.getImage())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                userPicture.setImageBitmap(resource);
                            }

                        });
            } else if (model.getFb_image() != null) {
                Glide
                        .with(context)
                        .asBitmap()
                        .load(model.getFb_image())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                userPicture.setImageBitmap(resource);
                            }
                        });
            } else {
                // Gender "1" gets the m_off placeholder; any other value gets f_off.
                if (model.getGender().matches("1"))
                    userPicture.setImageResource(R.drawable.m_off);
                else userPicture.setImageResource(R.drawable.f_off);
            }
        }


        /**
         * Creates a new dialog on every click and gives the helper only the first word of the full
         * name plus the picture URL. The helper reports confirmation through friendsCallback.
         */
        private void showBlockPopupDialog(int userId, int position, RiderModel model) {
            final Dialog popupDialog = new Dialog(context, R.style.CustomDialogTheme);
            popupDialog.setContentView(R.layout.block_confirmation);
            String name = model.getFullname().split(" ")[0];
            new BlockConfirmationHelper(popupDialog, context, userId, position, friendsCallback, getUserPic(model), name);
        }

        /**
         * Unlike blocking, this reuses the adapter-level popupDialog, so every page shares one
         * report dialog instance.
         */
        private void showReportPopupDialog(int userId, int position, RiderModel model) {
            if (popupDialog == null) popupDialog = new Dialog(context, R.style.CustomDialogTheme);
            String name = model.getFullname().split(" ")[0];
            popupDialog.setContentView(R.layout.report_confirmation);
            new ReportConfirmationHelper(popupDialog, context, userId, position, friendsCallback, name);
        }

        /**
         * Fills every view of the page from summaryModel and attaches its listeners. It also
         * resets the large rating bar and the shared userRating to 0.
         */
        public void bind(final RiderModel summaryModel) {
            // When only one rider exists, the page's padding is removed.
            if (models.size() == 1) mainView.setPadding(0, 0, 0, 0);
            String fullName = summaryModel.getFullname();
            // The message format receives only the first space-separated word of the full name; a
            // name without spaces is used whole.
            popusMsg.setText(String.format(context.getString(R.string.driver_ended_rider_msg), fullName.split(" ")[0]));

            //If full name longer than expected then make the name textview wider to avoid ellipsis in the middle of the screen
            //Otherwise let the name view wrap its content only
            if (fullName.length() >= 15)
                userName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
            else
                userName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            userName.setText(fullName);
            userName.setSelected(true);

            // Gender "1" selects the male age icon and any other value the female one.
            if (summaryModel.getGender().matches("1"))
                age_icon.setImageResource(R.drawable.friends_user_m);
            else
                age_icon.setImageResource(R.drawable.friends_user_f);
            // In the Arabic branch, counts and trip figures go through convertToArabic, and the
            // age gets a one-letter suffix. The km distances are inserted unconverted, between the
            // km_away label and the km unit.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                // Age is shown only when it is non-null, not empty and not exactly "0"; for
                // example, "0" yields "", which hides the icon.
                String age = summaryModel.getAge() != null && !summaryModel.getAge().matches("") && !summaryModel.getAge().matches("0") ?
                        summaryModel.getAge() + "ع" : "";
                if (age != null && !age.matches("")) {
                    age_icon.setVisibility(View.VISIBLE);
                } else {
                    age_icon.setVisibility(View.GONE);
                }
                userAge.setText(age);
                userRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getRides())));
                userTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getTrust())));
                userMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getMutual_friends())));
                earnings.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getPivot().getEarnings())));
                cost.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getPivot().getFare())));
                time.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getPivot().getTime())));
                distance.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getPivot().getDistance())));
                wait.setText(UtiltiesMethods.convertToArabic(String.valueOf(summaryModel.getPivot().getWait())));
                fromKMTextView.setText(" " + context.getString(R.string.km_away) + " " + summaryModel.getFrom_distance() + " " + context.getString(R.string.km));
                toKMTextView.setText(" " + context.getString(R.string.km_away) + " " + summaryModel.getTo_distance() + " " + context.getString(R.string.km));

            } else {
                // Same rules as the Arabic branch, with a Y suffix: an age of "27" shows "27Y" and
                // "0" shows nothing. Numbers are shown as plain String.valueOf text, with the
                // distance placed before the km_away label.
                String age = summaryModel.getAge() != null && !summaryModel.getAge().matches("") && !summaryModel.getAge().matches("0") ? summaryModel.getAge() + "Y" : "";
                if (age != null && !age.matches("")) {
                    age_icon.setVisibility(View.VISIBLE);
                } else {
                    age_icon.setVisibility(View.GONE);
                }
                userAge.setText(age);
                userRides.setText(String.valueOf(summaryModel.getRides()));
                userTrust.setText(String.valueOf(summaryModel.getTrust()));
                userMutualFriends.setText(String.valueOf(summaryModel.getMutual_friends()));
                earnings.setText(String.valueOf(summaryModel.getPivot().getEarnings()));
                cost.setText(String.valueOf(summaryModel.getPivot().getFare()));
                time.setText(String.valueOf(summaryModel.getPivot().getTime()));
                distance.setText(String.valueOf(summaryModel.getPivot().getDistance()));
                wait.setText(String.valueOf(summaryModel.getPivot().getWait()));
                fromKMTextView.setText(summaryModel.getFrom_distance() + " " + context.getString(R.string.km_away));
                toKMTextView.setText(summaryModel.getTo_distance() + " " + context.getString(R.string.km_away));
            }
            // A RatingBar's progress drawable has layers 0 for background, 1 for secondary
            // progress and 2 for progress. The filled stars are tinted orange_Dark and the empty
            // ones rate_gray.
            LayerDrawable starsOfUserRating = (LayerDrawable) ratingBar.getProgressDrawable();
            starsOfUserRating.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            starsOfUserRating.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            ratingBar.setRating(summaryModel.getRating());

            fromAddress.setText(summaryModel.getPivot().getFrom_address());
            toAddress.setText(summaryModel.getPivot().getTo_address());
            fromAddress.setSelected(true);
            toAddress.setSelected(true);

            // Tapping the pickup address asks for confirmation and then shares the pickup
            // coordinates and address; "No" only dismisses.
            fromAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog
                            .setTitle(R.string.share_location)
                            .setMessage(summaryModel.getPivot().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, summaryModel.getPivot().getFrom_lat(), summaryModel.getPivot().getFrom_long(), summaryModel.getPivot().getFrom_address(), context.getString(R.string.trip_from_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();

                }
            });
            // Same flow for the drop-off address, sharing the destination coordinates and the
            // trip_to_location label.
            toAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog
                            .setTitle(R.string.share_location)
                            .setMessage(summaryModel.getPivot().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, summaryModel.getPivot().getTo_lat(), summaryModel.getPivot().getTo_long(), summaryModel.getPivot().getTo_address(), context.getString(R.string.trip_to_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            setRiderPic(summaryModel);

            // Opens the rider's profile, passing the rider id under the "userId" extra.
            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int riderId = summaryModel.getId();
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("userId", riderId);
                    context.startActivity(intent);
                }
            });

            blockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int riderId = summaryModel.getId();
                    showBlockPopupDialog(riderId, position, summaryModel);
                }
            });

            reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int riderId = summaryModel.getId();
                    showReportPopupDialog(riderId, position, summaryModel);
                }
            });

            // Detects a tap on the right compound drawable (index 2) of the feedback field. For
            // example, with width 600 and a 48-pixel drawable, an ACTION_UP at x 552 or more shows
            // the toast and consumes the event. Any exception is ignored, and returning false
            // leaves normal editing behaviour intact.
            userFeedbackText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP && userFeedbackText.getCompoundDrawables()[2] != null) {
                            if (userFeedbackText.getCompoundDrawables()[2] != null && motionEvent.getX() >= (userFeedbackText.getWidth() - userFeedbackText.getCompoundDrawables()[2].getBounds().width())) {
                                Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    return false;
                }
            });

            // The info icon shows the same hint toast as the drawable in the feedback field.
            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                }
            });

            // The feedback bar is tinted like the profile rating bar. The large bar gets a fixed
            // orange on its progress layer only.
            LayerDrawable starsFeedbackRating = (LayerDrawable) userFeedbakRating.getProgressDrawable();
            starsFeedbackRating.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            starsFeedbackRating.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            LayerDrawable stars = (LayerDrawable) largeUserRating.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.rgb(239, 107, 0), PorterDuff.Mode.SRC_ATOP);
            // The large bar starts at 0 on every bind, so a rebuilt page loses any rating given
            // before the rebuild.
            largeUserRating.setRating(0);
            userRating = 0;
            // The rating is truncated to an int, so 4.5 is handled as 4. Ratings of 4 or 5 show
            // the normal feedback layout, while 1 to 3 show the low feedback layout and copy the
            // value onto the feedback bar. The large bar is then set to the whole value.
            largeUserRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    switch ((int) rating) {
                        case 5:
                            Toast.makeText(context, R.string.rating_excellent, Toast.LENGTH_SHORT).show();
                            normalFeedbakLayout.setVisibility(View.VISIBLE);
                            lowFeedbakLayout.setVisibility(View.GONE);
                            userRating = 5;
                            largeUserRating.setRating(5.0F);
                            break;
                        case 4:
                            Toast.makeText(context, R.string.rating_very_good, Toast.LENGTH_SHORT).show();
                            normalFeedbakLayout.setVisibility(View.VISIBLE);
                            lowFeedbakLayout.setVisibility(View.GONE);
                            userRating = 4;
                            largeUserRating.setRating(4.0F);
                            break;
                        case 3:
                            Toast.makeText(context, R.string.rating_okay, Toast.LENGTH_SHORT).show();
                            normalFeedbakLayout.setVisibility(View.GONE);
                            lowFeedbakLayout.setVisibility(View.VISIBLE);
                            userFeedbakRating.setRating(3.0F);
                            userRating = 3;
                            largeUserRating.setRating(3.0F);
                            break;
                        case 2:
                            Toast.makeText(context, R.string.rating_bad, Toast.LENGTH_SHORT).show();
                            normalFeedbakLayout.setVisibility(View.GONE);
                            lowFeedbakLayout.setVisibility(View.VISIBLE);
                            userFeedbakRating.setRating(2.0F);
                            userRating = 2;
                            largeUserRating.setRating(2.0F);
                            break;
                        case 1:
                            Toast.makeText(context, R.string.rating_terrible, Toast.LENGTH_SHORT).show();
                            normalFeedbakLayout.setVisibility(View.GONE);
                            lowFeedbakLayout.setVisibility(View.VISIBLE);
                            userFeedbakRating.setRating(1.0F);
                            userRating = 1;
                            largeUserRating.setRating(1.0F);
                            break;
                        case 0:
                            userFeedbakRating.setRating(0.0F);
                            userRating = 0;
                            largeUserRating.setRating(0.0F);
                            break;
                        default:
                            break;
                    }
                    // Called for every change, with this page's position and the shared userRating
                    // just set above.
                    localCallback.rateUser(position, userRating);
                }
            });

            // Returns to the normal feedback layout without changing the stored rating or calling
            // rateUser.
            feedbackBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    normalFeedbakLayout.setVisibility(View.VISIBLE);
                    lowFeedbakLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
