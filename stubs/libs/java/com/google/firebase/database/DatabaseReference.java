// Stand-in of Firebase Realtime Database's DatabaseReference for this project's build; not the library itself.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

/** A location (slash-separated path) in the process's in-memory database. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A new child location under a unique key; later keys sort after earlier ones. */
    public DatabaseReference push() {
        String key = database.nextPushKey();
        return new DatabaseReference(database, path.isEmpty() ? key : path + "/" + key);
    }

    /** Stores the value's JSON form (maps, lists, beans) here; the task completes on the main thread. */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}
