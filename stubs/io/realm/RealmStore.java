// Part of the in-memory Realm stand-in: the stored objects per model class, the write lock, the
// snapshot that lets a transaction roll back, and the live results refreshed after each commit.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    final Map<Class<?>, List<Object>> tables = new HashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private IdentityHashMap<Object, Object> snapshot;
    private Map<Class<?>, List<Object>> tablesBefore;

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    synchronized void register(RealmResults<?> results) {
        liveResults.add(new WeakReference<RealmResults<?>>(results));
    }

    synchronized void begin() {
        snapshot = new IdentityHashMap<>();
        tablesBefore = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (Object o : e.getValue()) {
                snapshot.put(o, copy(o));
            }
        }
    }

    /** Ends the transaction and tells the live results of each changed class. */
    void commit() {
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        List<RealmResults<?>> toRefresh = new ArrayList<>();
        synchronized (this) {
            List<Class<?>> changedClasses = new ArrayList<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                List<Object> before = tablesBefore.get(e.getKey());
                boolean classChanged = before == null ? !e.getValue().isEmpty() : !sameRows(before, e.getValue());
                for (Object o : e.getValue()) {
                    Object old = snapshot.get(o);
                    if (old == null || !sameFields(old, o)) {
                        changed.add(o);
                        classChanged = true;
                    }
                }
                if (classChanged) {
                    changedClasses.add(e.getKey());
                }
            }
            snapshot = null;
            tablesBefore = null;
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else if (changedClasses.contains(results.clazz)) {
                    toRefresh.add(results);
                }
            }
        }
        for (RealmResults<?> results : toRefresh) {
            results.refresh(changed);
        }
    }

    synchronized void rollback() {
        for (Map.Entry<Object, Object> e : snapshot.entrySet()) {
            copyFields(e.getValue(), e.getKey());
        }
        tables.clear();
        tables.putAll(tablesBefore);
        snapshot = null;
        tablesBefore = null;
    }

    private static boolean sameRows(List<?> a, List<?> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }

    // ---- reflection over the model classes ----

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean valueEquals(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
        }
        return Objects.equals(a, b);
    }

    /**
     * Copies each field by reference, so the copy shares any list or other object the fields point
     * to, whereas Realm's copyToRealm and copyFromRealm copy linked objects in depth.
     */
    static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) {
                f.set(to, f.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E o) {
        try {
            Constructor<?> c = o.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            E copy = (E) c.newInstance();
            copyFields(o, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A Realm model class needs a constructor without arguments: " + o.getClass(), e);
        }
    }

    private static boolean sameFields(Object a, Object b) {
        for (Field f : fields(a.getClass())) {
            if (!Objects.equals(get(f, a), get(f, b))) {
                return false;
            }
        }
        return true;
    }
}
