package com.torrotix.ditto.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.presentation.ui.activities.ChatConversationActivity;

import java.util.ArrayList;

/**
 * Chat entry points shared by the lists, profiles and trip dialogs.
 */
public class ChatUtils {

    /**
     * Makes the button open the conversation with the given user. The activity gets the extras the
     * chat list builds by hand: friend_id, friend_name, friend_image (the uploaded picture as a full
     * URL, or the Facebook picture when there is none) and friend_tokens (the user's device tokens).
     */
    public static void bindChatBtn(final Context context, View chatButton, final int userId, final String fullName,
                                   final String image, final ArrayList<String> tokens, final String fbImage) {
        if (chatButton == null)
            return;
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatConversationActivity.class);
                intent.putExtra(Constants.FRIEND_ID, userId);
                intent.putExtra(Constants.FRIEND_NAME, fullName);
                intent.putExtra(Constants.FRIEND_IMAGE, imageUrl(image, fbImage));
                intent.putExtra(Constants.FRIEND_TOKENS, tokens);
                // Adapters may hold a non-Activity context, which needs a new task.
                if (!(context instanceof Activity))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * A server path (not null, not empty, not a bare "uploads/") is prefixed with
     * AppClass.BASE_URL; otherwise the Facebook picture URL is used as is, which may be null.
     */
    private static String imageUrl(String image, String fbImage) {
        if (image != null && !image.isEmpty() && !image.equals("uploads/"))
            return AppClass.BASE_URL + image;
        return fbImage;
    }
}
