/*
 * Drives the driver sign-up screens in Robolectric against the test backend that AppTestCase
 * provides. Most tests start from fillRegister. They then either walk every step to a working
 * login or check that a bad or missing code stops the flow. The steps are the area-code picker,
 * the code request, basic information, car type and document upload. A screen opened for a result
 * is built by hand from the captured intent, and returnResult feeds its answer back. So
 * startedForResult has to read the launch made by the click just before it.
 */
package com.selletec.t2tdriver.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.widget.TextView;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.login.LoginCodeActivity;
import com.selletec.t2tdriver.activity.login.RegisterActivity;
import com.selletec.t2tdriver.activity.login.RegisterBasicInformationActivity;
import com.selletec.t2tdriver.activity.login.RegisterFinishActivity;
import com.selletec.t2tdriver.activity.login.RegisterSuccessActivity;
import com.selletec.t2tdriver.activity.login.SelectCarTypeActivity;
import com.selletec.t2tdriver.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTestCase {

    /**
     * Builds a fresh registration screen and fills every field except the area code. The password
     * is "secret" because the first test logs in with it at the end. Passing "" as the code leaves
     * the code field blank.
     */
    private RegisterActivity fillRegister(String phone, String code) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.editAccount, phone);
        type(register, R.id.editCode, code);
        type(register, R.id.editPassword, "secret");
        type(register, R.id.editPasswordAgain, "secret");
        return register;
    }

    /** The screen the activity started for a result. */
    private static Intent startedForResult(Activity activity) {
        // The launch is also taken off the plain started-activity queue, so a later check of the
        // next started screen does not pick it up. The intent itself is read from the for-result
        // record.
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Returns the activity's result to the screen that asked for it. */
    private static void returnResult(Activity from, Activity to) {
        // Hands the picker's result code and result data to the caller as if the picker had
        // finished, matched by the picker's own launch intent.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void newDriverRegistersThroughEveryStepAndLogsIn() throws Exception {
        String phone = newPhone();
        RegisterActivity register = fillRegister(phone, "");
        // The area code comes from the picker.
        click(register, R.id.ll_login_code);
        Intent pick = startedForResult(register);
        LoginCodeActivity codes = Robolectric.buildActivity(LoginCodeActivity.class, pick).setup().get();
        android.widget.ListView list = codes.findViewById(R.id.listView);
        // Tapping the first row of the code list picks the area code that the next assertion
        // expects to read back as "+39".
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(codes, register);
        assertEquals("+39", ((TextView) register.findViewById(R.id.et_login_code)).getText().toString());

        click(register, R.id.btGetCode);
        // The server keys the account by the area-code digits followed by the number, so "39" +
        // phone. The test waits until a code has been issued for it and then types that code in as
        // a user would.
        waitFor(() -> server.lastCode("39" + phone, 3) != null);
        type(register, R.id.editCode, server.lastCode("39" + phone, 3));
        click(register, R.id.btNext);
        // Passing the code step creates the driver on the server and stores its id locally, and
        // the assertion below compares the two.
        RegisterBasicInformationActivity basic = next(register, RegisterBasicInformationActivity.class);
        BackendServer.Driver driver = server.driver("39" + phone);
        assertEquals(driver.id, com.selletec.t2tdriver.tools.PrefUtils.getDriverId());

        type(basic, R.id.editName, "Mario Rossi");
        click(basic, R.id.tvTaxi);
        Intent select = startedForResult(basic);
        SelectCarTypeActivity carTypes = Robolectric.buildActivity(SelectCarTypeActivity.class, select).setup().get();
        RecyclerView recyclerView = carTypes.findViewById(R.id.recyclerView);
        // Taps the second car-type row. Its label is then checked on screen, and car type "4" with
        // taxtId 1 is checked on the server record.
        row(recyclerView, 1).performClick();
        returnResult(carTypes, basic);
        assertEquals("Luxury (1-3 people)", ((TextView) basic.findViewById(R.id.tvCarType)).getText().toString());
        click(basic, R.id.btNext);
        RegisterFinishActivity finish = next(basic, RegisterFinishActivity.class);
        assertEquals("4", driver.carType);
        assertEquals(1, driver.taxtId);

        click(finish, R.id.imgIDPositive);
        Intent getContent = startedForResult(finish);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File image = File.createTempFile("document", ".jpg");
        // Copies a drawable from the app's sources to a temp file, so the chosen document is a
        // real image file reachable through a file URI.
        Files.copy(new File("src/main/res/drawable/login_select.png").toPath(), image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Answers the document picker directly with RESULT_OK and that file's URI.
        shadowOf(finish).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        type(finish, R.id.editJobNumber, "J-42");
        click(finish, R.id.btSubmit);
        RegisterSuccessActivity success = next(finish, RegisterSuccessActivity.class);
        assertEquals("J-42", driver.jobNumber);
        // The server's list of uploaded documents holds the key imgIDPositive, matching the slot
        // that was tapped.
        assertTrue(driver.documents.contains("imgIDPositive"));
        click(success, R.id.btOK);
        assertTrue(success.isFinishing());

        // The new account works: logging in with the phone number and "secret" returns a screen.
        assertTrue(login(phone, "secret") != null);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        String phone = newPhone();
        RegisterActivity register = fillRegister(phone, "0000");
        click(register, R.id.btGetCode);
        waitFor(() -> server.lastCode("39" + phone, 3) != null);
        // Types a four-digit code that differs from the one the server sent: 1111 if the sent code
        // is 0000, otherwise 0000.
        type(register, R.id.editCode, server.lastCode("39" + phone, 3).equals("0000") ? "1111" : "0000");
        click(register, R.id.btNext);
        // The refusal text comes back from the server as a toast, and no driver record is created
        // for the number.
        waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.driver("39" + phone));
    }

    @Test
    public void theEmailTabTakesAnEmailAddress() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Switching to the email tab turns the account field into an email-address text field.
        click(register, R.id.ll_login_email);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                ((TextView) register.findViewById(R.id.editAccount)).getInputType());
    }

    @Test
    public void emptyCodeIsCaughtBeforeAnyRequest() {
        RegisterActivity register = fillRegister(newPhone(), "");
        // With the code field blank, the screen shows a toast built from two string resources and
        // starts no other screen, with no wait for the server.
        click(register, R.id.btNext);
        assertEquals(register.getString(R.string.PleaseEnter) + register.getString(R.string.input_code),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
