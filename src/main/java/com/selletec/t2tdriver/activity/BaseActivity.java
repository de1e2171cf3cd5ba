package com.selletec.t2tdriver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.selletec.t2tdriver.tools.PreferenceUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Base of every screen: sets the layout, binds it, wires the title bar, then runs initViews() and
 * setRequest(). It also holds the loading dialog, toasts, intent getters, screen starts, and what
 * every screen does when a call fails or the session has expired.
 */
public abstract class BaseActivity extends Activity {
    protected RxPermissions rxPermissions;
    private ProgressDialog loading;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void setRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonApp.addActivity(this);
        rxPermissions = new RxPermissions(this);
        setContentView(attachLayoutRes());
        View back = findViewById(R.id.ibtBack);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
        initViews();
        setRequest();
    }

    @Override
    protected void onDestroy() {
        closeLoading();
        CommonApp.removeActivity(this);
        super.onDestroy();
    }

    /** Sets the title bar's text, where the layout has one. */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage(getString(R.string.loading));
        }
        loading.show();
    }

    public void closeLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void toastShow(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** "Please enter" followed by the field's hint. */
    public void toastShow(EditText editText) {
        toastShow(getString(R.string.PleaseEnter) + editText.getHint());
    }

    public void setSelection(EditText editText) {
        editText.setSelection(editText.getText().length());
    }

    public String getIntentStringValue(String key) {
        return getIntent().getStringExtra(key);
    }

    public int getIntentIntValue(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    public String getLanguage() {
        return PreferenceUtil.getLanguage(this);
    }

    /** A driver call answered 401: stored values cleared, the service stopped, log-in opened alone. */
    public void toLoginActivity() {
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    /** A failed call only closes the loading dialog. */
    public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        closeLoading();
    }

    public void startNewAct(Class<?> cls) {
        startNewAct(cls, null);
    }

    public void startNewAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startNewAct(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
