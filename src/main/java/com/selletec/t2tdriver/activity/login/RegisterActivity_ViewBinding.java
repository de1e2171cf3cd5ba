/*
 * Connects the sign-up layout's views to RegisterActivity's fields and routes clicks on eight
 * views to its onViewClicked method. The constructor looks up each view by id, assigns it to the
 * matching field on the target, and for clickable views keeps a private reference and installs a
 * listener. unbind reverses this by clearing the target's fields and removing each listener, and
 * it can run only once per binding.
 */
package com.selletec.t2tdriver.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

/**
 * Keeps the target activity until unbind, which sets it to null and thereby marks the binding as
 * cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  
  /**
   * The eight private view references exist only so unbind can later remove their click listeners.
   */
  private View tvUserAgreementView;
  
  private View btGetCodeView;
  
  private View llLoginPhoneView;
  
  private View llLoginEmailView;
  
  private View llLoginCodeView;
  
  private View btNextView;
  
  private View tvGoUserView;
  
  private View tvGoUserAView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted string
   * names the field or method in that error.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editPasswordAgain, "field 'editPasswordAgain'", EditText.class);
    target.editReferrerAccount = Utils.findRequiredViewAsType(source, R.id.editReferrerAccount, "field 'editReferrerAccount'", EditText.class);
    // Views that are both a field and a click target are found once, then cast and stored, so the
    // field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tvUserAgreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked, which
    // helps avoid duplicate code or register requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.ivLoginPhone = Utils.findRequiredViewAsType(source, R.id.iv_login_phone, "field 'ivLoginPhone'", ImageView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'llLoginPhone' and method 'onViewClicked'");
    target.llLoginPhone = Utils.castView(view, R.id.ll_login_phone, "field 'llLoginPhone'", LinearLayout.class);
    llLoginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoginEmail = Utils.findRequiredViewAsType(source, R.id.iv_login_email, "field 'ivLoginEmail'", ImageView.class);
    target.tvLoginEmail = Utils.findRequiredViewAsType(source, R.id.tv_login_email, "field 'tvLoginEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_email, "field 'llLoginEmail' and method 'onViewClicked'");
    target.llLoginEmail = Utils.castView(view, R.id.ll_login_email, "field 'llLoginEmail'", LinearLayout.class);
    llLoginEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginTip = Utils.findRequiredViewAsType(source, R.id.ll_login_tip, "field 'llLoginTip'", LinearLayout.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
    target.llLoginCode = Utils.castView(view, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btNext has no field on the activity; it is reached only through this listener and the
    // private reference used by unbind.
    view = Utils.findRequiredView(source, R.id.btNext, "method 'onViewClicked'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two legal-text links are also listener-only; onViewClicked tells them apart by view id
    // and opens the detail screen with tag 1 or 5.
    view = Utils.findRequiredView(source, R.id.tv_go_user, "method 'onViewClicked'");
    tvGoUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_user_a, "method 'onViewClicked'");
    tvGoUserAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called on a binding that has not been cleared; a second call finds the target null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure in the steps below still leaves the binding marked
    // as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to its views so they are not used after
    // unbinding.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.editPasswordAgain = null;
    target.editReferrerAccount = null;
    target.tvUserAgreement = null;
    target.btGetCode = null;
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.ivLoginPhone = null;
    target.tvLoginPhone = null;
    target.llLoginPhone = null;
    target.ivLoginEmail = null;
    target.tvLoginEmail = null;
    target.llLoginEmail = null;
    target.llLoginTip = null;
    target.etLoginCode = null;
    target.llLoginCode = null;

    // Removing each listener stops later clicks from reaching the activity, and the private
    // reference is then dropped as well.
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    llLoginPhoneView.setOnClickListener(null);
    llLoginPhoneView = null;
    llLoginEmailView.setOnClickListener(null);
    llLoginEmailView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvGoUserView.setOnClickListener(null);
    tvGoUserView = null;
    tvGoUserAView.setOnClickListener(null);
    tvGoUserAView = null;
  }
}
