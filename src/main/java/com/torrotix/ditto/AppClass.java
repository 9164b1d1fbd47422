package com.torrotix.ditto;

import android.app.Application;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.torrotix.ditto.googleAnalytics.TrackerControl;
import com.torrotix.ditto.presentation.dagger.components.ApplicationComponent;
import com.torrotix.ditto.presentation.dagger.components.DaggerApplicationComponent;
import com.torrotix.ditto.presentation.dagger.modules.ApiModule;
import com.torrotix.ditto.presentation.utils.ContactsObserver;
import com.torrotix.ditto.presentation.utils.eventBus.FavouriteEvent;
import com.torrotix.ditto.presentation.utils.eventBus.NotificationsCountObserver;

import io.paperdb.Paper;

/**
 * The application. It builds the Dagger component that the presenters inject from, and starts
 * what the screens expect started: Paper, the Facebook SDK, Firebase, the tracker and the
 * contacts observer.
 */
public class AppClass extends Application {

    /**
     * The backend's address, from the base_url setting. Retrofit is built from it on first use.
     */
    public static String BASE_URL = "";
    /**
     * The Google web services' addresses (geocoding and directions, and the push send), from their
     * settings.
     */
    public static String MAPS_API_URL;
    public static String FCM_SEND_URL;
    public static Resources resources;
    public static ApplicationComponent applicationComponent;

    public NotificationsCountObserver observer = new NotificationsCountObserver();
    public FavouriteEvent favouriteEvent = new FavouriteEvent();

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        resources = getResources();
        BASE_URL = getString(R.string.base_url);
        MAPS_API_URL = getString(R.string.maps_api_base_url);
        FCM_SEND_URL = getString(R.string.fcm_send_url);
        Paper.init(this);
        FacebookSdk.sdkInitialize(this);
        FirebaseApp.initializeApp(this);
        TrackerControl.initTracker(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .apiModule(new ApiModule(this))
                .build();
        // A change in the device contacts starts ContactsObserverService, which syncs the friends.
        getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
                new ContactsObserver(PreferenceManager.getDefaultSharedPreferences(this), this));
    }

    public NotificationsCountObserver getObserver() {
        return observer;
    }

    public FavouriteEvent getFavouriteEvent() {
        return favouriteEvent;
    }
}
