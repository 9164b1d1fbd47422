/*
 * Blocking progress dialog whose message is given to the constructor and shown in its text view
 * once the dialog is created. It makes itself non-cancelable in onCreate, so the back key and
 * outside taps leave it open. The caller must dismiss it.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.SettingsFragment;

public class ProgressDialogNew extends Dialog {
  public Activity activity;
  public Context context;
  public SettingsFragment fragment;
  public String textContent = "";
  @BindView(R.id.progress_text)
  public TextView textView;

  /**
   * The theme is passed straight to the Dialog constructor. The text is kept until onCreate,
   * because the text view is bound only then.
   */
  public ProgressDialogNew(Activity activity, Context context, String text, int theme) {
    super(activity, theme);
    this.activity = activity;
    this.context = context;
    this.textContent = text;
  }

  @Override
  public void onBackPressed() {
    // Because the dialog is set non-cancelable, the base method does not close it.
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView; Android rejects feature requests once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.progress_dialog_new);
    ButterKnife.bind(this);

    textView.setText(this.textContent);
    this.setCancelable(false);
  }
}
