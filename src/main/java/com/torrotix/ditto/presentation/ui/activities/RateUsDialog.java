/*
 * Dialog that asks the user to rate the app. "Rate" opens the store's details view for the app's
 * own package and then closes the dialog. "Cancel" and the back key only close it. The package
 * name is read once, in the constructor, from the application context.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrotix.ditto.R;

public class RateUsDialog extends Dialog {

  @NonNull
  public static final String APP_NAME = "com.torrotix.ditto";

  /**
   * Read from the running application, not from APP_NAME, so the link follows the installed
   * package id.
   */
  @NonNull
  public final String packageName;

  @NonNull
  public Activity activity;
  @NonNull
  public Context context;

  public RateUsDialog(@NonNull Activity activity, @NonNull Context context) {
    super(activity);

    this.activity = activity;
    this.context = context;
    // Uses the application context, so the value does not depend on which context was passed in.
    packageName = context.getApplicationContext().getPackageName();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // The base method cancels only when the dialog is cancelable; dismiss closes it in every case.
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before setContentView; Android rejects window feature requests once content is
    // set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_app_rate);

    ButterKnife.bind(this);
  }

  @OnClick(R.id.rate)
  public void onRateClicked() {
    // The market scheme with the package as the id opens the store's page for this app.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    // Started from the context given to the constructor rather than from the activity field.
    context.startActivity(intent);

    dismiss();
  }

  @OnClick(R.id.rate_cancel)
  public void onCancelClicked() {
    dismiss();
  }

}
