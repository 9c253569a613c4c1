// Stand-in for the Firebase Realtime Database client (not served here): reads a JSON tree from a local file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /**
     * Reads the file afresh and delivers the snapshot of this path later on the main thread, never
     * inside this call. A file that cannot be read or parsed ends in onCancelled instead.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(listener);
            }
        });
        return listener;
    }

    private void deliver(ValueEventListener listener) {
        String file = FirebaseDatabase.databaseFile();
        Object node;
        try {
            String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
            node = new JSONTokener(text).nextValue();
            for (String key : path.isEmpty() ? new String[0] : path.split("/+")) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError("Cannot read database file " + file + ": " + e));
            return;
        }
        String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
        listener.onDataChange(new DataSnapshot(key, node));
    }

    private static String trimSlashes(String s) {
        return s.replaceAll("^/+|/+$", "");
    }
}
