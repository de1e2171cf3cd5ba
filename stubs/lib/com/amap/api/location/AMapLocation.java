/*
 * Stand-in for AMap location (the served jar never delivers under Robolectric and needs a key; none is made):
 * one fix.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }
}
