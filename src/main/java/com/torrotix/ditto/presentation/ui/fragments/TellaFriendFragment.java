/*
 * Inflates the tell-a-friend layout, binds it with ButterKnife and keeps the returned Unbinder
 * until the view is destroyed. onClick picks the sharing path by the clicked view's id.
 */
package com.torrotix.ditto.presentation.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.torrotix.ditto.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Invites a friend to the app: the Facebook button shares the app's store link through
 * Facebook's share dialog, the share button the invitation text through the system's share sheet.
 */
public class TellaFriendFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; it is null before the first view is
     * created.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tell_a_friend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
        // Only the Facebook button's id takes this branch; every other view passed to onClick
        // falls through to the plain-text share below.
        if (view.getId() == R.id.invite_facebook_btn) {
            // The store link ends with the package name read from the clicked view's context, so
            // it always matches the installed package.
            ShareDialog.show(this, new ShareLinkContent.Builder().setContentUrl(
                    Uri.parse("https://play.google.com/store/apps/details?id=" + view.getContext().getPackageName())).build());
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.tell_a_friend_text));
        // createChooser makes the system show its app picker every time, titled with the menu
        // label.
        startActivity(Intent.createChooser(share, getString(R.string.menu_tell_a_friend)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView, so the fragment stops holding views of the
        // destroyed layout.
        unbinder.unbind();
    }
}
