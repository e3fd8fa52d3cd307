// Stand-in of Firebase Realtime Database's FirebaseDatabase for this project's build; not the library itself.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One JSON tree per process. Writes are seen at once by value listeners on the written location,
 * its ancestors and its descendants; all callbacks run on the main thread.
 */
public class FirebaseDatabase {
    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JsonObject root = new JsonObject();
    private final List<DatabaseReference> listenedRefs = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private long lastPushTime;
    private long pushSequence;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Any path is accepted and only its slashes are tidied, while the library throws for keys
        // that contain characters such as '.', '#', '$', '[' or ']'.
        return new DatabaseReference(this, normalize(path));
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /** 8 characters of time then 4 of sequence, from an ASCII-ordered alphabet, so keys sort by creation. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushSequence++;
        } else {
            lastPushTime = now;
            pushSequence = 0;
        }
        // Keys have 12 characters, 8 from the time and 4 from a per-millisecond counter, while the
        // library's push keys have 20 characters and end in 12 random ones. Keys here are unique
        // only within this process.
        return encode(now, 8) + encode(pushSequence, 4);
    }

    private static String encode(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--) {
            chars[i] = KEY_CHARS.charAt((int) (value % 64));
            value /= 64;
        }
        return new String(chars);
    }

    Task<Void> write(String path, Object value) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        synchronized (this) {
            JsonElement json = value == null ? JsonNull.INSTANCE : gson.toJsonTree(value);
            String[] keys = path.split("/");
            JsonObject node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                JsonElement next = node.get(keys[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    node.add(keys[i], next);
                }
                node = next.getAsJsonObject();
            }
            if (json.isJsonNull()) node.remove(keys[keys.length - 1]);
            else node.add(keys[keys.length - 1], json);
            for (int i = 0; i < listenedRefs.size(); i++) {
                String p = listenedRefs.get(i).path;
                if (p.isEmpty() || p.equals(path) || path.startsWith(p + "/") || p.startsWith(path + "/")) {
                    deliver(p, listeners.get(i));
                }
            }
        }
        // The task completes once the in-memory tree has changed and nothing is sent or saved,
        // while the library completes it when the server accepts the write. onCancelled is never
        // called here.
        mainHandler.post(() -> done.setResult(null));
        return done.getTask();
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener) {
        listenedRefs.add(ref);
        listeners.add(listener);
        deliver(ref.path, listener);
    }

    synchronized void unlisten(ValueEventListener listener) {
        int i = listeners.indexOf(listener);
        if (i >= 0) {
            listeners.remove(i);
            listenedRefs.remove(i);
        }
    }

    /** Posts a copy of the value at path as it is now. Callers hold the lock. */
    private void deliver(String path, ValueEventListener listener) {
        JsonElement node = root;
        if (!path.isEmpty()) {
            for (String key : path.split("/")) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
        }
        DataSnapshot snapshot = new DataSnapshot(node == null ? null : node.deepCopy());
        mainHandler.post(() -> listener.onDataChange(snapshot));
    }
}
