/*
 * Connects the edit-profile layout to EditProfileFragment. The constructor looks up each view by
 * id in the source tree, stores it in the fragment's fields, and attaches listeners that pass taps
 * and the show-age switch's checked changes to the fragment's handler methods. The ten View fields
 * keep the views that carry listeners so unbind can detach them later. unbind reverses the
 * constructor by nulling the fragment's fields and removing those listeners, and it may be called
 * only once per binding.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public EditProfileFragment target;

  /**
   * Holds the profile image view so unbind can remove the click listener that calls
   * profilePhotoChoosen. Each of the following View fields does the same for one view that has a
   * listener.
   */
  public View view7f0901f2;

  public View view7f0901e1;

  public View view7f0901e2;

  public View view7f0901f6;

  public View view7f0901ed;

  public View view7f0901ef;

  public View view7f0901e6;

  public View view7f0901e7;

  public View view7f0901e4;

  public View view7f0904db;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    target.maleImageView = Utils.findRequiredViewAsType(source, R.id.edit_profile_male_user_id, "field 'maleImageView'", ImageView.class);
    target.femaleImageView = Utils.findRequiredViewAsType(source, R.id.edit_profile_girl_user_id, "field 'femaleImageView'", ImageView.class);
    // Views that both fill a field and get a listener are first fetched as plain View and then
    // cast, so the same reference can also be saved for unbind. The description string names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.edit_profile_profile_image, "field 'profile_picture_var' and method 'profilePhotoChoosen'");
    target.profile_picture_var = Utils.castView(view, R.id.edit_profile_profile_image, "field 'profile_picture_var'", ImageView.class);
    view7f0901f2 = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap does not call
    // profilePhotoChoosen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profilePhotoChoosen();
      }
    });
    // The advanced button and its opened counterpart are two distinct views with separate
    // handlers, advancedClicked and advancedOpenedClicked, and each is saved for unbind on its
    // own.
    view = Utils.findRequiredView(source, R.id.edit_profile_advanced_btn, "field 'advanced_btn' and method 'advancedClicked'");
    target.advanced_btn = Utils.castView(view, R.id.edit_profile_advanced_btn, "field 'advanced_btn'", Button.class);
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advancedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_advanced_btn_opened, "field 'advanced_btn_opened' and method 'advancedOpenedClicked'");
    target.advanced_btn_opened = Utils.castView(view, R.id.edit_profile_advanced_btn_opened, "field 'advanced_btn_opened'", Button.class);
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advancedOpenedClicked();
      }
    });
    target.advanced_layout = Utils.findRequiredViewAsType(source, R.id.edit_profile_advanced_layout, "field 'advanced_layout'", LinearLayout.class);
    // Each of the three social buttons passes to its own handler method without arguments.
    view = Utils.findRequiredView(source, R.id.edit_profile_twitter_btn, "field 'twitter_btn' and method 'twitterBtnClicked'");
    target.twitter_btn = Utils.castView(view, R.id.edit_profile_twitter_btn, "field 'twitter_btn'", ImageButton.class);
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twitterBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_inst_btn, "field 'inst_btn' and method 'instaBtnClicked'");
    target.inst_btn = Utils.castView(view, R.id.edit_profile_inst_btn, "field 'inst_btn'", ImageButton.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.instaBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_linked_btn, "field 'linked_btn' and method 'linkedBtnClicked'");
    target.linked_btn = Utils.castView(view, R.id.edit_profile_linked_btn, "field 'linked_btn'", ImageButton.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkedBtnClicked();
      }
    });
    // The text inputs get no listeners here, so the fragment reads them itself, and unbind only
    // nulls their fields.
    target.full_name_text = Utils.findRequiredViewAsType(source, R.id.edit_profile_full_name_text, "field 'full_name_text'", EditText.class);
    target.mobile_number_text = Utils.findRequiredViewAsType(source, R.id.edit_profile_mobile_number_text, "field 'mobile_number_text'", EditText.class);
    target.email_text = Utils.findRequiredViewAsType(source, R.id.edit_profile_email_text, "field 'email_text'", EditText.class);
    target.job_text = Utils.findRequiredViewAsType(source, R.id.edit_profile_job_text, "field 'job_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_profile_cancel_btn, "field 'cancelBtn' and method 'onCancel'");
    target.cancelBtn = Utils.castView(view, R.id.edit_profile_cancel_btn, "field 'cancelBtn'", TextView.class);
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_done_btn, "field 'doneBtn' and method 'onEdit'");
    target.doneBtn = Utils.castView(view, R.id.edit_profile_done_btn, "field 'doneBtn'", TextView.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_profile_birthdate_id, "field 'birthdate_id' and method 'birthdateClicked'");
    target.birthdate_id = Utils.castView(view, R.id.edit_profile_birthdate_id, "field 'birthdate_id'", TextView.class);
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthdateClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.edit_profile_scrollView, "field 'scrollView'", ScrollView.class);
    target.fullnameInfoIcon = Utils.findRequiredViewAsType(source, R.id.fullname_info_icon, "field 'fullnameInfoIcon'", ImageView.class);
    target.mobileInfoIcon = Utils.findRequiredViewAsType(source, R.id.mobile_info_icon, "field 'mobileInfoIcon'", ImageView.class);
    target.emailInfoIcon = Utils.findRequiredViewAsType(source, R.id.email_info_icon, "field 'emailInfoIcon'", ImageView.class);
    // The show-age switch reports state changes rather than clicks, so it gets a checked-change
    // listener. That listener type is defined on CompoundButton, which is why the cast is needed.
    // The button and its new state are passed to the fragment unchanged.
    view = Utils.findRequiredView(source, R.id.show_age, "field 'showAgeSwitch' and method 'onCheckedChanged'");
    target.showAgeSwitch = Utils.castView(view, R.id.show_age, "field 'showAgeSwitch'", Switch.class);
    view7f0904db = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // radioGender is bound as a CheckBox and sign_up_checkboxs as a LinearLayout, and neither gets
    // a listener.
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radio_ride_gender, "field 'radioGender'", CheckBox.class);
    target.sign_up_checkboxs = Utils.findRequiredViewAsType(source, R.id.sign_up_checkboxs, "field 'sign_up_checkboxs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the cleanup means a repeated call hits the exception above instead
    // of clearing twice.
    this.target = null;

    target.maleImageView = null;
    target.femaleImageView = null;
    target.profile_picture_var = null;
    target.advanced_btn = null;
    target.advanced_btn_opened = null;
    target.advanced_layout = null;
    target.twitter_btn = null;
    target.inst_btn = null;
    target.linked_btn = null;
    target.full_name_text = null;
    target.mobile_number_text = null;
    target.email_text = null;
    target.job_text = null;
    target.cancelBtn = null;
    target.doneBtn = null;
    target.birthdate_id = null;
    target.scrollView = null;
    target.fullnameInfoIcon = null;
    target.mobileInfoIcon = null;
    target.emailInfoIcon = null;
    target.showAgeSwitch = null;
    target.radioGender = null;
    target.sign_up_checkboxs = null;

    // Each saved view has its listener removed, and then the reference is dropped so the binding
    // no longer holds the view.
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    ((CompoundButton) view7f0904db).setOnCheckedChangeListener(null);
    view7f0904db = null;
  }
}
