/*
 * A menu screen that opens one of four sub-screens. initViews registers this activity as the click
 * listener of the four entries. onClick then maps the clicked view's id to the activity that
 * startNewAct opens.
 */
package com.selletec.t2tdriver.activity.personal;

import android.view.View;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;

/**
 * Personal centre: bind a phone number, change the password, the language and the legal documents.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_personal_center;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.personalCenter));
        for (int id : new int[]{R.id.tvAddTel, R.id.tvChangePassword, R.id.tvLanguage, R.id.tvLegalProvisions}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * This screen loads no data.
     */
    @Override
    protected void setRequest() {
    }

    @Override
    public void onClick(View view) {
        // A click from a view outside the four registered ids does nothing.
        switch (view.getId()) {
            case R.id.tvAddTel:
                startNewAct(AddTelActivity.class);
                break;
            case R.id.tvChangePassword:
                startNewAct(ChangePasswordActivity.class);
                break;
            case R.id.tvLanguage:
                startNewAct(LanguageSettingActivity.class);
                break;
            case R.id.tvLegalProvisions:
                startNewAct(LegalProvisionsActivity.class);
                break;
        }
    }
}
