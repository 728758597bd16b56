/*
 * Keeps the app's default SharedPreferences behind static get and put helpers, opening the store
 * from the application context on first use and reusing that instance afterwards. Every write
 * takes a fresh editor and ends with apply(), so the call returns before the value reaches disk,
 * while reads through the same cached instance see the new value at once.
 */
package com.dorromex.gst.web.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorromex.gst.AppApplication;

public class PreferenceUtil {

	private static SharedPreferences mSharedPreferences;

	/**
	 * Synchronized so that two threads making the first call cannot both assign the field; every
	 * later call returns the cached instance.
	 */
	private static synchronized SharedPreferences getPreferneces() {
		if (mSharedPreferences == null) {
			mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppApplication.getContext());
		}
		return mSharedPreferences;
	}

	public static void print() {
		System.out.println(getPreferneces().getAll());
	}

	public static void clear() {
		getPreferneces().edit().clear().apply();
	}

	public static void putString(String key, String value) {
		getPreferneces().edit().putString(key, value).apply();
	}

	public static String getString(String key) {
		return getPreferneces().getString(key, null);
	}

    public static String getString(String key, String defValue) {
        return getPreferneces().getString(key, defValue);
    }

	public static void putInt(String key, int value) {
		getPreferneces().edit().putInt(key, value).apply();
	}

	/**
	 * A missing key reads as 0, the same as a stored 0.
	 */
	public static int getInt(String key) {
		return getPreferneces().getInt(key, 0);
	}

	public static void putBoolean(String key, Boolean value) {
		getPreferneces().edit().putBoolean(key, value).apply();
	}

	public static void putLong(String key, long value) {
		getPreferneces().edit().putLong(key, value).apply();
	}

	public static long getLong(String key) {
		return getPreferneces().getLong(key, 0);
	}


	public static boolean getBoolean(String key, boolean defValue) {
		return getPreferneces().getBoolean(key, defValue);
	}

	public static void removeString(String key) {
		getPreferneces().edit().remove(key).apply();
	}

}
