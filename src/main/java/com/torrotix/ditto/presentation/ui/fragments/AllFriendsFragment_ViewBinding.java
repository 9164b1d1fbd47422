/*
 * Looks up the two required views of AllFriendsFragment in the inflated layout and stores them in
 * its fields, failing if either id is absent or has another type. unbind clears those fields and
 * its own target reference, so it can succeed once; a second call throws IllegalStateException.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;

public class AllFriendsFragment_ViewBinding implements Unbinder {
  public AllFriendsFragment target;

  @UiThread
  public AllFriendsFragment_ViewBinding(AllFriendsFragment target, View source) {
    this.target = target;

    target.friendsMainLayout = Utils.findRequiredViewAsType(source, R.id.all_friends_main_layout, "field 'friendsMainLayout'", RelativeLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_friends_text, "field 'emptyTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendsMainLayout = null;
    target.emptyTextView = null;
  }
}
