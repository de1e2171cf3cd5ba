/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * relays the platform LocationManager's GPS fixes to each listener, at the request's fastest
 * interval; a second request for the same listener replaces the first, as the real API does.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, Relay> relays = new HashMap<>();

    @SuppressWarnings("MissingPermission")
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        LocationListener listener) {
        // There is no check that the client is connected; the real API throws
        // IllegalStateException when called before the client connects.
        removeLocationUpdates(client, listener);
        Relay relay = new Relay(client, listener);
        relays.put(listener, relay);
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0,
                relay, Looper.getMainLooper());
        return new PendingResult<>();
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Relay relay = relays.remove(listener);
        if (relay != null) {
            manager(client).removeUpdates(relay);
        }
        return new PendingResult<>();
    }

    /** Called by GoogleApiClient.disconnect(). */
    public void removeAllLocationUpdates(GoogleApiClient client) {
        Iterator<Relay> iterator = relays.values().iterator();
        while (iterator.hasNext()) {
            Relay relay = iterator.next();
            if (relay.client == client) {
                manager(client).removeUpdates(relay);
                iterator.remove();
            }
        }
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static final class Relay implements android.location.LocationListener {
        final GoogleApiClient client;
        final LocationListener listener;

        Relay(GoogleApiClient client, LocationListener listener) {
            this.client = client;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
