package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's database (io.realm:realm-android-library is served, but its native library is built for
 * Android devices and does not load on the JVM that runs the app here): one in-memory store per process with the
 * members this app calls. Objects live until deleted or the process ends.
 */
public class Realm {
    private static final Realm DEFAULT = new Realm();
    private final List<RealmObject> objects = new ArrayList<>();

    public static void init(Context context) {
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /**
     * Transactions do nothing here, so writes show at once and are never rolled back; real Realm
     * throws on writes outside a transaction.
     */
    public synchronized void beginTransaction() {
    }

    // the one store stays open for the process
    public void close() {
    }

    public synchronized void commitTransaction() {
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        // Stores and returns the argument itself; real Realm returns a managed copy.
        objects.add(object);
        return object;
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (clazz.isInstance(objects.get(i))) {
                objects.remove(i);
            }
        }
    }

    public synchronized void deleteAll() {
        objects.clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (this) {
            for (RealmObject object : objects) {
                if (clazz.isInstance(object)) {
                    found.add(clazz.cast(object));
                }
            }
        }
        // A snapshot taken at call time; real query results update live.
        return new RealmQuery<>(found);
    }
}
