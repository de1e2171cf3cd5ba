/*
 * Stand-in for Google Play services' location client (its host, the Play services app, is absent here):
 * connect() reports onConnected when the package com.google.android.gms is installed on the device,
 * onConnectionFailed (SERVICE_MISSING) otherwise, on the main thread as the real client does.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        connectionCallbacks = builder.connectionCallbacks;
        failedListeners = builder.failedListeners;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only the presence of the package decides here; the real client also checks the
                // Play services version and binds to its service, so it can fail with other codes.
                if (playServicesInstalled()) {
                    for (ConnectionCallbacks callbacks : connectionCallbacks) {
                        callbacks.onConnected(null);
                    }
                } else {
                    for (OnConnectionFailedListener listener : failedListeners) {
                        listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
                    }
                }
            }
        });
    }

    /** Stops the location updates requested through this client. */
    public void disconnect() {
        LocationServices.FusedLocationApi.removeAllLocationUpdates(this);
    }

    private boolean playServicesInstalled() {
        try {
            context.getPackageManager().getPackageInfo(PLAY_SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        /**
         * The API is ignored, so build() succeeds with none added; the real Builder rejects
         * build() when no API was added.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
