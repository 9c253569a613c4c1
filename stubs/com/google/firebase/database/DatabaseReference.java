// Stand-in for the Firebase Realtime Database client (not served here): reads a JSON tree from a local file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** A path in the JSON tree. */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = trimSlashes(path);
    }

    public DatabaseReference child(String pathString) {
        String sub = trimSlashes(pathString);
        return new DatabaseReference(path.isEmpty() ? sub : path + "/" + sub);
    }

    /** Checks the file for changes this often while a listener stays registered. */
    static final long POLL_MS = 500;

    private static final Set<ValueEventListener> registered = new HashSet<>();

    /**
     * Delivers the snapshot of this path later on the main thread, never inside this call, and
     * again each time this path's value in the file changes, until the listener is removed. A file
     * that cannot be read or parsed ends in onCancelled instead, and the listener is dropped.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        registered.add(listener);
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private String delivered;

            @Override
            public void run() {
                if (!registered.contains(listener)) {
                    return;
                }
                String file = FirebaseDatabase.databaseFile();
                DataSnapshot snapshot;
                try {
                    String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
                    snapshot = new DataSnapshot(null, new JSONTokener(text).nextValue());
                } catch (Exception e) {
                    registered.remove(listener);
                    listener.onCancelled(new DatabaseError("Cannot read database file " + file + ": " + e));
                    return;
                }
                if (!path.isEmpty()) {
                    snapshot = snapshot.child(path);
                }
                if (!String.valueOf(snapshot.node).equals(delivered)) {
                    delivered = String.valueOf(snapshot.node);
                    listener.onDataChange(snapshot);
                }
                handler.postDelayed(this, POLL_MS);
            }
        });
        return listener;
    }

    /** Stops all later deliveries to this listener. */
    public void removeEventListener(ValueEventListener listener) {
        registered.remove(listener);
    }

    private static String trimSlashes(String s) {
        return s.replaceAll("^/+|/+$", "");
    }
}
