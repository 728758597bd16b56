// Part of the in-memory Realm stand-in: a query on one model class; equalTo compares the named
// field's value, read by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Checks only that the field exists; Realm also throws when the value's type does not fit the
     * field, where here such a condition just matches no row.
     */
    private RealmQuery<E> condition(String fieldName, Object value) {
        conditions.add(new Object[]{RealmStore.field(clazz, fieldName), value});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    /**
     * Unlike Realm, this runs on any thread, not only the one that opened the Realm.
     */
    @SuppressWarnings("unchecked")
    List<E> run() {
        realm.checkOpen();
        List<E> rows = new ArrayList<>();
        synchronized (realm.store) {
            for (Object o : realm.store.table(clazz)) {
                boolean match = true;
                for (Object[] c : conditions) {
                    if (!RealmStore.valueEquals(RealmStore.get((java.lang.reflect.Field) c[0], o), c[1])) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    rows.add((E) o);
                }
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this, null, null, false);
    }

    /** Runs at once; a listener added to the results is still called once, as when the async query completes. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, clazz, this, null, null, true);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, this, fieldName, sortOrder, false);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, this, fieldName, sortOrder, true);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
