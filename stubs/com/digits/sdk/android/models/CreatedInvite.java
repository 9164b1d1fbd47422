package com.digits.sdk.android.models;

/**
 * Stand-in for Digits' CreatedInvite: the numbers an invite was sent to.
 */
public class CreatedInvite {

    public final String[] phoneNumbers;

    public CreatedInvite(String[] phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }
}
