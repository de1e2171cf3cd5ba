/*
 * Drives the app's location service, ServiceKilledByAppStop, under Robolectric against the local
 * BackendServer held in the inherited server field. Each tracking test logs a fresh driver in,
 * puts him at work and creates the service. It then feeds positions through the shadow
 * LocationManager and polls the backend's Driver record until the upload lands. The static elapsed
 * counter is shared by every call of fix and simulate across all tests, so each fix is stamped
 * later than any before it. Installing the package com.google.android.gms beforehand makes the
 * GoogleApiClient stub connect instead of reporting SERVICE_MISSING.
 */
package com.selletec.t2tdriver.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.backend.BackendServer;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LocationTrackingTest extends AppTestCase {
    /**
     * Counted in milliseconds; nothing here resets it between tests, so the elapsed-realtime
     * stamps keep rising for the whole run.
     */
    private static long elapsed;

    /** A GPS fix from the platform's LocationManager, 10 s after the last. */
    public static void fix(double lat, double lng) {
        simulate(lat, lng);
        // Fixes come seconds apart: the upload of this one is answered before the next.
        long end = System.currentTimeMillis() + 250;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The same fix, delivered with the next run of the main looper. */
    public static void simulate(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Adds 10,000 ms before converting to nanoseconds: the first call stamps 10,000,000,000 ns
        // (10 s), the second 20 s, and so on.
        location.setElapsedRealtimeNanos((elapsed += 10000) * 1000000);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The shadow hands the fix to listeners registered on its provider, GPS here, which is the
        // provider the relays of both location stubs listen on.
        shadowOf(manager).simulateLocation(location);
    }

    /** A driver logged in and at work: off work, the service stops after one fix. */
    private BackendServer.Driver atWork() {
        String phone = newPhone();
        // addDriver leaves the driver approved (status 1), which the backend's login requires; the
        // account carries the "39" prefix while the app logs in with the bare phone.
        BackendServer.Driver driver = server.addDriver("39" + phone, "secret", 1, "1");
        MainActivity main = login(phone, "secret");
        // A new Driver starts with is_work 2, so the screen first shows "Off work" and one click
        // puts him at work.
        waitFor(() -> "Off work".equals(workStatus(main)));
        click(main, R.id.btClick);
        // Waits on the value the app has stored, not on the server's Driver.isWork.
        waitFor(() -> PrefUtils.getInt("is_work") == 1);
        return driver;
    }

    @Test
    public void withoutPlayServicesTheAMapPathUploadsTheTrack() {
        BackendServer.Driver driver = atWork();
        // create() runs only onCreate; idle() then runs anything posted to the main looper
        // meanwhile, before the first fix arrives.
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        idle();
        fix(41.9, 12.5);
        // The backend keeps each distinct (latitude, longitude, time) point once, so the size
        // counts fixes uploaded, not requests made.
        waitFor(() -> driver.track.size() == 1);
        fix(41.91, 12.51);
        waitFor(() -> driver.track.size() == 2);
        assertEquals("41.91", PrefUtils.getString("lat"));
        assertEquals("12.51", PrefUtils.getString("lng"));
        // driver.lat changes only through driver/polyline bodies that carry a latitude, so this
        // checks the position as well as the track.
        waitFor(() -> driver.lat == 41.91);
    }

    @Test
    public void withPlayServicesTheGooglePathUploadsTheTrack() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Must happen before the service is created, so that getPackageInfo finds the package when
        // the client connects.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        BackendServer.Driver driver = atWork();
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        idle();
        fix(45.46, 9.19);
        waitFor(() -> driver.track.size() == 1);
        assertEquals("45.46", PrefUtils.getString("lat"));
        // Once connected, network-provider fixes move the driver's position too.
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setLatitude(45.47);
        network.setLongitude(9.2);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Neither location stub listens on the network provider, so this fix reaches only
        // listeners registered on it directly; it carries no time or elapsed stamp.
        shadowOf(manager).simulateLocation(network);
        waitFor(() -> driver.lat == 45.47);
        // The position moved but the track did not grow: the network fix updates the position
        // without adding a track point.
        assertEquals(1, driver.track.size());
    }

    @Test
    public void withoutLocationPermissionTheServiceStopsCleanly() {
        // Both location permissions are denied before the service exists, so its onCreate runs
        // without them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // create() and destroy() run back to back; the test passes only if neither throws and the
        // static flag ends false.
        Robolectric.buildService(ServiceKilledByAppStop.class).create().destroy();
        assertFalse(ServiceKilledByAppStop.isOpenService);
    }

    @Test
    public void aFailedUploadIsSentAgainAfterTheLocationInterval() throws Exception {
        atWork();
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        idle();
        AtomicInteger uploads = new AtomicInteger();
        // The backend must release its port before the failing server can bind the same address.
        server.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", BackendServer.DEFAULT_PORT), 0);
        // Every call gets a 500 with no body (length -1); only driver/polyline calls are counted.
        failing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/driver/polyline")) {
                uploads.incrementAndGet();
            }
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            fix(41.7, 12.3);
            // One real second passes with the main looper untouched: exactly one upload means the
            // failure did not trigger an immediate resend.
            long end = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > end);
            assertEquals(1, uploads.get());
            // Advances the paused main looper's clock by 10 s, running anything scheduled within
            // that span, such as a resend after the location interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            waitFor(() -> uploads.get() == 2);
        } finally {
            failing.stop(0);
            // The replacement starts with no drivers or orders, unlike the one stopped above.
            server = new BackendServer(BackendServer.DEFAULT_PORT);
            server.start();
        }
    }

    @Test
    public void whenTheNetworkReturnsThePositionIsSentAgain() {
        BackendServer.Driver driver = atWork();
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        idle();
        fix(41.8, 12.4);
        waitFor(() -> driver.lat == 41.8);
        // Cleared so that the wait below can pass only on a new upload of the same position.
        driver.lat = 0;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calling onAvailable on each registered callback imitates the network coming back; the
        // test expects the last position to be uploaded again.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        waitFor(() -> driver.lat == 41.8);
    }
}
