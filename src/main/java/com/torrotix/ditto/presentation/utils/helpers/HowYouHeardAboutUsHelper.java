/*
 * Runs a dialog that asks how the user heard of the app, offering social media, a friend's mobile
 * number or free text. The constructor binds the views, wires the listeners in bind() and shows
 * the dialog through a SampleDialogFragment. The radio listener records the choice in checkedIndex
 * and shows only the input field for that choice. Okay turns the choice into a referral string
 * and, when it is non-empty, passes it to BaseFragmentCallback.doReferral and closes the dialog.
 * Skip closes the dialog without calling the callback.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.helpers.Callbacks.BaseFragmentCallback;

public class HowYouHeardAboutUsHelper {

    /**
     * 0 means no option chosen yet; values 1, 2 and 3 match the three radio buttons in the order
     * of the switch below.
     */
    public int checkedIndex = 0;

    /**
     * The localized label of the last option submitted with Okay.
     */
    public String selected_choice = "";

    /**
     * The text typed for option 2 or 3 when Okay was pressed.
     */
    public String selected_message = "";

    /**
     * The value handed to doReferral; an empty referral keeps the dialog open.
     */
    public String referral = "";

    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;

    @BindView(R.id.radio_option_one_social_media)
    public RadioButton radio_option_one_social_media;

    @BindView(R.id.radio_option_two_referred_by_friend)
    public RadioButton radio_option_two_referred_by_friend;

    @BindView(R.id.radio_option_three_other)
    public RadioButton radio_option_three_other;

    @BindView(R.id.friend_mobile_number_input_text)
    public EditText friendMobileNoEditText;

    @BindView(R.id.other_input_text)
    public EditText otherEditText;

    @BindView(R.id.okay_button)
    public TextView okay_button;

    @BindView(R.id.skip_button)
    public TextView skip_button;

    public Dialog dialog;

    public Context context;

    public BaseFragmentCallback callback;

    /**
     * Views are bound before bind() because bind() uses them. The dialog is shown through the
     * fragment only when context is non-null, and in that case context must be an Activity.
     */
    public HowYouHeardAboutUsHelper(Dialog mDialog, Context context, BaseFragmentCallback callback) {
        this.dialog = mDialog;
        this.context = context;
        ButterKnife.bind(this, dialog);
        this.callback = callback;
        bind();

        DialogFragment df = SampleDialogFragment.newInstance(dialog);
        if (context != null)
            df.show(((Activity)context).getFragmentManager(), "");

    }

    /**
     * Both text inputs start hidden and become visible only when their own option is selected.
     */
    private void bind() {
        friendMobileNoEditText.setVisibility(View.GONE);
        otherEditText.setVisibility(View.GONE);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // An id other than the three options leaves checkedIndex and both inputs
                // unchanged.
                switch (i) {
                    case R.id.radio_option_one_social_media:
                        checkedIndex = 1;
                        friendMobileNoEditText.setVisibility(View.GONE);
                        otherEditText.setVisibility(View.GONE);
                        break;
                    case R.id.radio_option_two_referred_by_friend:
                        checkedIndex = 2;
                        friendMobileNoEditText.setVisibility(View.VISIBLE);
                        otherEditText.setVisibility(View.GONE);
                        break;
                    case R.id.radio_option_three_other:
                        checkedIndex = 3;
                        friendMobileNoEditText.setVisibility(View.GONE);
                        otherEditText.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        okay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With checkedIndex still 0 no case matches, referral stays empty, and pressing
                // Okay does nothing.
                switch (checkedIndex) {
                    case 1:
                        selected_choice = context.getResources().getString(R.string.social_media);
                        // A fixed English value is sent for this option, unlike selected_choice,
                        // which comes from string resources.
                        referral = "Social Media";
                        break;

                    case 2:
                        selected_choice = context.getResources().getString(R.string.referred_by_a_friend);
                        selected_message = friendMobileNoEditText.getText().toString();
                        // Empty input shows an error on the field and leaves referral as it was,
                        // so the dialog stays open for correction.
                        if (selected_message.isEmpty()) {
                            friendMobileNoEditText.setError(context.getResources().getString(R.string.missing_field_exception));
                        } else {
                            friendMobileNoEditText.setError(null);
                            referral = selected_message;
                        }
                        break;

                    case 3:
                        selected_choice = context.getResources().getString(R.string.other);
                        selected_message = otherEditText.getText().toString();
                        if (selected_message.isEmpty()) {
                            otherEditText.setError(context.getResources().getString(R.string.missing_field_exception));
                        } else {
                            otherEditText.setError(null);
                            referral = selected_message;
                        }
                        break;
                }

                // The callback runs before the dialog closes, and only when a referral was
                // produced.
                if (!referral.isEmpty()) {
                    callback.doReferral(referral);
                    dialog.dismiss();
                }
            }
        });

        skip_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without calling the callback.
                dialog.dismiss();
            }
        });
    }
}
