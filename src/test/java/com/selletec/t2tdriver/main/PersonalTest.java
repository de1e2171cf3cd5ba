/*
 * Exercises the screens reached from the personal center: binding a phone number, changing the
 * password, choosing a language and reading the legal texts. open goes from a main screen through
 * the personal center to one row's screen, so each test begins with a main screen built by driver
 * or atWork from AppTestCase. Choosing a language finishes the main screen and starts a new one,
 * so later steps must use the reopened instance that next returns. The stored choice is read back
 * through PreferenceUtil and is checked to survive an application restart.
 */
package com.selletec.t2tdriver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.login.ForgetPasswordActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.login.WelcomeAct;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.activity.main.fragment.GrabOrdersFragment;
import com.selletec.t2tdriver.activity.personal.AddTelActivity;
import com.selletec.t2tdriver.activity.personal.ChangePasswordActivity;
import com.selletec.t2tdriver.activity.personal.LanguageSettingActivity;
import com.selletec.t2tdriver.activity.personal.LegalProvisionsActivity;
import com.selletec.t2tdriver.activity.personal.LegalProvisionsDetailActivity;
import com.selletec.t2tdriver.activity.personal.PersonalCenterActivity;
import com.selletec.t2tdriver.backend.BackendServer;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.selletec.t2tdriver.tools.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalTest extends AppTestCase {

    /**
     * Taps the main screen's personal button, then the given row in the personal center, and
     * returns the screen that row started as cls.
     */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> cls) {
        click(main, R.id.ibtPersonal);
        PersonalCenterActivity personal = next(main, PersonalCenterActivity.class);
        click(personal, row);
        return next(personal, cls);
    }

    @Test
    public void bindsAPhoneNumberWithTheCodeSentToIt() {
        MainActivity main = driver(1, "1");
        // The server's driver record is looked up with the stored account value as its key.
        BackendServer.Driver driver = server.driver(PrefUtils.getString("account"));
        AddTelActivity addTel = open(main, R.id.tvAddTel, AddTelActivity.class);
        String tel = newPhone();
        type(addTel, R.id.editAccount, tel);
        click(addTel, R.id.btGetCode);
        // The new number is keyed on the server with the 39 prefix, and the code typed in is read
        // from the server's record for that key.
        waitFor(() -> server.lastCode("39" + tel, 6) != null);
        type(addTel, R.id.editCode, server.lastCode("39" + tel, 6));
        click(addTel, R.id.btOK);
        waitFor(addTel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addTel).getResultCode());
        assertEquals(tel, PrefUtils.getString("tel"));
        // Binding stores the plain number locally but the prefixed number on the server.
        assertEquals("39" + tel, driver.tel);
    }

    @Test
    public void changesThePasswordAndRefusesAWrongOldOne() {
        MainActivity main = driver(1, "1");
        // Drops the first two characters of the stored account, the 39 prefix, to get the bare
        // number that login() takes.
        String phone = PrefUtils.getString("account").substring(2);
        ChangePasswordActivity change = open(main, R.id.tvChangePassword, ChangePasswordActivity.class);
        type(change, R.id.editOldPassword, "wrong");
        type(change, R.id.editPassword, "new");
        type(change, R.id.editPasswordAgain, "new");
        click(change, R.id.btOK);
        waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password leaves the screen open. The correct old password is then typed
        // while both new-password fields still hold "new".
        assertTrue(!change.isFinishing());
        type(change, R.id.editOldPassword, "secret");
        click(change, R.id.btOK);
        waitFor(change::isFinishing);
        // Even after the change screen has begun finishing, its forgot-password link must still
        // start the reset screen.
        click(change, R.id.tvForgetPassword);
        next(change, ForgetPasswordActivity.class);
        // A fresh login with the new password confirms that the change reached the server.
        assertTrue(login(phone, "new") != null);
    }

    @Test
    public void italianShowsDatesDayFirst() {
        MainActivity main = atWork(1, "5");
        LanguageSettingActivity language = open(main, R.id.tvLanguage, LanguageSettingActivity.class);
        assertTrue(((CheckBox) language.findViewById(R.id.checkboxEnglish)).isChecked());
        click(language, R.id.relativeItaly);
        assertTrue(((CheckBox) language.findViewById(R.id.checkboxItaly)).isChecked());
        assertTrue(!((CheckBox) language.findViewById(R.id.checkboxEnglish)).isChecked());
        assertEquals("Italy", PreferenceUtil.getLanguage(language));
        // English starts out checked. Choosing Italy unchecks it, stores "Italy", and finishes the
        // main screen so a new one can start.
        assertTrue(main.isFinishing());
        MainActivity reopened = next(language, MainActivity.class);

        // The order is booked one day ahead, in seconds since the epoch. The expected text is
        // built from booked * 1000 milliseconds with the same day-first pattern and Locale.ITALY.
        long booked = System.currentTimeMillis() / 1000 + 86400;
        Map<String, String> p = new HashMap<>();
        p.put("car_type", "5");
        p.put("appoint_time", "" + booked);
        server.createOrder(p);
        pollUntil(() -> shown(reopened) instanceof GrabOrdersFragment);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(new Date(booked * 1000)),
                text(shown(reopened), R.id.tvDate));
    }

    /** Chooses the language on the language screen and checks the reopened screens' texts. */
    private static MainActivity choose(MainActivity main, int row, String offWork, String language) {
        LanguageSettingActivity setting = open(main, R.id.tvLanguage, LanguageSettingActivity.class);
        click(setting, row);
        MainActivity reopened = next(setting, MainActivity.class);
        // Waits until the reopened main screen shows the off-work status in the new language. It
        // then opens the personal center and checks the translated label of the language row.
        waitFor(() -> offWork.equals(workStatus(reopened)));
        click(reopened, R.id.ibtPersonal);
        assertEquals(language, text(next(reopened, PersonalCenterActivity.class), R.id.tvLanguage));
        return reopened;
    }

    @Test
    public void chosenLanguageShowsAfterANewStartAndAnExpiredSession() {
        MainActivity main = choose(driver(1, "1"), R.id.relativeItaly, "Fuori servizio", "Lingua");
        assertEquals("Inizia il turno", text(main, R.id.btClick));
        main = choose(main, R.id.relativeChinese, "已收车", "语言");
        assertEquals("出车", text(main, R.id.btClick));

        // A new start: the system's locale, then the app as it starts.
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Recreating the application while the system locale is en-US must still bring up the
        // stored Chinese choice, as the off-work text on the restarted main screen shows.
        RuntimeEnvironment.getApplication().onCreate();
        WelcomeAct welcome = Robolectric.buildActivity(WelcomeAct.class).setup().get();
        MainActivity started = next(welcome, MainActivity.class);
        waitFor(() -> "已收车".equals(workStatus(started)));

        // With a token the server does not know, tapping the main button leads to the login
        // screen. That screen must still be in Chinese, with "China" stored.
        PrefUtils.setString("token", "stale");
        click(started, R.id.btClick);
        Intent intent = waitForIntent(started, LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("登录", text(login, R.id.btLogin));
        assertEquals("China", PreferenceUtil.getLanguage(login));
    }

    @Test
    public void legalDocumentLoadsItsHtml() {
        MainActivity main = driver(1, "1");
        LegalProvisionsActivity legal = open(main, R.id.tvLegalProvisions, LegalProvisionsActivity.class);
        click(legal, R.id.relativePersonalPrivacyAndPolicy);
        LegalProvisionsDetailActivity detail = next(legal, LegalProvisionsDetailActivity.class);
        assertEquals("Privacy policy", text(detail, R.id.tvTitle));
        WebView webView = detail.findViewById(R.id.mail_open_html);
        // The HTML reaches the WebView asynchronously, so the test waits for a loadDataWithBaseURL
        // call before checking its data.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<h1>Privacy policy</h1>"));
    }
}
