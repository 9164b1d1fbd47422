/*
 * Shows a swipeable list of friends in a RecyclerView, one row per UserModel, with call, chat,
 * profile, block, report, rename, trust and favourite actions that open dialogs and report choices
 * through FriendsCallback. onBindViewHolder fills a row, wires its swipe listener and buttons, and
 * records the holder in holders, which getHolder scans so that setTrusted, removeAt and updateAt
 * can reach a row by position. removeAt and updateAt only store a position and close rows; the
 * swipe listener's onClose reads that position to either animate a removal or just clear the flag.
 * A first-run walkthrough is kept in Paper flags: binding row 0 starts the profile-photo showcase,
 * its button opens the left edge, onOpen shows the left showcase, closing it opens the right edge,
 * and the right showcase ends with a hand overlay. Fast scrolling reads a letter-to-first-row map
 * built once in the constructor.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.ui.fragments.AllFriendsFragment;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.FastScrollComponents.FastScrollRecyclerViewInterface;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.helpers.BlockConfirmationHelper;
import com.torrotix.ditto.presentation.utils.helpers.ReportConfirmationHelper;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.florent37.tutoshowcase.TutoShowcase;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FriendsAdapter extends RecyclerSwipeAdapter<FriendsAdapter.MyViewHolder> implements FastScrollRecyclerViewInterface {
    /**
     * Rows are read by index on each bind, and the letter map and every position passed to the
     * callbacks index into this same list.
     */
    public List<UserModel> friendsList;
    public Context context;
    public FriendsCallback callback;
    public AllFriendsFragment allFriendsFragment;
    public TutoShowcase.ActionViewActionsEditor tutoShowcase;
    public HashMap<String, Integer> mMapIndex;
    /**
     * Highest position that has played the slide-in animation; it starts at 0, so row 0 never
     * slides in.
     */
    public int lastPosition = 0;
    /**
     * Set once row 0 has been bound or resume has run, so setAnimation starts the walkthrough at
     * most once per adapter.
     */
    public boolean showed = false;
    /**
     * The one walkthrough overlay in use; each showcase's own button nulls it, and while it is set
     * showProfilePhoto will not start another.
     */
    public ShowcaseView showcaseView;
    /**
     * These three guard against re-entry during this adapter's life, while the Paper flags guard
     * across launches.
     */
    public boolean isProfileShowing = false;
    public boolean isLeftShowing = false;
    public boolean isRightShowing = false;
    /**
     * Reassigned on every bind; StartLeftShow and StartRightShow read it, so they rely on at least
     * one bind having run.
     */
    public SharedPreferences sharedPreferences;
    public static boolean rightSide;
    /**
     * -1 means no removal is pending; removeAt sets it and the end of the slide-out animation in
     * onClose resets it.
     */
    public int deletingPosition = -1;
    /**
     * -1 means no update is pending; updateAt sets it so the next onClose only clears it, instead
     * of deleting a row or advancing the walkthrough.
     */
    public int updatedItem = -1;
    /**
     * Belongs to this adapter, so each tab keeps its own rows and the list goes with the screen.
     * onBindViewHolder adds each holder once, on its first bind, so get(0) is the first holder
     * ever bound.
     */
    public List<MyViewHolder> holders = new ArrayList<>();
    /**
     * Text of the most recently built left or right walkthrough showcase.
     */
    public String trust_msg = "";
    public String request_trust_msg = "";

    /**
     * Keeps the given list by reference, so later changes to it show up on the next bind, while
     * the letter map stays as built here.
     */
    public FriendsAdapter(List<UserModel> todoModelList, Context context, AllFriendsFragment allFriendsFragment, FriendsCallback callback) {
        this.friendsList = todoModelList;
        this.context = context;
        this.allFriendsFragment = allFriendsFragment;
        this.callback = callback;

        mMapIndex = new HashMap<>();
        // Starts empty, so getHolder only finds holders this adapter has bound.
        holders = new ArrayList<>();

        // Map each initial (Arabic letters grouped under "#") to the first row that starts with it, for the fast scroller
        for (int i = 0; i < todoModelList.size(); i++) {
            // The initial comes from fullname when there is no nickname, and from the nickname
            // when one exists and fullname is non-empty; otherwise the row gets no letter.
            String s;
            if ((todoModelList.get(i).pivot.nick_name == null ||
                    todoModelList.get(i).pivot.nick_name.matches("")) &&
                    todoModelList.get(i).fullname != null &&
                    !todoModelList.get(i).fullname.isEmpty() &&
                    todoModelList.get(i).fullname.length() > 0)
                s = todoModelList.get(i).fullname.substring(0, 1);
            else if (todoModelList.get(i).pivot.nick_name != null &&
                    !todoModelList.get(i).pivot.nick_name.isEmpty() &&
                    todoModelList.get(i).fullname != null &&
                    todoModelList.get(i).fullname.length() > 0) {
                s = todoModelList.get(i).pivot.nick_name.substring(0, 1);
            } else {
                s = "";
            }
            // A row whose initial is in Constants.ARABIC_LETTERS is filed under "#", so all such
            // rows share one fast-scroll entry.
            if (Constants.ARABIC_LETTERS.contains(s.toLowerCase()))
                s = "#";
            // Keys are upper-cased and only the first index is kept: for rows "adam", "Ann", "bob"
            // the map is A→0, B→2. For each key to mark the start of a run, the list has to be
            // ordered by initial.
            if (!mMapIndex.containsKey(s.toUpperCase())) {
                mMapIndex.put(s.toUpperCase(), i);
            }
        }

    }

    /**
     * Returns the bound holder currently laid out at this position, or null if none is.
     */
    public MyViewHolder getHolder(int position) {
        // Scans from newest to oldest, so if two recorded holders report the same layout position
        // the later-added one wins. The callers here use the result directly, so they expect that
        // row to be bound.
        for (int i = holders.size() - 1; i >= 0; i--)
            if (holders.get(i).getLayoutPosition() == position)
                return holders.get(i);
        return null;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates friend_row without attaching it, and the holder's constructor then binds its
        // views.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_row, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Emptying the list means that after a reattach, getHolder finds only rows bound again
        // since then.
        holders.clear();
    }

    /**
     * Expects "year-month-day" separated by "-", and returns 0 for null. Fewer than three parts,
     * or a non-numeric part, throws. One year is taken off while this year's birthday is still
     * ahead.
     */
    public static int getAgeByBD(String birth_date) {
        if (birth_date == null)
            return 0;

        Calendar birtDay = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        String[] bd = birth_date.split("-");

        int days = Integer.parseInt(bd[2]);
        int month = Integer.parseInt(bd[1]);
        int year = Integer.parseInt(bd[0]);

        // Calendar months are zero-based, hence month - 1. Example: a birth in month 7, day 15 of
        // a year 30 years back, checked on month 7, day 1, gives 30 and then 29, because the day
        // is still ahead.
        birtDay.set(year, month - 1, days);

        int age = now.get(Calendar.YEAR) - birtDay.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birtDay.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birtDay.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) < birtDay.get(Calendar.DAY_OF_MONTH)))
            age--;
        return age;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a recycled holder only for
        // the same position number.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.setIsRecyclable(true);

        final UserModel todoModel = friendsList.get(position);

        // PullOut makes the edge panels slide in beside the row instead of lying underneath it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // In Arabic the two panels swap edges, so leftSwipeLayout is dragged from the right and
        // rightSwipeLayout from the left, and the details block gets extra top padding from a
        // dimension resource.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.leftSwipeLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.rightSwipeLayout);

            float ProjectedX = context.getResources().getDimension(R.dimen.friend_margin_arabic);
            holder.detailsLayout.setPadding(0, (int) (ProjectedX), 0, 0);

        } else {
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.leftSwipeLayout);
            holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.rightSwipeLayout);
        }


        // The previous listener is removed before a new one is made, so rebinding the same holder
        // does not stack listeners that would each react to one close.
        holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeListener = new SimpleSwipeListener() {

            @Override
            public void onClose(SwipeLayout layout) {
                super.onClose(layout);

                // A close caused by an update only clears the flag, so the row stays and no
                // walkthrough step runs.
                if (updatedItem != -1) {
                    updatedItem = -1;
                } else if (deletingPosition != -1) {

                    // A pending removal slides out the row at deletingPosition, which may be a
                    // different row from the one whose close fired, since closeAllItems closes
                    // every open row.
                    Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Removal, range change and full refresh are sent only after the
                            // slide-out ends, so the row disappears after its animation;
                            // deletingPosition is reset last because these calls read it.
                            notifyItemRemoved(deletingPosition);
                            notifyItemRangeChanged(deletingPosition, holders.size());
                            notifyDataSetChanged();
                            deletingPosition = -1;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    getHolder(deletingPosition).itemView.startAnimation(animation);
                } else {
                    // With no update or removal pending, closing a row after the left showcase is
                    // how the walkthrough moves on: the right edge of the same row opens.
                    if (!Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false))
                        showSwipeRight(holder);

                }
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);

                // Opening a row shows the left showcase until its flag is written, and the right
                // one after that; StartRightShow returns at once when the right step is done too.
                if (!Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false)) {
                    StartLeftShow(holder);
                } else
                    StartRightShow(holder);

            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);

        holder.user_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(todoModel);
            }
        });

        // The nickname wins over fullname; with neither, the text keeps whatever the layout holds.
        if (todoModel.pivot.nick_name != null &&
                !todoModel.pivot.nick_name.matches(""))
            holder.fullname.setText(todoModel.pivot.nick_name);
        else if (todoModel.fullname != null && todoModel.fullname != "")
            holder.fullname.setText(todoModel.fullname);

        // A server path is prefixed with AppClass.BASE_URL, but a bare "uploads/" counts as no
        // image and the facebook image is used instead; with neither, the picture stays as laid
        // out.
        if (todoModel.image != null &&
                !todoModel.image.matches("") &&
                !todoModel.image.matches("uploads/")) {
            String image = AppClass.BASE_URL + todoModel.image;
            // Glide is tied to the fragment's lifecycle, and SimpleTarget puts the bitmap straight
            // into the holder's view.
            Glide.with(allFriendsFragment).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.user_picture.setImageBitmap(resource);
                }
            });
        } else if (todoModel.fb_image != null && !todoModel.fb_image.matches("")) {
            Glide.with(allFriendsFragment).asBitmap().load(todoModel.fb_image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    holder.user_picture.setImageBitmap(resource);
                }
            });
        }


        // A null birthday gives 0, which hides both the age text and the gender icon below; a
        // malformed birthday throws from here.
        int age = getAgeByBD(todoModel.birthday);
        // Gender "1" picks the male drawable, and any other value picks the female one.
        if (todoModel.gender.matches("1"))
            holder.genderImageView.setImageResource(R.drawable.friends_user_m);
        else
            holder.genderImageView.setImageResource(R.drawable.friends_user_f);

        // In Arabic, numbers go through convertToArabic and the age gets an Arabic suffix;
        // otherwise the age ends in "Y", so 29 becomes "29Y".
        if (UtiltiesMethods.isArabicLanguage(context)) {
            if (age > 0)
                holder.ageTextView.setText(UtiltiesMethods.convertToArabic(age + "") + "ع");
            else {
                holder.ageTextView.setVisibility(View.GONE);
                holder.genderImageView.setVisibility(View.GONE);
            }
            holder.user_trust_rate.setText(UtiltiesMethods.convertToArabic(todoModel.trust + ""));
            holder.user_rides.setText(UtiltiesMethods.convertToArabic(todoModel.rides_count + ""));
            holder.mutualText.setText(String.valueOf(UtiltiesMethods.convertToArabic(todoModel.mutual_friends + "")));

        } else {
            if (age > 0)
                holder.ageTextView.setText(age + "Y");
            else {
                holder.ageTextView.setVisibility(View.GONE);
                holder.genderImageView.setVisibility(View.GONE);
            }
            holder.user_trust_rate.setText(todoModel.trust + "");
            holder.user_rides.setText(todoModel.rides_count + "");
            holder.mutualText.setText(String.valueOf(todoModel.mutual_friends));
        }


        // Tints layer 2 (filled stars) and layer 0 (empty stars) of the rating bar's layered
        // drawable.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark), PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray), PorterDuff.Mode.SRC_ATOP);

        // A non-empty rating must parse as a float or the bind throws; a missing rating means zero
        // stars.
        if (todoModel.rating != null && !todoModel.rating.matches(""))
            holder.ratingBar.setRating(Float.parseFloat(todoModel.rating));
        else
            holder.ratingBar.setRating(0);


        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number shows a toast instead of calling back.
                if (todoModel.mobile != null && !todoModel.mobile.matches("") &&
                        !todoModel.mobile.isEmpty())
                    callback.callUser(todoModel.mobile);
                else
                    Toast.makeText(context, "Not available!", Toast.LENGTH_SHORT).show();
            }
        });


        // Chat button setup is delegated with the friend's id, name, images and tokens.
        ChatUtils.bindChatBtn(context, holder.chatButton, todoModel.id,
                todoModel.fullname, todoModel.image, todoModel.tokens, todoModel.fb_image);

        // Registers the row with the swipe adapter's item manager, which closeAllItems and
        // getOpenItems rely on.
        mItemManger.bindView(holder.itemView, position);

        setAnimation(holder, holder.itemView, position);

        // A flag is on only when it is the string "1"; any other value counts as off, and a null
        // flag throws here.
        if (todoModel.pivot.is_trusted.matches("1")) {
            holder.trustBtn.setText(R.string.untrust_btn_text);
            holder.giveTrustBg.setImageResource(R.drawable.blocked_request_trust_btn);
        } else {
            holder.trustBtn.setText(R.string.trust_btn_text);
            holder.giveTrustBg.setImageResource(R.drawable.trust_green_bg);
        }
        if (todoModel.pivot.is_favorite.matches("1")) {
            holder.favourite_btn.setText(R.string.unfavorite_btn_text);
            holder.favImageView.setVisibility(View.VISIBLE);
        } else {
            // The off state restores the text and icon visibility the holder read from the layout
            // when it was created, so a row that was favourited earlier returns to the layout's
            // look.
            holder.favourite_btn.setText(holder.favouriteText);
            holder.favImageView.setVisibility(holder.favIconVisibility);
        }
        if (todoModel.gender.matches("1"))
            holder.genderImageView.setImageResource(R.drawable.friends_user_m);
        else
            holder.genderImageView.setImageResource(R.drawable.friends_user_f);


        // The click listeners capture this bind's position, so they report the position the row
        // had when it was last bound.
        holder.bindActions(todoModel.id, position, todoModel);

        holder.bindSocialLinks(todoModel);

        // Added on its first bind only, so each bound holder appears once and get(0) stays the
        // first holder bound.
        if (!holders.contains(holder))
            holders.add(holder);

        holder.profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile(todoModel);
            }
        });
    }

    private void openProfile(UserModel todoModel) {
        // While the left step is still pending the profile-photo showcase may be up, so it is
        // hidden before leaving the list; showcaseView keeps its reference.
        if (!Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false)) {
            if (showcaseView != null && showcaseView.isShowing())
                showcaseView.hide();
        }

        int id = todoModel.id;

        Intent profIntent = new Intent(context, ProfileActivity.class);
        // The whole model goes in as USER_MODEL, plus its id as userId, which puts UserModel on
        // one of putExtra's Serializable or Parcelable overloads.
        profIntent.putExtra("USER_MODEL", todoModel);
        profIntent.putExtra("userId", id);
        context.startActivity(profIntent);
    }

    /**
     * The slide-in runs only for positions beyond the furthest already animated: binding 1, 2 and
     * 3 animates each one, and scrolling back to 2 does not, since 2 is not above 3.
     */
    private void setAnimation(MyViewHolder holder, View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }

        // The first bind of row 0 starts the earliest unfinished walkthrough step, and later steps
        // chain from the showcase buttons and the swipe listener.
        if (position == 0 && !showed) {
            showed = true;

            boolean Profile_Photo = Paper.book().read("WALKTHROUGH_FRIENDS_Profile_Photo", false);
            boolean showLeft = Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false);
            boolean showRight = Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false);

            if (!Profile_Photo)
                showProfilePhoto(holder);
            else if (!showLeft) {
                showSwipeLeft(holder);
            } else if (!showRight) {
                showSwipeRight(holder);
            }

            // Once the right step is done, row 0 shows the hand overlay until its dismiss button
            // writes the yellowHand flag.
            if (Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false)) {
                if (!Paper.book().read("WALKTHROUGH_FRIENDS_yellowHand", false)) {
                    holder.handWalkthroughRL.setVisibility(View.VISIBLE);
                    holder.handWalkthroughRL.bringToFront();
                    holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.handWalkthroughRL.setVisibility(View.GONE);
                            Paper.book().write("WALKTHROUGH_FRIENDS_yellowHand", true);
                        }
                    });

                }
            }


        }
    }

    /**
     * Restarts the walkthrough on the given holder, picking the first unfinished step the same way
     * setAnimation does; setting showed stops a later bind of row 0 from starting it again.
     */
    public void resume(MyViewHolder holder) {
        showed = true;
        boolean Profile_Photo = Paper.book().read("WALKTHROUGH_FRIENDS_Profile_Photo", false);
        boolean showLeft = Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false);
        boolean showRight = Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false);

        if (!Profile_Photo)
            showProfilePhoto(holder);
        else if (!showLeft) {
            showSwipeLeft(holder);
        } else if (!showRight) {
            showSwipeRight(holder);
        }
    }

    public void showProfilePhoto(final MyViewHolder holder) {

        boolean showPhoto = Paper.book().read("WALKTHROUGH_FRIENDS_Profile_Photo", false);
        // Runs only when no profile step is in progress, its flag is unset and no showcase object
        // exists.
        if (!isProfileShowing && !showPhoto && showcaseView == null) {
            isProfileShowing = true;

            // The flag is written before the showcase appears, so this step shows at most once
            // even if the screen goes away partway through.
            Paper.book().write("WALKTHROUGH_FRIENDS_Profile_Photo", true);

            // Inflated without a parent and handed to the builder as its end button.
            Button button = (Button) allFriendsFragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);

            showcaseView = new ShowcaseView.Builder(allFriendsFragment.getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget((holder.user_picture)))
                    .replaceEndButton(button)
                    .setContentText(allFriendsFragment.getString(R.string.walkthrough_friends_profile_photo))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);
                            Window window = allFriendsFragment.getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }

                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            Window window = allFriendsFragment.getActivity().getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#EF6B00"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button hides the overlay and forgets it so StartLeftShow's guard
                            // passes, then opens the left edge to lead into the next step.
                            if (showcaseView != null)
                                showcaseView.hide();
                            showcaseView = null;
                            showSwipeLeft(holder);
                        }
                    })
                    .build();


            // The button sits at the bottom centre, 80 pixels up, since setMargins takes pixels.
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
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


    }

    /**
     * Only opens the row; the showcase itself comes from the swipe listener's onOpen. Once the
     * left flag is set this does nothing.
     */
    public void showSwipeLeft(final MyViewHolder holder) {

        boolean showLeft = Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false);
        if (!showLeft)
            holder.swipeLayout.open(true, SwipeLayout.DragEdge.Left);


    }

    /**
     * Only opens the row's right edge, and does nothing once the right flag is set.
     */
    public void showSwipeRight(final MyViewHolder holder) {

        boolean showRight = Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false);
        if (!showRight)
            holder.swipeLayout.open(true, SwipeLayout.DragEdge.Right);

    }


    public void StartLeftShow(final MyViewHolder holder) {
        boolean showLeft = Paper.book().read("WALKTHROUGH_FRIENDS_swipeLeft", false);

        // Returns unless no left showcase is in progress, the left flag is unset and no showcase
        // is visible. With showcaseView null and the flag unset it proceeds; an overlay that is
        // still showing stops it.
        if (isLeftShowing || !((!showLeft && showcaseView == null) || (!showLeft && (!showcaseView.isShowing())))) return;
        isLeftShowing = true;

        Paper.book().write("WALKTHROUGH_FRIENDS_swipeLeft", true);

        Button button = (Button) allFriendsFragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
        ViewTarget viewTarget;

        // Target and text swap with the language, mirroring the swapped drag edges in
        // onBindViewHolder.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            viewTarget = new ViewTarget((holder.trustBtn));
            trust_msg = allFriendsFragment.getString(R.string.walkthrough_friends_right_btns);
        } else {
            viewTarget = new ViewTarget((holder.requestTrustBtn));
            trust_msg = allFriendsFragment.getString(R.string.walkthrough_friends_left_btns);
        }

        showcaseView = new ShowcaseView.Builder(allFriendsFragment.getActivity())
                .withNewSmallStyleShowcase()
                .setTarget(viewTarget)
                .replaceEndButton(button)
                .setContentText(trust_msg)
                .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        super.onShowcaseViewShow(showcaseView);
                        Window window = allFriendsFragment.getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        Window window = allFriendsFragment.getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#EF6B00"));
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the row fires onClose, which opens the right edge while the
                        // right flag is still unset.
                        if (showcaseView != null)
                            showcaseView.hide();
                        showcaseView = null;
                        holder.swipeLayout.close(true);
                    }
                })
                .build();


        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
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

    public void StartRightShow(final MyViewHolder holder) {
        boolean showRight = Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false);

        // Same guard as the left step, using the right flag.
        if (isRightShowing || !((!showRight && showcaseView == null) || (!showRight && (!showcaseView.isShowing())))) return;
        isRightShowing = true;

        Paper.book().write("WALKTHROUGH_FRIENDS_swipeRight", true);

        Button button = (Button) allFriendsFragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
        ViewTarget viewTarget;

        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            viewTarget = new ViewTarget((holder.requestTrustBtn));
            trust_msg = allFriendsFragment.getString(R.string.walkthrough_friends_left_btns);
        } else {
            viewTarget = new ViewTarget((holder.trustBtn));
            trust_msg = allFriendsFragment.getString(R.string.walkthrough_friends_right_btns);
        }

        showcaseView = new ShowcaseView.Builder(allFriendsFragment.getActivity())
                .withNewSmallStyleShowcase()
                .setTarget(viewTarget)
                .replaceEndButton(button)
                .setContentText(trust_msg)
                .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                    @Override
                    public void onShowcaseViewShow(ShowcaseView showcaseView) {
                        super.onShowcaseViewShow(showcaseView);
                        Window window = allFriendsFragment.getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                    }

                    @Override
                    public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                        Window window = allFriendsFragment.getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(Color.parseColor("#EF6B00"));
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides and forgets the overlay, closes the row and shows the hand overlay
                        // on it; the right flag is already written, so this close does not reopen
                        // anything.
                        if (showcaseView != null)
                            showcaseView.hide();
                        showcaseView = null;
                        holder.swipeLayout.close(true);
                        holder.handWalkthroughRL.setVisibility(View.VISIBLE);
                        holder.handWalkthroughRL.bringToFront();
                        holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This button hides the hint and stores the flag.
                                holder.handWalkthroughRL.setVisibility(View.GONE);
                                Paper.book().write("WALKTHROUGH_FRIENDS_yellowHand", true);
                            }
                        });
                    }
                })
                .build();


        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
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


    private void showBlockPopupDialog(final int id, final int position, final UserModel userModel) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.block_confirmation);

        String name = "";
        // The name shown is the nickname, or else the first word of fullname.
        if (userModel.pivot.nick_name != null && !userModel.pivot.nick_name.matches(""))
            name = userModel.pivot.nick_name;
        else name = userModel.fullname.split(" ")[0];


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Only "ar" and "en" set a direction; any other stored language leaves the dialog's
        // default.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The helper gets the dialog with its content, the picture from getUserPic and the name,
        // and drives the rest from there.
        new BlockConfirmationHelper(dialog, context, id, position, callback, getUserPic(userModel), name);

    }

    private void showRenameDialog(final UserModel userModel, final int position) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.rename_friend_dialog);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        final EditText nameET = dialog.findViewById(R.id.rename_dialog_name_text);
        if (userModel.pivot.nick_name != null && !userModel.pivot.nick_name.matches(""))
            nameET.setText(userModel.pivot.nick_name);
        else nameET.setText(userModel.fullname);

        final CircleImageView imageView = dialog.findViewById(R.id.rename_dialog_top_image);
        setImage(imageView, userModel.image, userModel.fb_image);

        dialog.findViewById(R.id.rename_dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rename_dialog_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text keeps the dialog open and shows a toast; otherwise the dialog closes
                // before the callback gets the new name and the row's position.
                if (!nameET.getText().toString().isEmpty()) {
                    dialog.dismiss();
                    callback.renameFriend(userModel.id, nameET.getText().toString(), position);
                } else
                    Toast.makeText(context, R.string.rename_empty_error, Toast.LENGTH_LONG).show();

            }
        });

        ImageView info = dialog.findViewById(R.id.info_icon);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.rename_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
        // The cast requires context to be an Activity, and this is checked only at run time.
        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");

    }

    /**
     * Uses the same source order as the row picture, but fb_image is returned even when empty, and
     * with no facebook image the gender value is returned in place of a URL.
     */
    private String getUserPic(UserModel userModel) {
        if (userModel.image != null &&
                !userModel.image.isEmpty() && !userModel.image.matches("uploads/"))
            return AppClass.BASE_URL + userModel.image;
        else if (userModel.fb_image != null)
            return userModel.fb_image;
        else
            return userModel.gender;

    }

    private void showReportPopupDialog(final int id, final int position, final UserModel userModel) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);

        String name = "";
        // Unlike block, report always uses the first word of fullname and ignores any nickname.
        name = userModel.fullname.split(" ")[0];

        dialog.setContentView(R.layout.report_confirmation);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        new ReportConfirmationHelper(dialog, context, id, position, callback, name);

    }

    private void showTrustDialog(final UserModel userModel, final int position) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_trust_requested);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        TextView msg = dialog.findViewById(R.id.dialog_trust_msg);

        ImageView img = dialog.findViewById(R.id.dialogTrustRequested_avatarIm);

        // The avatar here comes only from fb_image, unlike the other dialogs, which use setImage.
        Glide.with(context).load(userModel.fb_image).into(img);

        TextView title = dialog.findViewById(R.id.dialog_trust_title);
        title.setText(R.string.trust_friend);

        String name = "";
        if (userModel.pivot.nick_name != null && !userModel.pivot.nick_name.matches(""))
            name = userModel.pivot.nick_name;

        msg.setText(context.getString(R.string.trust_msg));

        dialog.findViewById(R.id.dialog_trust_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_trust_yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Yes dismisses the dialog first, then reports trustUser with the friend's id and
                // the row position.
                callback.trustUser(userModel.id, position);
            }
        });

        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");
    }

    private void showUntrustDialog(final UserModel userModel, final int position) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_untrust_confirmation);

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        TextView msg = dialog.findViewById(R.id.dialog_untrust_msg);
        msg.setText(context.getString(R.string.untrust_dialog_msg));

        final RobotoRegularEditTextView inputText = dialog.findViewById(R.id.untrust_conformation_other_input_text);
        final RelativeLayout inputLayout = dialog.findViewById(R.id.untrust_conformation_other_input_text_layout);

        RadioGroup radioGroup = dialog.findViewById(R.id.untrust_radio_group);


        // Only the last option asks for a free-text reason
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.untrust_option1:
                    case R.id.untrust_option2:
                    case R.id.untrust_option3:
                        inputLayout.setVisibility(View.GONE);
                        return;
                    case R.id.untrust_option4:
                        inputLayout.setVisibility(View.VISIBLE);
                        return;
                    default:
                }

            }
        });


        dialog.findViewById(R.id.dialog_untrust_no_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_untrust_yes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible free-text box must be filled in; the text is only checked, and unTrust
                // receives just the id and position.
                if (inputLayout.getVisibility() == View.VISIBLE && inputText.getText().toString().isEmpty()) {
                    Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    callback.unTrust(userModel.id, position);
                }
            }
        });

        ImageView info = dialog.findViewById(R.id.info_icon);
        info.bringToFront();
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
            }
        });

        setImage((CircleImageView) dialog.findViewById(R.id.dialog_untrust_user_image), userModel.image, userModel.fb_image);

        SampleDialogFragment.newInstance(dialog).show(((Activity) context).getFragmentManager(), "");
    }

    /**
     * No dialog is shown: unfavouriting goes straight to the callback.
     */
    private void showUnFavoriteDialog(final UserModel userModel, final int position) {
        callback.unFavorite(userModel.id, position);


    }

    /**
     * Switches the row to the sent-request look and sets the model flag to "1" so later binds take
     * the disabled branch in bindActions; the row must currently be bound.
     */
    public void setTrusted(int position) {
        getHolder(position).requestTrustBtn.setClickable(false);
        getHolder(position).requestTrustBtn.setText(context.getString(R.string.trust_request_sent));
        getHolder(position).reqTrustBg.setImageResource(R.drawable.blocked_request_trust_btn_grey);
        friendsList.get(position).pivot.is_trust_sent_request = "1";
        closeAllItems();
    }

    public void setCanceled(int position) {
        // Only the text is reset; clickability, background and the model flag stay as they were.
        getHolder(position).requestTrustBtn.setText(context.getString(R.string.request_trust_btn_text));
        closeAllItems();
    }

    @Override
    public int getItemCount() {
        // Logs the size on every call.
        Log.e("catlist2", "" + friendsList.size());
        return friendsList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the swipe view, the same id the binding stores in swipeLayout.
        return R.id.swipe;
    }

    private void setImage(final CircleImageView imageView, String path, String fb_image) {
        // Same source order as the row picture: the server path with BASE_URL, else the facebook
        // image, else the view is left untouched.
        if (path != null && !path.matches("") && !path.matches("uploads/")) {

            String image = AppClass.BASE_URL + path;
            Glide.with(allFriendsFragment).asBitmap().load(image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    imageView.setImageBitmap(resource);

                }
            });
        } else if (fb_image != null && !fb_image.matches("")) {
            Glide.with(allFriendsFragment).asBitmap().load(fb_image).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    imageView.setImageBitmap(resource);

                }
            });
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();

    }


    @Override
    public HashMap<String, Integer> getMapIndex() {
        return mMapIndex;
    }

    public void removeAt(int position) {
        // Closing all rows goes through onClose, which animates the row at this position and then
        // notifies RecyclerView.
        this.deletingPosition = position;
        closeAllItems();
    }

    public void updateAt(int position) {
        // Closing with updatedItem set makes onClose reset it instead of removing a row or
        // advancing the walkthrough.
        this.updatedItem = position;
        getHolder(position).swipeLayout.close(true, true);
        getHolder(updatedItem).swipeLayout.close(true, true);
        getHolder(updatedItem).swipeLayout.close(true, true);
        getHolder(updatedItem).swipeLayout.close(true, true);
    }

    public void call(String number) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null));
        context.startActivity(intent);
    }

    /**
     * Inner rather than static, so its listeners can reach the adapter's dialogs, callback and
     * showcase state; ButterKnife fills the annotated fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.trash)
        public LinearLayout rightSwipeLayout;
        @BindView(R.id.trash_2)
        public LinearLayout leftSwipeLayout;
        @BindView(R.id.block_btn)
        public TextView blockBtn;
        @BindView(R.id.report_btn)
        public TextView reportBtn;
        @BindView(R.id.req_trust_bg)
        public ImageView reqTrustBg;
        @BindView(R.id.give_trust_bg)
        public ImageView giveTrustBg;
        @BindView(R.id.request_trust_btn)
        public TextView requestTrustBtn;
        @BindView(R.id.trust_btn)
        public TextView trustBtn;
        @BindView(R.id.favourite_btn)
        public TextView favourite_btn;
        @BindView(R.id.rename_btn)
        public TextView rename_btn;
        @BindView(R.id.profile_layout)
        public RelativeLayout profileLayout;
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
        @BindView(R.id.age_icon)
        public ImageView genderImageView;
        @BindView(R.id.user_rating)
        public RatingBar ratingBar;

        @BindView(R.id.container)
        public ConstraintLayout container;

        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;
        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;


        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.call_btn)
        public ImageButton callButton;
        @BindView(R.id.chat_btn)
        public ImageButton chatButton;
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
        @BindView(R.id.user_mutual_friends)
        public TextView mutualText;
        @BindView(R.id.user_detail_info)
        public LinearLayout detailsLayout;

        /**
         * Kept on the holder so the next bind can remove it before adding a new one.
         */
        public SimpleSwipeListener swipeListener;
        public CharSequence favouriteText;
        public int favIconVisibility;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind changes them, so the off favourite state
            // can restore the layout's own values.
            favouriteText = favourite_btn.getText();
            favIconVisibility = favImageView.getVisibility();
        }

        public void bindSocialLinks(UserModel userModel) {
            // Icons are only ever hidden here and never shown again, so a holder keeps a hidden
            // icon for its whole life.
            if (userModel.fb_id == null || userModel.fb_id.matches(""))
                facebookBtn.setVisibility(View.GONE);
            if (userModel.tw_url == null || userModel.tw_url.matches(""))
                twitterBtn.setVisibility(View.GONE);
            if (userModel.insta_url == null || userModel.insta_url.matches(""))
                instgramBtn.setVisibility(View.GONE);
            if (userModel.linkedin_url == null || userModel.linkedin_url.matches(""))
                linkedBtn.setVisibility(View.GONE);
        }

        public void bindActions(int id, int position, final UserModel userModel) {

            blockBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBlockPopupDialog(id, position, userModel);
                }
            });

            reportBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReportPopupDialog(id, position, userModel);
                }
            });

            // With no model, pivot or sent flag, the request button is left as it was.
            if (userModel != null && userModel.pivot != null && userModel.pivot.is_trust_sent_request != null) {
                if (userModel.pivot.is_trust_sent_request.matches("0")) {
                    reqTrustBg.setImageResource(R.drawable.trust_green_bg);
                    requestTrustBtn.setText(context.getString(R.string.request_trust_btn_text));
                    requestTrustBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A tap during the right walkthrough step dismisses the showcase and
                            // closes the first bound row before the request is sent.
                            if (!Paper.book().read("WALKTHROUGH_FRIENDS_swipeRight", false)
                                    && showcaseView != null && showcaseView.isShowing()) {
                                showcaseView.hide();
                                holders.get(0).swipeLayout.close(true);
                            }
                            callback.requestTrust(id, position);
                        }
                    });
                } else {
                    // A request already sent leaves the button grey and unclickable, with the sent
                    // text.
                    requestTrustBtn.setClickable(false);
                    requestTrustBtn.setText(context.getString(R.string.trust_request_sent));
                    reqTrustBg.setImageResource(R.drawable.blocked_request_trust_btn_grey);
                }
            }


            trustBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any visible showcase is dismissed and the first bound row closed before a
                    // dialog opens.
                    if (showcaseView != null && showcaseView.isShowing()) {
                        showcaseView.hide();
                        holders.get(0).swipeLayout.close(true);
                    }

                    if (!userModel.pivot.is_trusted.matches("1"))
                        showTrustDialog(userModel, position);
                    else
                        showUntrustDialog(userModel, position);
                }
            });

            rename_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRenameDialog(userModel, position);
                }
            });

            favourite_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" means the friend is already a favourite, so the tap unfavourites; any
                    // other value adds the favourite.
                    if (!userModel.pivot.is_favorite.matches("1"))
                        callback.addFavorite(id, position);
                    else
                        showUnFavoriteDialog(userModel, position);


                }
            });


        }

    }
}
