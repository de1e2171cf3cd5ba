/*
 * Shows the registration-success screen with its title and closes it when the OK button is
 * pressed, a click that ButterKnife.bind routes to onViewClicked.
 */
package com.selletec.t2tdriver.activity.login;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_success;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.registerSuccess));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btOK)
    public void onViewClicked() {
        // Only finishes this screen, so what appears next is whatever activity lies below it in
        // the back stack.
        finish();
    }
}
