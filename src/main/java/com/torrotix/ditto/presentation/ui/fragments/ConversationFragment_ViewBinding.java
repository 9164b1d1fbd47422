/*
 * Connects the layout's views to the ConversationFragment fields and click methods. The
 * constructor finds each required view by id, casts it to the field's type and assigns it, and
 * wires the text field, send button and back button to text_opened, sendClicked and backClicked.
 * Those three clickable views are kept in fields so unbind can remove their listeners, after which
 * every bound fragment field is set to null.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrotix.ditto.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.varunest.sparkbutton.SparkButton;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  public ConversationFragment target;

  /**
   * The text field, kept so unbind can remove its click listener.
   */
  public View view7f090177;

  /**
   * The send button, kept so unbind can remove its click listener.
   */
  public View view7f090171;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  public View view7f090169;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the described field when the id is
    // missing from the layout or has another type.
    target.userName = Utils.findRequiredViewAsType(source, R.id.conversation_user_name, "field 'userName'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.conversation_user_pic, "field 'userImage'", CircleImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.conversation_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the messagetext field and the text_opened click binding.
    view = Utils.findRequiredView(source, R.id.conversation_text, "field 'messagetext' and method 'text_opened'");
    target.messagetext = Utils.castView(view, R.id.conversation_text, "field 'messagetext'", EditText.class);
    view7f090177 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.text_opened();
      }
    });
    view = Utils.findRequiredView(source, R.id.conversation_send_button, "field 'conversation_send_button' and method 'sendClicked'");
    target.conversation_send_button = Utils.castView(view, R.id.conversation_send_button, "field 'conversation_send_button'", SparkButton.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClicked();
      }
    });
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading_messages_progress, "field 'loadingProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.conversation_recycler_view_swiper, "field 'mSwipeRefreshLayout'", SwipyRefreshLayout.class);
    target.avLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.avi_loader, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", RelativeLayout.class);
    // The back button is bound only to a method, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.conversation_back_button, "method 'backClicked'");
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userImage = null;
    target.recyclerView = null;
    target.messagetext = null;
    target.conversation_send_button = null;
    target.loadingProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.avLoadingIndicatorView = null;
    target.sendLayout = null;

    // Removing the listeners keeps the views from still referring to the released fragment.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
