/*
 * Finds the radio group, the three option buttons, the two text inputs and the Okay and Skip
 * buttons under a root view and stores them in a HowYouHeardAboutUsHelper's fields. unbind() sets
 * those same eight fields back to null. Each id must exist under the root view with the matching
 * type.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class HowYouHeardAboutUsHelper_ViewBinding implements Unbinder {
  public HowYouHeardAboutUsHelper target;

  /**
   * Any listed id missing under source makes Butter Knife throw an IllegalStateException, leaving
   * the fields assigned before it set.
   */
  @UiThread
  public HowYouHeardAboutUsHelper_ViewBinding(HowYouHeardAboutUsHelper target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radio_option_one_social_media = Utils.findRequiredViewAsType(source, R.id.radio_option_one_social_media, "field 'radio_option_one_social_media'", RadioButton.class);
    target.radio_option_two_referred_by_friend = Utils.findRequiredViewAsType(source, R.id.radio_option_two_referred_by_friend, "field 'radio_option_two_referred_by_friend'", RadioButton.class);
    target.radio_option_three_other = Utils.findRequiredViewAsType(source, R.id.radio_option_three_other, "field 'radio_option_three_other'", RadioButton.class);
    target.friendMobileNoEditText = Utils.findRequiredViewAsType(source, R.id.friend_mobile_number_input_text, "field 'friendMobileNoEditText'", EditText.class);
    target.otherEditText = Utils.findRequiredViewAsType(source, R.id.other_input_text, "field 'otherEditText'", EditText.class);
    target.okay_button = Utils.findRequiredViewAsType(source, R.id.okay_button, "field 'okay_button'", TextView.class);
    target.skip_button = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skip_button'", TextView.class);
  }

  /**
   * Clears the target first so that a repeated call fails at the null check, then releases all
   * eight view references so they can be garbage-collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    HowYouHeardAboutUsHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radio_option_one_social_media = null;
    target.radio_option_two_referred_by_friend = null;
    target.radio_option_three_other = null;
    target.friendMobileNoEditText = null;
    target.otherEditText = null;
    target.okay_button = null;
    target.skip_button = null;
  }
}
