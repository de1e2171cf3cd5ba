/*
 * Stores the app's values in one private SharedPreferences file that is opened on each call. init
 * must run before any other method, because every read and write goes through the application
 * context it saves.
 */
package com.selletec.t2tdriver.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (token, driver id, account, tel, status, is_work, lat/lng), all in one
 * SharedPreferences.
 */
public class PrefUtils {
    private static final String NAME = "t2tdriver";
    /**
     * Until init runs this is null, so sp() and every getter and setter fail.
     */
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context, not the caller's, so that no screen is held in memory.
        context = appContext.getApplicationContext();
    }

    static SharedPreferences sp() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as "", so an absent token shows as an empty string.
        return sp().getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply changes memory at once and writes to disk later, so the next read already sees the
        // value.
        sp().edit().putString(key, value).apply();
    }

    /**
     * The context argument is ignored, and the call just delegates to setString.
     */
    public static void putString(Context context, String key, String value) {
        setString(key, value);
    }

    public static int getInt(String key) {
        // A missing key reads as 0, so a driver id of 0 means no driver is stored.
        return sp().getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getDriverId() {
        return getInt("driver_id");
    }

    public static void setDriverId(int driverId) {
        setInt("driver_id", driverId);
    }

    public static void setAccount(Context context, String account) {
        setString("account", account);
    }

    /** Clears everything stored here. */
    public static void removeAll() {
        // This drops the token and the driver id too, after which getDriverId returns 0.
        sp().edit().clear().apply();
    }
}
