/*
 * Finds the thirteen views of the block-confirmation layout and stores them in
 * BlockConfirmationHelper's public fields. It sets them back to null on unbind, and a second
 * unbind throws.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.EditText;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockConfirmationHelper_ViewBinding implements Unbinder {
  /**
   * Helper being bound; unbind sets it to null to mark the binding as cleared.
   */
  public BlockConfirmationHelper target;

  @UiThread
  public BlockConfirmationHelper_ViewBinding(BlockConfirmationHelper target, View source) {
    this.target = target;

    target.userProfilePic = Utils.findRequiredViewAsType(source, R.id.block_confirm_profile_pic, "field 'userProfilePic'", CircleImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.block_confirmation_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.block_confirmation_radio_option_one, "field 'radioButtonOne'", RadioButton.class);
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.block_confirmation_radio_option_two, "field 'radioButtonTwo'", RadioButton.class);
    target.radioButtonThree = Utils.findRequiredViewAsType(source, R.id.block_confirmation_radio_option_three, "field 'radioButtonThree'", RadioButton.class);
    target.radioButtonFour = Utils.findRequiredViewAsType(source, R.id.block_confirmation_radio_option_four, "field 'radioButtonFour'", RadioButton.class);
    target.inputText = Utils.findRequiredViewAsType(source, R.id.block_conformation_other_input_text, "field 'inputText'", EditText.class);
    target.inputTextLayout = Utils.findRequiredViewAsType(source, R.id.block_conformation_other_input_text_layout, "field 'inputTextLayout'", RelativeLayout.class);
    target.blockButton = Utils.findRequiredViewAsType(source, R.id.block_confirmation_block_button, "field 'blockButton'", TextView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.block_confirmation_cancel_button, "field 'cancelButton'", TextView.class);
    target.blockMessage = Utils.findRequiredViewAsType(source, R.id.block_message, "field 'blockMessage'", TextView.class);
    // lineView is declared as a plain View, so only its presence is checked and no type check
    // applies.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
  }

  /**
   * After this, the helper's view fields are null, and a subclass override must call this method
   * because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    BlockConfirmationHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second call throws instead of repeating the work.
    this.target = null;

    // The null assignments cover the same thirteen fields as the constructor, so a field added to
    // one list needs adding to the other.
    target.userProfilePic = null;
    target.radioGroup = null;
    target.radioButtonOne = null;
    target.radioButtonTwo = null;
    target.radioButtonThree = null;
    target.radioButtonFour = null;
    target.inputText = null;
    target.inputTextLayout = null;
    target.blockButton = null;
    target.cancelButton = null;
    target.blockMessage = null;
    target.lineView = null;
    target.infoIcon = null;
  }
}
