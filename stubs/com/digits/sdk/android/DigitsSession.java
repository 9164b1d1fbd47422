package com.digits.sdk.android;

/**
 * Stand-in for Digits' session: the signed-in user's id.
 */
public class DigitsSession {

    private final long id;

    public DigitsSession(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
