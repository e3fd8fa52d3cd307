// Stand-in of Firebase Realtime Database's DatabaseError for this project's build; not the library itself.
package com.google.firebase.database;

/** A failed read; the in-memory store never cancels a listener, so none is made yet. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
