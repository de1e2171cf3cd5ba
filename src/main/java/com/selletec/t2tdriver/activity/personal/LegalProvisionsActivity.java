/*
 * Shows the legal provisions menu and opens LegalProvisionsDetailActivity with a number naming
 * which document to show. The click handler maps each row id to a number from 1 to 5 and passes it
 * in a Bundle under the key "tag", which the detail screen reads back to choose its title and its
 * request.
 */
package com.selletec.t2tdriver.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;

/** 法律条款 */
public class LegalProvisionsActivity extends BaseActivity {

  @BindView(R.id.ibtBack)
  ImageButton ibtBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.btRight)
  TextView btRight;
  @BindView(R.id.titleRelative)
  RelativeLayout titleRelative;
  @BindView(R.id.relativeSoftwareUseAgreement)
  RelativeLayout relativeSoftwareUseAgreement;
  @BindView(R.id.relativeSharedCarDriverTerms)
  RelativeLayout relativeSharedCarDriverTerms;
  @BindView(R.id.relativePersonalTaxiAndPolicy)
  RelativeLayout relativePersonalTaxiAndPolicy;
  @BindView(R.id.relativePersonalGuideAndPolicy)
  RelativeLayout relativePersonalGuideAndPolicy;
  @BindView(R.id.relativePersonalPrivacyAndPolicy)
  RelativeLayout relativePersonalPrivacyAndPolicy;

  @Override
  protected int attachLayoutRes() {
    return R.layout.act_legal_provision;
  }

  @Override
  protected void initViews() {
    setTitle(getString(R.string.legalProvisions));
  }

  @OnClick({
    R.id.ibtBack,
    R.id.titleRelative,
    R.id.relativeSoftwareUseAgreement,
    R.id.relativeSharedCarDriverTerms,
    R.id.relativePersonalTaxiAndPolicy,
    R.id.relativePersonalGuideAndPolicy,
    R.id.relativePersonalPrivacyAndPolicy
  })
  public void onViewClicked(View view) {

    // A fresh Bundle on every click, so a tag from an earlier tap never carries over; the back
    // case creates it but does not use it.
    Bundle bundle = new Bundle();
    
    switch (view.getId()) {
      case R.id.ibtBack:
        finish();
        break;

        //应用软件使用协议
      case R.id.relativeSoftwareUseAgreement:
        // Tags 1 to 5 must match the cases in LegalProvisionsDetailActivity.initViews; any other
        // number leaves the detail title unset.
        bundle.putInt("tag",1);
        startNewAct(LegalProvisionsDetailActivity.class,bundle);
        break;
        //共享汽车司机条款
      case R.id.relativeSharedCarDriverTerms:
        bundle.putInt("tag",2);
        startNewAct(LegalProvisionsDetailActivity.class,bundle);
        break;
      case R.id.relativePersonalTaxiAndPolicy:
        bundle.putInt("tag",3);
        startNewAct(LegalProvisionsDetailActivity.class,bundle);
        break;
      case R.id.relativePersonalGuideAndPolicy:
        bundle.putInt("tag",4);
        startNewAct(LegalProvisionsDetailActivity.class,bundle);
        break;
      case R.id.relativePersonalPrivacyAndPolicy:
        bundle.putInt("tag",5);
        startNewAct(LegalProvisionsDetailActivity.class,bundle);
        break;

      // titleRelative is bound to this handler but has no case, so a tap on it lands here and does
      // nothing.
      default:
        break;
    }
  }

  /**
   * Left empty, so this screen sends no request.
   */
  @Override
  protected void setRequest() {}
}
