/*
 * Lists blocked users in a RecyclerView, one block_user_row per UserModel. onCreateViewHolder
 * builds a BlockedUserHolder, which binds its views and keeps the adapter's context and callback.
 * onBindViewHolder hands the holder its user and position, and bind fills in the name, age,
 * counts, picture, social buttons and stars, then wires the unblock and profile clicks. Each bound
 * holder is also kept in holders, so removeAt can find the row showing a position, slide it out
 * and send the change notifications. removeAt alters no data itself; the users list is only read,
 * through getItemCount and onBindViewHolder.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.BlockListCallback;
import com.torrotix.ditto.presentation.utils.SocialUtilities;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BlockListAdapter extends RecyclerView.Adapter<BlockListAdapter.BlockedUserHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified; null counts as empty.
     */
    public List<UserModel> users;
    public Context context;
    public BlockListCallback callback;
    /**
     * Belongs to this adapter, so it goes with the screen. onBindViewHolder keeps each bound
     * holder in it once, and it is cleared when the adapter is detached from its RecyclerView.
     */
    public List<BlockedUserHolder> holders = new ArrayList<>();

    /**
     * -1 stands for no removal in progress; removeAt writes -1 back when its slide-out begins.
     */
    public int deletingPosition = -1;

    public BlockListAdapter(List<UserModel> users, Context context, BlockListCallback callback) {
        this.users = users;
        this.context = context;
        this.callback = callback;
    }


    /**
     * Returns the bound holder whose adapter position equals index, or null when there is none.
     */
    public BlockedUserHolder getHolder(int index) {
        // The scan returns the first match; a holder whose position is not yet known reports
        // RecyclerView.NO_POSITION, which is -1, so it never matches a valid index.
        for (BlockedUserHolder h : holders) {
            if (h.getAdapterPosition() == index) return h;
        }
        return null;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Dropping the list releases the row views along with the screen; until rows are bound
        // again, getHolder finds nothing.
        holders.clear();
    }

    @Override
    public int getItemCount() {
        if (users == null) return 0;
        return users.size();
    }

    public void removeAt(final int position) {
        // The platform slide_out_right animation is loaded fresh on each call, so each removal
        // gets its own listener.
        final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The notifications are sent as the slide starts rather than when it ends, and
                // deletingPosition is reset at the same moment.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount());
                // The full data-set change rebinds every visible row, so each holder's bind
                // receives its current position again, and the unblock listener captures that
                // position.
                notifyDataSetChanged();
                deletingPosition = -1;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // If no bound holder has this position, getHolder returns null and this line throws
        // NullPointerException.
        View v = getHolder(position).itemView;
        // The animation runs on the row's own view, and the listener above fires once it begins.
        v.startAnimation(animation);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockedUserHolder holder, int position) {
        super.onViewAttachedToWindow(holder);
        // The position passed here is the one bind closes over for the unblock callback.
        holder.bind(users.get(position), position);
        // A recycled holder is moved to the end when it is rebound, so each holder occurs once.
        holders.remove(holder);
        holders.add(holder);
    }

    @NonNull
    @Override
    public BlockedUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_user_row, parent, false);
        // Holders get the adapter's context, not the parent's, and use it for Glide, the language
        // check and starting ProfileActivity.
        return new BlockedUserHolder(v, context, callback);
    }


    /**
     * Holds one row's views, filled by ButterKnife in the constructor. bind redraws all of them
     * each time the row is reused, so nothing from a previous user remains except listeners on
     * hidden social buttons.
     */
    public static class BlockedUserHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blocked_age_txt)
        public TextView ageTextView;
        @BindView(R.id.blocked_user_rides_txt)
        public TextView ridesTextView;
        @BindView(R.id.blocked_friends_txt)
        public TextView friendsTextView;
        @BindView(R.id.blocked_fullname)
        public TextView nameTextView;
        @BindView(R.id.blocked_profile_image)
        public CircleImageView userProfilePic;
        @BindView(R.id.blocked_unblock_btn)
        public ImageView unblockBtn;
        @BindView(R.id.blocked_user_trust_txt)
        public TextView trustTextView;
        @BindView(R.id.blocked_twitter_btn)
        public ImageButton twitterBtn;
        @BindView(R.id.blocked_facebook_btn)
        public ImageButton facebookBtn;
        @BindView(R.id.blocked_instagram_btn)
        public ImageButton instgramBtn;
        @BindView(R.id.blocked_linkedin_btn)
        public ImageButton linkedBtn;

        @BindView(R.id.blocked_nav_rate_1)
        public ImageView rate1;
        @BindView(R.id.blocked_nav_rate_2)
        public ImageView rate2;
        @BindView(R.id.blocked_nav_rate_3)
        public ImageView rate3;
        @BindView(R.id.blocked_nav_rate_4)
        public ImageView rate4;
        @BindView(R.id.blocked_nav_rate_5)
        public ImageView rate5;

        @BindView(R.id.blocked_age_icon)
        public ImageView profileGender;

        /**
         * Receives unblock requests with the user id and the bound position.
         */
        public BlockListCallback callback;

        public Context context;

        public BlockedUserHolder(View itemView, Context context, BlockListCallback callback) {
            super(itemView);
            this.context = context;
            this.callback = callback;
            // Binding runs after context and callback are stored and fills every @BindView field
            // from itemView.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Expects at least three '-'-separated numeric parts, year first. Fewer parts throw
         * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException. Null
         * gives 0, which bind treats as an unknown age. One year is taken off while this year's
         * birthday is still ahead.
         */
        public static int getAgeByBD(String birth) {
            if (birth == null) return 0;
            Calendar calendar = Calendar.getInstance();
            Calendar birthDate = Calendar.getInstance();

            // Only the first three parts are read: leading zeros in month or day parse normally,
            // and anything after the third part is ignored.
            String day = birth.split("-")[2];
            String month = birth.split("-")[1];
            // Calendar months count from 0, hence the minus one; the hour and minute fields keep
            // the current time, which the comparison below ignores.
            birthDate.set(Integer.parseInt(birth.split("-")[0]), Integer.parseInt(month) - 1, Integer.parseInt(day));
            int age = calendar.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
            // Worked case: with the birthday in month index 9 and today in month index 2, 34 years
            // apart, the first test holds and age becomes 33; on the birthday itself both tests
            // fail and 34 stays.
            if (calendar.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)
                    || (calendar.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)))
                age--;
            return age;
        }


        private void setUserPic(final UserModel model) {
            // Clearing first cancels any load still pending for the user this recycled row showed
            // before, so a late image cannot replace this one.
            Glide.with(context).clear(userProfilePic);
            // A stored server path is joined to AppClass.BASE_URL; the path is skipped when it is
            // empty or exactly "uploads/". After that, fb_image is tried, and then a gender
            // placeholder is used.
            if (model.image != null && !model.image.isEmpty() && !model.image.matches("uploads/")) {
                Glide.with(context)
                        .asBitmap().load(AppClass.BASE_URL + model.image)
                        .into(userProfilePic);
            } else if (model.fb_image != null) {
                Glide.with(context)
                        .asBitmap().load(model.fb_image)
                        .into(userProfilePic);
            } else if (model.gender.matches("1")) {
                // Reached only when neither picture is present; gender must be non-null here, and
                // "1" is the only value that gives the m_off image.
                userProfilePic.setImageResource(R.drawable.m_off);
            } else {
                userProfilePic.setImageResource(R.drawable.f_off);
            }
        }

        public void bind(final UserModel model, final int position) {
            int age = getAgeByBD(model.birthday);
            nameTextView.setText(model.fullname);
            // Only the exact string "1" picks the male icon; any other value picks the female one,
            // and a null gender throws NullPointerException.
            if (model.gender.matches("1")) {
                profileGender.setImageResource(R.drawable.friends_user_m);
            } else {
                profileGender.setImageResource(R.drawable.friends_user_f);
            }


            // The Arabic branch writes the numbers in Arabic digits and puts "ع" after the age,
            // while the other branch appends "Y". In both, an age of 0, such as from a null
            // birthday, empties the age text and hides the gender icon.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                if (age != 0) {
                    ageTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(age)) + "ع");
                    profileGender.setVisibility(View.VISIBLE);
                } else {
                    ageTextView.setText("");
                    profileGender.setVisibility(View.GONE);
                }
                ridesTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.rides_count)));
                friendsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.friends_count)));
                trustTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.trust)));
            } else {
                if (age != 0) {
                    ageTextView.setText(String.valueOf(age) + "Y");
                    profileGender.setVisibility(View.VISIBLE);
                } else {
                    ageTextView.setText("");
                    profileGender.setVisibility(View.GONE);
                }
                ridesTextView.setText(String.valueOf(model.rides_count));
                friendsTextView.setText(String.valueOf(model.friends_count));
                trustTextView.setText(String.valueOf(model.trust));
            }


            setUserPic(model);

            bindContactBtns(model);

            // The rating is the constant 2, so every row shows two orange and three gray stars.
            int rateNumber = Integer.parseInt("2");

            setUserRate(rateNumber);


            // A new listener replaces the old one on each bind, so the position reported is the
            // one from the latest binding.
            unblockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.unBlock(model.id, position);
                }
            });

            userProfilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = model.id;
                    // The profile screen receives the user id under the "userId" extra and is
                    // started from the adapter's context.
                    Intent i = new Intent(context, ProfileActivity.class);
                    i.putExtra("userId", userId);
                    context.startActivity(i);
                }
            });
        }


        public void bindContactBtns(final UserModel model) {
            // matches("") is true only for the empty string, so a button is hidden for a null or
            // empty value and shown with a fresh listener otherwise; a hidden button may keep an
            // older listener, but a GONE view takes no clicks.
            if (model.fb_id == null || model.fb_id.matches("")) {
                facebookBtn.setVisibility(View.GONE);
            } else {
                facebookBtn.setVisibility(View.VISIBLE);
                facebookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialUtilities.openFacebook(model.fb_id, context);
                    }
                });
            }

            if (model.tw_url == null || model.tw_url.matches("")) {
                twitterBtn.setVisibility(View.GONE);
            } else {
                twitterBtn.setVisibility(View.VISIBLE);
                twitterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialUtilities.openTwitter(model.tw_url, context);
                    }
                });
            }

            if (model.insta_url == null || model.insta_url.matches("")) {
                instgramBtn.setVisibility(View.GONE);
            } else {
                instgramBtn.setVisibility(View.VISIBLE);
                instgramBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialUtilities.openInstegram(model.insta_url, context);
                    }
                });
            }

            if (model.linkedin_url == null || model.linkedin_url.matches("")) {
                linkedBtn.setVisibility(View.GONE);
            } else {
                linkedBtn.setVisibility(View.VISIBLE);
                linkedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SocialUtilities.openLinkedin(model.linkedin_url, context);
                    }
                });
            }
        }


        /**
         * A rate from 1 to 5 turns that many stars orange from rate1 onward and leaves the rest
         * gray, so 3 gives three orange and two gray; any other value, such as 0, grays all five.
         * Every branch sets all five images, so a recycled row keeps no stars from its last user.
         */
        public void setUserRate(int rate) {
            switch (rate) {
                case 1: {
                    rate1.setImageResource(R.drawable.rate_start_orange_small);
                    rate2.setImageResource(R.drawable.rate__start_small_gray);
                    rate3.setImageResource(R.drawable.rate__start_small_gray);
                    rate4.setImageResource(R.drawable.rate__start_small_gray);
                    rate5.setImageResource(R.drawable.rate__start_small_gray);
                    break;
                }
                case 2: {
                    rate1.setImageResource(R.drawable.rate_start_orange_small);
                    rate2.setImageResource(R.drawable.rate_start_orange_small);
                    rate3.setImageResource(R.drawable.rate__start_small_gray);
                    rate4.setImageResource(R.drawable.rate__start_small_gray);
                    rate5.setImageResource(R.drawable.rate__start_small_gray);
                    break;
                }
                case 3: {
                    rate1.setImageResource(R.drawable.rate_start_orange_small);
                    rate2.setImageResource(R.drawable.rate_start_orange_small);
                    rate3.setImageResource(R.drawable.rate_start_orange_small);
                    rate4.setImageResource(R.drawable.rate__start_small_gray);
                    rate5.setImageResource(R.drawable.rate__start_small_gray);
                    break;
                }
                case 4: {
                    rate1.setImageResource(R.drawable.rate_start_orange_small);
                    rate2.setImageResource(R.drawable.rate_start_orange_small);
                    rate3.setImageResource(R.drawable.rate_start_orange_small);
                    rate4.setImageResource(R.drawable.rate_start_orange_small);
                    rate5.setImageResource(R.drawable.rate__start_small_gray);
                    break;
                }
                case 5: {
                    rate1.setImageResource(R.drawable.rate_start_orange_small);
                    rate2.setImageResource(R.drawable.rate_start_orange_small);
                    rate3.setImageResource(R.drawable.rate_start_orange_small);
                    rate4.setImageResource(R.drawable.rate_start_orange_small);
                    rate5.setImageResource(R.drawable.rate_start_orange_small);
                    break;
                }
                default: {
                    rate1.setImageResource(R.drawable.rate__start_small_gray);
                    rate2.setImageResource(R.drawable.rate__start_small_gray);
                    rate3.setImageResource(R.drawable.rate__start_small_gray);
                    rate4.setImageResource(R.drawable.rate__start_small_gray);
                    rate5.setImageResource(R.drawable.rate__start_small_gray);
                    break;
                }

            }
        }
    }
}
