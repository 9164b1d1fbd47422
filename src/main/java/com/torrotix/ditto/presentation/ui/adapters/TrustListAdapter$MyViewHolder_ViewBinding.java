/*
 * Copies each view of a trust-list row into the matching field of a TrustListAdapter.MyViewHolder
 * by resource id, and clears those fields again later. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name plus "_ViewBinding" and runs its
 * constructor. unbind reverses the binding and can succeed only once per binding.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * target is held from construction until unbind, and a null value marks a binding that has already
 * been cleared.
 */
public class TrustListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TrustListAdapter.MyViewHolder target;

  @UiThread
  public TrustListAdapter$MyViewHolder_ViewBinding(TrustListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted field description in its
    // message, if the row lacks the id or the view has another type. A layout change that drops
    // any of these ids therefore fails when the holder is built, not later when it is bound.
    target.user_picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'user_picture'", CircleImageView.class);
    // card_user_layout is the only optional lookup: if the row has no such id the field stays
    // null, which is why onBindViewHolder checks it before adding a click listener.
    target.card_user_layout = Utils.findOptionalViewAsType(source, R.id.card_user_layout, "field 'card_user_layout'", RelativeLayout.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", TextView.class);
    target.user_trust_rate = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'user_trust_rate'", TextView.class);
    target.user_rides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'user_rides'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'ageTextView'", TextView.class);
    target.mutualText = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'mutualText'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", RelativeLayout.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callButton'", ImageButton.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chatButton'", ImageButton.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'genderImageView'", ImageView.class);
    target.favImageView = Utils.findRequiredViewAsType(source, R.id.friend_fav_icon, "field 'favImageView'", ImageView.class);
    target.facebookBtn = Utils.findRequiredViewAsType(source, R.id.facebook_btn, "field 'facebookBtn'", ImageView.class);
    target.twitterBtn = Utils.findRequiredViewAsType(source, R.id.twitter_btn, "field 'twitterBtn'", ImageView.class);
    target.instgramBtn = Utils.findRequiredViewAsType(source, R.id.instagram_btn, "field 'instgramBtn'", ImageView.class);
    target.linkedBtn = Utils.findRequiredViewAsType(source, R.id.linkedin_btn, "field 'linkedBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrustListAdapter.MyViewHolder target = this.target;
    // A second call fails here instead of nulling the fields of a holder that may have been bound
    // again since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind reaches the check above.
    this.target = null;

    // Nulling all eighteen fields drops the holder's references to the row's views.
    target.user_picture = null;
    target.card_user_layout = null;
    target.fullname = null;
    target.user_trust_rate = null;
    target.user_rides = null;
    target.ageTextView = null;
    target.mutualText = null;
    target.ratingBar = null;
    target.container = null;
    target.swipeLayout = null;
    target.callButton = null;
    target.chatButton = null;
    target.genderImageView = null;
    target.favImageView = null;
    target.facebookBtn = null;
    target.twitterBtn = null;
    target.instgramBtn = null;
    target.linkedBtn = null;
  }
}
