package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit core's SessionManager: holds the signed-in session, none at first.
 * Nothing in the app signs in; setActiveSession does what a sign-in would.
 */
public class SessionManager<S> {

    private volatile S activeSession;

    public S getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(S session) {
        activeSession = session;
    }
}
