/*
 * Shows a list of received join requests, one row for each ReceivedJoinRequestModel, with the
 * requesting user's details, the pickup and drop-off addresses, the distances and accept and
 * reject buttons. onCreateViewHolder inflates a row and builds a holder that shares the adapter's
 * context and callback. onBindViewHolder passes the model and its position to bind, which fills
 * the views and installs every click listener. Accept and reject only forward the request id and
 * the position to the callback, and the adapter never changes the list itself. Tapping an address
 * opens a dialog to share or navigate to that point, and tapping the row opens the user's profile.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.JoinRequestsFragmentCallback;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import java.util.ArrayList;

public class ManyJoinRequestsAdapter extends RecyclerView.Adapter<ManyJoinRequestsAdapter.JoinRequestHolder> {

    /**
     * Used by the holders for image loading, resources, dialogs and starting activities. Every
     * holder gets this context, not the parent view's.
     */
    public Context context;
    public JoinRequestsFragmentCallback callback;

    /**
     * Stored as the reference passed in, and read directly by getItemCount and onBindViewHolder.
     * If the caller changes the list, it must notify the adapter so the rows match it again.
     */
    public ArrayList<ReceivedJoinRequestModel> joinRequests;

    public ManyJoinRequestsAdapter(ArrayList<ReceivedJoinRequestModel> joinRequests, Context context, JoinRequestsFragmentCallback callback) {
        this.joinRequests = joinRequests;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return joinRequests.size();
    }

    @Override
    public void onBindViewHolder(JoinRequestHolder holder, final int position) {
        // The listeners set up in bind capture this position as it is at bind time.
        holder.bind(joinRequests.get(position), position);
    }

    @Override
    public JoinRequestHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing the parent with false takes the layout params from the RecyclerView without
        // attaching the row, because RecyclerView attaches rows itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row_of_many_requests, parent, false);
        return new JoinRequestHolder(row, context, callback);
    }

    public static class JoinRequestHolder extends RecyclerView.ViewHolder {

        public Context context;
        public JoinRequestsFragmentCallback callback;
        /**
         * Holds the last image load started by this holder. When a recycled holder is bound again,
         * that earlier load is cleared first, so a late bitmap from the previous row cannot land
         * in the new row's picture.
         */
        private SimpleTarget<Bitmap> picTarget;

        @BindView(R.id.join_request_row_layout)
        public RelativeLayout userLayout;
        @BindView(R.id.user_picture)
        public ImageView riderUserPicture;
        @BindView(R.id.user_name)
        public TextView riderUserName;
        @BindView(R.id.user_age)
        public TextView riderUserAge;
        @BindView(R.id.age_icon)
        public ImageView age_icon;
        @BindView(R.id.user_trust_rate)
        public TextView trustIcons;
        @BindView(R.id.user_rides)
        public TextView riderUserRides;
        @BindView(R.id.user_mutual_friends)
        public TextView riderUserMutualFriends;
        @BindView(R.id.user_rating)
        public RatingBar ratingBar;
        @BindView(R.id.rider_cell_from_address)
        public TextView pickUpAddress;
        @BindView(R.id.rider_cell_to_address)
        public TextView dropOffAddress;
        @BindView(R.id.rider_cell_from_km_away)
        public TextView fromKMTextView;
        @BindView(R.id.rider_cell_to_km_away)
        public TextView toKMTextView;
        @BindView(R.id.join_request_row_accept)
        public ImageView joinAcceptBtn;
        @BindView(R.id.join_request_row_reject)
        public ImageView joinRejectBtn;

        public JoinRequestHolder(View view, Context context, JoinRequestsFragmentCallback callback) {
            super(view);
            // Fills the @BindView fields through the binding class. This must happen before bind
            // touches any of those views.
            ButterKnife.bind(this, view);

            this.callback = callback;
            this.context = context;
        }

        /**
         * Picks the picture source in a fixed order: first the server image path, joined to
         * BASE_URL; then the Facebook image URL; then a placeholder chosen by gender.
         */
        private void setUserPic(ReceivedJoinRequestModel model) {
            if (picTarget != null) {
                Glide.with(context).clear(picTarget);
            }
            // matches is a whole-string regex match, so only a path that is exactly "uploads/" is
            // skipped. For example, "uploads/a.jpg" passes and is loaded as BASE_URL +
            // "uploads/a.jpg".
            if (model.getUser().getImage() != null &&
                    !model.getUser().getImage().isEmpty() &&
                    !model.getUser().getImage().matches("uploads/")) {

                Glide.with(context)
                        .asBitmap()
                        .load(AppClass.BASE_URL + model.getUser().getImage())
                        .into(picTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                riderUserPicture.setImageBitmap(resource);
                            }
                        });
            } else if (model.getUser().getFb_image() != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(model.getUser().getFb_image())
                        .into(picTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                riderUserPicture.setImageBitmap(resource);
                            }
                        });

            } else {
                // Reached only when both image sources are absent. getGender() must be non-null
                // here, or this throws. The text "male" (any case) or the code "1" selects the male
                // placeholder.
                if (model.getUser().getGender().toLowerCase().equals("male")
                        || model.getUser().getGender().matches("1")) {
                    riderUserPicture.setImageResource(R.drawable.m_off);
                } else {
                    riderUserPicture.setImageResource(R.drawable.f_off);
                }
            }
        }

        public void bind(final ReceivedJoinRequestModel model, final int position) {

            setUserPic(model);

            // A name of 15 or more characters gets a fixed width of 155 dp, so that it can scroll
            // inside that width. Shorter names wrap their content. applyDimension multiplies by
            // the screen density: 155 dp at density 2.0 gives 310 px.
            if (model.getUser().getFullname().length() >= 15) {
                riderUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 155, context.getResources().getDisplayMetrics());
            } else {
                riderUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            riderUserName.setText(model.getUser().getFullname());
            // Selection is what lets a TextView scroll its text when its ellipsize mode is
            // marquee. The same applies to the address views below.
            riderUserName.setSelected(true);

            pickUpAddress.setText(model.getRide().getFrom_address());
            dropOffAddress.setText(model.getRide().getTo_address());
            pickUpAddress.setSelected(true);
            dropOffAddress.setSelected(true);

            // Each bind installs a new listener, replacing the one from the row this holder showed
            // before, so a tap always acts on the current model.
            pickUpAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap. Yes shares the pickup coordinates and
                    // address, navigate opens a maps view aimed at them, and no simply closes the
                    // dialog.
                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getRide().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(
                                            context,
                                            String.valueOf(model.getRide().getFrom_lat()),
                                            String.valueOf(model.getRide().getFrom_long()),
                                            model.getRide().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The coordinates go into the daddr query as lat,long. For
                                    // example, a latitude of 30.05 and a longitude of 31.23 give
                                    // daddr=30.05,31.23.
                                    Intent map = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" +
                                                    model.getRide().getFrom_lat() +
                                                    "," +
                                                    model.getRide().getFrom_long()));
                                    context.startActivity(map);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            // Works like the pickup listener, but uses the ride's to_ fields and the
            // trip_to_location label.
            dropOffAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(model.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(
                                            context,
                                            String.valueOf(model.getRide().getTo_lat()),
                                            String.valueOf(model.getRide().getTo_long()),
                                            model.getRide().getTo_address(),
                                            context.getString(R.string.trip_to_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent map = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" +
                                                    model.getRide().getTo_lat() +
                                                    "," +
                                                    model.getRide().getTo_long()));
                                    context.startActivity(map);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();

                }
            });

            // The cast needs the RatingBar's progress drawable to be a LayerDrawable. In a
            // standard RatingBar, layer 2 is the filled stars, tinted orange here, and layer 0 is
            // the background, tinted gray. Layer 1, the secondary progress, is left as it is.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);

            ratingBar.setRating(model.getUser().getRating());

            // Here only the code "1" selects the male icon. Any other value, including the text
            // "male", shows the female icon.
            if (model.getUser().getGender().matches("1")) {
                age_icon.setImageResource(R.drawable.friends_user_m);
            } else {
                age_icon.setImageResource(R.drawable.friends_user_f);
            }

            // In Arabic, the digits are converted and ع is appended to the age, and each distance
            // reads as " <km_away> <distance> <km>". Otherwise the age gets "Y", so 25 becomes
            // "25Y", and a distance of 3.2 reads "3.2 " followed by the km_away string.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                riderUserAge.setText(UtiltiesMethods.convertToArabic(model.getUser().getAge()) + "ع");
                trustIcons.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getUser().getTrust())));
                riderUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getUser().getRides())));
                riderUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getUser().getMutual_friends_count())));

                fromKMTextView.setText(
                        " " +
                                context.getString(R.string.km_away) +
                                " " +
                                model.getRide().getFrom_distance() +
                                " " +
                                context.getString(R.string.km));
                toKMTextView.setText(
                        " " +
                                context.getString(R.string.km_away) +
                                " " +
                                model.getRide().getTo_distance() +
                                " " +
                                context.getString(R.string.km));
            } else {
                riderUserAge.setText(model.getUser().getAge() + "Y");
                trustIcons.setText(String.valueOf(model.getUser().getTrust()));
                riderUserRides.setText(String.valueOf(model.getUser().getRides()));
                riderUserMutualFriends.setText(String.valueOf(model.getUser().getMutual_friends_count()));

                fromKMTextView.setText(
                        model.getRide().getFrom_distance() +
                                " " +
                                context.getString(R.string.km_away));
                toKMTextView.setText(
                        model.getRide().getTo_distance() +
                                " " +
                                context.getString(R.string.km_away));
            }

            // Opens ProfileActivity for the requesting user, passing the user's id under the
            // "userId" extra.
            userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int ID = model.getUser().getId();
                    Intent profilePage = new Intent(context, ProfileActivity.class);
                    profilePage.putExtra("userId", ID);
                    context.startActivity(profilePage);

                }
            });

            // Both buttons are turned back on, because a recycled holder may come from a row where
            // a tap had disabled one of them.
            joinAcceptBtn.setEnabled(true);
            joinRejectBtn.setEnabled(true);
            joinAcceptBtn.setOnClickListener(view -> {
                // The button is disabled on the first tap, so repeated taps cannot send the
                // request twice. It is enabled again only by the next bind.
                joinAcceptBtn.setEnabled(false);
                // Sends the join request id and the bind-time position. What happens to the row
                // after that is left to the callback.
                callback.acceptJoinRequest(model.getJoin_request_id(), position);
            });

            joinRejectBtn.setOnClickListener(view -> {
                joinRejectBtn.setEnabled(false);
                callback.rejectJoinRequest(model.getJoin_request_id(), position);
            });
        }
    }
}
