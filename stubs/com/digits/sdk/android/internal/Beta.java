package com.digits.sdk.android.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Digits' Beta annotation: marks a class as part of a beta feature.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Beta {

    Feature value();

    enum Feature {
        Invites
    }
}
