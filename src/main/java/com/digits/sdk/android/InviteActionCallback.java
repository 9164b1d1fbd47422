/*
 * Notified with a contact's id, name and phone when it is invited.
 */
package com.digits.sdk.android;

public interface InviteActionCallback {
    void onInvite(String contactId, String displayName, String phoneNumber);
}
