/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * why a GoogleApiClient could not connect.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    /** The Play services app is not installed. */
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
