package com.torrotix.ditto.domain.models;

/**
 * Reply of api/auth/user/friends/addFromContacts. data is a plain array; GetFriendsInteractor
 * sorts it in place and replaces null with an empty array.
 */
public class FriendsResponse {
    public UserModel[] data;
}
