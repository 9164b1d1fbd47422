/*
 * Runs a dialog that asks for confirmation before blocking a user. It shows the user's picture and
 * a question with their name, and requires one of four reasons, the fourth needing typed text,
 * before it calls the callback's blockUser and closes. The constructor does all the work in order:
 * it stores its arguments, binds the dialog's views, wires the listeners in bind, and then shows
 * the dialog wrapped in a SampleDialogFragment through the activity's fragment manager. The radio
 * listener and the block button share state through checkedIndex.
 */
package com.torrotix.ditto.presentation.utils.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.adapters.callbacks.FriendsCallback;
import com.torrotix.ditto.presentation.utils.SampleDialogFragment;
import com.torrotix.ditto.presentation.utils.UtiltiesMethods;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlockConfirmationHelper {
  /**
   * These fields are filled by ButterKnife.bind from the dialog's content, so each id must be
   * present in the dialog's layout.
   */
  @BindView(R.id.block_confirmation_block_button) public TextView blockButton;
  @BindView(R.id.block_confirmation_cancel_button) public TextView cancelButton;
  @BindView(R.id.block_confirmation_radio_group) public RadioGroup radioGroup;
  @BindView(R.id.block_confirm_profile_pic) public CircleImageView userProfilePic;
  @BindView(R.id.block_confirmation_radio_option_four) public RadioButton radioButtonFour;
  @BindView(R.id.block_confirmation_radio_option_one) public RadioButton radioButtonOne;
  @BindView(R.id.block_confirmation_radio_option_three) public RadioButton radioButtonThree;
  @BindView(R.id.block_confirmation_radio_option_two) public RadioButton radioButtonTwo;
  @BindView(R.id.block_conformation_other_input_text_layout) public RelativeLayout inputTextLayout;
  @BindView(R.id.block_conformation_other_input_text) public EditText inputText;
  @BindView(R.id.block_message) public TextView blockMessage;
  @BindView(R.id.line_view) public View lineView;
  @BindView(R.id.info_icon) public ImageView infoIcon;

  /**
   * The dialog supplies the views and is dismissed after a successful block or on cancel.
   */
  public Dialog dialog;
  public Context context;
  public FriendsCallback callback;
  /**
   * userId and position are passed unchanged to callback.blockUser and are not used anywhere else.
   */
  public int userId;
  public int position;
  public String userImage;
  public String userName;

  /**
   * 0 means no reason has been chosen yet, and 1 to 4 stand for radio options one to four; only
   * the radio listener writes it and only the block button reads it.
   */
  public int checkedIndex = 0;

  public BlockConfirmationHelper(Dialog dialog, Context context, int userId, int position,
      FriendsCallback callback,String userImage, String userName) {
    this.dialog = dialog;
    this.context = context;
    this.callback = callback;
    this.userId = userId;
    this.position = position;
    this.userImage = userImage;
    this.userName = userName;
    // Binding must come before bind(), which uses the bound views straight away.
    ButterKnife.bind(this, dialog);
    bind();
    SampleDialogFragment dialogNew = SampleDialogFragment.newInstance(dialog);

    // context is cast to Activity here, so passing any other Context throws ClassCastException;
    // the fragment is shown with an empty tag.
    dialogNew.show(((Activity) context).getFragmentManager(), "");
  }

  private void bind() {

    // Closes the keyboard when the free-text field loses focus.
    inputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if(!b) {
          UtiltiesMethods.closeKeyboard(view, context);
        }
      }
    });
    setUserPic(this.userImage);

    // Text is built as question, a space, the name and then the q_mark string; for the name Sam
    // this gives the question followed by " Sam" and the mark, with no space before the mark.
    blockMessage.setText(this.context.getString(R.string.block_confirmation_question) + " " + this.userName + this.context.getString(R.string.q_mark));

    // Only option four shows the text field and its line; picking another option hides them again
    // but keeps whatever was typed.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
          case R.id.block_confirmation_radio_option_one:
            checkedIndex = 1;
            inputTextLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            break;
          case R.id.block_confirmation_radio_option_two:
            checkedIndex = 2;
            inputTextLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            break;
          case R.id.block_confirmation_radio_option_three:
            checkedIndex = 3;
            inputTextLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            break;
          case R.id.block_confirmation_radio_option_four:
            checkedIndex = 4;
            inputTextLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            break;
        }
      }
    });
    blockButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // For example, checkedIndex 0 gives the choose-an-option toast; 4 with text "" or exactly
        // "Input text" gives the fill-in toast; 2 with empty text goes on to block.
        if (checkedIndex == 0) {
          Toast.makeText(context, R.string.select_option_toast, Toast.LENGTH_SHORT).show();
        } else if ((checkedIndex == 4) && (inputText.getText().toString().equals("Input text") || (inputText.getText().toString().equals("")))){
          Toast.makeText(context, R.string.fill_input_text_toast, Toast.LENGTH_SHORT).show();
        } else {
           // Only the user id and list position reach the callback; the chosen index and the typed
           // text are not passed on.
           callback.blockUser(BlockConfirmationHelper.this.userId, BlockConfirmationHelper.this.position);
          dialog.dismiss();
        }
      }
    });

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
      }
    });

    // Raising the icon in its parent's drawing order keeps it on top of overlapping siblings, so
    // it shows and receives the taps that trigger the info toast.
    infoIcon.bringToFront();
    infoIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
          Toast.makeText(context, R.string.input_text_info_icon, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * A real URL loads the picture through Glide; otherwise a null URL, "0" or "2" shows f_off and
   * "1" shows m_off.
   */
  private void setUserPic(String url) {

    // "0", "1" and "2" are placeholder codes rather than picture URLs
    if (url != null && (!"0".equals(url) && !"1".equals(url) && !"2".equals(url))) {

      // The bitmap arrives later and is set in onResourceReady; no failure handler is overridden,
      // so a failed load leaves the view's current image.
      Glide.with(context)
          .asBitmap()
          .load(url)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
              userProfilePic.setImageBitmap(resource);
            }
          });

    } else {
      // Only "1" picks m_off; every other non-URL value, null included, falls to f_off.
      if ("1".equals(url))
        userProfilePic.setImageResource(R.drawable.m_off);
      else
        userProfilePic.setImageResource(R.drawable.f_off);
    }
  }
}
