/*
 * Hosts a single conversation screen. onCreate reads the friend's id, name, image and token list
 * from the launching Intent and passes them to a ConversationFragment placed in
 * conversation_frame. While the activity exists, the shared Paper flag IS_IN_CHAT_PAGE is forced
 * to true, and onDestroy writes back whatever value it held before. onResume and onPause keep a
 * static visibility flag current.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.ConversationFragment;

import io.paperdb.Paper;

import java.util.ArrayList;

public class ChatConversationActivity extends BaseActivity {
    public ConversationFragment fragment;
    /**
     * Stays 0 when the Intent has no extras; in that case the fragment also receives a null name,
     * image and tokens.
     */
    public int friendId;
    public String friendImage;
    public String friendName;
    public ArrayList<String> tokens;
    /**
     * Static so isActivityVisible can report it without an instance; it is true only between
     * onResume and onPause.
     */
    public static boolean activityVisible;
    /**
     * Value of IS_IN_CHAT_PAGE read just before onCreate overwrote it.
     */
    private boolean wasInChatPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_conversation);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Bundle extras = getIntent().getExtras();

        // Same flag key that ChatListActivity writes; it stays true from onCreate until onDestroy,
        // which puts back the value it had before.
        wasInChatPage = Paper.book().read("IS_IN_CHAT_PAGE", false);
        Paper.book().write("IS_IN_CHAT_PAGE", true);
        if (extras != null) {
            friendId = extras.getInt("friend_id");
            friendImage = extras.getString("friend_image");
            friendName = extras.getString("friend_name");
            tokens = extras.getStringArrayList("friend_tokens");
        }
        // After recreation the FragmentManager has already restored the fragment. The early return
        // stops a second copy from being added to the frame, and the begun transaction is then
        // never committed.
        fragment = (ConversationFragment) fm.findFragmentById(R.id.conversation_frame);
        if (fragment != null) return;
        fragment = ConversationFragment.newInstance(friendId, friendName, friendImage, tokens);
        ft.add(R.id.conversation_frame, fragment);
        ft.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Paper.book().write("IS_IN_CHAT_PAGE", wasInChatPage);
    }

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    public void onPause() {
        super.onPause();
        activityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        activityVisible = true;
    }


}
