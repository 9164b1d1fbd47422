package com.digits.sdk.android.models;

import java.util.List;

/**
 * Stand-in for Digits' Invites: the invites listed back by the api service.
 */
public class Invites {

    public final List<Invite> invites;

    public Invites(List<Invite> invites) {
        this.invites = invites;
    }
}
