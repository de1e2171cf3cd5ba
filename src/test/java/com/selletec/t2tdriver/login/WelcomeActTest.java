/*
 * Checks where the splash screen leads depending on what is stored locally. With nothing stored it
 * opens the login screen; with a driver id of 7 and a stored status of 1 it opens the main screen.
 * Both tests rely on waitForIntent from AppTestCase to outlast the screen's delay before the next
 * screen starts.
 */
package com.selletec.t2tdriver.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.login.WelcomeAct;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActTest extends AppTestCase {

    @Test
    public void withNoStoredDriverOpensLoginAfterItsDelay() {
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Intent intent = waitForIntent(welcome);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void withAnApprovedDriverStoredOpensTheMainScreen() {
        PrefUtils.setDriverId(7);
        PrefUtils.setInt("status", 1);
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        assertEquals(MainActivity.class.getName(), waitForIntent(welcome).getComponent().getClassName());
    }
}
