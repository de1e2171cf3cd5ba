/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * the outcome of a call.
 */
package com.google.android.gms.common.api;

public final class Status {
}
