package io.fabric.sdk.android;

/**
 * Stand-in for Fabric (io.fabric.sdk.android, not served here): only its logger is used.
 */
public class Fabric {

    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }
}
