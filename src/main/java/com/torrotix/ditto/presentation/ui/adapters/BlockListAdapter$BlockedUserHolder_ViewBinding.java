/*
 * Fills the seventeen view fields of BlockListAdapter.BlockedUserHolder from one row view by id,
 * and clears them again in unbind. No click listeners are set here; the holder's bind method
 * attaches them each time a row is bound. The constructor runs when the holder calls
 * ButterKnife.bind with its itemView.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockListAdapter$BlockedUserHolder_ViewBinding implements Unbinder {
  public BlockListAdapter.BlockedUserHolder target;

  /**
   * source is the row view; every lookup is required, so a layout lacking any of these ids, or
   * holding a view of a different type, makes holder creation fail.
   */
  @UiThread
  public BlockListAdapter$BlockedUserHolder_ViewBinding(BlockListAdapter.BlockedUserHolder target,
      View source) {
    this.target = target;

    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.blocked_age_txt, "field 'ageTextView'", TextView.class);
    target.ridesTextView = Utils.findRequiredViewAsType(source, R.id.blocked_user_rides_txt, "field 'ridesTextView'", TextView.class);
    target.friendsTextView = Utils.findRequiredViewAsType(source, R.id.blocked_friends_txt, "field 'friendsTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.blocked_fullname, "field 'nameTextView'", TextView.class);
    // The profile picture must be a CircleImageView, not a plain ImageView, and the type check
    // covers that.
    target.userProfilePic = Utils.findRequiredViewAsType(source, R.id.blocked_profile_image, "field 'userProfilePic'", CircleImageView.class);
    target.unblockBtn = Utils.findRequiredViewAsType(source, R.id.blocked_unblock_btn, "field 'unblockBtn'", ImageView.class);
    target.trustTextView = Utils.findRequiredViewAsType(source, R.id.blocked_user_trust_txt, "field 'trustTextView'", TextView.class);
    target.twitterBtn = Utils.findRequiredViewAsType(source, R.id.blocked_twitter_btn, "field 'twitterBtn'", ImageButton.class);
    target.facebookBtn = Utils.findRequiredViewAsType(source, R.id.blocked_facebook_btn, "field 'facebookBtn'", ImageButton.class);
    target.instgramBtn = Utils.findRequiredViewAsType(source, R.id.blocked_instagram_btn, "field 'instgramBtn'", ImageButton.class);
    target.linkedBtn = Utils.findRequiredViewAsType(source, R.id.blocked_linkedin_btn, "field 'linkedBtn'", ImageButton.class);
    // The five star views are looked up one by one; setUserRate later sets an image on each of
    // them, so none may be missing.
    target.rate1 = Utils.findRequiredViewAsType(source, R.id.blocked_nav_rate_1, "field 'rate1'", ImageView.class);
    target.rate2 = Utils.findRequiredViewAsType(source, R.id.blocked_nav_rate_2, "field 'rate2'", ImageView.class);
    target.rate3 = Utils.findRequiredViewAsType(source, R.id.blocked_nav_rate_3, "field 'rate3'", ImageView.class);
    target.rate4 = Utils.findRequiredViewAsType(source, R.id.blocked_nav_rate_4, "field 'rate4'", ImageView.class);
    target.rate5 = Utils.findRequiredViewAsType(source, R.id.blocked_nav_rate_5, "field 'rate5'", ImageView.class);
    // profileGender is taken from the blocked_age_icon id; bind shows or hides it together with
    // the age text.
    target.profileGender = Utils.findRequiredViewAsType(source, R.id.blocked_age_icon, "field 'profileGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockListAdapter.BlockedUserHolder target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's bind, setUserRate and bindContactBtns would dereference null
    // fields, so the holder must not be bound again.
    target.ageTextView = null;
    target.ridesTextView = null;
    target.friendsTextView = null;
    target.nameTextView = null;
    target.userProfilePic = null;
    target.unblockBtn = null;
    target.trustTextView = null;
    target.twitterBtn = null;
    target.facebookBtn = null;
    target.instgramBtn = null;
    target.linkedBtn = null;
    target.rate1 = null;
    target.rate2 = null;
    target.rate3 = null;
    target.rate4 = null;
    target.rate5 = null;
    target.profileGender = null;
  }
}
