/*
 * Connects the sign-up fragment's fields to the views of an inflated layout, routes clicks and one
 * switch toggle to methods on the fragment, and undoes all of it on unbind. The constructor looks
 * up each view by resource id in source, casts it to the field's type and stores it on the target.
 * Views that also get a listener are kept in this class's View fields so that unbind can detach
 * those listeners later. The fragment is reachable only through target, and unbind may be called
 * once, after which the fragment's view fields are null.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.google.android.material.textfield.TextInputLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets this to null, which is how a second unbind is detected.
   */
  public SignUpFragment target;

  /**
   * Kept only so unbind can clear the click listener set on this view. The same holds for each
   * View field below.
   */
  public View view7f090166;

  public View view7f090620;

  public View view7f090083;

  public View view7f090084;

  public View view7f0904e8;

  public View view7f0904e5;

  public View view7f0904e6;

  public View view7f0904e4;

  public View view7f0904e7;

  public View view7f0900af;

  public View view7f0904db;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a handler is fetched once as a plain View, then cast for
    // the field and reused for the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.container_relativelayout, "field 'container_relativelayout' and method 'mainContentClicked'");
    target.container_relativelayout = Utils.castView(view, R.id.container_relativelayout, "field 'container_relativelayout'", RelativeLayout.class);
    view7f090166 = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the previous handled click, so a quick double tap reaches mainContentClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mainContentClicked();
      }
    });
    // Views without a handler are looked up and cast in a single call.
    target.male_choosed = Utils.findRequiredViewAsType(source, R.id.male_user_id, "field 'male_choosed'", ImageView.class);
    target.girl_choosed = Utils.findRequiredViewAsType(source, R.id.girl_user_id, "field 'girl_choosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_picture, "field 'profile_picture_var' and method 'profilePhotoChoosen'");
    target.profile_picture_var = Utils.castView(view, R.id.user_picture, "field 'profile_picture_var'", ImageView.class);
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profilePhotoChoosen();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_btn, "field 'advanced_btn' and method 'twitterClicked'");
    target.advanced_btn = Utils.castView(view, R.id.advanced_btn, "field 'advanced_btn'", Button.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_btn_opened, "field 'advanced_btn_opened' and method 'advancedOpenedClicked'");
    target.advanced_btn_opened = Utils.castView(view, R.id.advanced_btn_opened, "field 'advanced_btn_opened'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.advancedOpenedClicked();
      }
    });
    target.advanced_layout = Utils.findRequiredViewAsType(source, R.id.advanced_layout, "field 'advanced_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signup_twitter_btn, "field 'twitter_btn' and method 'twitter_clicked'");
    target.twitter_btn = Utils.castView(view, R.id.signup_twitter_btn, "field 'twitter_btn'", ImageButton.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twitter_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_inst_btn, "field 'inst_btn' and method 'inst_clicked'");
    target.inst_btn = Utils.castView(view, R.id.signup_inst_btn, "field 'inst_btn'", ImageButton.class);
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inst_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_linked_btn, "field 'linked_btn' and method 'linked_clicked'");
    target.linked_btn = Utils.castView(view, R.id.signup_linked_btn, "field 'linked_btn'", ImageButton.class);
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linked_clicked();
      }
    });
    // These two are bound as CheckBox and have no listener here, so the fragment must read their
    // checked state itself.
    target.radioGender = Utils.findRequiredViewAsType(source, R.id.radio_ride_gender, "field 'radioGender'", CheckBox.class);
    target.radio_add_vechicle = Utils.findRequiredViewAsType(source, R.id.radio_add_vechicle, "field 'radio_add_vechicle'", CheckBox.class);
    target.mobile_number_text = Utils.findRequiredViewAsType(source, R.id.mobile_number_text, "field 'mobile_number_text'", EditText.class);
    target.full_name_text = Utils.findRequiredViewAsType(source, R.id.full_name_text, "field 'full_name_text'", EditText.class);
    target.full_name_text_layout = Utils.findRequiredViewAsType(source, R.id.full_name_text_layout, "field 'full_name_text_layout'", TextInputLayout.class);
    target.birthdate_text_layout = Utils.findRequiredViewAsType(source, R.id.birthdate_text_layout, "field 'birthdate_text_layout'", TextInputLayout.class);
    target.mobile_number_text_layout = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_layout, "field 'mobile_number_text_layout'", TextInputLayout.class);
    target.email_text_layout = Utils.findRequiredViewAsType(source, R.id.email_text_layout, "field 'email_text_layout'", TextInputLayout.class);
    target.job_text_layout = Utils.findRequiredViewAsType(source, R.id.job_text_layout, "field 'job_text_layout'", TextInputLayout.class);
    target.email_text = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'email_text'", EditText.class);
    target.job_text = Utils.findRequiredViewAsType(source, R.id.job_text, "field 'job_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.signup_cancel_btn, "field 'signup_cancel_btn' and method 'cancel_btn'");
    target.signup_cancel_btn = Utils.castView(view, R.id.signup_cancel_btn, "field 'signup_cancel_btn'", Button.class);
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_signup_btn, "field 'signup_btn' and method 'signUp_clicked'");
    target.signup_btn = Utils.castView(view, R.id.signup_signup_btn, "field 'signup_btn'", Button.class);
    view7f0904e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp_clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthdate_id, "field 'birthdate_id' and method 'birthdateClicked'");
    target.birthdate_id = Utils.castView(view, R.id.birthdate_id, "field 'birthdate_id'", EditText.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthdateClicked();
      }
    });
    // The scroll view and the three info icons are bound as fields only, with no handler.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.fullnameInfoIcon = Utils.findRequiredViewAsType(source, R.id.fullname_info_icon, "field 'fullnameInfoIcon'", ImageView.class);
    target.mobileInfoIcon = Utils.findRequiredViewAsType(source, R.id.mobile_info_icon, "field 'mobileInfoIcon'", ImageView.class);
    target.emailInfoIcon = Utils.findRequiredViewAsType(source, R.id.email_info_icon, "field 'emailInfoIcon'", ImageView.class);
    // The switch gets a checked-change listener instead of a click listener, so the fragment's
    // onCheckedChanged receives both the button and its new state. The cast to CompoundButton is
    // needed because view is typed as View.
    view = Utils.findRequiredView(source, R.id.show_age, "field 'showAgeSwitch' and method 'onCheckedChanged'");
    target.showAgeSwitch = Utils.castView(view, R.id.show_age, "field 'showAgeSwitch'", Switch.class);
    view7f0904db = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
  }

  /**
   * Nulls every fragment field that the constructor set and detaches every listener it installed,
   * so neither the fragment nor this object keeps holding the view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared first and the fields can still be
    // nulled through the copy. A second call finds null and throws.
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_relativelayout = null;
    target.male_choosed = null;
    target.girl_choosed = null;
    target.profile_picture_var = null;
    target.advanced_btn = null;
    target.advanced_btn_opened = null;
    target.advanced_layout = null;
    target.twitter_btn = null;
    target.inst_btn = null;
    target.linked_btn = null;
    target.radioGender = null;
    target.radio_add_vechicle = null;
    target.mobile_number_text = null;
    target.full_name_text = null;
    target.full_name_text_layout = null;
    target.birthdate_text_layout = null;
    target.mobile_number_text_layout = null;
    target.email_text_layout = null;
    target.job_text_layout = null;
    target.email_text = null;
    target.job_text = null;
    target.signup_cancel_btn = null;
    target.signup_btn = null;
    target.birthdate_id = null;
    target.scrollView = null;
    target.fullnameInfoIcon = null;
    target.mobileInfoIcon = null;
    target.emailInfoIcon = null;
    target.showAgeSwitch = null;

    // Removing listeners is needed on top of nulling the fields, because each listener captures
    // the fragment and would keep it reachable from the views.
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f0904e7.setOnClickListener(null);
    view7f0904e7 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    ((CompoundButton) view7f0904db).setOnCheckedChangeListener(null);
    view7f0904db = null;
  }
}
