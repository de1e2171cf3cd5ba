/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * receives fused location fixes.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
