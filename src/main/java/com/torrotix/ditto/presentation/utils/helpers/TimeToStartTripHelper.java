/*
 * Fills a trip-start dialog from a TimeToStartNotificationModel, wires its buttons and shows it
 * through a fragment. The constructor binds the dialog's views, attaches a riders list, calls
 * bind() to set the listeners and texts, and then shows the dialog, so the dialog must already
 * hold its content view. Start clears a locally stored location and the user's node under "rides"
 * in Firebase, then calls the callback's startTrip. Cancel opens a second dialog that collects a
 * reason and passes it to cancelTrip. The static checkedIndex carries the chosen reason from the
 * radio listener to the send button.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.domain.models.UserModel;
import com.torrotix.ditto.presentation.ui.activities.TripStartedActivity;
import com.torrotix.ditto.presentation.ui.adapters.TimeToStartTripRidersAdapter;
import com.torrotix.ditto.presentation.utils.ConfirmationDialog;
import com.torrotix.ditto.presentation.utils.Constants;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.ShareLocationDialog;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;
import com.torrotix.ditto.presentation.utils.models.TimeToStartNotificationModel;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.Objects;

import io.paperdb.Paper;

public class TimeToStartTripHelper {


    @BindView(R.id.trip_start_time_location_from)
    public TextView locationFromTextView;
    @BindView(R.id.trip_start_time_location_to)
    public TextView locationToTextView;
    @BindView(R.id.trip_start_time_price)
    public TextView fareEstimateTextView;
    @BindView(R.id.trip_start_time_riders_recycler_view)
    public RecyclerView ridersRecyclerView;
    @BindView(R.id.trip_start_time_seats_number)
    public TextView avSeatsTextView;
    @BindView(R.id.trip_start_time_cancel_btn)
    public LinearLayout cancelBtn;
    @BindView(R.id.trip_start_time_start_btn)
    public LinearLayout startBtn;
    @BindView(R.id.trip_start_time_head_address_from)
    public TextView headAddressFromTextView;
    @BindView(R.id.trip_start_time_head_address_to)
    public TextView headAddressToTextView;
    @BindView(R.id.from_layout_notification_trip_started)
    public LinearLayout from_layout_notification_trip_started;
    @BindView(R.id.to_layout_notification_trip_started)
    public LinearLayout to_layout_notification_trip_started;

    /**
     * Source of every shown text, of both coordinate pairs and of the id handed to startTrip and
     * cancelTrip.
     */
    public TimeToStartNotificationModel model;
    public Context context;
    /**
     * Receives startTrip and cancelTrip with the model's id. It is used without a null check, so
     * it must be non-null.
     */
    public BaseFragmentCallback callback;
    public Dialog dialog;
    /**
     * Static, so every instance shares it and it outlives any one dialog. 0 means no reason
     * chosen, and 1 to 4 match the four radio options. Opening the reason dialog, the cancel
     * button and a successful send set it back to 0.
     */
    public static int checkedIndex;

    public TimeToStartTripRidersAdapter adapter;

    public FirebaseDatabase mDatabase;
    public DatabaseReference myRef;

    /**
     * Order matters. The fields are assigned first because bind() and the click listeners read
     * context, model and callback. The views must also be bound before the recycler setup touches
     * them.
     */
    public TimeToStartTripHelper(Dialog dialog, Context context, TimeToStartNotificationModel model, BaseFragmentCallback callback) {

        this.context = context;
        this.dialog = dialog;
        this.model = model;
        this.callback = callback;

        // Looks up the annotated views inside the dialog's window, so the caller must set the
        // dialog's content view before building this helper.
        ButterKnife.bind(this, dialog);

        ridersRecyclerView.setNestedScrollingEnabled(true);

        if (adapter == null) {
            adapter = new TimeToStartTripRidersAdapter(model.getRiders(), context);
            ridersRecyclerView.setAdapter(adapter);
        }

        // A layout manager already set by the layout is kept. Otherwise a vertical, non-reversed
        // linear one is used, because a RecyclerView without a layout manager shows no items.
        if (ridersRecyclerView.getLayoutManager() == null) {

            LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            ridersRecyclerView.setLayoutManager(llm);

        }

        bind();
        // The dialog is shown by wrapping it in a fragment and using the Activity's fragment
        // manager. Context is cast to Activity, so a non-Activity context throws
        // ClassCastException, while a null context skips the show call.
        DialogFragment dialogFragment = SampleDialogFragment.newInstance(dialog);
        if (context != null) dialogFragment.show(((Activity) context).getFragmentManager(), "");

    }

    /**
     * Sets the click listeners first and then fills the address, area, fare and seat texts from
     * the model. It runs once, from the constructor, after the views are bound.
     */
    private void bind() {

        // This does not close the trip dialog by itself. The reason dialog dismisses it only after
        // a valid send, and its own cancel button leaves it open.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCancelTripDialog(model);

            }
        });

        // Start clears local and remote location state, then hands the trip id to the callback and
        // closes the dialog. A DatabaseException from the node removal is only logged, so
        // startTrip is still reached.
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Paper.book().delete("Location_Service_Last_Local_Location");
                try{

                    mDatabase = FirebaseDatabase.getInstance();

                }catch (Exception e){
                    Log.d("Firebase", e.getMessage());
                }

                myRef = mDatabase.getReference("rides");

                Gson gson = new Gson();
                // The user model is read as JSON under USER_MODEL from the default shared
                // preferences and parsed with Gson. Its id picks which child of "rides" is
                // removed.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                String jsonModel = sharedPreferences.getString("USER_MODEL", "");
                UserModel m = gson.fromJson(jsonModel, UserModel.class);
                try{

                    // removeValue() only starts the delete and runs asynchronously, so startTrip
                    // below is called without waiting for the node to be gone.
                    myRef.child("" + m.id).removeValue();

                }catch (com.google.firebase.database.DatabaseException e){

                    Log.i("Location service", e.getMessage());

                }
                callback.startTrip(model.getId());
                dialog.dismiss();

            }
        });

        // Tapping the origin block opens a share-location dialog with three choices: share the
        // origin, close, or navigate to it. A new dialog is built on each tap.
        from_layout_notification_trip_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location)
                        .setMessage(model.getAddressFrom()).setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // String.valueOf turns the coordinates into text, so a latitude of 30.05
                        // is passed as "30.05". The full origin address and a localized label are
                        // passed along with them.
                        UtiltiesMethods.shareLocation(context,
                                String.valueOf(model.getFromLat()),
                                String.valueOf(model.getFromLong()),
                                model.getAddressFrom(),context.getString(R.string.trip_from_location));
                        confirmationDialog.dismiss();

                    }
                })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                confirmationDialog.dismiss();

                            }
                        }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Builds a maps query whose destination is "lat,long". For example, a
                        // latitude of 30.05 and a longitude of 31.23 give daddr=30.05,31.23.
                        // ACTION_VIEW then lets the system choose an app to open it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="+ model.getFromLat() +","+ model.getFromLong()));
                        context.startActivity(intent);
                        confirmationDialog.dismiss();

                    }
                }).show();

            }
        });

        // Same flow as the origin block, using the destination's coordinates, address and label.
        to_layout_notification_trip_started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareLocationDialog confirmationDialog = new ShareLocationDialog(context);
                confirmationDialog.setTitle(R.string.share_location)
                        .setMessage(model.getAddressTo()).setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UtiltiesMethods.shareLocation(context,
                                String.valueOf(model.getToLat()),
                                String.valueOf(model.getToLong()),
                                model.getAddressTo(),context.getString(R.string.trip_to_location));
                        confirmationDialog.dismiss();

                    }
                })
                        .setOnNoClicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                confirmationDialog.dismiss();

                            }
                        }).setOnNavigateClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr="+ model.getToLat() +","+ model.getToLong()));
                        context.startActivity(intent);
                        confirmationDialog.dismiss();

                    }
                }).show();

            }
        });



        // The part before the first comma becomes the bold head, and the rest follows it with the
        // comma kept. For example, "Station Road, Old Town" gives head "Station Road" and rest ",
        // Old Town", so the HTML is "<b>Station Road</b>, Old Town". An address with no comma is
        // bolded whole, with an empty rest.
        String headAddressFrom = model.getAddressFrom().split(",")[0];
        String locationAddressFrom = model.getAddressFrom().substring(headAddressFrom.length());
        String headAddressTo = model.getAddressTo().split(",")[0];
        String locationAddressTo = model.getAddressTo().substring(headAddressTo.length());

        String fromHtmlString = "<b>" + headAddressFrom + "</b>" + locationAddressFrom;

        String toHtmlString = "<b>" + headAddressTo + "</b>" + locationAddressTo;

        headAddressFromTextView.setText(fromHtml(fromHtmlString));
        headAddressToTextView.setText(fromHtml(toHtmlString));

        // TextView animates a marquee only while the view is selected. If the layout uses marquee
        // ellipsizing, this lets long addresses scroll.
        headAddressFromTextView.setSelected(true);
        headAddressToTextView.setSelected(true);

        locationFromTextView.setText(model.getAreaFrom());
        locationToTextView.setText(model.getAreaTo());

        // In Arabic, the fare and seat numbers pass through convertToArabic before display.
        // Otherwise their plain String.valueOf text is shown.
        if (UtiltiesMethods.isArabicLanguage(context)) {

            fareEstimateTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getFareEstimate())));
            avSeatsTextView.setText(UtiltiesMethods.convertToArabic(String.valueOf(model.getAvailableSeats())));

        } else {

            fareEstimateTextView.setText(String.valueOf(model.getFareEstimate()));
            avSeatsTextView.setText(String.valueOf(model.getAvailableSeats()));
        }

    }

    /**
     * Builds a confirmation dialog but does not show it, so a caller must call show() on the
     * result.
     */
    private ConfirmationDialog confirmationDialog() {

        ConfirmationDialog cD = new ConfirmationDialog(context);
        cD.setTitle(R.string.confirmation)
                .setMessage(R.string.cancel_confirmation_msg).setOnYesClicked(v -> {
            dialog.dismiss();
            cD.dismiss();
        }).setOnNoClicked(v -> {
            dialog.dismiss();
        });

        return cD;

    }

    /**
     * From API 24 the two-argument form with compact mode is used. Older releases offer only the
     * single-argument fromHtml, which is deprecated on newer ones.
     */
    private Spanned fromHtml(String html) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Builds the reason dialog from its layout and sets the labels of the first three options from
     * driver strings. The fourth option takes its label from the layout and reveals a free-text
     * field. The dialog is shown over the trip dialog.
     */
    private void showCancelTripDialog(TimeToStartNotificationModel model) {

        Dialog canelTripDialog = new Dialog(context, R.style.CustomDialogTheme);
        checkedIndex = 0;
        canelTripDialog.setContentView(R.layout.cancel_trip_confirmation_dialog);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Layout direction follows the saved language. Because matches() needs the whole string to
        // match, only exactly "ar" gives right-to-left and only exactly "en" gives left-to-right.
        // Any other value, such as "ar-EG" or an empty string, keeps the theme's default
        // direction.
        if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("ar")) {
            Objects.requireNonNull(canelTripDialog.getWindow()).getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (sharedPreferences.getString(Constants.LANGUAGE, "").matches("en")) {
            Objects.requireNonNull(canelTripDialog.getWindow()).getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        RadioGroup radioGroup = (RadioGroup) canelTripDialog.findViewById(R.id.cancel_confirmation_radio_group);

        RadioButton button1 = (RadioButton) canelTripDialog.findViewById(R.id.cancel_confirmation_radio_option_one);
        button1.setText(R.string.driver_cancel_option1);

        RadioButton button2 = (RadioButton) canelTripDialog.findViewById(R.id.cancel_confirmation_radio_option_two);
        button2.setText(R.string.driver_cancel_option2);

        RadioButton button3 = (RadioButton) canelTripDialog.findViewById(R.id.cancel_confirmation_radio_option_three);
        button3.setText(R.string.driver_cancel_option3);

        final EditText inputText = (EditText)canelTripDialog.findViewById(R.id.cancel_conformation_other_input_text);
        final RelativeLayout inputTextLayout = (RelativeLayout)canelTripDialog.findViewById(R.id.cancel_conformation_other_input_text_layout);

        TextView title = (TextView) canelTripDialog.findViewById(R.id.cancel_message);
        title.setText(R.string.cancel_confirmation_question);

        // Maps the checked radio id to a checkedIndex of 1 to 4 and shows the text field only for
        // the fourth option. An id outside the four leaves checkedIndex and the field unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.cancel_confirmation_radio_option_one:
                        checkedIndex = 1;
                        inputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_two:
                        checkedIndex = 2;
                        inputTextLayout.setVisibility(View.GONE);
                        break;
                    case R.id.cancel_confirmation_radio_option_three:
                        checkedIndex = 3;
                        inputTextLayout.setVisibility(View.GONE);
                        break;

                    case R.id.cancel_confirmation_radio_option_four:
                        checkedIndex = 4;
                        inputTextLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });

        canelTripDialog.findViewById(R.id.cancel_confirmation_cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedIndex=0;
                canelTripDialog.dismiss();

            }
        });

        // Send checks its input before doing anything. A reason must be chosen, and for the fourth
        // option the typed text must be neither empty nor exactly "Input text".
        canelTripDialog.findViewById(R.id.cancel_confirmation_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkedIndex == 0) {
                    Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                } else {

                    if(checkedIndex == 4 && (inputText.getText().toString().equals("Input text") || inputText.getText().toString().equals(""))){

                        Toast.makeText(context, "Please fill the input text! ", Toast.LENGTH_SHORT).show();

                    }else {

                        Log.v("checkedIndex", String.valueOf(checkedIndex));

                        String input = "";

                        // Options 1 to 3 send the label string in the current locale, so the
                        // reason text depends on the device language. Option 4 sends the typed
                        // text as entered, without trimming.
                        switch (checkedIndex) {
                            case 1:
                                input = context.getResources().getString(R.string.driver_cancel_option1);
                                break;
                            case 2:
                                input = context.getResources().getString(R.string.driver_cancel_option2);
                                break;
                            case 3:
                                input = context.getResources().getString(R.string.driver_cancel_option3);
                                break;
                            case 4:
                                input = inputText.getText().toString();
                                break;
                        }

                        // From here the second argument is always null, and the model's id
                        // identifies the trip.
                        callback.cancelTrip(model.getId(), null, input);
                        canelTripDialog.dismiss();
                        // A successful send closes both dialogs: the reason dialog first, then the
                        // trip dialog.
                        dialog.dismiss();
                        checkedIndex = 0;

                    }
                }


            }
        });

        // Shown through a fragment in the same way as the trip dialog, so this cast also needs
        // context to be an Activity.
        DialogFragment dialogFragment = SampleDialogFragment.newInstance(canelTripDialog);
        dialogFragment.show(((Activity) context).getFragmentManager(), "");

    }

    /**
     * Opens the trip-started screen with the model under the "model" extra, so TripStartedActivity
     * has to read it with that key.
     */
    public void gotoTripStarted() {

        Intent intent = new Intent(context, TripStartedActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);


    }

}
