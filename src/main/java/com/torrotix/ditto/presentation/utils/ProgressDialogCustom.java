/*
 * Wraps a non-cancelable progress Dialog in SampleDialogFragment, so it is shown through the
 * activity's fragment manager with a layout direction taken from the saved language. The static
 * check flag lets getProgressDialog hand out one instance at a time until dismiss clears it.
 */
package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.torrotix.ditto.R;

public class ProgressDialogCustom {
    public static boolean check=false;
    public Context mContext;
    public Dialog mDialog;
    public SampleDialogFragment fragment;

    public ProgressDialogCustom(Context context) {
        mContext = context;
        mDialog = new Dialog(context,R.style.CustomDialogTheme);
        mDialog.setContentView(R.layout.dialog_progress);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        SharedPreferences preferencesEditor = PreferenceManager.getDefaultSharedPreferences(mContext);
        // "ar" gives right-to-left, "en" gives left-to-right, and any other value leaves the
        // default direction.
        if (preferencesEditor.getString(Constants.LANGUAGE, "").matches("ar")) {
            mDialog.getWindow().getDecorView()
                    .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else if (preferencesEditor.getString(Constants.LANGUAGE, "").matches("en")) {
            mDialog.getWindow().getDecorView()
                    .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        }
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        fragment = SampleDialogFragment.newInstance(mDialog);
    }
    /**
     * Returns null rather than the existing dialog while check is true, so callers must
     * null-check. For example, two calls with no dismiss between them return an instance and then
     * null.
     */
    public static ProgressDialogCustom getProgressDialog(Activity activity){
        ProgressDialogCustom instance = null;
        if(!check) {
            instance = new ProgressDialogCustom(activity);
            check = true;
            return instance;
        }
        else
            return instance;
    }
    public void dismiss(){
        check = false;
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Requires the context to be an Activity; its platform fragment manager matches
     * android.app.DialogFragment.
     */
    public void show() {
        fragment.show(((Activity) mContext).getFragmentManager(), "");
    }

}
