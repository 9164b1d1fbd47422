package com.digits.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

/**
 * Stand-in for Digits (com.digits.sdk.android, the retired phone sign-in service; not served
 * here), as far as the copied invite screen uses it: its session, its contacts client and its
 * event collector.
 */
public class Digits {

    /** Key of the ArrayList of Invite that InviteActivity returns. */
    public static final String EXTRA_INVITES = "com.digits.sdk.android.EXTRA_INVITES";

    private static final Digits instance = new Digits();
    private static final SessionManager<DigitsSession> sessionManager = new SessionManager<>();

    public final DigitsEventCollector digitsEventCollector = new DigitsEventCollector();
    private final ContactsClient contactsClient = new ContactsClient();

    public static Digits getInstance() {
        return instance;
    }

    public static SessionManager<DigitsSession> getSessionManager() {
        return sessionManager;
    }

    /**
     * True while a Digits session is signed in.
     */
    public static boolean isDigitsUser() {
        return sessionManager.getActiveSession() != null;
    }

    public ContactsClient getContactsClient() {
        return contactsClient;
    }
}
