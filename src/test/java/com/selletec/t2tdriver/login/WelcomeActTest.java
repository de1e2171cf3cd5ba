package com.selletec.t2tdriver.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.login.WelcomeAct;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WelcomeActTest extends AppTestCase {

    @Test
    public void withNoStoredDriverOpensLoginAfterItsDelay() {
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        Intent intent = waitForIntent(welcome);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
