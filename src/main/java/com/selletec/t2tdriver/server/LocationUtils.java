/*
 * Registers a platform LocationListener on one named provider and passes each new fix straight to
 * an ILocationListener. Nothing is registered when the device lacks the provider, and the caller
 * gets no sign of this.
 */
package com.selletec.t2tdriver.server;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Platform location updates from one provider, handed to an ILocationListener.
 */
public class LocationUtils {

    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    /** Requests updates from the provider every 10 s; a provider that is absent is skipped. */
    @SuppressLint("MissingPermission")
    public static void addLocationListener(Context context, String provider, final ILocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getAllProviders also lists disabled providers, so this only drops providers that do not
        // exist, not ones that are switched off.
        if (!manager.getAllProviders().contains(provider)) {
            return;
        }
        // A minimum time of 10000 ms with a minimum distance of 0 means fixes come at most about
        // every 10 s, however little the device has moved.
        manager.requestLocationUpdates(provider, 10000, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Runs on the main thread, because updates are delivered on the main Looper.
                listener.onSuccessLocation(location);
            }

            // Status and provider on or off events are ignored, so only fixes reach the listener.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
