package com.selletec.t2tdriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.selletec.t2tdriver.backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on the port that the
 * app's base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer server;
    private static int accounts;

    @Before
    public void startServer() throws Exception {
        synchronized (AppTestCase.class) {
            if (server == null) {
                server = new BackendServer(BackendServer.DEFAULT_PORT);
                server.start();
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.VIBRATE, Manifest.permission.CHANGE_CONFIGURATION);
    }

    /** An account no other test uses. */
    protected static synchronized String newAccount() {
        return "39333" + System.nanoTime() % 100000 + (accounts++);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        idle();
        assertTrue(view.performClick());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen the activity started, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity activity, Class<T> cls) {
        Intent intent = waitForIntent(activity);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent waitForIntent(Activity activity) {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }
}
