package com.selletec.t2tdriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.activity.main.fragment.NoOrderFragment;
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

    /** A phone number no other test uses; with the default area code +39 its account is "39" + it. */
    protected static synchronized String newPhone() {
        return "333" + System.nanoTime() % 100000 + (accounts++);
    }

    /** Logs an approved driver in through LoginActivity and returns the main screen it opens. */
    protected static MainActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editAccount, phone);
        type(login, R.id.editPassword, password);
        click(login, R.id.btLogin);
        return next(login, MainActivity.class);
    }

    /** A new approved driver of the category and car type, logged in. */
    protected static MainActivity driver(int taxtId, String carType) {
        String phone = newPhone();
        server.addDriver("39" + phone, "secret", taxtId, carType);
        return login(phone, "secret");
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

    /** Logs a driver in and sends them to work. */
    protected static MainActivity atWork(int taxtId, String carType) {
        MainActivity main = driver(taxtId, carType);
        waitFor(() -> "Off work".equals(workStatus(main)));
        click(main, R.id.btClick);
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
        return main;
    }

    protected static String workStatus(MainActivity main) {
        return shown(main) instanceof NoOrderFragment && shown(main).getView() != null
                ? text(shown(main), R.id.tvWorkStatus) : null;
    }

    /** Lets the main screen ask for the driver's state (every 5 s) until the condition holds. */
    protected static void pollUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment the main screen shows. */
    protected static android.app.Fragment shown(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.frameLayout);
    }

    protected static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Fragment fragment, int id) {
        return ((android.widget.TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Enters the amount in the main screen's amount dialog. */
    protected static void enterAmount(String amount) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(amount);
        click(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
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

    /** The row at the position, once the list is laid out. */
    protected static View row(RecyclerView recyclerView, int position) {
        idle();
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY);
        recyclerView.measure(width, height);
        recyclerView.layout(0, 0, 480, 1600);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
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

    /** The first screen of the class that the activity starts, past any others it starts first. */
    protected static Intent waitForIntent(Activity activity, Class<? extends Activity> cls) {
        Intent intent = waitForIntent(activity);
        while (!cls.getName().equals(intent.getComponent().getClassName())) {
            intent = waitForIntent(activity);
        }
        return intent;
    }

    protected static Intent waitForIntent(Activity activity) {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return intent[0];
    }
}
