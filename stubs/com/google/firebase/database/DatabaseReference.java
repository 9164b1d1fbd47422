package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference: a path into the process-wide tree of
 * {@link FirebaseDatabase}. Writes change the tree at once; listeners hear of them on the main
 * looper.
 */
public class DatabaseReference {

    final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /**
     * The reference at a "/"-separated path below this one.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.parsePath(path, pathString));
    }

    /**
     * The last path segment, or null at the root.
     */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Replaces the node with value (a POJO, map, list, String, Boolean, number or
     * ServerValue.TIMESTAMP); null removes it.
     */
    public void setValue(Object value) {
        Map<List<String>, Object> update = new LinkedHashMap<>();
        update.put(path, value);
        database.write(update, null);
    }

    public void removeValue() {
        setValue(null);
    }

    /**
     * Sets each value at its key, read as a "/"-separated path below this node, in one change.
     * The listener is called after the change has been told to the event listeners.
     */
    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        Map<List<String>, Object> paths = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            paths.put(FirebaseDatabase.parsePath(path, entry.getKey()), entry.getValue());
        }
        database.write(paths, listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    /**
     * Calls the listener with the current value, then after every change of this node.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(this, listener, false);
        return listener;
    }

    /**
     * Calls the listener once, with the current value.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(this, listener, true);
    }

    /**
     * Calls onChildAdded for each current child, then the child callbacks after every change.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(this, listener);
    }

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
