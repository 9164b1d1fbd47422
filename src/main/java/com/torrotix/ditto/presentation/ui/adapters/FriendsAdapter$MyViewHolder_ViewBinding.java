/*
 * Binds a friends-row view holder to its layout and later releases it. The constructor looks up
 * each required view by id under the row's root view, casts it to the field's type and stores it
 * on the holder. It fails at once if any id is missing or has the wrong type. unbind drops the
 * stored target and nulls the same fields, and may run only once per binding. ButterKnife.bind in
 * the holder's constructor finds this class by its name and runs the constructor.
 */
package com.torrotix.ditto.presentation.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.torrotix.ditto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public FriendsAdapter.MyViewHolder target;

  @UiThread
  public FriendsAdapter$MyViewHolder_ViewBinding(FriendsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the view tree under source for the id and throws IllegalStateException,
    // with the quoted field text in the message, when the view is missing or of another class. A
    // layout edit that drops an id therefore fails on the first inflated row. The id-to-field
    // pairing made here is what takes effect at run time: trash goes to rightSwipeLayout and
    // trash_2 to leftSwipeLayout, matching the holder's @BindView ids, so keep both in step when
    // renaming.
    target.rightSwipeLayout = Utils.findRequiredViewAsType(source, R.id.trash, "field 'rightSwipeLayout'", LinearLayout.class);
    target.leftSwipeLayout = Utils.findRequiredViewAsType(source, R.id.trash_2, "field 'leftSwipeLayout'", LinearLayout.class);
    target.blockBtn = Utils.findRequiredViewAsType(source, R.id.block_btn, "field 'blockBtn'", TextView.class);
    target.reportBtn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'reportBtn'", TextView.class);
    target.reqTrustBg = Utils.findRequiredViewAsType(source, R.id.req_trust_bg, "field 'reqTrustBg'", ImageView.class);
    target.giveTrustBg = Utils.findRequiredViewAsType(source, R.id.give_trust_bg, "field 'giveTrustBg'", ImageView.class);
    target.requestTrustBtn = Utils.findRequiredViewAsType(source, R.id.request_trust_btn, "field 'requestTrustBtn'", TextView.class);
    target.trustBtn = Utils.findRequiredViewAsType(source, R.id.trust_btn, "field 'trustBtn'", TextView.class);
    target.favourite_btn = Utils.findRequiredViewAsType(source, R.id.favourite_btn, "field 'favourite_btn'", TextView.class);
    target.rename_btn = Utils.findRequiredViewAsType(source, R.id.rename_btn, "field 'rename_btn'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", RelativeLayout.class);
    target.user_picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'user_picture'", CircleImageView.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", TextView.class);
    target.user_trust_rate = Utils.findRequiredViewAsType(source, R.id.user_trust_rate, "field 'user_trust_rate'", TextView.class);
    target.user_rides = Utils.findRequiredViewAsType(source, R.id.user_rides, "field 'user_rides'", TextView.class);
    target.ageTextView = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'ageTextView'", TextView.class);
    // The view with id age_icon is stored as genderImageView, and the adapter sets its drawable
    // from the gender field, not from age.
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.age_icon, "field 'genderImageView'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_rating, "field 'ratingBar'", RatingBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    target.handWalkthroughRL = Utils.findRequiredViewAsType(source, R.id.handWalkthroughRL, "field 'handWalkthroughRL'", LinearLayout.class);
    target.dontShowAgainBtn = Utils.findRequiredViewAsType(source, R.id.dontShowAgainBtn, "field 'dontShowAgainBtn'", TextView.class);
    // The view with id swipe becomes swipeLayout, the same id the adapter reports from
    // getSwipeLayoutResourceId.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.call_btn, "field 'callButton'", ImageButton.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_btn, "field 'chatButton'", ImageButton.class);
    target.favImageView = Utils.findRequiredViewAsType(source, R.id.friend_fav_icon, "field 'favImageView'", ImageView.class);
    target.facebookBtn = Utils.findRequiredViewAsType(source, R.id.facebook_btn, "field 'facebookBtn'", ImageView.class);
    target.twitterBtn = Utils.findRequiredViewAsType(source, R.id.twitter_btn, "field 'twitterBtn'", ImageView.class);
    target.instgramBtn = Utils.findRequiredViewAsType(source, R.id.instagram_btn, "field 'instgramBtn'", ImageView.class);
    target.linkedBtn = Utils.findRequiredViewAsType(source, R.id.linkedin_btn, "field 'linkedBtn'", ImageView.class);
    target.mutualText = Utils.findRequiredViewAsType(source, R.id.user_mutual_friends, "field 'mutualText'", TextView.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_info, "field 'detailsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsAdapter.MyViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its own reference to the holder even though
    // the holder object lives on.
    this.target = null;

    // Only the holder's fields are nulled; the views stay in the row, and any listener the adapter
    // set on them stays with them.
    target.rightSwipeLayout = null;
    target.leftSwipeLayout = null;
    target.blockBtn = null;
    target.reportBtn = null;
    target.reqTrustBg = null;
    target.giveTrustBg = null;
    target.requestTrustBtn = null;
    target.trustBtn = null;
    target.favourite_btn = null;
    target.rename_btn = null;
    target.profileLayout = null;
    target.user_picture = null;
    target.fullname = null;
    target.user_trust_rate = null;
    target.user_rides = null;
    target.ageTextView = null;
    target.genderImageView = null;
    target.ratingBar = null;
    target.container = null;
    target.handWalkthroughRL = null;
    target.dontShowAgainBtn = null;
    target.swipeLayout = null;
    target.callButton = null;
    target.chatButton = null;
    target.favImageView = null;
    target.facebookBtn = null;
    target.twitterBtn = null;
    target.instgramBtn = null;
    target.linkedBtn = null;
    target.mutualText = null;
    target.detailsLayout = null;
  }
}
