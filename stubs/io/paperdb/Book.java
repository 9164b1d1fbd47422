package io.paperdb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Paper's Book: a key-value store kept as one file per key, written with Java
 * serialization. A cache keeps what was written, so a read in the same process returns the
 * written object itself; files are read only for keys not yet in the cache (after a restart).
 * A value that Java serialization can't write (Paper itself needs no Serializable) is kept in
 * the cache only, for the life of the process.
 */
public class Book {

    final File dir;
    private final Map<String, Object> cache = new HashMap<>();

    Book(File dir) {
        this.dir = dir;
    }

    /**
     * Stores value under key, replacing what was there. A null value deletes the key.
     */
    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            delete(key);
            return this;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Couldn't create Paper folder " + dir);
        }
        File file = fileOf(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (NotSerializableException e) {
            file.delete();
        } catch (IOException e) {
            file.delete();
            throw new IllegalStateException("Couldn't write key " + key + " ("
                    + value.getClass().getName() + ")", e);
        }
        cache.put(key, value);
        return this;
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public <T> T read(String key) {
        return read(key, null);
    }

    /**
     * The value stored under key, or defaultValue when there is none.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        if (!cache.containsKey(key)) {
            File file = fileOf(key);
            if (!file.isFile()) {
                return defaultValue;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                cache.put(key, in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Couldn't read key " + key, e);
            }
        }
        return (T) cache.get(key);
    }

    public synchronized boolean exist(String key) {
        return cache.containsKey(key) || fileOf(key).isFile();
    }

    public synchronized void delete(String key) {
        cache.remove(key);
        fileOf(key).delete();
    }

    private File fileOf(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + ".pt");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
