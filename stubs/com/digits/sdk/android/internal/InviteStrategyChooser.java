package com.digits.sdk.android.internal;

import android.app.Activity;
import android.os.Bundle;

import com.digits.sdk.android.InvitesFactory;

/**
 * Stand-in for Digits' invite chooser: sends the factory's invite message to a contact through
 * the given strategy. The screen's extras change nothing here.
 */
public class InviteStrategyChooser {

    private final Activity activity;
    private final InviteStrategy strategy;
    private final InvitesFactory invitesFactory;

    public InviteStrategyChooser(Activity activity, Bundle extras, InviteStrategy strategy,
                                 InvitesFactory invitesFactory) {
        this.activity = activity;
        this.strategy = strategy;
        this.invitesFactory = invitesFactory;
    }

    public void show(String displayName, String phoneNumber, String email) {
        strategy.invite(activity, phoneNumber, email,
                invitesFactory.createInviteMessage(activity, displayName));
    }
}
