// Stand-in of Firebase Realtime Database's ValueEventListener for this project's build; not the library itself.
package com.google.firebase.database;

/** Receives the value at a location, now and after every change under it, on the main thread. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
