/*
 * Builds and shows a dialog that asks whether to report a user and collects a reason before
 * reporting. The constructor stores its arguments, binds the dialog's views into the annotated
 * fields with Butter Knife, wires the listeners in bind, and then shows the dialog through a
 * SampleDialogFragment. A radio choice sets checkedIndex, which the send listener reads: with no
 * choice, or with the custom reason left unfilled, it shows a toast and keeps the dialog open;
 * otherwise it calls the callback's reportUser with userId and position and dismisses.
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
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;

public class ReportConfirmationHelper {
    @BindView(R.id.report_message)
    public TextView reportMessage;
    @BindView(R.id.report_confirmation_radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.report_confirmation_radio_option_one)
    public RadioButton radioButtonOne;
    @BindView(R.id.report_confirmation_radio_option_two)
    public RadioButton radioButtonTwo;
    @BindView(R.id.report_confirmation_radio_option_three)
    public RadioButton radioButtonThree;
    @BindView(R.id.report_confirmation_radio_option_four)
    public RadioButton radioButtonFour;
    @BindView(R.id.report_conformation_other_input_text)
    public RobotoRegularEditTextView inputText;
    @BindView(R.id.report_conformation_other_input_text_layout)
    public RelativeLayout inputTextLayout;
    @BindView(R.id.report_confirmation_send_button)
    public TextView sendButton;
    @BindView(R.id.report_confirmation_cancel_button)
    public TextView cancelButton;
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.info_icon)
    public ImageView infoIcon;

    public int position;
    public String userName;
    public Context context;
    public Dialog dialog;
    /**
     * 0 means no option has been picked yet; options one to four set it to 1 to 4, and 4 is the
     * only value that requires typed text.
     */
    public int checkedIndex = 0;
    public FriendsCallback callback;
    public int userId;

    /**
     * context must be an Activity, because it is cast to one to reach the fragment manager; any
     * other Context type throws ClassCastException when the dialog is shown.
     */
    public ReportConfirmationHelper(Dialog dialog, Context context,
                                    int userId, int position,
                                    FriendsCallback callback,
                                    String userName) {

        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
        this.userId = userId;
        this.position = position;
        this.userName = userName;
        // Binding must come before bind(), because every listener below attaches to a field that
        // stays null until Butter Knife fills it from the dialog's views.
        ButterKnife.bind(this, dialog);

        bind();

        // Showing comes last, after all listeners are attached.
        SampleDialogFragment sampleDialogFragment = SampleDialogFragment.newInstance(dialog);
        sampleDialogFragment.show(((Activity) context).getFragmentManager(), "");
    }

    private void bind() {
        // For a userName of abc, the message reads the question string, a space, then abc?.
        reportMessage.setText(context.getString(R.string.report_confirmation_question) + " " + userName + "?");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.report_confirmation_radio_option_one: {
                        checkedIndex = 1;
                        // The first three options close the keyboard and hide the custom text
                        // field and its divider, since only option four takes typed input.
                        UtiltiesMethods.closeKeyboard(inputText, context);
                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.report_confirmation_radio_option_two: {
                        checkedIndex = 2;
                        UtiltiesMethods.closeKeyboard(inputText, context);
                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.report_confirmation_radio_option_three: {
                        checkedIndex = 3;
                        UtiltiesMethods.closeKeyboard(inputText, context);
                        inputTextLayout.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.report_confirmation_radio_option_four: {
                        checkedIndex = 4;
                        inputTextLayout.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                        // Option four shows the field and divider before opening the keyboard on
                        // inputText; as the final case it needs no break.
                        UtiltiesMethods.openKeyboard(inputText, context);
                    }
                }
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With option four, text that is exactly Input text or is empty counts as unfilled
                // and only raises a toast. matches tests the whole string, and neither pattern
                // holds regex metacharacters, so both act as exact comparisons. For example,
                // option two with an empty field still goes through, because the text check
                // applies only when checkedIndex is 4.
                if (checkedIndex == 0) {
                    Toast.makeText(context, R.string.select_option_toast, Toast.LENGTH_SHORT).show();
                } else if (checkedIndex == 4 && (inputText.getText().toString().matches("Input text") || inputText.getText().toString().matches(""))) {
                    Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
                } else {
                    // The callback receives the userId and list position given to the constructor,
                    // and the dialog closes only after the callback returns.
                    callback.reportUser(userId, position);
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Raises the icon above its siblings so taps land on its own listener rather than on an
        // overlapping view.
        infoIcon.bringToFront();
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
