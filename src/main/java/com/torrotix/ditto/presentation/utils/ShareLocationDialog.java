package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torrotix.ditto.R;

/*
 * ShareLocationDialog is a helper class around a custom dialog that asks the user
 * to share a location, or whether to navigate to a given location.
 *
 */
@SuppressWarnings("unused")
public class ShareLocationDialog {

    public Context mContext;
    public Dialog mDialog;

    public SampleDialogFragment fragment;

    /**
     * Default constructor.
     *
     * @param context A {@link Context} object to build with.
     */
    public ShareLocationDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.CustomDialogTheme);
        mDialog.setContentView(R.layout.dialog_share_location);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        SharedPreferences prfs = PreferenceManager.getDefaultSharedPreferences(this.mContext);

        // matches() needs the whole string to equal the pattern, so only exactly "ar" or "en" set
        // a direction; any other value, including the empty default, leaves the layout direction
        // unchanged.
        if (prfs.getString(Constants.LANGUAGE, "").matches("ar")) {
            mDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (prfs.getString(Constants.LANGUAGE, "").matches("en")) {
            mDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // With this flag the window receives ACTION_OUTSIDE events for touches outside its bounds.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        // The fragment is created once here and wraps this same dialog; show() displays it through
        // this fragment.
        fragment = SampleDialogFragment.newInstance(mDialog);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * @param messageResId A resource ID for the dialog message.
     */
    public ShareLocationDialog setMessage(int messageResId) {
        ((TextView) mDialog.findViewById(R.id.location_text)).setText(messageResId);
        return this;
    }

    /**
     * @param message A string for the dialog message.
     */
    public ShareLocationDialog setMessage(String message) {
        ((TextView) mDialog.findViewById(R.id.location_text)).setText(message);
        return this;
    }

    /**
     * Sets a click listener on the navigate button.
     *
     * @param clickListener A {@link View.OnClickListener} object used to listen to events.
     */
    public ShareLocationDialog setOnNavigateClicked(View.OnClickListener clickListener) {
        // Each of these IDs must exist in dialog_share_location, or findViewById returns null and
        // the call throws NullPointerException.
        mDialog.findViewById(R.id.navigate_button).setOnClickListener(clickListener);
        return this;
    }

    /**
     * @param clickListener A {@link View.OnClickListener} object used to listen to events.
     */
    public ShareLocationDialog setOnNoClicked(View.OnClickListener clickListener) {
        mDialog.findViewById(R.id.cancel_button).setOnClickListener(clickListener);
        return this;
    }

    /**
     * @param clickListener A {@link View.OnClickListener} object used to listen to events.
     */
    public ShareLocationDialog setOnYesClicked(View.OnClickListener clickListener) {
        mDialog.findViewById(R.id.share_button).setOnClickListener(clickListener);
        return this;
    }

    /**
     * @param titleResId A resource ID for the dialog title.
     */
    public ShareLocationDialog setTitle(int titleResId) {
        ((TextView) mDialog.findViewById(R.id.dialog_title)).setText(titleResId);
        return this;
    }

    /**
     * @param title A string for the dialog title.
     */
    public ShareLocationDialog setTitle(String title) {
        ((TextView) mDialog.findViewById(R.id.dialog_title)).setText(title);
        return this;
    }

    /**
     * Show the dialog.
     * The context used in the constructor needs to be an Activity context.
     */
    public void show() {
        // With a non-Activity context, show() silently does nothing.
        if (mContext instanceof Activity) {
            // This uses the platform android.app FragmentManager with an empty tag.
            fragment.show(((Activity) mContext).getFragmentManager(), "");
        }
    }
}
