/*
 * Shows the amount summary for one day entry of an order whose details arrive as JSON in the
 * fragment arguments. newInstance stores message, status and orderStatus. initViews parses message
 * with Gson, picks the day entry into dirOrderBean, and sets the texts and visibility from the two
 * status codes. The host must register an OnFragmentInteractionListener to receive the two button
 * clicks. Later it can call setOtherAmount or setTvOtherAmount, which both rely on the views and
 * on dirOrderBean as initViews left them.
 */
package com.selletec.t2tdriver.activity.main.director;

import android.os.Bundle;
import android.util.Log;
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
import com.selletec.t2tdriver.bean.DirectorDetailBean;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.PreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

public class DirectorFinishFragment extends BaseFragment {
    @BindView(R.id.tvServiceDay)
    TextView tvServiceDay;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvOvertime)
    TextView tvOvertime;
    @BindView(R.id.tvOvertimeFee)
    TextView tvOvertimeFee;
    @BindView(R.id.tvOvernightFee)
    TextView tvOvernightFee;
    @BindView(R.id.linearLayoutPayment)
    LinearLayout linearLayoutPayment;
    @BindView(R.id.tvOtherAmount)
    TextView tvOtherAmount;

    @BindView(R.id.btOtherAmount)
    Button btOtherAmount;

    @BindView(R.id.relativeLayoutOtherAmount)
    RelativeLayout relativeLayoutOtherAmount;
    @BindView(R.id.linearLayoutEnd)
    LinearLayout linearLayoutEnd;

    @BindView(R.id.tv_sub_day)
    TextView mtvSub;

    @BindView(R.id.tv_sub_money)
    TextView mtvSubMoney;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Must be set through setOnFragmentInteractionListener before ibtClose or btOtherAmount is
     * clicked, because onViewClicked uses it without a null check.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    @BindView(R.id.linearLayoutFee)
    LinearLayout linearLayoutFee;

    @BindView(R.id.relativeLayoutFee)
    RelativeLayout relativeLayoutFee;



    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_director_finish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, so every id bound here must exist in
        // that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void setRequest() {

    }

    /**
     * bean holds the parsed message. dirOrderBean is the day entry whose amounts are shown and
     * added to in setOtherAmount, and it stays null until initViews assigns it.
     */
    private DirectorDetailBean.DataBean bean;
    private DirectorDetailBean.DataBean.DirOrderBean dirOrderBean;
    @Override
    protected void initViews() {

        String language = PreferenceUtil.getLanguage(getActivity());

        int orderStatus = getArguments().getInt("orderStatus");
        String message = getArguments().getString("message");
        int status = getArguments().getInt("status");
        Log.e("message", message);

        // message must be JSON for DataBean, and the loop below expects getDir_order to return a
        // list.
        bean = new Gson().fromJson(message, DirectorDetailBean.DataBean.class);

        // Last day order in status 11 (cash payment) overrides the passed status
        List<DirectorDetailBean.DataBean.DirOrderBean> dir_order = bean.getDir_order();
        // The loop does not break, so the last entry with status 11 wins. For entry statuses [6,
        // 11, 5, 11], index ends at 3 and status becomes 11.
        int index = -1;
        for (int i = 0; i < dir_order.size(); i++) {
            DirectorDetailBean.DataBean.DirOrderBean dayOrder = dir_order.get(i);
            if (dayOrder.getStatus() == 11) {
                status = dayOrder.getStatus();
                index = i;
            }
        }


        // Only these four order statuses show the payment block, and 14 shows the end block. Any
        // other value leaves every view at its layout default and dirOrderBean null.
        if (orderStatus == 12 || orderStatus == 13 || orderStatus == 10 || orderStatus == 2) {
            linearLayoutPayment.setVisibility(View.VISIBLE);

            // With time_unit 1 the first entry is always used. Statuses other than 4, 5 or 11
            // leave the title unset.
            if (bean.getTime_unit() == 1) {
                dirOrderBean = bean.getDir_order().get(0);

                if (status == 4)
                    tvServiceDay.setText(getString(R.string.confirmOrder));
                else if (status == 5)
                    tvServiceDay.setText(getString(R.string.waitForPayment));
                else if (status == 11) {
                    tvServiceDay.setText(getString(R.string.PassengerCashPayment));
                    btOtherAmount.setVisibility(View.GONE);
                }
            } else {
                if (index != -1) {
                    // The title counts days from one. For example, index 2 gives TheFirst, then 3,
                    // then day, then orders.
                    tvServiceDay.setText(getString(R.string.TheFirst) + (index + 1) + getString(R.string.day) + getString(R.string.orders));

                    dirOrderBean = bean.getDir_order().get(index);

                } else {

                    // With no status 11 entry, the shown day is finish_service_qty + 1, and so is
                    // the entry the amounts come from.
                    if (orderStatus == 13 || orderStatus == 12) {
                        // finish_service_qty is used as the zero-based index of the next day: with
                        // 2 finished days, entry 2 is read and day 3 is shown. The value must be
                        // below the list size, or get throws IndexOutOfBoundsException.
                        dirOrderBean = bean.getDir_order().get(bean.getFinish_service_qty());
                        tvServiceDay.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.day) + getString(R.string.orders));
                    } else {
                        tvServiceDay.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.day) + getString(R.string.orders));

                        dirOrderBean = bean.getDir_order().get(bean.getFinish_service_qty());
                    }
                }
            }

            Log.d("DirectorFinish","dirOrderBean="+dirOrderBean+"     index="+index+"    orderStatus="+orderStatus);


            // Each number is turned into a String and formatted by OrdersTools.getAmount.
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOrder_amount())));
            tvOvertime.setText(getString(R.string.OvertimeFee) + "(" + dirOrderBean.getOver_time() + getString(R.string.hour) + ")");
            tvOvertimeFee.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOver_time_fee())));
            tvOvernightFee.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOver_night_fee())));
            // The branch follows the possibly overridden status. Status 11 matches none of these
            // cases, so ibtClose keeps its layout visibility.
            if (status == 4) {
                ibtClose.setVisibility(View.GONE);
            } else if (status == 5) {
                // For status 5, the other-amount row repeats order_amount, and the button is
                // hidden so the amount can't be edited.
                relativeLayoutOtherAmount.setVisibility(View.VISIBLE);
                tvOtherAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOrder_amount())));
                btOtherAmount.setVisibility(View.GONE);
                ibtClose.setVisibility(View.VISIBLE);
            } else if (status == 6 || status == 7) {
                tvServiceDay.setText(getString(R.string.TodayServiceFinish));

                linearLayoutPayment.setVisibility(View.GONE);
                relativeLayoutOtherAmount.setVisibility(View.GONE);

                linearLayoutEnd.setVisibility(View.VISIBLE);
                ibtClose.setVisibility(View.VISIBLE);
                // For any language other than China, both labels shrink to the sp_8 dimension.
                // getDimension returns pixels, which is why the unit is PX.
                if (!language.equals("China")) {
                    mtvSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                    mtvSubMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                    Log.e("TextSize",mtvSub.getTextSize()+"");
                }
            }
        } else if (orderStatus == 14) {
            // This path never assigns dirOrderBean, so setOtherAmount must not be called after it.
            tvServiceDay.setText(getString(R.string.TodayServiceFinish));
            linearLayoutEnd.setVisibility(View.VISIBLE);
            if (!language.equals("China")) {
                mtvSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                mtvSubMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                Log.e("TextSize",mtvSub.getTextSize()+"");
            }
        }
    }

    @OnClick({R.id.ibtClose, R.id.btOtherAmount})
    public void onViewClicked(View view) {
        // One handler serves both bound buttons, and the view id selects the callback.
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onBack();
                break;
            case R.id.btOtherAmount:
                onFragmentInteractionListener.onSetOtherAmount();
                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public void setOtherAmount(String amount) {
        // These five strings count as zero: the button shows only its label, and amount becomes
        // "0" so Double.valueOf can parse it. Other zero spellings such as "00" take the else
        // branch.
        if (amount.equals("") || amount.equals("0") || amount.equals("0.") || amount.equals("0.0") || amount.equals("0.00")) {
            btOtherAmount.setText(getString(R.string.otherAmount));
            amount = "0";
        } else {
            btOtherAmount.setText(getString(R.string.otherAmount) + " " + OrdersTools.getAmount(getContext(), amount));
        }

        // The total is rebuilt from the entry's base amount on each call, so repeated calls do not
        // add up. With order_amount 100 and amount "25.5", 125.5 is shown. A non-numeric amount
        // makes Double.valueOf throw NumberFormatException.
        double ordersum = Double.valueOf(dirOrderBean.getOrder_amount()) + Double.valueOf(amount);
        tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(ordersum)));
    }

    public void setTvOtherAmount(String amount) {
        // A zero-like amount leaves the other-amount row in its current visibility. Otherwise the
        // row is shown with the formatted amount.
        if (amount.equals("") || amount.equals("0") || amount.equals("0.") || amount.equals("0.0") || amount.equals("0.00")) {
        } else {
            relativeLayoutOtherAmount.setVisibility(View.VISIBLE);
            tvOtherAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(amount)));
        }
        // In both cases the button is hidden and close is shown, so the amount can no longer be
        // changed.
        btOtherAmount.setVisibility(View.GONE);
        ibtClose.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown. The unbinder exists only if
        // onCreateView ran.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onBack();

        void onSetOtherAmount();
    }

    /**
     * The keys must match those read in initViews, and message must be the DataBean JSON.
     */
    public static DirectorFinishFragment newInstance(String message, int status, int orderStatus) {

        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("status", status);
        args.putInt("orderStatus", orderStatus);
        DirectorFinishFragment fragment = new DirectorFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
