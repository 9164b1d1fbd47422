/*
 * Opens a social profile or link, given as an id, username or full address, by firing ACTION_VIEW
 * intents from the caller's Context. Each static method tries a first route and, if that throws,
 * falls back to a plain web URI or, for the last method, a toast.
 */
package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torrotix.ditto.R;

/**
 * SocialUtilities is a class with utilities for opening social media links.
 *
 */
@SuppressWarnings("unused")
public class SocialUtilities {

    public static void openFacebook(String id, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // sends control straight to the catch block and its plain-URI fallback.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // The id is appended as the href parameter of the installed app's own scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + id)));
        } catch (Exception e) {
            // The fallback parses the id as given, so it is expected to already be a full web
            // address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + id)));
        }
    }

    public static void openInstegram(String username, Context context) {
        try {
            Uri uri = Uri.parse("http://instagram.com/_u" + username);
            if (username.contains("instagram.com"))
                uri = Uri.parse("" + username);
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is missing, which leads to the unpinned retry below.
            likeIng.setPackage("com.instagram.android");
            context.startActivity(likeIng);
        } catch (Exception e) {
            // Input that already holds the full prefix is not prefixed a second time.
            if (username.contains("http://instagram.com/_u"))
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(username)));
            else
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u" + username)));
        }
    }

    public static void openLinkedin(String id, Context context) {
        try {
            // Uses the same prefix-or-full-address choice as above, but no package is pinned, so
            // any installed handler may open it.
            Uri uri = Uri.parse("http://linkedin.com" + id);
            if (id.contains("linkedin.com"))
                uri = Uri.parse("" + id);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            if (id.contains("linkedin.com"))
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(id)));
            else
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://linkedin.com" + id)));
        }
    }

    public static void openTwitter(String id, Context context) {
        try {
            // On failure this method shows a long toast with the loading_error text instead of
            // retrying.
            Uri uri = Uri.parse("https://twitter.com" + id);
            if (id.contains("twitter.com"))
                uri = Uri.parse("" + id);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.loading_error), Toast.LENGTH_LONG).show();
        }
    }
}
