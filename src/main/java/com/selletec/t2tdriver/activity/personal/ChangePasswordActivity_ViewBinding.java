/*
 * Binds ChangePasswordActivity's three password fields, wires the forgot-password link and the OK
 * button to its onViewClicked, and reverses both on unbind. The two clickable views are kept in
 * fields only so that unbind can remove their listeners.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View tvForgetPasswordView;

  private View btOKView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.editOldPassword, "field 'editOldPassword'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.editPasswordAgain, "field 'editPasswordAgain'", EditText.class);
    // Only the click is bound for these two views; the activity has no field for either of them.
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not send the password change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btOK, "method 'onViewClicked'");
    btOKView = view;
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldPassword = null;
    target.editPassword = null;
    target.editPasswordAgain = null;

    // The listeners are cleared so the views stop holding the activity through the anonymous
    // listener classes.
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    btOKView.setOnClickListener(null);
    btOKView = null;
  }
}
