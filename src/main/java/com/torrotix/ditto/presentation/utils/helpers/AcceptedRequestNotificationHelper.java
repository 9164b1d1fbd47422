/*
 * Fills a caller-supplied Dialog with one ride's driver, car and trip details taken from a
 * GetRideData, then shows it through a SampleDialogFragment. Each constructor first binds the
 * dialog's views with ButterKnife, then calls bind to set texts, images and click handlers, and
 * only then shows the fragment, so the views are filled before display. The click handlers capture
 * the model and lead to ShareLocationDialog, a maps Intent, ProfileActivity, the
 * BaseFragmentCallback for phone calls and ChatUtils for chat. When a presenter was passed, they
 * also use it to cancel a stored notification id. Static helpers compute an age from a
 * year-month-day birthday and test a string array against a regex.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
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
import com.torrotix.ditto.domain.models.responses.FindRideResponse.FindRideCarModel;
import com.torrotix.ditto.domain.models.responses.GetRideByJoinRequestResponse.GetRideData;
import com.torrotix.ditto.presentation.presenters.plugins.IPresenter;
import com.torrotix.ditto.presentation.ui.activities.ProfileActivity;
import com.torrotix.ditto.presentation.utils.AppUtils;
import com.torrotix.ditto.presentation.utils.ChatUtils;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.textview.RobotoMediumTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;

public class AcceptedRequestNotificationHelper {

  /**
   * Views looked up by ButterKnife in the dialog's own layout during construction; they are null
   * until ButterKnife.bind(this, dialog) runs, so bind must come after it.
   */
  @BindView(R.id.result_expanded_from_distance) public TextView expandedDistaceFrom;
  @BindView(R.id.result_expanded_to_distance) public TextView expandedDistaceTo;
  @BindView(R.id.user_picture) public CircleImageView dialogUserPic;
  @BindView(R.id.age_icon) public ImageView age_icon;
  @BindView(R.id.user_mutual_friends) public TextView dialogUserMutualFriends;

  @BindView(R.id.accepted_request_date) public TextView dialogDate;
  @BindView(R.id.rider_car_icon) public ImageView dialogCarIcon;
  @BindView(R.id.rider_feature_smoking) public ImageView dialogFeatureSmoking;
  @BindView(R.id.rider_feature_music) public ImageView dialogFeatureMusic;
  @BindView(R.id.rider_feature_pets) public ImageView dialogFeaturePets;
  @BindView(R.id.rider_feature_food) public ImageView dialogFeatureFood;
  @BindView(R.id.rider_feature_baby_seat) public ImageView dialogFeatureBabySeat;
  @BindView(R.id.rider_feature_ac) public ImageView dialogFeatureAc;
  @BindView(R.id.rider_feature_luggage) public ImageView dialogFeatureLuggage;
  @BindView(R.id.accepted_request_time_period) public TextView dialogTimePeriod;
  @BindView(R.id.accepted_request_time) public TextView dialogTime;
  @BindView(R.id.accepted_request_price) public TextView dialogPrice;
  @BindView(R.id.rider_car_model_year) public TextView dialogCarModelYear;
  @BindView(R.id.seats_number) public TextView dialogNumOfSeats;
    @BindView(R.id.rider_car_type) public TextView dialogCarType;
  @BindView(R.id.user_age) public TextView dialogUserAge;
  @BindView(R.id.user_trust_rate) public TextView dialogUserTrust;
  @BindView(R.id.user_rides) public TextView dialogUserRides;
  @BindView(R.id.accepted_request_head_address_from) public TextView dialogHeadOfFromAddress;
  @BindView(R.id.accepted_request_head_address_to) public TextView dialogHeadOfToAddress;
  @BindView(R.id.accepted_request_location_from) public TextView dialogLocationFrom;
  @BindView(R.id.accepted_request_location_to) public TextView dialogLocationTo;
  @BindView(R.id.user_name) public TextView dialogUserName;
    @BindView(R.id.accepted_request_car_plate) public TextView dialogCarPlateNumber;
  @BindView(R.id.chat_button) public ImageView dialogChatButton;
  @BindView(R.id.call_button) public ImageView dialogCallBtn;
  @BindView(R.id.user_rating) public RatingBar dialogUserRating;
  @BindView(R.id.rider_car_rating) public RatingBar dialogCarRating;
  @BindView(R.id.accepted_request_notification_msg) public TextView notificationMsg;
  @BindView(R.id.accepted_request_user_layout) public RelativeLayout userLayout;
  @BindView(R.id.accepted_request_thanks_btn) public RobotoMediumTextView dialogThanksBtn;
  @BindView(R.id.card_user_layout) public RelativeLayout cardUserLayout;
  @BindView(R.id.from_layout_notification_accepted) public RelativeLayout from_layout_notification_accepted;
    @BindView(R.id.to_layout_notification_accepted) public RelativeLayout to_layout_notification_accepted;


      /**
       * The dialog is kept so the thanks button can dismiss it. The context is used for strings,
       * resources, Glide and starting activities, and must be an Activity for the fragment to be
       * shown.
       */
      public Dialog dialog;
  public Context context;
  public BaseFragmentCallback callback;
  /**
   * Set only by the five-argument constructor; with the four-argument one it stays null, and the
   * thanks button then just dismisses the dialog.
   */
  public IPresenter presenter;


  public AcceptedRequestNotificationHelper(Dialog dialog, Context context,
      GetRideData model, BaseFragmentCallback callback) {
    this.dialog = dialog;
    this.context = context;
    this.callback = callback;
    // Must run before bind(model), which writes into the injected view fields.
    ButterKnife.bind(this, dialog);
    bind(model);


    // The dialog is handed to a DialogFragment and shown through the Activity's FragmentManager
    // with an empty tag; the cast means a non-Activity context would throw ClassCastException
    // here.
    DialogFragment sampleDialogFragment = SampleDialogFragment.newInstance(dialog);
    if (sampleDialogFragment != null) {
      if (context != null) {
        FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
        sampleDialogFragment.show(fragmentManager, "");
      }
    }
  }
    /**
     * Same sequence as the other constructor, but it also keeps a presenter so the thanks button
     * can cancel the notification id stored under NOTIFICATION_CLICKED.
     */
    public AcceptedRequestNotificationHelper(Dialog dialog, Context context,
                                             GetRideData model, BaseFragmentCallback callback,IPresenter presenter) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
        this.presenter = presenter;
        ButterKnife.bind(this, dialog);
        bind(model);


        DialogFragment sampleDialogFragment = SampleDialogFragment.newInstance(dialog);
        if (sampleDialogFragment != null) {
            if (context != null) {
                FragmentManager fragmentManager = ((Activity) context).getFragmentManager();
                sampleDialogFragment.show(fragmentManager, "");
            }
        }
    }


    /**
     * Without a context it returns at once, leaving every view as the layout defined it. Otherwise
     * it fills the views and registers all click handlers. It assumes the driver, ride and car
     * objects and their strings are non-null.
     */
    private void bind(final GetRideData model) {
    String msg;
    if (context != null) {
      // matches("1") tests the whole gender string, so only exactly "1" picks accepted_request;
      // any other value picks accepted_request_female. Only the first space-separated word of the
      // full name is inserted into the message.
      if (model.getDriver().getGender().matches("1")) {
        msg = String.format(context.getString(R.string.accepted_request),
            model.getDriver().getFullname().split(" ")[0]);
      } else {
        msg = String.format(context.getString(R.string.accepted_request_female),
            model.getDriver().getFullname().split(" ")[0]);
      }
      notificationMsg.setText(msg);
    } else {
      return;
    }
    setUserPic(model);

    // Names of 15 or more characters get a fixed 110dp width, converted to pixels for the current
    // screen density; shorter names wrap their content.
    if (model.getDriver().getFullname().length() >= 15) {
      dialogUserName.getLayoutParams().width = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
    } else {
      dialogUserName.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    dialogUserName.setText(model.getDriver().getFullname());
    // Selecting the TextView puts it in the state a marquee-ellipsized TextView needs in order to
    // scroll.
    dialogUserName.setSelected(true);
    // The head is the text before the first comma, and the body is the remainder, including that
    // comma. For example, "Maadi, Cairo" becomes a bold "Maadi" followed by ", Cairo". With no
    // comma, the whole address is bold and the body is empty.
    String headOfFromAddress = model.getRide().getFrom_address().split(",")[0];
    String body_FromAddress = model.getRide().getFrom_address()
        .substring(headOfFromAddress.length());
    String headOfToAddress = model.getRide().getTo_address().split(",")[0];
    String body_ToAddress = model.getRide().getTo_address()
        .substring(headOfToAddress.length());
    String combined_fromAddress = "<b>" + headOfFromAddress + "</b>" + body_FromAddress;
    String combined_toAddress = "<b>" + headOfToAddress + "</b>" + body_ToAddress;
    dialogHeadOfFromAddress.setText(fromHtml(combined_fromAddress));
    dialogHeadOfToAddress.setText(fromHtml(combined_toAddress));
    dialogHeadOfFromAddress.setSelected(true);
    dialogHeadOfToAddress.setSelected(true);
    // Shown as the raw distance value, a space, and the km_away string.
    expandedDistaceFrom.setText(String.valueOf(model.getRide().getFrom_distance()) + " "+
            context.getString(R.string.km_away)
    );
    expandedDistaceTo.setText(String.valueOf(model.getRide().getTo_distance()) + " "+
            context.getString(R.string.km_away)
    );
    // Only the first space-separated token of the date is bolded later; the substring after it
    // keeps its leading space, so "A B C" shows as a bold "A" followed by " B C".
    final String[] fromDate = model.getRide().getFrom_date().split(" ");


      // Both location rows open the same kind of ShareLocationDialog. Yes shares the coordinates
      // and address with a label, No just closes, and Navigate opens an ACTION_VIEW maps URL whose
      // daddr parameter is lat,long. Every button dismisses the dialog it belongs to.
      from_layout_notification_accepted.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          final ShareLocationDialog shareLocationDialog = new ShareLocationDialog(context);

          shareLocationDialog.setTitle(R.string.share_location)
                  .setMessage(model.getRide().getFrom_address())
                  .setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      UtiltiesMethods.shareLocation(context,
                              model.getRide().getFrom_lat(),
                              model.getRide().getFrom_long(),
                              model.getRide().getFrom_address(),
                              context.getString(R.string.trip_from_location)
                      );
                      shareLocationDialog.dismiss();
                    }
                  })
                  .setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      shareLocationDialog.dismiss();
                    }
                  })
                  .setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Intent intent = new Intent(
                              android.content.Intent.ACTION_VIEW,
                              Uri.parse("http://maps.google.com/maps?daddr="+ model.getRide().getFrom_lat()+","
                                      + model.getRide().getFrom_long())
                      );
                      context.startActivity(intent);
                      shareLocationDialog.dismiss();
                    }
                  })
                  .show();
        }
      });

      // Mirror of the departure handler, using the ride's destination coordinates, address and the
      // trip_to_location label.
      to_layout_notification_accepted.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          final ShareLocationDialog shareLocationDialog = new ShareLocationDialog(context);

          shareLocationDialog.setTitle(R.string.share_location)
                  .setMessage(model.getRide().getTo_address())
                  .setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      UtiltiesMethods.shareLocation(context,
                              model.getRide().getTo_lat(),
                              model.getRide().getTo_long(),
                              model.getRide().getTo_address(),
                              context.getString(R.string.trip_to_location)
                      );
                      shareLocationDialog.dismiss();
                    }
                  })
                  .setOnNoClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      shareLocationDialog.dismiss();
                    }
                  })
                  .setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      Intent intent = new Intent(
                              android.content.Intent.ACTION_VIEW,
                              Uri.parse("http://maps.google.com/maps?daddr="+ model.getRide().getTo_lat()+","
                                      + model.getRide().getTo_long())
                      );
                      context.startActivity(intent);
                      shareLocationDialog.dismiss();
                    }
                  })
                  .show();
        }
      });

        if (model.getDriver().getGender().matches("1")) {
            age_icon.setImageResource(R.drawable.friends_user_m);

        } else {
            age_icon.setImageResource(R.drawable.friends_user_f);
        }
    // Both branches fill the same views. The Arabic branch passes each number through
    // UtiltiesMethods.convertToArabic and suffixes the age with "ع" instead of "Y". from_time must
    // contain a space: token 0 goes to dialogTime and token 1 to dialogTimePeriod, and a value
    // without a space throws at index 1.
    if (UtiltiesMethods.isArabicLanguage(context)) {
      dialogDate
          .setText(Html.fromHtml("<b>" + fromDate[0] + "</b>" + UtiltiesMethods
              .convertToArabic(model.getRide().getFrom_date()
                  .substring(fromDate[0].length()))));
      dialogTime.setText(UtiltiesMethods.convertToArabic(model.getRide().getFrom_time().split(" ")[0]));
      dialogPrice.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getRide().getFare_estimate())));
      dialogCarModelYear.setText(UtiltiesMethods.convertToArabic(model.getCar().getYear()));
      dialogNumOfSeats.setText(UtiltiesMethods.convertToArabic(model.getRide().getSeats()));
      dialogUserAge.setText(UtiltiesMethods.convertToArabic(String.valueOf(getAgeByBD(model.getDriver().getBirthday())))+ "ع");
      dialogUserTrust.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getTrust())));
      dialogUserRides.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getRides())));
      dialogTimePeriod.setText(UtiltiesMethods.convertToArabic(model.getRide().getFrom_time().split(" ")[1]));
      dialogUserMutualFriends.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getDriver().getMutual_friends())));
    } else {
      dialogDate
          .setText(Html.fromHtml("<b>" + fromDate[0] + "</b>" + model.getRide().getFrom_date()
              .substring(fromDate[0].length())));
      dialogTime.setText(model.getRide().getFrom_time().split(" ")[0]);
      dialogPrice.setText(String.valueOf(model.getRide().getFare_estimate()));
      dialogCarModelYear.setText(model.getCar().getYear());
      dialogNumOfSeats.setText(model.getRide().getSeats());
      dialogUserAge.setText(String.valueOf(getAgeByBD(model.getDriver().getBirthday()))+ "Y");
      dialogUserTrust.setText(String.valueOf(model.getDriver().getTrust()));
      dialogUserRides.setText(String.valueOf(model.getDriver().getRides()));
      dialogTimePeriod.setText(model.getRide().getFrom_time().split(" ")[1]);
      dialogUserMutualFriends.setText(String.valueOf(model.getDriver().getMutual_friends()));

    }
    try {
      // An integer color string starting with '-' is used directly as an ARGB int. Any other
      // string falls through to parseColor with a '#' added if missing, so "FF0000" and "#FF0000"
      // both work. An unparseable value throws out of the catch block.
      if (!model.getCar().getColor().startsWith("-"))
        throw new NumberFormatException(model.getCar().getColor());
      dialogCarIcon.setBackgroundColor(Integer.parseInt(model.getCar().getColor()));
    } catch (Exception e) {
      // Reached both by the deliberate throw above and when a '-' string is not a valid int, for
      // example one beyond the int range. An empty color string throws at charAt(0).
      String colorString = model.getCar().getColor();
      if (colorString.charAt(0) != '#') {
        colorString = "#" + colorString;
      }
      dialogCarIcon.setBackgroundColor(Color.parseColor(colorString));
    }
      // The brand is bold, and the model follows after one space.
      dialogCarType.setText(AppUtils.fromHtml("<b>"+model.getCar().getBrand() + "</b> "+
              model.getCar().getModel()));
      dialogCarType.setSelected(true);

      // Every character, digit or not, is appended after a single space, so "AB12" becomes " A B 1
      // 2" with a leading space. If any lowercased character is found in Constants.ARABIC_LETTERS,
      // the view's text direction is forced left-to-right so the spaced characters keep their
      // order.
      String plate_number = model.getCar().getPlate_number();
      if (model.getCar().getPlate_number() != null) {
          String plateNum = "";

          for (int i = 0; i < plate_number.length(); i++) {

              if (Constants.ARABIC_LETTERS.contains("" + Character.toLowerCase(plate_number.charAt(i)))) {
                  dialogCarPlateNumber.setTextDirection(View.TEXT_DIRECTION_LTR);
              }
              if (Character.isDigit(plate_number.charAt(i)) || i == 0) {
                  plateNum = plateNum.concat(" ").concat(plate_number.charAt(i) + "");
              }
              else {
                  plateNum = plateNum.concat(" ").concat(plate_number.charAt(i) + "");
              }
          }
          Log.v("PLATE NUM_before", plate_number);
          Log.v("PLATE NUM_after", plateNum);
          dialogCarPlateNumber.setText(plateNum);
      }
    if (model.getCar().getCar_features() != null) {
      this.bindFeatures(model.getCar());
    }
    // Assumes the RatingBar's progress drawable is a LayerDrawable. Layer 2, the filled stars, is
    // tinted orange_Dark, and layer 0, the background, is tinted rate_gray. Only the user rating
    // is tinted; the car rating keeps its default look.
    LayerDrawable stars = (LayerDrawable) dialogUserRating.getProgressDrawable();
    stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.orange_Dark),
        PorterDuff.Mode.SRC_ATOP);
    stars.getDrawable(0).setColorFilter(context.getResources().getColor(R.color.rate_gray),
        PorterDuff.Mode.SRC_ATOP);
    dialogLocationFrom.setText(model.getRide().getFrom_area());
    dialogLocationTo.setText(model.getRide().getTo_area());
    dialogLocationFrom.setSelected(true);
    dialogLocationTo.setSelected(true);
    dialogUserRating.setRating(model.getDriver().getRating());
    dialogCarRating.setRating(model.getCar().getRating());


    dialogThanksBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
          // Paper's default book returns 0 when nothing is stored, and 0 is treated as "no
          // notification". A cancel is requested only with a real id and a presenter; the dialog
          // closes either way.
          int notificationId = Paper.book().read("NOTIFICATION_CLICKED", 0);
          if (notificationId != 0 && presenter != null) {
                presenter.CancelNotiofication(notificationId);
          }
        dialog.dismiss();
      }
    });
    // A number is passed to the callback only when it is non-null and non-empty; otherwise a short
    // toast appears and no call is attempted.
    dialogCallBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        String mobile =  model.getDriver().getMobile();
        if (mobile != null && !mobile.matches("") && !mobile.isEmpty()) {
            callback.callUser(mobile);
        } else {
            Toast.makeText(context, "Not available!", Toast.LENGTH_SHORT).show();
        }

      }
    });
    // The picture and the user card both open ProfileActivity with the driver's id under the
    // "userId" extra.
    dialogUserPic.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        int userId = model.getDriver().getId();
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
          }
    });
      cardUserLayout.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
              int userId = model.getDriver().getId();
              Intent intent = new Intent(context, ProfileActivity.class);
              intent.putExtra("userId",userId);
              context.startActivity(intent);
          }
      });
    // Chat wiring is delegated to ChatUtils.bindChatBtn, which gets the driver's id, name, both
    // image fields and tokens.
    ArrayList<String> driverTokens = model.getDriver().getTokens();
    String driverFbImage = model.getDriver().getFb_image();
    String driverImage = model.getDriver().getImage();

    ChatUtils.bindChatBtn(context, dialogChatButton, model.getDriver().getId(),
        model.getDriver().getFullname(),
        driverImage , driverTokens, driverFbImage);
  }

  /**
   * It only swaps in the not-allowed icon for each feature key absent from getCar_features().
   * Present features keep whatever icon the layout sets. The keys must match exactly, including
   * "a-c" and "baby_seat".
   */
  private void bindFeatures(FindRideCarModel car) {
    if (car.getCar_features() == null) {
      return;
    }
    if (!car.getCar_features().contains("smoking")) {
      dialogFeatureSmoking.setImageResource(R.drawable.smoking_not_allowed_blue);
    }
    if (!car.getCar_features().contains("music")) {
      dialogFeatureMusic.setImageResource(R.drawable.music_not_allowed_blue);
    }
    if (!car.getCar_features().contains("pets")) {
      dialogFeaturePets.setImageResource(R.drawable.pets_not_allowed_blue);
    }
    if (!car.getCar_features().contains("food")) {
      dialogFeatureFood.setImageResource(R.drawable.food_not_allowed_blue);
    }
    if (!car.getCar_features().contains("baby_seat")) {
      dialogFeatureBabySeat.setImageResource(R.drawable.baby_seat_not_allowed_blue);
    }
    if (!car.getCar_features().contains("a-c")) {
      dialogFeatureAc.setImageResource(R.drawable.ac_not_allowed_blue);
    }
    if (!car.getCar_features().contains("luggage")) {
      dialogFeatureLuggage.setImageResource(R.drawable.luggage_not_allowed_blue);
    }

  }
  /**
   * matches treats valu as a regular expression that must cover a whole element, so regex
   * characters in valu change the result. A null array yields false, and a null element would
   * throw.
   */
  public  static boolean arrayContains(String[] arrys, String valu) {
      if (arrys == null) {
          return false;
      }
      for (int i=0; i<arrys.length; i++) {
          if (arrys[i].matches(valu)) {
              return true;
          }
      }
      return false;
  }
    /**
     * From API 24 the flagged overload is used with compact mode; older devices use the
     * single-argument form.
     */
    private Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

  /**
   * Expects "year-month-day" parts split on '-'. Fewer than three parts throws
   * ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException; a null
   * birthday gives 0. Example: born in month 8 of year Y, with today in month 6 of year Y+30,
   * gives 30 minus 1, or 29.
   */
  public static int getAgeByBD(String birthDate){
        if (birthDate == null) {
            return 0;
        }
        Calendar today = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        String[] date = birthDate.split("-");
        int dd = Integer.parseInt(date[2]);
        int mm = Integer.parseInt(date[1]);
        int yyyy = Integer.parseInt(date[0]);
        // Calendar months are 0-based, so the 1-based month parsed from the string is shifted down.
        birthDay.set(yyyy,mm - 1, dd);
        // Age is the difference of calendar years, less one if this year's birthday is still ahead.
        int age = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birthDay.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birthDay.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }


        return age;

    }
  /**
   * The uploaded image is used unless it is null, empty or exactly "uploads/". In that case the
   * Facebook image is tried, and only when that is also null does the gender placeholder apply.
   * Glide loads run asynchronously and set the bitmap when it is ready.
   */
  private void setUserPic(GetRideData model) {
    String image = "";
      if (model.getDriver().getImage() == null || model.getDriver().getImage().isEmpty() ||
              model.getDriver().getImage().matches("uploads/")) {
          if (model.getDriver().getFb_image() != null) {
              Glide.with(context).asBitmap().load(model.getDriver().getFb_image())
                      .into(new SimpleTarget<Bitmap>() {
                          @Override public void onResourceReady(Bitmap resource,
                                                                Transition<? super Bitmap> transition) {
                              dialogUserPic.setImageBitmap(resource);
                          }
                      });
              return;
          }
      } else {
          // The stored image value is treated as a path relative to AppClass.BASE_URL.
          image = AppClass.BASE_URL+model.getDriver().getImage();

          Glide.with(context).asBitmap().load(image)
                  .into(new SimpleTarget<Bitmap>() {
                      @Override public void onResourceReady(Bitmap resource,
                                                            Transition<? super Bitmap> transition) {
                          dialogUserPic.setImageBitmap(resource);
                      }
                  });
          return;
      }


    // The same exact "1" test as in bind chooses m_off; every other gender value chooses f_off.
    if (model.getDriver().getGender().matches("1")) {
      dialogUserPic.setImageResource(R.drawable.m_off);
    } else {
      dialogUserPic.setImageResource(R.drawable.f_off);
    }
  }

}
