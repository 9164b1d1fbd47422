/*
 * Fills a swipeable RecyclerView list with the riders of a trip in progress, one row per
 * TimeToStartRiderModel, and runs a one-time walkthrough over a row's start button.
 * onCreateViewHolder inflates a row, and ResultHolder binds its views through ButterKnife.
 * onBindViewHolder passes the rider to ResultHolder.bind and records the holder in holders, which
 * show() later reads. Row taps become calls on TripStartedRidersCallback to start or end a rider,
 * dialogs for sharing or navigating to an address, or a jump to the profile screen. show() needs
 * at least one bound row and always ends with the fragment's showcasePauseRide, either directly or
 * after the user closes the showcase.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.text.Layout;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.TripStartedRidersCallback;
import com.torrotix.ditto.presentation.ui.fragments.TripStartedFragment;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.models.TimeToStartRiderModel;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class TripStartedAdapter extends RecyclerSwipeAdapter<TripStartedAdapter.ResultHolder> {

    /**
     * Backing list, read by position. It may be null, and getItemCount then reports an empty list.
     */
    public ArrayList<TimeToStartRiderModel> results;
    /**
     * Context passed to every holder. It is used for Glide, resources, dialogs and starting
     * activities.
     */
    public Context context;
    public TripStartedRidersCallback callback;
    public TripStartedFragment fragment;
    /**
     * Every holder passed to onBindViewHolder, in bind order. Nothing in this class removes
     * entries, so a recycled holder that is bound again is appended again.
     */
    public ArrayList<ResultHolder> holders;

    public TripStartedAdapter(ArrayList<TimeToStartRiderModel> results, Context context, TripStartedRidersCallback callback, TripStartedFragment fragment) {
        this.results = results;
        this.context = context;
        this.callback = callback;
        this.fragment = fragment;
        this.holders = new ArrayList<>();
    }

    /**
     * Returns 0 for a null list. For a list of 3 riders it returns 3.
     */
    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }

    /**
     * Created by show() and also used in its click listener to hide itself.
     */
    public ShowcaseView showcaseView;

    /**
     * The Paper flag makes the walkthrough run at most once. On the first run it spotlights the
     * start button of the first holder bound. On later runs it moves straight to the fragment's
     * next walkthrough step.
     */
    public void show() {

        if (holders != null) {
            // Paper returns the default false when the key has never been written.
            boolean isWalkthroughShowen = Paper.book().read("WALKTHROUGH_TRIP_STRARTED_START_RIDER", false);

            if (!isWalkthroughShowen) {
                Button actionView = (Button) fragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);

                // Leaves without writing the flag, so the walkthrough is offered again on a later
                // call once rows have been bound.
                if (holders == null || holders.size() <= 0) {
                    Log.i("Trip_started_Adapter", "holders are empty no riders");
                    return;
                }

                // Disabled while the showcase is up, so a tap cannot start the rider's trip during
                // the walkthrough. The click listener below enables it again.
                holders.get(0).startButton.setClickable(false);

                showcaseView = new ShowcaseView.Builder(fragment.getActivity())
                        .withNewSmallStyleShowcase()
                        .setTarget(new ViewTarget(holders.get(0).startButton))
                        .replaceEndButton(actionView)
                        .setContentText(fragment.getString(R.string.walkthrough_tripstarted_start_trip_btn))
                        .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                            @Override
                            public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            }

                            @Override
                            public void onShowcaseViewShow(ShowcaseView showcaseView) {
                                super.onShowcaseViewShow(showcaseView);
                                // The activity may already be gone when the showcase appears, so
                                // the status bar is recoloured only when it still exists.
                                if (fragment.getActivity() != null) {
                                    Window window = fragment.getActivity().getWindow();
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                    window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                                }
                            }
                        })
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the adapter's showcaseView field, not the listener
                                // parameter. It is already set by the time a click can happen.
                                showcaseView.hide();
                                // Chains on to the fragment's next walkthrough step before
                                // enabling the start button again.
                                fragment.showcasePauseRide();
                                holders.get(0).startButton.setClickable(true);
                            }
                        })
                        .build();

                // Puts the showcase's own button at the bottom centre, 80 px above the bottom
                // edge, since setMargins takes pixels.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params.setMargins(0, 0, 0, 80);

                showcaseView.setButtonPosition(params);

                showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);

                showcaseView.showButton();

                showcaseView.setFadeDurations(500, 500);
                showcaseView.show();


                // Written only after show() has been called, so the flag marks the walkthrough as
                // seen even if the user never taps through it.
                Paper.book().write("WALKTHROUGH_TRIP_STRARTED_START_RIDER", true);
            } else {
                fragment.showcasePauseRide();
            }
        }
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {

        super.onViewAttachedToWindow(holder);

        results.get(position).isStarted();

        holder.bind(results.get(position), position);
        holders.add(holder);
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_started_rider_cell, parent, false);
        // The holder gets the adapter's context and callback, not the parent's context.
        return new ResultHolder(view, context, callback);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * One rider row. Its view fields are filled by the generated ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ResultHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trip_started_rider_cell_layout)
        public RelativeLayout riderCellLayout;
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
        @BindView(R.id.rider_cell_price)
        public TextView fareEstimateText;
        @BindView(R.id.rider_cell_from_address)
        public TextView pickUpAddress;
        @BindView(R.id.rider_cell_to_address)
        public TextView dropOffAddress;
        @BindView(R.id.trip_started_rider_cell_start_layout)
        public LinearLayout startButton;
        @BindView(R.id.trip_started_rider_cell_end_layout)
        public LinearLayout endButton;

        public TripStartedRidersCallback callback;

        public Context context;

        /**
         * Rider last passed to bind.
         */
        public TimeToStartRiderModel result;

        /**
         * Glide target of the picture load in progress or finished. It is kept so the next bind
         * can cancel it.
         */
        private SimpleTarget pictureTarget;

        public ResultHolder(View itemView, Context context, TripStartedRidersCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.callback = callback;
        }

        /**
         * The server image is used when present. Otherwise the Facebook image is used, and failing
         * that a gender placeholder.
         */
        private void setUserPic(TimeToStartRiderModel result) {
            // Clearing the old target stops a slow load for the row's previous rider from
            // replacing the new rider's picture after recycling.
            if (pictureTarget != null) {
                Glide.with(context).clear(pictureTarget);
                pictureTarget = null;
            }
            // String.matches tests the whole string as a regex, so only a value exactly equal to
            // "uploads/" counts as no server image. A value like "uploads/a.jpg" is loaded.
            if (result.getImage() == null || result.getImage().isEmpty() || result.getImage().matches("uploads/")) {
            //The rider doesn't have any image on the server, Set The user FacebookPic as profile picture
            if(result.getFbImage() != null) {
                SimpleTarget target =new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        riderUserPicture.setImageBitmap(resource);
                    }
                };
                pictureTarget = target;
                Glide.with(context).asBitmap().load(result.getFbImage()).into(target);
            } else {
                // Only the exact string "1" picks the male placeholder. Any other value gets
                // the female one.
                if(result.getGender().matches("1"))
                    riderUserPicture.setImageResource(R.drawable.m_off);
                else
                    riderUserPicture.setImageResource(R.drawable.f_off);
            }
        } else {
            SimpleTarget target =new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,
                                            Transition<? super Bitmap> transition) {
                    riderUserPicture.setImageBitmap(resource);
                }
            };
            pictureTarget = target;
            Glide.with(context).asBitmap().load(AppClass.BASE_URL + result.getImage()).into(target);

        }
        }

        /**
         * Runs on every bind of this holder. It replaces all click listeners, and each listener
         * captures this call's result, so taps always act on the rider currently shown.
         */
        public void bind(final TimeToStartRiderModel result, final int position) {

            setUserPic(result);
            this.result = result;


            // Names of 15 or more characters get a fixed width of 145 dp, converted to pixels. At
            // a density of 2.0 that is 290 px. Shorter names wrap their content.
            if (result.getFullName().length() >= 15) {
                riderUserName.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 145, context.getResources().getDisplayMetrics());
            } else {
                riderUserName.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            riderUserName.setText(result.getFullName());
            // A selected TextView is what lets a marquee ellipsize scroll. The same applies to the
            // two address fields.
            riderUserName.setSelected(true);

            pickUpAddress.setSelected(true);
            dropOffAddress.setSelected(true);

            pickUpAddress.setText(result.getAddressFrom());
            dropOffAddress.setText(result.getAddressTo());

            // Opens a dialog with three choices for the pickup point: share it, open map
            // directions to its coordinates, or cancel. Every choice dismisses the dialog.
            pickUpAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(result.getAddressFrom())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, result.getFromLat(), result.getFromLong(), result.getAddressFrom(), context.getString(R.string.trip_from_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The daddr parameter holds "lat,long". For example, 30.1 and
                                    // 31.2 give "daddr=30.1,31.2".
                                    Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" + "daddr=" + result.getFromLat() + "," + result.getFromLong()));
                                    context.startActivity(navigationIntent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // Same three-choice dialog as the pickup field, using the drop-off address and
            // coordinates.
            dropOffAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                    confirmationDialog.setTitle(R.string.share_location)
                            .setMessage(result.getAddressTo())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    UtiltiesMethods.shareLocation(context, result.getToLat(), result.getToLong(), result.getAddressTo(), context.getString(R.string.trip_to_location));
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    confirmationDialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?" + "daddr=" + result.getToLat() + "," + result.getToLong()));
                                    context.startActivity(navigationIntent);
                                    confirmationDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The cast requires the rating bar's progress drawable to be a LayerDrawable. Layers 2
            // and 0 get colour filters, and layer 1 is left unchanged.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.gray_Dark), PorterDuff.Mode.SRC_ATOP);
            ratingBar.setRating(result.getRating());

            // In Arabic the fare text goes through convertToArabic before display. Otherwise it is
            // shown as given.
            if (UtiltiesMethods.isArabicLanguage(context)){
                fareEstimateText.setText(UtiltiesMethods.convertToArabic(result.getFareEstimate()));
            }
            else {
                fareEstimateText.setText(result.getFareEstimate());
            }


            // A started rider shows only the end button. An unstarted one hides the end button
            // with INVISIBLE, not GONE, so it keeps its space in the layout.
            if (result.isStarted()) {
                startButton.setVisibility(View.GONE);
                endButton.setVisibility(View.VISIBLE);
            } else {
                endButton.setVisibility(View.INVISIBLE);
                startButton.setVisibility(View.VISIBLE);
            }

            // As with the placeholder picture, only the exact string "1" picks the male icon.
            if (result.getGender().matches("1"))
                age_icon.setImageResource(R.drawable.friends_user_m);
            else
                age_icon.setImageResource(R.drawable.friends_user_f);
            if(UtiltiesMethods.isArabicLanguage(context)){
                // The age suffix depends on the language: "ع" in Arabic and "Y" otherwise. Trust,
                // mutual friends and rides are turned into strings before conversion.
                riderUserAge.setText(UtiltiesMethods.convertToArabic(result.getAge()) + "ع");
                trustIcons.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getTrust())));
                riderUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getMutual_friends())));
                riderUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(result.getRides())));
            }
            else{
                riderUserAge.setText(result.getAge() + "Y");
                trustIcons.setText(String.valueOf(result.getTrust()));
                riderUserMutualFriends.setText(String.valueOf(result.getMutual_friends()));
                riderUserRides.setText(String.valueOf(result.getRides()));
            }

            // Asks the callback to start this rider and hides the start button at once. The end
            // button is not shown here; it appears only when a later bind sees isStarted() true.
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.startRiderTrip(result.getId());
                    startButton.setVisibility(View.GONE);
                }
            });

            endButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks for confirmation before ending. Yes writes END_ALL_RIDE as false, then
                    // asks the callback to end this rider by id.
                    if (result.isStarted()) {
                        ConfirmationDialog dialog = new ConfirmationDialog(context);
                        dialog.setMessage(context.getString(R.string.drop_rider_title) + " " + result.getFullName());
                        dialog.setOnNoClicked(v -> dialog.dismiss());
                        dialog.setOnYesClicked(v -> {
                            Paper.book().write("END_ALL_RIDE", false);
                            callback.endRiderTrip(result.getId());
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else {
                        Toast.makeText(context, "This rider is not started yet!", Toast.LENGTH_LONG).show();
                    }

                }
            });

            // Tapping the row opens ProfileActivity with the rider's id as the int extra "userId".
            riderCellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userId = result.getId();
                    final Intent intent = new Intent(context,ProfileActivity.class);
                    intent.putExtra("userId",userId);
                    context.startActivity(intent);
                }
            });
        }
    }
}
