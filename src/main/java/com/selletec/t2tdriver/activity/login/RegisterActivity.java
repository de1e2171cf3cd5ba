/*
 * Drives the driver sign-up screen: the user picks phone or email as the account type, requests a
 * verification code, fills in passwords and an optional referrer, and submits. Clicks arrive
 * through onViewClicked, which either switches the account mode held in tagLogin or sends a
 * request through Request with this activity as the callback. Results come back in success, keyed
 * by an integer flag. A successful registration stores the account and driver id in PrefUtils,
 * opens the basic-information screen and finishes this one. The area code chosen in
 * LoginCodeActivity comes back through onActivityResult and is placed in the area-code view.
 */
package com.selletec.t2tdriver.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.personal.LegalProvisionsDetailActivity;
import com.selletec.t2tdriver.bean.BaseBean;
import com.selletec.t2tdriver.bean.RegisterBean;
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
 * Acts as its own AsyncUtils callback, so each request it sends reports back to success, fail or
 * toLoginActivity on this same instance.
 */
public class RegisterActivity extends BaseActivity implements AsyncUtils.AsyncCallback {
	private static final String TAG_PHONE = "TAG_PHONE";
	private static final String TAG_EMAIL = "TAG_EMAIL";
	/**
	 * Request code used when opening LoginCodeActivity; onActivityResult reads AREA_CODE only for
	 * results carrying this code.
	 */
	private static final int LOGIN_CODE = 100;
	@BindView(R.id.editAccount)
	EditText editAccount;
	@BindView(R.id.editCode)
	EditText editCode;
	@BindView(R.id.editPassword)
	EditText editPassword;
	@BindView(R.id.editPasswordAgain)
	EditText editPasswordAgain;
	@BindView(R.id.editReferrerAccount)
	EditText editReferrerAccount;
	@BindView(R.id.tvUserAgreement)
	TextView tvUserAgreement;
	@BindView(R.id.btGetCode)
	Button btGetCode;
	@BindView(R.id.ibtBack)
	ImageButton ibtBack;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.btRight)
	TextView btRight;
	@BindView(R.id.titleRelative)
	RelativeLayout titleRelative;
	@BindView(R.id.iv_login_phone)
	ImageView ivLoginPhone;
	@BindView(R.id.tv_login_phone)
	TextView tvLoginPhone;
	@BindView(R.id.ll_login_phone)
	LinearLayout llLoginPhone;
	@BindView(R.id.iv_login_email)
	ImageView ivLoginEmail;
	@BindView(R.id.tv_login_email)
	TextView tvLoginEmail;
	@BindView(R.id.ll_login_email)
	LinearLayout llLoginEmail;
	@BindView(R.id.ll_login_tip)
	LinearLayout llLoginTip;
	@BindView(R.id.et_login_code)
	TextView etLoginCode;
	@BindView(R.id.ll_login_code)
	LinearLayout llLoginCode;
	private Countdown countdown;
	/**
	 * Defaults to "English" and is replaced by getLanguage() in initViews; it is sent with the
	 * register request.
	 */
	private String language = "English";
	/**
	 * Holds the account as typed, without the area code; the same raw value is later saved through
	 * PrefUtils after a successful registration.
	 */
	private String account;
	/**
	 * Current account mode, either TAG_PHONE or TAG_EMAIL; it decides whether the area code is
	 * prefixed to the account in getCode and setRegister.
	 */
	private String tagLogin = TAG_PHONE;

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_register;
	}

	@Override
	protected void initViews() {
		language = getLanguage();
		setTitle(getString(R.string.register));
		// The countdown is tied to the get-code button and is only started after the server
		// confirms that a code was sent (flag 1004).
		countdown = new Countdown(60, btGetCode, this);
		String s = "<font color='#999999'>" + getString(R.string.ReadAndAgree) +
				"</font>";
		tvUserAgreement.setText(Html.fromHtml(s));
		account = getIntentStringValue("account");
		editAccount.setText(account);
		setSelection(editAccount);
		// Simulating a click routes through onViewClicked, so phone mode is set and its UI applied
		// the same way as a real tap.
		llLoginPhone.performClick();
		// The static flag keeps a second startService call from being made while the service
		// reports itself open.
		if (!ServiceKilledByAppStop.isOpenService) {
			startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
		}
	}

	@Override
	protected void setRequest() {
	}

	@OnClick({R.id.btGetCode, R.id.btNext, R.id.tvUserAgreement,R.id.ll_login_phone, R.id.ll_login_email,R.id.ll_login_code,R.id.tv_go_user,R.id.tv_go_user_a})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btGetCode:
				getCode();
				break;
			case R.id.btNext:
				setRegister();
				break;
			case R.id.ll_login_code:
				startNewAct(LoginCodeActivity.class, null,LOGIN_CODE);
				break;
			case R.id.ll_login_phone:
				tagLogin = TAG_PHONE;
				updateLoginUI(tagLogin);
				break;
			case R.id.ll_login_email:
				tagLogin = TAG_EMAIL;
				updateLoginUI(tagLogin);
				break;
			case R.id.tv_go_user:
				Bundle bundle = new Bundle();
				bundle.putInt("tag", 1);
				startNewAct(LegalProvisionsDetailActivity.class,bundle);
				break;
			case R.id.tv_go_user_a:
				Bundle bundle1 = new Bundle();
				bundle1.putInt("tag", 5);
				startNewAct(LegalProvisionsDetailActivity.class,bundle1);
				break;
		}
	}

	/**
	 * Restyles both mode tabs and the account field for the chosen mode. Any tag other than
	 * TAG_PHONE is treated as email, and in that mode the area-code row is hidden because its
	 * value is not used.
	 */
	private void updateLoginUI(String tag) {
		if (TAG_PHONE.equals(tag)) {
			ivLoginPhone.setImageResource(R.drawable.login_select);
			editAccount.setHint(getString(R.string.input_phone));
			editAccount.setInputType(InputType.TYPE_CLASS_PHONE);
			ivLoginEmail.setImageResource(R.drawable.login_unselect);
			tvLoginPhone.setTextColor(getResources().getColor(R.color.yellow));
			tvLoginEmail.setTextColor(getResources().getColor(R.color.white));
			llLoginCode.setVisibility(View.VISIBLE);
		} else {
			ivLoginPhone.setImageResource(R.drawable.login_unselect);
			editAccount.setHint(getString(R.string.input_email));
			editAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			ivLoginEmail.setImageResource(R.drawable.login_select);
			tvLoginPhone.setTextColor(getResources().getColor(R.color.white));
			tvLoginEmail.setTextColor(getResources().getColor(R.color.yellow));
			llLoginCode.setVisibility(View.GONE);
		}
	}


	/**
	 * Asks for a verification code for the entered account; an empty account shows a prompt
	 * instead of sending anything.
	 */
	private void getCode() {
		String area_code = etLoginCode.getText().toString().trim();
		account = editAccount.getText().toString();
		if (account.isEmpty()) {
			toastShow(editAccount);
		} else {
			// In phone mode the area code and number are joined and every '+' is removed, for
			// example area code "+1" and account "5551234" give "15551234"; in email mode the
			// account is sent unchanged.
			String account1 = TAG_EMAIL.equals(tagLogin) ? account :
					(area_code + account).replace("+", "");
			showLoading();
			Request.setGetSmsCode(this, account1, 3, this);
		}
	}

	/**
	 * Checks account, code, password and confirmation in that order and stops at the first empty
	 * one with a prompt. The referrer is optional and is not checked.
	 */
	private void setRegister() {
		String area_code = etLoginCode.getText().toString().trim();
		account = editAccount.getText().toString().trim();
		String code = editCode.getText().toString().trim();
		String password = editPassword.getText().toString().trim();
		String passwordAgain = editPasswordAgain.getText().toString().trim();
		String referrerAccount = editReferrerAccount.getText().toString();
		if (account.isEmpty()) {
			toastShow(editAccount);
		} else if (code.isEmpty()) {
			Toast.makeText(this, getString(R.string.PleaseEnter) + editCode.getHint().toString(), Toast.LENGTH_SHORT).show();
		} else if (password.isEmpty()) {
			toastShow(editPassword);
		} else if (passwordAgain.isEmpty()) {
			toastShow(editPasswordAgain);
		} else {
			// Builds the account the same way as getCode, so the code request and the registration
			// refer to the same phone string.
			String account1 = TAG_EMAIL.equals(tagLogin) ? account :
					(area_code + account).replace("+", "");
			showLoading();
			Request.setRegister(this, account1, password, passwordAgain, code, referrerAccount, language, this);
		}
	}

	@Override
	public void success(int flag, JSONObject object) {
		closeLoading();
		switch (flag) {
			// register request
			case 1001:
				RegisterBean registerBean = new Gson().fromJson(object.toString(), RegisterBean.class);
				if (registerBean.isCode()) {
					// Saves the account as typed, not account1, so the stored value carries no
					// area code.
					PrefUtils.setAccount(this, account);
					PrefUtils.setDriverId(registerBean.getData().getDriver_id());
					startNewAct(RegisterBasicInformationActivity.class);
					// Finishing here removes the sign-up screen from the back stack once the next
					// step has opened.
					finish();
				} else {
					toastShow(registerBean.getMsg());
				}
				break;
			// verification code request
			case 1004:
				BaseBean baseBean = new Gson().fromJson(object.toString(), BaseBean.class);
				if (baseBean.isCode()) {
					// The countdown starts only on a successful reply, but the server message is
					// shown in both cases.
					countdown.setCountDown();
				}
				toastShow(baseBean.getMsg());
				break;
		}
	}

	@Override
	public void toLoginActivity() {
		// Clears all stored preferences and stops the background service before returning to
		// login, then closes every open activity through CommonApp.
		PrefUtils.removeAll();
		stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
		startNewAct(LoginActivity.class);
		CommonApp.finishAllActivity();
	}

	@Override
	public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject object) {
		// Only the loading indicator is closed; nothing is shown to the user for a failed request.
		closeLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result for LOGIN_CODE is handled; data is read without a null check, so such
		// a result must carry an Intent.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == LOGIN_CODE) {
				String stringExtra = data.getStringExtra("AREA_CODE");
				etLoginCode.setText(stringExtra);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
