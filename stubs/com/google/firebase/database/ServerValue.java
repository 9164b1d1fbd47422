package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase's ServerValue. Written as a value, TIMESTAMP becomes
 * System.currentTimeMillis() (a Long) at the time of the write.
 */
public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
