/*
 * Caches the logged-in Session in memory, backed by an encrypted JSON entry stored through
 * PreferenceManager under session_info. getSession returns the cached Session, or else decrypts
 * and parses the stored JSON and caches the result. When nothing can be read it returns a new
 * empty Session. setSession replaces the cache and the stored copy. Failures in both directions,
 * including an uninitialized PreferenceManager, are swallowed.
 */
package com.dorromex.gst.manager;

import android.util.Log;

import com.dorromex.gst.model.staff.Session;
import com.dorromex.gst.utils.GsonUtils;

/**
 * The type Session manager.
 */
public class SessionManager {
    private static final String TAG = "SessionManager";
    private static final String SESSION_INFO = "session_info";
    private static SessionManager instance;
    private Session session;

    private SessionManager() {
    }

    public static Session getAppSession() {
        return getInstance().getSession();
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SessionManager getInstance() {
        // Created on first use without locking.
        if (instance == null) {
            Log.d(TAG, "instance IS NULL");
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Gets session.
     *
     * @return the session
     */
    public Session getSession() {
        if (session != null) {
            return session;
        }
        try {
            String json = PreferenceManager.getInstance().getStringDecrypt(
                    SESSION_INFO, "");
            if (json != null) {
                session = GsonUtils.toObj(json, Session.class);
                if (session != null) {
                    return session;
                }
            }
        } catch (Exception e) {

        }
        // The empty fallback is not cached, so each later call tries the stored copy again.
        return new Session();
    }

    /**
     * Sets session.
     *
     * @param staff the staff
     */
    public void setSession(Session staff) {
        try {
            this.session = staff;
            // The in-memory session is set before storing, so it changes even if encryption or the
            // write fails.
            PreferenceManager.getInstance().putStringEncrypt(SESSION_INFO,
                    GsonUtils.toJson(staff));
        } catch (Exception e) {
        }
    }
}
