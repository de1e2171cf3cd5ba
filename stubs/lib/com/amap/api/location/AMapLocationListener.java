/*
 * Stand-in for AMap location (the served jar never delivers under Robolectric and needs a key; none is made):
 * receives the fixes.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
