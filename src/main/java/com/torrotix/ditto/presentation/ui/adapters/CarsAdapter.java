/*
 * Shows a list of CarModel rows in a RecyclerView, with swipe-to-reveal edit and delete actions
 * and one-time walkthrough hints. onBindViewHolder fills each row from results; only when
 * myProfile is true does it enable swiping, choosing the left edge when the stored language is
 * "ar" and the right edge otherwise. Delete asks for confirmation and hands the row to
 * profileFragment.carDelete, while edit starts AddCarActivty. Walkthrough flags are kept in
 * Paper's default book, and each hint shows until its flag is written true. lastPosition is shared
 * between the slide-in and slide-out animations, and holders collects bound rows for
 * startAnimation.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.CarModel;
import com.torrotix.ditto.presentation.ui.activities.AddCarActivty;
import com.torrotix.ditto.presentation.ui.fragments.ProfileFragment;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.autofittextview.RobotoRegularAutofittextview;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class CarsAdapter extends RecyclerSwipeAdapter<CarsAdapter.CarHolder> {

    /**
     * The constructor stores the caller's list itself, so items removed in setDelAnimation also
     * disappear from the caller's list.
     */
    public ArrayList<CarModel> results;
    public ProfileFragment profileFragment;
    public Context context;
    /**
     * Highest position that has slid in so far; rows bound at or below it appear without
     * animation.
     */
    public int lastPosition = 0;
    /**
     * Every holder passed to onBindViewHolder is appended here; startAnimation only uses the first
     * entry.
     */
    public ArrayList<CarHolder> holders;
    /**
     * True for the user's own profile; only then are swiping, edit and delete active.
     */
    public boolean myProfile;
    /**
     * Non-null once the edit-car walkthrough has been built, which keeps showPickup from building
     * a second one.
     */
    public ShowcaseView showcaseView;


    public CarsAdapter(ArrayList<CarModel> results, Context context
            , ProfileFragment profileFragment, boolean myProfile) {
        this.results = results;
        this.context = context;
        this.profileFragment = profileFragment;
        this.myProfile = myProfile;
        holders = new ArrayList<>();
    }

    /**
     * Example: with lastPosition 2, binding position 3 slides in and sets lastPosition to 3, while
     * rebinding position 1 does nothing. Since lastPosition starts at 0, the row at position 0
     * never slides in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * The item is removed only after the slide-out finishes, so the row stays visible during the
     * animation; position is the one passed in at call time.
     */
    private void setDelAnimation(View v, final int position) {
        final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                results.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(animation);
        // Example: deleting position 4 sets lastPosition to 3, so the row that moves up into
        // position 4 slides in again when it is rebound.
        lastPosition = position - 1;

    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public List<Integer> getOpenItems() {
        return super.getOpenItems();
    }

    /**
     * Public entry for deleting a row; removal from results happens when the slide-out animation
     * ends.
     */
    public void removeAt(View v, int position) {
        setDelAnimation(v, position);
    }


    /**
     * The walkthrough is built only if its flag is unset, none has been built yet and the list is
     * not empty. In any other case it goes straight to profileFragment.showTrusted(), the same
     * step a click on the walkthrough leads to.
     */
    public void showPickup(View view) {
        if (!(Boolean) Paper.book().read("WALKTHROUGH_PROFILE_EDIT_CAR", false) && showcaseView == null && results.size() > 0) {
            Button closeBtn = (Button) profileFragment.getActivity().getLayoutInflater().inflate(R.layout.showcase_button, null);
            showcaseView = new ShowcaseView.Builder(profileFragment.getActivity())
                    .withNewSmallStyleShowcase()
                    .setTarget(new ViewTarget(view))
                    .replaceEndButton(closeBtn)
                    .setContentText(profileFragment.getString(R.string.walkthrough_profile_edit_car))
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {
                            // Closes rows that were swiped open, such as the one opened by
                            // startAnimation, and stores the flag so the walkthrough does not
                            // return.
                            closeAllItems();
                            Paper.book().write("WALKTHROUGH_PROFILE_EDIT_CAR", true);
                        }

                        @Override
                        public void onShowcaseViewShow(ShowcaseView showcaseView) {
                            super.onShowcaseViewShow(showcaseView);

                            // make change over the statusbar color
                            Window window = profileFragment.getActivity().getWindow();
                            // This flag has to be set for setStatusBarColor to take effect on the
                            // window.
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(Color.parseColor("#e73d88d1"));
                        }
                    })
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hiding first triggers onShowcaseViewDidHide (closing rows and saving
                            // the flag), and then the flow moves on to the trusted step.
                            showcaseView.hide();
                            profileFragment.showTrusted();
                        }
                    })
                    .build();

            // Places the end button at the bottom centre; setMargins takes pixels, so the 80
            // bottom gap is not scaled for screen density.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            layoutParams.setMargins(0, 0, 0, 80);

            showcaseView.setButtonPosition(layoutParams);
            showcaseView.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
            showcaseView.showButton();
            showcaseView.setFadeDurations(500, 500);
            showcaseView.show();
        } else {
            profileFragment.showTrusted();
        }
    }

    /**
     * Only the row at position 0 shows the hand hint, and only until "don't show again" stores the
     * flag. Every other bind hides it explicitly, because a recycled holder may still show it from
     * an earlier bind.
     */
    public void showYellowHandGif(CarHolder holder, int position) {
        if (position == 0 && !(Boolean) Paper.book().read("WALKTHROUGH_CARS_PROFILE_yellowHand", false)) {
            holder.handWalkthroughRL.setVisibility(View.VISIBLE);
            holder.handWalkthroughRL.bringToFront();
            holder.dontShowAgainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.handWalkthroughRL.setVisibility(View.GONE);
                    Paper.book().write("WALKTHROUGH_CARS_PROFILE_yellowHand", true);
                }
            });
        } else {
            holder.handWalkthroughRL.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the first stored holder toward the edge that holds its action layout: Left for "ar",
     * Right otherwise, matching the setup in onBindViewHolder. With no bound holders it falls back
     * to profileFragment.showEdit().
     */
    public void startAnimation() {

        if (holders != null && holders.size() > 0) {
            Paper.book().read("WALKTHROUGH_PROFILE_EDIT_CAR", false);
            // The default here is "" while onBindViewHolder uses "en"; both fall into the
            // non-Arabic branch.
            if (PreferenceManager.getDefaultSharedPreferences(profileFragment.getActivity().getApplicationContext())
                    .getString(Constants.LANGUAGE, "").matches("ar")) {
                holders.get(0).swipeLayout.open(SwipeLayout.DragEdge.Left);
            } else {
                holders.get(0).swipeLayout.open(SwipeLayout.DragEdge.Right);
            }

        } else {
            profileFragment.showEdit();
        }

    }

    /**
     * Rows whose car or brand is null are left untouched, so they keep whatever the recycled
     * holder showed before.
     */
    @Override
    public void onBindViewHolder(final CarHolder holder, final int position) {

        final CarModel car = results.get(position);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);

        if (car != null) {
            if (car.brand != null) {
                if (myProfile) {
                    // PullOut slides the action layout in alongside the row instead of revealing
                    // it underneath.
                    holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                    if (preference.getString(Constants.LANGUAGE, "en").matches("ar")) {
                        // For Arabic the actions sit on the left edge; passing null for the
                        // opposite edge turns swiping from that side off.
                        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, holder.bgLayout);
                        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
                    } else {
                        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bgLayout);
                        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
                    }
                    // Closes the row so that a recycled holder does not show up already swiped
                    // open.
                    holder.swipeLayout.close();
                    showYellowHandGif(holder, position);
                    // The listener is added once per holder; without this check every rebind would
                    // stack another listener on the same SwipeLayout.
                    if (holder.swipeListener == null) {
                        holder.swipeListener = new SimpleSwipeListener() {
                            @Override
                            public void onClose(SwipeLayout layout) {
                                if (myProfile)
                                    super.onClose(layout);
                            }

                            @Override
                            public void onOpen(SwipeLayout layout) {
                                if (myProfile)
                                    super.onOpen(layout);
                                Paper.book().read("WALKTHROUGH_PROFILE_EDIT_CAR", false);
                            }
                        };
                        holder.swipeLayout.addSwipeListener(holder.swipeListener);
                    }
                }

                // On another user's profile both edges are disabled and the action buttons hidden,
                // so the row cannot reveal edit or delete.
                if (!myProfile) {
                    holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Left, null);
                    holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, null);
                    holder.del_view.setVisibility(View.GONE);
                    holder.edit_view.setVisibility(View.GONE);
                }

                /* Delete whole item*/
                holder.del_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!myProfile)
                            return;
                        ConfirmationDialog confirmationDialog = new ConfirmationDialog(context);

                        confirmationDialog.setMessage(context.getString(R.string.delete_car_confirmation))
                                .setOnNoClicked(view1 -> confirmationDialog.dismiss())
                                .setOnYesClicked(view1 -> {
                                    holder.carBrand.setSelected(false);
                                    holder.carBrand.clearFocus();
                                    // Uses the holder's position at click time rather than the
                                    // bind-time position, since earlier deletions may have shifted
                                    // the row.
                                    profileFragment.carDelete(holder.itemView, car.id, holder.getPosition());
                                    holder.swipeLayout.close();
                                    confirmationDialog.dismiss();

                                }).show();

                    }
                });

                /* Move to edit activity*/
                holder.edit_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!myProfile)
                            return;
                        // The edit screen receives CALLER "PROFILE" and the car id under
                        // "edit_car"; the row is closed after the activity is started.
                        Intent i = new Intent(context, AddCarActivty.class);
                        i.putExtra("CALLER", "PROFILE");
                        i.putExtra("edit_car", car.id);
                        context.startActivity(i);
                        holder.swipeLayout.close();
                    }
                });

                // Set car icon background color
                try {
                    // A value starting with "-" is treated as a signed ARGB integer; for example
                    // "-16777216" parses to opaque black. Any other value throws here and falls
                    // through to the parse below.
                    if (results.get(position) != null && results.get(position).color != null) {
                        if (!results.get(position).color.startsWith("-"))
                            throw new NumberFormatException(results.get(position).color);
                        holder.carIcon.setBackgroundColor(Integer.parseInt(results.get(position).color));
                    }
                } catch (Exception ex) {
                    try {
                        // A missing "#" is added, so "ff0000" becomes "#ff0000" for
                        // Color.parseColor. A null, empty or invalid value throws and is ignored,
                        // which leaves the previous background in place.
                        String color = results.get(position).color;
                        if (color.charAt(0) != '#') {
                            color = "#" + color;
                        }
                        holder.carIcon.setBackgroundColor(Color.parseColor(color));
                    } catch (Exception ignored) {
                    }
                }

                if (results.get(position).brand != null) {
                    holder.carBrand.setText(results.get(position).brand);
                }
                holder.carBrand.setSelected(true);

                if ((results.get(position).model) != null) {
                    // Rebuilds the text as HTML with the brand in bold followed by the model, for
                    // example "<b>Brand</b> Model".
                    holder.carBrand.setText(AppUtils.fromHtml("<b>" + holder.carBrand.getText() +
                            "</b> " + results.get(position).model));
                }

                if ((String.valueOf(results.get(position).year) != null))
                    if (!String.valueOf(results.get(position).year).matches("")) {
                        // In Arabic the year's digits are converted through
                        // UtiltiesMethods.convertToArabic before display.
                        if (UtiltiesMethods.isArabicLanguage(context)) {
                            holder.carYear.setText(UtiltiesMethods.convertToArabic(String.valueOf(results.get(position).year)));
                        } else
                            holder.carYear.setText(String.valueOf(results.get(position).year));
                    }

                // A null or empty rating shows 0 stars; a non-numeric rating makes
                // Float.parseFloat throw.
                if ((results.get(position).rating) != null && !(results.get(position).rating).matches(""))
                    holder.userRating.setRating(Float.parseFloat(results.get(position).rating));
                else
                    holder.userRating.setRating(0f);

                // setting car type
                if ((results.get(position).type) != null && !(results.get(position).type).matches("")) {

                    // The match is case-insensitive, and "Convertible" uses the roadster drawable.
                    // An unrecognised type leaves the previous icon, while a null or empty type
                    // shows the coupe icon.
                    String type = results.get(position).type;

                    if (type.equalsIgnoreCase("Coupe"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_coupe);
                    else if (type.equalsIgnoreCase("Convertible"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_roadster);
                    else if (type.equalsIgnoreCase("Suv"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_suv);
                    else if (type.equalsIgnoreCase("Sedan"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_sedan);
                    else if (type.equalsIgnoreCase("CUV"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_cuv);
                    else if (type.equalsIgnoreCase("Hatchback"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_hatchback);
                    else if (type.equalsIgnoreCase("Micro"))
                        holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_micro);
                } else
                    holder.carTypeIcon.setImageResource(R.drawable.profile_car_type_coupe);


                // Getting the plate number to format
                String plate_number = (results.get(position).plate_number);

                // Spaces are dropped. Each Arabic character except the last is followed by a
                // space. For Latin characters, one space is added after the first character whose
                // next character is not a digit, and only while isMotorcyclePlate is still true;
                // any Arabic character also clears that flag. Example: "12AB" becomes "12 AB" and
                // "123 ABC" becomes "123 ABC".
                if ((results.get(position).plate_number) != null) {

                    String formattedPlate = "";
                    boolean isMotorcyclePlate = true;
                    for (int i = 0; i < plate_number.length(); i++) {

                        String current_char_str = "" + Character.toLowerCase(plate_number.charAt(i));

                        if (UtiltiesMethods.isArabic(current_char_str)) {

                            if (Character.isSpaceChar(plate_number.charAt(i))) {
                                continue;
                            } else {
                                formattedPlate += plate_number.charAt(i);
                                if (plate_number.length() > (i + 1)) {
                                    formattedPlate += ' '; //add space
                                    isMotorcyclePlate = false;
                                }
                            }
                        } else {
                            // so it's Latin
                            if (Character.isSpaceChar(plate_number.charAt(i))) {
                                continue;
                            } else {
                                formattedPlate += plate_number.charAt(i);

                                // Add a single space before the first following non-digit character
                                if ((plate_number.length() > (i + 1)) && !(Character.isDigit(plate_number.charAt(i + 1)))
                                        && isMotorcyclePlate) {
                                    formattedPlate += ' '; //add space
                                    isMotorcyclePlate = false;
                                }

                            }

                        }
                    }

                    // Logs the raw and formatted plate at verbose level.
                    Log.v("PLATE NUM_before", plate_number);
                    Log.v("PLATE NUM_after", formattedPlate);

                    holder.plateNumber.setText(formattedPlate);
                } else {
                    holder.plateNumber.setText("");
                }

                // Each feature icon switches between its allowed and not-allowed drawable
                // depending on whether car_features contains the key. When car_features is null,
                // the icons keep their previous images.
                if (results.get(position).car_features != null) {

                    if (results.get(position).car_features.contains("smoking")) {
                        holder.smoking.setImageResource(R.drawable.smoking_allowed_blue);
                    } else {
                        holder.smoking.setImageResource(R.drawable.smoking_not_allowed_blue);
                    }

                    if (results.get(position).car_features.contains("music")) {
                        holder.music.setImageResource(R.drawable.music_allowed_blue);
                    } else {
                        holder.music.setImageResource(R.drawable.music_not_allowed_blue);
                    }
                    if (results.get(position).car_features.contains("pets")) {
                        holder.pets.setImageResource(R.drawable.pets_allowed_blue);
                    } else {
                        holder.pets.setImageResource(R.drawable.pets_not_allowed_blue);
                    }
                    if (results.get(position).car_features.contains("food")) {
                        holder.food.setImageResource(R.drawable.food_allowed_blue);
                    } else {
                        holder.food.setImageResource(R.drawable.food_not_allowed_blue);
                    }
                    if (results.get(position).car_features.contains("baby_seat")) {
                        holder.babySeat.setImageResource(R.drawable.baby_seat_allowed_blue);
                    } else {
                        holder.babySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
                    }
                    if (results.get(position).car_features.contains("a-c")) {
                        holder.aC.setImageResource(R.drawable.ac_allowed_blue);
                    } else {
                        holder.aC.setImageResource(R.drawable.ac_not_allowed_blue);
                    }
                    if (results.get(position).car_features.contains("luggage")) {
                        holder.luggage.setImageResource(R.drawable.luggage_allowed_blue);
                    } else {
                        holder.luggage.setImageResource(R.drawable.luggage_not_allowed_blue);
                    }
                }
                // Registers the row with the swipe base class's item manager, which tracks which
                // positions are open; closeAllItems and getOpenItems depend on this.
                mItemManger.bindView(holder.itemView, position);
                // Appended on every bind, so the first entry is the first holder ever bound, not
                // necessarily the row now at position 0.
                holders.add(holder);
                setAnimation(holder.itemView, position);
            }
        }
    }

    @Override
    public CarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_row, parent, false);
        return new CarHolder(view);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe base class which view in each row is the SwipeLayout; it is the same id
        // bound to swipeLayout.
        return R.id.swipe;
    }

    // Data holder
    public static class CarHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife.bind in the constructor fills these annotated fields from the row through
         * the matching CarsAdapter$CarHolder_ViewBinding.
         */
        @BindView(R.id.plate_number)
        public RobotoRegularAutofittextview plateNumber;
        @BindView(R.id.trash)
        public LinearLayout bgLayout;
        @BindView(R.id.del_btn)
        public TextView del_view;
        @BindView(R.id.edit_btn)
        public TextView edit_view;
        @BindView(R.id.car_brand)
        public TextView carBrand;
        @BindView(R.id.car_year)
        public TextView carYear;
        @BindView(R.id.car_type_icon)
        public ImageView carTypeIcon;
        @BindView(R.id.car_info_layout)
        public RelativeLayout carInfoLayout;
        @BindView(R.id.user_rating)
        public RatingBar userRating;
        @BindView(R.id.swipe)
        public SwipeLayout swipeLayout;
        @BindView(R.id.handWalkthroughRL)
        public LinearLayout handWalkthroughRL;
        @BindView(R.id.dontShowAgainBtn)
        public TextView dontShowAgainBtn;
        @BindView(R.id.car_img)
        public ImageView carIcon;
        @BindView(R.id.smoking)
        public ImageView smoking;
        @BindView(R.id.music)
        public ImageView music;
        @BindView(R.id.pets)
        public ImageView pets;
        @BindView(R.id.luggage)
        public ImageView luggage;
        @BindView(R.id.baby_seat)
        public ImageView babySeat;
        @BindView(R.id.food)
        public ImageView food;
        @BindView(R.id.a_c)
        public ImageView aC;
        /**
         * Not bound by ButterKnife; it stays null until the first own-profile bind and is then
         * reused for the holder's lifetime.
         */
        SimpleSwipeListener swipeListener;

        public CarHolder(View itemView) {
            super(itemView);
            // Must run before any field is used, because every annotated field is null until it is
            // bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
