/*
 * Supplies ViewPager pages, one per received join request, each built from the
 * notification_join_request_cell layout. instantiateItem inflates the cell and hands it to a
 * JoinRequestBinder, which fills the views from the request's ride and user and wires the click
 * handlers. The page view is then added to the container and returned as its own page key. The
 * handlers open location-share dialogs, launch a maps view or the requester's profile, and pass a
 * phone number to the fragment callback, all through the adapter's context. Because
 * getItemPosition reports POSITION_NONE, a data-set change rebuilds every page from
 * joinRequestModels.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.torrotix.ditto.domain.models.responses.GetJoinRequestResponse.ReceivedJoinRequestModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.JoinRequestsFragmentCallback;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class JoinRequestsPagerAdapter extends PagerAdapter {

    public LayoutInflater layoutInflater;
    public Context context;
    /**
     * The list is kept by reference and getCount reads its size each time, so a caller that
     * changes the list must call notifyDataSetChanged before the pager next checks the count.
     * ViewPager throws IllegalStateException when the count changes without that call.
     */
    public ArrayList<ReceivedJoinRequestModel> joinRequestModels;
    public int count;
    public JoinRequestsFragmentCallback callback;

    /**
     * The inflater is cached from context, and the same context builds every dialog and starts
     * every activity on the pages. A null list throws here at size().
     */
    public JoinRequestsPagerAdapter(Context context, ArrayList<ReceivedJoinRequestModel> joinRequestModels, JoinRequestsFragmentCallback callback) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.joinRequestModels = joinRequestModels;
        this.count = joinRequestModels.size();
        this.callback = callback;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of notification_join_request_cell to be a RelativeLayout;
        // object is the view that instantiateItem returned for this position.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return joinRequestModels.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false applies the container's layout params without
        // attaching, so the view is added exactly once, by the addView below.
        View itemView = layoutInflater.inflate(R.layout.notification_join_request_cell, container, false);
        // The binder is not stored anywhere; the click listeners it installs reference it, which
        // keeps it alive as long as this page's views are.
        new JoinRequestBinder(itemView, joinRequestModels.get(position));
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate all
        // live pages, so edits to joinRequestModels reach pages already on screen, at the cost of
        // rebinding each of them.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the key, so identity comparison is
        // enough to match a page to its view.
        return view == object;
    }

    /**
     * Fills one page's views from a ReceivedJoinRequestModel and wires its click handlers; all of
     * this work happens in the constructor, through the outer adapter's context and callback.
     */
    public class JoinRequestBinder {


        @BindView(R.id.call_button)
        public ImageView call_button;
        @BindView(R.id.chat_button)
        public ImageView chat_button;
        @BindView(R.id.join_requests_cell_currency)
        public TextView currencyTextView;
        @BindView(R.id.join_requests_cell_date)
        public TextView dateTextView;
        @BindView(R.id.join_requests_cell_head_address_from)
        public TextView headAddressFrom;
        @BindView(R.id.join_requests_cell_head_address_to)
        public TextView headAddressTo;
        @BindView(R.id.join_requests_cell_location_from)
        public TextView areaFromTextView;
        @BindView(R.id.join_requests_cell_location_to)
        public TextView areaToTextView;
        @BindView(R.id.user_mutual_friends)
        public TextView mutualFriendsTextView;
        @BindView(R.id.join_requests_cell_notification_msg)
        public TextView notifMsgTextView;
        @BindView(R.id.join_requests_cell_price)
        public TextView priceTextView;
        @BindView(R.id.join_requests_cell_seats_number)
        public TextView seatsTextView;
        @BindView(R.id.join_requests_cell_time_period)
        public TextView timePeriodTextView;
        @BindView(R.id.join_requests_cell_time)
        public TextView timeTextView;
        @BindView(R.id.user_age)
        public TextView userAgeTextView;
        @BindView(R.id.age_icon)
        public ImageView userAgeImageview;
        @BindView(R.id.user_name)
        public TextView userNameTextView;
        @BindView(R.id.user_picture)
        public CircleImageView userPictureImageView;
        @BindView(R.id.card_user_layout)
        public RelativeLayout cardUserLayout;
        @BindView(R.id.user_rating)
        public RatingBar userRatingBar;
        @BindView(R.id.user_rides)
        public TextView userRidesTextView;
        @BindView(R.id.user_trust_rate)
        public TextView userTrustsTextView;
        @BindView(R.id.join_requests_cell_user_layout)
        public LinearLayout userLayout;
        @BindView(R.id.rider_cell_from_address)
        public TextView riderFromAddress;
        @BindView(R.id.rider_cell_from_km_away)
        public TextView riderFromKmAway;
        @BindView(R.id.rider_cell_to_address)
        public TextView riderToAddress;
        @BindView(R.id.rider_cell_to_km_away)
        public TextView riderToKmAway;
        @BindView(R.id.from_layout_notification_join_request)
        public RelativeLayout from_layout_notification_join_request;
        @BindView(R.id.to_layout_notification_join_request)
        public RelativeLayout to_layout_notification_join_request;
        /**
         * These four are assigned by displayShareDialog and always refer to the most recently
         * shown share dialog. They are null until the first call, which is why every handler that
         * uses them calls displayShareDialog first.
         */
        public AlertDialog alertDialog;
        public TextView location_text;
        public TextView cancel_button;
        public TextView share_button;

        /**
         * The model's ride and user must be non-null, and so must the gender, fullname, from_time
         * and from/to address strings, or the calls below throw NullPointerException.
         */
        public JoinRequestBinder(View view, final ReceivedJoinRequestModel joinRequestModel) {
            ButterKnife.bind(this, view);
            currencyTextView.setText("EGP");
            // Bolds the part before the first comma and keeps the rest, comma included. For "Main
            // St, Springfield" the split gives "Main St", the substring gives ", Springfield", and
            // the result is "<b>Main St</b>, Springfield". An address without a comma is bolded
            // whole, with an empty remainder.
            String[] addressFrom = joinRequestModel.getRide().getFrom_address().split(",");
            String addTheRestFrom = joinRequestModel.getRide().getFrom_address().substring(addressFrom[0].length());
            addressFrom[0] = "<b>" + addressFrom[0] + "</b>";
            String joinFrom = addressFrom[0] + addTheRestFrom;
            String[] addressTo = joinRequestModel.getRide().getTo_address().split(",");
            String addTheRestTo = joinRequestModel.getRide().getTo_address().substring(addressTo[0].length());
            addressTo[0] = "<b>" + addressTo[0] + "</b>";
            String joinTo = addressTo[0] + addTheRestTo;
            headAddressFrom.setText(fromHtml(joinFrom));
            headAddressTo.setText(fromHtml(joinTo));
            // Selected state is what a TextView needs for marquee scrolling when its layout
            // enables it, so long addresses can scroll instead of staying cut off.
            headAddressTo.setSelected(true);
            headAddressFrom.setSelected(true);

            // from_time must contain a space, because index 1 is read below in both language
            // branches. For "08:30 PM" the split gives "08:30" and "PM"; a one-word value throws
            // ArrayIndexOutOfBoundsException at newTime[1].
            final String[] newTime = joinRequestModel.getRide().getFrom_time().split(" ");
            // Tapping the start area opens a ShareLocationDialog showing the ride's from_address.
            // Yes shares its coordinates with the trip_from_location label, No closes, and
            // Navigate opens a maps view; each of the three also dismisses the dialog.
            from_layout_notification_join_request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog dialog = new ShareLocationDialog(context);
                    dialog.setTitle(R.string.share_location)
                            .setMessage(joinRequestModel.getRide().getFrom_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(context,
                                            String.valueOf(joinRequestModel.getRide().getFrom_lat()),
                                            String.valueOf(joinRequestModel.getRide().getFrom_long()),
                                            joinRequestModel.getRide().getFrom_address(),
                                            context.getString(R.string.trip_from_location));
                                    dialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // daddr sets the ride's start as the navigation destination;
                                    // for lat 30.05 and long 31.23 the URI ends in
                                    // daddr=30.05,31.23.
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" + joinRequestModel.getRide().getFrom_lat() + "," + joinRequestModel.getRide().getFrom_long()));
                                    context.startActivity(intent);

                                    dialog.dismiss();
                                }
                            }).show();

                }
            });
            // Same three-button flow as the start layout, but with the ride's to_address,
            // destination coordinates and the trip_to_location label.
            to_layout_notification_join_request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ShareLocationDialog dialog = new ShareLocationDialog(context);
                    dialog.setTitle(R.string.share_location)
                            .setMessage(joinRequestModel.getRide().getTo_address())
                            .setOnYesClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtiltiesMethods.shareLocation(context,
                                            String.valueOf(joinRequestModel.getRide().getTo_lat()),
                                            String.valueOf(joinRequestModel.getRide().getTo_long()),
                                            joinRequestModel.getRide().getTo_address(),
                                            context.getString(R.string.trip_to_location));
                                    dialog.dismiss();
                                }
                            })
                            .setOnNoClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setOnNavigateClicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                            Uri.parse("http://maps.google.com/maps?daddr=" + joinRequestModel.getRide().getTo_lat() + "," + joinRequestModel.getRide().getTo_long()));
                                    context.startActivity(intent);

                                    dialog.dismiss();
                                }
                            }).show();

                }
            });


            // "male" in any case, or exactly "1" (matches tests the whole string), picks the male
            // icon; "female" or exactly "2" picks the female one. Any other value, including an
            // empty string, falls back to the male icon.
            if (joinRequestModel.getUser().getGender().toLowerCase().equals("male")
                    || joinRequestModel.getUser().getGender().matches("1")) {
                userAgeImageview.setImageResource(R.drawable.friends_user_m);
            } else if (joinRequestModel.getUser().getGender().toLowerCase().equals("female")
                    || joinRequestModel.getUser().getGender().matches("2")) {
                userAgeImageview.setImageResource(R.drawable.friends_user_f);
            } else {
                userAgeImageview.setImageResource(R.drawable.friends_user_m);
            }

            // In Arabic, each number and date passes through convertToArabic. The distance
            // sentences differ in word order: Arabic gives " km_away 2.5 km", the other branch
            // "2.5 km_away". In both branches the distance value is concatenated as-is.
            if (UtiltiesMethods.isArabicLanguage(context)) {
                dateTextView.setText(UtiltiesMethods.convertToArabic(joinRequestModel.getRide().getFrom_date()));
                mutualFriendsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(joinRequestModel.getUser().getMutual_friends_count())));
                priceTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(joinRequestModel.getRide().getFare_estimate())));
                seatsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(joinRequestModel.getRide().getAvailable_seats())));
                timeTextView.setText(UtiltiesMethods.convertToArabic(newTime[0]));
                userAgeTextView.setText(UtiltiesMethods.convertToArabic(joinRequestModel.getUser().getAge()));
                userRidesTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(joinRequestModel.getUser().getRides())));
                userTrustsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(joinRequestModel.getUser().getTrust())));
                timePeriodTextView.setText(UtiltiesMethods.convertToArabic(newTime[1]));
                riderFromKmAway.setText(" " + context.getString(R.string.km_away) + " " + joinRequestModel.getRide().getFrom_distance() + " " + context.getString(R.string.km));
                riderToKmAway.setText(" " + context.getString(R.string.km_away) + " " + joinRequestModel.getRide().getTo_distance() + " " + context.getString(R.string.km));


            } else {
                dateTextView.setText(joinRequestModel.getRide().getFrom_date());
                mutualFriendsTextView.setText(String.valueOf(joinRequestModel.getUser().getMutual_friends_count()));
                priceTextView.setText(String.valueOf(joinRequestModel.getRide().getFare_estimate()));
                seatsTextView.setText(String.valueOf(joinRequestModel.getRide().getAvailable_seats()));
                timeTextView.setText(newTime[0]);
                timePeriodTextView.setText(newTime[1]);
                userAgeTextView.setText(joinRequestModel.getUser().getAge());
                userRidesTextView.setText(String.valueOf(joinRequestModel.getUser().getRides()));
                userTrustsTextView.setText(String.valueOf(joinRequestModel.getUser().getTrust()));
                riderFromKmAway.setText(joinRequestModel.getRide().getFrom_distance() + " " + context.getString(R.string.km_away));
                riderToKmAway.setText(joinRequestModel.getRide().getTo_distance() + " " + context.getString(R.string.km_away));
            }
            // Area names are shown as given, in both languages.
            areaFromTextView.setText(joinRequestModel.getRide().getFrom_area());
            areaToTextView.setText(joinRequestModel.getRide().getTo_area());

            riderFromAddress.setText(joinRequestModel.getRide().getRequest_from_address());
            riderToAddress.setText(joinRequestModel.getRide().getRequest_to_address());

            // Long-clickable is set on the requester addresses, while the share behaviour itself
            // hangs on plain click below.
            riderFromAddress.setLongClickable(true);
            riderToAddress.setLongClickable(true);

            // Order matters here: displayShareDialog creates the dialog and assigns location_text,
            // share_button and cancel_button, which the following lines use. The text shown and
            // the point shared are the requester's own pickup address and coordinates, not the
            // ride's start.
            riderFromAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayShareDialog();
                    location_text.setText(joinRequestModel.getRide().getRequest_from_address());
                    share_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context,
                                    String.valueOf(joinRequestModel.getRide().getRequest_from_lat()),
                                    String.valueOf(joinRequestModel.getRide().getRequest_from_lng()),
                                    joinRequestModel.getRide().getRequest_from_address(),
                                    context.getString(R.string.trip_from_location));
                            alertDialog.dismiss();
                        }
                    });
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            });

            // Same flow for the requester's drop-off address and its coordinates, labelled with
            // trip_to_location.
            riderToAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayShareDialog();
                    location_text.setText(joinRequestModel.getRide().getRequest_to_address());
                    share_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context,
                                    String.valueOf(joinRequestModel.getRide().getRequest_to_lat()),
                                    String.valueOf(joinRequestModel.getRide().getRequest_to_lng()),
                                    joinRequestModel.getRide().getRequest_to_address(),
                                    context.getString(R.string.trip_to_location));
                            alertDialog.dismiss();
                        }

                    });
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            });

            // Raising the area labels above their siblings puts them first in their parent's
            // drawing and touch order, so taps land on them where views overlap.
            areaFromTextView.bringToFront();
            areaToTextView.bringToFront();
            areaFromTextView.setLongClickable(true);
            areaToTextView.setLongClickable(true);

            // The dialog shows the short from_area text, while Share sends the ride's full
            // from_address with the ride's start coordinates.
            areaFromTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayShareDialog();
                    location_text.setText(joinRequestModel.getRide().getFrom_area());
                    share_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context,
                                    String.valueOf(joinRequestModel.getRide().getFrom_lat()),
                                    String.valueOf(joinRequestModel.getRide().getFrom_long()),
                                    joinRequestModel.getRide().getFrom_address(),
                                    context.getString(R.string.trip_from_location));
                            alertDialog.dismiss();
                        }
                    });
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            });

            // Mirror of the start-area handler: it shows to_area and shares the ride's to_address
            // and destination coordinates.
            areaToTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayShareDialog();
                    location_text.setText(joinRequestModel.getRide().getTo_area());
                    share_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UtiltiesMethods.shareLocation(context,
                                    String.valueOf(joinRequestModel.getRide().getTo_lat()),
                                    String.valueOf(joinRequestModel.getRide().getTo_long()),
                                    joinRequestModel.getRide().getTo_address(),
                                    context.getString(R.string.trip_to_location));
                            alertDialog.dismiss();
                        }
                    });
                    cancel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                }
            });

            // The text "male" (any case) or the code "1" selects want_to_join. Every other value
            // gets want_to_join_female.
            if (joinRequestModel.getUser().getGender().toLowerCase().equals("male")
                    || joinRequestModel.getUser().getGender().matches("1")) {
                // Only the first space-separated word of fullname is used: "A B" becomes "A", a
                // space, then the string. A fullname that starts with a space yields an empty
                // first word.
                notifMsgTextView.setText(joinRequestModel.getUser().getFullname().split(" ")[0] + " " + context.getString(R.string.want_to_join));
            } else {
                notifMsgTextView.setText(joinRequestModel.getUser().getFullname().split(" ")[0] + " " + context.getString(R.string.want_to_join_female));
            }
            userNameTextView.setText(joinRequestModel.getUser().getFullname());
            userNameTextView.setSelected(true);
            // The picture loads asynchronously, so the image may appear after this constructor has
            // returned.
            setUserPic(joinRequestModel);
            // Layer 2 of the rating bar's layer list is the filled-star layer and is tinted
            // orange_Dark; layer 0 is the background and is tinted rate_gray. Layer 1 keeps its
            // own look. The cast requires the progress drawable to be a LayerDrawable.
            LayerDrawable stars = (LayerDrawable) userRatingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);
            userRatingBar.setRating(joinRequestModel.getUser().getRating());

            // The photo and the user card start the same ProfileActivity, passing the requester's
            // id under the "userId" extra.
            userPictureImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = joinRequestModel.getUser().getId();
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("userId", userId);
                    context.startActivity(profileIntent);
                }
            });

            cardUserLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int userId = joinRequestModel.getUser().getId();
                    Intent profileIntent = new Intent(context, ProfileActivity.class);
                    profileIntent.putExtra("userId", userId);
                    context.startActivity(profileIntent);
                }
            });

            call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty mobile number shows a short toast instead of calling; any
                    // other value goes to the fragment callback, which decides how to dial.
                    String number = joinRequestModel.getUser().getMobile();
                    if (number == null || number.matches("") || number.isEmpty()) {
                        Toast.makeText(context, "Not available!", Toast.LENGTH_SHORT).show();
                    } else {
                        callback.callUser(number);
                    }
                }
            });

            // Hands the requester's id, name, both image sources and tokens to ChatUtils, which
            // wires the chat button for this page.
            ChatUtils.bindChatBtn(context, chat_button, joinRequestModel.getUser().getId(),
                    joinRequestModel.getUser().getFullname(), joinRequestModel.getUser().getImage(),
                    joinRequestModel.getUser().getTokens(), joinRequestModel.getUser().getFb_image());
        }

        @SuppressWarnings("deprecation")
        private Spanned fromHtml(String html) {
            Spanned result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
            } else {
                result = Html.fromHtml(html);
            }
            return result;
        }

        private void setUserPic(ReceivedJoinRequestModel joinRequestModel) {
            // The uploaded image counts as missing when it is null, empty, or exactly "uploads/".
            // In that case the fb_image URL is loaded if present; otherwise gender exactly "1"
            // gets m_off and every other value gets f_off.
            if (joinRequestModel.getUser().getImage() == null || joinRequestModel.getUser().getImage().matches("") || joinRequestModel.getUser().getImage().matches("uploads/")) {
                if (joinRequestModel.getUser().getFb_image() != null) {
                    Glide.with(context).asBitmap().load(joinRequestModel.getUser().getFb_image()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            userPictureImageView.setImageBitmap(resource);
                        }
                    });
                } else {
                    if (joinRequestModel.getUser().getGender().matches("1"))
                        userPictureImageView.setImageResource(R.drawable.m_off);
                    else userPictureImageView.setImageResource(R.drawable.f_off);
                }
            } else {
                // The stored image is a path relative to the server, so it is prefixed with
                // BASE_URL; for "uploads/a.jpg" the URL is BASE_URL followed by "uploads/a.jpg".
                Glide.with(context).asBitmap().load(AppClass.BASE_URL + joinRequestModel.getUser().getImage()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        userPictureImageView.setImageBitmap(resource);
                    }
                });

            }
        }

        /**
         * Builds a fresh full-screen dialog from the dialog_share_location layout on each call,
         * replacing the alertDialog and view fields, so the callers' handlers act on the newest
         * dialog.
         */
        public void displayShareDialog() {
            alertDialog = new AlertDialog.Builder(context).create();
            // The dialog is shown before its window is changed, because AlertDialog installs its
            // own content when it is first shown. A content view set before show would be replaced
            // at that point.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            // MATCH_PARENT in both directions makes the window fill the screen, so the inflated
            // layout controls all placement inside it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent because the view is handed straight to the window below,
            // which sets its layout.
            View dialogView = layoutInflater.inflate(R.layout.dialog_share_location, null);
            alertDialog.getWindow().setContentView(dialogView);
            // These lookups read from dialogView, so the dialog layout must contain all three ids
            // or the handlers that use these fields get null.
            location_text = dialogView.findViewById(R.id.location_text);
            cancel_button = dialogView.findViewById(R.id.cancel_button);
            share_button = dialogView.findViewById(R.id.share_button);
        }
    }
}
