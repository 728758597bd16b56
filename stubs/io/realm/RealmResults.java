// Part of the in-memory Realm stand-in: live query results. They are re-run after each commit
// that changes their class; listeners hear of it on the looper of the thread that made them.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    final Class<E> clazz;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final Handler handler;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private boolean asyncLoadPending;
    private volatile List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery<E> query, String sortField, Sort sortOrder, boolean async) {
        this.realm = realm;
        this.clazz = clazz;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.asyncLoadPending = async;
        // On a thread without a looper, listeners are posted to the main looper; Realm instead
        // throws when a listener is added on such a thread.
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.rows = evaluate();
        realm.store.register(this);
    }

    private List<E> evaluate() {
        List<E> result = query.run();
        if (sortField != null) {
            final Field field = RealmStore.field(clazz, sortField);
            final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
            Collections.sort(result, new Comparator<E>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                @Override
                public int compare(E a, E b) {
                    Comparable va = (Comparable) RealmStore.get(field, a);
                    Comparable vb = (Comparable) RealmStore.get(field, b);
                    if (va == null || vb == null) {
                        return sign * ((va == null ? 0 : 1) - (vb == null ? 0 : 1));
                    }
                    return sign * va.compareTo(vb);
                }
            });
        }
        return result;
    }

    void refresh(Set<Object> changedObjects) {
        if (realm.isClosed()) {
            return;
        }
        List<E> old = rows;
        rows = evaluate();
        boolean changed = old.size() != rows.size();
        for (int i = 0; !changed && i < rows.size(); i++) {
            changed = old.get(i) != rows.get(i) || changedObjects.contains(rows.get(i));
        }
        if (changed) {
            notifyListeners();
        }
    }

    private void notifyListeners() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (realm.isClosed()) {
                    return;
                }
                for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
                    listener.onChange(RealmResults.this);
                }
            }
        });
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, query, fieldName, sortOrder, asyncLoadPending);
    }

    /**
     * The removed objects stay readable here, whereas Realm makes them invalid so that reading
     * them throws.
     */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        synchronized (realm.store) {
            Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
            deleted.addAll(rows);
            realm.store.table(clazz).removeAll(deleted);
        }
        rows = new ArrayList<>();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(listener);
        if (asyncLoadPending) {
            asyncLoadPending = false;
            notifyListeners();
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }
}
