/*
 * Assigns each of AmountDetailActivity's 21 annotated view fields from the layout and clears them
 * again on unbind. Every lookup is required: a missing id, or a view of a different type, makes
 * the constructor throw with the field named in the message. No click listeners are installed
 * here, so unbind only nulls fields.
 */
package com.selletec.t2tdriver.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selletec.t2tdriver.R;

public class AmountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private AmountDetailActivity target;

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailActivity_ViewBinding(AmountDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and checks its type; the quoted text
    // only labels the field in the error thrown on failure.
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibtBack, "field 'ibtBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btRight = Utils.findRequiredViewAsType(source, R.id.btRight, "field 'btRight'", TextView.class);
    target.titleRelative = Utils.findRequiredViewAsType(source, R.id.titleRelative, "field 'titleRelative'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
    target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
    target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
    target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tvCouponDeduction, "field 'tvCouponDeduction'", TextView.class);
    // The divider views line and line1 are bound as TextView, so their layout elements must be
    // TextViews or subclasses, or the type check fails.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvPlatformExtraction = Utils.findRequiredViewAsType(source, R.id.tvPlatformExtraction, "field 'tvPlatformExtraction'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    // Field name and id differ here: mRemoveFee is filled from R.id.tvRemoveFee, so renaming
    // either side means keeping the other in step.
    target.mRemoveFee = Utils.findRequiredViewAsType(source, R.id.tvRemoveFee, "field 'mRemoveFee'", TextView.class);
    target.tvNightFee = Utils.findRequiredViewAsType(source, R.id.tvNightFee, "field 'tvNightFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailActivity target = this.target;
    // Calling unbind twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the view tree, so any use of these fields after
    // unbind throws NullPointerException.
    target.ibtBack = null;
    target.tvTitle = null;
    target.btRight = null;
    target.titleRelative = null;
    target.linearLayout = null;
    target.tvStartingPrice = null;
    target.tvMileage = null;
    target.tvMileagePrice = null;
    target.tvDurationFee = null;
    target.tvDurationFeePrice = null;
    target.tvTip = null;
    target.tvCouponDeduction = null;
    target.line = null;
    target.tvTotal = null;
    target.tvPlatformExtraction = null;
    target.line1 = null;
    target.tvIncome = null;
    target.tvOtherAmount = null;
    target.tvOther = null;
    target.mRemoveFee = null;
    target.tvNightFee = null;
  }
}
