/*
 * On every change callback, sets CONTACTS_CHANGE_FLAG to true in the given preferences, then asks
 * the stored context to start ContactsObserverService; the flag is applied before the start
 * request.
 */
package com.torrotix.ditto.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;

import com.torrotix.ditto.presentation.services.ContactsObserverService;

public class ContactsObserver extends ContentObserver {

    public Context context;
    public SharedPreferences sharedPreferences;

    public ContactsObserver(SharedPreferences sharedPreferences, Context context) {
        // A null Handler makes onChange run on a framework binder thread, not the main thread.
        super(null);
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(Constants.CONTACTS_CHANGE_FLAG, true);
        sharedPreferencesEditor.apply();
        Intent mIntent = new Intent(context, ContactsObserverService.class);
        context.startService(mIntent);
    }
}
