/*
 * Resets a forgotten password in two round trips: the driver asks for a code for the account, then
 * submits the account, the code and the new password twice. The area-code picker can fill in the
 * area code first. Both requests use this screen as their callback, and success() tells the
 * answers apart by their flag. The account string is built as on the log-in screen, so a phone
 * number carries the chosen area code. The countdown on the code button starts only after the
 * server accepts the code request.
 */
package com.selletec.t2tdriver.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.tools.Countdown;

import org.json.JSONObject;

/**
 * Password reset: a code sent to the account, then the new password twice.
 */
public class ForgetPasswordActivity extends BaseActivity implements AsyncUtils.AsyncCallback, View.OnClickListener {
    /**
     * Request code for the area-code picker; onActivityResult only reads a result that comes back
     * under it.
     */
    private static final int LOGIN_CODE = 100;
    private EditText editAccount;
    private EditText editCode;
    private EditText editPassword;
    private EditText editPasswordAgain;
    private TextView etLoginCode;
    private Countdown countdown;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_forget_password;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.forgetPassword));
        editAccount = findViewById(R.id.editAccount);
        editCode = findViewById(R.id.editCode);
        editPassword = findViewById(R.id.editPassword);
        editPasswordAgain = findViewById(R.id.editPasswordAgain);
        etLoginCode = findViewById(R.id.et_login_code);
        Button btGetCode = findViewById(R.id.btGetCode);
        // The button and 60 are handed to Countdown here, but setCountDown() is only called after
        // a successful answer flagged 1004.
        countdown = new Countdown(60, btGetCode, this);
        for (int id : new int[]{R.id.ll_login_code, R.id.btGetCode, R.id.btOK}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void setRequest() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_code:
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;
            case R.id.btGetCode:
                // The account is trimmed for this check, so blanks alone count as empty. The area
                // code is not checked; if it is empty, a phone number is sent without one.
                if (editAccount.getText().toString().trim().isEmpty()) {
                    toastShow(editAccount);
                } else {
                    showLoading();
                    Request.setGetSmsCode(this, LoginActivity.account(editAccount, etLoginCode), 2, this);
                }
                break;
            case R.id.btOK:
                if (editAccount.getText().toString().trim().isEmpty()) {
                    toastShow(editAccount);
                } else if (editCode.getText().toString().trim().isEmpty()) {
                    toastShow(editCode);
                } else if (editPassword.getText().toString().isEmpty()) {
                    toastShow(editPassword);
                } else if (editPasswordAgain.getText().toString().isEmpty()) {
                    toastShow(editPasswordAgain);
                } else {
                    showLoading();
                    Request.setForgetPassword(this, LoginActivity.account(editAccount, etLoginCode), editCode.getText().toString().trim(),
                            editPassword.getText().toString(), editPasswordAgain.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        // The message is shown whether or not the call succeeded. A failed answer changes nothing
        // else, so the driver can simply try again.
        boolean code = response.optBoolean("code");
        toastShow(response.optString("msg"));
        if (code && flag == 1004) {
            countdown.setCountDown();
        } else if (code && flag == 1005) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only for RESULT_OK, the one case where the picker sets an intent carrying
        // AREA_CODE; backing out of the picker leaves the code as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_CODE) {
            etLoginCode.setText(data.getStringExtra("AREA_CODE"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
