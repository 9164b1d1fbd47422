/*
 * Shows a dialog in which the user picks one of four reasons about a trip and sends it to a
 * TripSuspendedCallback. The constructor fills the view fields from the dialog, wires the
 * listeners, then shows the dialog through SampleDialogFragment. Selecting a radio option records
 * it in checkedIndex and shows the free-text input only for the fourth option. The send button
 * checks that state: it either shows a toast and leaves the dialog open, or reports the trip id
 * with the chosen text and dismisses.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.TripSuspendedCallback;

public class TripSuspendedHelper {

    @BindView(R.id.report_message)
    public TextView                   reportMessage;
    @BindView(R.id.report_confirmation_radio_group)
    public RadioGroup                 radioGroup;
    @BindView(R.id.report_confirmation_radio_option_one)
    public RadioButton                radioButtonOne;
    @BindView(R.id.report_confirmation_radio_option_two)
    public RadioButton                radioButtonTwo;
    @BindView(R.id.report_confirmation_radio_option_three)
    public RadioButton                radioButtonThree;
    @BindView(R.id.report_confirmation_radio_option_four)
    public RadioButton                radioButtonFour;
    @BindView(R.id.report_conformation_other_input_text)
    public RobotoRegularEditTextView  inputText;
    @BindView(R.id.report_conformation_other_input_text_layout)
    public RelativeLayout             inputTextLayout;
    @BindView(R.id.report_confirmation_send_button)
    public TextView                   sendButton;
    @BindView(R.id.report_confirmation_cancel_button)
    public TextView                   cancelButton;
    @BindView(R.id.line_view)
    public View                       lineView;
    @BindView(R.id.info_icon)
    public ImageView                  infoIcon;


    /**
     * 0 means no option has been picked yet; 1 to 4 match the four radio buttons in order. The
     * radio group listener sets it and the send button reads it.
     */
    public int                   checkedIndex = 0;
    public Context               context;
    public Dialog                dialog;
    /**
     * Passed unchanged to the callback with each report.
     */
    public int                   tripId;
    public TripSuspendedCallback callback;

    public TripSuspendedHelper(Dialog dialog, Context context, int tripId, TripSuspendedCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.tripId = tripId;
        this.callback = callback;
        // Must come before bind(), which dereferences the bound view fields; the views are looked
        // up within the dialog.
        ButterKnife.bind(this, dialog);
        bind();
        // context must be an Activity, or the cast throws; the fragment is shown with an empty
        // tag.
        SampleDialogFragment
                                      .newInstance(dialog)
                                      .show(((Activity) context)
                                                      .getFragmentManager(), "");
    }

    private void bind() {
        reportMessage.setText(context.getString(R.string.invalid_trip_title));
        // Only the fourth option reveals the text input and its line, and choosing any other
        // option hides them again. Text typed earlier stays in the field but is not sent once
        // another option is selected.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.report_confirmation_radio_option_one:
                        checkedIndex = 1;
                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    case R.id.report_confirmation_radio_option_two:
                        checkedIndex = 2;

                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    case R.id.report_confirmation_radio_option_three:
                        checkedIndex = 3;

                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    case R.id.report_confirmation_radio_option_four:
                        checkedIndex = 4;

                        inputTextLayout.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing send before any selection only shows a toast, and the dialog stays
                // open.
                if (checkedIndex == 0) {
                    Toast.makeText(context, "Please select an option! ", Toast.LENGTH_SHORT).show();
                } else {
                    // For the fourth option, typed text is rejected when it is empty or exactly
                    // "Input text". matches treats its argument as a regular expression, but
                    // neither pattern contains special characters, so both act as full-string
                    // equality checks. For example, "Input text " with a trailing space passes.
                    if (checkedIndex == 4 && (inputText.getText()
                            .toString()
                            .matches("Input text") || inputText.getText()
                            .toString()
                            .matches(""))) {
                        Toast.makeText(context, "Please fill the input text! ", Toast.LENGTH_SHORT).show();
                    } else {
                        // Options one to three send the radio button's own label, so the reported
                        // reason is whatever text the layout shows; option four sends the typed
                        // text.
                        switch (checkedIndex) {
                            case 1:
                                callback.reportSuspendedTrip(tripId, radioButtonOne.getText()
                                        .toString());
                                break;
                            case 2:
                                callback.reportSuspendedTrip(tripId, radioButtonTwo.getText()
                                        .toString());
                                break;
                            case 3:
                                callback.reportSuspendedTrip(tripId, radioButtonThree.getText()
                                        .toString());
                                break;
                            case 4:
                                callback.reportSuspendedTrip(tripId, inputText.getText()
                                        .toString());
                                break;
                        }
                        // The dialog is dismissed only after a report has been handed to the
                        // callback.
                        dialog.dismiss();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without calling the callback.
                dialog.dismiss();
            }
        });

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the explanatory string for the text input; the dialog stays open.
                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT)
                     .show();
            }
        });
    }
}
