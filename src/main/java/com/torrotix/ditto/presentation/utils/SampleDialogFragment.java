/*
 * Shows a Dialog created elsewhere as a DialogFragment. newInstance keeps the dialog in a field
 * and puts fixed blur, scale, dimming and debug values in the arguments; onAttach copies those
 * values into fields, and onCreateDialog hands back the stored dialog. Attach, show and cancel
 * events go to an optional Callback. Because the dialog lives only in a field, a fragment that the
 * framework recreates has no dialog, and onCreate handles that case.
 */
package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class SampleDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {


    public Dialog mDialog;
    public static final String BUNDLE_KEY_BLUR_RADIUS = "bundle_key_blur_radius";
    public static final String BUNDLE_KEY_DOWN_SCALE_FACTOR = "bundle_key_down_scale_factor";
    public static final String BUNDLE_KEY_DIMMING = "bundle_key_dimming_effect";
    public static final String BUNDLE_KEY_DEBUG = "bundle_key_debug_effect";
    public Callback callback;
    public boolean mDimming;
    public int mRadius;
    public float mDownScaleFactor;
    public boolean mDebug;

    public View v;



    /**
     * Sets radius 8, scale 9, dimming true and debug false. The callback is held in a field, so,
     * like the dialog, it is lost on recreation.
     */
    public static SampleDialogFragment newInstance(Dialog mDialog, Callback callback) {
        SampleDialogFragment fragment = new SampleDialogFragment();
        Bundle args = new Bundle();

        args.putInt(BUNDLE_KEY_BLUR_RADIUS, 8);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, 9);
        args.putBoolean(BUNDLE_KEY_DIMMING, true);
        args.putBoolean(BUNDLE_KEY_DEBUG, false);

        fragment.setArguments(args);
        fragment.mDialog = mDialog;
        fragment.callback = callback;
        return fragment;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Expects the arguments that both factories set; getArguments would be null for a fragment
        // built any other way.
        Bundle args = getArguments();
        mRadius = args.getInt(BUNDLE_KEY_BLUR_RADIUS);
        mDownScaleFactor = args.getFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR);
        mDimming = args.getBoolean(BUNDLE_KEY_DIMMING);
        mDebug = args.getBoolean(BUNDLE_KEY_DEBUG);

        if (callback != null) {
            callback.onAttach();
        }
    }

    // When the Dialog was displayed
    @Override
    public void onShow(DialogInterface dialog) {
        if (callback != null) {
            callback.onHasFocus();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The wrapped dialog is dismissed before the callback runs, so the callback sees it
        // closed.
        mDialog.dismiss();
        if (callback != null) {
            callback.onCancel();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One that the framework rebuilds, after a rotation, has no dialog: it is removed unshown.
        if (mDialog == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the dialog given to newInstance; it is non-null only for fragments built through
        // a factory.
        return mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissing a Dialog that is already dismissed has no further effect, so this also covers
        // the case where the dialog closed first.
        mDialog.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Same as the two-argument factory without a callback, so callback stays null and the
     * forwarding methods skip it.
     */
    public static SampleDialogFragment newInstance(Dialog mDialog) {
        SampleDialogFragment fragment = new SampleDialogFragment();
        Bundle args = new Bundle();

        args.putInt(BUNDLE_KEY_BLUR_RADIUS, 8);
        args.putFloat(BUNDLE_KEY_DOWN_SCALE_FACTOR, 9);
        args.putBoolean(BUNDLE_KEY_DIMMING, true);
        args.putBoolean(BUNDLE_KEY_DEBUG, false);

        fragment.setArguments(args);
        fragment.mDialog = mDialog;
        return fragment;
    }

    /**
     * Receives this fragment's attach, show and cancel events.
     */
    public interface Callback {
        void onHasFocus();

        void onAttach();

        void onCancel();

    }

}
