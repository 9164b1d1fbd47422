/*
 * Binds the report dialog's views into a ReportConfirmationHelper's public fields for Butter Knife
 * and releases them on unbind. The constructor looks up each view by id inside source, checks its
 * class and assigns it, throwing IllegalStateException on the first missing or mistyped view;
 * unbind nulls the target first, then every field, and throws if called twice.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.utils.edittext.RobotoRegularEditTextView;

public class ReportConfirmationHelper_ViewBinding implements Unbinder {
  public ReportConfirmationHelper target;

  @UiThread
  public ReportConfirmationHelper_ViewBinding(ReportConfirmationHelper target, View source) {
    this.target = target;

    target.reportMessage = Utils.findRequiredViewAsType(source, R.id.report_message, "field 'reportMessage'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_one, "field 'radioButtonOne'", RadioButton.class);
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_two, "field 'radioButtonTwo'", RadioButton.class);
    target.radioButtonThree = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_three, "field 'radioButtonThree'", RadioButton.class);
    target.radioButtonFour = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_four, "field 'radioButtonFour'", RadioButton.class);
    // The text input must be the app's RobotoRegularEditTextView type, not just any EditText, or
    // the class check fails.
    target.inputText = Utils.findRequiredViewAsType(source, R.id.report_conformation_other_input_text, "field 'inputText'", RobotoRegularEditTextView.class);
    target.inputTextLayout = Utils.findRequiredViewAsType(source, R.id.report_conformation_other_input_text_layout, "field 'inputTextLayout'", RelativeLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.report_confirmation_send_button, "field 'sendButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.report_confirmation_cancel_button, "field 'cancelButton'", TextView.class);
    // lineView is fetched without a class check because its field is a plain View, so any view
    // class at line_view is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportConfirmationHelper target = this.target;
    // A null target means unbind has already run, so a second call throws instead of repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the helper's listeners must not run, because they dereference these fields
    // and would throw NullPointerException.
    target.reportMessage = null;
    target.radioGroup = null;
    target.radioButtonOne = null;
    target.radioButtonTwo = null;
    target.radioButtonThree = null;
    target.radioButtonFour = null;
    target.inputText = null;
    target.inputTextLayout = null;
    target.sendButton = null;
    target.cancelButton = null;
    target.lineView = null;
    target.infoIcon = null;
  }
}
