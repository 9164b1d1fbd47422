package com.torrotix.ditto.presentation;

import static com.torrotix.ditto.LocalBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.database.FirebaseDatabase;
import com.torrotix.ditto.AppClass;
import com.torrotix.ditto.LocalBackend;
import com.torrotix.ditto.domain.callbacks.InteractorCallback;
import com.torrotix.ditto.domain.calls.DataCall;
import com.torrotix.ditto.domain.models.RiderInfoModel;
import com.torrotix.ditto.domain.models.reguests.AuthorizationRequestModel;
import com.torrotix.ditto.domain.models.responses.OfferRideResponseModel;
import com.torrotix.ditto.presentation.ui.activities.HomeActivity;
import com.torrotix.ditto.presentation.ui.fragments.HomeFragment;
import com.torrotix.ditto.presentation.utils.NotificationReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.function.BiConsumer;

import backend.BackendServer;
import backend.Store;

/**
 * What happens between a join request and the end of a trip, both sides on the one device: the
 * signed-in user is switched between the steps, pushes reach the app through its receiver and the
 * home screen, and the user acts through the dialogs and screens the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private BackendServer server;
    private SharedPreferences preferences;
    private Store.User driver;

    @Before
    public void setUp() {
        FirebaseDatabase.reset();
        // The notification sounds play as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        server = LocalBackend.start();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        driver = LocalBackend.user(server, "fb-driver", "Omar Driver", "01000000001");
    }

    @After
    public void tearDown() {
        server.stop();
        FirebaseDatabase.reset();
    }

    @Test
    public void aJoinRequestAcceptedByTheDriverReachesTheRiderAsAcceptedAndTakesASeat() {
        int rideId = offerRide(LocalDateTime.now().plusDays(1), 2);
        Store.User rider = LocalBackend.user(server, "fb-rider", "Sara Rider", "01000000002");
        ask(rider, rideId);

        HomeFragment driverHome = homeAfterPushes(driver);
        waitUntil(() -> driverHome.joinRequestsHelper != null && driverHome.joinRequestsHelper.dialog.isShowing());
        assertEquals(1, driverHome.joinRequestsHelper.getSize());
        driverHome.joinRequestsHelper.acceptBtn.performClick();
        waitUntil(() -> driverHome.joinRequestsHelper.getSize() == 0);

        HomeFragment riderHome = homeAfterPushes(rider);
        waitUntil(() -> riderHome.acceptedRequestNotificationHelper != null);
        assertTrue(riderHome.acceptedRequestNotificationHelper.notificationMsg.getText().toString().contains("Omar"));
        assertEquals("1", riderHome.acceptedRequestNotificationHelper.dialogNumOfSeats.getText().toString());
    }

    //region steps

    /** The driver offers a ride with a new car through the app's own call; its id. */
    private int offerRide(LocalDateTime start, int seats) {
        RiderInfoModel ride = new RiderInfoModel();
        Store.Car car = server.store().newCar(driver.id);
        car.brand = "Kia";
        car.model = "Cerato";
        car.year = "2018";
        car.color = "#1565C0";
        car.plateNumber = "ABC 123";
        car.carFeatures = "[music, ac]";
        car.type = "sedan";
        ride.car_id = car.id;
        ride.from_lat = 30.0444;
        ride.from_long = 31.2357;
        ride.to_lat = 30.0131;
        ride.to_long = 31.2089;
        ride.from_address = "Tahrir Square, Cairo";
        ride.to_address = "Giza Square, Giza";
        ride.from_date = start.toLocalDate().toString();
        ride.from_time = start.toLocalTime().withNano(0).toString();
        ride.seats = String.valueOf(seats);
        ride.notify_before = "0";
        as(driver, (call, auth) -> call.offerRide(auth.getToken(), ride, done()));
        return ((OfferRideResponseModel) answer).data.id;
    }

    /** The rider asks to join the ride from its own points, as the search results do. */
    private void ask(Store.User rider, int rideId) {
        as(rider, (call, auth) -> call.makeJoinRequest(auth, rideId, 0, "30.0450", "31.2360", "30.0135", "31.2090",
                "Tahrir Square, Cairo", "Giza Square, Giza", done()));
    }

    /**
     * The user signed in on the device gets their pushes through the app's receiver and opens the
     * app's home screen, which takes the last one.
     */
    private HomeFragment homeAfterPushes(Store.User user) {
        LocalBackend.signIn(server, user);
        for (Map<String, String> push : server.takePushes(user.id)) {
            Intent intent = new Intent();
            push.forEach(intent::putExtra);
            new NotificationReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(com.torrotix.ditto.R.id.home_frame);
    }

    private boolean callDone;
    private Object answer;

    /** Runs one of the app's network calls as the user and waits for its answer. */
    private void as(Store.User user, BiConsumer<DataCall, AuthorizationRequestModel> call) {
        LocalBackend.signIn(server, user);
        AuthorizationRequestModel auth = new AuthorizationRequestModel();
        auth.setToken(preferences.getString("TOKEN", ""));
        auth.setXApiKey("YOUR_X_API_KEY");
        callDone = false;
        call.accept(AppClass.getApplicationComponent().loginCall(), auth);
        waitUntil(() -> callDone);
    }

    private InteractorCallback done() {
        return new InteractorCallback() {
            @Override
            public void success(Object onSuccess) {
                answer = onSuccess;
                callDone = true;
            }

            @Override
            public void error(Throwable onError) {
                throw new AssertionError(onError);
            }
        };
    }
    //endregion
}
