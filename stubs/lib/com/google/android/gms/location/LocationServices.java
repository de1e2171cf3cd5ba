/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * the location API and its fused provider.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
