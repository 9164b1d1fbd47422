package com.torrotix.ditto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;
import com.torrotix.ditto.presentation.dagger.modules.MapRestClient;
import com.torrotix.ditto.presentation.services.MyFirebaseMessagingService;
import com.torrotix.ditto.presentation.ui.activities.LocationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import backend.Store;
import backend.Views;

/**
 * Test support: the backend stand-in in-process on a free port with the app pointed at it, users
 * signed in on the app's device, the app's own network calls made as a user (a ride offered,
 * joined, accepted), pushes handed to the app, and a wait that runs the main looper while answers
 * arrive; on screen, taps, the date, time and place pickers, dialogs and the rows of lists.
 */
public final class LocalBackend {

    private LocalBackend() {
    }

    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        AppClass.BASE_URL = server.baseUrl();
        AppClass.MAPS_API_URL = server.baseUrl() + "maps/api/";
        AppClass.FCM_SEND_URL = server.baseUrl() + "fcm/send";
        MapRestClient.REST_API = null;
        enableButterKnifeClicks();
        // The notification sounds play as they would on a device: every data source is playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return server;
    }

    /**
     * Taps the view as a user does: after the looper has run as it does between two taps, the
     * click, then the main looper runs what the click posted. ButterKnife's click handlers ignore
     * every tap until their own post has run; one that can't run (its view left the window) is
     * done here as it would be.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        enableButterKnifeClicks();
        // A radio button or check box takes the tap by toggling, with no click handler of its own.
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            throw new AssertionError("nothing handles a tap on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's debounce flag, left off when a test ended before its re-enabling post ran. */
    private static void enableButterKnifeClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A registered user, made on the server. */
    public static Store.User user(BackendServer server, String fbId, String name, String mobile) {
        Store.User user = server.store().newUser();
        user.fbId = fbId;
        user.fullname = name;
        user.mobile = mobile;
        user.gender = "1";
        user.birthday = "1990-1-1";
        return user;
    }

    /** Signs the user in on this device as a login does: token and user saved. */
    public static void signIn(BackendServer server, Store.User user) {
        String token = server.store().issueToken(user);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit()
                .putString("TOKEN", "Bearer " + token)
                .putString("USER_MODEL", new Gson().toJson(Views.self(server.store(), user, token)))
                .commit();
    }

    /**
     * Lets the network calls still under way answer and their follow-ups run before a test stops
     * its server: the looper runs until nothing has reached it for 300 ms. An answer arriving
     * after the test would run its callback in the next test, on screens of this one. Calls that
     * never stop are left after 10 s, so that the test fails instead of hanging.
     */
    public static void settle() {
        long quietSince = System.currentTimeMillis(), end = quietSince + 10_000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hands a push the server recorded to the app, as the push service does. */
    public static void deliver(Map<String, String> push) {
        Bundle data = new Bundle();
        push.forEach(data::putString);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The next activity that the given one starts, running the looper and its delays meanwhile.
     * Permission requests (the system's dialog, which these tests leave unanswered) are passed over.
     */
    public static Intent nextStartedActivity(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            do {
                next[0] = shadowOf(activity).getNextStartedActivity();
            } while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** The dialog of that kind shown last and still showing, once the looper has run. */
    public static <T extends Dialog> T shown(Class<T> kind) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (kind.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return kind.cast(dialogs.get(i));
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    /** In the date picker shown, the user picks the day and taps OK. */
    public static void pickDate(LocalDate date) {
        DatePickerDialog dialog = shown(DatePickerDialog.class);
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** In the time picker shown, the user picks the time and taps OK. */
    public static void pickTime(LocalTime time) {
        TimePickerDialog dialog = shown(TimePickerDialog.class);
        dialog.updateTime(time.getHour(), time.getMinute());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The user picks a place in the picker the field opens, which answers as LocationActivity does. */
    public static void pickPlace(Activity host, View field, double lat, double lng, String address, String area) {
        tap(field);
        Intent picker = nextStartedActivity(host);
        assertEquals(LocationActivity.class.getName(), picker.getComponent().getClassName());
        Intent place = new Intent().putExtra("LAT", lat).putExtra("LNG", lng).putExtra("ADDRESS", address)
                .putExtra("AREA", area).putExtra("CITY", "Cairo");
        shadowOf(host).receiveResult(picker, picker.getIntExtra("CODE", 0), place);
    }

    /** Measures and lays the view out on a phone-sized screen, as drawing it would; the view. */
    public static <T extends View> T layOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * The text of the view with that id in each row shown of the list, once the looper has run and
     * the list is laid out.
     */
    public static List<String> texts(ViewGroup list, int textId) {
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The holder of a list's row, the list laid out first. */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int position) {
        layOut(list);
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * A test's stand-in for a content provider of the device: it starts, stores and changes nothing
     * and knows no types; each test's provider answers its queries and overrides what else it does.
     */
    public abstract static class StandInProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Text toasts as a device gives them to an app of the manifest's target level: with a view
     * (Robolectric's have none, and the screens' showMessage reads it). robolectric.properties
     * applies it to every test and to the start command.
     */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new TextView(context));
            return toast;
        }

        @Implementation
        protected static Toast makeText(Context context, int resId, int duration) {
            return makeText(context, context.getString(resId), duration);
        }
    }

    /** The app's network calls, as its presenters and interactors reach them. */
    public static DataCall dataCall() {
        return AppClass.getApplicationComponent().loginCall();
    }

    /** The authorization the app sends for the user: a token of their own and the app's key. */
    public static AuthorizationRequestModel auth(BackendServer server, Store.User user) {
        AuthorizationRequestModel auth = new AuthorizationRequestModel("YOUR_X_API_KEY");
        auth.setToken("Bearer " + server.store().issueToken(user));
        return auth;
    }

    /** Runs a network call of the app's DataCall and waits for its answer; an error fails the test. */
    public static Object call(Consumer<InteractorCallback> request) {
        Object[] answer = new Object[1];
        Throwable[] failure = new Throwable[1];
        boolean[] answered = new boolean[1];
        request.accept(new InteractorCallback() {
            @Override
            public void success(Object result) {
                answer[0] = result;
                answered[0] = true;
            }

            @Override
            public void error(Throwable error) {
                failure[0] = error;
                answered[0] = true;
            }
        });
        waitUntil(() -> answered[0]);
        if (failure[0] != null) throw new AssertionError(failure[0]);
        return answer[0];
    }

    /**
     * A one-way ride of the car from Tahrir Square to Giza Square starting then, with that many
     * seats and the driver's reminder that many minutes ahead.
     */
    public static RiderInfoModel ride(int carId, LocalDateTime start, int seats, int notifyBefore) {
        RiderInfoModel ride = new RiderInfoModel();
        ride.car_id = carId;
        ride.from_lat = 30.0444;
        ride.from_long = 31.2357;
        ride.to_lat = 30.0131;
        ride.to_long = 31.2089;
        ride.from_address = "Tahrir Square";
        ride.to_address = "Giza Square, Giza";
        ride.from_date = start.toLocalDate().toString();
        ride.from_time = start.toLocalTime().withNano(0).toString();
        ride.seats = String.valueOf(seats);
        ride.notify_before = String.valueOf(notifyBefore);
        return ride;
    }

    /** The driver offers the ride through the app's own network call; its id. */
    public static int offerRide(BackendServer server, Store.User driver, RiderInfoModel ride) {
        String token = auth(server, driver).getToken();
        return ((OfferRideResponseModel) call(callback -> dataCall().offerRide(token, ride, callback))).data.id;
    }

    /** The driver offers a ride of the car for tomorrow at 08:30 with three seats (see ride); its id. */
    public static int offerRideTomorrow(BackendServer server, Store.User driver, int carId) {
        return offerRide(server, driver, ride(carId, LocalDate.now().plusDays(1).atTime(LocalTime.of(8, 30)), 3, 0));
    }

    /** The rider asks to join the ride from Tahrir Square to Giza Square, through the app's own network call. */
    public static void askToJoin(BackendServer server, Store.User rider, int rideId) {
        AuthorizationRequestModel auth = auth(server, rider);
        call(callback -> dataCall().makeJoinRequest(auth, rideId, 0, "30.0444", "31.2357", "30.0131", "31.2089",
                "Tahrir Square", "Giza Square, Giza", callback));
    }

    /** The driver accepts a join request through the app's own network call. */
    public static void accept(BackendServer server, Store.User driver, int joinRequestId) {
        AuthorizationRequestModel auth = auth(server, driver);
        call(callback -> dataCall().acceptJoinRequest(auth, joinRequestId, 0, callback));
    }
}
