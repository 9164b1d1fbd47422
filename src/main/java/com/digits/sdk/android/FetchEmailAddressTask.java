/*
 * Looks up the first email address stored for a contact id off the main thread and hands it to a
 * callback when done. doInBackground queries the contacts provider's email rows for that contact
 * id, and onPostExecute passes the result to the callback. Both the context and the callback are
 * held weakly: if the context is gone the result is an empty string, and if the callback is gone
 * nothing is delivered.
 */
package com.digits.sdk.android;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import java.lang.ref.WeakReference;

public class FetchEmailAddressTask extends AsyncTask<String, Integer, String> {

    public final WeakReference<Context> contextReference;
    public final WeakReference<FetchEmailAddressTaskCallback> callbackReference;

    public FetchEmailAddressTask(Context context,
                          FetchEmailAddressTaskCallback callback) {
        this.contextReference = new WeakReference<>(context);
        this.callbackReference = new WeakReference<>(callback);
    }

    @Override
    public String doInBackground(String... params) {
        // Only the first parameter is read, so execute must be given at least one argument.
        final String contactId = params[0];
        String emailAddress = "";
        Cursor cursor = null;
        if (contextReference.get() != null) {
            cursor = contextReference.get().getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            new String[]{ContactsContract.CommonDataKinds.Email.DATA},
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            new String[]{contactId}, null);
        }

        if (cursor != null) {
            // With several matching rows only the first row's address is returned; with none the
            // empty string stays.
            if (cursor.moveToFirst()) {
                emailAddress = cursor.getString(0);
            }
            cursor.close();
        }
        return emailAddress;
    }

    @Override
    public void onPostExecute(String emailAddress) {
        if (callbackReference.get() != null) {
            callbackReference.get().success(emailAddress);
        }
    }

    public interface FetchEmailAddressTaskCallback {
        void success(String emailAddress);
    }
}
