/*
 * Throwable that carries one user-facing message string, returned unchanged by both getMessage and
 * toString.
 */
package com.torrotix.ditto.data.exceptions;

public class CarpoolThrowable extends Throwable {
    public String mMessage;

    public CarpoolThrowable(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
