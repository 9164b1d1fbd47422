package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.torrotix.ditto.R;

import confirmation.dialog.listeners.DismissClickListener;

/*
 * ConfirmationDialog is the yes/no question dialog. It is the ShareLocationDialog builder without
 * the navigate button: the share button answers yes, the cancel button answers no. The builder
 * methods are narrowed to return ConfirmationDialog, so the button text setters can follow them in
 * a chain.
 *
 */
@SuppressWarnings("unused")
public class ConfirmationDialog extends ShareLocationDialog {

    /**
     * Text size of the buttons after setButtonsTextSizeSmall, in sp.
     */
    private static final float SMALL_BUTTON_TEXT_SIZE_SP = 12;

    /**
     * The title is empty (not the share dialog's) and the buttons read "okay" and "cancel" until
     * set otherwise, and no only closes the dialog until setOnNoClicked replaces that.
     *
     * @param context A {@link Context} object to build with; show() needs an Activity.
     */
    public ConfirmationDialog(Context context) {
        super(context);
        View navigateButton = mDialog.findViewById(R.id.navigate_button);
        if (navigateButton != null) {
            navigateButton.setVisibility(View.GONE);
        }
        setTitle("");
        setYesButtonText(R.string.okay);
        setNoButtonText(R.string.cancel);
        setOnNoClicked(new DismissClickListener(this));
    }

    /**
     * The "leave this form?" question of the add/offer/find/sign-up screens: yes closes the dialog
     * and finishes the activity, no only closes the dialog. Callers may still change any part
     * before show().
     */
    public static ConfirmationDialog getCancellationDialog(final Activity activity) {
        final ConfirmationDialog dialog = new ConfirmationDialog(activity);
        dialog.setTitle(R.string.back_text)
                .setMessage(R.string.back_confirmation_msg)
                .setOnYesClicked(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        activity.finish();
                    }
                });
        return dialog;
    }

    @Override
    public ConfirmationDialog setMessage(int messageResId) {
        super.setMessage(messageResId);
        return this;
    }

    @Override
    public ConfirmationDialog setMessage(String message) {
        super.setMessage(message);
        return this;
    }

    @Override
    public ConfirmationDialog setOnNoClicked(View.OnClickListener clickListener) {
        super.setOnNoClicked(clickListener);
        return this;
    }

    @Override
    public ConfirmationDialog setOnYesClicked(View.OnClickListener clickListener) {
        super.setOnYesClicked(clickListener);
        return this;
    }

    @Override
    public ConfirmationDialog setTitle(int titleResId) {
        super.setTitle(titleResId);
        return this;
    }

    @Override
    public ConfirmationDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    /**
     * @param textResId A resource ID for the label of the yes button.
     */
    public ConfirmationDialog setYesButtonText(int textResId) {
        ((TextView) mDialog.findViewById(R.id.share_button)).setText(textResId);
        return this;
    }

    /**
     * @param textResId A resource ID for the label of the no button.
     */
    public ConfirmationDialog setNoButtonText(int textResId) {
        ((TextView) mDialog.findViewById(R.id.cancel_button)).setText(textResId);
        return this;
    }

    /**
     * Shrinks both button labels, for labels longer than a word.
     */
    public ConfirmationDialog setButtonsTextSizeSmall() {
        ((TextView) mDialog.findViewById(R.id.share_button)).setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_BUTTON_TEXT_SIZE_SP);
        ((TextView) mDialog.findViewById(R.id.cancel_button)).setTextSize(TypedValue.COMPLEX_UNIT_SP, SMALL_BUTTON_TEXT_SIZE_SP);
        return this;
    }
}
