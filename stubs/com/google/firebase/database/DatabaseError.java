// Stand-in for the Firebase Realtime Database client (not served here): reads a JSON tree from a local file.
package com.google.firebase.database;

/** Why a read failed. */
public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
