/*
 * Fills the fragment's view fields from a view tree, connects its two clickable views to
 * onViewClicked, and undoes all of this on unbind. Each lookup uses Utils.findRequiredViewAsType
 * or findRequiredView with castView. These throw, with the quoted field name, if the id is missing
 * or the view has the wrong type. ibtClose and btOtherAmount also get a DebouncingOnClickListener,
 * and their views are kept here so unbind can detach the listeners. unbind nulls every field it
 * assigned and may run only once.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class DirectorFinishFragment_ViewBinding implements Unbinder {
  private DirectorFinishFragment target;

  private View ibtCloseView;
  private View btOtherAmountView;

  @UiThread
  public DirectorFinishFragment_ViewBinding(final DirectorFinishFragment target, View source) {
    this.target = target;

    View view;
    target.tvServiceDay = Utils.findRequiredViewAsType(source, R.id.tvServiceDay, "field 'tvServiceDay'", TextView.class);
    // One lookup serves both the field and the listener, and castView checks that the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
    target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
    ibtCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The captured target receives the clicked view and dispatches on its id.
        target.onViewClicked(v);
      }
    });
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvOvertime = Utils.findRequiredViewAsType(source, R.id.tvOvertime, "field 'tvOvertime'", TextView.class);
    target.tvOvertimeFee = Utils.findRequiredViewAsType(source, R.id.tvOvertimeFee, "field 'tvOvertimeFee'", TextView.class);
    target.tvOvernightFee = Utils.findRequiredViewAsType(source, R.id.tvOvernightFee, "field 'tvOvernightFee'", TextView.class);
    target.relativeLayoutFee = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFee, "field 'relativeLayoutFee'", RelativeLayout.class);
    target.linearLayoutFee = Utils.findRequiredViewAsType(source, R.id.linearLayoutFee, "field 'linearLayoutFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btOtherAmount, "field 'btOtherAmount' and method 'onViewClicked'");
    // The same pattern as ibtClose, with the cast checking that the view is a Button.
    target.btOtherAmount = Utils.castView(view, R.id.btOtherAmount, "field 'btOtherAmount'", Button.class);
    btOtherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
    target.relativeLayoutOtherAmount = Utils.findRequiredViewAsType(source, R.id.relativeLayoutOtherAmount, "field 'relativeLayoutOtherAmount'", RelativeLayout.class);
    target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.linearLayoutPayment, "field 'linearLayoutPayment'", LinearLayout.class);
    target.linearLayoutEnd = Utils.findRequiredViewAsType(source, R.id.linearLayoutEnd, "field 'linearLayoutEnd'", LinearLayout.class);
    // The field names differ from their ids, which is why the error text names the field rather
    // than the id.
    target.mtvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub_day, "field 'mtvSub'", TextView.class);
    target.mtvSubMoney = Utils.findRequiredViewAsType(source, R.id.tv_sub_money, "field 'mtvSubMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared at once, and the copy is what lets a
    // second call fail.
    DirectorFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view hierarchy be collected while the fragment object
    // still exists.
    target.tvServiceDay = null;
    target.ibtClose = null;
    target.tvOrderAmount = null;
    target.tvOvertime = null;
    target.tvOvertimeFee = null;
    target.tvOvernightFee = null;
    target.relativeLayoutFee = null;
    target.linearLayoutFee = null;
    target.btOtherAmount = null;
    target.tvOtherAmount = null;
    target.relativeLayoutOtherAmount = null;
    target.linearLayoutPayment = null;
    target.linearLayoutEnd = null;
    target.mtvSub = null;
    target.mtvSubMoney = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // listeners.
    ibtCloseView.setOnClickListener(null);
    ibtCloseView = null;
    btOtherAmountView.setOnClickListener(null);
    btOtherAmountView = null;
  }
}
