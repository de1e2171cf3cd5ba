/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * the Places APIs a client may be built with.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    public static final Api GEO_DATA_API = new Api();
    public static final Api PLACE_DETECTION_API = new Api();
}
