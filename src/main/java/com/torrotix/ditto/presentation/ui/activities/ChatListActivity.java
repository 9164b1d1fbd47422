/*
 * Shows the chat list in a ChatListFragment and keeps IS_IN_CHAT_PAGE true in Paper from onCreate
 * until onDestroy writes false. Back presses are offered to the fragment first: while its search
 * is displayed, back closes the search instead of leaving the screen. A static flag mirrors
 * whether the activity is between onResume and onPause.
 */
package com.torrotix.ditto.presentation.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torrotix.ditto.R;
import com.torrotix.ditto.presentation.ui.fragments.ChatListFragment;

import io.paperdb.Paper;

public class ChatListActivity extends BaseActivity {

    public ChatListFragment chatListFragment;
    public static boolean activityVisible;


    public static boolean isActivityVisible() {
        return activityVisible;
    }


    @Override
    public void onBackPressed() {

        // Depends on onCreate having set chatListFragment, either to the restored instance or to a
        // newly added one.
        if (!chatListFragment.isSearchDisplayed())
            super.onBackPressed();
        else chatListFragment.backClicked();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        Paper.book().write("IS_IN_CHAT_PAGE",true);

        FragmentManager fm = getSupportFragmentManager();
        chatListFragment = (ChatListFragment) fm.findFragmentById(R.id.chat_list_frame);
        // A fragment restored after recreation is reused, so a new one is created and committed
        // only on a fresh start.
        if (chatListFragment == null) {
            FragmentTransaction ft = fm.beginTransaction();

            chatListFragment = ChatListFragment.newInstance(false);
            ft.add(R.id.chat_list_frame, chatListFragment);
            ft.commit();
        }




    }

    @Override
    public void onDestroy() {
        Paper.book().write("IS_IN_CHAT_PAGE",false);
        super.onDestroy();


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
