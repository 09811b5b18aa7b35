// Stand-in for the Firebase realtime database client: a path into the in-process tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        for (char c : ".#$[]".toCharArray()) {
            if (name.indexOf(c) >= 0) {
                // Throws IllegalArgumentException here, where the Firebase client throws
                // DatabaseException for these characters.
                throw new IllegalArgumentException("Invalid Firebase Database path: " + name);
            }
        }
        return new DatabaseReference(database, path + "/" + name);
    }

    /**
     * Writes at once and returns nothing, unlike Firebase, whose setValue returns a Task and
     * completes asynchronously.
     */
    public void setValue(Object value) {
        synchronized (database) {
            JsonObject node = database.root;
            String[] keys = keys();
            for (int i = 0; i < keys.length - 1; i++) {
                if (!(node.get(keys[i]) instanceof JsonObject)) {
                    node.add(keys[i], new JsonObject());
                }
                node = node.getAsJsonObject(keys[i]);
            }
            node.add(keys[keys.length - 1], new Gson().toJsonTree(value));
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final JsonElement value;
        synchronized (database) {
            JsonElement node = database.root;
            for (String key : keys()) {
                node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
            }
            value = node == null ? null : node.deepCopy();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }

    private String[] keys() {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
    }
}
