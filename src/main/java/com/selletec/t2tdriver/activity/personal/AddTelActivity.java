/*
 * Lets the driver add a phone number: they pick an area code on a separate screen, type the
 * number, request an SMS code, then submit the number and the code for binding. getCode and
 * setBindTel read the same fields, join area code and number into one string and show a loading
 * state before each Request call. This activity is the callback, so success and fail close that
 * state, and success dispatches on the reply's flag. A good code reply starts the button
 * countdown; a good bind saves the number under the "tel" preference, returns RESULT_OK and closes
 * the screen.
 */
package com.selletec.t2tdriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.activity.login.LoginCodeActivity;
import com.selletec.t2tdriver.bean.BaseBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.Countdown;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 功能描述:添加电话
 */
public class AddTelActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    /**
     * Request code for the area-code picker; onActivityResult reads the AREA_CODE extra only when
     * a result comes back under this value.
     */
    private static final int LOGIN_CODE = 100;
    @BindView(R.id.editAccount)
    EditText editAccount;
    @BindView(R.id.editCode)
    EditText editCode;
    @BindView(R.id.btGetCode)
    Button btGetCode;
    @BindView(R.id.et_login_code)
    TextView etLoginCode;
    /**
     * Built in initViews with the value 60 and the Get Code button. setCountDown is called on it
     * only after a code reply whose isCode() is true, so no countdown starts when the request
     * fails.
     */
    private Countdown countdown;
    private String account;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_add_tel;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.addTel));
        countdown = new Countdown(60, btGetCode, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btGetCode, R.id.btOK, R.id.ll_login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btGetCode://获取验证码
                getCode();

                break;
            case R.id.btOK://确定
                setBindTel();
                break;
            case R.id.ll_login_code: //区号
                startNewAct(LoginCodeActivity.class, null, LOGIN_CODE);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String areaCode = etLoginCode.getText().toString().trim();
        // Kept in a field so that success() stores the number as it was last submitted by getCode
        // or setBindTel.
        account = editAccount.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        // The area code is trimmed but the number is not, and every "+" is removed from the joined
        // string. For example, area "+44" and number "7700900000" give "447700900000". The account
        // field keeps only the number, without the area code.
        String fullAccount = (areaCode + account).replace("+", "");
        showLoading();
        Request.setGetSmsCode(this, fullAccount, 6, this);
    }

    /**
     * 绑定电话
     */
    private void setBindTel() {
        String areaCode = etLoginCode.getText().toString().trim();
        account = editAccount.getText().toString();
        String code = editCode.getText().toString();
        if (account.isEmpty()) {
            toastShow(editAccount);
            return;
        }
        if (code.isEmpty()) {
            Toast.makeText(AddTelActivity.this,
                    getString(R.string.PleaseEnter) + editCode.getHint().toString(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        String fullAccount = (areaCode + account).replace("+", "");
        showLoading();
        // Only emptiness is checked; the code is sent as typed, and its reply arrives in success
        // under flag 1010.
        Request.setBindTel(AddTelActivity.this, fullAccount, code, this);
    }


    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        // Both replies are parsed into BaseBean; a flag not listed here does nothing beyond
        // closing the loading state.
        switch (flag) {
            case 1004://获取验证码

                BaseBean codeBean = new Gson().fromJson(response.toString(), BaseBean.class);
                if (codeBean.isCode()) {
                    countdown.setCountDown();
                }
                toastShow(codeBean.getMsg());

                break;
            case 1010://绑定电话
                BaseBean bindTelBean = new Gson().fromJson(response.toString(), BaseBean.class);
                toastShow(bindTelBean.getMsg());
                if (bindTelBean.isCode()) {
                    // Saves the number as typed, without the area code, before setResult and
                    // finish close the screen.
                    PrefUtils.setString("tel", account);
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Only hides the loading state; no message is shown for a failed request.
        closeLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is checked first, so a cancelled picker leaves the current area code and data
        // is read only on that path; super is called in every case.
        if (resultCode == RESULT_OK) {
            if (requestCode == LOGIN_CODE) {
                String code = data.getStringExtra("AREA_CODE");
                etLoginCode.setText(code);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
