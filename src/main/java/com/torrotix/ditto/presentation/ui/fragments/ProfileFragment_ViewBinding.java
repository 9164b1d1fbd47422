/*
 * Binds views of a profile layout onto fields of a ProfileFragment, wires three click handlers,
 * and undoes all of it in unbind. The constructor looks up each view by id inside the given source
 * view and assigns it to the fragment's field. For the add-car, edit and back buttons it also
 * keeps the view in a field of its own so that unbind can remove the listener later. Clicks on
 * add-car and edit both go to the fragment's onClick with the clicked view, so that method must
 * tell them apart by the view it receives; back goes to back(). unbind works once: it clears
 * target, so a second call throws.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets this to null, and a null here is how a
   * later unbind call knows the bindings are already cleared.
   */
  public ProfileFragment target;

  /**
   * Held only so unbind can detach the add-car button's listener; the fragment also gets the same
   * view through its add_car_btn field.
   */
  public View view7f09007b;

  public View view7f0901df;

  public View view7f0900aa;

  /**
   * Must run on the UI thread with the inflated layout as source. Every lookup is required: if an
   * id is absent or its view has another type, Utils throws an exception whose message names the
   * field. Fields assigned before that point stay set.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for the three buttons that need both a field and a listener, because the untyped View
    // is stored as well as cast.
    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullName'", TextView.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.trustsUser = Utils.findRequiredViewAsType(source, R.id.trusts_user_txt, "field 'trustsUser'", TextView.class);
    target.mutualImage = Utils.findRequiredViewAsType(source, R.id.mutual_user_img, "field 'mutualImage'", ImageView.class);
    target.mutualText = Utils.findRequiredViewAsType(source, R.id.mutual_user_txt, "field 'mutualText'", TextView.class);
    target.trustsImg = Utils.findRequiredViewAsType(source, R.id.trusts_user_img, "field 'trustsImg'", ImageView.class);
    target.ridesIcon = Utils.findRequiredViewAsType(source, R.id.user_rides_img, "field 'ridesIcon'", ImageView.class);
    target.bigBoxUserRides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'bigBoxUserRides'", TextView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'userAge'", TextView.class);
    target.facebookBtn = Utils.findRequiredViewAsType(source, R.id.facebook_btn, "field 'facebookBtn'", ImageButton.class);
    target.twitterBtn = Utils.findRequiredViewAsType(source, R.id.twitter_btn, "field 'twitterBtn'", ImageButton.class);
    target.instagramBtn = Utils.findRequiredViewAsType(source, R.id.instagram_btn, "field 'instagramBtn'", ImageButton.class);
    target.linkedinBtn = Utils.findRequiredViewAsType(source, R.id.linkedin_btn, "field 'linkedinBtn'", ImageButton.class);
    target.cars_txt = Utils.findRequiredViewAsType(source, R.id.cars_txt, "field 'cars_txt'", TextView.class);
    target.vehichles_recycler = Utils.findRequiredViewAsType(source, R.id.vehichle_list, "field 'vehichles_recycler'", RecyclerView.class);
    // Uses findRequiredView then castView instead of findRequiredViewAsType because the plain View
    // is also kept in view7f09007b and given a listener.
    view = Utils.findRequiredView(source, R.id.add_car_btn, "field 'add_car_btn' and method 'onClick'");
    target.add_car_btn = Utils.castView(view, R.id.add_car_btn, "field 'add_car_btn'", ImageButton.class);
    view7f09007b = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contactActions = Utils.findRequiredViewAsType(source, R.id.contact_actions, "field 'contactActions'", RelativeLayout.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callButton'", ImageButton.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chatButton'", ImageButton.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.email_btn, "field 'emailButton'", ImageButton.class);
    // Same pattern as the add-car button: the view goes to editBtn, to view7f0901df, and gets a
    // listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", ImageButton.class);
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.genderImage = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'genderImage'", ImageView.class);
    target.age_layout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'age_layout'", LinearLayout.class);
    target.profileMainLayout = Utils.findRequiredViewAsType(source, R.id.profile_main_layout, "field 'profileMainLayout'", RelativeLayout.class);
    target.trustLayout = Utils.findRequiredViewAsType(source, R.id.trust_layout, "field 'trustLayout'", LinearLayout.class);
    target.mutualLayout = Utils.findRequiredViewAsType(source, R.id.mutual_layout, "field 'mutualLayout'", LinearLayout.class);
    target.profileTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'profileTitleTextView'", TextView.class);
    // The back button has no field on the fragment, which is why the description names only the
    // method; the view is still stored so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  /**
   * Clears this.target first, then nulls every view field on the fragment, then removes the three
   * listeners. The fragment then holds no views from the old layout, and those views no longer
   * reach the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.userName = null;
    target.fullName = null;
    target.jobTitle = null;
    target.ratingBar = null;
    target.trustsUser = null;
    target.mutualImage = null;
    target.mutualText = null;
    target.trustsImg = null;
    target.ridesIcon = null;
    target.bigBoxUserRides = null;
    target.userAge = null;
    target.facebookBtn = null;
    target.twitterBtn = null;
    target.instagramBtn = null;
    target.linkedinBtn = null;
    target.cars_txt = null;
    target.vehichles_recycler = null;
    target.add_car_btn = null;
    target.contactActions = null;
    target.callButton = null;
    target.chatButton = null;
    target.emailButton = null;
    target.editBtn = null;
    target.genderImage = null;
    target.age_layout = null;
    target.profileMainLayout = null;
    target.trustLayout = null;
    target.mutualLayout = null;
    target.profileTitleTextView = null;

    // Each listener captures the fragment through the final target parameter, so the listener is
    // removed before the stored view is dropped; dropping only the field would leave the button
    // still calling into the fragment.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
