/*
 * Passes one exception of each kind to ExceptionHandler.handleException and checks the text of the
 * Throwable it returns: an HTTP 500 gets the service text, both timeout kinds the weak-connection
 * text, a plain IOException the connection text, and any other exception the bare retry text.
 */
package com.torrotix.ditto.data;

import static org.junit.Assert.assertEquals;

import com.torrotix.ditto.data.exceptions.ExceptionHandler;

import org.junit.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionHandlerTest {

    @Test
    public void eachFailureKindGetsItsMessage() {
        // An HttpException built from a 500 error response whose plain-text body is "boom".
        HttpException http = new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "boom")));
        assertEquals("Error in service, try again later", ExceptionHandler.handleException(http).getMessage());
        // SocketTimeoutException is a subclass of IOException, yet it gets the timeout text and
        // not the one a plain IOException gets below.
        assertEquals("Connection weak, try again later",
                ExceptionHandler.handleException(new SocketTimeoutException()).getMessage());
        assertEquals("Connection weak, try again later",
                ExceptionHandler.handleException(new TimeoutException()).getMessage());
        assertEquals("Error in connection, try again later",
                ExceptionHandler.handleException(new IOException()).getMessage());
        // Checked with toString rather than getMessage, so the Throwable returned for an unlisted
        // kind must print the bare text without a class-name prefix.
        assertEquals("Try again later",
                ExceptionHandler.handleException(new IllegalStateException()).toString());
    }
}
