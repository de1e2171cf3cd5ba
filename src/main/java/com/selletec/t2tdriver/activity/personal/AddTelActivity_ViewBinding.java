/*
 * Connects AddTelActivity's annotated fields and its single click method to the layout's views,
 * and undoes that on unbind. The constructor looks up each view by id and assigns it to the
 * target's field. It also installs a debouncing click listener on the three clickable views, all
 * routed to onViewClicked. Those listener-carrying views are kept here so that unbind can detach
 * them.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class AddTelActivity_ViewBinding implements Unbinder {
  private AddTelActivity target;

  private View btGetCodeView;

  private View btOKView;

  private View llLoginCodeView;

  @UiThread
  public AddTelActivity_ViewBinding(AddTelActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTelActivity_ViewBinding(final AddTelActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.editAccount, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    // btGetCode is both a field and a click source, so it is found once as a plain View, kept for
    // unbind, and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_code, "method 'onViewClicked'");
    llLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTelActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared first, so the binding
    // counts as cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editCode = null;
    target.btGetCode = null;
    target.etLoginCode = null;

    // The listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    btOKView.setOnClickListener(null);
    btOKView = null;
    llLoginCodeView.setOnClickListener(null);
    llLoginCodeView = null;
  }
}
