/*
 * Turns any Throwable into a CarpoolThrowable with a short user-facing message, after logging its
 * stack trace. Retrofit HTTP errors, timeouts, other I/O failures and everything else each get
 * distinct text.
 */
package com.torrotix.ditto.data.exceptions;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class ExceptionHandler {

    public static CarpoolThrowable handleException(Throwable t) {

        // Runs before any type check, so a null t fails here.
        t.printStackTrace();

        // Retrofit raises HttpException for non-2xx responses, so the server was reached.
        if (t instanceof HttpException) {
            return new CarpoolThrowable("Error in service, try again later");
        } else if(t instanceof TimeoutException || t instanceof SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so it must be checked first
            return new CarpoolThrowable("Connection weak, try again later");
        } else if(t instanceof IOException) {
            return new CarpoolThrowable("Error in connection, try again later");
        } else {
            return new CarpoolThrowable("Try again later");
        }
    }
}
