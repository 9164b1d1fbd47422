package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit core's Callback (not served here): gets the result of an
 * asynchronous call on the main thread.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
