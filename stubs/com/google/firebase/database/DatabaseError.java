package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError. The in-process tree has no access rules and no network,
 * so no operation fails and none is made; completion listeners get null.
 */
public class DatabaseError {

    private DatabaseError() {
    }
}
