/*
 * Connects PaymentFragment's seventeen view fields to its layout and sends clicks on the close
 * button and the other-amount button to onViewClicked. Every lookup is required, so the layout
 * must contain each id with a compatible view type or the constructor fails. unbind nulls every
 * field and detaches both listeners, and it can run only once; after that, calling setOtherAmount
 * or setWaitForPayment would touch null fields.
 */
package com.selletec.t2tdriver.activity.main.fragment;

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

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    private View ibtCloseView;
    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View btOtherAmountView;

    @UiThread
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        View view;

        // The description string names the fragment field, so a failed lookup reports which field
        // could not be bound.
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
        // Clickable views are first fetched untyped so the same View can receive the listener and
        // be stored for unbind; they are then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.ibtClose, "field 'ibtClose' and method 'onViewClicked'");
        target.ibtClose = Utils.castView(view, R.id.ibtClose, "field 'ibtClose'", ImageButton.class);
        ibtCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
        target.tvStartingPrice = Utils.findRequiredViewAsType(source, R.id.tvStartingPrice, "field 'tvStartingPrice'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", TextView.class);
        target.tvMileagePrice = Utils.findRequiredViewAsType(source, R.id.tvMileagePrice, "field 'tvMileagePrice'", TextView.class);
        target.tvDurationFee = Utils.findRequiredViewAsType(source, R.id.tvDurationFee, "field 'tvDurationFee'", TextView.class);
        target.tvDurationFeePrice = Utils.findRequiredViewAsType(source, R.id.tvDurationFeePrice, "field 'tvDurationFeePrice'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        // Clicks on this button reach onViewClicked, which forwards the fragment's carType to
        // onSetOtherAmount.
        view = Utils.findRequiredView(source, R.id.btOtherAmount, "field 'btOtherAmount' and method 'onViewClicked'");
        target.btOtherAmount = Utils.castView(view, R.id.btOtherAmount, "field 'btOtherAmount'", Button.class);
        btOtherAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeLayoutFee = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFee, "field 'relativeLayoutFee'", RelativeLayout.class);
        target.tvTablePricing = Utils.findRequiredViewAsType(source, R.id.tvTablePricing, "field 'tvTablePricing'", TextView.class);
        target.relativeLayoutTablePricing = Utils.findRequiredViewAsType(source, R.id.relativeLayoutTablePricing, "field 'relativeLayoutTablePricing'", RelativeLayout.class);
        target.linearLayoutFee = Utils.findRequiredViewAsType(source, R.id.linearLayoutFee, "field 'linearLayoutFee'", LinearLayout.class);
        // Binding goes by id, not by field name, so tvNightFeePrice fills mTvNightPrice and
        // tvMoveFee fills mTvMoveFee.
        target.mTvMoveFee = Utils.findRequiredViewAsType(source, R.id.tvMoveFee, "field 'mTvMoveFee'", TextView.class);
        target.mTvMoveFeePrice = Utils.findRequiredViewAsType(source, R.id.tvMoveFeePrice, "field 'mTvMoveFeePrice'", TextView.class);
        target.mTvNightPrice = Utils.findRequiredViewAsType(source, R.id.tvNightFeePrice, "field 'mTvNightPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the fields can still be cleared through it after this.target
        // is nulled; the null check makes a second call throw.
        PaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFail = null;
        target.ibtClose = null;
        target.tvOrderAmount = null;
        target.tvStartingPrice = null;
        target.tvMileage = null;
        target.tvMileagePrice = null;
        target.tvDurationFee = null;
        target.tvDurationFeePrice = null;
        target.tvTip = null;
        target.btOtherAmount = null;
        target.relativeLayoutFee = null;
        target.tvTablePricing = null;
        target.relativeLayoutTablePricing = null;
        target.linearLayoutFee = null;
        target.mTvMoveFee = null;
        target.mTvMoveFeePrice = null;
        target.mTvNightPrice = null;

        // The anonymous listeners capture target, so removing them from the views drops the last
        // reference this binding creates to the fragment.
        ibtCloseView.setOnClickListener(null);
        ibtCloseView = null;
        btOtherAmountView.setOnClickListener(null);
        btOtherAmountView = null;
    }
}
