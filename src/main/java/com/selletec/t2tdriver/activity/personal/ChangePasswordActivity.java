/*
 * Lets a signed-in driver change the password. The OK button checks the three password fields in
 * order and sends them through Request. This activity is the callback: success closes the loading
 * state, finishes the screen when the reply's isCode() is true, and shows the reply message either
 * way. The forgot-password link opens ForgetPasswordActivity instead.
 */
package com.selletec.t2tdriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.login.ForgetPasswordActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.bean.BaseBean;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.google.gson.Gson;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 类的功能描述:修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

    @BindView(R.id.editOldPassword)
    EditText editOldPassword;
    @BindView(R.id.editPassword)
    EditText editPassword;
    @BindView(R.id.editPasswordAgain)
    EditText editPasswordAgain;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_change_password;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.changePassword));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvForgetPassword, R.id.btOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPassword://忘记密码or设置密码
                startNewAct(ForgetPasswordActivity.class);
                break;
            case R.id.btOK://确定
                setChangePassword();
                break;
        }
    }

    /**
     * 改变密码请求
     */
    private void setChangePassword() {

        // The passwords are taken as typed, without trimming, so leading or trailing spaces are
        // sent too.
        String oldPassword = editOldPassword.getText().toString();
        String password = editPassword.getText().toString();
        String passwordAgain = editPasswordAgain.getText().toString();

        // Checks stop at the first empty field, and toastShow gets that field; for example, a
        // blank new password after a filled old one reports only the new password field. The two
        // new entries are not compared here; both are sent.
        if (oldPassword.isEmpty()) {
            toastShow(editOldPassword);
            return;
        }
        if (password.isEmpty()) {
            toastShow(editPassword);
            return;
        }
        if (passwordAgain.isEmpty()) {
            toastShow(editPasswordAgain);
            return;
        }
        showLoading();
        // The reply comes back in success under flag 1009.
        Request.setChangePassword(this, oldPassword, password, passwordAgain, this);

    }

    @Override
    public void success(int flag, JSONObject response) {
        closeLoading();
        switch (flag) {
            case 1009://修改密码
                BaseBean changePasswordBean = new Gson().fromJson(response.toString(), BaseBean.class);
                // When isCode() is false, the screen stays open with its fields unchanged, so the
                // driver can retry after reading the message.
                if (changePasswordBean.isCode()) {
                    finish();
                }
                toastShow(changePasswordBean.getMsg());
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
        // A failed request only ends the loading state; no toast is shown.
        closeLoading();
    }
}
