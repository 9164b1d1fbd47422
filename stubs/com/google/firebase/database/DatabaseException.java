package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseException: thrown for an invalid path or key, or a value that
 * cannot be stored or read back as the asked type.
 */
public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
