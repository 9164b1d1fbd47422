/*
 * Runs the app the way a device would, against a local backend, and records each screen it
 * reaches. After starting the server, run builds the launcher activity and hands it to follow,
 * which waits for each started activity in turn and passes each new one to show. When a Facebook
 * id is given, run writes the login's saved state, calls the presenter's login, and follows again
 * from the same activity. The screens list is shared, so no activity is printed twice. The server
 * is stopped in finally even if a step fails.
 */
package com.torrotix.ditto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrotix.ditto.presentation.ui.activities.TutorialActivity;
import com.torrotix.ditto.presentation.ui.fragments.TutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The README's start command (mvn -B test -Dtest=AppStart, not part of the test run): starts the
 * backend stand-in at the address of the base_url setting and runs the app from its launcher intent
 * under Robolectric, printing each screen it reaches (activity, title, visible texts) and saving a
 * PNG of it under target/screens. With -Dfb.id=ID it logs in behind the Facebook button as that
 * Facebook account: a registered one reaches home, an unknown one sign-up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Holds the activities already shown, in order. Its size numbers the output, so the first
     * activity shown becomes SCREEN 1 and file 1-Name.png.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // The server takes the port from AppClass.BASE_URL, so the app's configured address
        // reaches it without any change to the app.
        BackendServer server = BackendServer.start(URI.create(AppClass.BASE_URL).getPort());
        try {
            // Uses the package's launch intent, so the first screen is whichever activity the
            // manifest marks as the launcher.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
            activity = follow(activity);
            String fbId = System.getProperty("fb.id", "");
            // Login runs only when an id was given and the walk stopped on the tutorial; otherwise
            // the run ends after the first walk.
            if (!fbId.isEmpty() && activity instanceof TutorialActivity) {
                // The cast holds only while the tutorial fragment sits in the activity's content
                // container.
                TutorialFragment tutorial = (TutorialFragment) ((TutorialActivity) activity)
                        .getSupportFragmentManager().findFragmentById(android.R.id.content);
                // What the login's success stores before it logs in (TutorialPresenter.sampleFacebookLogin).
                String picture = "https://graph.facebook.com/" + fbId + "/picture?type=large";
                String link = "http://www.facebook.com/" + fbId;
                // apply updates the in-memory preferences at once, so startLogin below already
                // reads these values.
                tutorial.presenter.getSharedPreferences().edit()
                        .putString("photo", picture)
                        .putString("FACEBOOK_ID", fbId)
                        .putString("FACEBOOK_TOKEN", "local-access-token")
                        .putString("FACEBOOK_IMAGE_URL", picture)
                        .putString("fb_url", link)
                        .apply();
                tutorial.presenter.startLogin(fbId, link, "local-access-token");
                // Follows from the tutorial again. Because screens is shared, the tutorial is not
                // printed a second time and output resumes with what the login starts.
                follow(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Shows the activity, then each activity it starts in turn; returns the last one. */
    private Activity follow(Activity activity) throws Exception {
        while (true) {
            Intent next = null;
            // Polls up to 500 times. Each pass advances the looper clock 100 ms and sleeps 10 ms
            // of real time so background answers can arrive. A screen that starts nothing is
            // therefore left after 50 s of looper time.
            for (int i = 0; i < 500 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The screen is shown only after the wait, so its picture includes whatever loaded in
            // the meantime.
            if (!screens.contains(activity)) show(activity);
            // The walk stops at a screen that started nothing, or at an intent with no explicit
            // component, since there is no class to build for it.
            if (next == null || next.getComponent() == null) return activity;
            // The next activity is built with its own intent, so the extras it was started with
            // reach it.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
    }

    private void show(Activity activity) throws Exception {
        screens.add(activity);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + screens.size() + ": " + activity.getClass().getSimpleName()
                + " | title: " + activity.getTitle() + " | texts:" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Draws the decor view at its laid-out size. The w360dp-h640dp-xhdpi config makes the
        // screen 720 by 1280 pixels, and NATIVE graphics mode renders real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A third screen that is a TutorialActivity is saved as 3-TutorialActivity.png.
        File file = new File(dir, screens.size() + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees add no text.
        if (!view.isShown()) return;
        // Empty texts are skipped, so a field that shows only a hint adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // Children are visited in order, depth first, so the texts follow the view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
