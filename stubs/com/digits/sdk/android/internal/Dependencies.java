package com.digits.sdk.android.internal;

import com.digits.sdk.android.InvitesFactory;

/**
 * Stand-in for Digits' dependency holder: hands out the invites factory.
 */
public class Dependencies {

    public static final Dependencies singleton = new Dependencies();

    private final InvitesFactory invitesFactory = new InvitesFactory();

    public InvitesFactory getInvitesFactory() {
        return invitesFactory;
    }
}
