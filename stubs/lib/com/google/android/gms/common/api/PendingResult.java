/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * the result of a call, already known when it is returned.
 */
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;
    private boolean canceled;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
