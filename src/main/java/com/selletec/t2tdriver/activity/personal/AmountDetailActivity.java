/*
 * Shows the fee breakdown of one order. initViews parses the JSON passed in the "message" intent
 * extra into MyOrdersDetailsBean. It then fills each bound TextView from the data part and its fee
 * part, formatting money through OrdersTools.getAmount and distance through
 * UserInfo.decimalFormatTwo. setRequest is empty, so all content on this screen comes from that
 * extra.
 */
package com.selletec.t2tdriver.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.bean.MyOrdersDetailsBean;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.UserInfo;
import com.google.gson.Gson;

/**
 * 类的功能描述:金额详情
 */
public class AmountDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tvStartingPrice)
    TextView tvStartingPrice;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvMileagePrice)
    TextView tvMileagePrice;
    @BindView(R.id.tvDurationFee)
    TextView tvDurationFee;
    @BindView(R.id.tvDurationFeePrice)
    TextView tvDurationFeePrice;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvCouponDeduction)
    TextView tvCouponDeduction;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPlatformExtraction)
    TextView tvPlatformExtraction;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvOtherAmount)
    TextView tvOtherAmount;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvRemoveFee)
    TextView mRemoveFee;
    @BindView(R.id.tvNightFee)
    TextView tvNightFee;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_amount_detail;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.amountDetails));
        // The extra must be present and must hold an object with data and data.fee, because the
        // chain below dereferences both without checks. The whole JSON is also written to the
        // debug log.
        String msg = getIntentStringValue("message");
        Log.d("AmountDetailActivity",msg);
        MyOrdersDetailsBean myOrdersDetailsBean = new Gson().fromJson(msg, MyOrdersDetailsBean.class);
        MyOrdersDetailsBean.DataBean.FeeBean fee = myOrdersDetailsBean.getData().getFee();
        // Every amount is turned into text with String.valueOf before formatting, so getAmount
        // receives Java's default text form of the number, such as "12.5".
        tvTotal.setText( getString(R.string.together)+ OrdersTools.getAmount(this,String.valueOf(myOrdersDetailsBean.getData().getOrder_amount())));
        tvStartingPrice.setText(OrdersTools.getAmount(this,String.valueOf(fee.getStarting_fee())));
        // The label is followed by the distance from decimalFormatTwo and the km string, all
        // inside brackets.
        tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")");
        tvMileagePrice.setText(OrdersTools.getAmount(this,String.valueOf( fee.getMileage_fee())));
        // The (int) cast drops any fractional part, so 12.7 shows as 12 before the minute string.
        tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")");
        tvDurationFeePrice.setText(OrdersTools.getAmount(this,String.valueOf(fee.getTimer_fee())));
        tvTip.setText( OrdersTools.getAmount(this,String.valueOf(fee.getTip_fee())));
        // A literal "-" is put before the formatted coupon amount, so even a zero coupon shows
        // with the minus sign.
        tvCouponDeduction.setText("-" +OrdersTools.getAmount(this,String.valueOf(myOrdersDetailsBean.getData().getCoupon_amount())));
        tvPlatformExtraction.setText(getString(R.string.PlatformExtraction) + OrdersTools.getAmount(this,String.valueOf(myOrdersDetailsBean.getData().getPlatform_commission())));
        mRemoveFee.setText(OrdersTools.getAmount(this,String.valueOf(fee.getRemote_fee())));
        tvNightFee.setText(OrdersTools.getAmount(this,String.valueOf(fee.getNight_fee())));
        // For order type 2 the other-amount row is relabelled and shows pay_amount; any other type
        // keeps the layout's label and shows other_amount.
        if (myOrdersDetailsBean.getData().getOrder_type() == 2) {
            tvOther.setText(getString(R.string.TableAmount));
            tvOtherAmount.setText(OrdersTools.getAmount(this,String.valueOf( myOrdersDetailsBean.getData().getPay_amount())));
        } else {
            tvOtherAmount.setText( OrdersTools.getAmount(this,String.valueOf(myOrdersDetailsBean.getData().getOther_amount())));
        }
        // Total, platform commission and income are read from data, not from fee, and are shown as
        // sent; they are not recomputed from the fee rows.
        tvIncome.setText(getString(R.string.incomes) + OrdersTools.getAmount(this,String.valueOf(myOrdersDetailsBean.getData().getDriver_income())));
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bind runs after super.onCreate, which must have set the layout, because the binding
        // looks views up in the window.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
