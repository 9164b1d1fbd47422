package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase.database), which is not served
 * here. One JSON-like tree is shared by the whole process: objects are maps ordered by key the way
 * Firebase orders them, leaves are Long, Double, String or Boolean, and there are no empty nodes.
 * A published node is never changed: a write copies the nodes on its path, so snapshots stay
 * valid. After each write, value and child listeners whose node changed (the written path, its
 * ancestors or its descendants) are told on the main looper, in write order.
 * getReference().removeValue() clears the data (telling the listeners); reset() drops data and
 * listeners, for tests.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Keys that are 32-bit integers come first in numeric order, then the others as strings.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a);
            Integer y = asInt(b);
            if (x != null && y != null) {
                int byNumber = x.compareTo(y);
                return byNumber != 0 ? byNumber : a.compareTo(b);
            }
            if (x != null) return -1;
            if (y != null) return 1;
            return a.compareTo(b);
        }
    };

    final Gson gson = new Gson();
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    /**
     * This needs no FirebaseApp. The SDK's getInstance() fails when the default app has not been
     * initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /**
     * Drops the tree and all listeners: the next getInstance() starts empty. Events still queued
     * are not delivered.
     */
    public static synchronized void reset() {
        if (instance != null) {
            synchronized (instance) {
                for (Registration registration : instance.registrations) {
                    registration.active = false;
                }
                instance.registrations.clear();
            }
            instance = null;
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(new ArrayList<String>(), path));
    }

    // ---------------------------------------------------------------- tree

    synchronized Object valueAt(List<String> path) {
        return valueAt(root, path);
    }

    /**
     * Writes every (path, value) pair as one change, then tells the listeners and finally runs
     * done (if any) on the main looper.
     */
    void write(Map<List<String>, Object> updates, final Runnable done) {
        synchronized (this) {
            Object oldRoot = root;
            Object newRoot = root;
            // Overlapping paths are applied in map order, so later ones win. Firebase instead
            // refuses an update whose paths overlap, as when one path is an ancestor of another.
            for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
                newRoot = put(newRoot, update.getKey(), 0, toTree(update.getValue()));
            }
            root = newRoot;
            for (Registration registration : new ArrayList<>(registrations)) {
                if (!registration.once) {
                    notifyChange(registration, valueAt(oldRoot, registration.path),
                            valueAt(newRoot, registration.path));
                }
            }
        }
        // done runs as soon as the local tree has changed, and its error is always null. Firebase
        // calls the completion listener only after the server has confirmed or rejected the write.
        if (done != null) {
            new Handler(Looper.getMainLooper()).post(done);
        }
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll(children(node));
        }
        String key = path.get(index);
        Object child = put(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : Collections.unmodifiableMap(copy);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    // ---------------------------------------------------------------- listeners

    synchronized void addValueListener(final DatabaseReference ref, ValueEventListener listener,
                                       boolean once) {
        final Registration registration = new Registration(ref, listener, once);
        registrations.add(registration);
        final Object value = valueAt(ref.path);
        post(registration, new Runnable() {
            @Override
            public void run() {
                if (registration.once) {
                    removeRegistration(registration);
                }
                ((ValueEventListener) registration.listener).onDataChange(new DataSnapshot(ref, value));
            }
        });
    }

    synchronized void addChildListener(DatabaseReference ref, ChildEventListener listener) {
        Registration registration = new Registration(ref, listener, false);
        registrations.add(registration);
        notifyChange(registration, null, valueAt(ref.path));
    }

    synchronized void removeListener(DatabaseReference ref, Object listener) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.listener == listener && registration.path.equals(ref.path)) {
                removeRegistration(registration);
            }
        }
    }

    private synchronized void removeRegistration(Registration registration) {
        registration.active = false;
        registrations.remove(registration);
    }

    /**
     * Queues the events that one registration gets when its node goes from oldValue to newValue.
     */
    private void notifyChange(final Registration registration, Object oldValue, final Object newValue) {
        if (Objects.equals(oldValue, newValue)) return;
        final DatabaseReference ref = registration.ref;
        if (registration.listener instanceof ValueEventListener) {
            post(registration, new Runnable() {
                @Override
                public void run() {
                    ((ValueEventListener) registration.listener).onDataChange(new DataSnapshot(ref, newValue));
                }
            });
            return;
        }
        final ChildEventListener listener = (ChildEventListener) registration.listener;
        final Map<String, Object> oldChildren = children(oldValue);
        Map<String, Object> newChildren = children(newValue);
        for (final Map.Entry<String, Object> old : oldChildren.entrySet()) {
            if (!newChildren.containsKey(old.getKey())) {
                post(registration, new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(ref.child(old.getKey()), old.getValue()));
                    }
                });
            }
        }
        String previousKey = null;
        for (final Map.Entry<String, Object> entry : newChildren.entrySet()) {
            final String previous = previousKey;
            previousKey = entry.getKey();
            final boolean added = !oldChildren.containsKey(entry.getKey());
            if (!added && Objects.equals(oldChildren.get(entry.getKey()), entry.getValue())) continue;
            post(registration, new Runnable() {
                @Override
                public void run() {
                    DataSnapshot snapshot = new DataSnapshot(ref.child(entry.getKey()), entry.getValue());
                    if (added) {
                        listener.onChildAdded(snapshot, previous);
                    } else {
                        listener.onChildChanged(snapshot, previous);
                    }
                }
            });
        }
    }

    /**
     * Runs the event on the main looper unless the registration was removed meanwhile.
     */
    private void post(final Registration registration, final Runnable event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    event.run();
                }
            }
        });
    }

    private static final class Registration {
        final DatabaseReference ref;
        final List<String> path;
        final Object listener;
        final boolean once;
        volatile boolean active = true;

        Registration(DatabaseReference ref, Object listener, boolean once) {
            this.ref = ref;
            this.path = ref.path;
            this.listener = listener;
            this.once = once;
        }
    }

    // ---------------------------------------------------------------- conversions

    /**
     * Appends the segments of a "/"-separated path, refusing keys Firebase refuses.
     */
    static List<String> parsePath(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String key : path.split("/")) {
            if (!key.isEmpty()) result.add(checkKey(key));
        }
        return Collections.unmodifiableList(result);
    }

    private static String checkKey(String key) {
        // Only these six characters are refused. Firebase also refuses keys holding ASCII control
        // characters and keys that are too long.
        if (key.isEmpty() || key.matches(".*[/.#$\\[\\]].*")) {
            throw new DatabaseException("Invalid key: " + key
                    + ". Keys must not be empty or contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    /**
     * A value as the app hands it over (POJO, map, list, number, ...) as a tree node.
     */
    Object toTree(Object value) {
        // The timestamp comes from the device clock, and only when it is the whole written value.
        // Firebase fills in server time and also resolves ServerValue.TIMESTAMP nested inside maps
        // or objects.
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        try {
            // Gson reads and writes fields directly. The SDK's own mapper goes through public
            // getters and setters and honours @PropertyName and @Exclude, so objects that rely on
            // those map differently here.
            return fromJson(gson.toJsonTree(value));
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                    + ": " + e.getMessage());
        }
    }

    private static Object fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonPrimitive()) {
            JsonPrimitive primitive = json.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return toNumber(primitive.getAsNumber());
            return primitive.getAsString();
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = fromJson(array.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                Object child = fromJson(entry.getValue());
                if (child != null) node.put(entry.getKey(), child);
            }
        }
        return node.isEmpty() ? null : Collections.unmodifiableMap(node);
    }

    /**
     * Whole numbers are stored as Long, others as Double, as Firebase does.
     */
    private static Object toNumber(Number number) {
        double d = number.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new DatabaseException("Invalid number: " + number);
        }
        try {
            return new BigDecimal(number.toString()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return d;
        }
    }

    static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (node instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object> entry : children(node).entrySet()) {
                object.add(entry.getKey(), toJson(entry.getValue()));
            }
            return object;
        }
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        return new JsonPrimitive((String) node);
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11) return null;
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
