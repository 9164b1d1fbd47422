/*
 * Shows a list of users as RecyclerView rows, each with a picture, name, counts, age, rating, a
 * gender icon, and call, chat and social buttons. onCreateViewHolder inflates trust_list_row, and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills them from the
 * UserModel at that position and compares it with the current user read from default
 * SharedPreferences to decide whether call and chat are shown. It ends with the holder's
 * bindSocialLinks. Clicks on the picture or card open ProfileActivity with the user's id, and
 * numbers go through UtiltiesMethods.convertToArabic when isArabicLanguage holds.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.SocialUtilities;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.List;

/**
 * The list is kept by reference, not copied, so a caller that changes it must notify the adapter.
 * The context starts the dialer, profile and social intents and reads preferences.
 */
public class TrustListAdapter extends RecyclerView.Adapter<TrustListAdapter.MyViewHolder> {

    public List<UserModel> friendsList;
    public Context context;


    public TrustListAdapter(List<UserModel> friendsList, Context context) {
        this.friendsList = friendsList;
        this.context = context;
    }

    /**
     * Returns the current year minus the birth year of a "year-month-day" string, less one while
     * this year's birthday is still ahead. Null gives 0, which callers treat as no age. Fewer than three
     * parts, or non-numeric parts, throw.
     */
    public static int getAgeByBD(String mStrBirthDay) {
        if (mStrBirthDay == null) return 0;
        Calendar mCalBirthDay = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // birthday is expected as "year-month-day"
        String[] mStrBirthDaySplit = mStrBirthDay.split("-");
        int day = Integer.parseInt(mStrBirthDaySplit[2]);
        int month = Integer.parseInt(mStrBirthDaySplit[1]);
        int year = Integer.parseInt(mStrBirthDaySplit[0]);
        // Calendar months are zero-based, hence month - 1. The default lenient Calendar rolls an
        // out-of-range day forward, so day 31 with month 2 lands in the following month, and the
        // comparison below uses that shifted date.
        mCalBirthDay.set(year, month - 1, day);
        int todayYear = today.get(Calendar.YEAR);
        int age = todayYear - mCalBirthDay.get(Calendar.YEAR);
        // Worked example: a birth on month 6 day 15, with today in month 3 of a year 24 later,
        // first gives 24. Month 3 comes before month 6, so the birthday is still ahead and the
        // result is 23. On month 6 day 15 itself the result stays 24.
        if (today.get(Calendar.MONTH) < mCalBirthDay.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == mCalBirthDay.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < mCalBirthDay.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }

    private void setImage(final CircleImageView imageView, String url, String fb_url) {
        if (url != null && !url.matches("") && !url.matches("uploads/")) {
            String image_url = AppClass.BASE_URL + url;
            Glide.with(context)
                    .asBitmap()
                    .load(image_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });

        } else if (fb_url != null && !fb_url.matches("")) {
            Glide.with(context)
                    .asBitmap()
                    .load(fb_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }

    public void call(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. Uri.fromParts encodes the number as the scheme-specific part of a "tel" URI.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        context.startActivity(callIntent);
    }


    @Override
    public int getItemCount() {
        Log.e("catlist2", "" + friendsList.size());
        return friendsList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Each click listener set here captures this position's UserModel, so a holder that is bound
     * again acts on its new user.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final UserModel userModel = friendsList.get(position);
        // The current user is the JSON stored under "USER_MODEL" in the default shared
        // preferences. It is parsed on every bind and is compared with the row only by id.
        UserModel mCurrentUser = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("USER_MODEL", ""), UserModel.class);

        // no call or chat with oneself
        if (userModel.id == mCurrentUser.id) {
            // A holder can be rebound to another user at the same position, so they are shown
            // again below for any other user.
            holder.callButton.setVisibility(View.GONE);
            holder.chatButton.setVisibility(View.GONE);
        } else {
            holder.callButton.setVisibility(View.VISIBLE);
            holder.chatButton.setVisibility(View.VISIBLE);
        }
        // The picture and the card both start ProfileActivity with the row's id under the "userId"
        // extra.
        holder.user_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int userId = userModel.id;
                Intent profile_Intent = new Intent(context, ProfileActivity.class);
                profile_Intent.putExtra("userId", userId);
                context.startActivity(profile_Intent);
            }
        });

        if (holder.card_user_layout != null) {
            holder.card_user_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = userModel.id;
                    Intent profile_Intent = new Intent(context, ProfileActivity.class);
                    profile_Intent.putExtra("userId", userId);
                    context.startActivity(profile_Intent);
                }
            });
        }
        String full_name = userModel.fullname;
        if (full_name != null && !full_name.isEmpty()) {
            holder.fullname.setText(full_name);
        }

        String user_image = userModel.image;
        // An image path that is empty or exactly "uploads/" counts as missing and falls back to
        // fb_image, which is loaded as a full URL. Any other path is appended to
        // AppClass.BASE_URL, so "uploads/a.jpg" becomes BASE_URL + "uploads/a.jpg". Glide sets the
        // bitmap when it arrives, after this method has returned.
        if (user_image != null && !user_image.matches("") && !userModel.image.matches("uploads/")) {
            String imgUrl = AppClass.BASE_URL + userModel.image;

            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            holder.user_picture.setImageBitmap(resource);
                        }
                    });
        } else {
            String fb_image = userModel.fb_image;
            if (fb_image != null && !fb_image.matches("")) {

                Glide.with(context)
                        .asBitmap()
                        .load(userModel.fb_image)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                holder.user_picture.setImageBitmap(resource);
                            }
                        });

            }
        }

        // A RatingBar's progress drawable is a LayerDrawable whose layer 0 is the background and
        // layer 2 the filled progress. Filled stars are tinted orange_Dark and empty ones
        // rate_gray, while layer 1, the secondary progress, keeps its default look.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
        // An age of 0 hides both the age text and the gender icon in either branch below. A birth
        // earlier in the current year also gives 0, so it is hidden just like a missing birthday.
        int age = getAgeByBD(userModel.birthday);
        // Both branches set the same views. The Arabic branch passes each number through
        // convertToArabic and suffixes the age with "ع" instead of "Y", so age 23 becomes the
        // converted "23" followed by that letter.
        if (UtiltiesMethods.isArabicLanguage(context)) {

            holder.user_rides.setText(UtiltiesMethods.convertToArabic(userModel.rides_count + ""));
            if (age != 0) {
                holder.ageTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(age)) + "ع");
                holder.ageTextView.setVisibility(View.VISIBLE);
                holder.genderImageView.setVisibility(View.VISIBLE);
            } else {
                holder.ageTextView.setVisibility(View.GONE);
                holder.genderImageView.setVisibility(View.GONE);
            }
            holder.mutualText.setText(String.valueOf(UtiltiesMethods.convertToArabic(userModel.mutual_friends + "")));
            holder.user_trust_rate.setText(UtiltiesMethods.convertToArabic(userModel.trust + ""));
            holder.user_rides.setText(UtiltiesMethods.convertToArabic(userModel.rides_count + ""));
        } else {
            holder.user_rides.setText(userModel.rides_count + "");
            if (age != 0) {
                holder.ageTextView.setText(age + "Y");
                holder.ageTextView.setVisibility(View.VISIBLE);
                holder.genderImageView.setVisibility(View.VISIBLE);
            } else {
                holder.ageTextView.setVisibility(View.GONE);
                holder.genderImageView.setVisibility(View.GONE);
            }


            holder.mutualText.setText(String.valueOf(userModel.mutual_friends));
            holder.user_trust_rate.setText(userModel.trust + "");
            holder.user_rides.setText(userModel.rides_count + "");

        }


        // A null or empty rating shows zero stars. Any other value must parse as a float, so "3.5"
        // sets a rating of 3.5, while non-numeric text throws NumberFormatException.
        String rating = userModel.rating;
        if (rating != null && !rating.matches("")) {
            holder.ratingBar.setRating(Float.parseFloat(userModel.rating));
        } else {
            holder.ratingBar.setRating(0f);
        }

        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a mobile number the button stays visible but shows the not_available
                // toast instead of opening the dialer.
                String mobile = userModel.mobile;
                if (mobile != null && !mobile.matches("")) {
                    call(mobile);
                } else {
                    Toast.makeText(context, R.string.not_available, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The chat button's behaviour comes from ChatUtils, which is given this row's id, name,
        // image, tokens and fb_image.
        ChatUtils.bindChatBtn(context, holder.chatButton, userModel.id, userModel.fullname, userModel.image, userModel.tokens, userModel.fb_image);

        // Only the exact gender value "1" selects friends_user_m; any other value selects
        // friends_user_f. The icon is set even when the age check above has hidden it.
        if (userModel.gender.matches("1")) {
            holder.genderImageView.setImageResource(R.drawable.friends_user_m);
        } else {
            holder.genderImageView.setImageResource(R.drawable.friends_user_f);
        }

        holder.bindSocialLinks(userModel);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing the parent
        // still resolves the row's layout parameters. The view type i is ignored, so every row
        // uses this layout.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trust_list_row, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type. RecyclerView then reuses a
        // holder only for the same position and creates a new one for each position shown for the
        // first time.
        return position;
    }

    /**
     * The holder is an inner class, not static, so the social-button listeners can reach the
     * adapter's context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.card_user_layout)
        public RelativeLayout card_user_layout;

        @BindView(R.id.user_picture)
        public CircleImageView user_picture;

        @BindView(R.id.fullname)
        public TextView fullname;

        @BindView(R.id.user_trust_rate)
        public TextView user_trust_rate;

        @BindView(R.id.user_rides)
        public TextView user_rides;

        @BindView(R.id.user_age)
        public TextView ageTextView;

        @BindView(R.id.user_mutual_friends)
        public TextView mutualText;

        @BindView(R.id.user_rating)
        public RatingBar ratingBar;

        @BindView(R.id.container)
        public RelativeLayout container;

        @BindView(R.id.swipe)
        public RelativeLayout swipeLayout;

        @BindView(R.id.call_btn)
        public ImageButton callButton;

        @BindView(R.id.chat_btn)
        public ImageButton chatButton;

        @BindView(R.id.age_icon)
        public ImageView genderImageView;

        @BindView(R.id.friend_fav_icon)
        public ImageView favImageView;


        @BindView(R.id.facebook_btn)
        public ImageView facebookBtn;

        @BindView(R.id.twitter_btn)
        public ImageView twitterBtn;

        @BindView(R.id.instagram_btn)
        public ImageView instgramBtn;

        @BindView(R.id.linkedin_btn)
        public ImageView linkedBtn;

        public MyViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the generated
            // TrustListAdapter$MyViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);


        }

        /**
         * Sets a click handler for each non-empty social field and hides the button otherwise.
         * A button with a non-empty field is shown again.
         */
        public void bindSocialLinks(final UserModel model) {
            // matches("") is true only for an empty string, so a null or empty field hides the
            // button. Each listener captures this model and is replaced on the next bind. A hidden
            // button keeps its old listener, but it cannot be clicked while it is GONE.
            if (model.fb_id != null && !model.fb_id.matches("")) {


                facebookBtn.setVisibility(View.VISIBLE);
                facebookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SocialUtilities.openFacebook(model.fb_id, context);
                    }
                });
            } else {
                facebookBtn.setVisibility(View.GONE);
            }

            if (model.tw_url != null && !model.tw_url.matches("")) {


                twitterBtn.setVisibility(View.VISIBLE);
                twitterBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SocialUtilities.openTwitter(model.tw_url, context);
                    }
                });
            } else {

                twitterBtn.setVisibility(View.GONE);
            }


            if (model.insta_url != null && !model.insta_url.matches("")) {


                instgramBtn.setVisibility(View.VISIBLE);
                instgramBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SocialUtilities.openInstegram(model.insta_url, context);
                    }
                });
            } else {

                instgramBtn.setVisibility(View.GONE);
            }


            if (model.linkedin_url != null && !model.linkedin_url.matches("")) {


                linkedBtn.setVisibility(View.VISIBLE);
                linkedBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SocialUtilities.openLinkedin(model.linkedin_url, context);
                    }
                });
            } else {

                linkedBtn.setVisibility(View.GONE);
            }
        }

    }
}
