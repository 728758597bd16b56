// Stand-in for Realm: its native core has no JVM build, so this keeps the model objects in
// memory for the life of the process (a new store per Application given to init, as a fresh
// install). Objects are kept per class and keyed by their @PrimaryKey field; the objects a query
// returns are the stored ones, so changing them inside a transaction changes the store. Write
// transactions can roll back; after a commit the live RealmResults are re-run and their change
// listeners called on their thread's looper. executeTransactionAsync runs the transaction at once
// on the calling thread and posts onSuccess/onError to that thread's looper.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.internal.SyncObjectServerFacade;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static RealmStore defaultStore;
    private static Context applicationContext;

    final RealmStore store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            applicationContext = app;
            defaultStore = new RealmStore();
            SyncObjectServerFacade.setApplicationContext(app);
        }
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultStore);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        try {
            store.rollback();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RuntimeException(e);
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        checkOpen();
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        Realm bgRealm = new Realm(store);
        Throwable failure = null;
        try {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            bgRealm.close();
        }
        final Throwable error = failure;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null && onSuccess != null) {
                    onSuccess.onSuccess();
                } else if (error != null && onError != null) {
                    onError.onError(error);
                } else if (error != null) {
                    throw new RuntimeException("Async transaction failed", error);
                }
            }
        });
    }

    /** Stores a copy of the object (a new row; an object whose primary key is taken is refused). */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = RealmStore.primaryKey(object.getClass());
        synchronized (store) {
            List<Object> table = store.table(object.getClass());
            if (key != null) {
                Object keyValue = RealmStore.get(key, object);
                for (Object stored : table) {
                    if (RealmStore.valueEquals(RealmStore.get(key, stored), keyValue)) {
                        throw new IllegalArgumentException("Primary key value already exists: " + keyValue);
                    }
                }
            }
            E managed = RealmStore.copy(object);
            table.add(managed);
            return managed;
        }
    }

    /** Stores a copy of the object, or updates in place the stored one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = RealmStore.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        synchronized (store) {
            List<Object> table = store.table(object.getClass());
            for (Object stored : table) {
                if (stored == object) {
                    return object;
                }
            }
            Object keyValue = RealmStore.get(key, object);
            for (Object stored : table) {
                if (RealmStore.valueEquals(RealmStore.get(key, stored), keyValue)) {
                    RealmStore.copyFields(object, stored);
                    @SuppressWarnings("unchecked") E managed = (E) stored;
                    return managed;
                }
            }
            E managed = RealmStore.copy(object);
            table.add(managed);
            return managed;
        }
    }

    /** A detached copy: changing it does not change the store. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        return RealmStore.copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }
}
