package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit core's TwitterException: a failed call.
 */
public class TwitterException extends RuntimeException {
}
