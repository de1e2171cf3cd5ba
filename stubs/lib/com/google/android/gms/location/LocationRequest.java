/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * how often fixes are wanted.
 */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long fastestInterval = 600000;

    /** Fixes are relayed at the fastest interval; the normal one changes nothing here. */
    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** Every fix comes from GPS here, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
