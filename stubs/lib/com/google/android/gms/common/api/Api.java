/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * an API that a GoogleApiClient is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
