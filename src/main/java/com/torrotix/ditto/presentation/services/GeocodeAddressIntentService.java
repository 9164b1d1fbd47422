/*
 * Reverse-geocodes a LatLng into a single Address on the IntentService worker thread and reports
 * back through a ResultReceiver sent in the intent. Success sends result code 1 with the Address
 * and its address lines joined by the line separator; every failure sends code 0, a short error
 * key and a null address. The error key records the first failure seen: geocoder absent, I/O
 * error, invalid coordinates, or no address found.
 */
package com.torrotix.ditto.presentation.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.torrotix.ditto.presentation.presenters.MapPresenter;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeAddressIntentService extends IntentService {

    /**
     * Set from each incoming intent; deliverResultToReceiver relies on it being set first.
     */
    public ResultReceiver resultReceiver;
    public static final String TAG = "FetchAddyIntentService";
    public String errorMessage;
    public MapPresenter mapPresenter;
    public List<Address> addresses = null;

    public GeocodeAddressIntentService() {
        super("GeocodeAddressIntentService");
    }

    private void deliverResultToReceiver(int resultCode, String message, Address address) {

        Bundle bundle = new Bundle();
        // The receiver reads the Address under "address" and the text under the RESULT_DATA_KEY
        // string.
        bundle.putParcelable("address", address);
        bundle.putString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", message);
        resultReceiver.send(resultCode, bundle);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Address lines come back in the device's default locale.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");

        // Get the location passed to this service through an extra.
        LatLng location = intent.getParcelableExtra(
                "com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");

        // Stays empty unless an exception sets it, which lets the empty-result branch tell the two
        // cases apart.
        String result = "";
        String errorMessage;
        List<Address> fromLocation = null;

        // Result codes: 0 = failure, 1 = success
        if (!Geocoder.isPresent()) {
            errorMessage = "error geocoder";
            // Returns before the location extra is used.
            deliverResultToReceiver(0, errorMessage, null);
            return;
        }

        try {
            fromLocation = geocoder.getFromLocation(
                    location.latitude, location.longitude,
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "service_not_available";
            Log.e(TAG, errorMessage, ioException);
            result = errorMessage;
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "invalid_lat_long_used";
            Log.e(TAG, errorMessage + ". " +
                    "Latitude = " + location.latitude +
                    ", Longitude = " + location.longitude, illegalArgumentException);
            result = errorMessage;
        }

        // Handle case where no address was found.
        if (fromLocation == null || fromLocation.size() == 0) {
            // Keeps an exception's key if one was set, e.g. an IOException sends
            // "service_not_available"; otherwise "no_address_found" is sent.
            if (result.isEmpty()) {
                result = "no_address_found";
                Log.e(TAG, result);
            }
            deliverResultToReceiver(0, result,null);
        }
        else {
            Address address = fromLocation.get(0);
            ArrayList<String> addressFragments = new ArrayList<String>();

            // Fetch the address lines using getAddressLine,
            // join them, and send them to the receiver.
            for(int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            Log.i(TAG, "address_found");
            deliverResultToReceiver(1,
                    TextUtils.join(System.getProperty("line.separator"),
                            addressFragments), address);
        }
    }

}
