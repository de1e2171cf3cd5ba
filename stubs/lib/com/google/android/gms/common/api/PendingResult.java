/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * the result of a call, already known when it is returned.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    /** Nothing cancels a request here. */
    public boolean isCanceled() {
        return false;
    }
}
