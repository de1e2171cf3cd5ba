/*
 * Shows one legal document, picked by the integer tag in the starting intent, as HTML in a
 * WebView. initViews reads the tag and sets the title; setRequest asks Request.getLawDetail for
 * that tag with this activity as callback. success or fail then closes the loading indicator, and
 * success loads the returned HTML.
 */
package com.selletec.t2tdriver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.login.LoginActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.CommonApp;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/** 法律条款详情 **/
public class LegalProvisionsDetailActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

  @BindView(R.id.ibtBack)
  ImageButton ibtBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.btRight)
  TextView btRight;
  @BindView(R.id.titleRelative)
  RelativeLayout titleRelative;

  @BindView(R.id.mail_open_html)
  WebView mailOpenHtml;

  /** 获取的页面的html标记 */
  private int tag;

  @Override
  protected int attachLayoutRes() {
    return R.layout.act_legal_provisions_detail;
  }

  @Override
  protected void initViews() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      tag = bundle.getInt("tag");
      // Tags outside 1 to 5, including 0, leave the title as it was.
      switch (tag) {
        case 1:
          setTitle(getString(R.string.tv_law_app));
          break;
        case 2:
          setTitle(getString(R.string.tv_law_share));
          break;
        case 3:
          setTitle(getString(R.string.tv_law_taxi));
          break;
        case 4:
          setTitle(getString(R.string.tv_law_guide));
          break;
        case 5:
          setTitle(getString(R.string.tv_law_private));
          break;
      }
    }
  }

  /** 请求条款内容 */
  @Override
  protected void setRequest() {
    //开始转动菊花
    showLoading();
    // Relies on initViews having set tag first; otherwise the request goes out with 0.
    Request.getLawDetail(this, tag,this);
  }

  /** 调接口成功 */
  @Override
  public void success(int flag, JSONObject jsonObject) {
    closeLoading();
    try {
      // A missing or non-boolean "code" throws JSONException, caught below, and nothing is loaded;
      // a false code also loads nothing.
      boolean code = jsonObject.getBoolean("code");
      if (code) {
        String detail = jsonObject.getString("data");
        if (!TextUtils.isEmpty(detail)) {
          Log.d("showPassageGuide  ", detail);
          mailOpenHtml.getSettings().setJavaScriptEnabled(true);
          // HTML from "data" loads with empty base and history URLs and JavaScript turned on; an
          // empty string is skipped.
          mailOpenHtml.loadDataWithBaseURL("", detail, "text/html", "UTF-8", "");
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void toLoginActivity() {
    // Clears stored preferences and stops the background service before opening the login screen
    // and calling CommonApp.finishAllActivity.
    PrefUtils.removeAll();
    stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
    startNewAct(LoginActivity.class);
    CommonApp.finishAllActivity();
  }

  /** 调接口失败 */
  @Override
  public void fail(int flag, int code, Header[] headers, Throwable throwable, JSONObject jsonObject) {
    // Only the indicator is closed; the page stays empty and no retry is made.
    closeLoading();
  }

  @OnClick(R.id.ibtBack)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtBack:
        finish();
        break;
      default:
        break;
    }
  }
}
