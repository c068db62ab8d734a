// Small working replacement for Realm (its native library doesn't load on the JVM): an in-memory
// store per configuration name, shared by every Realm of the process, with one table per class
// keyed by the class's @PrimaryKey field. Tables hold copies of the objects written, made field by
// field from their instance fields; copyFromRealm hands out detached copies again.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances share their configuration's tables, but each keeps its own transaction flag; unlike
 * Realm, nothing ties an instance to a thread.
 */
public class Realm implements Closeable {
    private static final Map<String, Map<Class<?>, Map<Object, Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, Map<Object, Object>> tables;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            tables = STORES.computeIfAbsent(configuration.name, name -> new HashMap<>());
        }
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        // Null is stored here, unlike Realm, which throws IllegalArgumentException.
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        }
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    /**
     * Runs the writes one at a time across the process. Writes made before an exception stay.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (tables) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        synchronized (tables) {
            // A snapshot taken now, unlike Realm's live results that follow later writes.
            return new RealmQuery<>(new ArrayList<>((Collection<E>) table(clazz).values()));
        }
    }

    public <E> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // Shallow copy: unlike Realm, nested objects and lists are stored by reference, not copied
        // in.
        E row = copy(object);
        Object key = get(primaryKey(object.getClass()), row);
        synchronized (tables) {
            table(object.getClass()).put(key, row);
        }
        return row;
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> rows = new ArrayList<>();
        for (E object : objects) {
            rows.add(copyToRealmOrUpdate(object));
        }
        return rows;
    }

    public <E> E copyFromRealm(E row) {
        // Accepts any object, unlike Realm, which throws for an unmanaged one; the copy is
        // shallow, so nested objects and lists stay shared.
        return copy(row);
    }

    public <E> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> copies = new ArrayList<>();
        for (E row : rows) {
            copies.add(copy(row));
        }
        return copies;
    }

    public void delete(Class<?> clazz) {
        checkInTransaction();
        synchronized (tables) {
            table(clazz).clear();
        }
    }

    /**
     * Nothing to release: the store belongs to the process.
     */
    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    static Object read(Object row, String fieldName) {
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(fieldName)) {
                return get(field, row);
            }
        }
        throw new IllegalArgumentException("Invalid field name '" + fieldName + "' in " + row.getClass().getSimpleName());
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }

    private Map<Object, Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey to update by");
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't copy " + object.getClass().getName(), e);
        }
    }
}
