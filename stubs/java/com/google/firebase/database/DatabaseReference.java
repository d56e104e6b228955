// Stand-in for Firebase's DatabaseReference: a path in the stand-in's JSON file, whose node it
// delivers to a listener on the main thread's next turn, as the real client answers later, unless
// the listener is removed from this reference before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DatabaseReference {

    private final String file;
    private final List<String> path;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    DatabaseReference(String file, List<String> path) {
        this.file = file;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(file, childPath);
    }

    /**
     * Delivers once; the real client calls again on every later change to the node.
     */
    public void addValueEventListener(ValueEventListener listener) {
        mainThread.postAtTime(() -> {
            Object node;
            try {
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (String key : path) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                node = toValue(node);
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e));
                return;
            }
            listener.onDataChange(new DataSnapshot(node));
        }, listener, SystemClock.uptimeMillis());
    }

    public void removeEventListener(ValueEventListener listener) {
        mainThread.removeCallbacksAndMessages(listener);
    }

    /** An object becomes a HashMap of its children, as the real client hands it on; a leaf stays as it is. */
    private static Object toValue(Object node) throws JSONException {
        // A JSON array stays a JSONArray here; the real client gives a List.
        if (!(node instanceof JSONObject)) {
            return node;
        }
        JSONObject object = (JSONObject) node;
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }
}
