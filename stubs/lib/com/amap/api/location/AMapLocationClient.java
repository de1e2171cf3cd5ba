/*
 * Stand-in for AMap location (the served jar never delivers under Robolectric and needs a key; none is made):
 * relays the platform LocationManager's GPS fixes, at the option's interval, as AMapLocation
 * between startLocation() and stopLocation().
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final LocationListener relay = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @SuppressWarnings("MissingPermission")
    public void startLocation() {
        manager.removeUpdates(relay);
        // Only the platform GPS provider is asked, with no minimum distance; the real client in
        // its default high-accuracy mode also positions by network.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, relay,
                Looper.getMainLooper());
    }

    public void stopLocation() {
        manager.removeUpdates(relay);
    }
}
