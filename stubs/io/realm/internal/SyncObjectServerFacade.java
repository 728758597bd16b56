// Stand-in for Realm's facade that hands out the application context given to Realm.init.
package io.realm.internal;

import android.content.Context;

public class SyncObjectServerFacade {
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
