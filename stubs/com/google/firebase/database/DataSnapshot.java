package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DataSnapshot: the node of one reference as it was when the event was
 * made. getValue(Class) maps the node to the class through Gson (fields by name).
 */
public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    /**
     * The node as a HashMap of children, or a Long, Double, String or Boolean; null when absent.
     */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        try {
            return ref.database.gson.fromJson(FirebaseDatabase.toJson(value), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value at " + ref.path + " to "
                    + valueType.getName() + ": " + e.getMessage());
        }
    }

    public long getChildrenCount() {
        return FirebaseDatabase.children(value).size();
    }

    /**
     * The children in Firebase key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(value).entrySet()) {
            children.add(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
        }
        return children;
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> child : FirebaseDatabase.children(node).entrySet()) {
            map.put(child.getKey(), plain(child.getValue()));
        }
        return map;
    }
}
