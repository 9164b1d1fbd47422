package com.digits.sdk.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Stand-in for Digits' Invite: an invite from a user (null without a session) to a phone number.
 */
public class Invite implements Parcelable {

    public enum Status {
        PENDING
    }

    public final Long userId;
    public final String phoneNumber;
    public final Status status;

    public Invite(Long userId, String phoneNumber, Status status) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Invite)) return false;
        Invite other = (Invite) o;
        return Objects.equals(userId, other.userId) && Objects.equals(phoneNumber, other.phoneNumber) && status == other.status;
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        return 31 * result + (status != null ? status.hashCode() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeString(phoneNumber);
        dest.writeString(status == null ? null : status.name());
    }

    public static final Creator<Invite> CREATOR = new Creator<Invite>() {
        @Override
        public Invite createFromParcel(Parcel in) {
            Long userId = (Long) in.readValue(Long.class.getClassLoader());
            String phoneNumber = in.readString();
            String status = in.readString();
            return new Invite(userId, phoneNumber, status == null ? null : Status.valueOf(status));
        }

        @Override
        public Invite[] newArray(int size) {
            return new Invite[size];
        }
    };
}
