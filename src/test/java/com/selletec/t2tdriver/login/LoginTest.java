/*
 * Drives the login flows through the real screens against the test server. Each test uses a fresh
 * phone number, so tests do not share accounts. The tests cover a good login, a rejected password,
 * a check made on the device before any request, a password reset by SMS code, and a stored token
 * that the server refuses. Server replies arrive asynchronously, so checks on them wait with
 * waitFor or waitForIntent, while the check made on the device is asserted at once.
 */
package com.selletec.t2tdriver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.login.ForgetPasswordActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.login.RegisterActivity;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void approvedDriverLogsInAndLandsOnTheMainScreen() {
        String phone = newPhone();
        // The server knows the account with the +39 prefix, while the screen is given the bare
        // number.
        server.addDriver("39" + phone, "secret", 1, "1");
        MainActivity main = login(phone, "secret");
        // Login must have stored a token, because getString returns "" when it has not.
        assertFalse(PrefUtils.getString("token").isEmpty());
        assertEquals(server.driver("39" + phone).id, PrefUtils.getDriverId());
        // Login stores the status from the server's answer, which is 1 for a driver added this
        // way.
        assertEquals(1, PrefUtils.getInt("status"));
        assertTrue(main != null);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = newPhone();
        server.addDriver("39" + phone, "secret", 1, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editAccount, phone);
        type(login, R.id.editPassword, "wrong");
        click(login, R.id.btLogin);
        // The toast text comes from the server's answer, so the test polls until the reply has
        // been handled.
        waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No screen was started and no token was stored, so a failed login leaves the driver where
        // they were.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(PrefUtils.getString("token").isEmpty());
    }

    @Test
    public void emptyPasswordIsCaughtAndTheAccountGoesOnToRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String phone = newPhone();
        type(login, R.id.editAccount, phone);
        click(login, R.id.btLogin);
        // This is asserted without waiting, so the empty password is rejected on the device before
        // any request is sent.
        assertEquals(login.getString(R.string.PleaseEnter) + login.getString(R.string.input_password),
                ShadowToast.getTextOfLatestToast());
        click(login, R.id.tvRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The typed account is carried into RegisterActivity, so the driver need not type it
        // again.
        assertEquals(phone, text(register, R.id.editAccount));
    }

    @Test
    public void resetPasswordThenLogsIn() {
        String phone = newPhone();
        server.addDriver("39" + phone, "old", 1, "1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvForgetPassword);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.editAccount, phone);
        click(forget, R.id.btGetCode);
        // Type 2 is the password reset code, so the test waits for that code and not any other.
        waitFor(() -> server.lastCode("39" + phone, 2) != null);
        type(forget, R.id.editCode, server.lastCode("39" + phone, 2));
        type(forget, R.id.editPassword, "new");
        type(forget, R.id.editPasswordAgain, "new");
        click(forget, R.id.btOK);
        // The reset screen closes itself only after the server accepts the new password.
        waitFor(forget::isFinishing);
        // Logging in with the new password shows that the reset took effect on the server.
        assertTrue(login(phone, "new") != null);
    }

    @Test
    public void staleTokenSendsTheDriverBackToLogIn() {
        MainActivity main = driver(1, "1");
        // The server refuses this token, so the next request gets a 401 and AsyncUtils calls
        // toLoginActivity.
        PrefUtils.setString("token", "stale");
        click(main, R.id.tvClosedCar);
        // Other screens may start before LoginActivity, so the wait skips past them.
        waitForIntent(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Going back to login clears the stored driver id, which reads as 0 once it is gone.
        assertEquals(0, PrefUtils.getDriverId());
    }
}
