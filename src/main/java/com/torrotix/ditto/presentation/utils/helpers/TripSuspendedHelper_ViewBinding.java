/*
 * Fills the view fields of a TripSuspendedHelper from a root view and clears them again. The
 * constructor resolves each id under source and assigns the view to the matching field of the
 * target, and unbind nulls the same fields. The helper can read the fields only between these two
 * calls.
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

public class TripSuspendedHelper_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a repeated call can be told apart.
   */
  public TripSuspendedHelper target;

  @UiThread
  public TripSuspendedHelper_ViewBinding(TripSuspendedHelper target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type. Otherwise the quoted
    // description names the field in the error.
    target.reportMessage = Utils.findRequiredViewAsType(source, R.id.report_message, "field 'reportMessage'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_one, "field 'radioButtonOne'", RadioButton.class);
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_two, "field 'radioButtonTwo'", RadioButton.class);
    target.radioButtonThree = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_three, "field 'radioButtonThree'", RadioButton.class);
    target.radioButtonFour = Utils.findRequiredViewAsType(source, R.id.report_confirmation_radio_option_four, "field 'radioButtonFour'", RadioButton.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.report_conformation_other_input_text, "field 'inputText'", RobotoRegularEditTextView.class);
    target.inputTextLayout = Utils.findRequiredViewAsType(source, R.id.report_conformation_other_input_text_layout, "field 'inputTextLayout'", RelativeLayout.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.report_confirmation_send_button, "field 'sendButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.report_confirmation_cancel_button, "field 'cancelButton'", TextView.class);
    // lineView is declared as a plain View, so only its presence is required, with no type check.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripSuspendedHelper target = this.target;
    // Rejects a second unbind rather than nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, leaving the helper without view
    // references.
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
