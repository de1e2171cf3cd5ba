/*
 * Shows an order's fare breakdown and lets the driver adjust it. newInstance stores a JSON message
 * and a "type" flag; initViews parses the message as CurrentOrderBean when type is "main" and as
 * MyOrdersDetailsBean otherwise. The car type selects the layout: the itemized fee block for types
 * 1, 4, 5 and 6, the table-pricing block for 2 and 7, and neither block for any other type. The
 * host receives close and other-amount clicks through OnFragmentInteractionListener and sends
 * results back through setOtherAmount and setWaitForPayment. setOtherAmount reads
 * currentOrderBean, which only the "main" path sets.
 */
package com.selletec.t2tdriver.activity.main.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseFragment;
import com.selletec.t2tdriver.bean.CurrentOrderBean;
import com.selletec.t2tdriver.bean.MyOrdersDetailsBean;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.PreferenceUtil;
import com.selletec.t2tdriver.tools.UserInfo;
import com.google.gson.Gson;

public class PaymentFragment extends BaseFragment {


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
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.btOtherAmount)
    Button btOtherAmount;
    @BindView(R.id.relativeLayoutFee)
    RelativeLayout relativeLayoutFee;
    @BindView(R.id.tvTablePricing)
    TextView tvTablePricing;
    @BindView(R.id.relativeLayoutTablePricing)
    RelativeLayout relativeLayoutTablePricing;
    @BindView(R.id.linearLayoutFee)
    LinearLayout linearLayoutFee;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvMoveFeePrice)
    TextView mTvMoveFeePrice;
    @BindView(R.id.tvMoveFee)
    TextView mTvMoveFee;
    @BindView(R.id.tvNightFeePrice)
    TextView mTvNightPrice;
    /**
     * Receives clicks on the close and other-amount buttons, so the host must set it before either
     * button is clicked.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * "type" chooses the JSON model in initViews: exactly "main" means a current order, and any
     * other value means an order-details record.
     */
    public static PaymentFragment newInstance(String message, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("message", message);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_payment;
    }

    Unbinder unbinder;
    /**
     * Set only on the "main" path of initViews. setOtherAmount adds the entered amount to this
     * bean's total or tip.
     */
    private CurrentOrderBean currentOrderBean;
    /**
     * Car type from whichever bean was parsed. It decides the layout here, is passed to
     * onSetOtherAmount, and selects the branch in setOtherAmount.
     */
    private int carType;

    @Override
    protected void initViews() {
        String type = getArguments().getString("type");
        String message = getArguments().getString("message");
        Gson gson = new Gson();
        // Any language setting other than "China" resizes the failure text to the sp_8 dimension;
        // all other text sizes come from the layout.
        if (!PreferenceUtil.getLanguage(getActivity()).equals("China")) {
            // getDimension already returns pixels
            tvFail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_8));
        }
        if (type.equals("main")) {
            currentOrderBean = gson.fromJson(message, CurrentOrderBean.class);
            CurrentOrderBean.DataBean.OrderBean.FeeBean fee = currentOrderBean.getData().getOrder().getFee();
            carType = currentOrderBean.getData().getOrder().getCar_type();
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost())));


            // In the itemized path each fee is formatted through OrdersTools.getAmount from its
            // String.valueOf text, and distance goes through decimalFormatTwo with a km suffix.
            // Total time is cast to int minutes, so 12.9 minutes shows as 12.
            if (carType == 1 || carType == 4 || carType == 5 || carType == 6) {
                relativeLayoutFee.setVisibility(View.VISIBLE);
                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getStarting_fee())));
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getMileage_fee())));
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getRemote_fee())));
                mTvNightPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getNight_fee())));
            } else if (carType == 2 || carType == 7) {
                btOtherAmount.setVisibility(View.VISIBLE);
                btOtherAmount.setText(getString(R.string.TablePricing));
                relativeLayoutTablePricing.setVisibility(View.VISIBLE);

                // The table figure is the total minus the tip. For example, a total of 30.0 with a
                // tip of 5.0 shows 25.0 as the table price and 5.0 as the tip.
                double totalCost = fee.getTotal_cost() - fee.getTip_fee();
                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(totalCost)));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
            }
        } else {
            // The details path hides the other-amount button and shows close, so no adjustment is
            // offered here; the status only chooses the message.
            MyOrdersDetailsBean bean = gson.fromJson(message, MyOrdersDetailsBean.class);
            MyOrdersDetailsBean.DataBean.FeeBean fee = bean.getData().getFee();
            carType = bean.getData().getCar_type();
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost())));

            btOtherAmount.setVisibility(View.GONE);
            ibtClose.setVisibility(View.VISIBLE);

            // Status 5 shows the waiting-for-payment message, and every other status shows the
            // cash-payment message.
            if (bean.getData().getStatus() == 5) {
                tvFail.setText(getString(R.string.waitingForPassengersToPay));
            } else {
                tvFail.setText(getString(R.string.PassengerCashPayment));
            }

            if (carType == 1 || carType == 4 || carType == 5 || carType == 6) {
                relativeLayoutFee.setVisibility(View.VISIBLE);
                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getStarting_fee())));
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getMileage_fee())));
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getRemote_fee())));
                mTvNightPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getNight_fee())));
            } else if (carType == 2 || carType == 7) {
                // Uses the same table-minus-tip split as the "main" path, but the button stays
                // hidden.
                relativeLayoutTablePricing.setVisibility(View.VISIBLE);
                double totalCost = fee.getTotal_cost() - fee.getTip_fee();
                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(totalCost)));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void setRequest() {
    }

    @OnClick({R.id.ibtClose, R.id.btOtherAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onBack();
                break;
            case R.id.btOtherAmount:
                // Passes carType, the same value setOtherAmount branches on when the host replies.
                onFragmentInteractionListener.onSetOtherAmount(carType);
                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * Applies an amount from the host, given as a decimal string, and recomputes the shown total
     * from currentOrderBean's fee. Itemized car types add it to the order total as an extra; table
     * types treat it as the table fare and add it to the tip only. Any other car type changes
     * nothing.
     */
    public void setOtherAmount(String otherAmount) {
        if (carType == 1 || carType == 4 || carType == 5 || carType == 6) {
            // The blank and zero spellings listed here reset the button label and count as "0".
            // Other spellings, such as "0.000", take the else branch and are shown as an amount.
            if (otherAmount.equals("") || otherAmount.equals("0") || otherAmount.equals("0.") || otherAmount.equals("0.0") || otherAmount.equals("0.00")) {
                btOtherAmount.setText(getString(R.string.otherAmount));
                otherAmount = "0";
            } else {
                btOtherAmount.setText(getString(R.string.otherAmount) + " " + OrdersTools.getAmount(getContext(), otherAmount));
            }
            // otherAmount must parse as a double here. For example, a stored total of 20.0 plus
            // "3.5" shows 23.5.
            double amount = currentOrderBean.getData().getOrder().getFee().getTotal_cost() + Double.valueOf(otherAmount);
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(amount)));
        } else if (carType == 2 || carType == 7) {
            btOtherAmount.setVisibility(View.VISIBLE);
            tvTablePricing.setText(OrdersTools.getAmount(getContext(), otherAmount));
            btOtherAmount.setText(getString(R.string.TablePricing) + " " + OrdersTools.getAmount(getContext(), otherAmount));
            // The entered table fare replaces the stored one, so the new total is tip plus entry.
            // For example, a tip of 5.0 and an entry of "40" show 45.0.
            double amount = currentOrderBean.getData().getOrder().getFee().getTip_fee() + Double.valueOf(otherAmount);
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(amount)));
        }
    }

    /**
     * Puts the view into the same state the details path of initViews sets for status 5: waiting
     * message, no other-amount button, and the close button visible.
     */
    public void setWaitForPayment() {
        tvFail.setText(getString(R.string.waitingForPassengersToPay));
        btOtherAmount.setVisibility(View.GONE);
        ibtClose.setVisibility(View.VISIBLE);
    }

    public interface OnFragmentInteractionListener {
        void onBack();

        void onSetOtherAmount(int carType);
    }
}
