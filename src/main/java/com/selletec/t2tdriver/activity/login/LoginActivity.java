/*
 * Logs a driver in and stores the session. The account and area code form one account string, and
 * the server's answer fills the stored token, driver id, account, phone, status and work state.
 * Only a driver whose stored status is 1 goes on to the main screen, and this screen then closes.
 * account() is shared with the password reset, so both send the same form. A failure of any kind
 * shows a network error toast, whereas the base class only closes the loading dialog.
 */
package com.selletec.t2tdriver.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Log-in screen: account with its area code and password; an approved driver goes on to the main
 * screen. Links to registration and to the password reset.
 */
public class LoginActivity extends BaseActivity implements AsyncUtils.AsyncCallback, View.OnClickListener {
    /**
     * Request code for the area-code picker, matched in onActivityResult.
     */
    private static final int LOGIN_CODE = 100;
    private EditText editAccount;
    private EditText editPassword;
    private TextView etLoginCode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_login;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.login));
        editAccount = findViewById(R.id.editAccount);
        editPassword = findViewById(R.id.editPassword);
        etLoginCode = findViewById(R.id.et_login_code);
        for (int id : new int[]{R.id.ll_login_code, R.id.btLogin, R.id.tvRegister, R.id.tvForgetPassword}) {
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
            case R.id.btLogin:
                setLogin();
                break;
            case R.id.tvRegister:
                // Registration gets what is typed as the account, trimmed and without the area
                // code.
                Bundle bundle = new Bundle();
                bundle.putString("account", editAccount.getText().toString().trim());
                startNewAct(RegisterActivity.class, bundle);
                break;
            case R.id.tvForgetPassword:
                startNewAct(ForgetPasswordActivity.class);
                break;
        }
    }

    private void setLogin() {
        String account = editAccount.getText().toString().trim();
        // The password is not trimmed, so any spaces typed are part of it.
        String password = editPassword.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
        } else if (password.isEmpty()) {
            toastShow(editPassword);
        } else {
            showLoading();
            Request.setLogin(this, account(editAccount, etLoginCode), password, this);
        }
    }

    /**
     * An e-mail account as typed; a phone number joined with its area code, without "+", as
     * RegisterActivity registers it.
     */
    static String account(EditText editAccount, TextView etLoginCode) {
        String account = editAccount.getText().toString().trim();
        return account.contains("@") ? account : (etLoginCode.getText().toString().trim() + account).replace("+", "");
    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        JSONObject data = response.optJSONObject("data");
        // Stored values are written only when the call succeeded and carried data; missing fields
        // fall back to "" or 0 through optString and optInt.
        if (response.optBoolean("code") && data != null) {
            PrefUtils.setString("token", data.optString("token"));
            PrefUtils.setDriverId(data.optInt("driver_id"));
            PrefUtils.setAccount(this, data.optString("account"));
            PrefUtils.setString("tel", data.optString("tel"));
            PrefUtils.setInt("status", data.optInt("status"));
            PrefUtils.setInt("is_work", data.optInt("is_work"));
        }
        // Status is read back from storage, so a success without data uses whatever status was
        // stored before. Any status other than 1 keeps the driver here with the server's message.
        if (response.optBoolean("code") && PrefUtils.getInt("status") == 1) {
            startNewAct(MainActivity.class);
            finish();
        } else {
            toastShow(response.optString("msg"));
        }
    }

    @Override
    public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Every failure, whatever its status code, gets the same network error toast.
        closeLoading();
        toastShow(getString(R.string.networkError));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == LOGIN_CODE) {
            etLoginCode.setText(data.getStringExtra("AREA_CODE"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
